/*
 * A Groupie row that shows one Shortcut's icon and title in the layout_visit_category_item_left
 * layout. Taps are reported as the shortcut's value through CategoryItemListener.
 */
package com.cydavia.syger_mobile.ui.main.fragments.categories.adapters

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.databinding.LayoutVisitCategoryItemLeftBinding
import com.cydavia.syger_mobile.models.Shortcut
import com.xwray.groupie.viewbinding.BindableItem

class LeftOptionItem(
    val shortcut: Shortcut,
    private val context: Context,
    private val listener: CategoryItemListener
) : BindableItem<LayoutVisitCategoryItemLeftBinding>() {

    /**
     * Runs on every rebind. Because setOnClickListener replaces the view's previous listener, a
     * recycled row never fires for an earlier shortcut.
     */
    override fun bind(binding: LayoutVisitCategoryItemLeftBinding, pos: Int) {
        Glide.with(context).load(shortcut.icon).into(binding.imageViewCategory)
        binding.textViewTitle.setText(shortcut.title)
        binding.root.setOnClickListener {
            listener.navigateToOption(shortcut.value)
        }
    }

    override fun initializeViewBinding(view: View): LayoutVisitCategoryItemLeftBinding {
        return LayoutVisitCategoryItemLeftBinding.bind(view)
    }

    override fun getLayout() = R.layout.layout_visit_category_item_left

    /**
     * Callback shared with RightOptionItem, so one listener can serve both row kinds in the same
     * list.
     */
    interface CategoryItemListener {
        fun navigateToOption(option: Int)
    }
}
