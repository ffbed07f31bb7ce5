/*
 * Shows a list of NormalVisit rows, each with the visitor's name, plates and date. Lists passed to
 * submitList go to an AsyncListDiffer, which diffs them off the main thread.
 * NormalVisitsRecyclerChangeCallback turns the diff results into adapter notifications. Each bind
 * launches a coroutine that loads the visit info on Dispatchers.Default and then sets the row's
 * text on the main thread. Row clicks go to the optional Interaction with the position and the
 * item.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

import com.cydavia.syger_mobile.databinding.LayoutVisitItemResidentBinding
import com.cydavia.syger_mobile.models.InfoVisita
import com.cydavia.syger_mobile.models.NormalVisit
import com.cydavia.syger_mobile.util.ToSimpleString

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VisitsAdapter(
    private val interaction: Interaction? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Two items count as the same row when their returnCurrentVisitInfoId values match, and as
     * unchanged when equals holds.
     */
    val DIFF_CALLBACK: DiffUtil.ItemCallback<NormalVisit> = object : DiffUtil.ItemCallback<NormalVisit>() {

        override fun areItemsTheSame(oldItem: NormalVisit, newItem: NormalVisit): Boolean {
            return oldItem.returnCurrentVisitInfoId() == newItem.returnCurrentVisitInfoId()
        }

        override fun areContentsTheSame(oldItem: NormalVisit, newItem: NormalVisit): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * The differ owns the displayed list, and both getItemCount and onBindViewHolder read its
     * currentList, so their sizes and indexes always agree.
     */
    private val differ =
        AsyncListDiffer(NormalVisitsRecyclerChangeCallback(this), AsyncDifferConfig.Builder(DIFF_CALLBACK).build())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VisitasViewHolder(
            LayoutVisitItemResidentBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            interaction,
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is VisitasViewHolder -> {
                holder.bind(differ.currentList[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    fun submitList(list: List<NormalVisit>?){
        // Copying into a new list matters because AsyncListDiffer skips the diff when it gets the
        // same list instance again. Without the copy, a mutated list passed back in would not
        // refresh the rows. A null list clears all rows.
        differ.submitList(list?.toMutableList()) { }
    }

    fun getNombreVisitante(infoVisita: InfoVisita?): String{
        return if(infoVisita != null){
            infoVisita.visita.visitantes.nombre
        } else "Error"
    }

    fun getPlacasVisita(infoVisita: InfoVisita?): String {
        return if(infoVisita != null){
            (if(infoVisita.visita.visitantes.registros.isNullOrEmpty()) "No registradas" else {
                // Only the last entry in registros is used. If that entry's placas is null or
                // blank, the text falls back to "No registradas", giving for example "Placas: No
                // registradas".
                val ultimoRegistro = infoVisita.visita.visitantes.registros!!.last()
                if(ultimoRegistro?.placas.isNullOrBlank()) "No registradas" else ultimoRegistro?.placas
            }).let { "Placas: $it" }
        } else "Error"
    }

    fun getFechaVisita(infoVisita: InfoVisita?): String{
        val fechaVisita = Date()
        return if(infoVisita != null){
            // seconds to milliseconds
            fechaVisita.time = infoVisita.visita.fechaVisita*1000
            ToSimpleString.convert(fechaVisita)
        } else ""
    }

    inner class VisitasViewHolder(
        itemBinding: LayoutVisitItemResidentBinding,
        private val interaction: Interaction?
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        val nombreVisitante = itemBinding.tvVisitaNombre
        val placasVisitante = itemBinding.tvVisitaPlacas
        val fechaVisita = itemBinding.tvVisitaFecha
        private var job: Job? = null

        /**
         * Holders are reused, so the earlier job is cancelled first. Without this, a slower
         * coroutine from an older bind could write another visit's text into this row.
         */
        fun bind(item: NormalVisit): Job = with(itemView) {
            setOnClickListener {
                // The position is read when the click happens, not when the row is bound, so it
                // reflects where the row is at that moment.
                interaction?.onItemSelected(bindingAdapterPosition, item)
            }
            job?.cancel()
            CoroutineScope(Dispatchers.Main).launch{
                // The block runs on Dispatchers.Default and yields visitInfo()'s result. The value
                // from return_id() is discarded.
                val datosNormalVisit = CoroutineScope(Dispatchers.Default).let { coroutineScope ->
                    withContext(coroutineScope.coroutineContext){
                        item.return_id()
                        item.visitInfo()
                    }
                }
                // A null visit info shows "Error" for the name and plates and an empty date.
                nombreVisitante.text = "Visitante: ${getNombreVisitante(datosNormalVisit)}"
                placasVisitante.text = getPlacasVisita(datosNormalVisit)
                fechaVisita.text = getFechaVisita(datosNormalVisit)
            }.also { job = it }
        }
    }

    inner class NormalVisitsRecyclerChangeCallback(
        private val adapter: VisitsAdapter
    ): ListUpdateCallback{

        override fun onInserted(position: Int, count: Int) {
            adapter.notifyItemRangeInserted(position, count)
        }

        override fun onRemoved(position: Int, count: Int) {
            // Removals and moves redraw the whole list instead of notifying a range, so any
            // animations for those changes are lost.
            adapter.notifyDataSetChanged()
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            adapter.notifyDataSetChanged()
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            adapter.notifyItemRangeChanged(position, count, payload)
        }

    }

    interface Interaction {
        fun onItemSelected(position: Int, item: NormalVisit)
    }

}
