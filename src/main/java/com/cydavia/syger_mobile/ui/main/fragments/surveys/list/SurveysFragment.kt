/*
 * Lists the surveys and opens a survey's details when a row is tapped. The view model channel is
 * set up first. Then the fragment observes three streams: the view state feeds the adapter, and
 * the progress flag and state messages go to the host through UICommunicationListener. The list is
 * requested again on every onResume, and the binding exists only between onCreateView and
 * onDestroyView.
 */
package com.cydavia.syger_mobile.ui.main.fragments.surveys.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.cydavia.syger_mobile.databinding.FragmentSurveysBinding
import com.cydavia.syger_mobile.models.Survey
import com.cydavia.syger_mobile.ui.UICommunicationListener
import com.cydavia.syger_mobile.ui.main.fragments.surveys.list.adapter.SurveysRecyclerAdapter
import com.cydavia.syger_mobile.ui.main.fragments.surveys.list.state.SurveysStateEvent
import com.cydavia.syger_mobile.util.StateMessageCallback

import dagger.hilt.android.AndroidEntryPoint

/**
 * The company's surveys; a tap opens one.
 */
@AndroidEntryPoint(Fragment::class)
class SurveysFragment : Hilt_SurveysFragment(), SurveysRecyclerAdapter.Interaction {

    private var _binding: FragmentSurveysBinding? = null
    /**
     * Throws if read outside the view's lifetime, when _binding is null.
     */
    private val binding get() = _binding!!

    private val viewModel: SurveysViewModel by viewModels()
    private lateinit var uiCommunicationListener: UICommunicationListener
    /**
     * Created with the fragment, so it outlives each view; onDestroyView detaches it from the
     * RecyclerView.
     */
    private val surveysAdapter = SurveysRecyclerAdapter(this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        uiCommunicationListener = context as UICommunicationListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSurveysBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called before any observer is attached and before onResume sends GetSurveyList, so setup
        // always comes ahead of the first event.
        viewModel.setupChannel()
        binding.rvSurveys.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSurveys.adapter = surveysAdapter

        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            viewState.surveyFields.surveyTitle?.let { surveysAdapter.submitList(it) }
        }
        viewModel.shouldDisplayProgressBar.observe(viewLifecycleOwner) {
            uiCommunicationListener.displayProgressBar(it)
        }
        viewModel.stateMessage.observe(viewLifecycleOwner) { stateMessage ->
            stateMessage?.let {
                // The host calls removeMessageFromStack once it is done with the message, and that
                // clears the message from the view model.
                uiCommunicationListener.onResponseReceived(
                    response = it.response,
                    stateMessageCallback = object : StateMessageCallback {
                        override fun removeMessageFromStack() {
                            viewModel.clearStateMessage()
                        }
                    }
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the list is fetched again after coming back
        // from a survey.
        viewModel.setStateEvent(SurveysStateEvent.GetSurveyList)
    }

    override fun onItemSelected(survey: Survey) {
        // Passes the whole Survey as the navigation argument.
        findNavController().navigate(SurveysFragmentDirections.actionSurveysFragmentToSurveyDetailsFragment(survey))
    }

    override fun onDestroyView() {
        // The RecyclerView lets go of the adapter, which the fragment keeps across views, before
        // the binding is dropped.
        binding.rvSurveys.adapter = null
        _binding = null
        super.onDestroyView()
    }
}
