/*
 * Shows each Aviso as a row with its head and body, and reports a tapped row's position and Aviso
 * to Interaction.
 */
package com.cydavia.syger_mobile.ui.main.fragments.announcement.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cydavia.syger_mobile.databinding.LayoutAnnouncmentItemBinding
import com.cydavia.syger_mobile.models.Aviso

class AnnouncementRecyclerAdapter(
    private val interaction: Interaction
) : RecyclerView.Adapter<AnnouncementRecyclerAdapter.AnnouncementViewHolder>() {

    private var announcements: ArrayList<Aviso> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnnouncementViewHolder =
        AnnouncementViewHolder(LayoutAnnouncmentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: AnnouncementViewHolder, position: Int) = holder.bind(announcements[position])

    override fun getItemCount(): Int = announcements.size

    /**
     * The adapter keeps the caller's list itself, not a copy; no notify call is made here.
     */
    fun submitList(list: ArrayList<Aviso>) {
        announcements = list
    }

    inner class AnnouncementViewHolder(private val binding: LayoutAnnouncmentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(aviso: Aviso) {
            binding.tvAnnouncmentTitle.text = aviso.head
            binding.tvAnnouncmentBody.text = aviso.body
            // The position is read when the row is tapped, not when it is bound, so it reflects
            // where the row is at that moment.
            itemView.setOnClickListener { interaction.onItemSelected(bindingAdapterPosition, aviso) }
        }
    }

    interface Interaction {
        fun onItemSelected(position: Int, announcment: Aviso)
    }
}
