/*
 * Binds each Eventos in the given list to a lista_eventos_item row, showing its title, date and
 * confirmed-guest count as text. The list is stored by reference in the init block, so the owning
 * activity can change it and then call notifyDataSetChanged. getItemCount and onBindViewHolder
 * then read its current contents.
 */
package com.cydavia.syger_mobile.ui.main

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.models.Eventos

class EventosAdapter(
    context: Context,
    eventosList: List<Eventos>): RecyclerView.Adapter<EventosAdapter.MyViewHolder>() {
    var context: Context? = null
    var _eventosList: List<Eventos>? = null

    /**
     * Looks up the row's views once when the row is created, so binding only has to set text.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var nombreEvento: TextView = view.findViewById(R.id.nombreEvento)
        var fechaEvento: TextView = view.findViewById(R.id.fechaEvento)
        var invitadosEvento: TextView = view.findViewById(R.id.invitadosEvento)
        var cardViewEventos: CardView = view.findViewById(R.id.cardViewEventos)

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.lista_eventos_item, parent, false)

        return EventosAdapter.MyViewHolder(itemView)
    }

    override fun onBindViewHolder(
        holder: MyViewHolder,
        position: Int
    ) {
        // The position comes from RecyclerView and is valid only while the list size matches what
        // getItemCount last reported.
        val eventos = _eventosList!![position]

        holder.nombreEvento.text=eventos.evento
        holder.fechaEvento.text=eventos.fechaEvento
        holder.invitadosEvento.text=eventos.totalConfirmados
    }

    override fun getItemCount(): Int {
        return _eventosList!!.size
    }

    init {
        _eventosList = eventosList
    }
}
