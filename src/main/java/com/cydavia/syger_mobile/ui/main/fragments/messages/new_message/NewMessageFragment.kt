/*
 * Composes and sends a new message, with an optional photo and an optional PDF. Buttons open
 * camera, gallery or PDF pickers through MultimediaStrategyContext; their results arrive in
 * onActivityResult and are kept as URIs. The send button builds a SendNewMessage event from the
 * text fields, the photo URI and the PDF read into a multipart part. When the saved message comes
 * back in the view state, the photo is decoded and sent as a second event with the returned id. A
 * success message then pops back to the list.
 */
package com.cydavia.syger_mobile.ui.main.fragments.messages.new_message

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.cydavia.syger_mobile.databinding.FragmentNewMessageBinding
import com.cydavia.syger_mobile.ui.OKCallback
import com.cydavia.syger_mobile.ui.main.fragments.messages.new_message.state.NewMessageStateEvent
import com.cydavia.syger_mobile.ui.main.helpers.MultimediaStrategy.MultimediaStrategyContext
import com.cydavia.syger_mobile.util.MessageType
import com.cydavia.syger_mobile.util.StateMessageCallback

import dagger.hilt.android.AndroidEntryPoint

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * A new message to the administration: title, body, an optional photo (camera or gallery, sent
 * after the message with its id) and an optional PDF (sent with the message).
 */
@AndroidEntryPoint(BaseNewMessageFragment::class)
class NewMessageFragment : Hilt_NewMessageFragment() {

    private var _binding: FragmentNewMessageBinding? = null
    private val binding get() = _binding!!

    /**
     * Where the camera writes its picture; set just before launching, read when result 100
     * arrives.
     */
    private var cameraUri: Uri? = null
    /**
     * Set only when a picked image is shown; the send and the later photo upload both read it.
     */
    private var photoUri: Uri? = null
    /**
     * Kept in the fragment rather than the view, so showPdf(pdfUri) in onViewCreated restores the
     * label after view recreation.
     */
    private var pdfUri: Uri? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNewMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnNewMessageCamera.setOnClickListener {
            // insert creates an empty MediaStore image entry and returns its URI, or null, for the
            // camera to write into.
            cameraUri = requireActivity().contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues()
            )
            MultimediaStrategyContext().takePhoto(this, cameraUri, uiCommunicationListener, binding.containerNewMessage)
        }
        binding.btnNewMessageGallery.setOnClickListener {
            MultimediaStrategyContext().selectPhoto(this, uiCommunicationListener, binding.containerNewMessage)
        }
        binding.btnAddFilePDF.setOnClickListener {
            MultimediaStrategyContext().selectPDF(this, uiCommunicationListener, binding.containerNewMessage)
        }
        // Clearing goes through showPdf so the URI, the label and the clear icon change together.
        binding.imageViewClearFile.setOnClickListener { showPdf(null) }
        binding.btnSendNewMessage.avoidDoubleClick {
            // The PDF is read fully into memory at the moment of sending; if it cannot be opened
            // the part is null.
            viewModel.setStateEvent(
                NewMessageStateEvent.SendNewMessage(
                    title = binding.textInputEditTextNewMessageTitle.text.toString(),
                    body = binding.textInputEditTextNewMessageContent.text.toString(),
                    photo = photoUri,
                    pdf = pdfUri?.let { pdfPart(it) }
                )
            )
        }
        showPdf(pdfUri)
        subscribeObservers()
    }

    // Results of MultimediaStrategyContext's pickers: 100 camera, 200 gallery, 300 PDF.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed picker changes nothing, and earlier picks stay.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // A camera result carries no data; the picture is at cameraUri.
            100 -> showPhoto(cameraUri)
            200 -> showPhoto(data?.data)
            300 -> showPdf(data?.data)
        }
    }

    private fun showPhoto(uri: Uri?) {
        // A null URI returns before photoUri changes, so an earlier photo stays.
        photoUri = uri ?: return
        // If the image cannot be read, the view gets a null bitmap, but photoUri stays set.
        binding.ivNewMessagePhoto.setImageBitmap(bitmap(uri))
    }

    /**
     * Null when the stream cannot be opened or decodeStream cannot decode the data; use closes the
     * stream either way.
     */
    private fun bitmap(uri: Uri) =
        requireActivity().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }

    private fun showPdf(uri: Uri?) {
        pdfUri = uri
        // e.g. a picked file's URI shows its last path segment, and no URI shows "Adjuntar PDF".
        binding.btnAddFilePDF.text = uri?.lastPathSegment ?: "Adjuntar PDF"
        binding.imageViewClearFile.visibility = if (uri != null) View.VISIBLE else View.GONE
    }

    private fun pdfPart(uri: Uri): MultipartBody.Part? {
        // Returning null here sends the message without a PDF.
        val bytes = requireActivity().contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return null
        // The part is always named "pdf" with file name "mensaje.pdf", whatever the picked file
        // was called.
        return MultipartBody.Part.createFormData(
            "pdf", "mensaje.pdf", bytes.toRequestBody("application/pdf".toMediaType())
        )
    }

    private fun subscribeObservers() {
        // The message is saved: its photo follows, with the id the server gave it.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            viewState.newMessageResponse?.let { response ->
                viewState.newMessageResponse = null
                // The response was nulled on the state object itself, so later emissions of that
                // state skip this block. The photo is decoded again from photoUri, and nothing is
                // sent if there is none or it cannot be decoded.
                val bitmap = photoUri?.let { bitmap(it) }
                if (bitmap != null) {
                    // The photo can only go after the message, because it needs the suggestionId
                    // the server returned.
                    viewModel.setStateEvent(NewMessageStateEvent.SendSuggestionPhoto(response.suggestionId, bitmap))
                }
            }
        }
        viewModel.shouldDisplayProgressBar.observe(viewLifecycleOwner) {
            uiCommunicationListener.displayProgressBar(it)
        }
        viewModel.stateMessage.observe(viewLifecycleOwner) { stateMessage ->
            stateMessage?.let {
                if (it.response.messageType is MessageType.Success) {
                    // Sent: say so, then back to the messages list.
                    viewModel.clearStateMessage()
                    // The message is cleared before the dialog, and popBackStack runs only through
                    // proceed; cancel does nothing.
                    uiCommunicationListener.displaySuccessDialogWithNavigation(
                        null, it.response.message.orEmpty(), false,
                        object : OKCallback {
                            override fun proceed() {
                                findNavController().popBackStack()
                            }

                            override fun cancel() {}
                        }
                    )
                } else {
                    // Other message types go to the listener, which clears them through the
                    // callback.
                    uiCommunicationListener.onResponseReceived(
                        response = it.response,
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

    override fun onDestroyView() {
        // Dropping the binding releases the view hierarchy, which the fragment outlives.
        _binding = null
        super.onDestroyView()
    }
}
