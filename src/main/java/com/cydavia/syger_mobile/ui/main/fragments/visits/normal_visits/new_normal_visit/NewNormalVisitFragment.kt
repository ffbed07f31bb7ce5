/*
 * Lets a resident create a visit: the user picks a date and, for visits other than food delivery,
 * a validity of 1 to 7 days. The generate button checks the media or storage permissions and then
 * sends a GenerateNewNormalVisitEvent to the view model. The fragment observes the view state, and
 * when a state carries a QR image URL it opens a dialog that loads the image with Glide, shares it
 * as an image or copies the URL text, and navigates home on confirm. Form values are copied into
 * the view model on pause and before generating. The whole view state is saved to and restored
 * from the instance bundle under one fixed key.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.new_normal_visit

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
import android.os.Parcelable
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
import com.cydavia.syger_mobile.databinding.FragmentResidentNewVisitBinding
import com.cydavia.syger_mobile.databinding.LayoutShareQrDialogBinding
import com.cydavia.syger_mobile.models.VisitType
import com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.new_normal_visit.state.NewNormalVisitStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.new_normal_visit.state.NewNormalVisitViewState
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

@AndroidEntryPoint(BaseNewNormalVisitFragment::class)
class NewNormalVisitFragment :
    Hilt_NewNormalVisitFragment()
{
    /**
     * visitType from the navigation arguments decides whether the validity spinner is filled,
     * whether the date picker has an upper limit, and which duration and action are sent.
     */
    private val args: NewNormalVisitFragmentArgs by navArgs()

    private var _binding: FragmentResidentNewVisitBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the !! operator.
     */
    private val binding get() = _binding!!
    private var _bindingQRDialog: LayoutShareQrDialogBinding? = null
    /**
     * Created in showQRDialog and set to null in onDestroyView, so code that may run after the
     * view is gone must use _bindingQRDialog instead.
     */
    internal val bindingQRDialog get() = _bindingQRDialog!!
    /**
     * Kept so onDestroyView can dismiss an open QR dialog.
     */
    private var qrDialog: MaterialDialog? = null

    /**
     * Hilt injects this Glide request manager; here it only loads the QR bitmap in showQRDialog.
     */
    @Inject
    lateinit var requestManager : RequestManager

    /**
     * Stays null until the user picks a date, and generarVisita refuses to submit while it is
     * null. It holds the picker's Calendar with its time of day unchanged.
     */
    var date: Calendar? = null
    /**
     * Spinner value from lista (1 to 7). It stays null if no item is ever selected, for example in
     * food-delivery mode, where the spinner gets no adapter.
     */
    private var vigencia: Int? = null
    /**
     * Spinner positions index this list, so position 0 means 1 day and position 6 means 7 days.
     */
    private val lista = listOf(1,2,3,4,5,6,7)

    /**
     * Start of the picked day in milliseconds: a date picked at 15:30 is stored with hour, minute
     * and second set to zero.
     */
    var longDate: Long = 0

    /**
     * Launches the share intent from the QR dialog; nothing is done with the returned result.
     */
    var resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the state written by onSaveInstanceState, only when a bundle exists and holds a
        // value under the same key.
        savedInstanceState?.let { inState ->
            (inState["com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.new_normal_visit.ResidentNewVisitViewState"] as NewNormalVisitViewState?)?.let { viewState ->
                viewModel.setViewState(viewState)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The cast requires the view state to be Parcelable; a null state is stored as null.
        outState.putParcelable(
            "com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.new_normal_visit.ResidentNewVisitViewState",
            viewModel.viewState.value as Parcelable?
        )
        super.onSaveInstanceState(outState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        _binding = FragmentResidentNewVisitBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("CutPasteId")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered first, then the date-picker click handler, then the spinner
        // adapter.
        subscribeObservers()
        fechaSeleccionada()
        populateSpinner()

        binding.spinnerAddNewVisit.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Maps the spinner position to days, for example position 2 gives vigencia 3.
                vigencia = lista[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }


        binding.btnGenerarVisitaResidente.avoidDoubleClick {
            // From API 33 the granular READ_MEDIA_* permissions replace the external-storage
            // permissions, so each branch requests its own set.
            if(Build.VERSION.SDK_INT >= 33){
                // For Android 13 (Tiramisu) or higher
                CoroutineScope(Dispatchers.Main).launch {
                    // generarVisita runs only when the listener reports the permissions as
                    // granted; the extra arguments pass the anchor view and the texts shown on
                    // refusal.
                    if(uiCommunicationListener.isPermissionsGranted(
                            listOf(Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_AUDIO,
                                Manifest.permission.READ_MEDIA_VIDEO).toTypedArray(),

                            4000, binding.btnGenerarVisitaResidente,
                            "ES NECESARIO ACEPTAR LOS PERMISOS SOLICITADOS PREVIAMENTE PARA PODER" +
                                    " CREAR NUEVAS VISITAS",
                            "DIRIJASE A AJUSTES PARA ACEPTAR LOS PERMISOS DE ALMACENAMIENTO DE " +
                                    "FORMA MANUAL","Acceso al almacenamiento requerido"
                        )
                    ){

                        generarVisita()

                    }
                }
            }else{
                CoroutineScope(Dispatchers.Main).launch {
                    if(uiCommunicationListener.isPermissionsGranted(
                            listOf(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE).toTypedArray(),
                            4000, binding.btnGenerarVisitaResidente,
                            "ES NECESARIO ACEPTAR LOS PERMISOS SOLICITADOS PREVIAMENTE PARA " +
                                    "PODER CREAR NUEVAS VISITAS",
                            "DIRIJASE A AJUSTES PARA ACEPTAR LOS PERMISOS DE ALMACENAMIENTO DE " +
                                    "FORMA MANUAL","Acceso al almacenamiento requerido"
                        )
                    ){
                            generarVisita()
                    }
                }
            }
        }
    }

    /**
     * Validates that a date was picked, copies the form into the view model, then builds the
     * event. A visit type other than NORMAL or FOOD_DELIVERY shows an error dialog, and the return
     * inside the when exits the whole method, so no event is sent; setVisitFields has already run
     * by then.
     */
    internal fun generarVisita(){
        if(date == null) {
            uiCommunicationListener.onResponseReceived(
                response = Response(
                    message = "Complete los campos obligatorios",
                    uiComponentType = UIComponentType.Toast,
                    messageType = MessageType.Info()
                ),
                stateMessageCallback = object: StateMessageCallback {
                    override fun removeMessageFromStack() {
                        viewModel.clearStateMessage()
                    }
                }
            )
        }else {
            // Saves name, date and duration first so that showQRDialog can read them later when
            // building the dialog text.
            setVisitFields()
            viewModel.setStateEvent(
                stateEvent = NewNormalVisitStateEvent.GenerateNewNormalVisitEvent(
                    name = binding.textInputEditTextVisitName.text.toString(),
                    date = date!!.time,
                    duration = when (args.visitType) {
                        // The spinner value is sent minus one: 1 day becomes 0 (shown as "Hoy"), 3
                        // days becomes 2 (shown as "2 días"). It is null if nothing was selected.
                        VisitType.NORMAL -> vigencia?.minus(1)
                        VisitType.FOOD_DELIVERY -> null
                        else -> {
                            showErrorDialog("Error creando visita.\n\nTipo de visita inválido")
                            return
                        }
                    },
                    action = when (args.visitType) {
                        // The action string tells the event which kind of visit to create.
                        VisitType.NORMAL -> "visitaNormal"
                        VisitType.FOOD_DELIVERY -> "visitaServicio"
                        else -> {
                            showErrorDialog("Error creando visita.\n\nTipo de visita inválido")
                            return
                        }
                    },
                    mat = binding.textInputEditTextVehicleMatricula.text.toString(),
                    color = binding.textInputEditTextVehicleColor.text.toString(),
                    provider = binding.textInputEditTextVehicleSupplier.text.toString(),
                    model = binding.textInputEditTextVehicleModel.text.toString()
                )
            )
        }
    }

    private fun subscribeObservers(){
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed even
        // if the fragment lives on.
        viewModel.viewState.observe(viewLifecycleOwner, { viewState ->

            viewState?.let {
                // Every emitted state with a non-null qrCodeImage calls showQRDialog, so each such
                // emission opens a new dialog.
                it.qrCodeImage?.let { qrCodeImage ->

                    Timber.d("QR CODE: $qrCodeImage")
                    showQRDialog(qrCodeImage = qrCodeImage)

                }

            }

        })

        viewModel.shouldDisplayProgressBar.observe(viewLifecycleOwner) {
            uiCommunicationListener.displayProgressBar(it)
        }

        // State messages go to the listener; its removal callback clears the message in the view
        // model.
        viewModel.stateMessage.observe(viewLifecycleOwner) {
            it?.let {
                uiCommunicationListener.onResponseReceived(
                    response = it.response,
                    stateMessageCallback = object: StateMessageCallback {
                        override fun removeMessageFromStack() {
                            viewModel.clearStateMessage()
                        }
                    }
                )
            }
        }
    }

    /**
     * Builds and shows the dialog for a generated visit. The share button stays disabled until
     * Glide delivers the bitmap, and the dialog stays open until the positive button or
     * onDestroyView dismisses it.
     */
    private fun showQRDialog(qrCodeImage: String) {

        // Stored globally so that copyTextToClipboard and shareLinkQr can build their text from
        // the URL.
        VariablesGlobales.urlQr = qrCodeImage
        // Reads the fields saved by setVisitFields in generarVisita to describe the visit.
        val newNormalVisitFields = viewModel.getCurrentViewStateOrNew().newNormalVisitFields
        // The parent is passed only for layout parameters; attachToRoot is false and the view is
        // handed to the dialog.
        _bindingQRDialog = LayoutShareQrDialogBinding.inflate(LayoutInflater.from(requireContext()), requireActivity().findViewById(R.id.container_dialog_share_qr), false)

        var qrImage: Bitmap? = null
        val dialog = MaterialDialog(requireActivity())
            .noAutoDismiss()
            .cancelOnTouchOutside(false)
            .customView(R.layout.layout_share_qr_dialog, bindingQRDialog.root)
        qrDialog = dialog
        bindingQRDialog.tvBodyShareQR.text = "QR para compartir con sus visitantes:"
        // Enabled again in onResourceReady once the bitmap exists, so sharing never starts without
        // an image.
        bindingQRDialog.shareQrButton.isEnabled = false


        // Food-delivery visits show no visitor details.
        if (args.visitType == VisitType.FOOD_DELIVERY) {
            bindingQRDialog.tvBodyInfoShareQR.visibility = View.GONE
        } else {
            bindingQRDialog.tvBodyInfoShareQR.visibility = View.VISIBLE
            // For example, a visit for 0 days reads "Vigencia: Hoy"; the date is formatted by
            // ToSimpleString.convertFechaCrea.
            bindingQRDialog.tvBodyInfoShareQR.text =
                "Visitante: ${newNormalVisitFields.name}" +
                        "\n\nFecha de Visita: ${ToSimpleString.convertFechaCrea(newNormalVisitFields.date)}" +
                        "\n\nVigencia: ${getVigencia(newNormalVisitFields.duration)}"
        }

        try {
            // Glide loads the URL asynchronously into a custom target; the bitmap is kept in
            // qrImage for sharing.
            requestManager
                .asBitmap()
                .load(qrCodeImage)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        qrImage = resource
                        // The load can finish after onDestroyView has cleared the dialog binding.
                        _bindingQRDialog?.ivQR?.setImageBitmap(resource)
                        _bindingQRDialog?.shareQrButton?.isEnabled = true
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        } catch (e: java.lang.Exception) {
            Timber.e("showQRDialog error: ${e.message}")
        }
        // Does nothing until qrImage is set. Otherwise it writes the bitmap to MediaStore under a
        // name with the current time.
        bindingQRDialog.shareQrButton.setOnClickListener{
            qrImage?.let {
                viewModel.clearNewVisitResponse()
                resultLauncher.launch(
                    Intent().apply {
                        action = Intent.ACTION_SEND
                        // The message/rfc822 type offers email-capable apps;
                        // FLAG_GRANT_READ_URI_PERMISSION lets the receiver read the image URI.
                        type = "message/rfc822"
                        putExtra(Intent.EXTRA_TEXT, "Código Acceso Residencial.")
                        putExtra(Intent.EXTRA_SUBJECT, "Visita generada SYGER de acceso residencial")
                        putExtra(
                            Intent.EXTRA_STREAM,
                            Uri.parse(
                                MediaStore.Images.Media.insertImage(
                                    requireContext().contentResolver,
                                    it,
                                    "QR_CODE_" + System.currentTimeMillis(),
                                    null
                                ) ?: return@setOnClickListener
                            )
                        )
                        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    }
                )
            }
        }

        bindingQRDialog.shareImageQrButton.setOnClickListener {
            // Copies the QR URL text, not the image.
            copyTextToClipboard()
        }

        bindingQRDialog.positiveButtonLayoutShareQr.setOnClickListener {
            dialog.dismiss()

            val action =
                MainNavGraphDirections.actionGlobalNavHomeFragment()
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.nav_visits_2_Fragment, true)
                .setLaunchSingleTop(true)
                .build()
            findNavController().navigate(action,navOptions)
        }

        // Any dismissal, including the one in onDestroyView, clears the new-visit response.
        dialog.onDismiss {
            viewModel.clearNewVisitResponse()
        }
        dialog.show()

        // Consumes back-key down events so that back does not close the dialog; noAutoDismiss and
        // cancelOnTouchOutside(false) also keep it open.
        dialog.setOnKeyListener { _, keyCode, event ->
            event?.action == KeyEvent.ACTION_DOWN
                    && keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    /**
     * Turns a stored duration into text: 0 gives "Hoy", 2 gives "2 días", and null gives an empty
     * string.
     */
    private fun getVigencia(vigencia: Int?): String {
        return if (vigencia != null) {
            if (vigencia == 0) {
                "Hoy"
            } else {
                "$vigencia días"
            }
        } else {
            ""
        }
    }

    /**
     * Sets up the date picker on the date label. The earliest date is now; for food delivery the
     * latest is now plus 48 hours (172,800,000 ms), and other types have no upper limit.
     */
    private fun fechaSeleccionada(){

        binding.tvVisitDate.setOnClickListener {

            // Minima fecha en ser seleccionada
            val minDate = Calendar.getInstance()
            minDate.timeInMillis = System.currentTimeMillis()

            // Maxima fecha a ser seleccionada (48 horas desde la fecha actual)
            val maxDate: Calendar? = if (args.visitType == VisitType.FOOD_DELIVERY) {
                Calendar.getInstance().apply {
                    timeInMillis = System.currentTimeMillis() + 1000 * 60 * 60 * 48
                }
            } else {
                null
            }

            MaterialDialog(requireActivity()).show {
                datePicker(
                    minDate = minDate,
                    maxDate = maxDate
                ) { _, datetime ->
                    binding.tvVisitDate.setTextColor(ContextCompat.getColor(requireActivity(),
                        android.R.color.black))
                    // Shows the picked date to the user in the label.
                    binding.tvVisitDate.text = ToSimpleString.convert(datetime.time)
                    // Copies the picked time into a new Calendar so that zeroing the time does not
                    // change the Calendar kept in date.
                    val c = Calendar.getInstance()
                    c.time = datetime.time
                    c[Calendar.HOUR_OF_DAY] = 0
                    c[Calendar.MINUTE] = 0
                    c[Calendar.SECOND] = 0
                    longDate = c.timeInMillis
                    // Stored last; generarVisita checks this value.
                    date = datetime
                }

                // Cancel closes the picker and leaves date and longDate unchanged.
                negativeButton { it.dismiss() }
            }

        }
    }

    private fun populateSpinner(){

        printLogD("ResidentNewVisit", "Args: ${args.visitType}")

        // The validity section is shown and filled only for non-delivery visits; for food delivery
        // its visibility is left as the layout sets it.
        if(args.visitType != VisitType.FOOD_DELIVERY){
            binding.constraintLayoutVigencia.visibility = View.VISIBLE
            printLogD("ResidentNewVisit", "Lista: $lista")

            val adapter =
                ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_dropdown_item, lista)

            binding.spinnerAddNewVisit.adapter = adapter
        }

    }

    /**
     * Shows message as an error dialog; dismissing it clears the state message in the view model.
     */
    private fun showErrorDialog(message: String) {

        uiCommunicationListener.onResponseReceived(
            response = Response(
                message = message,
                uiComponentType = UIComponentType.Dialog(),
                messageType = MessageType.Error()
            ),
            stateMessageCallback = object: StateMessageCallback {
                override fun removeMessageFromStack() {
                    viewModel.clearStateMessage()
                }
            }
        )

    }

    override fun onPause() {
        super.onPause()
        Timber.d("NewNormalVisit, onPause...")
        // Saving the fields here keeps typed values in the view state, which onSaveInstanceState
        // then writes to the bundle.
        viewModel.clearNewVisitResponse()
        setVisitFields()
    }

    /**
     * Uses the same duration mapping as generarVisita, except that any type other than NORMAL
     * gives null instead of an error.
     */
    private fun setVisitFields() {
        viewModel.setNormalVisitFields(
            name = binding.textInputEditTextVisitName.text.toString(),
            date = date?.time,
            duration = when (args.visitType) {
                VisitType.NORMAL -> vigencia?.minus(1)
                else -> null
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("NewNormalVisit, onDestroy...")
        viewModel.clearNewVisitResponse()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Timber.d("NewNormalVisit, onDestroyView...")
        _binding = null
        // The dialog is dismissed before its binding is cleared; dismissal also triggers
        // clearNewVisitResponse through onDismiss.
        qrDialog?.dismiss()
        qrDialog = null
        _bindingQRDialog = null
    }

    /**
     * Shares the QR URL from VariablesGlobales as plain text through the system chooser.
     */
    private fun shareLinkQr() { // Para compartir cualquier link QR
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(
                Intent.EXTRA_TEXT,
                "Código Acceso Residencial.\n " + VariablesGlobales.urlQr)
            intent.putExtra(
                Intent.EXTRA_SUBJECT,
                "Visita generada SYGER de acceso residencial"
            )
            startActivity(Intent.createChooser(intent, "Compartir Por"))
        } catch (e: PackageManager.NameNotFoundException) {
            //Si el usuario no tiene instalado la app whatsapp
            Toast.makeText(context, "WhatsApp not Installed", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Puts the QR URL, after a fixed prefix, on the clipboard as plain text and confirms with a
     * toast.
     */
    private fun copyTextToClipboard() {
        val clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("Código Acceso Residencial.", "Código Acceso Residencial. " + VariablesGlobales.urlQr)
        clipboardManager.setPrimaryClip(clipData)
        Toast.makeText(context, "Link copiado", Toast.LENGTH_LONG).show()
    }
}
