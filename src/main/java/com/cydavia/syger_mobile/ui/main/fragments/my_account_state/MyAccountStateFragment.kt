/*
 * Shows the years that have an account statement and opens the chosen one in the PDF viewer.
 * onViewCreated sets up the view model's channel, subscribes the observers and then asks for the
 * years. The view-state observer fills a plain ListView and sends each tap to showStatement, which
 * builds the statement URL from the resident id that the view model reads from the auth store.
 * Progress and messages go to the host activity through UICommunicationListener.
 */
package com.cydavia.syger_mobile.ui.main.fragments.my_account_state

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.cydavia.syger_mobile.BuildConfig
import com.cydavia.syger_mobile.MainNavGraphDirections
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.databinding.FragmentMyAccountStateBinding
import com.cydavia.syger_mobile.ui.UICommunicationListener
import com.cydavia.syger_mobile.ui.main.fragments.my_account_state.state.MyAccountStateStateEvent
import com.cydavia.syger_mobile.ui.navigateHomeFragment
import com.cydavia.syger_mobile.util.ServerSetting
import com.cydavia.syger_mobile.util.StateMessageCallback
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

/**
 * The years with payments; a year opens its account statement, the PDF that generaPDF.php
 * writes for the resident and year, in the PDF viewer.
 */
@AndroidEntryPoint(Fragment::class)
class MyAccountStateFragment : Hilt_MyAccountStateFragment() {

    private var _binding: FragmentMyAccountStateBinding? = null
    /**
     * binding is only valid between onCreateView and onDestroyView; reading it outside that window
     * fails on the !!.
     */
    private val binding get() = _binding!!
    private lateinit var uiCommunicationListener: UICommunicationListener
    private val viewModel: MyAccountStateViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            uiCommunicationListener = context as UICommunicationListener
        } catch (e: ClassCastException) {
            Timber.e("$context must implement UICommunicationListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMyAccountStateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setupChannel()
        subscribeObservers()
        // This runs on every view creation, so the years are fetched again whenever the view is
        // rebuilt, for example on coming back from the PDF viewer.
        viewModel.setStateEvent(MyAccountStateStateEvent.GetListYears)
    }

    private fun subscribeObservers() {
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            viewState?.listYears?.let { years ->
                binding.tvAccountStateEmpty.visibility = if (years.isEmpty()) View.VISIBLE else View.GONE
                // Newest year first.
                val names = years.map { it.year }.reversed()
                // The adapter is rebuilt on each emission. For a reply of 2021, 2022 and 2023 the
                // list reads 2023, 2022, 2021. An empty array shows tvAccountStateEmpty above an
                // empty list.
                binding.lvAccountStateYears.adapter =
                    ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, names)
                // position indexes the reversed names, so a tap on row 0 opens the last year in
                // the reply.
                binding.lvAccountStateYears.setOnItemClickListener { _, _, position, _ ->
                    showStatement(names[position])
                }
            }
        }
        viewModel.shouldDisplayProgressBar.observe(viewLifecycleOwner) {
            uiCommunicationListener.displayProgressBar(it)
        }
        viewModel.stateMessage.observe(viewLifecycleOwner) { stateMessage ->
            stateMessage?.let {
                // A 401 response type sends the user home through navigateHomeFragment, and the
                // message is still passed on to onResponseReceived.
                if (it.response.responseType == 401) {
                    navigateHomeFragment(R.id.nav_myAccountStateFragment)
                }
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

    private fun showStatement(year: String) {
        // For example, idUsuario 15 and year 2023 append generaPDF.php?idUser=15&year=2023 to
        // BASE_URL. The whole string then goes through ServerSetting.url and becomes the PDF
        // viewer's argument.
        val url = ServerSetting.url(
            BuildConfig.BASE_URL + "generaPDF.php?idUser=${viewModel.idUsuario.value}&year=$year"
        )
        findNavController().navigate(MainNavGraphDirections.actionGlobalPDFViewer(url))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding leaves the fragment holding no views after its view is gone.
        _binding = null
    }
}
