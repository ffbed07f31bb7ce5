// Stand-in for play-services-maps (com.google.android.gms.maps), whose map is Google's renderer, loaded from the
// Google Play services app, which is not on this host (see SupportMapFragment). No map is drawn: the view is a
// plain world map, a solid area whose width spans longitudes -180 to 180 (west to east) and whose height spans
// latitudes 90 to -90 (north to south). A tap hands the click listener the LatLng of the point under the finger;
// markers show as red dots.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    private final List<Marker> markers = new ArrayList<>();
    private OnMapClickListener clickListener;
    private View view;

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition());
        markers.add(marker);
        if (view != null) view.invalidate();
        return marker;
    }

    public void clear() {
        markers.clear();
        if (view != null) view.invalidate();
    }

    View createView(Context context) {
        view = new WorldView(context);
        return view;
    }

    private final class WorldView extends View {
        private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        WorldView(Context context) {
            super(context);
            setBackgroundColor(Color.rgb(170, 211, 223));
            markerPaint.setColor(Color.RED);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float radius = 8 * getResources().getDisplayMetrics().density;
            for (Marker marker : markers) {
                LatLng p = marker.getPosition();
                float x = (float) ((p.longitude + 180) / 360 * getWidth());
                float y = (float) ((90 - p.latitude) / 180 * getHeight());
                canvas.drawCircle(x, y, radius, markerPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP && clickListener != null && getWidth() > 0 && getHeight() > 0) {
                clickListener.onMapClick(new LatLng(90 - 180.0 * event.getY() / getHeight(),
                        -180 + 360.0 * event.getX() / getWidth()));
            }
            return true;
        }
    }
}
