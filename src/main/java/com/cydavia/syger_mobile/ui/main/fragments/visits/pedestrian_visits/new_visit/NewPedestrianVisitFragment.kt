/*
 * Drives the screen where a resident creates a pedestrian or food-delivery visit and then shares
 * the resulting QR code. The form collects a name, a date picked in a dialog and, for pedestrian
 * visits only, a validity chosen from a spinner. Tapping generate first waits for storage
 * permission through uiCommunicationListener, then copies the form into the view model and sends a
 * GenerateNewPedestrianVisitEvent. When the observed view state carries qrCodeImage, a QR dialog
 * opens that loads the image with Glide and offers share, copy-link and done actions. The form
 * fields are also saved to the view model on pause, and the whole view state is saved to and
 * restored from the instance-state bundle.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.new_visit

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.datetime.datePicker
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cydavia.syger_mobile.MainNavGraphDirections
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.databinding.FragmentPedestrianNewVisitBinding
import com.cydavia.syger_mobile.databinding.LayoutShareQrDialogBinding
import com.cydavia.syger_mobile.models.VisitType
import com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.new_visit.state.NewPedestrianVisitStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.new_visit.state.NewPedestrianVisitViewState
import com.cydavia.syger_mobile.util.MessageType
import com.cydavia.syger_mobile.util.Response
import com.cydavia.syger_mobile.util.StateMessageCallback
import com.cydavia.syger_mobile.util.ToSimpleString
import com.cydavia.syger_mobile.util.UIComponentType
import com.cydavia.syger_mobile.util.VariablesGlobales
import com.cydavia.syger_mobile.util.printLogD

import dagger.hilt.android.AndroidEntryPoint

import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint(BaseNewPedestrianVisitFragment::class)
class NewPedestrianVisitFragment : Hilt_NewPedestrianVisitFragment() {

    /**
     * Glide request manager used to load the QR image URL into a bitmap for the dialog.
     */
    @Inject
    lateinit var requestManager: RequestManager

    private val args: NewPedestrianVisitFragmentArgs by navArgs()

    /**
     * Binding for the QR dialog; set in showQRDialog and cleared in onDestroyView, so the
     * bindingQRDialog getter throws outside that window.
     */
    private var _bindingQRDialog: LayoutShareQrDialogBinding? = null
    private val bindingQRDialog
        get() = _bindingQRDialog!!
    private var qrDialog: MaterialDialog? = null

    /**
     * Launches the share chooser from the QR dialog; the result callback does nothing with what
     * comes back.
     */
    var resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) {
    }

    /**
     * Full date and time returned by the picker; generarVisita refuses to continue while this is
     * null.
     */
    private var date: Calendar? = null
    /**
     * Picked day with hour, minute and second set to zero; milliseconds are not reset.
     */
    private var longDate = 0L
    /**
     * Value from lista for the selected spinner position; it stays null until the spinner reports
     * a selection.
     */
    private var vigencia: Int? = null
    /**
     * Spinner choices; position 2 gives vigencia 3, which is sent as duration 2 after the minus(1)
     * in generarVisita and setVisitFields.
     */
    private val lista = listOf(1,2,3,4,5,6,7)

    private var _binding: FragmentPedestrianNewVisitBinding? = null
    private val binding
        get() = _binding!!

    /**
     * Restores a parcelled view state under the same key that onSaveInstanceState writes, so a
     * recreated fragment shows the same form and result.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { inState ->
            (inState["com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.new_visit.NewPedestrianVisitViewState"] as NewPedestrianVisitViewState?)?.let { viewState ->
                viewModel.setViewState(viewState)
            }
        }
    }

    /**
     * Puts the current view-state value into the bundle under the key that onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(
            "com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.new_visit.NewPedestrianVisitViewState",
            viewModel.viewState.value
        )
        super.onSaveInstanceState(outState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view binding lives from here until onDestroyView nulls it; the binding getter throws
        // outside that span.
        _binding = FragmentPedestrianNewVisitBinding.inflate(inflater, container, false)
        return binding.root
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscribeObservers()
        fechaSeleccionada()
        populateSpinner()


        // Maps the selected position to its value in lista rather than keeping the index.
        binding.spinnerAddNewVisit.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                vigencia = lista[position]
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {}

        }


        // On Android 13 and later, the granular media-read permissions are requested; older
        // versions ask for external-storage read and write. The share step later inserts the QR
        // bitmap into MediaStore. In both branches, generarVisita runs only when the suspending
        // check returns true.
        binding.btnGenerarVisitaPeatonal.avoidDoubleClick {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                CoroutineScope(Dispatchers.Main).launch {
                    val isGranted = uiCommunicationListener.isPermissionsGranted(
                        arrayOf(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.READ_MEDIA_VIDEO,
                        ),
                        4000,
                        binding.btnGenerarVisitaPeatonal,
                        "ES NECESARIO ACEPTAR LOS PERMISOS SOLICITADOS PREVIAMENTE PARA PODER CREAR NUEVAS VISITAS",
                        "DIRIJASE A AJUSTES PARA ACEPTAR LOS PERMISOS DE ALMACENAMIENTO DE FORMA MANUAL",
                        "Acceso al almacenamiento requerido"
                    )
                    if (isGranted) generarVisita()
                }

            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    val isGranted = uiCommunicationListener.isPermissionsGranted(
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        4000,
                        binding.btnGenerarVisitaPeatonal,
                        "ES NECESARIO ACEPTAR LOS PERMISOS SOLICITADOS PREVIAMENTE PARA PODER CREAR NUEVAS VISITAS",
                        "DIRIJASE A AJUSTES PARA ACEPTAR LOS PERMISOS DE ALMACENAMIENTO DE FORMA MANUAL",
                        "Acceso al almacenamiento requerido"
                    )
                    if (isGranted) generarVisita()
                }
            }
        }
    }

    /**
     * Checks that a date was picked, saves the form fields into the view model, and then sends the
     * generate event. Only PEDESTRIAN and FOOD_DELIVERY produce an event; any other type shows an
     * error dialog and sends nothing.
     */
    private fun generarVisita(){
        // let is inline, so the return inside it leaves generarVisita itself after the toast,
        // without calling setVisitFields or sending the event.
        date.let {
            if (it == null){
                uiCommunicationListener.onResponseReceived(
                    response = Response(
                        message = "Complete los campos obligatorios",
                        uiComponentType = UIComponentType.Toast,
                        messageType = MessageType.Info()
                    ),
                    stateMessageCallback = object : StateMessageCallback{
                        override fun removeMessageFromStack() {
                            viewModel.clearStateMessage()
                        }

                    }
                )
                return
            }
        }
        // Must run before the event so showQRDialog can later read name, date and duration from
        // the view state's newPedestrianVisitFields.
        setVisitFields()
        viewModel.setStateEvent(
            NewPedestrianVisitStateEvent.GenerateNewPedestrianVisitEvent(
                visitName = binding.textInputEditTextVisitName.text.toString(),
                visitDate = date!!.time,
                visitDuration = when(args.visitType) {
                    // Pedestrian duration is one less than the spinner value, so picking 1 sends
                    // 0, which getVigencia shows as "Hoy"; with no selection this is null.
                    VisitType.PEDESTRIAN -> vigencia?.minus(1)
                    VisitType.FOOD_DELIVERY -> null
                    else -> {
                        showErrorDialog("Error creando visita.\n\nTipo de visita inválido")
                        return
                    }
                },
                visitTypeCode = when (args.visitType) {
                    VisitType.PEDESTRIAN -> "visitaPeatonal"
                    VisitType.FOOD_DELIVERY -> "visitaServicio"
                    else -> {
                        showErrorDialog("Error creando visita.\n\nTipo de visita inválido")
                        return
                    }
                }
            )
        )
    }

    /**
     * All three observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
     */
    private fun subscribeObservers(){
        // Each emission whose qrCodeImage is non-null opens a new QR dialog.
        viewModel.viewState.observe(viewLifecycleOwner, { vs ->
            vs?.qrCodeImage?.let {
                Timber.d("QR CODE: $it")
                showQRDialog(it)
            }
        })

        viewModel.shouldDisplayProgressBar.observe(viewLifecycleOwner, { isLoading ->
            uiCommunicationListener.displayProgressBar(isLoading)
        })

        viewModel.stateMessage.observe(viewLifecycleOwner, { stateMessage ->
            stateMessage?.let {
                uiCommunicationListener.onResponseReceived(
                    response = stateMessage.response,
                    stateMessageCallback = object : StateMessageCallback{
                        override fun removeMessageFromStack() {
                            // Re-enables the generate button once a state message has been
                            // handled, so a failed attempt can be retried.
                            binding.btnGenerarVisitaPeatonal.isEnabled = true
                            viewModel.clearStateMessage()
                        }
                    }
                )
            }
        })
    }

    /**
     * Builds and shows the non-cancelable QR dialog for the given image URL and wires its share,
     * copy-link and done buttons. The URL is stored in VariablesGlobales first, so
     * copyTextToClipboard and shareLinkQr read this same value.
     */
    private fun showQRDialog(qrCode: String){
        VariablesGlobales.setUrlQr(qrCode)

        val viewStateLoaded = viewModel.getCurrentViewStateOrNew()
        val viewStateFields = viewStateLoaded.newPedestrianVisitFields
        // The activity container is passed only as the layout parent while inflating; attachToRoot
        // is false, so the dialog hosts the view.
        _bindingQRDialog = LayoutShareQrDialogBinding.inflate(
            LayoutInflater.from(requireContext()),
            requireActivity().findViewById(R.id.container_dialog_share_qr),
            false
        )
        // Filled by the Glide callback; the share button does nothing while this is still null.
        var qrBitmap: Bitmap? = null

        val dialog = MaterialDialog(requireActivity()).noAutoDismiss().cancelOnTouchOutside(false)
            .customView(
                viewRes = R.layout.layout_share_qr_dialog,
                view = bindingQRDialog.root
            )
        qrDialog = dialog

        bindingQRDialog.tvBodyShareQR.text = "QR para compartir con sus visitantes:"
        // Stays disabled until Glide delivers the bitmap in onResourceReady.
        bindingQRDialog.shareQrButton.isEnabled = false
        // Food-delivery visits hide the visitor details; other types show name, formatted date and
        // the text from getVigencia.
        if (args.visitType == VisitType.FOOD_DELIVERY){
            bindingQRDialog.tvBodyInfoShareQR.visibility = View.GONE
        } else {
            bindingQRDialog.tvBodyInfoShareQR.visibility = View.VISIBLE
            bindingQRDialog.tvBodyInfoShareQR.text =
                "Visitante: ${viewStateFields.name}\n\nFecha de Visita: ${ToSimpleString.convertFechaCrea(viewStateFields.date)}" +
                        "\n\nVigencia: ${getVigencia(viewStateFields.duration)}"
        }

        try {
            requestManager.asBitmap().load(qrCode).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    qrBitmap = resource
                    // The view may have been destroyed before the load finished, and onDestroyView
                    // nulls the binding, so the getter would throw here.
                    if (_bindingQRDialog !=null) {
                        bindingQRDialog.shareQrButton.isEnabled = true
                        bindingQRDialog.ivQR.setImageBitmap(resource)
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        } catch (e: java.lang.Exception) {
            Timber.e("showQRDialog error: ${e.message}")
        }

        bindingQRDialog.shareQrButton.setOnClickListener {
            qrBitmap?.let { bitmap ->
                viewModel.clearNewPedestrianVisitResponse()
                // Wraps the send intent in a chooser and starts it through resultLauncher.
                val shareQR: (Intent) -> Unit = { shareQR ->
                    resultLauncher.launch(Intent.createChooser(shareQR, "Compartir por:"))
                }
                // Writes the bitmap into the shared image store with a timestamped title; if
                // insertImage returns null, return@let skips sharing silently.
                val bitmapPath: String = MediaStore.Images.Media.insertImage(
                    requireContext().contentResolver,
                    bitmap,
                    "QR_CODE_" + System.currentTimeMillis(),
                    null
                ) ?: return@let
                val bitmapUri: Uri = Uri.parse(bitmapPath)
                Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "message/rfc822"
                    putExtra(Intent.EXTRA_TEXT, "Código Acceso Residencial.")
                    putExtra(Intent.EXTRA_SUBJECT, "Visita generada SYGER de acceso residencial")
                    putExtra(Intent.EXTRA_STREAM, bitmapUri)
                    // Lets the receiving app read the MediaStore URI placed in EXTRA_STREAM.
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    shareQR(this)
                }
            }
        }

        bindingQRDialog.shareImageQrButton.setOnClickListener {
            copyTextToClipboard()
        }

        // This is the dialog's way out: it dismisses, then navigates to the home destination,
        // popping everything up to and including nav_visits_2_Fragment, with singleTop so no
        // duplicate home is stacked.
        bindingQRDialog.positiveButtonLayoutShareQr.setOnClickListener {
            dialog.dismiss()
            val visitsFragment = MainNavGraphDirections.actionGlobalNavHomeFragment()
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.nav_visits_2_Fragment, true)
                .setLaunchSingleTop(true)
                .build()
            findNavController().navigate(visitsFragment, navOptions)
        }

        // Clears the visit response on every dismissal, including the one from the done button.
        dialog.onDismiss {
            viewModel.clearNewPedestrianVisitResponse()
        }
        dialog.show()

        // The key listener returns true for back-key presses, which consumes them. Together with
        // noAutoDismiss and cancelOnTouchOutside(false), the dialog therefore closes only through
        // its own buttons or onDestroyView.
        dialog.setOnKeyListener { _ , keyCode, event ->
            (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) }

    }

    /**
     * Turns the stored duration into display text: null gives "", 0 gives "Hoy", and 3 gives "3
     * días".
     */
    private fun getVigencia(vigencia: Int?): String{
        return if (vigencia!=null){
            if (vigencia == 0) "Hoy" else "$vigencia días"
        } else ""
    }

    /**
     * Installs the date-picker handler on the date field; the picker's lower bound is the current
     * time.
     */
    private fun fechaSeleccionada(){
        binding.tvVisitDate.setOnClickListener {
            val currentCalendar = Calendar.getInstance().apply {
                timeInMillis = System.currentTimeMillis()
            }

            // Food-delivery visits get an upper bound 2 × 86,400,000 ms, that is two days, past
            // now; other types pass null for no upper bound.
            val minusTwoCalendar = if (args.visitType == VisitType.FOOD_DELIVERY){
                Calendar.getInstance().apply {
                    timeInMillis = System.currentTimeMillis() + (2 * 86400000) //2 días adelante
                }
            } else null

            MaterialDialog(requireActivity()).show {
                datePicker(currentCalendar, minusTwoCalendar) { _, datetime ->
                    binding.tvVisitDate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            android.R.color.black
                        )
                    )
                    // The chosen date is shown with ToSimpleString.convert and its text turns
                    // black.
                    binding.tvVisitDate.text = ToSimpleString.convert(datetime.time)
                    val calender = Calendar.getInstance()
                    calender.time = datetime.time
                    calender.set(Calendar.HOUR_OF_DAY, 0)
                    calender.set(Calendar.MINUTE, 0)
                    calender.set(Calendar.SECOND, 0)

                    longDate = calender.timeInMillis
                    // date keeps the picker's unmodified time, while longDate gets the
                    // midnight-truncated copy.
                    date = datetime

                }
                negativeButton{
                    it.dismiss()
                }
            }
        }
    }

    /**
     * Only non-food-delivery visits show the validity section and get a spinner adapter. For food
     * delivery, vigencia stays null, and the duration sent is null anyway.
     */
    private fun populateSpinner(){
        printLogD("NewPedestrianVisit","Args: ${args.visitType}")
        when (args.visitType) {
            VisitType.FOOD_DELIVERY -> {
            }
            else -> {
                binding.constraintLayoutVigencia.visibility = View.VISIBLE
                printLogD("NewPedestrianVisit", "Lista: $lista")
                val adapter =
                    ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_dropdown_item, lista)
                binding.spinnerAddNewVisit.adapter = adapter
            }
        }
    }

    /**
     * Shows an error dialog through the activity listener and clears the state message once it is
     * consumed.
     */
    private fun showErrorDialog(message: String) {
        uiCommunicationListener.onResponseReceived(
            response = Response(
                message = message,
                uiComponentType = UIComponentType.Dialog(),
                messageType = MessageType.Error()
            ),
            stateMessageCallback = object : StateMessageCallback{
                override fun removeMessageFromStack() {
                    viewModel.clearStateMessage()
                }

            }
        )
    }

    /**
     * Clears any pending visit response and copies the current form into the view model, so the
     * values survive pausing and instance-state saving.
     */
    override fun onPause() {
        super.onPause()
        Timber.d("NewPedestrianVisit, onPause...")
        viewModel.clearNewPedestrianVisitResponse()
        setVisitFields()
    }

    /**
     * Snapshots the name, date and pedestrian duration (vigencia − 1) into the view model; other
     * visit types store a null duration.
     */
    private fun setVisitFields() {
        viewModel.setPedestrianVisitFields(
            name = binding.textInputEditTextVisitName.text.toString(),
            date = date?.time,
            duration = when (args.visitType) {
                VisitType.PEDESTRIAN -> vigencia?.minus(1)
                else -> null
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("NewPedestrianVisit, onDestroy...")
        viewModel.clearNewPedestrianVisitResponse()
    }

    /**
     * The QR dialog is dismissed and both bindings are dropped here, so later Glide callbacks see
     * _bindingQRDialog as null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        Timber.d("NewPedestrianVisit, onDestroyView...")
        _binding = null
        qrDialog?.dismiss()
        qrDialog = null
        _bindingQRDialog = null
    }

    /**
     * Shares the stored QR URL as plain text through a chooser; the URL comes from the value
     * showQRDialog placed in VariablesGlobales.
     */
    @SuppressLint("QueryPermissionsNeeded")
    private fun shareLinkQr() {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, "Código Acceso Residencial.\n ${VariablesGlobales.getUrlQr()}")
            intent.putExtra(Intent.EXTRA_SUBJECT, "Visita generada SYGER de acceso residencial")
            startActivity(Intent.createChooser(intent, "Compartir Por"))
        } catch (e: PackageManager.NameNotFoundException) {
            Toast.makeText(context, "WhatsApp not Installed", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Copies the access text plus the stored QR URL as plain text to the clipboard and confirms
     * with a toast.
     */
    private fun copyTextToClipboard() {
        val clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("Código Acceso Residencial.", "Código Acceso Residencial. ${VariablesGlobales.getUrlQr()}")
        clipboardManager.setPrimaryClip(clipData)
        Toast.makeText(context, "Link copiado", Toast.LENGTH_LONG).show()
    }

}
