// Stand-in for MaterialDayPicker (ca.antonious:materialdaypicker), which no registry reachable here serves.
// The app names only the type MaterialDayPicker.Weekday; a layout may hold the view, so it has the view
// constructors and shows one toggle per weekday (short names of the default locale, Sunday first).
package ca.antonious.materialdaypicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import java.text.DateFormatSymbols;

public class MaterialDayPicker extends LinearLayout {

    public enum Weekday { SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY }

    public MaterialDayPicker(Context context) {
        this(context, null);
    }

    public MaterialDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays(); // index 1 = Sunday
        for (Weekday day : Weekday.values()) {
            ToggleButton toggle = new ToggleButton(context);
            String label = names[day.ordinal() + 1];
            toggle.setText(label);
            toggle.setTextOn(label);
            toggle.setTextOff(label);
            addView(toggle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
