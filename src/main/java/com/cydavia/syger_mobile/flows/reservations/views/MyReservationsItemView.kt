/*
 * Renders one of the user's reservations as a row with its name, date and validity status, and
 * passes taps on its button to the delete callback. Rows are recycled, so each bind must undo what
 * the other branch set. That is why the layout's original status background is kept on the view.
 */
package com.cydavia.syger_mobile.flows.reservations.views

import android.graphics.drawable.Drawable
import android.view.View

import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.databinding.MyReservationsItemViewBinding
import com.xwray.groupie.viewbinding.BindableItem

class MyReservationsItemView (
        val date: String,
        val name: String,
        val reservationId: Int,
        val valido: Int,
        val colorSuccess: Int,
        private val onDeleteClickListener: () -> Unit): BindableItem<MyReservationsItemViewBinding>() {

    override fun getLayout(): Int = R.layout.my_reservations_item_view

    override fun bind(viewBinding: MyReservationsItemViewBinding, position: Int) {
        viewBinding.textViewReservationName.text = name
        viewBinding.textViewReservationDate.text = date
        // Only valido == 1 hides the pending label and tints the status view with colorSuccess;
        // any other value shows the pending label and restores the layout's status background.
        if (viewBinding.viewStatus.tag == null) {
            // On the first bind, the layout's own status background state is saved in the view's
            // tag. A recycled row that was tinted with colorSuccess can then get it back. The tag
            // is written once and never overwritten.
            viewBinding.viewStatus.tag = viewBinding.viewStatus.background?.constantState
        }
        if(valido == 1) {
            viewBinding.textViewPending.visibility = View.GONE
            viewBinding.viewStatus.setBackgroundColor(colorSuccess)
        } else {
            viewBinding.textViewPending.visibility = View.VISIBLE
            // newDrawable builds a fresh drawable from the saved state. If the layout had no
            // background, the status view ends up with none.
            viewBinding.viewStatus.background = (viewBinding.viewStatus.tag as? Drawable.ConstantState)?.newDrawable()
        }

        viewBinding.buttonMyReservations.setOnClickListener {
            onDeleteClickListener.invoke()
        }
    }

    override fun initializeViewBinding(view: View): MyReservationsItemViewBinding {
        return MyReservationsItemViewBinding.bind(view)
    }
}
