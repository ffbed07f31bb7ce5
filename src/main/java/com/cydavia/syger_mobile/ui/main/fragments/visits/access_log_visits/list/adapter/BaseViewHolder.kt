/*
 * Row holder whose subclasses draw one item of type T in bind.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.access_log_visits.list.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T)
}
