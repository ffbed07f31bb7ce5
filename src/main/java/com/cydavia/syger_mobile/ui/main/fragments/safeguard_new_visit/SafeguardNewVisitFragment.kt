/*
 * Collects a guard's entry of a new visit: the user picks a resident's address from a spinner
 * built from the view model's domicilios list, types visitor and vehicle data, and may photograph
 * an identification and the plates with ImagePicker under request codes 102 and 103. The chosen
 * resident, spinner position and photo URIs live in the view model's SafeguardNewVisitFields. The
 * whole view state is parcelled in onSaveInstanceState and restored in onCreate, and onPause
 * copies the text inputs back into the view model. Submitting turns the stored photo paths into
 * multipart parts and sends a GenerateNewVisit state event with the action "registro" or
 * "solicitaracceso", asking for confirmation first when any vehicle field or photo is missing.
 * Observers render the catalogue, the progress bar and state messages, while onResume requests the
 * address catalogue again each time the screen returns.
 */
package com.cydavia.syger_mobile.ui.main.fragments.safeguard_new_visit

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.net.toFile
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.RequestParams
import com.loopj.android.http.TextHttpResponseHandler
import com.cydavia.syger_mobile.MainNavGraphDirections
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.databinding.FragmentGuardNewVisitBinding
import com.cydavia.syger_mobile.models.CatalogoDomicilios
import com.cydavia.syger_mobile.models.Residente
import com.cydavia.syger_mobile.ui.AreYouSureCallback
import com.cydavia.syger_mobile.ui.displaySuccessDialog
import com.cydavia.syger_mobile.ui.main.fragments.safeguard_new_visit.state.SafeguardNewVisitStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.safeguard_new_visit.state.SafeguardNewVisitViewState
import com.cydavia.syger_mobile.ui.navigateHomeFragment
import com.cydavia.syger_mobile.util.Conexion
import com.cydavia.syger_mobile.util.Mensajes
import com.cydavia.syger_mobile.util.MessageType
import com.cydavia.syger_mobile.util.Response
import com.cydavia.syger_mobile.util.ServerSetting
import com.cydavia.syger_mobile.util.StateMessageCallback
import com.cydavia.syger_mobile.util.UIComponentType
import com.cydavia.syger_mobile.util.printLogD
import cz.msebera.android.httpclient.Header
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.io.File
import java.util.Locale
import java.util.TreeMap

/**
 * Hilt's Gradle plugin generates Hilt_SafeguardNewVisitFragment with the annotation argument as
 * its superclass, so viewModel and uiCommunicationListener, which are not declared here, are
 * inherited through that chain.
 */
@AndroidEntryPoint(BaseSafeguardNewVisitFragment::class)
class SafeguardNewVisitFragment
    : Hilt_SafeguardNewVisitFragment(){

    // Dismissed by every getSaldo callback path, and each of those paths asserts it is non-null,
    // so it has to be assigned before getSaldo is called.
    var progreso: ProgressDialog? = null
    private var conexion: Conexion? = Conexion()
    // Shows the alert dialogs that getSaldo raises on a request failure or on a non-success reply.
    var mensajes: Mensajes = Mensajes()

    /**
     * Restaura el ViewState guardado en el Bundle antes de la destrucción del Activity.
     * */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        printLogD(
            "SafeguardNewVisitFragmentProcessDeath",
            "onCreate..."
        )

        // The bundle is non-null only when the fragment is recreated, and the key must match the
        // one written in onSaveInstanceState; an absent key or a null stored value yields null and
        // nothing is restored.
        if (savedInstanceState != null) {
            val viewState = savedInstanceState.get(
                "com.cydavia.syger_mobile.ui.main.fragments.safeguard_new_visit.state.SafeguardNewVisitViewState"
            ) as SafeguardNewVisitViewState?
            if (viewState != null) {
                printLogD(
                    "SafeguardNewVisitFragmentProcessDeath",
                    "Restoring SafeguardNewVisitViewState: $viewState"
                )
                // Restoring happens before onViewCreated subscribes observers, so the first
                // emission already carries the restored domicilios and spinnerPosition that
                // populateSpinner reselects.
                viewModel.setViewState(viewState)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        printLogD(
            "SafeguardNewVisitFragmentProcessDeath",
            "onSaveInstanceState..."
        )

        // The value is read back in onCreate under the identical key string, and the cast assumes
        // the view state type is Parcelable; when no state exists yet a null is stored, which
        // onCreate skips.
        outState.putParcelable(
            "com.cydavia.syger_mobile.ui.main.fragments.safeguard_new_visit.state.SafeguardNewVisitViewState",
            viewModel.viewState.value
                    as Parcelable?
        )
        super.onSaveInstanceState(outState)
    }

    //-------------------------------------------------------------------------------//

    private var _binding: FragmentGuardNewVisitBinding? = null

    // Valid only between onCreateView and onDestroyView; reading it after onDestroyView sets
    // _binding to null throws a NullPointerException from the !! operator.
    private val binding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentGuardNewVisitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The resident name is never typed; it is filled from the spinner selection in the
        // listener below.
        binding.textInputEditTextResidente.isEnabled = false

        binding.spinnerDomicilioResidentes.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Index 0 is the "Domicilio Residente" placeholder that populateSpinner inserts,
                // so a real entry sits at position-1 in domicilios; for example, position 3 reads
                // domicilios[2].
                if (position > 0){

                    val domicilios = viewModel.getCurrentViewStateOrNew().domicilios

                    if(domicilios != null && domicilios.isNotEmpty()) {
                        // Only entries with canGenerateVisit equal to 1 set a resident; any other
                        // value leaves the previous resident in place and shows the permission
                        // message instead.
                        if (domicilios[position-1].canGenerateVisit == 1) {
                            val idResidente = domicilios[position-1].idUsuario
                            val nombreResidente = domicilios[position-1].nombre
                            val calle = domicilios[position-1].calle
                            val numero = domicilios[position-1].numero

                            // Storing the spinner position lets populateSpinner reselect the same
                            // row after the catalogue reloads on resume or the state is restored,
                            // and the resident is what the submit buttons and generateVisit
                            // require.
                            viewModel.setSafeguardNewVisitFields(
                                spinnerPosition = position,
                                resident = Residente(
                                    id = idResidente.toInt(),
                                    nombre = nombreResidente,
                                    direccion = "$calle $numero"
                                )
                            )

                            binding.textInputEditTextResidente.setText(nombreResidente)

                            // The debit text is always replaced with the uppercased message, but
                            // it is made visible only when hasDebit is 1, so a row without debit
                            // hides any text left from an earlier selection.
                            binding.textViewDebitMessage.text =
                                domicilios[position-1].debitMessage.uppercase(Locale.ROOT)

                            binding.textViewDebitMessage.visibility =
                                if(domicilios[position-1].hasDebit == 1) VISIBLE else GONE

                        } else {
                            // The flag limits the message to one showing until onDestroy resets
                            // it; dismissing that dialog goes through displayMessage's callback,
                            // which also deletes the stored photos and navigates to home.
                            if (!viewModel.dialogWasShowed) {
                                viewModel.dialogWasShowed = true
                                displayMessage(
                                    message = "No tiene permisos para crear visitas en este domicilio",
                                    messageType = MessageType.Info()
                                )
                            }
                        }
                    }
                }else{
                    // Choosing the placeholder empties the resident field and the debit banner and
                    // drops the stored position and resident, so submitting is refused until a
                    // real address is picked again.
                    binding.textViewDebitMessage.text = ""
                    binding.textViewDebitMessage.visibility = GONE
                    binding.textInputEditTextResidente.setText("")

                    viewModel.clearSpinnerPosition()

                    viewModel.clearResidente()
                }
            }
        }

        binding.spinnerDomicilioResidentes.setDialogTitle("Seleccionar domicilio de residente")

        binding.spinnerDomicilioResidentes.setDismissText("Cerrar")

        // Subscribing after the listener is attached matters because populateSpinner's
        // setSelection fires onItemSelected, which is what refills the resident field after a
        // reload.
        subscribeObservers()

        binding.apply {
            constraintLayoutAddIdentificationSafeguard.avoidDoubleClick{
                try {
                    // The permission check and the ImagePicker start run in a coroutine on the
                    // main dispatcher, so the UI calls inside it stay on the UI thread.
                    CoroutineScope(Dispatchers.Main).launch {
                        // From API level 33 the broad storage permissions are replaced by the
                        // granular media permissions, so each branch asks for the set that applies
                        // to the running version.
                        if (Build.VERSION.SDK_INT < 33) {
                            val arrayPermissions = arrayOf(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )

                            val isPermissionsGranted = uiCommunicationListener.isPermissionsGranted(
                                arrayPermissions,
                                2000,
                                binding.containerSafeguardNewVisit,
                                "ES NECESARIO ACEPTAR LOS PERMISOS SOLICITADOS PREVIAMENTE PARA ACCEDER A CAMARA Y A LA GALERÍA",
                                "DIRIJASE A AJUSTES PARA ACEPTAR LOS PERMISOS DE ALMACENAMIENTO DE FORMA MANUAL",
                                "Acceso al almacenamiento requerido"
                            )

                            // The camera opens only when the check reports every requested
                            // permission granted; otherwise the click ends here without further
                            // action.
                            if(isPermissionsGranted){
                                Timber.d("SafeguardNewVisitFragment-binding constraintLayoutAddIdentificationSafeguard setOnClickListener-ImagePicker-Identificacion")
                                // Photos are saved in the app's external Pictures directory, or in
                                // a "Syger" folder under internal files when getExternalFilesDir
                                // returns null; request code 102 routes the result to the
                                // identification preview in onActivityResult.
                                ImagePicker
                                    .with(this@SafeguardNewVisitFragment)
                                    .cameraOnly()
                                    .saveDir(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(requireContext().filesDir,"Syger"))
                                    .start(102)
                            }

                        }else{

                            val arrayPermissions = arrayOf(
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_AUDIO,
                                Manifest.permission.READ_MEDIA_VIDEO
                            )

                            val isPermissionsGranted = uiCommunicationListener.isPermissionsGranted(
                                arrayPermissions,
                                2000,
                                binding.containerSafeguardNewVisit,
                                "ES NECESARIO ACEPTAR LOS PERMISOS SOLICITADOS PREVIAMENTE PARA ACCEDER A CAMARA Y A LA GALERÍA",
                                "DIRIJASE A AJUSTES PARA ACEPTAR LOS PERMISOS DE ALMACENAMIENTO DE FORMA MANUAL",
                                "Acceso al almacenamiento requerido"
                            )

                            if(isPermissionsGranted){
                                Timber.d("SafeguardNewVisitFragment-binding constraintLayoutAddIdentificationSafeguard  setOnClickListener-ImagePicker-Identificacion")
                                ImagePicker
                                    .with(this@SafeguardNewVisitFragment)
                                    .cameraOnly()
                                    .saveDir(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(requireContext().filesDir,"Syger"))
                                    .start(102)
                            }
                        }
                    }
                }catch (e: Throwable){
                    Timber.d(e,"SafeguardNewVisitFragment")
                }
            }

            // Same permission and camera flow as the identification button, except that request
            // code 103 makes onActivityResult treat the photo as the plates image.
            constraintLayoutAddPlatesSafeguard.avoidDoubleClick{
                try {
                    CoroutineScope(Dispatchers.Main).launch {
                        if (Build.VERSION.SDK_INT < 33) {

                            val arrayPermissions = arrayOf(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )

                            val isPermissionsGranted = uiCommunicationListener.isPermissionsGranted(
                                arrayPermissions,
                                2000,
                                binding.containerSafeguardNewVisit,
                                "ES NECESARIO ACEPTAR LOS PERMISOS SOLICITADOS PREVIAMENTE PARA ACCEDER A CAMARA Y A LA GALERÍA",
                                "DIRIJASE A AJUSTES PARA ACEPTAR LOS PERMISOS DE ALMACENAMIENTO DE FORMA MANUAL",
                                "Acceso al almacenamiento requerido"
                            )

                            if(isPermissionsGranted){
                                Timber.d("SafeguardNewVisitFragment-binding constraintLayoutAddPlatesSafeguard setOnClickListener-ImagePicker-Placas")
                                ImagePicker
                                    .with(this@SafeguardNewVisitFragment)
                                    .cameraOnly()
                                    .saveDir(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(requireContext().filesDir,"Syger"))
                                    .start(103)
                            }

                        }else{

                            val arrayPermissions = arrayOf(
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_AUDIO,
                                Manifest.permission.READ_MEDIA_VIDEO
                            )

                            val isPermissionsGranted = uiCommunicationListener.isPermissionsGranted(
                                arrayPermissions,
                                2000,
                                binding.containerSafeguardNewVisit,
                                "ES NECESARIO ACEPTAR LOS PERMISOS SOLICITADOS PREVIAMENTE PARA ACCEDER A CAMARA Y A LA GALERÍA",
                                "DIRIJASE A AJUSTES PARA ACEPTAR LOS PERMISOS DE ALMACENAMIENTO DE FORMA MANUAL",
                                "Acceso al almacenamiento requerido"
                            )

                            if(isPermissionsGranted){
                                Timber.d("SafeguardNewVisitFragment-binding constraintLayoutAddPlatesSafeguard setOnClickListener-ImagePicker-Placas")
                                ImagePicker
                                    .with(this@SafeguardNewVisitFragment)
                                    .cameraOnly()
                                    .saveDir(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(requireContext().filesDir,"Syger"))
                                    .start(103)
                            }

                        }
                    }
                }catch (e: Throwable){
                    Timber.d(e,"SafeguardNewVisitFragment")
                }
            }

            // A visit is registered only when a resident has been chosen from the spinner and the
            // visitor name is not blank; otherwise a toast asks for the required fields.
            btnGenerarVisitaSafeguard.setOnClickListener {
                val residente = viewModel.getCurrentViewStateOrNew().safeguardNewVisitFields.residente
                val visitante = textInputEditTextVisitante.text.toString()
                if (residente != null && visitante.isNotBlank()) {
                    attemptToGenerateVisit(accion = "registro")
                } else {
                    // When the toast leaves the message stack, the callback clears the view
                    // model's state message so it is not shown again.
                    uiCommunicationListener.onResponseReceived(
                        response = Response(
                            message = "Complete los campos obligatorios",
                            uiComponentType = UIComponentType.Toast,
                            messageType = MessageType.Info()
                        ),
                        stateMessageCallback = object : StateMessageCallback {
                            override fun removeMessageFromStack() {
                                viewModel.clearStateMessage()
                            }
                        }
                    )
                }
            }

            // Uses the same validation as the register button but sends the action
            // "solicitaracceso" in the GenerateNewVisit event instead of "registro".
            btnGenerarNotification.setOnClickListener {
                val residente = viewModel.getCurrentViewStateOrNew().safeguardNewVisitFields.residente
                val visitante = textInputEditTextVisitante.text.toString()
                if (residente != null && visitante.isNotBlank()) {
                    attemptToGenerateVisit(accion = "solicitaracceso")
                } else {
                    uiCommunicationListener.onResponseReceived(
                        response = Response(
                            message = "Complete los campos obligatorios",
                            uiComponentType = UIComponentType.Toast,
                            messageType = MessageType.Info()
                        ),
                        stateMessageCallback = object : StateMessageCallback {
                            override fun removeMessageFromStack() {
                                viewModel.clearStateMessage()
                            }
                        }
                    )
                }
            }
        }
    }

    // ImagePicker returns its photo through this legacy result callback, and the result code
    // decides whether a URI is stored or only an error is logged.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (resultCode) {
            Activity.RESULT_OK -> {

                var fileUri: Uri? = null

                data?.data!!

                // The request code set when the camera was started selects which preview and which
                // view model field receive the returned URI.
                when(requestCode) {
                    102 -> {

                        fileUri = data?.data

                        // Hides the placeholder text so the loaded photo takes its place.
                        binding.tvComprobante.visibility = GONE

                        Glide.with(requireContext())
                            .load(fileUri)
                            .into(binding.ivIdentificacion)

                        Timber.d("IMAGE URI: " + fileUri)

                        // Keeping the URI in the view model lets generateVisit build the upload
                        // part from it later and lets displayMessage delete the file, and it
                        // survives recreation through the parcelled state.
                        viewModel.setSafeguardNewVisitFields(
                            identification = fileUri
                        )

                    }

                    103 -> {

                        fileUri = data?.data

                        binding.tvComprobantePlates.visibility = GONE

                        Glide.with(requireContext())
                            .load(fileUri)
                            .into(binding.ivPlates)

                        Timber.d("IMAGE URI: " + fileUri)

                        // Stores the plates URI in its own field, which generateVisit turns into
                        // the "placasImg" part.
                        viewModel.setSafeguardNewVisitFields(
                            plates = fileUri
                        )
                    }
                }

            }

            // Picker errors and cancellations are only logged; the previews and stored URIs stay
            // unchanged.
            ImagePicker.RESULT_ERROR -> {
                Timber.d(ImagePicker.getError(data))
            }

            else -> {
                Timber.d(ImagePicker.getError(data))

            }
        }
    }

    /**
     * Content Visit
     * **********************************************************************************************/

    private fun attemptToGenerateVisit(accion: String){

        // Vehicle fields are uppercased with Locale.ROOT so the result does not depend on the
        // device language; the visitor name and passenger count are sent as typed.
        val visitante       = binding.textInputEditTextVisitante.text.toString()
        val marbete         = binding.textInputEditTextMarbeteSafeguard.text.toString().uppercase(Locale.ROOT)
        val placas          = binding.textInputEditTextPlacasSafeguard.text.toString().uppercase(Locale.ROOT)
        val color           = binding.textInputEditTextVehicleColor.text.toString().uppercase(Locale.ROOT)
        val modelo          = binding.textInputEditTextVehicleModel.text.toString().uppercase(Locale.ROOT)
        val passengers      = binding.textInputEditTextVehiclePassengers.text.toString()
        val vehicleProvider = binding.textInputEditTextVehicleProvider.text.toString().uppercase(Locale.ROOT)
        val identification = viewModel.getCurrentViewStateOrNew().safeguardNewVisitFields.identificacion
        val plates = viewModel.getCurrentViewStateOrNew().safeguardNewVisitFields.plates

        // The pedestrian checkbox is encoded as 1 when checked and 0 when not.
        val pedestrian = if(binding.checkboxPedestrian.isChecked){
            1
        }else{
            0
        }

        // Any empty vehicle field or missing photo routes through a confirmation dialog whose text
        // comes from verifyFields; for example, a pedestrian with no vehicle data and no photos
        // sees the dialog, and confirming sends empty strings, 0 passengers and no image parts.
        if(marbete.isEmpty() || placas.isEmpty() || color.isEmpty() || modelo.isEmpty() || passengers.isEmpty() || vehicleProvider.isEmpty() || identification == null || plates == null) {
            val errorMessage = viewModel.verifyFields(marbete, placas, color, modelo, passengers, vehicleProvider, identification, plates)
            showConfirmationDialog(errorMessage, visitante, marbete, placas, color, modelo, passengers, vehicleProvider, pedestrian, accion)
        }else{
            generateVisit(visitante, marbete, placas, color, modelo, passengers, vehicleProvider, pedestrian, accion)
        }

    }

    // Captures every value read by attemptToGenerateVisit in the callback, so confirming sends
    // exactly what was entered at submit time even if the inputs change while the dialog is open.
    private fun showConfirmationDialog(
        message: String,
        visitante: String,
        marbete: String,
        placas: String,
        color: String,
        modelo: String,
        passengers: String,
        vehicleProvider: String,
        pedestrian: Int,
        accion: String
    ) {
        val callback = object: AreYouSureCallback {
            override fun proceed() {
                generateVisit(visitante, marbete, placas, color, modelo, passengers, vehicleProvider, pedestrian, accion)
            }
            // Cancelling only closes the dialog; nothing is sent and the form keeps its contents.
            override fun cancel() {
                return
            }
        }
        // The dialog goes through the shared response channel, and removing it from the stack
        // clears the view model's state message.
        uiCommunicationListener.onResponseReceived(
            response = Response(
                message = message,
                uiComponentType = UIComponentType.AreYouSureDialog(callback),
                messageType = MessageType.Info()
            ),
            stateMessageCallback = object: StateMessageCallback {
                override fun removeMessageFromStack() {
                    viewModel.clearStateMessage()
                }
            }
        )
    }

    // Builds optional image parts and sends the visit as one state event; passengers "" becomes 0
    // and "12" becomes 12, while any other non-numeric text makes toInt throw
    // NumberFormatException.
    private fun generateVisit(visitante: String, marbete: String, placas: String, color: String, modelo: String, passengers: String, vehicleProvider: String, pedestrian: Int, accion: String){

        // Uri.path is used directly as a filesystem path, so this expects file-scheme URIs like
        // those written to the save directory above; with no stored URI the part is null.
        val identificacion = viewModel.viewState.value?.safeguardNewVisitFields?.identificacion?.path?.let { path ->
            val imageFile = File(path)
            val requestFile = imageFile.asRequestBody("image/**".toMediaTypeOrNull())
            // "identificacion" and "placasImg" are the multipart field names under which the
            // server receives the two photos.
            MultipartBody.Part.createFormData("identificacion", imageFile.name, requestFile)
        }

        val placasImg = viewModel.viewState.value?.safeguardNewVisitFields?.plates?.path?.let { path ->
            val imageFile = File(path)
            val requestFile = imageFile.asRequestBody("image/**".toMediaTypeOrNull())
            MultipartBody.Part.createFormData("placasImg", imageFile.name, requestFile)
        }

        val residente = viewModel.getCurrentViewStateOrNew().safeguardNewVisitFields.residente

        // The event is sent only while a resident is still stored, so with no resident this
        // returns without a request.
        if (residente != null) {
            viewModel.setStateEvent(SafeguardNewVisitStateEvent.GenerateNewVisit(residente, visitante, marbete, placas, color, modelo, if(passengers == "") 0 else passengers.toInt(), vehicleProvider, identificacion, placasImg, pedestrian, accion))
        }
    }

    /**
     * Content Subscriptions
     * **********************************************************************************************/

    private fun subscribeObservers() {

        // Every view-state emission that carries domicilios rebuilds the spinner adapter,
        // including after each catalogue reload started in onResume.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            if (viewState != null) {
                viewState.domicilios?.let {
                    populateSpinner(it)
                }
            }
        }

        // Forwards the view model's loading flag to the host's progress indicator.
        viewModel.shouldDisplayProgressBar.observe(viewLifecycleOwner) { isDisplayed ->
            uiCommunicationListener.displayProgressBar(isDisplayed)
        }

        viewModel.stateMessage.observe(viewLifecycleOwner) { stateMessage ->

            if (stateMessage != null) {

                // A 401 response type sends the user to the home screen through
                // navigateHomeFragment.
                stateMessage.response.responseType?.let {
                    if (it == 401) {
                        navigateHomeFragment(R.id.nav_register_new_visit)
                    }
                }

                stateMessage.response.message?.let {
                    // The success case is recognized by an exact message string, so any change in
                    // the server text skips it; its dialog, through displayMessage, deletes the
                    // photos and navigates home when dismissed.
                    if (it == "La visita se creó correctamente") {
                        displayMessage(
                            message = "La visita se creó correctamente",
                            messageType = MessageType.Success()
                        )
                        viewModel.clearStateMessage()
                    }
                }

                stateMessage.response.message?.let {
                    // This exact timeout message is shown as a success dialog saying the visit
                    // data was saved but the image could not be.
                    if (it == "Tiempo de espera finalizado. Verifique su conexión a internet.") {
                        displaySuccessDialog(requireActivity(),"Datos de la visita guardados. Imposible guardar imagen", requireActivity())
                        viewModel.clearStateMessage()
                    }
                }

                // Every message, including those handled above, is also passed to the host
                // listener, which removes it from the stack by clearing the view model's state
                // message.
                uiCommunicationListener.onResponseReceived(
                    response = stateMessage.response,
                    stateMessageCallback = object : StateMessageCallback {
                        override fun removeMessageFromStack() {
                            viewModel.clearStateMessage()
                        }
                    }
                )
            }
        }
    }

//----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    /**
     * Content MessageType
     * **********************************************************************************************/

    private fun displayMessage(message: String, messageType: MessageType){
        // Shows a dialog whose dismissal clears the state message, deletes both stored photo files
        // and navigates to the home screen, so it serves both the success path and the
        // no-permission message.
        uiCommunicationListener.onResponseReceived(
            response = Response(
                message = message,
                uiComponentType = UIComponentType.Dialog(),
                messageType = messageType
            ),
            stateMessageCallback = object: StateMessageCallback {
                override fun removeMessageFromStack() {
                    viewModel.clearStateMessage()
                    val directions = MainNavGraphDirections.actionGlobalNavHomeFragment()
                    // Popping nav_register_new_visit inclusively with single-top launch removes
                    // this form from the back stack, so going back from home does not return to
                    // it.
                    val navOptions = NavOptions.Builder()
                        .setPopUpTo(R.id.nav_register_new_visit, true)
                        .setLaunchSingleTop(true)
                        .build()

                    viewModel.getCurrentViewStateOrNew().safeguardNewVisitFields.identificacion?.let {
                        Timber.d("IMAGE URI DELETE: " + it)
                        try{
                            // androidx toFile throws IllegalArgumentException for URIs whose
                            // scheme is not file, so the deletion is wrapped and a failure is only
                            // logged.
                            it.toFile().delete()
                        } catch(e: Exception){
                            Timber.d("IMAGE URI EXCEPTION: " + e.localizedMessage)
                            e.printStackTrace()
                        }
                    }

                    viewModel.getCurrentViewStateOrNew().safeguardNewVisitFields.plates?.let {
                        Timber.d("IMAGE URI DELETE: " + it)
                        try{
                            it.toFile().delete()
                        } catch(e: Exception){
                            Timber.d("IMAGE URI EXCEPTION: " + e.localizedMessage)
                            e.printStackTrace()
                        }
                    }

                    // Navigation runs after both deletions, whether or not each deletion
                    // succeeded.
                    findNavController().navigate(directions, navOptions)
                }
            }
        )
    }

    /**
     * Content Spinner
     * **********************************************************************************************/

    private fun populateSpinner(catalogoDomicilios: ArrayList<CatalogoDomicilios>){

        // The counter gives the placeholder key 0 and each address the next key; with two
        // addresses the map holds 0 placeholder, 1 "calle numero|nombre" of the first and 2 of the
        // second.
        var position = 0

        val sortedHMap = TreeMap<Int, String>().apply {
            put(position, "Domicilio Residente")
            catalogoDomicilios.forEach { item ->
                put(++position, item.calle + " " + item.numero + "|" + item.nombre)
            }
        }

        // TreeMap values come out in key order, so each spinner index equals its key and lines up
        // with the position-1 lookup in the selection listener.
        val adapter = ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_item, sortedHMap.values.toMutableList())

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerDomicilioResidentes.adapter = adapter

        // Reselecting the stored position fires onItemSelected, which fills the resident name and
        // the debit banner again after a rebuild.
        val spinnerPosition = viewModel.getCurrentViewStateOrNew().safeguardNewVisitFields.spinnerPosition

        if(spinnerPosition != null) {
            binding.spinnerDomicilioResidentes.setSelection(spinnerPosition)
        }

    }

//----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    /**
     * Lifecycle
     * **********************************************************************************************/

    override fun onResume() {
        super.onResume()
        printLogD(
            "SafeguardNewVisitFragmentProcessDeath",
            "onResume..."
        )
        // The catalogue is requested on every resume; the result arrives through the viewState
        // observer, which repopulates the spinner.
        viewModel.setStateEvent(SafeguardNewVisitStateEvent.GetCatalogoDomicilio)
    }

    override fun onPause() {
        super.onPause()
        Timber.d("SafeguardNewVisitFragmentProcessDeath onPause...")

        // Saves the current text of each input into the view model on every pause, so the entries
        // can be brought back after the fragment is recreated.
        viewModel.setSafeguardNewVisitFields(
            null,
            null,
            binding.textInputEditTextVisitante.text.toString(),
            binding.textInputEditTextMarbeteSafeguard.text.toString(),
            binding.textInputEditTextPlacasSafeguard.text.toString(),
            binding.textInputEditTextVehicleColor.text.toString(),
            binding.textInputEditTextVehicleModel.text.toString(),
            binding.textInputEditTextVehiclePassengers.text.toString(),
            binding.textInputEditTextVehicleProvider.text.toString(),
            null,
            null
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Timber.d("SafeguardNewVisitFragmentProcessDeath onDestroyView...")

        // Dropping the binding releases the view hierarchy once the view is gone, which is why
        // binding must not be read after this point.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("SafeguardNewVisitFragmentProcessDeath onDestroy...")

        // When the fragment itself is destroyed, the selection, resident, photo URIs and dialog
        // flag are reset, so the next opening of the form starts without them.
        viewModel.clearSpinnerPosition()
        viewModel.dialogWasShowed = false

        viewModel.clearResidente()
        viewModel.clearIdentificacion()
        viewModel.clearPlates()

    }

//----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    @Suppress("DEPRECATION")
    fun getSaldo(params: RequestParams?) {
        // Posts params to the address built by ServerSetting.url; every callback dismisses
        // progreso, and both failure and a non-success reply show an alert that needs the fragment
        // attached because of context!!.
        AsyncHttpClient().post(
            ServerSetting.url("https://app.example/gr/app/saldo.php"),
            params,
            object : TextHttpResponseHandler() {
                override fun onFailure(
                    statusCode: Int,
                    headers: Array<Header>?,
                    responseString: String?,
                    throwable: Throwable?
                ) {
                    progreso!!.dismiss()
                    mensajes.mensajeAceptar2(
                        "Mensaje",
                        "Ocurrio un error ..." + throwable?.message,
                        context!!
                    )
                }

                override fun onSuccess(
                    statusCode: Int,
                    headers: Array<Header>,
                    responseString: String
                ) {
                    progreso!!.dismiss()
                    try {
                        val jsonObject = JSONObject(responseString)
                        // The status is compared as the string "200"; a reply that is not JSON, or
                        // that lacks the "response" field, raises JSONException, which the catch
                        // below handles by dismissing the dialog and printing the stack trace.
                        if (jsonObject.getString("response") != "200") {
                            mensajes.mensajeAceptar2(
                                jsonObject.getString("mensaje"),
                                "Ocurrio un error al cargar la información...",
                                context!!
                            )
                        }
                    } catch (e: JSONException) {
                        progreso!!.dismiss()
                        e.printStackTrace()
                    } catch (e: Exception) {
                        progreso!!.dismiss()
                        e.printStackTrace()
                    }
                }
            })
    }

}
