/*
 * Shows a list of Invitados as rows of lista_invitados_item, each displaying nombreInvitado. The
 * list passed in is kept by reference, so changes made by its owner appear after a notify call.
 */
package com.cydavia.syger_mobile.ui.main

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.models.Invitados

class InvitadosAdapter(
    context: Context,
    invitadosList: List<Invitados>): RecyclerView.Adapter<InvitadosAdapter.MyViewHolder>() {
    var context: Context? = null
    var _invitadosList: List<Invitados>? = null

    /**
     * Holds the single text view, found once for each inflated row.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var invitados: TextView = view.findViewById(R.id.textViewInvitado)

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.lista_invitados_item, parent, false)

        return InvitadosAdapter.MyViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // Reads the list's current size, so the count follows any additions made to the shared
        // list.
        return _invitadosList!!.size
    }

    override fun onBindViewHolder(
        holder: MyViewHolder,
        position: Int
    ) {
        val invitados = _invitadosList!![position]

        holder.invitados.text= invitados.nombreInvitado
    }

    init {
        _invitadosList = invitadosList
    }
}
