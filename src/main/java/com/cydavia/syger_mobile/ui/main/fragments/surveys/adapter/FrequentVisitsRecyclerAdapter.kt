/*
 * Shows visits as rows of a name and a Glide-loaded photo, and reports each tap to the Interaction
 * with the row position and the visit. submitList copies the given list into the adapter's own
 * list and redraws every row. preloadGlideImages can warm the image cache for a list before it is
 * shown.
 */
package com.cydavia.syger_mobile.ui.main.fragments.surveys.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.cydavia.syger_mobile.databinding.LayoutFrequentVisitItemBinding
import com.cydavia.syger_mobile.models.FrequentVisit

/**
 * The frequent and house-worker visits: photo and name.
 */
class FrequentVisitsRecyclerAdapter(
    private val requestManager: RequestManager,
    private val interaction: Interaction
) : RecyclerView.Adapter<FrequentVisitsRecyclerAdapter.FrequentVisitViewHolder>() {

    /**
     * The adapter owns this copy, so later changes to a list passed to submitList reach the rows
     * only when that list is submitted again.
     */
    private val items = ArrayList<FrequentVisit>()

    /**
     * Uses the RequestManager passed in, not the one the adapter holds. preload fetches each
     * imageLink without a target, so a later bind may find the image already cached.
     */
    fun preloadGlideImages(requestManager: RequestManager, list: List<FrequentVisit>) {
        for (item in list) {
            requestManager.load(item.imageLink).preload()
        }
    }

    fun submitList(list: List<FrequentVisit>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FrequentVisitViewHolder {
        return FrequentVisitViewHolder(LayoutFrequentVisitItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: FrequentVisitViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class FrequentVisitViewHolder(private val itemBinding: LayoutFrequentVisitItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: FrequentVisit) {
            itemBinding.textViewVisitName.text = item.name
            // Loading into the same ImageView replaces the request a recycled row left on it.
            requestManager.load(item.imageLink).into(itemBinding.shapeableImageView)
            // The position is read when the tap happens, not when the row was bound.
            itemView.setOnClickListener { interaction.onItemSelected(bindingAdapterPosition, item) }
        }
    }

    interface Interaction {
        fun onItemSelected(position: Int, visit: FrequentVisit)
    }
}
