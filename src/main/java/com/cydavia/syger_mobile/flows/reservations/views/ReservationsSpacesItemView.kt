/*
 * Shows a space's name as a row and passes its name and id to the listener when tapped.
 */
package com.cydavia.syger_mobile.flows.reservations.views

import android.view.View

import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.databinding.ReservationsSpacesItemViewBinding
import com.xwray.groupie.viewbinding.BindableItem

class ReservationsSpacesItemView (
        val spaceName: String,
        val idSpace: Int,
        val rules: String?,
        val listener: ReservationsSpacesItemViewListener ): BindableItem<ReservationsSpacesItemViewBinding>()  {

    override fun getLayout(): Int {
        return R.layout.reservations_spaces_item_view
    }

    override fun bind(viewBinding: ReservationsSpacesItemViewBinding, position: Int) {
        viewBinding.textViewName.text = spaceName

        // The handler covers the whole row. It is replaced on every bind, so a recycled row
        // reports its current space rather than an earlier one.
        viewBinding.root.setOnClickListener {
            listener.onItemSelected(spaceName, idSpace)
        }
    }

    override fun initializeViewBinding(view: View): ReservationsSpacesItemViewBinding {
        return ReservationsSpacesItemViewBinding.bind(view)
    }

    interface ReservationsSpacesItemViewListener {
        fun onItemSelected(name: String, idSpace: Int)
    }
}
