/*
 * Displays one image at full screen, loading the URL from the navigation arguments through an
 * injected Glide RequestManager. The binding exists only between onCreateView and onDestroyView.
 * The progress bar is shown before the load starts, and the listener hides it whether the load
 * fails or succeeds.
 */
package com.cydavia.syger_mobile.ui.main.fragments.full_screen_image

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.cydavia.syger_mobile.databinding.FragmentFullScreenImageBinding

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * Shows one photo full screen: the one of the argument that was given (payment voucher,
 * announcement, identification or message photo), loaded from its URL.
 */
@AndroidEntryPoint(Fragment::class)
class FullScreenImage : Hilt_FullScreenImage() {

    @Inject
    lateinit var requestManager: RequestManager

    private var _binding: FragmentFullScreenImageBinding? = null
    /**
     * Non-null view of _binding; valid only between onCreateView and onDestroyView, and throws
     * outside that window.
     */
    private val binding get() = _binding!!

    private val args: FullScreenImageArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFullScreenImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first non-null argument wins, in this order; e.g. with only the identification photo
        // set, that URL is loaded, and with all four null the model is null.
        val url = args.keyPaymentPhoto ?: args.urlAnnouncmentPhoto ?: args.keyIdentificationPhoto ?: args.urlSuggestionPhoto
        binding.progressBarFullScreen.visibility = View.VISIBLE
        requestManager.load(url)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
                ): Boolean {
                    // _binding is read null-safely because the load can finish after onDestroyView
                    // has cleared it.
                    _binding?.progressBarFullScreen?.visibility = View.GONE
                    // Returning false lets Glide go on with its own handling, so the target still
                    // gets the error or the image.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
                ): Boolean {
                    _binding?.progressBarFullScreen?.visibility = View.GONE
                    return false
                }
            })
            .into(binding.ivFullScreenPhoto)
    }

    override fun onDestroyView() {
        // Dropping the binding releases the view hierarchy, which the fragment instance outlives.
        _binding = null
        super.onDestroyView()
    }
}
