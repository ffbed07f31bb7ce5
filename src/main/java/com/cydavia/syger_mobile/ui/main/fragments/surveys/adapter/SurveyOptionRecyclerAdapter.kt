/*
 * Shows survey options as radio buttons with at most one checked, and reports the tapped row to
 * the Interaction. checkedPosition alone decides which row is checked. Each bind compares its row
 * with it, and a tap updates it and rebinds every row. submitList replaces the options and
 * redraws.
 */
package com.cydavia.syger_mobile.ui.main.fragments.surveys.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cydavia.syger_mobile.databinding.LayoutSurveyOptionItemBinding
import com.cydavia.syger_mobile.models.SurveyOption

/**
 * The options of a survey as radio buttons. optionSelected is the user's vote (1-based), shown
 * checked; the buttons take taps only when recyclerEnable is true.
 */
class SurveyOptionRecyclerAdapter(
    private val interaction: Interaction,
    vote: Boolean,
    surveyStatus: Boolean,
    private val recyclerEnable: Boolean,
    optionSelected: Int?
) : RecyclerView.Adapter<SurveyOptionRecyclerAdapter.OptionViewHolder>() {

    private var options: List<SurveyOption> = ArrayList()
    /**
     * Turns the 1-based vote into a 0-based row. An optionSelected of 2 gives 1, the second row. A
     * null gives -1, which matches no row, so nothing is checked.
     */
    private var checkedPosition = (optionSelected ?: 0) - 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder =
        OptionViewHolder(LayoutSurveyOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) = holder.bind(options[position], position)

    override fun getItemCount(): Int = options.size

    fun submitList(list: List<SurveyOption>) {
        options = list
        notifyDataSetChanged()
    }

    inner class OptionViewHolder(private val binding: LayoutSurveyOptionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(option: SurveyOption, position: Int) {
            binding.radioButtonSurveyOption.text = option.option
            binding.radioButtonSurveyOption.isChecked = position == checkedPosition
            // A disabled button takes no clicks, so the listener below cannot fire while
            // recyclerEnable is false.
            binding.radioButtonSurveyOption.isEnabled = recyclerEnable
            binding.radioButtonSurveyOption.setOnClickListener {
                checkedPosition = bindingAdapterPosition
                // The callback gets the 0-based row, one less than the 1-based form that
                // optionSelected uses.
                interaction.onItemSelected(bindingAdapterPosition)
                // The rows are separate buttons, so rebinding all of them is what unchecks the one
                // checked before.
                notifyDataSetChanged()
            }
        }
    }

    interface Interaction {
        fun onItemSelected(position: Int)
    }
}
