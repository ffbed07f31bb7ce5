/*
 * Shows one frequent visit and lets the user delete it, edit it, share its QR image, copy its QR
 * link or open its access history. On each resume the screen asks the view model for the visit's
 * details. The view-state observer then requests the visit's info, and the info observer fills in
 * the name, photo and day chips and starts loading the QR bitmap. The loaded bitmap is kept in
 * qrBitmap and enables the share button, and the QR link is stored in VariablesGlobales.urlQr for
 * copyTextToClipboard. setupGlide must run before the observers, and onDestroyView releases the
 * binding, the Glide manager and the view model's detail fields.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.detail

import android.Manifest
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
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.chip.Chip
import com.cydavia.syger_mobile.MainNavGraphDirections
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.databinding.FragmentFrequentVisitsDetailBinding
import com.cydavia.syger_mobile.models.InfoVisita
import com.cydavia.syger_mobile.models.VisitType
import com.cydavia.syger_mobile.ui.AreYouSureCallback
import com.cydavia.syger_mobile.ui.OKCallback
import com.cydavia.syger_mobile.ui.main.MainActivity
import com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.detail.state.FrequentVisitDetailsStateEvent
import com.cydavia.syger_mobile.util.MessageType
import com.cydavia.syger_mobile.util.Response
import com.cydavia.syger_mobile.util.StateMessageCallback
import com.cydavia.syger_mobile.util.UIComponentType
import com.cydavia.syger_mobile.util.VariablesGlobales
import com.cydavia.syger_mobile.util.printLogD
import dagger.hilt.android.AndroidEntryPoint
import java.util.Arrays
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Hilt generates Hilt_FrequentVisitsDetailFragment as a subclass of
 * BaseFrequentVisitDetailFragment, so viewModel and uiCommunicationListener, which are used here
 * but not declared, come through that inherited chain.
 */
@AndroidEntryPoint(BaseFrequentVisitDetailFragment::class)
class FrequentVisitsDetailFragment :
    Hilt_FrequentVisitsDetailFragment()
{
    /**
     * Navigation arguments supply visitId, visitName and visitType, which are read on resume, on
     * delete, on edit and when opening the access history.
     */
    private val args: FrequentVisitsDetailFragmentArgs by navArgs()

    private var _binding: FragmentFrequentVisitsDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws a
     * NullPointerException, so late callbacks use _binding instead.
     */
    private val binding get() = _binding!!

    /**
     * Null until setupGlide runs and again after onDestroyView; every load goes through ?., so
     * while it is null, image and QR requests are silently skipped.
     */
    var requestManager: RequestManager? = null
    /**
     * Filled by the Glide target in getQRCodeSharable; while it is null, shareQRCode does nothing.
     */
    var qrBitmap: Bitmap? = null
    /**
     * Holds the current imageHasEdited collector so that initValues can cancel it before starting
     * another, keeping a single collector per view.
     */
    private var imageJob: Job? = null

    /**
     * Registered while the fragment is being constructed, because activity result launchers must
     * be registered before the fragment is created; the chooser's result is ignored.
     */
    var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ -> }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFrequentVisitsDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Glide is set up first because a LiveData observer can fire at once with a current value,
        // and initValues then needs requestManager.
        setupGlide()
        subscribeObservers()

        binding.btnDeleteVisit.apply {
            avoidDoubleClick{
                showConfirmationDialog()
            }
        }

        //Button Share QR Action
        binding.btnShareQR.apply {
            avoidDoubleClick{
                // From API 33 the broad storage permissions are replaced by the granular
                // READ_MEDIA_* permissions, so each branch asks for the set its platform level
                // understands.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                    CoroutineScope(Dispatchers.Main).launch {
                        // isPermissionsGranted is called inside a coroutine; sharing continues
                        // only when it returns true, and otherwise nothing happens here.
                        if (uiCommunicationListener.isPermissionsGranted(
                                arrayOf(
                                    Manifest.permission.READ_MEDIA_IMAGES,
                                    Manifest.permission.READ_MEDIA_AUDIO,
                                    Manifest.permission.READ_MEDIA_VIDEO
                                ),
                                4000,
                                binding.btnShareQR,
                                "ES NECESARIO ACEPTAR LOS PERMISOS SOLICITADOS PREVIAMENTE PARA COMPARTIR QR",
                                "DIRIJASE A AJUSTES PARA ACEPTAR LOS PERMISOS DE ALMACENAMIENTO DE FORMA MANUAL",
                                "Acceso al almacenamiento requerido"
                            )
                        ) {
                            shareQRCode()
                        }
                    }
                }else{
                    CoroutineScope(Dispatchers.Main).launch {
                        if (uiCommunicationListener.isPermissionsGranted(
                                arrayOf(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ),
                                4000,
                                binding.btnShareQR,
                                "ES NECESARIO ACEPTAR LOS PERMISOS SOLICITADOS PREVIAMENTE PARA COMPARTIR QR",
                                "DIRIJASE A AJUSTES PARA ACEPTAR LOS PERMISOS DE ALMACENAMIENTO DE FORMA MANUAL",
                                "Acceso al almacenamiento requerido"
                            )
                        ) {
                            shareQRCode()
                        }
                    }
                }
            }
        }

        //Btn Compartir link QR
        binding.btnShareLinkQR.apply {
            // Copying the link goes through the same permission check as image sharing before
            // copyTextToClipboard runs.
            avoidDoubleClick{
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                    CoroutineScope(Dispatchers.Main).launch {
                        if (uiCommunicationListener.isPermissionsGranted(
                                arrayOf(
                                    Manifest.permission.READ_MEDIA_IMAGES,
                                    Manifest.permission.READ_MEDIA_AUDIO,
                                    Manifest.permission.READ_MEDIA_VIDEO
                                ),
                                4000,
                                binding.btnShareQR,
                                "ES NECESARIO ACEPTAR LOS PERMISOS SOLICITADOS PREVIAMENTE PARA COMPARTIR QR",
                                "DIRIJASE A AJUSTES PARA ACEPTAR LOS PERMISOS DE ALMACENAMIENTO DE FORMA MANUAL",
                                "Acceso al almacenamiento requerido"
                            )
                        ) {
                            copyTextToClipboard()
                        }
                    }
                }else{
                    CoroutineScope(Dispatchers.Main).launch {
                        if (uiCommunicationListener.isPermissionsGranted(
                                arrayOf(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ),
                                4000,
                                binding.btnShareQR,
                                "ES NECESARIO ACEPTAR LOS PERMISOS SOLICITADOS PREVIAMENTE PARA COMPARTIR QR",
                                "DIRIJASE A AJUSTES PARA ACEPTAR LOS PERMISOS DE ALMACENAMIENTO DE FORMA MANUAL",
                                "Acceso al almacenamiento requerido"
                            )
                        ) {
                            copyTextToClipboard()
                        }
                    }
                }
            }
        }

        //Access history Action
        binding.btnAccessHistory.apply {
            avoidDoubleClick {
                val direction = MainNavGraphDirections
                    .actionGlobalAccessLogBottomSheet(args.visitId, args.visitName?:"")
                findNavController().navigate(direction)
            }
        }

        //Edit Visit
        binding.btnEditVisit.apply {
            avoidDoubleClick {
                // The id, photo, provider, color, model and days come from the view state, while
                // the name and plates come from the separately loaded infoVisit.
                val currentVisitId = viewModel.getCurrentViewStateOrNew().frequentVisitDetailsFields.visit?.visitId
                val currentVisitProfileImage = viewModel.getCurrentViewStateOrNew().frequentVisitDetailsFields.visit?.visitProfileImage
                val nombre = viewModel.infoVisit.value?.visita?.visitantes?.nombre
                // Only the plates of the last registro are passed to the edit screen.
                val plates = viewModel.infoVisit.value?.visita?.visitantes?.registros?.lastOrNull()?.placas
                val provider = viewModel.getCurrentViewStateOrNew().frequentVisitDetailsFields.visit?.provider
                val color = viewModel.getCurrentViewStateOrNew().frequentVisitDetailsFields.visit?.color
                val model = viewModel.getCurrentViewStateOrNew().frequentVisitDetailsFields.visit?.model
                val visitDays = viewModel.getCurrentViewStateOrNew().frequentVisitDetailsFields.visit?.visitDays


                val direction = FrequentVisitsDetailFragmentDirections
                    .actionFrequentVisitsDetailFragmentToFrequentNewVisitFragment(
                        args.visitType, currentVisitProfileImage, nombre,
                        plates, provider, color, model, visitDays?.map { it ?: 0 }?.toIntArray(), currentVisitId)
                findNavController().navigate(direction)
            }
        }
    }

    //Compartir QR
     fun shareQRCode(){
         // insertImage writes the bitmap into the shared image store and returns a content URI
         // string, or null on failure, in which case return@let ends the share without any
         // message.
         qrBitmap?.let { bitmap ->
             val bitmapPath: String =
                 MediaStore.Images.Media.insertImage(requireContext().contentResolver, bitmap, "QR_CODE_${System.currentTimeMillis()}", null) ?: return@let
             val uri =  Uri.parse(bitmapPath)

             val shareIntent = Intent().apply {
                 action = Intent.ACTION_SEND
                 type = "message/rfc822"
                 putExtra(Intent.EXTRA_TEXT, "Código Acceso Residencial.")
                 putExtra(Intent.EXTRA_SUBJECT, "Visita generada SYGER de acceso residencial")
                 putExtra(Intent.EXTRA_STREAM, uri)
                 // Lets whichever app is chosen read the content URI of the stored image.
                 flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
             }
             // The chooser is started through resultLauncher, whose callback ignores the outcome.
             resultLauncher.launch(Intent.createChooser(shareIntent, "Compartir por:"))
         }
    }

    private fun subscribeObservers(){
        // Each view state that carries a visit triggers getInfoVisit; this is the second link of
        // the loading chain started by getVisitDetails in onResume.
        viewModel.viewState.observe(viewLifecycleOwner){
            it?.let { viewState ->
                viewState.frequentVisitDetailsFields.visit?.let { visitEntity ->
                    viewModel.getInfoVisit(visitEntity)
                }
            }
        }

        // Null info is ignored, and non-null info fills the screen through initValues.
        viewModel.infoVisit.observe(viewLifecycleOwner){visita->
            Timber.d("INFOVISITA: $visita")
            visita?.let {
                initValues(it)
            }
        }

        viewModel.shouldDisplayProgressBar.observe(viewLifecycleOwner){
            uiCommunicationListener.displayProgressBar(it)
        }
        viewModel.stateMessage.observe(viewLifecycleOwner){
            it?.let { stateMessage->
                if(stateMessage.response.message.equals("Visita eliminada satisfactoriamente")){
                    displaySuccessMessage("Visita eliminada satisfactoriamente")
                    viewModel.clearStateMessage()
                }
                if (stateMessage.response.message.equals("Visita editada satisfactoriamente")){
                    displaySuccessMessage("Visita editada satisfactoriamente")
                    viewModel.clearStateMessage()
                }
                uiCommunicationListener.onResponseReceived(stateMessage.response,
                    object : StateMessageCallback {
                        override fun removeMessageFromStack() {
                            viewModel.clearStateMessage()
                        }
                    }
                )
            }
        }
    }

    private fun initValues(infoQrResult: InfoVisita){
        Timber.d("VISIT, INIT VALUES")
        // If the view state has no visit, only the QR step below runs, and it then finds no QR
        // path and loads nothing.
        viewModel.getCurrentViewStateOrNew().frequentVisitDetailsFields.visit?.let {visit->
            Timber.d("VISIT, ${visit.visitProfileImage}")
            imageJob?.cancel()
            // Tied to the view's lifecycle, so collection pauses below STARTED and is cancelled
            // when the view is destroyed.
            imageJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                viewModel.imageHasEdited.collect { hasEdited ->
                    if (!hasEdited) {
                        requestManager?.load(visit.visitProfileImage)
                            ?.transition(DrawableTransitionOptions.withCrossFade())
                            ?.into(binding.imageViewProfilePhoto)

                        Timber.d("VISIT DAYS: ${Arrays.toString(visit.visitDays)}")

                        val visitDays = viewModel.fromArrayToList(visit.visitDays)

                        // Old chips are removed first so that a repeated emission does not
                        // duplicate the days, e.g. two emissions of three days still show three
                        // chips.
                        binding.chipGroupAccessDays.removeAllViews()
                        for(day in visitDays){
                            Timber.d("VISIT DAYS: $day")
                            val chip = Chip(binding.chipGroupAccessDays.context)
                            chip.isCheckable =false
                            chip.text = day
                            chip.setTextAppearance(R.style.ChipTextStyle_Selected)
                            chip.setChipBackgroundColorResource(R.color.colorPrimary)
                            binding.chipGroupAccessDays.addView(chip)
                        }

                    }
                }
            }
            // The name is set right away rather than inside the collector, so it does not wait for
            // imageHasEdited.
            binding.textViewVisitName.text = infoQrResult.visita.visitantes.nombre

        }
        getQRCodeSharable() // Prepare QR to SHARE
    }

    private fun setupGlide() {
        // The avatar is both the placeholder and the error image for every request made through
        // this manager.
        val options = RequestOptions
            .placeholderOf(R.drawable.ic_avatar)
            .error(R.drawable.ic_avatar)

        activity?.let {
            // The manager is bound to the activity's lifecycle, not the fragment view's, which is
            // why onDestroyView drops the reference itself.
            requestManager = Glide.with(it)
                .applyDefaultRequestOptions(options)
        }
    }

    private fun getQRCodeSharable(){
        /**
         * Prepare QR to share.
         */
        // Main: Glide hands a cached bitmap back on the calling thread, and it is set on a view.
        lifecycleScope.launch(Dispatchers.Main) {
            val pathQr = viewModel.getCurrentViewStateOrNew().frequentVisitDetailsFields.visit?.visitQRImage
            // The global is written even when the path is null, and copyTextToClipboard reads
            // whatever value it last received.
            VariablesGlobales.urlQr = pathQr
            Timber.d("QR LINK: $pathQr")
            pathQr?.let { glideUri ->
                requestManager
                    ?.asBitmap()
                    ?.load(glideUri)
                    ?.into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            qrBitmap = resource
                            // _binding?. is used because the bitmap may arrive after the view is
                            // gone; the share button, disabled in onResume, is enabled only once a
                            // bitmap exists.
                            _binding?.btnShareQR?.isEnabled = true
                        }

                        // Nothing is released here, so qrBitmap keeps the last loaded bitmap.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }
        }
    }

    private fun displaySuccessMessage(message: String){
        // Confirming the dialog leaves the screen by popping the back stack; cancel does nothing.
        uiCommunicationListener.displaySuccessDialogWithNavigation(
            title = null,
            message,
            false,
            object : OKCallback {
                override fun proceed() {
                    findNavController().popBackStack()
                }

                override fun cancel() {

                }

            }
        )
    }

    override fun onResume() {
        super.onResume()
        //Start qr button state
        binding.btnShareQR.isEnabled = false
        val visitType = args.visitType
        printLogD("FrequentNewVisitFragment", "RequestType: $visitType")
        changeActionBarTitle("Detalles")
        // FREQUENT leaves the days views as the layout defines them, HOUSE_WORKER shows them, and
        // any other type shows an error but still requests the details.
        when(visitType){
            VisitType.FREQUENT ->{

            }
            VisitType.HOUSE_WORKER ->{
                binding.textViewAccessDays.visibility = View.VISIBLE
                binding.chipGroupAccessDays.visibility = View.VISIBLE
            }
            else ->{
                showErrorDialog("Error mostrando visitas")
            }
        }
        // Runs on every resume, so coming back to this screen reloads the visit.
        getVisitDetails()
    }

    private fun getVisitDetails(){
        Timber.d("VISIT, GET VISIT DETAILS...")
        // The id is sent as a String; the view state it produces drives subscribeObservers.
        viewModel.setStateEvent(FrequentVisitDetailsStateEvent.GetFrequentVisitDetails(args.visitId.toString()))
    }


    private fun changeActionBarTitle(title: String){
        lifecycleScope.launch(Dispatchers.Main) {
            // The title is set on MainActivity's support action bar; the cast assumes that host,
            // and any other activity would throw a ClassCastException.
            withContext(CoroutineScope(Dispatchers.Unconfined).coroutineContext){
                (activity as MainActivity).supportActionBar?.title = title
            }
        }
    }

    private fun showErrorDialog(message: String){
        // Shows the message as an error dialog, and dismissing it clears the view model's state
        // message.
        uiCommunicationListener.onResponseReceived(response = Response(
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

    private fun showConfirmationDialog(){
        val callback = object  : AreYouSureCallback {
            // Only on confirmation is the delete event dispatched; its success message is then
            // caught by the stateMessage observer, which shows the dialog and navigates back.
            override fun proceed() {
                viewModel.setStateEvent(
                    FrequentVisitDetailsStateEvent.DeleteFrequentVisitEvent(args.visitId.toString())
                )
            }
            override fun cancel() {

            }
        }
        uiCommunicationListener.onResponseReceived(
            response = Response(
                message = "Eliminar Visita",
                uiComponentType = UIComponentType.AreYouSureDialog(callback),
                messageType = MessageType.Info()
            ),
            stateMessageCallback = object : StateMessageCallback{
                override fun removeMessageFromStack() {
                    viewModel.clearStateMessage()
                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        requestManager = null
        // Clears the visit fields held by the view model, so that a later view of this screen does
        // not start from this visit's data.
        viewModel.clearVisitDetailsFields()
    }

    private fun shareLinkQr() {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, "Código Acceso Residencial.\n ${VariablesGlobales.urlQr}")
            intent.putExtra(Intent.EXTRA_SUBJECT, "Visita generada SYGER de acceso residencial")
            startActivity(Intent.createChooser(intent, "Compartir Por"))
        } catch (e: PackageManager.NameNotFoundException) {
            Toast.makeText(context, "WhatsApp not Installed", Toast.LENGTH_SHORT).show()
        }
    }

    fun copyTextToClipboard(){
        // The copied text is the fixed prefix followed by the last URL stored in
        // VariablesGlobales.urlQr by getQRCodeSharable.
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val textToCopy = "Código Acceso Residencial. ${VariablesGlobales.urlQr}"
        val clip = ClipData.newPlainText("Código Acceso Residencial.", textToCopy)
        clipboard.setPrimaryClip(clip)

        // Notifica al usuario que el texto ha sido copiado
        val toast = Toast.makeText(context, "Link copiado", Toast.LENGTH_LONG)
        // LENGTH_LONG keeps the confirmation visible longer than the short toast duration.
        toast.show()
    }

}
