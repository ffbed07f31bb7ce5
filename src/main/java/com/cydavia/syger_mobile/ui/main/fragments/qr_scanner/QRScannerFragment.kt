/*
 * Scans QR codes with CodeScanner and opens the matching visit. QRDecode reads the decoded text,
 * and a usable visit id becomes a SearchVisitById event for QRViewModel. The view state that event
 * yields triggers navigation to the visit details. A local decode failure and the repository's
 * UNREGISTER_VISIT message both show the same dialog, and dismissing any dialog restarts the
 * preview. The camera runs between onResume and onPause.
 */
package com.cydavia.syger_mobile.ui.main.fragments.qr_scanner

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.cydavia.syger_mobile.databinding.FragmentQrscannerBinding
import com.cydavia.syger_mobile.repository.QRRepository.QRRepositoryImpl
import com.cydavia.syger_mobile.ui.UICommunicationListener
import com.cydavia.syger_mobile.ui.main.fragments.qr_scanner.state.QRStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.qr_scanner.state.QRViewState
import com.cydavia.syger_mobile.util.MessageType
import com.cydavia.syger_mobile.util.QRDecode
import com.cydavia.syger_mobile.util.Response
import com.cydavia.syger_mobile.util.StateMessageCallback
import com.cydavia.syger_mobile.util.UIComponentType
import com.google.zxing.BarcodeFormat
import dagger.hilt.android.AndroidEntryPoint

/**
 * Reads a visit's QR with the camera and opens that visit's details; a code that names no
 * registered visit shows "Visita no registrada." and scanning starts again.
 */
@AndroidEntryPoint(Fragment::class)
class QRScannerFragment : Hilt_QRScannerFragment() {

    private lateinit var uiCommunicationListener: UICommunicationListener

    private val viewModel: QRViewModel by viewModels()

    private var _binding: FragmentQrscannerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private lateinit var codeScanner: CodeScanner

    override fun onAttach(context: Context) {
        super.onAttach(context)
        uiCommunicationListener = context as UICommunicationListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentQrscannerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called before observers are attached and before any event is sent.
        viewModel.setupChannel()
        codeScanner = CodeScanner(requireActivity(), binding.scannerView)
        codeScanner.formats = listOf(BarcodeFormat.QR_CODE)
        // The result is passed through runOnUiThread because onCodeRead shows dialogs and sends
        // events to the view model.
        codeScanner.decodeCallback = DecodeCallback { result ->
            requireActivity().runOnUiThread { onCodeRead(result.text) }
        }
        binding.scannerView.setOnClickListener { codeScanner.startPreview() }
        subscribeObservers()
    }

    private fun onCodeRead(text: String) {
        // runCatching turns any exception from QRDecode into null. An unreadable code, a null
        // decode result, or a missing or blank idVisita therefore all lead to the "Visita no
        // registrada." dialog instead of a crash.
        val visitId = runCatching { QRDecode.decode(text)?.idVisita }.getOrNull()
        if (visitId.isNullOrBlank()) {
            showUnregisteredVisit()
        } else {
            viewModel.setStateEvent(QRStateEvent.SearchVisitById(visitId))
        }
    }

    private fun subscribeObservers() {
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            viewState?.visit?.visit?.visitId?.let { visitId ->
                // Consumed here, so coming back from the details does not open them again.
                viewModel.setViewState(QRViewState())
                // Navigates with the visit id held in the found visit, not with the scanned text.
                findNavController().navigate(
                    QRScannerFragmentDirections.actionQRScannerFragmentToGuestAccessVisitDetails(visitId)
                )
            }
        }
        viewModel.shouldDisplayProgressBar.observe(viewLifecycleOwner) {
            uiCommunicationListener.displayProgressBar(it)
        }
        viewModel.stateMessage.observe(viewLifecycleOwner) { stateMessage ->
            stateMessage?.let {
                // Matched by message text. The state message is cleared first so it is not shown
                // again, and then the same local dialog appears; dismissing it restarts the
                // preview.
                if (it.response.message == QRRepositoryImpl.UNREGISTER_VISIT) {
                    viewModel.clearStateMessage()
                    showUnregisteredVisit()
                } else {
                    // Other messages go through the host; dismissing one clears it and restarts
                    // the preview.
                    uiCommunicationListener.onResponseReceived(
                        it.response,
                        object : StateMessageCallback {
                            override fun removeMessageFromStack() {
                                viewModel.clearStateMessage()
                                codeScanner.startPreview()
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Built here, not by the view model, so there is no state message to clear; dismissing it only
     * restarts scanning.
     */
    private fun showUnregisteredVisit() {
        uiCommunicationListener.onResponseReceived(
            Response(
                message = QRRepositoryImpl.UNREGISTER_VISIT,
                uiComponentType = UIComponentType.Dialog(),
                messageType = MessageType.Info()
            ),
            object : StateMessageCallback {
                override fun removeMessageFromStack() {
                    codeScanner.startPreview()
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        codeScanner.startPreview()
    }

    override fun onPause() {
        // The camera is released before super.onPause and started again in onResume.
        codeScanner.releaseResources()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views once they are destroyed.
        _binding = null
    }
}
