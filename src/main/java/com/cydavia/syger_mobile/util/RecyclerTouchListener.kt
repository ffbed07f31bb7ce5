/*
 * Every touch the RecyclerView sees passes through onInterceptTouchEvent into one GestureDetector.
 * A finished single tap is reported there, while a long press is reported from the detector's own
 * callback. Both look up the row under the touch point before reporting it.
 */
package com.cydavia.syger_mobile.util

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Turns taps and long presses on a RecyclerView's rows into ClickListener calls with the row's
 * adapter position.
 */
class RecyclerTouchListener(
    context: Context,
    private val recyclerView: RecyclerView,
    private val clickListener: ClickListener
) : RecyclerView.OnItemTouchListener {

    interface ClickListener {
        fun onClick(view: View, position: Int)
        fun onLongClick(view: View, position: Int)
    }

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true makes gestureDetector.onTouchEvent report the lift of a single tap, which
        // is the one moment onInterceptTouchEvent treats as a click.
        override fun onSingleTapUp(e: MotionEvent): Boolean = true

        override fun onLongPress(e: MotionEvent) {
            val child = recyclerView.findChildViewUnder(e.x, e.y) ?: return
            val position = recyclerView.getChildAdapterPosition(child)
            // Rows that are being removed or are not yet bound have NO_POSITION, and no call is
            // made for them.
            if (position != RecyclerView.NO_POSITION) clickListener.onLongClick(child, position)
        }
    })

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val child = rv.findChildViewUnder(e.x, e.y)
        if (child != null && gestureDetector.onTouchEvent(e)) {
            val position = rv.getChildAdapterPosition(child)
            if (position != RecyclerView.NO_POSITION) clickListener.onClick(child, position)
        }
        // Always false, so the RecyclerView and its rows still receive every touch and scrolling
        // keeps working.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
