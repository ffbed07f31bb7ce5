/*
 * One adapter serves two screens, and the invitations flag selects the mode. On each bind the
 * row's status number becomes a label through EmergencyContactStatus. The answerable flag then
 * decides which buttons show: accept and reject for an answerable row, delete for any other.
 * Clicks go to Interaction.
 */
package com.cydavia.syger_mobile.ui.main.fragments.panic_button.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydavia.syger_mobile.databinding.ItemEmergencyContactBinding
import com.cydavia.syger_mobile.models.EmergencyContact
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.EmergencyContactStatus

/**
 * The rows of the emergency contacts and of my invitations: a pending invitation received can be accepted or
 * rejected, any other row deleted.
 */
class EmergencyContactsAdapter(private val interaction: Interaction, private val invitations: Boolean) :
    RecyclerView.Adapter<EmergencyContactsAdapter.ViewHolder>() {

    private var contacts: List<EmergencyContact> = emptyList()

    fun submitList(list: List<EmergencyContact>) {
        contacts = list
        // notifyDataSetChanged redraws every row, with no diffing or row animations.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemEmergencyContactBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val contact = contacts[position]
        // PENDING's ordinal is 1. In invitations mode, a row with status 1 shows accept and
        // reject, while status 0, 2 or any other value shows delete. With invitations false, every
        // row shows delete.
        val answerable = invitations && contact.status == EmergencyContactStatus.PENDING.ordinal
        with(holder.binding) {
            tvContactName.text = contact.name
            tvContactAddress.text = contact.address
            // label uses getOrNull, so an unknown status such as 5 shows empty text instead of
            // throwing.
            tvContactStatus.text = EmergencyContactStatus.label(contact.status)
            btnAcceptContact.visibility = if (answerable) View.VISIBLE else View.GONE
            btnRejectContact.visibility = if (answerable) View.VISIBLE else View.GONE
            btnDeleteContact.visibility = if (answerable) View.GONE else View.VISIBLE
            // Listeners are reset on every bind so a recycled holder acts on the contact it now
            // shows, not the one it showed before.
            btnAcceptContact.setOnClickListener { interaction.onAnswer(contact, true) }
            btnRejectContact.setOnClickListener { interaction.onAnswer(contact, false) }
            btnDeleteContact.setOnClickListener { interaction.onDelete(contact) }
        }
    }

    override fun getItemCount(): Int = contacts.size

    class ViewHolder(val binding: ItemEmergencyContactBinding) : RecyclerView.ViewHolder(binding.root)

    interface Interaction {
        fun onDelete(contact: EmergencyContact)

        /**
         * This default does nothing, so a screen that never shows answerable rows only needs
         * onDelete.
         */
        fun onAnswer(contact: EmergencyContact, accept: Boolean) {}
    }
}
