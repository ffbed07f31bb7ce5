/*
 * Shows notifications in a RecyclerView, one row for each element of the list last passed to
 * submitList. Each row fills its date, title and body from a Notification. A "show more" label
 * appears only when the body needs three or more lines. Clicking a row reports its current
 * position and notification to the optional Interaction.
 */
package com.cydavia.syger_mobile.ui.main.fragments.notifications.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cydavia.syger_mobile.databinding.LayoutMessagesListItemBinding
import com.cydavia.syger_mobile.models.Notification

class NotificationsListRecyclerAdapter(
    val interaction: Interaction? = null
) : RecyclerView.Adapter<NotificationsListRecyclerAdapter.NotificationsViewHolder>() {

    /**
     * This is the backing list for getItemCount and onBindViewHolder. It starts empty, so the
     * count is zero until submitList is called.
     */
    private var notificationsList: ArrayList<Notification> = arrayListOf()

    inner class NotificationsViewHolder(
        itemBinding: LayoutMessagesListItemBinding
    ): RecyclerView.ViewHolder(itemBinding.root) {

        private val date: TextView = itemBinding.textViewMessageDate
        private val title: TextView = itemBinding.tvMessageTitle
        private val solved: LinearLayout = itemBinding.linearLayoutMessageSolved
        private val body: TextView = itemBinding.tvMessageBody
        private val showMore: TextView = itemBinding.tvShowMoreMessage

        // The click listener is set again on every bind because holders are recycled, so a reused
        // row reports its new notification. bindingAdapterPosition is read when the click happens,
        // not when the row is bound. With no Interaction, clicks do nothing.
        fun bind(notification: Notification) = with(itemView) {
            setOnClickListener {
                interaction?.onItemSelected(bindingAdapterPosition, notification)
            }

            date.text = notification.creada
            title.text = notification.title
            body.text = notification.asunto
            // Line count is only known after layout, so check it once the text is laid out
            body.post {
                // For example, a body that lays out in two lines hides the label, and one with
                // three or more lines shows it.
                showMore.visibility = if (body.lineCount >= 3) View.VISIBLE else View.GONE
            }
        }

    }

    interface Interaction {
        fun onItemSelected(position: Int, notificacion: Notification)
    }

    /**
     * The row is inflated with attachToParent set to false because RecyclerView attaches the view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationsViewHolder {
        return NotificationsViewHolder(
            LayoutMessagesListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: NotificationsViewHolder, position: Int) {
        holder.bind(notificationsList[position])
    }

    override fun getItemCount(): Int {
        return notificationsList.size
    }

    /**
     * This keeps the caller's list object itself, so later changes the caller makes to that list
     * are seen by this adapter.
     */
    fun submitList(list: ArrayList<Notification>) {
        this.notificationsList = list

    }


}
