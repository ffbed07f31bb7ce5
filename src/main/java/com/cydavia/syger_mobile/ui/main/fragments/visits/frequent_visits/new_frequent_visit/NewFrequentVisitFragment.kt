/*
 * Shows a form for creating or editing a visit of type FREQUENT or HOUSE_WORKER: name, vehicle
 * fields, an optional photo and per-weekday access chips. Picking a photo and submitting both wait
 * for a permission check through uiCommunicationListener. Submitting turns the form into a create
 * or edit state event for viewModel, and the viewState observer writes viewModel's fields back
 * into the form. onPause saves the typed values into viewModel so the observer can restore them.
 * onResume seeds edit data from the navigation args only once per view, guarded by
 * editDataHasBeenFetched, which onDestroyView resets. A QR code in the view state opens a dialog
 * that cannot be cancelled; from it the user can share the QR image, copy its link or go home.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.new_frequent_visit

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.hardware.camera2.CameraAccessException
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.material.chip.Chip
import com.cydavia.syger_mobile.MainNavGraphDirections
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.databinding.FragmentFrequentNewVisitBinding
import com.cydavia.syger_mobile.databinding.LayoutShareQrDialogBinding
import com.cydavia.syger_mobile.models.VisitType
import com.cydavia.syger_mobile.ui.AreYouSureCallback
import com.cydavia.syger_mobile.ui.main.MainActivity
import com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.new_frequent_visit.state.NewFrequentVisitStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.new_frequent_visit.state.NewFrequentVisitViewState
import com.cydavia.syger_mobile.util.MessageType
import com.cydavia.syger_mobile.util.Response
import com.cydavia.syger_mobile.util.StateMessageCallback
import com.cydavia.syger_mobile.util.UIComponentType
import com.cydavia.syger_mobile.util.VariablesGlobales
import com.cydavia.syger_mobile.util.hideKeyboard
import com.cydavia.syger_mobile.util.printLogD

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.Dispatchers.Unconfined
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import timber.log.Timber

/**
 * Hilt generates Hilt_NewFrequentVisitFragment on top of BaseNewFrequentVisitFragment; viewModel
 * and uiCommunicationListener, used throughout but not declared here, are inherited through that
 * generated superclass.
 */
@AndroidEntryPoint(BaseNewFrequentVisitFragment::class)
class NewFrequentVisitFragment : Hilt_NewFrequentVisitFragment() {

    /**
     * Holds the QR dialog's view binding; it is set only in showQRDialog and nulled in
     * onDestroyView.
     */
    private var _bindingQRDialog: LayoutShareQrDialogBinding? = null
    /**
     * Throws if read before showQRDialog inflates the dialog or after onDestroyView clears it.
     */
    private val bindingQRDialog get() = _bindingQRDialog!!
    /**
     * Kept so onDestroyView can dismiss a dialog that is still showing.
     */
    private var qrDialog: MaterialDialog? = null

    private var _binding: FragmentFrequentNewVisitBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, which nulls the backing field.
     */
    private val binding get() = _binding!!
    /**
     * A null or blank visitId means create mode; otherwise the other args prefill the form for
     * editing.
     */
    private val args: NewFrequentVisitFragmentArgs by navArgs()

    /**
     * Stays null if no activity is attached when setupGlide runs; every Glide load below uses safe
     * calls, so those loads then do nothing.
     */
    private var requestManager: RequestManager? = null
    /**
     * Set only by a successful picker result with request code 100; createNewVisit attaches a
     * photo part only when this is non-null.
     */
    private var imageCaptured: Uri? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentFrequentNewVisitBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Needed so the toolbar home/up item reaches onOptionsItemSelected.
        setHasOptionsMenu(true)
        setupOnBackPressDispatcher()
        // Must run before subscribeObservers, because the first viewState emission loads the photo
        // through requestManager.
        setupGlide()

        binding.constraintLayoutEditPhoto.setOnClickListener {
            // The permission check runs in a coroutine on the main dispatcher. The picker starts
            // only when the check returns true.
            CoroutineScope(Main).launch {
                try {
                    // Verificar permisos antes de abrir la galería
                        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
                        {
                            // On API 33 and above the granular READ_MEDIA_* permissions replace
                            // the storage permissions, and CAMERA is checked in both branches.
                            if (uiCommunicationListener.isPermissionsGranted(arrayOf(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_MEDIA_IMAGES,
                                    Manifest.permission.READ_MEDIA_AUDIO,
                                    Manifest.permission.READ_MEDIA_VIDEO
                                ),
                                    2000,
                                    binding.imageViewProfilePhoto,
                                    "ES NECESARIO ACEPTAR LOS PERMISOS SOLICITADOS PREVIAMENTE PARA ACCEDER A CAMARA Y A LA GALERÍA",
                                    "DIRIJASE A AJUSTES PARA ACEPTAR LOS PERMISOS DE ALMACENAMIENTO DE FORMA MANUAL",
                                    "Acceso al almacenamiento requerido")){
                                Timber.d("NewFrequentlyVisitFragment-binding constraintLayoutEditPhoto setOnClickListener-ImagePicker")
                                // Request code 100 is the one onActivityResult matches. The 1:1
                                // crop makes the image square before it comes back.
                                ImagePicker.with(this@NewFrequentVisitFragment)
                                    .compress(2048)			//Final image size will be less than 2 MB(Optional)
                                    .maxResultSize(1080, 1920)	//Final image resolution will be less than 1080 x 1920(Optional)
                                    .crop(1f, 1f)
                                    .start(100)
                            }
                        }else{
                            //Usa estos permisos si tu API es anterior a la 33
                            if(uiCommunicationListener.isPermissionsGranted(arrayOf(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                    ),
                                    2000,
                                    binding.imageViewProfilePhoto,
                                    "ES NECESARIO ACEPTAR LOS PERMISOS SOLICITADOS PREVIAMENTE PARA ACCEDER A LA GALERÍA",
                                    "DIRIJASE A AJUSTES PARA ACEPTAR LOS PERMISOS DE ALMACENAMIENTO DE FORMA MANUAL",
                                    "Acceso al almacenamiento requerido")){
                                Timber.d("NewFrequentlyVisitFragment-binding.constraintLayoutEditPhoto.setOnClickListener-ImagePicker")
                                ImagePicker.with(this@NewFrequentVisitFragment)
                                    .compress(2048)			//Final image size will be less than 2 MB(Optional)
                                    .maxResultSize(1080, 1920)	//Final image resolution will be less than 1080 x 1920(Optional)
                                    .crop(1f, 1f)
                                    .start(100)
                            }
                        }
                } catch (ex: CameraAccessException ) {
                    Timber.e(ex,"NewFrequentlyVisitFragment-binding.constraintLayoutEditPhoto.setOnClickListener-ImagePicker")
                    Toast.makeText(requireContext(),ex.toString(),Toast.LENGTH_LONG).show()
                } catch (ex: Throwable) {
                    Timber.e(ex,"NewFrequentlyVisitFragment-binding.constraintLayoutEditPhoto.setOnClickListener-ImagePicker")
                }
            }
        }

        // Submitting checks only media or storage permissions, not CAMERA, and calls
        // createNewVisit only when the check returns true.
        binding.btnNewVisit.avoidDoubleClick {
            // Verificar permisos antes de enviar el Request
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
            {
                CoroutineScope(Main).launch {
                    if (uiCommunicationListener.isPermissionsGranted(arrayOf(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.READ_MEDIA_VIDEO
                        ),
                            4000,
                            binding.btnNewVisit,
                            "ES NECESARIO ACEPTAR LOS PERMISOS SOLICITADOS PREVIAMENTE PARA PODER CREAR NUEVAS VISITAS",
                            "DIRIJASE A AJUSTES PARA ACEPTAR LOS PERMISOS DE ALMACENAMIENTO DE FORMA MANUAL",
                            "Acceso al almacenamiento requerido")){
                        createNewVisit()
                    }
                }
            }else{
                CoroutineScope(Main).launch {
                    if(uiCommunicationListener.isPermissionsGranted(arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            4000,
                            binding.btnNewVisit,
                            "ES NECESARIO ACEPTAR LOS PERMISOS SOLICITADOS PREVIAMENTE PARA PODER CREAR NUEVAS VISITAS",
                            "DIRIJASE A AJUSTES PARA ACEPTAR LOS PERMISOS DE ALMACENAMIENTO DE FORMA MANUAL",
                            "Acceso al almacenamiento requerido")){
                        createNewVisit()
                    }
                }
            }
        }

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        subscribeObservers()

    }

    var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){

    }

    /**
     * Branches on resultCode first; request code 100 is handled only inside the RESULT_OK branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (resultCode) {
            Activity.RESULT_OK -> {

                // The returned Intent or its data can be null; setImageURI(null) then clears the
                // preview, and null is stored as the captured image.
                val fileUri = data?.data

                when (requestCode) {
                    100 -> {

                        binding.imageViewProfilePhoto.setImageURI(fileUri)

                        imageCaptured = fileUri

                        // Save photo in viewmodel
                        viewModel.setNewFrequentVisitFields(
                            name = null,
                            mat = null,
                            provider = null,
                            color = null,
                            model = null,
                            image = fileUri,
                            selectedDays = null
                        )

                    }

                    else -> {}

                }

            }

            // The picker's error and any other result code, such as a cancelled pick, are only
            // logged.
            ImagePicker.RESULT_ERROR -> {

                Timber.d(ImagePicker.getError(data))

            }

            else -> {

                Timber.d(ImagePicker.getError(data))

            }

        }

    }

    private fun setupGlide(){

        // The same avatar serves as placeholder and error drawable. A visit with a null or failing
        // image URI therefore shows the avatar, because Glide falls back to the error drawable
        // when no fallback drawable is set.
        val requestOptions = RequestOptions
            .placeholderOf(R.drawable.ic_avatar)
            .error(R.drawable.ic_avatar)

        activity?.let {

            requestManager = Glide
                .with(it)
                .applyDefaultRequestOptions(requestOptions)

        }

    }

    /**
     * Validation stops at the first failure. A blank or whitespace-only name gives a toast. A
     * HOUSE_WORKER with no chip checked gives a different toast, because getSelectedDays returns
     * an empty list in that case. Otherwise exactly one create or edit event is sent.
     */
    private fun createNewVisit() {

        val visitType = args.visitType

        val visitName = binding.textInputEditTextVisitName.text.toString()
        val visitMatricula = binding.textInputEditTextVehicleMatricula.text.toString()
        val visitProvider = binding.textInputEditTextVehicleSupplier.text.toString()
        val visitColor = binding.textInputEditTextVehicleColor.text.toString()
        val visitModel = binding.textInputEditTextVehicleModel.text.toString()
        val selectedDays = getSelectedDays()

        if (visitName.isBlank()) {
            displayMessage("Complete los campos obligatorios", MessageType.Info(), UIComponentType.Toast)
            return
        } else if(visitType == VisitType.HOUSE_WORKER && selectedDays.isEmpty()) {

            displayMessage("Selecciones un día de acceso", MessageType.Info(), UIComponentType.Toast)
            return

        }else{

            // Four paths: a photo is present or absent, crossed with edit (args.visitId non-null)
            // or create. Only visitImage differs between the photo and no-photo paths.
            imageCaptured?.let{
                var imageMultipart: MultipartBody.Part? = null

                // The part is built by reading the URI's path as a file. When the path is null,
                // imageMultipart stays null and the event carries no image even though one was
                // picked.
                it.path?.let { path ->
                    val file = File(path)
                    val requestBody: RequestBody = file.asRequestBody("image/**".toMediaTypeOrNull())
                    // Sent under the form field "imgVisita" with the file's own name.
                    imageMultipart = MultipartBody.Part.createFormData("imgVisita", file.name, requestBody)

                }

                // Edit events carry the visit id and the "edita…" action strings; create events
                // use "visitaFrecuente" or "visitaEmpleado". Any other VisitType sends an empty
                // action.
                if (args.visitId != null){
                    viewModel.setStateEvent(
                        NewFrequentVisitStateEvent.EditFrequentVisitEvent(
                            visitId = args.visitId!!,
                            visitName = visitName,
                            visitMat = visitMatricula,
                            visitProvider = visitProvider,
                            visitColor = visitColor,
                            visitModel = visitModel,
                            visitImage = imageMultipart,
                            selectedDays = selectedDays,
                            action = when (visitType) {
                                VisitType.FREQUENT -> {
                                    "editaVisitaFrecuente"
                                }
                                VisitType.HOUSE_WORKER -> {
                                    "editaVisitaEmpleado"
                                }
                                else -> ""
                            }
                        )
                    )
                } else {
                    viewModel.setStateEvent(
                        NewFrequentVisitStateEvent.CreateNewFrequentVisitEvent(
                            visitName = visitName,
                            visitMat = visitMatricula,
                            visitProvider = visitProvider,
                            visitColor = visitColor,
                            visitModel = visitModel,
                            visitImage = imageMultipart,
                            selectedDays = selectedDays,
                            action = when (visitType) {
                                VisitType.FREQUENT -> {
                                    "visitaFrecuente"
                                }
                                VisitType.HOUSE_WORKER -> {
                                    "visitaEmpleado"
                                }
                                else -> ""
                            }
                        )
                    )
                }
            }?: kotlin.run {
                // Same events as above with visitImage = null, for when no photo was picked this
                // session.
                if (args.visitId != null){
                    viewModel.setStateEvent(
                        NewFrequentVisitStateEvent.EditFrequentVisitEvent(
                            visitId = args.visitId!!,
                            visitName = visitName,
                            visitMat = visitMatricula,
                            visitProvider = visitProvider,
                            visitColor = visitColor,
                            visitModel = visitModel,
                            visitImage = null,
                            selectedDays = selectedDays,
                            action = when (visitType) {
                                VisitType.FREQUENT -> {
                                    "editaVisitaFrecuente"
                                }
                                VisitType.HOUSE_WORKER -> {
                                    "editaVisitaEmpleado"
                                }
                                else -> ""
                            }
                        )
                    )
                } else {
                    viewModel.setStateEvent(
                        NewFrequentVisitStateEvent.CreateNewFrequentVisitEvent(
                            visitName = visitName,
                            visitMat = visitMatricula,
                            visitProvider = visitProvider,
                            visitColor = visitColor,
                            visitModel = visitModel,
                            visitImage = null,
                            selectedDays = selectedDays,
                            action = when (visitType) {
                                VisitType.FREQUENT -> {
                                    "visitaFrecuente"
                                }
                                VisitType.HOUSE_WORKER -> {
                                    "visitaEmpleado"
                                }
                                else -> ""
                            }
                        )
                    )
                }
            }
        }
    }

    /**
     * Returns one entry per chip in ChipGroup child order, 1 for checked and 0 for unchecked. With
     * seven chips and only the second and fifth checked, the result is [0,1,0,0,1,0,0]. With
     * nothing checked the result is [] rather than seven zeros, so callers can test isEmpty() to
     * mean "no day chosen".
     */
    private fun getSelectedDays(): List<Int> {

        var selectedDays : MutableList<Int> = mutableListOf()

        if(binding.chipGroupAccessDays.childCount > 0){
            for (i in 0 until binding.chipGroupAccessDays.childCount) {
                // Every child of the group must be a Chip, or this cast throws ClassCastException.
                val chip = binding.chipGroupAccessDays.getChildAt(i) as Chip
                if (chip.isChecked) {
                    // When chip i is reached the list holds exactly i items, so inserting at index
                    // i appends.
                    selectedDays.add(i, 1)
                } else {
                    selectedDays.add(i, 0)
                }
            }
        }

        // Collapses an all-zero list to an empty one.
        selectedDays = if (selectedDays.contains(1)) selectedDays else mutableListOf()

        Timber.d("CHIPS SELECTED: $selectedDays")

        return selectedDays

    }

    private fun subscribeObservers() {

        Timber.d("NewFrequentVisit, subscribeObservers...")

        // Each emission overwrites every text field, the photo and the chips from
        // newFrequentVisitFields. Values typed into the form survive only after they have been
        // written back to viewModel, which onPause does.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->

            viewState?.let { state ->

                setVisitFields(state.newFrequentVisitFields)

                // A non-null qrCodeImage opens the share dialog on every emission that carries it.
                viewState.qrCodeImage?.let {
                    Timber.d("QR CODE: $it")
                    showQRDialog(it)
                }

            }

        }

        viewModel.shouldDisplayProgressBar.observe(viewLifecycleOwner, { shouldDisplay ->
            uiCommunicationListener.displayProgressBar(shouldDisplay)
        })

        // The edit-success text is matched exactly. A match shows a success dialog that goes home
        // once dismissed and clears the message. The same response is then still passed to
        // onResponseReceived below.
        viewModel.stateMessage.observe(viewLifecycleOwner, { stateMessage ->

            stateMessage?.let {
                //Check if isVisitaEdit
                if(it.response.message == "Visita editada satisfactoriamente") {
                    displayMessage(
                        "Visita editada satisfactoriamente",
                        MessageType.Success(),
                        UIComponentType.Dialog(),
                        navigateHome = true
                    )
                    viewModel.clearStateMessage()
                }

                uiCommunicationListener.onResponseReceived(
                    response = it.response,
                    stateMessageCallback = object : StateMessageCallback {
                        override fun removeMessageFromStack() {
                            viewModel.clearStateMessage()
                        }
                    }
                )
            }

        })

    }

    /**
     * Pushes view-model state into the widgets; it is called from the viewState observer.
     */
    private fun setVisitFields(visitFields: NewFrequentVisitViewState.NewFrequentVisitFields) {

        Timber.d("NewFrequentVisit, setting visit name: ${visitFields.newFrequentVisitName}...")

        binding.textInputEditTextVisitName.setText(visitFields.newFrequentVisitName)
        binding.textInputEditTextVehicleMatricula.setText(visitFields.newFrequentVisitMat)
        binding.textInputEditTextVehicleSupplier.setText(visitFields.newFrequentVisitProvider)
        binding.textInputEditTextVehicleColor.setText(visitFields.newFrequentVisitColor)
        binding.textInputEditTextVehicleModel.setText(visitFields.newFrequentVisitModel)

        // A null image falls back to the avatar set in setupGlide; the cross-fade applies only
        // when a real image loads.
        requestManager
            ?.load(visitFields.newFrequentVisitImage)
            ?.transition(DrawableTransitionOptions.withCrossFade())
            ?.into(binding.imageViewProfilePhoto)

        // Index 0 maps to Monday through index 6 to Sunday. Extra entries are ignored, and a null
        // list leaves the chips as they are. getSelectedDays reads chips in layout order, so the
        // two agree only if the layout lists the chips Monday to Sunday.
        visitFields.selectedDays?.forEachIndexed{ index, it ->
            when (index) {
                0 -> {
                    binding.chipMonday.isChecked = (it == 1)
                }
                1 -> {
                    binding.chipTuesday.isChecked = (it == 1)
                }
                2 -> {
                    binding.chipWednesday.isChecked = (it == 1)
                }
                3 -> {
                    binding.chipThursday.isChecked = (it == 1)
                }
                4 -> {
                    binding.chipFriday.isChecked = (it == 1)
                }
                5 -> {
                    binding.chipSaturday.isChecked = (it == 1)
                }
                6 -> {
                    binding.chipSunday.isChecked = (it == 1)
                }
            }
        }

    }

    /**
     * Builds and shows the QR dialog. The share button stays disabled until Glide has delivered
     * the QR bitmap.
     */
    private fun showQRDialog(qrCodeImage: String){

        // Stored globally so copyTextToClipboard can read the URL later.
        VariablesGlobales.setUrlQr(qrCodeImage)

        // The container is used only for layout parameters; with attachToParent false, the
        // dialog's custom view hosts the layout instead.
        _bindingQRDialog = LayoutShareQrDialogBinding.inflate(
            LayoutInflater.from(requireContext()),
            requireActivity().findViewById(R.id.container_dialog_share_qr),
            false
        )

        // A mutable holder that lets the Glide callback and the share click share the bitmap;
        // element stays null until the load finishes.
        val qrBitmap = Ref.ObjectRef<Bitmap>()

        // With noAutoDismiss and no dismissal on outside touches, only the explicit dismiss call
        // from the positive button closes the dialog.
        val dialog = MaterialDialog(requireActivity())
            .noAutoDismiss()
            .cancelOnTouchOutside(false)
            .customView(R.layout.layout_share_qr_dialog, bindingQRDialog.root)

        bindingQRDialog.apply {
            tvBodyShareQR.text = "QR para compartir con su visita:"

            shareQrButton.isEnabled = false
            tvBodyInfoShareQR.visibility = View.GONE
        }


        _bindingQRDialog?.let {

            try {

                // Loads asynchronously as a Bitmap into a CustomTarget rather than an ImageView,
                // so the bitmap can also be kept for sharing.
                requestManager
                    ?.asBitmap()
                    ?.load(qrCodeImage)
                    ?.into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            qrBitmap.element = resource
                            // The load can finish after onDestroyView has cleared the dialog binding.
                            _bindingQRDialog?.qrImage?.setImageBitmap(resource)
                            _bindingQRDialog?.shareQrButton?.isEnabled = true
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            } catch (e: Exception) {
                Timber.e("showQRDialog error: ${e.message}")
            }

        }

        // Saves the bitmap to MediaStore and shares the resulting content URI through ACTION_SEND
        // with the "message/rfc822" type. Nothing happens until the bitmap has loaded.
        bindingQRDialog.shareQrButton.setOnClickListener {
            qrBitmap.element?.let { it ->

                viewModel.clearNewVisitResponse()

                startActivity(
                    Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "message/rfc822"
                        putExtra(Intent.EXTRA_TEXT, "Código Acceso Residencial.")
                        putExtra(
                            Intent.EXTRA_SUBJECT,
                            "Visita generada SYGER de acceso residencial"
                        )
                        // If insertImage returns null, return@let leaves the let block, so
                        // startActivity is never called; clearNewVisitResponse has already run by
                        // then.
                        putExtra(
                            Intent.EXTRA_STREAM,
                            Uri.parse(
                                MediaStore.Images.Media.insertImage(
                                    requireContext().contentResolver,
                                    it,
                                    "QR_CODE_${System.currentTimeMillis()}",
                                    null
                                ) ?: return@let
                            )
                        )
                        // Lets the receiving app read the MediaStore URI.
                        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    }
                )

            }
        }

        // This button copies the QR URL as text via copyTextToClipboard; it does not share the
        // image.
        bindingQRDialog.shareImageQrButton.setOnClickListener {
            copyTextToClipboard()
        }

        // Dismissing first fires onDismiss, which calls clearNewVisitResponse. The navigation to
        // home then pops nav_visits_2_Fragment inclusively and launches single-top, so back does
        // not return to this form.
        bindingQRDialog.positiveButtonLayoutShareQr.setOnClickListener {
            dialog.dismiss()
            val directions = MainNavGraphDirections.actionGlobalNavHomeFragment()
            val navOptions = NavOptions.Builder().setPopUpTo(R.id.nav_visits_2_Fragment, true).setLaunchSingleTop(true).build()

            Navigation.findNavController(requireActivity(),R.id.main_fragment_container).navigate(directions, navOptions)
        }

        dialog.onDismiss {
            viewModel.clearNewVisitResponse()
        }

        // Stored before show() so onDestroyView can dismiss it if the view goes away while the
        // dialog is open.
        qrDialog = dialog
        dialog.show()

        // Consume the back key so the dialog can only be closed with its buttons
        dialog.setOnKeyListener { _, keyCode, event ->
            event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK
        }

    }

    /**
     * Requires the host activity to be MainActivity; the cast throws for any other host or when
     * the fragment is detached.
     */
    private fun changeActionBarTitle(title: String){
        lifecycleScope.launch(Main) {
            withContext(CoroutineScope(Unconfined).coroutineContext) {
                (activity as MainActivity).supportActionBar?.title = title
            }

        }

    }

    /**
     * Wraps a message in a Response for uiCommunicationListener. When the message is removed from
     * the stack, the callback clears viewModel's state message and, if navigateHome is set, goes
     * home with the same pop-up rules as the QR dialog.
     */
    private fun displayMessage(
        message: String?,
        messageType: MessageType,
        uiComponentType: UIComponentType,
        navigateHome: Boolean = false
    ){

        uiCommunicationListener.onResponseReceived(
            response = Response(
                message = message,
                uiComponentType = uiComponentType,
                messageType = messageType
            ),
            stateMessageCallback = object : StateMessageCallback {
                override fun removeMessageFromStack() {

                    viewModel.clearStateMessage()

                    if (navigateHome) {
                        val action = MainNavGraphDirections.actionGlobalNavHomeFragment()
                        val navOptions = NavOptions.Builder().setPopUpTo(R.id.nav_visits_2_Fragment, true).setLaunchSingleTop(true).build()

                        findNavController().navigate(action, navOptions)
                    }

                }
            }
        )

    }

    private fun setupOnBackPressDispatcher() {

        // Tied to viewLifecycleOwner, so the callback is removed with the view and does not pile
        // up across recreations.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {

                    onBackPressed()

                }
            })
    }

    /**
     * The toolbar up arrow goes through the same path as the system back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * In edit mode (non-blank visitId) leaving asks for confirmation first; in create mode the
     * screen pops right away, discarding the form.
     */
    private fun onBackPressed() {

        view?.hideKeyboard()

        if (args.visitId != null && args.visitId!!.isNotBlank()) {
            showConfirmationDialog()
        } else {
            findNavController().popBackStack()
        }

    }

    private fun showConfirmationDialog() {
        uiCommunicationListener.onResponseReceived(
            response = Response(
                message = "¿Seguro que deseas salir sin guardar los cambios?",
                uiComponentType = UIComponentType.AreYouSureDialog(
                    object : AreYouSureCallback {
                        // Pops the back stack only if the user confirms; cancelling leaves the
                        // form as it is.
                        override fun proceed() {
                            findNavController().popBackStack()
                        }

                        override fun cancel() {
                            // ignore, user cancelled dialog
                        }
                    }
                ),
                messageType = MessageType.Info()
            ),
            stateMessageCallback = object : StateMessageCallback {
                override fun removeMessageFromStack() {
                    viewModel.clearStateMessage()
                }
            }
        )
    }

    /**
     * Edit mode is seeded only on the first resume after the view is created. Later resumes skip
     * seeding, so the values onPause saved are not replaced by the original args. The create-mode
     * branch runs on every resume.
     */
    override fun onResume() {
        super.onResume()

        val visitType = args.visitType
        val isEdit = !args.visitId.isNullOrBlank() && !viewModel.editDataHasBeenFetched

        printLogD("FrequentNewVisitFragment", "RequestType: $visitType")

        if (isEdit) {
            Timber.d("VisitType: ${args.visitType}")
            Timber.d("VisitPhoto: ${args.visitProfilePhoto}")
            Timber.d("VisitName: ${args.visitName}")
            Timber.d("VisitDays: ${args.visitDays?.contentToString()}")

            // Hides the plate field and its layout in edit mode; createNewVisit still reads the
            // hidden field's text.
            binding.textInputEditTextVehicleMatricula.visibility = View.GONE
            binding.textInputLayoutVehicleMatricula.visibility = View.GONE

            when (visitType) {
                VisitType.FREQUENT -> {
                    changeActionBarTitle("Editar Visita Frecuente")
                }
                // The access-day section is shown only for HOUSE_WORKER, in both modes.
                VisitType.HOUSE_WORKER -> {
                    changeActionBarTitle("Editar Empleado Doméstico")

                    binding.textViewAccessDays.visibility = View.VISIBLE
                    binding.chipGroupAccessDays.visibility = View.VISIBLE

                }
                else -> {
                    displayMessage("Error mostrando visitas", MessageType.Error(), UIComponentType.Dialog(), navigateHome = true)
                }
            }

            //Set edit Data
            viewModel.setNewFrequentVisitFields(
                args.visitName,
                args.visitMat,
                args.visitProvider,
                args.visitColor,
                args.visitModel,
                if (args.visitProfilePhoto.isNullOrBlank()) null else args.visitProfilePhoto?.toUri(),
                args.visitDays?.toList()
            )

            // The title set by changeActionBarTitle and this button text persist, because later
            // resumes skip this branch.
            binding.btnNewVisit.text = "Guardar Cambios"

            viewModel.editDataHasBeenFetched = true
        } else if (args.visitId.isNullOrBlank()) {

            binding.textInputEditTextVehicleMatricula.visibility = View.VISIBLE
            binding.textInputLayoutVehicleMatricula.visibility = View.VISIBLE

            when (visitType) {
                VisitType.FREQUENT -> {
                    changeActionBarTitle("Nueva Visita Frecuente")
                }
                VisitType.HOUSE_WORKER -> {
                    changeActionBarTitle("Nuevo Empleado Doméstico")

                    binding.textViewAccessDays.visibility = View.VISIBLE
                    binding.chipGroupAccessDays.visibility = View.VISIBLE

                }
                else -> {
                    displayMessage("Error mostrando visitas", MessageType.Error(), UIComponentType.Dialog(), navigateHome = true)
                }
            }

        }

    }

    /**
     * Snapshots the form into viewModel so it can be restored on return. image is passed as null,
     * and no chips checked is saved as an empty list.
     */
    override fun onPause() {
        super.onPause()
        Timber.d("NewFrequentVisit, onPause...")

        viewModel.setNewFrequentVisitFields(
            name = binding.textInputEditTextVisitName.text.toString(),
            mat = binding.textInputEditTextVehicleMatricula.text.toString(),
            provider = binding.textInputEditTextVehicleSupplier.text.toString(),
            color = binding.textInputEditTextVehicleColor.text.toString(),
            model = binding.textInputEditTextVehicleModel.text.toString(),
            image = null,
            selectedDays = getSelectedDays()
        )

        viewModel.clearNewVisitResponse()
    }

    /**
     * Releases both bindings and dismisses the dialog to avoid leaking views. Clearing the fields
     * and the flag makes the next view start fresh and seed edit data again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        qrDialog?.dismiss()
        qrDialog = null
        _bindingQRDialog = null

        viewModel.clearVisitFields()

        viewModel.editDataHasBeenFetched = false
    }

    private fun shareLinkQr(){
        try {
            val sendIntent = Intent("android.intent.action.SEND")
            sendIntent.type = "text/plain"
            sendIntent.putExtra(
                Intent.EXTRA_TEXT,
                "Código Acceso Residencial.\n ${VariablesGlobales.getUrlQr()}"
            )

            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Visita generada SYGER de acceso residencial")
            val shareIntent = Intent.createChooser(sendIntent, "Compartir Por")
            startActivity(shareIntent)
        } catch (e: PackageManager.NameNotFoundException) {
            Toast.makeText(context, "WhatsApp not Installed", Toast.LENGTH_SHORT).show()
        }
    }

    private fun copyTextToClipboard() {

        // Reads the URL that showQRDialog stored in VariablesGlobales and puts it in the clipboard
        // as plain text after a fixed prefix.
        val textToCopy = "Código Acceso Residencial. ${VariablesGlobales.getUrlQr()}"
        val clipboardManager: ClipboardManager =
            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData: ClipData = ClipData.newPlainText("Código Acceso Residencial.", textToCopy)

        // Copy to clipboard
        clipboardManager.setPrimaryClip(clipData)

        Toast.makeText(context, "Link copiado", Toast.LENGTH_LONG).show()
    }
}
