/*
 * Keeps its own copy of the visits and rebinds every row on each submitList. Each row decodes its
 * visit's info at bind time and reports taps to the Interaction.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydavia.syger_mobile.databinding.LayoutVisitItemResidentBinding
import com.cydavia.syger_mobile.models.NormalVisit
import com.cydavia.syger_mobile.util.InfoVisitDecode
import com.cydavia.syger_mobile.util.ToSimpleString
import java.util.Date

/**
 * The pedestrian visits: visitor and date, read from each visit's info.
 */
class PedestrianVisitListAdapter(
    private val interaction: Interaction
) : RecyclerView.Adapter<PedestrianVisitListAdapter.VisitViewHolder>() {

    private val items = ArrayList<NormalVisit>()

    fun submitList(list: List<NormalVisit>) {
        // Elements are copied, so later edits to the caller's list are not seen until the next
        // submitList. notifyDataSetChanged then rebinds every row.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VisitViewHolder {
        return VisitViewHolder(LayoutVisitItemResidentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: VisitViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class VisitViewHolder(private val itemBinding: LayoutVisitItemResidentBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: NormalVisit) {
            // Decoded on every bind, on the main thread. A null result shows "Visitante: Error"
            // and an empty date.
            val info = InfoVisitDecode.decode(item.visitInfo)
            itemBinding.tvVisitaNombre.text = "Visitante: ${info?.visita?.visitantes?.nombre ?: "Error"}"
            itemBinding.tvVisitaPlacas.visibility = View.GONE
            // Multiplied by 1000 because Date takes milliseconds; for example, 86400 becomes
            // 86,400,000 ms, one day after the epoch.
            itemBinding.tvVisitaFecha.text = info?.let { ToSimpleString.convert(Date(it.visita.fechaVisita * 1000)) } ?: ""
            // The position is read at tap time rather than bind time, so it follows moves. It can
            // be RecyclerView.NO_POSITION while the row is being removed.
            itemView.setOnClickListener { interaction.onItemSelected(bindingAdapterPosition, item) }
        }
    }

    interface Interaction {
        fun onItemSelected(position: Int, item: NormalVisit)
    }
}
