/*
 * Mirrors LeftOptionItem but binds the layout_visit_category_item_right layout. It reuses
 * LeftOptionItem.CategoryItemListener, so a single listener receives taps from rows of either
 * kind.
 */
package com.cydavia.syger_mobile.ui.main.fragments.categories.adapters

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.databinding.LayoutVisitCategoryItemRightBinding
import com.cydavia.syger_mobile.models.Shortcut
import com.xwray.groupie.viewbinding.BindableItem

class RightOptionItem(
    val shortcut: Shortcut,
    private val context: Context,
    private val listener: LeftOptionItem.CategoryItemListener
) : BindableItem<LayoutVisitCategoryItemRightBinding>() {

    override fun bind(binding: LayoutVisitCategoryItemRightBinding, pos: Int) {
        Glide.with(context).load(shortcut.icon).into(binding.imageViewCategory)
        binding.textViewTitle.setText(shortcut.title)
        // Sends the shortcut's int value, the same value a LeftOptionItem sends for that shortcut.
        binding.root.setOnClickListener {
            listener.navigateToOption(shortcut.value)
        }
    }

    override fun initializeViewBinding(view: View): LayoutVisitCategoryItemRightBinding {
        return LayoutVisitCategoryItemRightBinding.bind(view)
    }

    override fun getLayout() = R.layout.layout_visit_category_item_right

}
