/*
 * Shows one announcement's title and body, with buttons that open its photo full screen or its
 * attached file in a PDF viewer. On first creation the announcement comes from the navigation
 * arguments. After recreation it comes from the saved-state bundle under "KEY_AVISO", which
 * onSaveInstanceState fills, so the two paths must use the same key. The view binding exists only
 * between onCreateView and onDestroyView, and the click listeners read the announcement and the
 * file URL that onViewCreated prepared.
 */
package com.cydavia.syger_mobile.ui.main.fragments.announcement.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.cydavia.syger_mobile.MainNavGraphDirections
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.databinding.FragmentAnnouncmentDetailsBinding
import com.cydavia.syger_mobile.models.Aviso
import com.cydavia.syger_mobile.util.ServerSetting
import com.cydavia.syger_mobile.util.printLogD

class AnnouncementDetailsFragment : Fragment() {

    /**
     * Cleared in onDestroyView so the fragment does not keep views after they are destroyed; the
     * binding getter throws if used outside that window.
     */
    private var _binding: FragmentAnnouncmentDetailsBinding? = null
    private val binding get() = _binding!!
    private lateinit var announcement: Aviso
    /**
     * Assigned only when the announcement has a non-empty archivo; the file button's listener
     * reads it.
     */
    private lateinit var urlFile: String
    private val args: AnnouncementDetailsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A non-null bundle means the fragment is being recreated, so the saved announcement is
        // used instead of the arguments.
        savedInstanceState?.let { bundle ->
            printLogD("AnnouncementDetailFragmentProcessDeath","Restoring view $savedInstanceState")
            bundle.getParcelable<Aviso>("KEY_AVISO")?.let { aviso ->
                printLogD("AnnouncementDetailFragmentProcessDeath","Restoring view Announcement: $aviso")
                announcement = aviso
            } ?: run {
                // Handle error to restore some data
                printLogD("AnnouncementDetailFragmentProcessDeath","Error restoring view")
                // Without a saved announcement there is nothing to show, so the screen is removed
                // from the back stack.
                findNavController().popBackStack()
            }
        } ?: run {
            printLogD("AnnouncementDetailFragmentProcessDeath","Announcement getting from args...")
            announcement = args.announcment
        }

        _binding = FragmentAnnouncmentDetailsBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvAnnouncmentDetailsTitlle.text = announcement.head
        binding.tvAnnouncmentDetailsBody.text = announcement.body

        // The photo button is made visible only for a non-empty foto; otherwise it keeps the
        // visibility the layout gives it.
        if (announcement.foto.isNotEmpty()) {
            binding.btnAnnouncmentDetailsPhoto.visibility = View.VISIBLE
        }

        if (announcement.archivo.isNotEmpty()) {
            binding.btnAnnouncmentDetailsFile.visibility = View.VISIBLE
            // Built once here so the file click handler reuses it; the path passes through
            // ServerSetting.url before use.
            urlFile = ServerSetting.url("https://files.example/gr/" + announcement.archivo)
        }

        binding.btnAnnouncmentDetailsPhoto.setOnClickListener {
            val urlPhoto = ServerSetting.url("https://files.example/gr/" + announcement.foto)
            printLogD("AnnouncementDetailsFragment","PHOTO URL: $urlPhoto")

            val action = MainNavGraphDirections.actionGlobalFullScreenImage(urlAnnouncmentPhoto = urlPhoto)
            // Navigates only while this screen is still the current destination, so a second tap
            // after navigation has already left it does not open another image screen.
            if (Navigation.findNavController(requireActivity(), R.id.main_fragment_container).currentDestination?.id == R.id.announcmentDetailsFragment) {
                Navigation.findNavController(requireActivity(), R.id.main_fragment_container).navigate(action)
            }
        }

        binding.btnAnnouncmentDetailsFile.setOnClickListener {
            val action = MainNavGraphDirections.actionGlobalPDFViewer(urlFile)
            findNavController().navigate(action)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored under the same key that onCreateView reads back on recreation.
        outState.putParcelable("KEY_AVISO",announcement)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
