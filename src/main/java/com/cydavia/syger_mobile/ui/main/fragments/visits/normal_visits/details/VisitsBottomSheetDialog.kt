/*
 * Shows the details of one visit in a bottom sheet and lets the user share its QR code, copy its
 * link or delete it. On each resume the visit id is sent to the view model. The view-state
 * observer then fills in the provider and asks for the extra visit info. The info observer fills
 * in the visitor, dates, plates and entry and exit times, then loads the QR image through Glide
 * into qrBitmap. Share and copy run only after the permission check answers true. A delete only
 * takes effect on screen when the matching server message comes back and its dialog is confirmed,
 * which notifies the listener and dismisses the sheet.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.details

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
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.databinding.BottomSheetLayoutVisitDetailsBinding
import com.cydavia.syger_mobile.models.ConsultaVisita
import com.cydavia.syger_mobile.models.InfoVisita
import com.cydavia.syger_mobile.models.Registro
import com.cydavia.syger_mobile.ui.OKCallback
import com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.details.state.VisitsBottomSheetStateEvent
import com.cydavia.syger_mobile.util.StateMessageCallback
import com.cydavia.syger_mobile.util.ToSimpleString
import com.cydavia.syger_mobile.util.VariablesGlobales
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/*
Esta clase es un 'BottomSheetDialog' usado para mostrar los detalles de una visita creada para cada proveedor
en la Vista Principal de Mis Visitas
 */
@AndroidEntryPoint(BaseBottomSheetDialog::class)
class VisitsBottomSheetDialog() :
    Hilt_VisitsBottomSheetDialog()
{
    // The id is kept in the arguments, so the dialog that the system makes again after a rotation
    // shows the same visit.
    constructor(idVisit: String) : this() {
        // The key "idVisit" must match the one read by the idVisit getter below.
        arguments = bundleOf("idVisit" to idVisit)
    }

    /**
     * Read again on every access. It throws if the no-argument constructor was used without
     * setting arguments, or if the key is absent.
     */
    private val idVisit: String get() = requireArguments().getString("idVisit")!!

    /**
     * Used only in getQRCodeSharable, to fetch the QR image as a bitmap.
     */
    @Inject
    lateinit var requestManager: RequestManager

    /**
     * Non-null only from onCreateView until onDestroyView; binding throws outside that window.
     */
    private var _binding: BottomSheetLayoutVisitDetailsBinding? = null
    private val binding get() = _binding!!

    /**
     * Set through setListener and cleared in onDismiss; while null, a deletion is not reported to
     * anyone.
     */
    private var listener: VisitsBottomSheetListener? = null

    /**
     * Filled by the Glide callback in getQRCodeSharable; shareQRCode does nothing while it is
     * still null.
     */
    private var qrBitmap: Bitmap? = null

    // onCreateView
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the returned root is added to the container by the
        // framework, not here.
        _binding = BottomSheetLayoutVisitDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    // onViewCreated
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hacer scroll si el texto es muy largo (VigenciaQR o Fecha Visita)
        binding.tvFechaVisitaEntrada.isSelected = true
        // A TextView with marquee ellipsizing only scrolls while it is selected, hence both flags.
        binding.tvVigenciaQREntrada.isSelected = true

        // Subscribir observadores
        subscribeObservers()

        // clic en botón compartir qr
        binding.btnShareQR.setOnClickListener{
            // Requerir permisos para significados de lectura y escritura en el celular del usuario
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                // From API 33 storage access is split into per-media permissions, so this branch
                // asks for the READ_MEDIA_* set; older versions ask for read/write external
                // storage instead.
                CoroutineScope(Dispatchers.Main).launch {
                    val hasPermission = uiCommunicationListener.isPermissionsGranted(arrayOf(   Manifest.permission.READ_MEDIA_IMAGES,
                                                                                                        Manifest.permission.READ_MEDIA_AUDIO,
                                                                                                        Manifest.permission.READ_MEDIA_VIDEO),
                                                                                                4000,
                                                                                                binding.btnShareQR,
                                                                                        "ES NECESARIO ACEPTAR LOS PERMISOS SOLICITADOS PREVIAMENTE PARA PODER COMPARTIR QR",
                                                                                        "DIRIJASE A AJUSTES PARA ACEPTAR LOS PERMISOS DE ALMACENAMIENTO DE FORMA MANUAL",
                                                                                        "Acceso al almacenamiento requerido")

                    // Only a true answer goes on to save and share the bitmap; a denial ends here
                    // silently.
                    if(hasPermission){
                        shareQRCode()
                    }
                }
            }

            else {
                // Pre-API-33 branch: same check and messages, using the legacy external storage
                // permissions.
                CoroutineScope(Dispatchers.Main).launch {
                    val hasPermission = uiCommunicationListener.isPermissionsGranted(arrayOf(   Manifest.permission.READ_EXTERNAL_STORAGE,
                                                                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        4000,
                        binding.btnShareQR,
                        "ES NECESARIO ACEPTAR LOS PERMISOS SOLICITADOS PREVIAMENTE PARA PODER COMPARTIR QR",
                        "DIRIJASE A AJUSTES PARA ACEPTAR LOS PERMISOS DE ALMACENAMIENTO DE FORMA MANUAL",
                        "Acceso al almacenamiento requerido")

                    if(hasPermission){
                        shareQRCode()
                    }
                }
            }
        }

        // Eliminar visita
        binding.btnDeleteVisit.setOnClickListener {
            // No UI change happens here; the outcome comes back through the stateMessage observer
            // in subscribeObservers.
            viewModel.setStateEvent(VisitsBottomSheetStateEvent.DeleteVisitEvent(idVisit))
        }

        // The link button runs the same permission checks but ends in copyTextToClipboard; its
        // answer is compared with == true, so a null answer counts as denied.
        binding.btnLinkQR.setOnClickListener {
            // Requerir permisos para significados de lectura y escritura en el celular del usuario
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                CoroutineScope(Dispatchers.Main).launch {
                    val hasPermission = uiCommunicationListener.isPermissionsGranted(arrayOf(   Manifest.permission.READ_MEDIA_IMAGES,
                                                                                                        Manifest.permission.READ_MEDIA_AUDIO,
                                                                                                        Manifest.permission.READ_MEDIA_VIDEO),
                                                                                                4000,
                                                                                                binding.btnShareQR,
                                                                                        "ES NECESARIO ACEPTAR LOS PERMISOS SOLICITADOS PREVIAMENTE PARA PODER COMPARTIR QR",
                                                                                        "DIRIJASE A AJUSTES PARA ACEPTAR LOS PERMISOS DE ALMACENAMIENTO DE FORMA MANUAL",
                                                                                        "Acceso al almacenamiento requerido")== true

                    // Copy only when the permission answer was exactly true.
                    if(hasPermission){
                        copyTextToClipboard()
                    }
                }
            }

            else {
                CoroutineScope(Dispatchers.Main).launch {
                    val hasPermission = uiCommunicationListener.isPermissionsGranted(arrayOf(   Manifest.permission.READ_EXTERNAL_STORAGE,
                                                                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        4000,
                        binding.btnShareQR,
                        "ES NECESARIO ACEPTAR LOS PERMISOS SOLICITADOS PREVIAMENTE PARA PODER COMPARTIR QR",
                        "DIRIJASE A AJUSTES PARA ACEPTAR LOS PERMISOS DE ALMACENAMIENTO DE FORMA MANUAL",
                        "Acceso al almacenamiento requerido") == true

                    if(hasPermission){
                        copyTextToClipboard()
                    }
                }
            }
        }
    }

    // Funcion para copiar el link del QR al portapapeles (clipboard) del usuario
    private fun copyTextToClipboard() {
        // The clipboard service is taken from the hosting context, so this must run while the
        // fragment is attached.
        val clipboard: ClipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text is the fixed prefix followed by the URL last stored by setUrlQr in
        // getQRCodeSharable.
        val clip: ClipData = ClipData.newPlainText("Código Acceso Residencial.", "Código Acceso Residencial. " + VariablesGlobales.getUrlQr().toString())
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, "Link copiado", Toast.LENGTH_LONG).show()
    }

    // Funcion para guardar la imagen del QR en el almacenamiento (galeria) del celular del usuario y poder compartirlo
    private fun shareQRCode(){
        qrBitmap?.let {
            // insertImage writes the bitmap into the gallery and returns its content URI as a
            // string, or null on failure, in which case no chooser opens. The title gets the
            // current milliseconds so each share gets a new name.
            val path = MediaStore.Images.Media.insertImage(requireContext().contentResolver, it, "QR_CODE_" + System.currentTimeMillis(), null) ?: return@let
            val uri = Uri.parse(path)
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "message/rfc822"
                putExtra(Intent.EXTRA_TEXT, "Código Acceso Residencial.")
                putExtra(Intent.EXTRA_SUBJECT, "Visita generada SYGER de acceso residencial")
                putExtra(Intent.EXTRA_STREAM, uri)
                // Lets the app picked in the chooser read the inserted image through its content
                // URI.
                flags = (Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            // Mostrar Intent
            resultLauncher.launch(Intent.createChooser(shareIntent,"Compartir por:"))
        }
    }

    /**
     * Registered as a property initializer so registration happens before the fragment is created,
     * as the Activity Result API requires; the result itself is ignored.
     */
    var resultLauncher =  registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

    }

    // subscribeObservers
    private fun subscribeObservers() {
        // Every emission that carries a visit sets the provider and calls getInfoVisit again, so
        // repeated view-state updates fetch the info again each time.
        viewModel.viewState.observe(viewLifecycleOwner) {
            it?.let {
                // Obtener objeto Visita mostrada en UI
                it.normalVisitDetailsFields.visit?.let { visit ->
                    // Guardar un provider
                    setProviderData(visit.provider?: "")
                    // Obtener info vista para detalles en segundo plano
                    viewModel.getInfoVisit(visit)
                }
            }
        }

        // Observar cambios del objeto de informacion de la visita obtenida
        viewModel.infoVisit.observe(viewLifecycleOwner){
            // Null emissions are skipped, so clearing the info in the view model leaves the last
            // values on screen.
            it?.let{
                // Asignar valores a las pantalla
                Timber.d("INFOVISITA: $it")
                initValues(it)
            }
        }

        // Mostrar progress bar
        viewModel.shouldDisplayProgressBar.observe(viewLifecycleOwner, Observer {
            // The view model decides visibility; the host listener only shows or hides the bar.
            uiCommunicationListener.displayProgressBar(it)
        })

        viewModel.stateMessage.observe(viewLifecycleOwner, Observer {
            it?.let { message ->
                if(message.response.message?.equals("Visita eliminada satisfactoriamente") == true){
                    displaySuccessMessage("Visita eliminada satisfactoriamente")
                    viewModel.clearStateMessage()
                }

                // Mostrar mensaje de respuesta del servidor
                uiCommunicationListener.onResponseReceived(
                    response = message.response,
                    stateMessageCallback = object : StateMessageCallback {
                        override fun removeMessageFromStack() {
                            viewModel.clearStateMessage()
                        }
                    }
                )
            }
        })
    }

    // Asignar nombre del proveedor al objeto
    private fun setProviderData(provider: String) {
        // An empty provider, also used when the visit has none, leaves the view's current text
        // unchanged.
        if(provider != ""){
            binding.tvProviderEntrada.text = provider
        }
    }

    // Asignar valores de campos correspondientes
    private fun initValues(infoVisit: InfoVisita?) {

        Timber.d("VISIT, INIT VALUES")
        // Convertir fechas
        val staticCalendar = Date()
        val staticCalendarVigencia = Date()

        infoVisit?.let{
            // Timestamps arrive in seconds and Date wants milliseconds: 1,500 s becomes 1,500,000
            // ms. The !! throws if the visit has no date.
            staticCalendar.time = it.visita.fechaVisita?.times(1000L)!!
            staticCalendarVigencia.time = it.vigenciaQR.fechaVencimiento.times(1000L)

            //Asignar valores
            binding.tvVisitanteEntrada.text = getVisitanteEntrada(it)
            binding.tvFechaVisitaEntrada.text = ToSimpleString.convert(staticCalendar)
            binding.tvVigenciaQREntrada.text = ToSimpleString.convert(staticCalendarVigencia)

            // Marbete, solo si fue registrado
            if(!it.visita.visitantes.marbete.isNullOrEmpty()) {
                // Shown only when a marbete exists; otherwise the view keeps whatever text it
                // already had.
                binding.tvMarbeteEntrada.text = it.visita.visitantes.marbete
            }

            // registros
            val registros = it.visita.visitantes.registros
            if (!registros.isNullOrEmpty()) {
                val regsFiltrados: MutableList<Registro?> = ArrayList()
                // Plates come from the last record in the raw list, whether or not it has an entry
                // time; if that record's placas is null, the "no plates" string is shown.
                var placas: String = registros.last()?.placas?: getString(R.string.placas_no_registradas)

                // Placas
                binding.tvPlacasEntrada.text = placas

                // Keeps only records with a non-null, non-zero fechaEntrada. Records with entries
                // 0, 1700 and null leave just the one with 1700.
                for (reg: Registro in registros) {
                    if (reg!!.fechaEntrada!=null && reg.fechaEntrada?.toInt() != 0) {
                        regsFiltrados.add(reg)
                    }
                }

                val regsArray = regsFiltrados.toTypedArray()
                if(regsArray.isNotEmpty()){
                    // The last kept record decides the shown entry and exit. A null exit shows "No
                    // registrada", meaning the visitor has not left yet.
                    val ultimoReg: Registro? = regsArray.last()

                    val dateFechaEntrada = Date()
                    val dateFechaSalida =  Date()

                    binding.tvEntradaEntrada.text = if (ultimoReg!!.fechaEntrada != null) {
                        // Same seconds-to-milliseconds conversion as the visit date.
                        dateFechaEntrada.time = ultimoReg.fechaEntrada?.toLong()?.times(1000L)!!
                        ToSimpleString.convertFechaCrea(dateFechaEntrada)
                    } else {
                        "No registrada"
                    }

                    binding.tvSalidaEntrada.text = if (ultimoReg.fechaSalida != null) {
                        dateFechaSalida.time = ultimoReg.fechaSalida?.toLong()?.times(1000L)!!
                        ToSimpleString.convertFechaCrea(dateFechaSalida)
                    } else {
                        "No registrada"
                    }
                }
            }
        }

        // Asignar valor al STRING para compartir
        if(_binding != null){
            // The QR is loaded only while the view still exists, since the Glide callback writes
            // into the binding.
            getQRCodeSharable()
        }
    }

    // Obtener el nombre del visitante asignado
    private fun getVisitanteEntrada(infoVisita: InfoVisita?): CharSequence? {
        // Returns the visitor's name, or "Error" when no info object is given.
        return infoVisita?.let {
            it.visita.visitantes.nombre
        } ?: "Error"
    }

    /*
     *Obtener link del QR y cargar el bitmap para compartirlo
     */
    private fun getQRCodeSharable(){

        // Main: Glide hands a cached bitmap back on the calling thread, and it is set on a view.
        lifecycleScope.launch(Dispatchers.Main) {

            // The QR URL is taken from the current view state's visit, not from the InfoVisita
            // passed to initValues.
            val selectedObject: ConsultaVisita? = viewModel.getCurrentViewStateOrNew().normalVisitDetailsFields.visit
            val imageUrl: String? = selectedObject?.visitQRImage

            Timber.d("QR LINK: $imageUrl")

            // Stored even when null; copyTextToClipboard and shareLinkQr read it back later.
            VariablesGlobales.setUrlQr(imageUrl)

            // si existe el link
            imageUrl?.let {
                // Loads the image as a Bitmap into a CustomTarget instead of straight into the
                // ImageView, so the same bitmap can later be saved and shared.
                requestManager
                    .asBitmap()
                    .load(it)
                    .into(object: CustomTarget<Bitmap?>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {

                            // The catch handles the case where the load finishes after
                            // onDestroyView and binding's !! throws; qrBitmap has already been set
                            // by then.
                            try {
                                qrBitmap = resource // Asignar bitmap obtenido a la variable global de la clase
                                binding.ivQR.setImageBitmap(resource) // Asignar imagen del QR a la vista

                                CoroutineScope(Dispatchers.Main).launch {
                                    // Hides the progress bar once the QR image is on screen.
                                    uiCommunicationListener.displayProgressBar(false)
                                }
                            } catch (e: NullPointerException){
                                Timber.e("getQRCodeSharable error: " + e.message)
                            }
                        }

                        // Nothing is released here; qrBitmap keeps its reference after Glide
                        // clears the target.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }
        }
    }

    // onResume
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the share chooser or from settings fetches the
        // visit again.
        getVisitDetails()
    }

    // Obtener detalles de la visita
    private fun getVisitDetails() {
        Timber.d("VISIT, GET VISIT DETAILS...")
        viewModel.setStateEvent(VisitsBottomSheetStateEvent.GetNormalVisitDetails(idVisit))
    }

    // onDestroyView
    override fun onDestroyView() {
        super.onDestroyView()
        Timber.d("onDestroyView...")
        // Releases the binding so views aren't held past their lifecycle. Clearing the view
        // model's fields keeps the next sheet from briefly showing this visit.
        _binding = null
        // Limpiar viewstate
        viewModel.clearVisitDetailsFields()
    }

    // Mostrar mensaje exitoso de visita eliminada y volver a la vista anterior
    private fun displaySuccessMessage(message: String){
        // The deleted-visit flow: pressing OK tells the listener and closes the sheet; cancel does
        // nothing.
        uiCommunicationListener.displaySuccessDialogWithNavigation(
            title = null,
            message = message,
            false,
            object : OKCallback{
                override fun proceed() {
                    // Safe call, so a listener already cleared or never set is skipped.
                    listener?.visitDeleted()
                    dismiss()
                }
                override fun cancel() {
                }
            }
        )
    }

    // Asignar el listener que se notifica al eliminar la visita
    fun setListener(listener: VisitsBottomSheetListener) {
        // Kept only in memory, not in the arguments, so it must be set again whenever the dialog
        // is recreated.
        this.listener = listener
    }

    // onDismiss
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dropped on dismiss so the sheet holds no reference to its caller afterwards.
        listener = null
    }

    // Compartir link del QR como texto
    private fun shareLinkQr() {
        try {
            // Shares the stored QR URL as plain text through a chooser, unlike shareQRCode, which
            // sends the image.
            val i = Intent(Intent.ACTION_SEND)
            i.type = "text/plain"
            i.putExtra(Intent.EXTRA_TEXT, "Código Acceso Residencial.\n " + VariablesGlobales.getUrlQr().toString())
            i.putExtra(Intent.EXTRA_SUBJECT, "Visita generada SYGER de acceso residencial")

            startActivity(Intent.createChooser(i, "Compartir Por"))
        } catch (e: PackageManager.NameNotFoundException) {
            Toast.makeText(context, "WhatsApp not Installed", Toast.LENGTH_SHORT).show()
        }
    }

    // Clase de interfaz usada para escuchar si se ha eliminado o no la visita actual
    interface  VisitsBottomSheetListener{
        /**
         * Called once, when OK is pressed on the success dialog after a deletion.
         */
        fun visitDeleted()
    }

}
