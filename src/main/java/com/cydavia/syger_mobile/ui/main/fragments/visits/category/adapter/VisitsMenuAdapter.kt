/*
 * Lists visit categories, inflating a different layout for even and odd rows, and reports each tap
 * with the row position and the item. Both layouts are read through the same view ids, so one
 * holder type serves both.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.category.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.models.VisitCategoryItem

/**
 * The visits menu; rows alternate the image to the left and to the right.
 */
class VisitsMenuAdapter(
    private val interaction: Interaction,
    private val requestManager: RequestManager
) : RecyclerView.Adapter<VisitsMenuAdapter.MenuViewHolder>() {

    /**
     * The adapter owns this copy; submitList clears and refills it.
     */
    private val items = ArrayList<VisitCategoryItem>()

    fun submitList(list: ArrayList<VisitCategoryItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Even rows give type 0 and odd rows give 1. For example, row 3 gives 3 % 2 = 1, the
     * right-image layout.
     */
    override fun getItemViewType(position: Int): Int = position % 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val layout = if (viewType == 0) R.layout.layout_visit_category_item_left else R.layout.layout_visit_category_item_right
        return MenuViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both layouts must contain these ids: if findViewById returns null, the non-null
         * declaration fails here, when the holder is made.
         */
        private val image: ImageView = itemView.findViewById(R.id.imageViewCategory)
        private val title: TextView = itemView.findViewById(R.id.textViewTitle)

        fun bind(item: VisitCategoryItem) {
            title.text = item.name
            requestManager.load(item.imageUrl).into(image)
            // The position is read at the moment of the tap.
            itemView.setOnClickListener { interaction.onItemSelected(bindingAdapterPosition, item) }
        }
    }

    interface Interaction {
        fun onItemSelected(position: Int, menuItem: VisitCategoryItem)
    }
}
