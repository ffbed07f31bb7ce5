/*
 * Shows a list of Registro records as rows with an entry time and an exit time. setData replaces
 * the backing list, onCreateViewHolder inflates one LayoutRegistrosBinding row per holder, and
 * onBindViewHolder passes the record at each position to the holder's bind, which fills the two
 * text views.
 */
package com.cydavia.syger_mobile.ui.main.fragments.guest_access_details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cydavia.syger_mobile.databinding.LayoutRegistrosBinding
import com.cydavia.syger_mobile.models.Registro
import com.cydavia.syger_mobile.util.ToSimpleString

import java.util.Date

class GuestAccessRecyclerAdapter: RecyclerView.Adapter<GuestAccessRecyclerAdapter.GuestAccessViewHolder>() {

    private var list = arrayListOf<Registro>()

    inner class GuestAccessViewHolder(itemBinding: LayoutRegistrosBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        private val input: TextView = itemBinding.tvInput
        private val output: TextView = itemBinding.tvOutput

        // Each holder keeps its own two Date objects and resets their time on every bind, so no
        // new Date is created per row.
        private val inputDate = Date()
        private val outputDate = Date()

        fun bind(register: Registro) {
            // Timestamps are in seconds; Date expects milliseconds
            input.text = register.fechaEntrada?.let {
                inputDate.time = it * 1000
                ToSimpleString.convertFechaCrea(inputDate)
            } ?: ""
            output.text = register.fechaSalida?.let {
                outputDate.time = it * 1000
                ToSimpleString.convertFechaCrea(outputDate)
            } ?: ""
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuestAccessViewHolder {
        val binding = LayoutRegistrosBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return GuestAccessViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GuestAccessViewHolder, position: Int) {
        val data = list[position]
        holder.bind(data)
    }

    /**
     * A list size is never negative, so this returns list.size, and 0 for an empty list.
     */
    override fun getItemCount(): Int = if (list.size > 0) list.size else 0

    fun setData(registerList: Array<Registro>) {
        // Copies the array into a new ArrayList, replacing the old list rather than appending to
        // it.
        this.list = registerList.toCollection(arrayListOf())
    }
}
