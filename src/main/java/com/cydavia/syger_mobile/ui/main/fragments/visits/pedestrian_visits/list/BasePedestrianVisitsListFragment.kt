/*
 * Base for pedestrian visit list screens. It gives each fragment its own
 * PedestrianVisitsListViewModel, obtains the host's UICommunicationListener in onAttach, and calls
 * setupChannel each time a view is created.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.list

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.cydavia.syger_mobile.ui.UICommunicationListener
import timber.log.Timber

abstract class BasePedestrianVisitsListFragment : Fragment() {

    val viewModel: PedestrianVisitsListViewModel by viewModels()

    lateinit var uiCommunicationListener: UICommunicationListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setupChannel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host without the interface only produces a log line; uiCommunicationListener then
            // stays uninitialized and any read of it throws.
            uiCommunicationListener = context as UICommunicationListener
        } catch (e: ClassCastException) {
            Timber.e("$context must implement UICommunicationListener")
        }
    }
}
