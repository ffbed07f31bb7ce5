/*
 * Shows one time slot with a radio button and tells the listener when that button becomes checked.
 * The last binding is kept so a caller can clear the choice with uncheckOption, which does nothing
 * before the first bind.
 */
package com.cydavia.syger_mobile.flows.reservations.views

import android.view.View

import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.databinding.ReservationSpaceHoursItemBinding
import com.xwray.groupie.viewbinding.BindableItem

class ReservationSpaceHoursItemView(
        val time: String,
        val listener: ReservationSpaceHoursItemViewListener,
        val showRadio: Boolean = true): BindableItem<ReservationSpaceHoursItemBinding>() {

    private var viewBinding: ReservationSpaceHoursItemBinding? = null

    override fun getLayout(): Int = R.layout.reservation_space_hours_item

    override fun bind(viewBinding: ReservationSpaceHoursItemBinding, position: Int) {
        this.viewBinding = viewBinding
        viewBinding.textViewHour.text = "Hora: $time"

        viewBinding.radioButtonTime.visibility = if(showRadio) View.VISIBLE else View.GONE
        // Resetting here stops a recycled row from showing an earlier choice. Only a change to
        // checked is reported, so this reset never calls onHourSelected.
        viewBinding.radioButtonTime.isChecked = false
        viewBinding.radioButtonTime.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked) {
                // Unchecking is never reported to the listener.
                listener.onHourSelected(time)
            }
        }
    }

    override fun initializeViewBinding(view: View): ReservationSpaceHoursItemBinding {
        return ReservationSpaceHoursItemBinding.bind(view)
    }

    fun uncheckOption() {
        viewBinding?.radioButtonTime?.isChecked = false
    }

    interface ReservationSpaceHoursItemViewListener {
        fun onHourSelected(time: String)
    }
}
