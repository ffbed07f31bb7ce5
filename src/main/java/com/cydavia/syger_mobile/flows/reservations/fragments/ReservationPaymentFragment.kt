/*
 * Lets the user attach a payment voucher image, either by capturing a photo into a new MediaStore
 * entry or by picking one from the gallery, and previews it. The chosen image is then sent to the
 * shared reservation view model as a multipart form part before navigating to confirmation. The
 * imageUri field is the shared state: takePhoto or the gallery result sets it, the cancel paths
 * clear it, and generateImage reads it. onAttach must run before any button click, because the
 * photo helpers are given the listener it assigns.
 */
package com.cydavia.syger_mobile.flows.reservations.fragments

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.bumptech.glide.Glide
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.databinding.FragmentReservationPaymentBinding
import com.cydavia.syger_mobile.flows.reservations.viewmodels.NewReservationViewModel
import com.cydavia.syger_mobile.ui.UICommunicationListener
import com.cydavia.syger_mobile.ui.main.helpers.MultimediaStrategy.MultimediaStrategyContext
import com.cydavia.syger_mobile.util.FilePath

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import timber.log.Timber

class ReservationPaymentFragment : Fragment() {
    
    /**
     * Scoped to the host activity, so other fragments in the same activity get this same instance
     * and the reservation data.
     */
    private val viewModel: NewReservationViewModel by activityViewModels()
    
    /**
     * Inflated once on first access, so every onCreateView call returns the same root view.
     */
    private val binding : FragmentReservationPaymentBinding by lazy {
        FragmentReservationPaymentBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in onAttach from the host context, so the host activity must implement
     * UICommunicationListener or the cast throws ClassCastException.
     */
    lateinit var uiCommunicationListener: UICommunicationListener
    /**
     * Holds the MediaStore row created for a camera capture or the content Uri picked from the
     * gallery; it is null when no image is selected.
     */
    private var imageUri: Uri? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        uiCommunicationListener = (context as UICommunicationListener)
    }

    override fun onDetach() {
        super.onDetach()
    }

    private fun initViews() {
        binding.btnTakePhotoAddPayment.setOnClickListener {
            takePhoto()
        }

        binding.btnSelectPhotoAddPayment.setOnClickListener {
            selectPhoto()
        }

        binding.btnGuardarPago.setOnClickListener {
            // generateImage returns null when no image is held, and the view model receives that
            // null as is.
            viewModel.proceedConfirmation(generateImage())
            findNavController().navigate(ReservationPaymentFragmentDirections.actionReservationPaymentFragmentToReservationConfirmationFragment())
        }
    }

    /**
     * An empty image row is inserted before launching the camera so the capture has a destination,
     * and its Uri is kept for the result handler and upload.
     */
    private fun takePhoto() {
        val context = MultimediaStrategyContext()
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "New Picture")
        values.put(MediaStore.Images.Media.DESCRIPTION, "From the Camera")
        // insert can return null, in which case a successful capture leaves the save button and
        // preview unchanged.
        imageUri = requireActivity().contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            values
        )

        context.takePhoto(
            this,
            imageUri,
            this.uiCommunicationListener,
            binding.container
        )
    }

    private fun selectPhoto() {
        val context = MultimediaStrategyContext()
        context.selectPhoto(this, this.uiCommunicationListener, binding.container)
    }

    /**
     * Only request codes 100 and 200 are handled; any other code does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // photo taken with the camera
            100 -> {
                when (resultCode) {
                    // The camera wrote to the stored imageUri, so the result Intent is ignored and
                    // Glide loads the preview from that Uri.
                    Activity.RESULT_OK -> {
                        binding.tvComprobante.visibility = View.GONE

                        if(imageUri != null) {
                            binding.btnGuardarPago.isEnabled = true
                            Glide.with(requireContext())
                                .load(imageUri)
                                .into(binding.ivPaymentVoucher)
                        }
                    }

                    // Restores the placeholder and clears the Uri so the next save sends no image;
                    // result codes other than OK and CANCELED do nothing.
                    Activity.RESULT_CANCELED -> {
                        Timber.d("IMAGE CAPTURE CANCELED...")
                        binding.tvComprobante.visibility = View.VISIBLE
                        binding.ivPaymentVoucher.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.image_capture_outline))
                        imageUri = null
                    }
                }
            }

            // photo picked from the gallery
            200 -> {

                // A non-OK result or an Intent without a Uri is treated as a cancel.
                if(resultCode == Activity.RESULT_OK && data?.data != null) {
                    binding.tvComprobante.visibility = View.GONE
                    imageUri = data.data

                    if(imageUri != null) {
                        binding.btnGuardarPago.isEnabled = true
                        val iStream = requireActivity().contentResolver.openInputStream(imageUri!!)!!
                        // use closes the stream after decoding; decodeStream returns null for data
                        // it cannot decode, which leaves the preview empty.
                        val bitmap: Bitmap? = iStream.use { BitmapFactory.decodeStream(it) }
                        binding.ivPaymentVoucher.setImageBitmap(bitmap)
                    }
                } else {
                    Timber.d("IMAGE CAPTURE CANCELED...")
                    binding.tvComprobante.visibility = View.VISIBLE
                    binding.ivPaymentVoucher.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.image_capture_outline))
                    imageUri = null
                }
            }
        }
    }


    /**
     * Resolves the Uri to a file path through FilePath and wraps that file under the form field
     * "imgRecibo". For example, a file named voucher.jpg becomes a part named imgRecibo with
     * filename voucher.jpg. With no Uri, it returns null.
     */
    private fun generateImage() : MultipartBody.Part? {
        var bodyImageBan: MultipartBody.Part? = null

        if(imageUri != null) {
            val imageFile = File(
                FilePath.getPath(
                    requireContext(),
                    imageUri!!
                )
            )

            // Image to RequestBody
            val requestFile: RequestBody =
                imageFile.asRequestBody("image/**".toMediaTypeOrNull())

            // MultipartBody.Part is used to send also the actual file name
            bodyImageBan = MultipartBody.Part.createFormData(
                "imgRecibo",
                imageFile.name,
                requestFile
            )
        }

        return bodyImageBan
    }
}
