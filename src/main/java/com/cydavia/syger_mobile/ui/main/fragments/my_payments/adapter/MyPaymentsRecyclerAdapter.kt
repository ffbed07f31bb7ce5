/*
 * Lists one year's payments in a RecyclerView. onCreateViewHolder inflates a row binding, and bind
 * fills in the concept, date, period and amount. bind also picks the status text, color and icon
 * from the valido code.
 */
package com.cydavia.syger_mobile.ui.main.fragments.my_payments.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.databinding.ListaPagosItemBinding
import com.cydavia.syger_mobile.models.Pago

/**
 * The payments of a year, one lista_pagos_item row each; a tap hands the payment to interaction.
 */
class MyPaymentsRecyclerAdapter(
    private val interaction: Interaction?
) : RecyclerView.Adapter<MyPaymentsRecyclerAdapter.PaymentViewHolder>() {

    /**
     * The list starts empty, so getItemCount returns 0 until submitList is called.
     */
    private var payments: List<Pago> = listOf()

    inner class PaymentViewHolder(
        private val itemBinding: ListaPagosItemBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(payment: Pago) = with(itemBinding) {
            // The listener is set on every bind so that a recycled holder reports the payment it
            // now shows; with a null interaction, taps do nothing.
            root.setOnClickListener { interaction?.onItemSelected(payment) }
            tvPaymentConcept.text = payment.descripcion
            tvPaymentDate.text = payment.fechaPago
            tvPaymentPeriod.text = payment.periodo
            // The amount is printed as received after a dollar sign, so a monto of 1500 reads "$
            // 1500", with no number formatting.
            tvPaymentAmount.text = "$ ${payment.monto}"
            // "1" is validated, "0" pending; anything else was rejected.
            val (status, color, icon) = when (payment.valido) {
                "1" -> Triple(R.string.pago_validado, R.color.validPayment, R.drawable.ic_check)
                "0" -> Triple(R.string.pago_pendiente_por_validar, R.color.invalidPayment, R.drawable.ic_warning)
                else -> Triple(R.string.error_validacion_pago, android.R.color.black, R.drawable.ic_close)
            }
            tvPaymentStatus.setText(status)
            // getColor turns the color resource into a color value against the row's context,
            // because setTextColor takes a value, not an id.
            tvPaymentStatus.setTextColor(ContextCompat.getColor(root.context, color))
            ivPaymentState.setImageResource(icon)
        }
    }

    interface Interaction {
        fun onItemSelected(payment: Pago)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder =
        PaymentViewHolder(ListaPagosItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) = holder.bind(payments[position])

    override fun getItemCount(): Int = payments.size

    /**
     * The adapter keeps the caller's list reference rather than a copy.
     */
    fun submitList(list: List<Pago>) {
        payments = list
    }
}
