/*
 * Shows the access details of one visit and lets the user record an entry or an exit for it. On
 * each resume the fragment sends a SearchVisitById event for the navigation argument. Each
 * view-state emission that holds a visit asks for its info, and the info observer runs initValues.
 * initValues fills either the frequent-visit or the normal-visit layout and enables the entry or
 * exit buttons. A button sets checkin and calls attemptToModifyRegisters, which submits through
 * generateVisit or first asks for confirmation. Replies come back on stateMessage, and the
 * fragment picks follow-up dialogs by exact message text.
 */
package com.cydavia.syger_mobile.ui.main.fragments.guest_access_details

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.github.dhaval2404.imagepicker.ImagePicker
import com.cydavia.syger_mobile.MainNavGraphDirections
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.databinding.FragmentGuestAccessDetailsBinding
import com.cydavia.syger_mobile.models.ConsultaVisita
import com.cydavia.syger_mobile.models.InfoVisita
import com.cydavia.syger_mobile.ui.AreYouSureCallback
import com.cydavia.syger_mobile.ui.displaySuccessDialog
import com.cydavia.syger_mobile.ui.main.fragments.guest_access_details.adapter.GuestAccessRecyclerAdapter
import com.cydavia.syger_mobile.ui.main.fragments.guest_access_details.state.GuestAccessDetailsStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.guest_access_details.state.GuestAccessDetailsViewState
import com.cydavia.syger_mobile.ui.navigateHomeFragment
import com.cydavia.syger_mobile.util.MessageType
import com.cydavia.syger_mobile.util.Response
import com.cydavia.syger_mobile.util.StateMessageCallback
import com.cydavia.syger_mobile.util.ToSimpleString
import com.cydavia.syger_mobile.util.UIComponentType
import com.cydavia.syger_mobile.util.VariablesGlobales
import com.cydavia.syger_mobile.util.printLogD
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber

/**
 * Hilt injects requestManager into this fragment. The view model and the UI listener used
 * throughout come from the base type, not from members declared here.
 */
@AndroidEntryPoint(BaseGuestAccessDetails::class)
class GuestAccessDetailsFragment
constructor()
    : Hilt_GuestAccessDetailsFragment() {

    // Nullable backing field for the view binding. It is set in onCreateView and cleared in
    // onDestroyView.
    private var _binding: FragmentGuestAccessDetailsBinding? = null
    // Non-null view of _binding. The !! throws if binding is read before onCreateView or after
    // onDestroyView.
    internal val binding get() = _binding!!

    // Navigation arguments. Only visitId is read, in onResume.
    private val args by navArgs<GuestAccessDetailsFragmentArgs>()
    // Each of the four entry/exit buttons sets this flag just before attemptToModifyRegisters.
    // generateVisit reads it to send "entrada" when true or "salida" when false. Through the
    // confirmation dialog it is read when proceed runs, so it holds whichever button was tapped
    // last.
    private var checkin = true
    // Assigned in initRecyclerView. It must exist before displayNormalVisitUI calls setData on it.
    private lateinit var guestAccessAdapter: GuestAccessRecyclerAdapter

    // Glide request manager used to load the visitor's profile photo in the frequent-visit layout.
    @Inject
    lateinit var requestManager: RequestManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the view state that onSaveInstanceState wrote under the same fully qualified
        // key. Both keys must match exactly. If the key is absent or holds null, the view model is
        // left unchanged.
        savedInstanceState?.let { inState ->
            (inState["com.cydavia.syger_mobile.ui.main.fragments.guest_access_details.state.GuestAccessDetailsViewState"] as GuestAccessDetailsViewState?)?.let { viewState ->
                viewModel.setViewState(viewState)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        printLogD(
            "VisitDetailsFragmentProcessDeath",
            "onSaveInstanceState..."
        )
        // Saves the current view-state value, which may be null, so onCreate can restore it after
        // the process is recreated.
        outState.putParcelable(
            "com.cydavia.syger_mobile.ui.main.fragments.guest_access_details.state.GuestAccessDetailsViewState",
            viewModel.viewState.value
        )
        super.onSaveInstanceState(outState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = FragmentGuestAccessDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must be created before the observers subscribe, because the info observer
        // can reach displayNormalVisitUI, which uses guestAccessAdapter.
        initRecyclerView()
        subscribeObservers()

        // Tapping the identification icon opens ImagePicker with request code 102.
        // onActivityResult uses that same code to store the result as the identification image.
        binding.ivIdentificacionAccessDetails.setOnClickListener {
            try {
                CoroutineScope(Dispatchers.Main).launch {
                    ImagePicker.with(this@GuestAccessDetailsFragment)
                        .start(102)
                }
            } catch (t: Throwable) {
                Timber.d(t, "error")
            }
        }

        // The plates icon works the same way with request code 103, so its result is stored as the
        // plates image.
        binding.ivPlatesAccessDetails.setOnClickListener {
            try {
                CoroutineScope(Dispatchers.Main).launch {
                    ImagePicker.with(this@GuestAccessDetailsFragment)
                        .start(103)
                }
            } catch (t: Throwable) {
                Timber.d(t, "error")
            }

        }

        // Opens the identification string stored on the visit itself in the full-screen image
        // screen, not the locally captured file. If the visit or its identificacion is null, an
        // error dialog is shown instead.
        binding.tvIdentificacionAccessDetails.setOnClickListener {
            val currentState = viewModel.getCurrentViewStateOrNew()
            val visit = currentState.guestAccessDetailsFields.visit
            val identification = visit?.identificacion
            printLogD("GADFragment", "URL: $identification")
            if (identification != null) {
                val action =
                    MainNavGraphDirections.actionGlobalFullScreenImage(
                        null,
                        null,
                        identification
                    )
                findNavController().navigate(action)
            } else {
                showDialog("Error cargando identificación", MessageType.Error())
            }
        }

        // Same flow as the identification text, using the visit's plates value. Any exception
        // while reading the state or navigating is logged instead of propagated.
        binding.tvPlatesAccessDetails.setOnClickListener {
            try {
                val currentState = viewModel.getCurrentViewStateOrNew()
                val visit = currentState.guestAccessDetailsFields.visit
                val plates = visit?.plates
                printLogD("GADFragment", "URL: $plates")
                if (plates != null) {
                    val action = MainNavGraphDirections.actionGlobalFullScreenImage(
                        null,
                        null,
                        plates
                    )
                    findNavController().navigate(action)
                } else {
                    showDialog("Error cargando placas", MessageType.Error())
                }
            } catch (t: Throwable) {
                Timber.e(t, "GuestAccessDetail- tvPlatesAccessDetails- Show Plates")
            }


        }


        // Both input buttons set checkin to true and both output buttons set it to false. All four
        // then share the same submit path.
        binding.btnGenerateInputNormaltVisit.setOnClickListener {
            checkin = true
            attemptToModifyRegisters()

        }

        binding.btnGenerateOutputNormaltVisit.setOnClickListener {
            checkin = false
            attemptToModifyRegisters()
        }

        binding.btnGenerateInputFrequentVisit.setOnClickListener {
            checkin = true
            attemptToModifyRegisters()
        }


        binding.btnGenerateOutputFrequentVisit.setOnClickListener {
            checkin = false
            attemptToModifyRegisters()
        }

        // Cancel navigates to home through the global action rather than popping the back stack.
        binding.btnCancel.setOnClickListener {
            val action = MainNavGraphDirections.actionGlobalNavHomeFragment()
            findNavController().navigate(action)
        }

    }

    // Receives the ImagePicker result. The request code tells which image was captured: 102 for
    // identification, 103 for plates.
    public override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                //Image Uri will not be null for RESULT_OK
                val fileUri = data?.data!!
                // Each branch stores the Uri and sets its captured flag. generateVisit builds an
                // upload part only when that flag is true, and displayNormalVisitUI shows the
                // captured look from it. Any other request code is ignored.
                when (requestCode) {
                    103 -> {
                        viewModel.setVisitDetailsFields(
                            plates = fileUri,
                            imagePlatesHasBeenCaptured = true
                        )
                    }
                    102 -> {
                        viewModel.setVisitDetailsFields(
                            identification = fileUri,
                            imageHasBeenCaptured = true
                        )
                    }
                }
            }
            // The error branch and the else branch both only log ImagePicker's error text. The
            // else branch also covers a cancelled pick, and state is not changed in either case.
            ImagePicker.RESULT_ERROR -> {
                Timber.d(ImagePicker.getError(data))
            }
            else -> {
                Timber.d(ImagePicker.getError(data))
            }
        }
    }


    private fun subscribeObservers() {

        // Any view-state emission whose fields hold a visit calls getInfoVisita again. So updating
        // the fields, for example after an image capture, refetches the info and runs initValues
        // again.
        viewModel.viewState.observe(viewLifecycleOwner) {
            it?.let { state ->
                state.guestAccessDetailsFields.visit?.let { visit ->
                    viewModel.getInfoVisita(
                        visit
                    )
                }
            }
        }

        // Every non-null info value rebuilds the screen through initValues.
        viewModel.infoVisit.observe(viewLifecycleOwner) {
            Timber.d("INFOVISITA: $it")
            it?.let { info ->
                initValues(info)
            }
        }

        viewModel.shouldDisplayProgressBar.observe(viewLifecycleOwner) {
            uiCommunicationListener.displayProgressBar(it)
        }
        viewModel.stateMessage.observe(viewLifecycleOwner) {
            it?.let {
            // When responseType equals 401, navigateHomeFragment is called with the guests-access
            // destination. The checks below and the forwarding to the listener still run
            // afterward.
            if(it.response.responseType == 401) {
                navigateHomeFragment(R.id.nav_guestsAccessFragment)
            }
                // Success is detected only by this exact message text. For a visit with visitType
                // 4 and visitHasEntered 1, the elapsed time since the last register's entry date
                // is shown. Every other case, including a null visit, shows a success dialog that
                // pops back on dismiss.
                if (it.response.message == "La visita se guardo correctamente") {
                    viewModel.getCurrentViewStateOrNew().guestAccessDetailsFields.visit?.let { visit ->
                        if( visit.visitType == 4 && visit.visitHasEntered == 1)
                        {
                            // elapsedTime is null when infoVisit or any link down to registros is
                            // null. In that case the success message is shown together with an
                            // elapsed-time error.
                            val elapsedTime = viewModel.infoVisit.value?.visita?.visitantes?.registros?.let { registros ->
                                viewModel.getVisitTimeElapsed(registros.last().fechaEntrada)
                            }
                            if (elapsedTime != null) {
                                showTimeDialog(elapsedTime)
                            } else {
                                showDialog(
                                    "La visita se guardo correctamente\nError calculando tiempo de visita transcurrido",
                                    MessageType.Success(),
                                    popBack = true
                                )
                            }
                        }else{
                            showDialog(
                                "La visita se guardo correctamente",
                                MessageType.Success(),
                                popBack = true
                            )
                        }
                    } ?: showDialog("La visita se guardo correctamente", MessageType.Success(), popBack = true)

                    // Resets the flag so the expired-QR dialog can be shown again the next time
                    // this screen loads.
                    viewModel.outDateDialogWasShowed = false
                }
                // This exact timeout text gets an extra dialog saying the visit data was saved but
                // the image could not be.
                if (it.response.message == "Tiempo de espera finalizado. Verifique su conexión a internet.") {
                    displaySuccessDialog(
                        requireActivity(),
                        "Datos de la visita guardados. Imposible guardar imagen",
                        activity = requireActivity()
                    )
                }
                // generateVisit disabled every button, so this message re-enables the normal-visit
                // button for the direction stored in VariablesGlobales.checkInOut. Only
                // displayNormalVisitUI writes that value. If it holds neither "entrada" nor
                // "salida", no button is re-enabled.
                if (it.response.message == "Favor de Ingresar las Placas. ") {

                    if (VariablesGlobales.checkInOut == "entrada") {
                        binding.btnGenerateInputNormaltVisit.setEnabled(true)
                        binding.btnGenerateOutputNormaltVisit.setEnabled(false)
                    }
                    if (VariablesGlobales.checkInOut == "salida") {
                        binding.btnGenerateInputNormaltVisit.setEnabled(false)
                        binding.btnGenerateOutputNormaltVisit.setEnabled(true)
                    }

                }

                // Every message, including those handled above, is forwarded to the UI listener.
                // removeMessageFromStack clears it so the same message is not shown again.
                uiCommunicationListener.onResponseReceived(
                    it.response,
                    object : StateMessageCallback {
                        override fun removeMessageFromStack() {
                            viewModel.clearStateMessage()
                        }
                    }
                )
            }

        }
    }

    // Reads the fields of both layouts. The GAD-suffixed inputs belong to the normal layout, while
    // textInputEditTextMarbete and textInputEditTextPlacas belong to the frequent layout. The
    // visit type decides which set is sent. Text is uppercased except passengers, which
    // generateVisit later parses as a number.
    private fun attemptToModifyRegisters(){
        val currentState = viewModel.getCurrentViewStateOrNew()
        val visit = currentState.guestAccessDetailsFields.visit
        val marbete = binding.textInputEditTextMarbeteGAD.text.toString().uppercase()
        val placas = binding.textInputEditTextPlacasGAD.text.toString().uppercase()
        val color = binding.textInputEditTextVehicleColor.text.toString().uppercase()
        val model = binding.textInputEditTextVehicleModel.text.toString().uppercase()
        val passengers = binding.textInputEditTextVehiclePassengers.text.toString()
        val provider = binding.textInputEditTextVehicleProvider.text.toString().uppercase()
        // These strings may be a saved image value from the visit or a captured Uri. Null or empty
        // means no image.
        val identificationUri = currentState.guestAccessDetailsFields.identification
        val platesUri = currentState.guestAccessDetailsFields.plates


        val marbeteNormal = binding.textInputEditTextMarbete.text.toString().uppercase()
        val placasNormal = binding.textInputEditTextPlacas.text.toString().uppercase()
        // The checkbox becomes 1 when checked and 0 when not, which is the form sent to the
        // server.
        val isPedestrian = if (binding.checkboxPedestrian.isChecked) 1 else 0

        // With no visit in the view state, the else branch shows an error dialog and nothing is
        // submitted.
        visit?.let {
            // Frequent visits (types 2 and 3) with a profile photo
            if ((it.visitType == 2 || it.visitType == 3)
                && it.visitProfileImage.isNotEmpty()
            ) {
                // When both marbete and placas are filled, the visit is submitted at once with the
                // vehicle fields set to null. Otherwise verifyFrequentVisitFields builds the
                // warning text, and a confirmed dialog submits anyway.
                if(marbeteNormal.isNotEmpty() && placasNormal.isNotEmpty()){
                    generateVisit(
                        visit,
                        marbeteNormal,
                        placasNormal,
                        provider = null,
                        color = null,
                        model = null,
                        passengers = null,
                        isPedestrian
                    )
                }else{
                    val alertMessage = viewModel.verifyFrequentVisitFields(marbeteNormal, placasNormal)
                    showConfirmationDialog(alertMessage, visit, marbeteNormal, placasNormal, null, null, null, null, isPedestrian)
                }
            } else{
            // The normal path submits directly only when marbete, placas and both image strings
            // are non-empty. Any gap leads to a confirmation dialog instead.
            if (marbete.isNotEmpty() &&
                placas.isNotEmpty() &&
                identificationUri != null && identificationUri.isNotEmpty() &&
                platesUri != null && platesUri.isNotEmpty()
            ) {
                generateVisit(
                    visit,
                    marbete,
                    placas,
                    provider,
                    color,
                    model,
                    passengers,
                    isPedestrian
                )
            }else{
                // Empty strings become null Uris so that verifyFields can treat those images as
                // missing.
                val identificationUriParsed =
                    if (identificationUri.isNullOrEmpty()) null else identificationUri.toUri()
                val platesUriParsed =
                    if (platesUri.isNullOrEmpty()) null else platesUri.toUri()
                val alertMessage = viewModel.verifyFields(marbete,
                    placas,
                    color,
                    model,
                    passengers,
                    provider,
                    identificationUriParsed,
                    platesUriParsed)
                // Arguments are given in showConfirmationDialog's order (color, model, passengers,
                // provider). That method reorders them for generateVisit.
                showConfirmationDialog(alertMessage, visit, marbete, placas, color, model, passengers, provider, isPedestrian)
            }
        }
        } ?: showDialog("Error al intentar modificar visita", MessageType.Error())

    }

    // Wraps the warning in an AreYouSureDialog. proceed submits the same values through
    // generateVisit. cancel does nothing, so the buttons stay enabled and the user can edit and
    // retry.
    private fun showConfirmationDialog(
        message: String,
        visita: ConsultaVisita?,
        marbete: String?,
        placas: String?,
        color: String?,
        model: String?,
        passengers: String?,
        provider: String?,
        isPedestrian: Int
    ) {
        val callback = object : AreYouSureCallback {
            override fun proceed() {
                generateVisit(visita, marbete, placas, provider, color, model, passengers, isPedestrian)
            }

            override fun cancel() {
            }
        }
        // Dismissing the dialog clears the state message the same way the observer's callback
        // does.
        uiCommunicationListener.onResponseReceived(
            response = Response(null, message, UIComponentType.AreYouSureDialog(callback), MessageType.Info()),
            stateMessageCallback = object: StateMessageCallback{
                override fun removeMessageFromStack() {
                    viewModel.clearStateMessage()
                }
            }
        )
    }

    // Builds the optional image parts and sends a ModifyRegisters event. All buttons are disabled
    // first so repeated taps cannot submit twice while the request is pending.
    private fun generateVisit(
        visita: ConsultaVisita?,
        marbete: String?,
        placas: String?,
        provider: String?,
        color: String?,
        model: String?,
        passengers: String?,
        isPedestrian: Int
    ) {
        disableButtons()
        val imageHasBeenCaptured = viewModel.getCurrentViewStateOrNew().guestAccessDetailsFields.imageHasBeenCaptured
        val identification = if (imageHasBeenCaptured == true) {
            val identificationUri =
                viewModel.viewState.value?.guestAccessDetailsFields?.identification
            val imagePath = identificationUri?.toUri()?.path
            val file = File(imagePath)
            val requestFile = file.asRequestBody("image/**".toMediaTypeOrNull())
            MultipartBody.Part.createFormData("identificacion", file.name, requestFile)
        } else {
            null
        }
        // Same rule for the plates image, sent under the form field "placasImg".
        val imagePlatesHasBeenCaptured = viewModel.getCurrentViewStateOrNew().guestAccessDetailsFields.imagePlatesHasBeenCaptured
        val plates = if (imagePlatesHasBeenCaptured == true) {
            val platesUri = viewModel.viewState.value?.guestAccessDetailsFields?.plates
            val imgPath = platesUri?.toUri()?.path
            val file = File(imgPath)
            val requestFile = file.asRequestBody("image/**".toMediaTypeOrNull())
            MultipartBody.Part.createFormData("placasImg", file.name, requestFile)
        } else {
            null
        }

        // A null visita shows an error dialog. The buttons stay disabled because nothing
        // re-enables them on this path.
        visita?.let { visit: ConsultaVisita ->
            val passengersInt = when {
                passengers == "" -> 0
                passengers != null -> passengers.toInt()
                else -> null
            }
            // Direction comes from the last button tapped. true becomes "entrada" and false
            // becomes "salida".
            val state = if (checkin) "entrada" else "salida"
            viewModel.setStateEvent(
                GuestAccessDetailsStateEvent.ModifyRegisters(
                    visit,
                    marbete,
                    placas,
                    identification,
                    plates,
                    color,
                    model,
                    passengersInt,
                    provider,
                    state,
                    isPedestrian
                )
            )
        } ?: showDialog("Error intentando modificar visita", MessageType.Error())
    }

    private fun initRecyclerView() {
        guestAccessAdapter = GuestAccessRecyclerAdapter()
        // Sets fitsSystemWindows on the registers list before the adapter is attached.
        binding.rvGuestAccess.fitsSystemWindows = true
        binding.rvGuestAccess.adapter = guestAccessAdapter
    }

    // Checks the visit in order. First, canGenerateVisit 0 shows a no-permission dialog. Then a
    // visitType 3 visit not allowed today is refused. Then a visitType 4 visit that already
    // entered is checked. Only after these does it choose and fill a layout. The first two
    // refusals pop back on dismiss and fill no layout.
    @SuppressLint("SetTextI18n")
    private fun initValues(visitInfo: InfoVisita) {
        val visitDetails = viewModel.getCurrentViewStateOrNew().guestAccessDetailsFields.visit
        visitDetails?.let { visit ->
            Timber.d("Visita Tipo: ${visit.visitType}")
            Timber.d("visita PP: ${visit.visitProfileImage}")
            Timber.d("visita ENTRO?: ${visit.visitHasEntered}")
            when {
                visit.canGenerateVisit == 0 -> {
                    showDialog(
                        "No tiene permisos para crear visitas en este domicilio",
                        MessageType.Info(),
                        popBack = true
                    )
                }
                visit.visitType == 3 && !viewModel.todayIsValidDay(visit.visitDays) -> {
                    showDialog("No autorizado para ingresar hoy", MessageType.Info(), popBack = true)
                }
                else -> {
                    // If isValidForGenerateInput holds for the last register, a visitType 4 visit
                    // that already entered is marked invalid and the method returns before any
                    // layout is filled. With empty or null registros an error dialog is shown, but
                    // there is no return, so the layout below is still filled.
                    if (visit.visitType == 4 && visit.visitHasEntered == 1) {
                        val registros = visitInfo.visita.visitantes.registros

                        if(!registros.isNullOrEmpty()){
                            if (viewModel.isValidForGenerateInput(registros.last())) {
                                showDialog("Visita Inválida", MessageType.Info(), popBack = true)
                                return
                            }
                        }
                        else {
                            showDialog(
                                "Error verificando visita de sevicio valida",
                                MessageType.Error(),
                                popBack = true
                            )
                        }
                    }
                    // This condition matches the one in attemptToModifyRegisters. Keep the two
                    // equal so that the visible layout is the one whose fields get submitted.
                    if ((visit.visitType == 2 || visit.visitType == 3) && visit.visitProfileImage.isNotEmpty()) {
                        binding.constraintLayoutFrequentVisits.visibility = View.VISIBLE
                        displayFrequentVisitUI(visit, visitInfo)
                    } else {
                        binding.constraintLayoutNormalVisits.visibility = View.VISIBLE
                        displayNormalVisitUI(visit, visitInfo)
                    }
                }
            }
        } ?: showDialog(
            "Error intentando mostrar Detalles de Visita",
            MessageType.Error(),
            popBack = true
        )
    }

    @SuppressLint("SetTextI18n")
    private fun displayNormalVisitUI(visitDetails: ConsultaVisita, visitInfo: InfoVisita){
        binding.tvResidenteGuestAccessDetailsEntrada.text =
            visitInfo.residente.nombre
        binding.tvVisitanteGuestAccessDetailsEntrada.text = visitInfo.visita.visitantes.nombre
        // fechaVisita is multiplied by 1000 to get milliseconds, so 1,700,000,000 becomes
        // 1,700,000,000,000 for Date.
        binding.tvFechaVisitaGuestAccessDetailsEntrada.text = ToSimpleString.convert(Date(visitInfo.visita.fechaVisita * 1000))

        binding.tvDomicilioGuestAccessDetailsEntrada.text =
            visitInfo.residente.direccion

        // When getDueDate returns null, every getDueDate?.let block below is skipped, so this
        // method enables neither button.
        val getDueDate = viewModel.getDueDate(visitInfo.vigenciaQR.fechaVencimiento)
        binding.tvVigenciaGuestAccessDetailsEntrada.text = ToSimpleString.convert(getDueDate)
        val log = "GuestAccessDetailsFragment, hasDebit: ${visitDetails.hasDebit}, message: ${visitDetails.debitMessage}"
        Timber.d(log)
        // The debit message is shown only when hasDebit equals 1. Otherwise the view keeps its
        // layout visibility.
        if(visitDetails.hasDebit == 1){
            binding.textView13.visibility = View.VISIBLE
            binding.textView13.text = visitDetails.debitMessage
        }
        val currentDate = viewModel.getCurrentDate()

        printLogD(
            "GuestAccessDetailsFragment", "DATES: " +
                    "\nCurrentDate: ${currentDate}\nDueDate: ${getDueDate}"
        )

        val identificationUri = viewModel.getCurrentViewStateOrNew().guestAccessDetailsFields.identification
        val identificationHasBeenCaptured = viewModel.getCurrentViewStateOrNew().guestAccessDetailsFields.imageHasBeenCaptured
        val platesUri = viewModel.getCurrentViewStateOrNew().guestAccessDetailsFields.plates
        val platesHasBeenCaptured = viewModel.getCurrentViewStateOrNew().guestAccessDetailsFields.imagePlatesHasBeenCaptured
        Timber.d("GuestAccessDetails, Identificacion: $identificationUri")
        Timber.d("GuestAccessDetails, ImageHasBeenCaptured: $identificationHasBeenCaptured")
        // A null identification string leaves the views as they are. Otherwise a fresh capture
        // wins over a saved value, and a blank value means the capture is still pending.
        if (identificationUri != null) {
            when {

                (identificationHasBeenCaptured == true) -> {
                    showIdentificationCapturedUI()
                }

                identificationUri.isNotBlank() -> {
                    showIdentificationSavedUI()
                }

                else -> {
                    showIdentificationPendingCapture()
                }
            }
        }

        // Plates use the same order of checks: captured, then saved non-blank, then pending.
        if (platesUri != null) {
            when {

                (platesHasBeenCaptured == true) -> {
                    showPlatesCapturedUI()
                }

                platesUri.isNotBlank() -> {
                    showPlatesSavedUI()
                }

                else -> {
                    showPlatesPendingCapture()
                }
            }
        }

        val marbete = visitInfo.visita.visitantes.marbete
        // Each vehicle field is prefilled from the visit only when it holds a value: a non-empty
        // string, a passenger count above 0, or pedestrian equal to 1.
        viewModel.getCurrentViewStateOrNew().guestAccessDetailsFields.visit?.color?.let { color ->
            if (color.isNotEmpty()) {
                binding.textInputEditTextVehicleColor.setText(color)
            }
        }
        viewModel.getCurrentViewStateOrNew().guestAccessDetailsFields.visit?.model?.let { model ->
            if (model.isNotEmpty()) {
                binding.textInputEditTextVehicleModel.setText(model)
            }
        }
        viewModel.getCurrentViewStateOrNew().guestAccessDetailsFields.visit?.pedestrian?.let { isPedestrian ->
            if (isPedestrian == 1) {
                binding.checkboxPedestrian.isChecked = true
            }
        }
        viewModel.getCurrentViewStateOrNew().guestAccessDetailsFields.visit?.passengers?.let { passengers ->
            if (passengers > 0) {
                binding.textInputEditTextVehiclePassengers.setText(passengers.toString())
            }
        }
        viewModel.getCurrentViewStateOrNew().guestAccessDetailsFields.visit?.provider?.let { provider ->
            if (provider.isNotEmpty()) {
                binding.textInputEditTextVehicleProvider.setText(provider)
            }
        }

        val registros = visitInfo.visita.visitantes.registros
        val placas = viewModel.getCurrentViewStateOrNew().guestAccessDetailsFields.visit?.placasNum
        if (registros != null && registros.isNotEmpty()) {

            // Keeps only registers whose entry date is non-null and not 0 after toInt. For
            // example, entry dates [0, 1700000000] leave just the second register.
            val validRegistros = registros.filter { registro ->
                registro.fechaEntrada != null && registro.fechaEntrada?.toInt() != 0
            }.toTypedArray()

            if (validRegistros.isNotEmpty()) {
                // The registers are shown in the reverse of the order they were received.
                guestAccessAdapter.setData(validRegistros.reversedArray())
                guestAccessAdapter.notifyDataSetChanged()

                if (placas != null && placas.isNotEmpty()) {
                    binding.textInputEditTextPlacasGAD.setText(placas)
                }

                // With an expired due date, only exit is allowed. The expired dialog passes true
                // as dialogShowed, so dismissing it sets outDateDialogWasShowed and stops it from
                // showing again until that flag is reset.
                getDueDate?.let {
                    if (it.before(currentDate)) {
                        if (!viewModel.outDateDialogWasShowed) showDialog(
                            "El QR se encuentra vencido. Unicamente puede dar salida.",
                            MessageType.Info(), true
                        )
                        enableOutputButton()
                    } else {
                        // Both checks run against the last valid register. If both hold, the
                        // output check runs second, so enableOutputButton wins and checkInOut ends
                        // as "salida". If neither holds, the buttons keep their previous state.
                        if (viewModel.isValidForGenerateInput(validRegistros.last())) {
                            VariablesGlobales.checkInOut = "entrada"
                            enableInputButton()
                        }
                        if (viewModel.isValidForGenerateOutput(validRegistros.last())) {
                            VariablesGlobales.checkInOut = "salida"
                            enableOutputButton()
                            if (marbete != null && marbete.isNotEmpty()) {
                                binding.textInputEditTextMarbeteGAD.setText(marbete)
                            }
                        }
                    }
                }
            } else {

                // When registers exist but none is valid, the visit is treated as having no
                // registers: entry is enabled unless the QR is expired.
                if (placas != null && placas.isNotEmpty()) {
                    binding.textInputEditTextPlacasGAD.setText(placas)
                }
                getDueDate?.let {
                    if (it.before(currentDate)) {
                        if (!viewModel.outDateDialogWasShowed) showDialog(
                            "El QR se encuentra vencido. Unicamente puede dar salida.",
                            MessageType.Info(), true
                        )
                        enableOutputButton()
                    } else {
                        enableInputButton()
                    }
                }
            }
        } else {
            // A null or empty register list uses the same rule: exit only when expired, entry
            // otherwise.
            if (placas != null && placas.isNotEmpty()) {
                binding.textInputEditTextPlacasGAD.setText(placas)
            }

            getDueDate?.let {
                if (it.before(currentDate)) {

                    if (!viewModel.outDateDialogWasShowed) showDialog(
                        "El QR se encuentra vencido. Unicamente puede dar salida.", MessageType.Info(),
                        true
                    )

                    enableOutputButton()
                } else {
                    enableInputButton()
                }

            }

        }
    }

    @SuppressLint("SetTextI18n")
    private fun displayFrequentVisitUI(visitDetails: ConsultaVisita, visitInfo: InfoVisita){
        binding.textViewResidentAddress.text = "Dirección: ${visitInfo.residente.direccion}"
        binding.textViewResidentName.text = "Residente: ${visitInfo.residente.nombre}"
        val log = "GuestAccessDetailsFragment, hasDebit: ${visitDetails.hasDebit}, message: ${visitDetails.debitMessage}"
        Timber.d(log)
        if(visitDetails.hasDebit == 1){
            binding.textViewDebitMessageFrequent.visibility = View.VISIBLE
            binding.textViewDebitMessageFrequent.text = visitDetails.debitMessage
        }

        val visitorPPUrl = visitDetails.visitProfileImage
        // Glide loads the profile image into the photo view with a cross-fade.
        requestManager.load(visitorPPUrl).transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.imageViewVisitPhoto)
        binding.textViewVisitName.text = "Visitante: ${visitInfo.visita.visitantes.nombre}"

        val marbete = visitInfo.visita.visitantes.marbete
        val dueDate = viewModel.getDueDate(visitInfo.vigenciaQR.fechaVencimiento)
        val currentDate = viewModel.getCurrentDate()
        val registros = visitInfo.visita.visitantes.registros
        val placas = visitInfo.visita.visitantes.placas
        val validRegistros = registros?.filter { registro ->
            registro.fechaEntrada != null && registro.fechaEntrada?.toInt() != 0
        }?.toTypedArray()
        Timber.d("REGISTROS: ${validRegistros?.contentToString()}")

        if(!validRegistros.isNullOrEmpty()){

            // With valid registers but a null due date, neither placas is prefilled nor any button
            // enabled. The branch for no valid registers prefills placas before checking the date.
            if(dueDate != null){
                if(placas != null && placas.isNotEmpty()){
                    binding.textInputEditTextPlacas.setText(placas)
                }

                if(dueDate.before(currentDate)){
                    enableOutputButton()
                }else{
                    // As in the normal layout, if both checks hold, output is applied last and
                    // wins.
                    if (viewModel.isValidForGenerateInput(validRegistros.last())) {
                        enableInputButton()
                    }
                    if (viewModel.isValidForGenerateOutput(validRegistros.last())) {
                        enableOutputButton()
                        if (marbete != null && marbete.isNotEmpty()) {
                            binding.textInputEditTextMarbete.setText(marbete)
                        }
                    }
                }
            }

        }else{

            if(placas != null && placas.isNotEmpty()){
                binding.textInputEditTextPlacas.setText(placas)
            }

            if(dueDate != null){
                if (dueDate.before(currentDate)) {
                    enableOutputButton()
                } else {
                    enableInputButton()
                }

            }
        }
    }

    // Pending state: the capture icon and its label are visible and the view-image text is hidden.
    private fun showIdentificationPendingCapture() {
        binding.ivIdentificacionAccessDetails.visibility = View.VISIBLE
        binding.tvComprobanteAccessDetails.visibility = View.VISIBLE
        binding.tvIdentificacionAccessDetails.visibility = View.GONE
    }


    // Captured state: the text shows the captured message and is disabled, so it can no longer
    // open the full-screen view of the saved image.
    private fun showIdentificationCapturedUI() {
        binding.tvComprobanteAccessDetails.visibility = View.GONE
        binding.ivIdentificacionAccessDetails.visibility = View.GONE
        binding.tvIdentificacionAccessDetails.visibility = View.VISIBLE
        binding.tvIdentificacionAccessDetails.text =
            getString(R.string.imagen_capturada_correctamente)
        binding.tvIdentificacionAccessDetails.isEnabled = false
    }

    // Saved state: only the view-image text is shown, and its enabled state is left unchanged.
    private fun showIdentificationSavedUI() {
        binding.ivIdentificacionAccessDetails.visibility = View.GONE
        binding.tvComprobanteAccessDetails.visibility = View.GONE
        binding.tvIdentificacionAccessDetails.visibility = View.VISIBLE
    }

    // Plates pending state, matching the identification one.
    private fun showPlatesPendingCapture() {
        binding.ivPlatesAccessDetails.visibility = View.VISIBLE
        binding.tvComprobantePlatesAccessDetails.visibility = View.VISIBLE
        binding.tvPlatesAccessDetails.visibility = View.GONE
    }


    // Plates captured state. The text is disabled as with the identification.
    private fun showPlatesCapturedUI() {
        binding.tvComprobantePlatesAccessDetails.visibility = View.GONE
        binding.ivPlatesAccessDetails.visibility = View.GONE
        binding.tvPlatesAccessDetails.visibility = View.VISIBLE
        binding.tvPlatesAccessDetails.text = getString(R.string.imagen_capturada_correctamente)
        binding.tvPlatesAccessDetails.isEnabled = false
    }

    // Plates saved state. The enabled state is left unchanged.
    private fun showPlatesSavedUI() {
        binding.ivPlatesAccessDetails.visibility = View.GONE
        binding.tvComprobantePlatesAccessDetails.visibility = View.GONE
        binding.tvPlatesAccessDetails.visibility = View.VISIBLE
    }

    // Sets both layouts' buttons together, so the same direction holds whichever layout is
    // visible.
    private fun enableOutputButton() {
        binding.btnGenerateInputNormaltVisit.isEnabled = false
        binding.btnGenerateOutputNormaltVisit.isEnabled = true
        binding.btnGenerateInputFrequentVisit.isEnabled = false
        binding.btnGenerateOutputFrequentVisit.isEnabled = true
    }

    // Opposite of enableOutputButton: only the entry buttons are enabled.
    private fun enableInputButton() {
        binding.btnGenerateInputNormaltVisit.isEnabled = true
        binding.btnGenerateOutputNormaltVisit.isEnabled = false
        binding.btnGenerateInputFrequentVisit.isEnabled = true
        binding.btnGenerateOutputFrequentVisit.isEnabled = false
    }

    // Called by generateVisit before each submit.
    private fun disableButtons() {
        binding.btnGenerateInputNormaltVisit.isEnabled = false
        binding.btnGenerateOutputNormaltVisit.isEnabled = false
        binding.btnGenerateInputFrequentVisit.isEnabled = false
        binding.btnGenerateOutputFrequentVisit.isEnabled = false
    }

    // Shows a plain dialog. When it is dismissed, a non-null dialogShowed is copied into
    // outDateDialogWasShowed, popBack pops the navigation back stack, and then the message is
    // cleared. The expired-QR calls pass true positionally as dialogShowed.
    private fun showDialog(
        message: String,
        messageType: MessageType,
        dialogShowed: Boolean? = null,
        popBack: Boolean = false
    ) {
        uiCommunicationListener.onResponseReceived(
            response = Response(
                null,
                message,
                UIComponentType.Dialog(),
                messageType
            ),
            stateMessageCallback = object : StateMessageCallback {
                override fun removeMessageFromStack() {
                    dialogShowed?.let { viewModel.outDateDialogWasShowed = it }
                    if (popBack) {
                        findNavController().popBackStack()
                    }
                    viewModel.clearStateMessage()
                }
            }
        )
    }

    // Shows the saved message with the elapsed minutes. Dismissing it navigates home instead of
    // popping back.
    private fun showTimeDialog(elapsedTime: Long){
        uiCommunicationListener.displayVisitTimeDialog(
            title = "",
            message = "La visita se guardo correctamente\nTiempo dentro del fraccionamiento: $elapsedTime minutos",
            backgroundColor = "",
            object: StateMessageCallback{
                override fun removeMessageFromStack() {
                    val action = MainNavGraphDirections.actionGlobalNavHomeFragment()
                    findNavController().navigate(action)
                    viewModel.clearStateMessage()
                }

            }


        )
    }

    override fun onResume() {
        super.onResume()
        Timber.d("VISIT ID: ${args.visitId}")
        // Runs on every resume, including when returning from the full-screen image or the picker,
        // so the visit is fetched again each time.
        viewModel.setStateEvent(GuestAccessDetailsStateEvent.SearchVisitById(args.visitId))
    }

    override fun onDestroyView() {
        // The adapter is detached before super and the binding is dropped after it, so the binding
        // is still readable while the views are torn down.
        binding.rvGuestAccess.adapter = null
        super.onDestroyView()
        _binding = null
        // Clears the view model's visit detail fields whenever the view is destroyed.
        viewModel.clearVisitDetailsFields()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the expired-QR flag when the fragment itself is destroyed, so a new instance
        // shows the dialog again.
        viewModel.outDateDialogWasShowed = false
    }
}
