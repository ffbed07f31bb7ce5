/*
 * Shows residents in a RecyclerView and filters them by text. submitList stores the full list and
 * shows all of it. The Filter always searches that full list, and publishResults swaps in the
 * matches, so both narrowing and widening the query work. Each row reports taps to Interaction.
 */
package com.cydavia.syger_mobile.ui.main.fragments.panic_button.search_contact.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.cydavia.syger_mobile.databinding.ItemEmergencyContactBinding
import com.cydavia.syger_mobile.models.EmergencyContact
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.EmergencyContactStatus

/**
 * The residents of the community; the filter keeps those whose name or address holds the query.
 */
class SearchContactsAdapter(private val interaction: Interaction) :
    RecyclerView.Adapter<SearchContactsAdapter.ViewHolder>(), Filterable {

    /**
     * contacts is the full list from submitList. shown is what the rows display: either contacts
     * or the last filter result.
     */
    private var contacts: List<EmergencyContact> = emptyList()
    private var shown: List<EmergencyContact> = emptyList()

    fun submitList(list: MutableList<EmergencyContact>) {
        contacts = list
        shown = list
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(query: CharSequence?): FilterResults = FilterResults().apply {
            // A null or blank query becomes "", which every name contains, so all contacts show. "
            // ana " matches "Ana López" because the query is trimmed and the match ignores case.
            val text = query?.toString().orEmpty().trim()
            values = contacts.filter { it.name.contains(text, true) || it.address.contains(text, true) }
        }

        // FilterResults.values is typed as Any, hence the unchecked cast back to the list that
        // performFiltering stored.
        @Suppress("UNCHECKED_CAST")
        override fun publishResults(query: CharSequence?, results: FilterResults) {
            shown = results.values as List<EmergencyContact>
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemEmergencyContactBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val contact = shown[position]
        holder.binding.tvContactName.text = contact.name
        holder.binding.tvContactAddress.text = contact.address
        holder.binding.tvContactStatus.text = EmergencyContactStatus.label(contact.status)
        // position is the index in the filtered list being shown, not in the full list.
        holder.binding.root.setOnClickListener { interaction.onItemSelected(position, contact) }
    }

    override fun getItemCount(): Int = shown.size

    class ViewHolder(val binding: ItemEmergencyContactBinding) : RecyclerView.ViewHolder(binding.root)

    interface Interaction {
        fun onItemSelected(position: Int, contact: EmergencyContact)
    }
}
