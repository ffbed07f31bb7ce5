/*
 * Shows one pedestrian visit in a dialog and lets the user share its QR image, copy its QR link or
 * delete the visit, using a visit id kept in the fragment arguments. onResume sends a details
 * event to the view model. The view-state observer then asks for the visit info, and the info
 * observer fills the text views and starts the QR download. The downloaded bitmap lands in
 * qrBitmap and the QR URL in VariablesGlobales.urlQr, which the share and copy actions read later.
 * Deletion is sent as a state event; a matching success message opens a dialog whose confirmation
 * notifies the listener and dismisses.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.details

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cydavia.syger_mobile.databinding.BottomSheetLayoutPedestrianVisitDetailedBinding
import com.cydavia.syger_mobile.models.InfoVisita
import com.cydavia.syger_mobile.ui.OKCallback
import com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.details.state.PedestrianVisitsDetailedStateEvent
import com.cydavia.syger_mobile.util.StateMessageCallback
import com.cydavia.syger_mobile.util.ToSimpleString
import com.cydavia.syger_mobile.util.VariablesGlobales
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt generates Hilt_PedestrianVisitsDetailedDialog as a subclass of
 * BasePedestrianVisitsDetailedDialog and injects requestManager through it; viewModel and
 * uiCommunicationListener come from that inherited chain.
 */
@AndroidEntryPoint(BasePedestrianVisitsDetailedDialog::class)
class PedestrianVisitsDetailedDialog() : Hilt_PedestrianVisitsDetailedDialog() {
    // The id is kept in the arguments, so the dialog that the system makes again after a rotation
    // shows the same visit.
    constructor(idVisit: String) : this() {
        arguments = bundleOf("idVisit" to idVisit)
    }

    /**
     * Read from the arguments on every access: requireArguments throws if no bundle was set, and
     * the !! throws if the key is missing, so any instance must be given the id before its view is
     * used.
     */
    private val idVisit: String get() = requireArguments().getString("idVisit")!!
    private var _binding: BottomSheetLayoutPedestrianVisitDetailedBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * which is why the asynchronous Glide callback checks _binding or catches
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var listener: PedestrianVisitsBottomSheetListener? = null
    /**
     * Set by the Glide callback in getQRCodeSharable and read by shareQRCode; while it is null,
     * sharing does nothing.
     */
    private var qrBitmap: Bitmap? = null

    @Inject
    lateinit var requestManager: RequestManager

    var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Activity result launchers have to be registered before the fragment reaches the created
     * state, hence the init block rather than onViewCreated; the empty callback means the launcher
     * is used only to start the chooser.
     */
    init {
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetLayoutPedestrianVisitDetailedBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // A TextView marquee scrolls only while the view is selected, so these two date fields
            // are marked selected once the view exists.
            tvFechaVisitaEntrada.isSelected = true
            tvVigenciaQREntrada.isSelected = true
        }
        // The observers are tied to viewLifecycleOwner, so they stop delivering when the view is
        // destroyed and are registered again with each new view.
        subscribeObservers()

        binding.btnShareQR.setOnClickListener {
            // From Android 13 (TIRAMISU) broad storage access is split into the READ_MEDIA_*
            // permissions, so that set is requested there; older versions request READ and
            // WRITE_EXTERNAL_STORAGE instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                CoroutineScope(Dispatchers.Main).launch {
                    // The permission check runs inside a coroutine, so it can suspend while the
                    // user answers; the QR is shared only when it returns true.
                    if (uiCommunicationListener
                            .isPermissionsGranted(
                                arrayOf(
                                    Manifest.permission.READ_MEDIA_IMAGES,
                                    Manifest.permission.READ_MEDIA_AUDIO,
                                    Manifest.permission.READ_MEDIA_VIDEO
                                ),
                                4000,
                                binding.btnShareQR,
                                "ES NECESARIO ACEPTAR LOS PERMISOS SOLICITADOS PREVIAMENTE PARA PODER COMPARTIR QR",
                                "DIRIJASE A AJUSTES PARA ACEPTAR LOS PERMISOS DE ALMACENAMIENTO DE FORMA MANUAL",
                                "Acceso al almacenamiento requerido"
                            )
                    ) {
                        shareQRCode()
                    }
                }
            else {
                CoroutineScope(Dispatchers.Main).launch {
                    if (
                        uiCommunicationListener.isPermissionsGranted(
                            arrayOf(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ),
                            4000,
                            binding.btnShareQR,
                            "ES NECESARIO ACEPTAR LOS PERMISOS SOLICITADOS PREVIAMENTE PARA PODER COMPARTIR QR",
                            "DIRIJASE A AJUSTES PARA ACEPTAR LOS PERMISOS DE ALMACENAMIENTO DE FORMA MANUAL",
                            "Acceso al almacenamiento requerido"
                        )
                    ) {
                        shareQRCode()
                    }
                }
            }
        }

        // Same version split and permission request as the share button, but a granted request
        // ends in copying the QR link.
        binding.btnLinkQR.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                CoroutineScope(Dispatchers.Main).launch {
                    if (uiCommunicationListener.isPermissionsGranted(
                            arrayOf(
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_AUDIO,
                                Manifest.permission.READ_MEDIA_VIDEO
                            ),
                            4000,
                            binding.btnShareQR,
                            "ES NECESARIO ACEPTAR LOS PERMISOS SOLICITADOS PREVIAMENTE PARA PODER COMPARTIR QR",
                            "DIRIJASE A AJUSTES PARA ACEPTAR LOS PERMISOS DE ALMACENAMIENTO DE FORMA MANUAL",
                            "Acceso al almacenamiento requerido"
                        )
                    ) {
                        copyTextToClipboard()
                    }
                }
            else {
                CoroutineScope(Dispatchers.Main).launch {
                    if (
                        uiCommunicationListener.isPermissionsGranted(
                            arrayOf(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ),
                            4000,
                            binding.btnShareQR,
                            "ES NECESARIO ACEPTAR LOS PERMISOS SOLICITADOS PREVIAMENTE PARA PODER COMPARTIR QR",
                            "DIRIJASE A AJUSTES PARA ACEPTAR LOS PERMISOS DE ALMACENAMIENTO DE FORMA MANUAL",
                            "Acceso al almacenamiento requerido"
                        )
                    ) {
                        copyTextToClipboard()
                    }
                }
            }
        }

        // This only sends the request; the outcome comes back through stateMessage, which
        // subscribeObservers handles.
        binding.btnDeleteVisit.setOnClickListener {
            viewModel.setStateEvent(PedestrianVisitsDetailedStateEvent.DeletePedestrianVisitEvent(idVisit))
        }
    }

    private fun shareQRCode() {
        var contentUri: Uri
        qrBitmap?.let {
            // insertImage writes the bitmap to the shared image store and returns its content URI
            // as a string, or null on failure, in which case the let block exits and nothing is
            // shared. The time in the title gives each saved copy a distinct name.
            val pathString = MediaStore.Images.Media.insertImage(
                requireContext().contentResolver,
                it,
                "QR_CODE_${System.currentTimeMillis()}",
                null
            ) ?: return@let
            contentUri = Uri.parse(pathString)
            Intent().apply {
                action = Intent.ACTION_SEND
                type = "message/rfc822"
                putExtra(Intent.EXTRA_TEXT, "Código Acceso Residencial.")
                putExtra(
                    Intent.EXTRA_SUBJECT,
                    "Visita generada SYGER de acceso residencial"
                )
                putExtra(Intent.EXTRA_STREAM, contentUri)
                // Grants the receiving app read access to the content URI in EXTRA_STREAM; the
                // assignment replaces any flags set earlier on this intent.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                // Inside apply, this is the send intent, and createChooser wraps it so the user
                // picks a target each time; the empty result callback ignores whatever comes back.
                resultLauncher.launch(
                    Intent.createChooser(this, "Compartir por:")
                )
            }
        }
    }

    private fun subscribeObservers() {
        viewModel.viewState.observe(viewLifecycleOwner) { viewState->
            viewState?.let {
                // Each view-state emission that carries a visit triggers getInfoVisit, so
                // infoVisit updates follow view-state updates.
                viewState.pedestrianVisitDetailedFields.visit?.let {
                    viewModel.getInfoVisit(it)
                }
            }
        }

        viewModel.infoVisit.observe(viewLifecycleOwner) { infoVisit ->
            infoVisit?.let {
                Timber.d("INFOVISITA: $infoVisit")
                initValues(it)
            }
        }

        viewModel.shouldDisplayProgressBar.observe(viewLifecycleOwner) {
            uiCommunicationListener.displayProgressBar(it)
        }

        viewModel.stateMessage.observe(viewLifecycleOwner) {
            it?.let {
                // The message is matched by its exact text, so only that response opens the
                // success dialog. Every non-null message, this one included, still goes on to
                // onResponseReceived below.
                if(it.response.message.equals("Visita eliminada satisfactoriamente")){
                    displaySuccessMessage("Visita eliminada satisfactoriamente")
                    viewModel.clearStateMessage()
                }

                // The callback lets the UI listener clear the message from the view model once it
                // has been handled.
                uiCommunicationListener.onResponseReceived(it.response, object : StateMessageCallback {
                    override fun removeMessageFromStack() = viewModel.clearStateMessage()
                })
            }
        }
    }

    /**
     * Timestamps arrive in seconds and are multiplied by 1000L into the milliseconds Date expects;
     * a fechaVisita of 2_000_000 becomes 2_000_000_000 ms, and the L suffix keeps the product a
     * Long. When infoVisit is null, no text is set, and only the QR download below runs.
     */
    private fun initValues(infoVisit: InfoVisita?) {
        Timber.d("VISIT, INIT VALUES")
        val fechaVisitaDate = java.util.Date()
        val vigenciaQRDate = java.util.Date()

        infoVisit?.let {
            fechaVisitaDate.time = it.visita.fechaVisita * 1000L
            vigenciaQRDate.time =
                infoVisit.vigenciaQR.fechaVencimiento * 1000L

            binding.tvVisitanteEntrada.text = getVisitanteEntrada(infoVisit)
            binding.tvFechaVisitaEntrada.text = ToSimpleString.convert(fechaVisitaDate)
            binding.tvVigenciaQREntrada.text = ToSimpleString.convert(vigenciaQRDate)

            val registros = it.visita.visitantes.registros

            // A null or empty register list leaves the entry and exit texts as the layout set
            // them.
            if (registros != null && registros.any()) {
                // Entries whose entry time truncated to Int is zero count as not registered
                val registrosWithValidFechaEntrada = registros.filter { registro ->
                    registro.fechaEntrada != null && registro.fechaEntrada?.toInt() != 0
                }

                if (registrosWithValidFechaEntrada.isNotEmpty()) {
                    // last() takes the final valid entry in list order; for entries with
                    // fechaEntrada values [0, 1500, null], only the 1500 entry survives the filter
                    // and is shown.
                    val lastRegistroWithValidFechaEntrada =
                        registrosWithValidFechaEntrada.last()

                    val fechaEntradaDate = java.util.Date()
                    val fechaSalidaDate = java.util.Date()

                    binding.tvEntradaEntrada.text =
                        lastRegistroWithValidFechaEntrada.fechaEntrada?.let {
                            fechaEntradaDate.time = it * 1000L
                            ToSimpleString.convertFechaCrea(fechaEntradaDate)
                        } ?: "No registrada"

                    // An entry with an entry time but no exit time shows "No registrada" for the
                    // exit.
                    binding.tvSalidaEntrada.text =
                        lastRegistroWithValidFechaEntrada.fechaSalida?.let {
                            fechaSalidaDate.time = it * 1000L
                            ToSimpleString.convertFechaCrea(fechaSalidaDate)
                        } ?: "No registrada"
                }
            }
        }

        // The QR download starts only while the view exists, since its callback writes into the
        // binding.
        if (_binding != null) {
            getQRCodeSharable()
        }
    }

    /**
     * Returns the visitor name, or "Error" when no visit info is given.
     */
    private fun getVisitanteEntrada(infoVisita: InfoVisita?): CharSequence {
        return infoVisita?.let {
            it.visita.visitantes.nombre
        } ?: "Error"
    }

    private fun getQRCodeSharable() {
        // Main: Glide hands a cached bitmap back on the calling thread, and it is set on a view.
        lifecycleScope.launch(Dispatchers.Main) {
            // The URL comes from the current view state rather than from the infoVisit passed to
            // initValues. It is also stored in VariablesGlobales.urlQr, where copyTextToClipboard
            // and shareLinkQr read it.
            val urlQR = viewModel.getCurrentViewStateOrNew()
                .pedestrianVisitDetailedFields.visit?.visitQRImage
            VariablesGlobales.urlQr = urlQR
            Timber.d("QR LINK: $urlQR")
            if (urlQR != null) {
                requestManager
                    .asBitmap()
                    .load(urlQR)
                    .into(object: CustomTarget<Bitmap>(){
                        override fun onLoadCleared(placeholder: Drawable?) {

                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // The bitmap is stored before the view is touched, so sharing has it
                            // even if the view update fails.
                            qrBitmap = resource
                            // The load can finish after onDestroyView; the !! getter then throws
                            // NullPointerException, which is caught and logged here.
                            try {
                                binding.ivQR.setImageBitmap(resource)
                                CoroutineScope(Dispatchers.Main).launch {
                                    // The share button is enabled only after an image has arrived;
                                    // the safe call covers the view being gone by the time this
                                    // runs.
                                    _binding?.btnShareQR?.isEnabled = true
                                }
                            }catch (e: NullPointerException){
                                Timber.e("getQRCodeSharable error: ${e.message}")
                            }
                        }
                    })
            }
        }
    }




    override fun onResume() {
        super.onResume()
        // Details are requested again on every resume, so returning from the share chooser or
        // settings reloads the visit.
        getVisitDetails()
    }

    private fun getVisitDetails() {
        Timber.d("VISIT, GET VISIT DETAILS...")
        viewModel.setStateEvent(
            PedestrianVisitsDetailedStateEvent.GetPedestrianVisitDetails(idVisit)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Timber.d("onDestroyView...")
        _binding = null
        // Clearing the view model's fields means a later view does not start from this visit's
        // data, because the view-state observer fetches info whenever a visit is present.
        viewModel.clearVisitDetailsFields()
    }

    private fun displaySuccessMessage(message: String) {
        // Confirming the dialog notifies the listener and closes this dialog; cancel does nothing.
        uiCommunicationListener.displaySuccessDialogWithNavigation(
            title = null,
            message = message,
            false,
            callback = object: OKCallback{
                override fun proceed() {
                    listener?.visitDeleted()
                    dismiss()
                }

                override fun cancel() {
                }

            }
        )
    }

    /**
     * The listener is a plain field, so a dialog re-created by the system starts without one, and
     * onDismiss clears it.
     */
    fun setListener(listener: PedestrianVisitsBottomSheetListener) {
        this.listener = listener
    }

    interface PedestrianVisitsBottomSheetListener {
        fun visitDeleted()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // After dismissal, a later deletion has no listener to notify.
        listener = null
    }

    /**
     * Builds a plain-text send intent holding the stored QR URL and lets the user pick the target
     * app through a chooser.
     */
    private fun shareLinkQr() {
        try {
            val whatsappIntent = Intent(Intent.ACTION_SEND)
            whatsappIntent.type = "text/plain"
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, "Código Acceso Residencial.\n " + VariablesGlobales.urlQr)
            whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, "Visita generada SYGER de acceso residencial")
            startActivity(
                Intent.createChooser(
                    whatsappIntent,
                    "Compartir Por"
                )
            )
        } catch (e: PackageManager.NameNotFoundException) {
            Toast.makeText(context, "WhatsApp not Installed", Toast.LENGTH_SHORT).show()
        }

    }

    private fun copyTextToClipboard() {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies the label text followed by the QR URL stored in VariablesGlobales.urlQr by
        // getQRCodeSharable.
        val clip = ClipData.newPlainText("Código Acceso Residencial.", "Código Acceso Residencial. "+VariablesGlobales.urlQr)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, "Link copiado", Toast.LENGTH_LONG).show()
    }
}
