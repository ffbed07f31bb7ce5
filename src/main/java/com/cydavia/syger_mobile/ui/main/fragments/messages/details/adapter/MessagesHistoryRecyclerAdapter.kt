/*
 * Lists a message thread in a RecyclerView, binding each MessageHistory to one row with user, text
 * and date. submitList replaces the whole list and redraws every row. Each row's alignment is
 * chosen from the message id.
 */
package com.cydavia.syger_mobile.ui.main.fragments.messages.details.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cydavia.syger_mobile.databinding.LayoutMessageHistoryItemBinding
import com.cydavia.syger_mobile.models.MessageHistory

/**
 * The thread: the current user's messages (id "2.i") on the right, the others' ("1.i") on the left.
 */
class MessagesHistoryRecyclerAdapter : RecyclerView.Adapter<MessagesHistoryRecyclerAdapter.MessageViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 until the first submitList.
     */
    private var messages: List<MessageHistory> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder =
        MessageViewHolder(LayoutMessageHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) = holder.bind(messages[position])

    override fun getItemCount(): Int = messages.size

    fun submitList(list: List<MessageHistory>) {
        messages = list
        // No per-item diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    class MessageViewHolder(private val binding: LayoutMessageHistoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(message: MessageHistory) {
            binding.tvMessageHistoryUser.text = message.user
            binding.tvMessageHistoryText.text = message.message
            binding.tvMessageHistoryDate.text = message.date
            // Only ids starting with "2." go to the end side; e.g. "2.5" is END, while "1.3",
            // "12.1" and a null id are START.
            binding.layoutMessageHistoryItem.gravity =
                if (message.id?.startsWith("2.") == true) Gravity.END else Gravity.START
        }
    }
}
