/*
 * Shows the guard notifications as rows of title and message and reports taps to Interaction.
 * submitList replaces the whole list and redraws every row, without diffing.
 */
package com.cydavia.syger_mobile.ui.main.fragments.safeguard_notifications.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydavia.syger_mobile.databinding.LayoutSafeguardNotificationItemBinding
import com.cydavia.syger_mobile.models.SafeguardNotification

class SafeguardNotificationsAdapter(
    private val interaction: Interaction
) : RecyclerView.Adapter<SafeguardNotificationsAdapter.ViewHolder>() {

    /**
     * Empty until submitList is first called, so the adapter starts with no rows.
     */
    private var list: List<SafeguardNotification> = emptyList()

    class ViewHolder(val binding: LayoutSafeguardNotificationItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutSafeguardNotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.binding.tvNotificationTitle.text = item.title
        holder.binding.tvNotificationMessage.text = item.message
        // The message line is hidden when the message is null or blank, so such a row shows only
        // the title.
        holder.binding.tvNotificationMessage.visibility = if (item.message.isNullOrBlank()) View.GONE else View.VISIBLE
        // position is the index at bind time; because submitList rebinds every row, it matches the
        // current list.
        holder.binding.root.setOnClickListener { interaction.onItemSelected(position, item) }
    }

    override fun getItemCount() = list.size

    fun submitList(notifications: List<SafeguardNotification>) {
        list = notifications
        notifyDataSetChanged()
    }

    interface Interaction {
        fun onItemSelected(position: Int, item: SafeguardNotification)
    }
}
