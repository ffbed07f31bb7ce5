/*
 * Downloads a PDF from the URL passed as a navigation argument into an app files directory, then
 * renders it in the layout's pdfView. onCreate initializes PRDownloader before onViewCreated
 * starts the download. The start listener shows the progress bar, and PdfDownloadListener then
 * hides it and either loads the saved file or shows an error dialog. The view binding is state
 * shared with those callbacks and is cleared in onDestroyView, so callbacks that may arrive after
 * the view is gone check _binding before touching views. Every download from this fragment writes
 * to the same fixed file name in that directory.
 */
package com.cydavia.syger_mobile.ui.main.fragments.pdf_viewer

import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.cydavia.syger_mobile.databinding.FragmentPdfViewerBinding
import com.cydavia.syger_mobile.ui.displayErrorDialog
import com.cydavia.syger_mobile.util.printLogD
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint(Fragment::class)
class PDFViewer : Hilt_PDFViewer() {
    private var _binding: FragmentPdfViewerBinding? = null
    /**
     * Throws if read while _binding is null, which is before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private val args: PDFViewerArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before PRDownloader.download is called, and onCreate runs ahead of
        // onViewCreated in the fragment lifecycle.
        PRDownloader.initialize(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPdfViewerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val url = args.url

        // This runs each time the view is recreated, so returning to this fragment from the back
        // stack starts a new download.
        downloadPdfFromInternet(
            url,
            getRootDirPath(requireContext()),
            "SYGER.pdf"
        )
    }

    private fun downloadPdfFromInternet(
        url: String,
        dirPath: String,
        fileName: String
    ) {
        PRDownloader.download(url, dirPath, fileName)
            .build()
            .setOnStartOrResumeListener {
                // The listener can fire after onDestroyView, when binding would throw.
                if (_binding != null) {
                    binding.progressBarPdfViewer.visibility = View.VISIBLE
                }
            }
            .start(PdfDownloadListener(dirPath, fileName, this))
    }

    private fun showErrorDialog() {
        displayErrorDialog(
            requireActivity(),
            "Error al intentar visualizar PDF. Intentlo más tarde",
            requireActivity()
        )
    }

    /**
     * Page errors show a toast with the failing page number. Any exception while loading,
     * including binding throwing after the view was destroyed, is only logged.
     */
    private fun showPdfFromFile(file: File) {
        try {
            binding.apply {
                pdfView.fromFile(file)
                    .password(null)
                    .defaultPage(0)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .onPageError { page, _ ->
                        Toast.makeText(
                            requireContext(),
                            "Error en la página: $page",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    .load()
            }
        } catch (e: Exception) {
            printLogD("PDFViewer", "Error al cargar PDF")
        }
    }

    // Prefers the app's external files dir when external storage is mounted, else internal files dir
    private fun getRootDirPath(context: Context): String {
        // When storage is mounted, the first entry of getExternalFilesDirs is used, which is the
        // primary volume's app-specific directory; otherwise the internal filesDir is used.
        return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            val file = ContextCompat.getExternalFilesDirs(
                context.applicationContext,
                null
            )[0]

            file.absolutePath
        } else {
            context.applicationContext.filesDir.absolutePath
        }
    }

    /**
     * A new listener is created for each download and keeps dirPath and fileName so it can rebuild
     * the saved file's path on completion.
     */
    private class PdfDownloadListener(
        private val dirPath: String,
        private val fileName: String,
        private val fragment: PDFViewer
    ) : OnDownloadListener {
        override fun onDownloadComplete() {
            if (fragment._binding != null) {
                fragment.binding.progressBarPdfViewer.visibility = View.INVISIBLE
            }
            // This rebuilds the same dirPath and fileName pair that was handed to
            // PRDownloader.download.
            val file = File("$dirPath/$fileName")
            fragment.showPdfFromFile(file)
        }

        override fun onError(error: Error?) {
            // Once the user has left the screen there is no view, and no activity to show the
            // dialog in.
            if (fragment._binding != null) {
                fragment.binding.progressBarPdfViewer.visibility = View.INVISIBLE
                fragment.showErrorDialog()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the binding here is what lets the download callbacks detect that the view is
        // gone.
        _binding = null
    }
}
