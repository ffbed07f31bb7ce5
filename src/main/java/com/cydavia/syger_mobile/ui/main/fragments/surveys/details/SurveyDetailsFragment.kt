/*
 * Shows one survey, lets the user pick an option and vote, and shows the result once the survey
 * has closed. onCreate takes the survey from the navigation argument, or from the saved bundle
 * after the process was recreated. onResume then asks the view model for the survey's details.
 * Each view state that carries details rebuilds the options list, the comment box and the result
 * text. Option taps store a one-based index in mOptionSelected, which the send button checks
 * before asking for confirmation and dispatching SendSurveyFilled.
 */
package com.cydavia.syger_mobile.ui.main.fragments.surveys.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.databinding.FragmentSurveyDetailsBinding
import com.cydavia.syger_mobile.models.Survey
import com.cydavia.syger_mobile.models.SurveyOption
import com.cydavia.syger_mobile.ui.AreYouSureCallback
import com.cydavia.syger_mobile.ui.main.fragments.surveys.adapter.SurveyOptionRecyclerAdapter
import com.cydavia.syger_mobile.ui.main.fragments.surveys.details.state.SurveyDetailsStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.surveys.details.state.SurveyDetailsViewState
import com.cydavia.syger_mobile.util.MessageType
import com.cydavia.syger_mobile.util.Response
import com.cydavia.syger_mobile.util.StateMessage
import com.cydavia.syger_mobile.util.StateMessageCallback
import com.cydavia.syger_mobile.util.UIComponentType
import com.cydavia.syger_mobile.util.printLogD
import dagger.hilt.android.AndroidEntryPoint

/**
 * Implements the adapter's Interaction so that row taps from the options list reach
 * onItemSelected.
 */
@AndroidEntryPoint(BaseSurveyDetailsFragment::class)
class SurveyDetailsFragment : Hilt_SurveyDetailsFragment(R.layout.fragment_survey_details),
    SurveyOptionRecyclerAdapter.Interaction {

    /**
     * Assigned in onCreate, from the navigation argument on a fresh start or from the saved bundle
     * on restore; initUI, onResume and the send path all read it.
     */
    private lateinit var survey : Survey

    private val args: SurveyDetailsFragmentArgs by navArgs()

    /**
     * Holds -1 when no option is chosen, otherwise the one-based option number: tapping the third
     * row (position 2) stores 3. The send button needs a value above 0, and sendSurveyFilled sets
     * it back to -1.
     */
    private var mOptionSelected = -1

    private var _binding: FragmentSurveyDetailsBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    /**
     * Recreated on every view-state update, because its vote, status and selection flags are fixed
     * when it is built.
     */
    private lateinit var surveyOptionsAdapter: SurveyOptionRecyclerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        printLogD("SurveyDetailsFragmentProcessDeath", "onCreate...")
        // A non-null bundle means the fragment is being recreated. The saved view state goes back
        // into the view model before observers attach, and then the survey is restored.
        if(savedInstanceState != null){
            printLogD("SurveyDetailsFragmentProcessDeath", "Restoring view $savedInstanceState")
            // This key must match the one used in onSaveInstanceState. The nullable cast gives
            // null when nothing was saved, and the let block is then skipped.
            val viewState = savedInstanceState.get("com.cydavia.syger_mobile.ui.main.fragments.surveys.details.SurveyDetailsViewState") as SurveyDetailsViewState?
            viewState?.let {
                printLogD("SurveyDetailsFragmentProcessDeath", "Restoring SurveyDetailsViewState $it")
                viewModel.setViewState(it)
            }
            val tempDetailsSurvey = savedInstanceState.getParcelable<Survey>("KEY_SURVEY_DETAILS")
            if(tempDetailsSurvey != null){
                printLogD("SurveyDetailsFragmentProcessDeath", "Restoring Survey: $tempDetailsSurvey")
                survey = tempDetailsSurvey
            }
            else{
                printLogD("SurveyDetailsFragmentProcessDeath", "Error restoring view")
                // Without a saved survey the screen has nothing to show, so it leaves instead of
                // building the view.
                findNavController().popBackStack()
            }
        }
        else {
            survey = args.survey
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        printLogD("SurveyDetailsFragmentProcessDeath", "onSaveInstanceState...")
        // The comment is left out of a copy of the view state, so a restored state carries no
        // comment and the live state keeps it.
        val viewState = viewModel.viewState.value?.let { SurveyDetailsViewState(it.surveyDetailsFields, it.optionSelectedByUser, null) }
        // Saving the survey lets onCreate rebuild the screen without the navigation argument.
        outState.putParcelable("KEY_SURVEY_DETAILS", survey)
        outState.putParcelable("com.cydavia.syger_mobile.ui.main.fragments.surveys.details.SurveyDetailsViewState", viewState)
        super.onSaveInstanceState(outState)
    }


    override fun onResume() {
        super.onResume()
        printLogD("SurveyDetailsFragmentProcessDeath", "onResume...")
        printLogD("SurveyDetailsFragmentProcessDeath", "surveyId: ${survey.surveyId}")
        // Runs on every resume, so returning to this screen reloads the vote, the status and the
        // final result.
        viewModel.setStateEvent(SurveyDetailsStateEvent.GetSurveyDetails(survey.surveyId))
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSurveyDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        printLogD("SurveyDetailsFragmentProcessDeath", "onViewCreated...")
        initUI()
        subscribeObservers()

        binding.buttonSendSurveyResponse.setOnClickListener {
            //Si se seleccionó alguna opción
            if(mOptionSelected > 0){
                uiCommunicationListener.onResponseReceived(
                    response = Response(
                        message = "Una vez votado no podrá cambiar su voto, ¿Votar?",
                        uiComponentType = UIComponentType.AreYouSureDialog(callback = object : AreYouSureCallback{
                            override fun proceed() {
                                // Runs only after the user accepts the dialog; cancelling sends
                                // nothing and keeps the selection.
                                sendSurveyFilled()
                            }
                            override fun cancel() {
                                //Solamente se retorna sin hacer nada en el Callback
                            }
                        }),
                        messageType = MessageType.Info()
                    ),
                    stateMessageCallback = object : StateMessageCallback{
                        override fun removeMessageFromStack() {
                            // Dismissing the dialog clears the view model's pending message.
                            viewModel.clearStateMessage()
                        }
                    }
                )
            }
            else
            {
                // With no selection, a toast is requested through the view model as a state
                // message, so it reaches the same stateMessage observer as other messages.
                viewModel.setStateEvent(SurveyDetailsStateEvent.CreateStateMessageEvent(
                    stateMessage = StateMessage(
                        response = Response(
                            message = "Seleccione una opción",
                            uiComponentType = UIComponentType.Toast,
                            messageType = MessageType.Info()
                        )
                    )
                ))
            }

        }
    }

    /**
     * Only a non-blank comment is stored in the view model. The event then reads getUserComment(),
     * so blank input sends whatever comment the view model already held.
     */
    private fun sendSurveyFilled() {
        val comment = binding.textInputEditTextSurveyComment.text.toString()

        if(comment.isNotBlank()){
            viewModel.setComment(comment)
        }

        viewModel.setStateEvent(
            SurveyDetailsStateEvent.SendSurveyFilled(
                surveyId = survey.surveyId,
                optionSelected = mOptionSelected,
                comment = viewModel.getUserComment()
            )
        )
        // The selection and the text box are reset after dispatching, so a second tap without a
        // new pick shows the prompt instead of voting again.
        mOptionSelected = -1
        binding.textInputEditTextSurveyComment.setText("")
    }


    private fun initUI() {
        binding.textViewSurveyTitle.text = survey.title
        binding.textViewSurveyDescription.text = survey.description
    }


    private fun subscribeObservers(){

        // A state without surveyDetailsFields is ignored; otherwise the whole details section is
        // redrawn from it.
        viewModel.viewState.observe(viewLifecycleOwner, Observer { viewState ->
            if(viewState != null){
                viewState.surveyDetailsFields?.let { surveyDetailsFields ->
                    printLogD(
                        "SurveyDetailsFragment",
                        "SubscribeObservers..."
                    )
                    updateSurveyDetailsFields(surveyDetailsFields)

                }
            }
        })

        viewModel.shouldDisplayProgressBar.observe(viewLifecycleOwner, Observer{
            uiCommunicationListener.displayProgressBar(it)
        })

        viewModel.stateMessage.observe(viewLifecycleOwner, Observer { stateMessage ->
            stateMessage?.let {
                // Every state message, including the toast from the send button, is passed on to
                // the host listener, whose callback clears it from the view model.
                uiCommunicationListener.onResponseReceived(
                    response = it.response,
                    stateMessageCallback = object : StateMessageCallback{
                        override fun removeMessageFromStack() {
                            viewModel.clearStateMessage()
                        }
                    }
                )
            }

        })

    }


    /**
     * recyclerEnabled is true only when no vote exists and the status is exactly "EN PROCESO". For
     * example, an existing vote makes isVoted true, so the options and the comment input are
     * locked.
     */
    private fun updateSurveyDetailsFields(surveyDetailsFields: SurveyDetailsViewState.SurveyDetailsFields) {

        val isVoted = surveyDetailsFields.vote != null
        val surveyStatus = survey.status == "EN PROCESO"
        val recyclerEnabled = (!isVoted && surveyStatus)
        var surveyOptions: List<SurveyOption> = ArrayList()

        //Si ya tiene un comentario
        if(surveyDetailsFields.vote?.comment != null){
            // The comment saved with an existing vote is shown; otherwise the box is emptied, so
            // text from an earlier refresh does not stay.
            binding.textInputEditTextSurveyComment.setText(surveyDetailsFields.vote?.comment)
        }
        else{
            //Se resetea el texto por si se refresca la pantalla
            binding.textInputEditTextSurveyComment.setText("")
        }

        //Si la encuesta está en proceso
        if(surveyStatus){
            //Ya votó en la encuesta
            if(isVoted){
                binding.buttonSendSurveyResponse.visibility = View.GONE
                binding.cardViewSurveyVoted.visibility = View.VISIBLE
            }
            //No votó, se activa el botón para enviar respuesta
            else{
                binding.buttonSendSurveyResponse.visibility = View.VISIBLE
                binding.cardViewSurveyVoted.visibility = View.GONE
            }
        }
        //La encuesta ya terminó
        else {
            binding.let {
                // A survey that is not in progress shows the status card and hides both the send
                // button and the voted card.
                it.cardViewSurveyStatus.visibility = View.VISIBLE
                it.buttonSendSurveyResponse.visibility = View.GONE
                it.cardViewSurveyVoted.visibility = View.GONE
            }
        }
        printLogD("SurveyOptionRecycler", "RecyclerEnable: $recyclerEnabled")
        // The results section is shown only when the survey is no longer in progress.
        binding.linearLayoutSurveysResults.visibility = if(surveyStatus) View.GONE else View.VISIBLE
        binding.textInputLayoutSurveyComment.isEnabled = recyclerEnabled
        // This is the previously voted option as an Int, or null when there is no vote; the
        // adapter uses it to mark the chosen row.
        val optionSelected = surveyDetailsFields.vote?.optionSelected?.toInt()
        printLogD("SurveyOptionRecycler", "OptionSelected: $optionSelected")

        // A new layout manager and adapter are attached each time, so the adapter's flags match
        // the latest vote and status.
        binding.recyclerViewSurveyOptions.apply {
            layoutManager = LinearLayoutManager(activity)
            surveyOptionsAdapter = SurveyOptionRecyclerAdapter(
                interaction = this@SurveyDetailsFragment,
                vote = isVoted,
                surveyStatus = surveyStatus,
                recyclerEnable = recyclerEnabled,
                optionSelected = optionSelected
            )
            adapter = surveyOptionsAdapter
        }

        surveyDetailsFields.surveyDetails?.let { surveyDetails ->
            surveyOptions = surveyDetails.options.filter { !it.option.isNullOrBlank() }
            surveyOptionsAdapter.submitList(surveyOptions)
            // The comment box is hidden only when the details' comment flag is the string "0".
            binding.textInputLayoutSurveyComment.visibility = if(surveyDetails.comment != "0") View.VISIBLE else View.GONE
        }

        // When finalResult is null, the result text is left unchanged. When it is positive, it is
        // a one-based index: 3 shows surveyOptions[2].option. When it is zero or less, the
        // "without definition" text is shown.
        val finalResult = surveyDetailsFields.finalResult
        if(finalResult != null){
            if(finalResult > 0){
                // If no details arrived, surveyOptions is still the empty list, and the result
                // text is not touched.
                if (surveyOptions.isNotEmpty()){
                    val result = surveyOptions[finalResult - 1].option
                    binding.textViewFinalResult.text = result
                }
            }
            else{
                binding.textViewFinalResult.text = getString(R.string.textView_without_definition)
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released here, so binding must not be read after onDestroyView.
        _binding = null
    }

    override fun onItemSelected(position: Int) {
        // The adapter reports a zero-based position; adding 1 keeps 0 free, so the button's > 0
        // test means that something was chosen.
        mOptionSelected = position + 1
    }
}
