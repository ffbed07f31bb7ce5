/*
 * Shows a list of suggestions as message cards. The fragment hands data in through submitList, and
 * onBindViewHolder passes each item to the inner holder's bind, which fills the card's text and
 * views. A tap on a card goes to the optional Interaction with the card's position and its
 * suggestion.
 */
package com.cydavia.syger_mobile.ui.main.fragments.messages.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cydavia.syger_mobile.databinding.LayoutMessagesListItemBinding
import com.cydavia.syger_mobile.models.Suggestion
import com.cydavia.syger_mobile.util.ToSimpleString.Companion.convertFromDateToString

import java.text.SimpleDateFormat
import java.util.Date

class MessagesListRecyclerAdapter(
    val interaction: Interaction? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var messagesList: ArrayList<Suggestion> = ArrayList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = LayoutMessagesListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return MessagesAdapter(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MessagesAdapter -> holder.bind(messagesList[position])
        }
    }

    override fun getItemCount(): Int {
        return messagesList.size
    }

    /**
     * Stores the caller's list itself, not a copy, so the caller's later changes to it show up on
     * the next bind.
     */
    fun submitList(list: ArrayList<Suggestion>) {
        messagesList = list
    }

    inner class MessagesAdapter(itemBinding: LayoutMessagesListItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        private val date: TextView = itemBinding.textViewMessageDate
        private val title: TextView = itemBinding.tvMessageTitle
        private val solved: LinearLayout = itemBinding.linearLayoutMessageSolved
        private val body: TextView = itemBinding.tvMessageBody
        private val showMore: TextView = itemBinding.tvShowMoreMessage

        /**
         * The returned Boolean is the result of body.post, meaning whether the line-count check
         * was queued.
         */
        fun bind(suggestion: Suggestion): Boolean {

            itemView.setOnClickListener {
                // The position is read when the tap happens, not at bind time. If interaction is
                // null, taps do nothing.
                interaction?.onItemSelected(bindingAdapterPosition, suggestion)
            }

            // The date is taken as seconds and multiplied into milliseconds, so 90 becomes 90000.
            val rawDate = Date(suggestion.date.toLong() * 1000)
            date.text = convertFromDateToString(rawDate, SimpleDateFormat("dd-MM-yyyy"))

            title.text = suggestion.title

            body.text = suggestion.message

            // The solved banner shows for any visibility value except "1", including an empty one.
            solved.visibility = if (suggestion.visibility != "1") View.VISIBLE else View.GONE

            // The line count is only known after layout, so the check is posted to run later.
            // Three or more lines show the "show more" label.
            return body.post {
                val lineCount = body.lineCount
                showMore.visibility = if (lineCount >= 3) View.VISIBLE else View.GONE
            }

        }
    }

    interface Interaction {
        fun onItemSelected(position: Int, suggestion: Suggestion)
    }

}
