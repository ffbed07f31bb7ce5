/*
 * Third step of the add-payment flow. It builds an AgregarPago request from the previous steps'
 * PagoArgs2 and the view model's selected items, and sends it through the view model. When the
 * view model's state later carries the server's payment response, the response is decoded. If the
 * user took or picked a voucher image, that image is encoded as base64 JPEG, wrapped with the
 * credentials and the returned payment ids into JSON, and passed to handleResponseOnMain. The
 * image arrives through onActivityResult, either from the camera into a URI created beforehand in
 * MediaStore or from a gallery pick. View state survives recreation through the Bundle, under a
 * key that onCreate and onSaveInstanceState must spell identically.
 */
package com.cydavia.syger_mobile.ui.main.fragments.add_payment

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.afollestad.date.month
import com.afollestad.date.year
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.cydavia.syger_mobile.MainNavGraphDirections
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.databinding.FragmentAddPaymentThreeBinding
import com.cydavia.syger_mobile.models.AgregarPago
import com.cydavia.syger_mobile.models.DetallesPago
import com.cydavia.syger_mobile.models.IdPagoVecino
import com.cydavia.syger_mobile.models.ImagenComprobante
import com.cydavia.syger_mobile.models.PagoArgs2
import com.cydavia.syger_mobile.ui.OKCallback
import com.cydavia.syger_mobile.ui.main.fragments.add_payment.state.AddPaymentStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.add_payment.state.AddPaymentViewState
import com.cydavia.syger_mobile.ui.main.helpers.MultimediaStrategy.MultimediaStrategyContext
import com.cydavia.syger_mobile.util.PagoResponseDecode
import com.cydavia.syger_mobile.util.StateMessageCallback
import com.cydavia.syger_mobile.util.ToSimpleString
import com.cydavia.syger_mobile.util.printLogD
import dagger.hilt.android.AndroidEntryPoint
import java.io.ByteArrayOutputStream
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import timber.log.Timber

/**
 * viewModel, uiCommunicationListener and avoidDoubleClick are inherited from the superclass chain
 * rather than declared here.
 */
@AndroidEntryPoint(BaseAddPaymentFragment::class)
class AddPaymentFragmentThree : Hilt_AddPaymentFragmentThree() {

    /**
     * Holds a view only between onCreateView and onDestroyView, so any use of binding outside that
     * window throws a NullPointerException.
     */
    private var _binding: FragmentAddPaymentThreeBinding? = null
    private val binding get() = _binding!!
    /**
     * Set by takePhoto before the camera opens, or by a gallery result, and reset to null on
     * cancel; null at response time means the payment is reported saved without any image upload.
     */
    private var imageUri: Uri? = null
    private lateinit var pagoArgs2: PagoArgs2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The arguments must carry a PagoArgs2 under this key; if it is absent the non-null
        // assertion crashes the fragment at creation.
        pagoArgs2 = requireArguments().getParcelable<Parcelable>(getString(R.string.key_pago_args2))!! as PagoArgs2

        // Only present when the fragment is being recreated; the restored state is pushed back
        // into the view model before observers attach in onViewCreated.
        savedInstanceState?.let { inState ->
            Timber.d( "AddPaymentFragmentThree: inState is NOT null")
            "com.cydavia.syger_mobile.ui.main.fragments.add_payment.state.AddPaymentViewState".let { key ->
                (inState[key] as AddPaymentViewState?)?.let { state ->
                    printLogD(
                        "AddPaymentFragmentThree",
                        "Restoring view state $state"
                    )
                    viewModel.setViewState(state)
                }
            }
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Same literal key that onCreate reads; changing one without the other silently drops the
        // restored state.
        outState.putParcelable("com.cydavia.syger_mobile.ui.main.fragments.add_payment.state.AddPaymentViewState", viewModel.viewState.value)
        super.onSaveInstanceState(outState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAddPaymentThreeBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscribeObservers()

        binding.apply{
            btnGuardarPago.avoidDoubleClick(isSubscribedToLiveData = true) {
                guardarPago() }
            btnTakePhotoAddPaymentThree.avoidDoubleClick { takePhoto() }
            btnSelectPhotoAddPaymentThree.avoidDoubleClick {  selectPhoto() }
        }


    }

    private fun subscribeObservers() {

        // One emission can trigger both branches; the voucher response shows the final success
        // dialog, while a payment response starts decoding and an optional image upload.
        viewModel.viewState.observe(viewLifecycleOwner, { addPaymentViewState ->
            addPaymentViewState?.let { viewState ->
                viewState.respuestaComprobantePago?.let {
                    displaySuccessMessage("El comprobante y el pago se han guardado correctamente")
                }

                viewState.respuestaPago?.let {
                    handleResponse(it)
                }
            }


        })

        viewModel.shouldDisplayProgressBar.observe(viewLifecycleOwner, { shouldDisplay ->
            uiCommunicationListener.displayProgressBar(shouldDisplay)
        })

        // The timeout text is matched exactly, and it is read as "payment stored but image
        // failed", so it ends the flow with a success dialog instead of an error. Every other
        // message goes to the listener, which clears it through the callback.
        viewModel.stateMessage.observe(viewLifecycleOwner, { stateMessage ->
            stateMessage?.let { sm ->
                if (sm.response.message.equals("Tiempo de espera finalizado. Verifique su conexión a internet.")){
                    printLogD("ErrorCode", "Entro 3")
                    displaySuccessMessage("Pago guardado. Imposible guardar imagen")
                    viewModel.clearStateMessage()
                    return@let
                }

                uiCommunicationListener.onResponseReceived(
                    response = sm.response,
                    stateMessageCallback = object : StateMessageCallback {
                        override fun removeMessageFromStack() {
                            viewModel.clearStateMessage()
                        }
                    }
                )
            }
        })

    }

    private fun handleResponse(response: ResponseBody) {
        // ResponseBody.string() consumes the body, so the text is stored in the view model and all
        // later reads use that copy.
        viewModel.setPaymentResponse(response.string())

        Timber.d("AddPaymentFragmentThree, paymentResponse: ${viewModel.paymentResponse}")

        // A body that is not a JSON object, for example plain text, gets no dialog and no
        // navigation here.
        if (viewModel.paymentResponse.startsWith("{")){

            val respuestaPago = PagoResponseDecode.decode(viewModel.paymentResponse)

            // A decoded response with no payment ids cannot be linked to a voucher, so the error
            // dialog is shown instead.
            if (respuestaPago.pagos.isNullOrEmpty()) {
                showErrorDialog()
            } else {

                if (imageUri != null) {
                    // Encoding the voucher image runs off the main thread
                    CoroutineScope(Dispatchers.IO).launch {
                        // Any failure while reading the image, decoding it, or building the JSON
                        // (such as a null username) still ends with the payment reported as saved.
                        val jsonMap = try {
                            generarJson(respuestaPago.pagos)
                        } catch (e: Exception) {
                            Timber.e(e)
                            withContext(Dispatchers.Main) {
                                // The coroutine is not bound to the fragment's lifecycle, so the
                                // fragment may already be detached when work resumes on Main;
                                // isAdded guards UI calls here.
                                if (isAdded) {
                                    displaySuccessMessage("Pago guardado. Imposible guardar imagen")
                                }
                            }
                            return@launch
                        }
                        withContext(Dispatchers.Main) {
                            if (isAdded) {
                                handleResponseOnMain(
                                        this@AddPaymentFragmentThree,
                                        jsonMap
                                )
                            }
                        }
                    }

                } else {
                    // No voucher was attached, so saving the payment alone completes the flow.
                    displaySuccessMessage("El Pago se ha guardado correctamente.")
                    return

                }

            }
        }
    }

    /**
     * Requires a non-null imageUri and a non-null username and password in the view model. The
     * whole image is decoded into memory before it is recompressed.
     */
    private fun generarJson(pagos: Array<IdPagoVecino>): String {
        val bitmap = requireActivity().contentResolver.openInputStream(imageUri!!)?.use { stream ->
            BitmapFactory.decodeStream(stream)
        }
        // If the stream cannot be opened, bitmap is null and the image string ends up encoding
        // zero bytes.
        val imageString = encodeImageBase64(bitmap)
        val imagenComprobante =
            ImagenComprobante(
                viewModel.username.value!!,
                viewModel.password.value!!,
                "comprobante-seleccionado.jpg",
                imageString,
                pagos
            )
        return Gson().toJson(imagenComprobante)
    }

    /**
     * Recompresses at JPEG quality 50. Base64.DEFAULT wraps lines, so the result contains newline
     * characters.
     */
    private fun encodeImageBase64(imageBitmap: Bitmap?): String {
        val baos = ByteArrayOutputStream()
        imageBitmap?.compress(Bitmap.CompressFormat.JPEG, 50, baos)
        val b = baos.toByteArray()
        return Base64.encodeToString(b, Base64.DEFAULT)
    }

    private fun displaySuccessMessage(message: String){

        // Not cancelable, because of the false argument. On OK the user is sent home, and the
        // stack is popped up to and including nav_addPaymentFragmentOne so Back cannot return to
        // any add-payment step; single-top keeps one home instance.
        uiCommunicationListener.displaySuccessDialogWithNavigation(
            title = null,
            message = message,
            false,
            object: OKCallback{
                override fun proceed() {
                    val action = MainNavGraphDirections.actionGlobalNavHomeFragment()
                    val navOptions = NavOptions.Builder()
                        .setPopUpTo(R.id.nav_addPaymentFragmentOne, true)
                        .setLaunchSingleTop(true)
                        .build()
                    Navigation.findNavController(requireActivity(), R.id.main_fragment_container)
                        .navigate(action, navOptions)

                }

                override fun cancel() {
                }
            }
        )

    }

    /**
     * Because of noAutoDismiss the button dismisses the dialog itself. Navigation home here does
     * not pop the add-payment steps from the back stack.
     */
    private fun showErrorDialog(){
        MaterialDialog(requireActivity())
                .noAutoDismiss()
                .icon(R.drawable.ic_close)
                .title(text = "Error")
                .message(text = "Syger necesita privilegios favor de darle permisos")
                .positiveButton(text = "ACEPTAR"){ dialog ->
                    dialog.dismiss()
                    val action = MainNavGraphDirections.actionGlobalNavHomeFragment()
                    Navigation.findNavController(requireActivity(), R.id.main_fragment_container).navigate(action)
                }
                .show()
    }

    private fun guardarPago(){
        val detallesPagoList: MutableList<DetallesPago> = mutableListOf()
        // A null selectedItems yields an empty details list; each item's idConcepto becomes idPago
        // and idCatalogoPago becomes idCpPago.
        for (pagos in viewModel.selectedItems.orEmpty()){
            detallesPagoList.add(
                DetallesPago(
                    seleccionado = pagos.seleccionado,
                    quantity = pagos.quantity,
                    idPago = pagos.idConcepto,
                    monto = pagos.monto.toFloat(),
                    descripcion = pagos.concepto,
                    idCpPago = pagos.idCatalogoPago.toInt()
                )
            )


        }

        detallesPagoList.forEachIndexed { index, detallesPago ->
            Timber.d( "PAGO #${index} - ${detallesPago.descripcion}")
        }

        // mes adds 1 to the zero-based month that getDisplayName also uses, so a March date (2)
        // gives "3" and nombrePago gives "marzo". The date field is the current time, whereas
        // fechaFormatoSimple is the chosen payment date.
        val agregarPago =
            AgregarPago(
                mes = (pagoArgs2.pagoArgs1.date.month + 1).toString(),
                concepto = 170,
                detallesPago = detallesPagoList,
                formaPago = pagoArgs2.pagoArgs1.formaPago,
                montoPagado = pagoArgs2.montoRestante,
                folioSatReferencia = pagoArgs2.pagoArgs1.folio,
                movimiento = "0",
                date = ToSimpleString.convertFechaCrea(Calendar.getInstance().time),
                creadoPor = viewModel.username.value!!,
                marca = 33067,
                idUsuarioAjeno = viewModel.id.value.toString(),
                nombrePago = pagoArgs2.pagoArgs1.date.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.forLanguageTag("es-ES"))!!.toString(),
                observaciones = pagoArgs2.pagoArgs1.observaciones,
                password = viewModel.password.value!!,
                year = pagoArgs2.pagoArgs1.date.year.toString(),
                tipoDeId = viewModel.idEmpresa.value.toString(),
                fechaFormatoSimple = ToSimpleString.convertSimpleDate(pagoArgs2.pagoArgs1.date.time),
                monto = pagoArgs2.pagoArgs1.monto

            )

        printLogD("AddPaymentFragment3", "AGREGAR PAGO: ${agregarPago}")
        // The result does not come back here; it arrives later as respuestaPago on the viewState
        // observer.
        viewModel.setStateEvent(AddPaymentStateEvent.SavePayment(agregarPago))


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        when(requestCode){

            // Camera capture
            100 -> {

                when(resultCode){

                    // The camera has already written to imageUri, so data is not read. The save
                    // button is enabled only when that URI exists.
                    Activity.RESULT_OK -> {

                        binding.apply {
                            tvComprobante.visibility = View.GONE
                            imageUri?.let {
                                btnGuardarPago.isEnabled = true
                                Glide.with(requireContext())
                                    .load(imageUri)
                                    .into(ivPaymentVoucher)
                            }
                        }
                    }

                    // Clearing imageUri makes a later payment response take the no-image path.
                    Activity.RESULT_CANCELED -> {
                        Timber.d( "IMAGE CAPTURE CANCELED...")
                        binding.tvComprobante.visibility = View.VISIBLE

                        binding.ivPaymentVoucher.setImageDrawable(
                            AppCompatResources.getDrawable(
                                requireContext(),
                                R.drawable.image_capture_outline
                            )
                        )
                        imageUri = null
                    }
                }
            }

            // Gallery pick
            200 -> {

                // Gallery results carry the picked image's URI in data; a cancel or an empty
                // result restores the placeholder.
                val uri = data?.data
                if (resultCode == Activity.RESULT_OK && uri != null) {
                    binding.tvComprobante.visibility = View.GONE
                    imageUri = uri
                    imageUri?.let {
                        binding.apply {
                            btnGuardarPago.isEnabled = true
                            // Decoded on the main thread for the preview; a null stream throws
                            // here because of the non-null assertion.
                            var bitmap = requireActivity().contentResolver.openInputStream(it)!!.use { stream ->
                                BitmapFactory.decodeStream(stream)
                            }
                            ivPaymentVoucher.setImageBitmap(bitmap)
                        }
                    }
                } else {
                    Timber.d( "IMAGE CAPTURE CANCELED...")
                    binding.tvComprobante.visibility = View.VISIBLE

                    binding.ivPaymentVoucher.setImageDrawable(
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.image_capture_outline
                        )
                    )
                    imageUri = null
                }
            }
        }
    }



    private fun takePhoto(){
        val multimediaStrategyContext = MultimediaStrategyContext()
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.TITLE, "New Picture")
            put(MediaStore.Images.Media.DESCRIPTION, "From the Camera")
        }
        // Creates an empty MediaStore image entry whose URI is handed on for capture; insert may
        // return null, and then the RESULT_OK branch does not enable saving.
        imageUri = requireActivity().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        multimediaStrategyContext.takePhoto(this, imageUri, uiCommunicationListener, binding.container)
    }

    private fun selectPhoto(){
        val multimediaStrategyContext = MultimediaStrategyContext()
        multimediaStrategyContext.selectPhoto(this, uiCommunicationListener, binding.container)
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree, since the fragment instance can outlive its views while it is on
        // the back stack.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        printLogD("AddPaymentFragment3", "Detalles Pago: ${viewModel.selectedItems}")
    }

}
