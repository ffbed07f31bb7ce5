/*
 * Reserves space after each item in getItemOffsets and draws the divider into that space in
 * onDraw, for vertical or horizontal lists.
 */
package com.cydavia.syger_mobile.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the theme's list divider between rows, inset by margin pixels on the leading side.
 */
class MyDividerItemDecoration(context: Context, private val orientation: Int, private val margin: Int) :
    RecyclerView.ItemDecoration() {

    /**
     * Read once from the theme's listDivider attribute, and the TypedArray is recycled right
     * after. A theme without that attribute leaves this null, which turns off both drawing and
     * offsets.
     */
    private val divider: Drawable? = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider)).run {
        val drawable = getDrawable(0)
        recycle()
        drawable
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Any orientation other than VERTICAL is drawn as horizontal. For example, paddingLeft
            // 16 and margin 72 start a vertical divider at x = 88.
            if (orientation == LinearLayoutManager.VERTICAL) {
                val top = child.bottom + params.bottomMargin
                divider.setBounds(parent.paddingLeft + margin, top, parent.width - parent.paddingRight, top + divider.intrinsicHeight)
            } else {
                val left = child.right + params.rightMargin
                divider.setBounds(left, parent.paddingTop + margin, left + divider.intrinsicWidth, parent.height - parent.paddingBottom)
            }
            divider.draw(c)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        // Every item, the last included, gets this offset, matching the divider that onDraw draws
        // after each child.
        if (orientation == LinearLayoutManager.VERTICAL) outRect.set(0, 0, 0, divider.intrinsicHeight)
        else outRect.set(0, 0, divider.intrinsicWidth, 0)
    }
}
