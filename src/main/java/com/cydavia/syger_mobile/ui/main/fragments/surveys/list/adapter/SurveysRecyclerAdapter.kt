/*
 * Shows each survey's title, description and status in a row, and reports the tapped survey to the
 * Interaction. submitList swaps the list and redraws every row.
 */
package com.cydavia.syger_mobile.ui.main.fragments.surveys.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cydavia.syger_mobile.databinding.LayoutSurveyItemBinding
import com.cydavia.syger_mobile.models.Survey

class SurveysRecyclerAdapter(
    private val interaction: Interaction
) : RecyclerView.Adapter<SurveysRecyclerAdapter.SurveyViewHolder>() {

    /**
     * Keeps a reference to the list it is given, not a copy, so the caller must not change it
     * after submitList.
     */
    private var surveys: List<Survey> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveyViewHolder =
        SurveyViewHolder(LayoutSurveyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SurveyViewHolder, position: Int) = holder.bind(surveys[position])

    override fun getItemCount(): Int = surveys.size

    fun submitList(list: List<Survey>) {
        surveys = list
        notifyDataSetChanged()
    }

    inner class SurveyViewHolder(private val binding: LayoutSurveyItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(survey: Survey) {
            binding.tvSurveyTitle.text = survey.title
            binding.tvSurveyDescription.text = survey.description
            binding.tvSurveyStatus.text = survey.status
            // The callback gets the Survey captured at bind time, so it needs no position lookup.
            itemView.setOnClickListener { interaction.onItemSelected(survey) }
        }
    }

    interface Interaction {
        /**
         * Called with the survey of the tapped row; SurveysFragment navigates to its details.
         */
        fun onItemSelected(survey: Survey)
    }
}
