/*
 * Shows residences as expandable rows, each listing its registrations as child rows, and filters
 * them by a text query. The base adapter draws from the parents list. Filtering rebuilds that same
 * list in place from searchableList, a copy taken at construction, so every query starts from the
 * full set. Clicking a child row reports its adapter position and registration to the optional
 * Interaction, while clicks on a residence row do nothing. A residence row shows its street and
 * number, and a child row shows the visit name with its residence's address.
 */
package com.cydavia.syger_mobile.ui.main.fragments.expired_visits.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import com.cydavia.syger_mobile.databinding.ItemExpiredVisitBinding
import com.cydavia.syger_mobile.databinding.LayoutVisitItemSafeguardBinding
import com.cydavia.syger_mobile.models.ExpiredRegistration
import com.cydavia.syger_mobile.models.VisitaTotalGuardia
import com.cydavia.syger_mobile.util.ExpandableRecyclerViewAdapter
import com.cydavia.syger_mobile.util.printLogD

import java.util.Locale

class ExpiredVisitsAdapter(
    private val parents: ArrayList<VisitaTotalGuardia>,
    val interaction: Interaction? = null
) : ExpandableRecyclerViewAdapter<ExpiredRegistration, VisitaTotalGuardia, ExpiredVisitsAdapter.PViewHolder, ExpiredVisitsAdapter.CViewHolder>(
    parents,
    ExpandingDirection.VERTICAL
), Filterable {
    /**
     * Snapshot of the rows as passed in; filtering never changes it and only replaces the contents
     * of parents.
     */
    var searchableList = ArrayList(parents)

    override fun onCreateParentViewHolder(parent: ViewGroup, viewType: Int) =
        PViewHolder(
            ItemExpiredVisitBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onCreateChildViewHolder(child: ViewGroup, viewType: Int) =
        CViewHolder(
            LayoutVisitItemSafeguardBinding.inflate(
                LayoutInflater.from(child.context),
                child,
                false
            )
        )

    override fun onBindParentViewHolder(
        parentViewHolder: PViewHolder,
        expandableType: VisitaTotalGuardia,
        position: Int
    ) = parentViewHolder.bind(expandableType)

    override fun onBindChildViewHolder(
        childViewHolder: CViewHolder,
        expandedType: ExpiredRegistration,
        expandableType: VisitaTotalGuardia,
        position: Int
    ) = childViewHolder.bind(expandedType, expandableType)

    override fun onExpandedClick(
        expandableViewHolder: PViewHolder,
        expandedViewHolder: CViewHolder,
        expandedType: ExpiredRegistration,
        expandableType: VisitaTotalGuardia
    ) {
        // Child clicks forward the holder's current adapter position; with no listener set, the
        // click is ignored.
        interaction?.onItemSelected(expandedViewHolder.adapterPosition,expandedType)
    }

    override fun onExpandableClick(
        expandableViewHolder: PViewHolder,
        expandableType: VisitaTotalGuardia
    ) {
    }

    class PViewHolder(b: ItemExpiredVisitBinding) :
        ExpandableRecyclerViewAdapter.ExpandableViewHolder(b.root) {
        private val textViewDirection = b.textViewDireccionResidente

        fun bind(
            expandableType: VisitaTotalGuardia
        ) {
            with(itemView) {
                // Example: street "Roble" and streetNumber "12" show as "Roble #12".
                textViewDirection.text = "${expandableType.street} #${expandableType.streetNumber}"
            }
        }
    }

    class CViewHolder(b: LayoutVisitItemSafeguardBinding) :
        ExpandableRecyclerViewAdapter.ExpandedViewHolder(b.root) {
        private val tvVisitaNombre = b.tvVisitaNombre
        private val tvVisitaDireccion = b.tvVisitaDireccion

        fun bind(
            expandedType: ExpiredRegistration,
            expandableType: VisitaTotalGuardia
        ) {
            with(itemView) {
                tvVisitaNombre.text = expandedType.visitName
                tvVisitaDireccion.text =
                    "${expandableType.street} #${expandableType.streetNumber}"
            }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Reused by every filtering run: it is cleared at the start and then handed out as the
             * results value.
             */
            private val filteredList = ArrayList<VisitaTotalGuardia>()
            private val filterResults = FilterResults()

            override fun performFiltering(constraint: CharSequence?): FilterResults {
                this.filteredList.clear()
                // A null or empty query restores every residence from searchableList.
                if (constraint == null || constraint.isEmpty()) {
                    this.filteredList.addAll(searchableList)
                } else {
                    // Matching is a case-insensitive substring test under the default locale; a
                    // query of " AB " becomes "ab" and matches a street named "Abasolo".
                    val filterPattern =
                        constraint.toString().lowercase(Locale.getDefault()).trim()

                    // A residence matches on its own data or on any of its registrations
                    searchableList.forEach {
                        // Set when any registration's marbetes, placas or visitName contains the
                        // pattern; a null registers list leaves it false.
                        var exist = false
                        if (it.registers != null) {
                            for (r in it.registers) {
                                if (r.marbetes.lowercase(Locale.getDefault())
                                        .contains(filterPattern) ||
                                    r.placas.lowercase(Locale.getDefault())
                                        .contains(filterPattern) ||
                                    r.visitName.lowercase(Locale.getDefault())
                                        .contains(filterPattern)
                                ) {
                                    exist = true
                                }
                            }
                        }
                        // The residence is kept if its name, street or streetNumber matches or one
                        // of its registrations did, and it is added only once even when several
                        // fields match.
                        if (it.name.lowercase(Locale.getDefault())
                                .contains(filterPattern) ||
                            it.street.lowercase(Locale.getDefault())
                                .contains(filterPattern) ||
                            it.streetNumber.lowercase(Locale.getDefault())
                                .contains(filterPattern) || exist
                        ) {
                            this.filteredList.add(it)
                        }
                    }
                }
                printLogD("ExpiredVisitsAdapter","FilteredList: ${this.filteredList}")
                filterResults.values = this.filteredList
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                val userList = results?.values
                // Replaces the rows the base adapter draws from, then redraws the whole list.
                parents.clear()
                parents.addAll(filterResults.values as Collection<VisitaTotalGuardia>)
                notifyDataSetChanged()
            }
        }
    }

    interface Interaction {
        fun onItemSelected(position: Int, visit: ExpiredRegistration?)
    }
}
