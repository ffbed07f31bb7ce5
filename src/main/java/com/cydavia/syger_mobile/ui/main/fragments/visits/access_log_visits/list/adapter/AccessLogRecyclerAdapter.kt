/*
 * Shows access log visits in a RecyclerView, picking one of two row layouts by each visit's type.
 * Lists given to submitList are diffed in the background by an AsyncListDiffer using
 * DIFF_CALLBACK, and the resulting changes reach the adapter through
 * AccessLogVisitsRecyclerChangeCallback. Frequent rows show the name and load the profile image
 * through the shared Glide RequestManager. Normal rows decode the visit info off the main thread
 * and fill name, plates and date through the get helpers. Taps on either row kind go to the
 * optional Interaction.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.access_log_visits.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.cydavia.syger_mobile.databinding.LayoutFrequentVisitItemBinding
import com.cydavia.syger_mobile.databinding.LayoutVisitItemResidentBinding
import com.cydavia.syger_mobile.models.AccessLogVisit
import com.cydavia.syger_mobile.models.InfoVisita
import com.cydavia.syger_mobile.util.InfoVisitDecode
import com.cydavia.syger_mobile.util.ToSimpleString
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccessLogRecyclerAdapter(
    val interaction: Interaction? = null,
    private val requestManager: RequestManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val TYPE_FREQUENT = 0
        private const val TYPE_NORMAL = 1
    }

    /**
     * Identity rule: when both items have visitType 4, they are matched by profile image rather
     * than by visitId; any other pair is matched by visitId. Content equality falls back to equals
     * on the whole item.
     */
    val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AccessLogVisit>() {
        override fun areItemsTheSame(
            oldItem: AccessLogVisit,
            newItem: AccessLogVisit
        ): Boolean {
            return if (oldItem.visitType == 4 && newItem.visitType == 4)
                oldItem.visitProfileImage == newItem.visitProfileImage
            else
                oldItem.visitId == newItem.visitId
        }

        override fun areContentsTheSame(
            oldItem: AccessLogVisit,
            newItem: AccessLogVisit
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Holds the current list that getItemCount, getItemViewType and onBindViewHolder all read, so
     * these three always agree on positions.
     */
    private val differ = AsyncListDiffer(
        AccessLogVisitsRecyclerChangeCallback(this),
        AsyncDifferConfig.Builder(DIFF_CALLBACK).build()
    )

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // getItemViewType only returns the two constants, so the else branch is reached only if
        // that mapping changes.
        return when(viewType){
            TYPE_FREQUENT ->{
                FrequentVisitViewHolder(
                    LayoutFrequentVisitItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    requestManager
                )
            }
            TYPE_NORMAL ->{
                NormalVisitViewHolder(
                    LayoutVisitItemResidentBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        differ.currentList[position].let { item ->
            when (holder) {
                is FrequentVisitViewHolder -> {
                    holder.bind(item)
                }
                is NormalVisitViewHolder -> {
                    holder.bind(item)
                }
                else -> throw IllegalArgumentException()
            }
        }
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    // Visit types 2 and 3 are frequent visits; 1 and 4 use the normal layout
    override fun getItemViewType(position: Int): Int {
        // Any visitType outside 1 to 4 throws while the list is laid out, so such an item in a
        // submitted list crashes rendering.
        return when (differ.currentList[position].visitType) {
            1, 4 -> TYPE_NORMAL
            2, 3 -> TYPE_FREQUENT
            else -> throw IllegalArgumentException("Invalid type of data $position")
        }
    }

    /**
     * Queues a Glide preload for every profile image so later into() calls can be served from
     * cache; it uses the passed RequestManager, not the constructor's.
     */
    fun preloadGlideImages(
        requestManager: RequestManager,
        list: List<AccessLogVisit>
    ){
        for(item in list){
            requestManager.load(item.visitProfileImage).preload()
        }
    }

    /**
     * A new list instance is made each time because AsyncListDiffer ignores a resubmission of the
     * same list reference; null clears the list.
     */
    fun submitList(listOfAccessLogs: List<AccessLogVisit>?){
        val newList = listOfAccessLogs?.toMutableList()
        differ.submitList(newList){
        }
    }

    inner class FrequentVisitViewHolder(
        itemBinding: LayoutFrequentVisitItemBinding,
        val requestManager: RequestManager
    ): BaseViewHolder<AccessLogVisit>(itemBinding.root){
        private val visitName = itemBinding.textViewVisitName
        private val visitImage = itemBinding.shapeableImageView

        override fun bind(item: AccessLogVisit){
            // bindingAdapterPosition is read when the tap happens, not at bind time, so it
            // reflects moves since binding; a null name is sent as an empty string.
            itemView.setOnClickListener {
                interaction?.onItemSelected(
                    bindingAdapterPosition,
                    item.visitId,
                    item.visitName ?: ""
                )
            }
            visitName.text = item.visitName
            requestManager
                .load((item.visitProfileImage))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(visitImage)
        }
    }

    inner class NormalVisitViewHolder(
        itemBinding: LayoutVisitItemResidentBinding
    ) : BaseViewHolder<AccessLogVisit>(itemBinding.root){
        val nombreVisitante = itemBinding.tvVisitaNombre
        val placasVisitante = itemBinding.tvVisitaPlacas
        val fechaVisita = itemBinding.tvVisitaFecha
        private var bindJob: Job? = null

        override fun bind(item: AccessLogVisit) {
            // Holders are recycled, so the previous decode is cancelled and the old listener
            // removed; otherwise a slower decode for an earlier item could overwrite this row's
            // text or click target.
            bindJob?.cancel()
            itemView.setOnClickListener(null)
            // Each bind starts a fresh scope on the main dispatcher; the job is only cancelled by
            // the next bind of this holder.
            bindJob = CoroutineScope(Dispatchers.Main).launch{
                val visita = withContext(Dispatchers.Default){
                    InfoVisitDecode.decode(item.visitInfo)
                }
                nombreVisitante.text = "Visitante: ${getNombreVisitante(visita)}"
                placasVisitante.text = getPlacasVisita(visita)
                fechaVisita.text = getFechaVisita(visita)
                itemView.setOnClickListener {
                    interaction?.onItemSelected(
                        bindingAdapterPosition,
                        item.visitId,
                        getNombreVisitante(visita)
                    )
                }
            }
        }
    }

    fun getNombreVisitante(
        infoVisita: InfoVisita?,
    ): String{
        // A null at any step of the chain yields "Error".
        return infoVisita?.visita?.visitantes?.nombre ?: "Error"
    }

    fun getPlacasVisita(
        infoVisita: InfoVisita?
    ): String{
        if (infoVisita == null)
            return "Error"
        // Null records are dropped and only the last remaining one is used: records [A with plates
        // "XYZ", null] filter to [A], giving "Placas: XYZ"; a missing or blank plate gives "No
        // registradas".
        val registros = infoVisita.visita.visitantes.registros?.filterNotNull()?.toTypedArray()
        return if(registros.isNullOrEmpty())
            "Placas: No registradas"
        else{
            val placas = registros.last().placas
            if(placas.isNullOrBlank())
                "Placas: No registradas"
            else "Placas: ${registros.last().placas}"
        }
    }

    fun getFechaVisita(
        infoVisita: InfoVisita?
    ): String{
        val date = Date()
        if (infoVisita != null) {
            // fechaVisita is taken as seconds and scaled to milliseconds for Date, e.g. 1000
            // becomes 1000000 ms; a null info returns an empty string.
            date.time = infoVisita.visita.fechaVisita * 1000
            return ToSimpleString.convert(date)
        }
        return ""
    }


    inner class AccessLogVisitsRecyclerChangeCallback(
        private val adapter: AccessLogRecyclerAdapter
    ) : ListUpdateCallback{
        /**
         * Changes and insertions are forwarded as precise ranges, while moves and removals refresh
         * the whole list, which drops per-item animations for those cases.
         */
        override fun onChanged(position: Int, count: Int, payload: Any?) {
            adapter.notifyItemRangeChanged(position, count, payload)
        }

        override fun onInserted(position: Int, count: Int) {
            adapter.notifyItemRangeInserted(position, count)
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            adapter.notifyDataSetChanged()
        }

        override fun onRemoved(position: Int, count: Int) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Receives the adapter position, the visit id and the displayed visitor name of the tapped
     * row.
     */
    interface Interaction{
        fun onItemSelected(position: Int, visitId : Int, name: String)
    }
}
