/*
 * Shows the visits category menu as a list and keeps a switch in step with whether visits are
 * active. It also turns a tapped menu item into a navigation action or an activity launch. The
 * view model's view state feeds both the switch and the list. The fragment saves that state in
 * onSaveInstanceState and hands it back in onCreate. Each resume asks for the active status again,
 * and the switch's checked state is reset from the observed state. setupGlide must run before
 * initRecyclerView, because the adapter is built with the request manager that setupGlide creates.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.category

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.databinding.FragmentVisitsCategoryBinding
import com.cydavia.syger_mobile.models.VisitCategoryItem
import com.cydavia.syger_mobile.models.VisitType
import com.cydavia.syger_mobile.ui.main.AperturaPuertaActivity
import com.cydavia.syger_mobile.ui.main.EventosActivity
import com.cydavia.syger_mobile.ui.main.fragments.visits.category.adapter.VisitsMenuAdapter
import com.cydavia.syger_mobile.ui.main.fragments.visits.category.state.VisitsCategoryStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.visits.category.state.VisitsCategoryViewState
import com.cydavia.syger_mobile.ui.navigateHomeFragment
import com.cydavia.syger_mobile.util.ServerSetting
import com.cydavia.syger_mobile.util.StateMessageCallback
import com.cydavia.syger_mobile.util.VariablesGlobales
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseVisitsCategoryFragment::class)
class VisitsCategoryFragment : Hilt_VisitsCategoryFragment(), VisitsMenuAdapter.Interaction {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws, which is why the observers are tied to viewLifecycleOwner.
     */
    private var _binding: FragmentVisitsCategoryBinding? = null
    private val binding get() = _binding!!

    private lateinit var visitsMenuAdapter: VisitsMenuAdapter

    /**
     * Set by setupGlide only while the fragment is attached to an activity; initRecyclerView needs
     * it non-null.
     */
    private var requestManager: RequestManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reads the view state under the same key that onSaveInstanceState writes; if nothing was
        // saved, the view model keeps its current state.
        savedInstanceState?.run {
            val viewState = get("com.cydavia.syger_mobile.ui.main.fragments.visits.category.VisitsCategoryViewState") as VisitsCategoryViewState?
            viewState?.let {
                viewModel.setViewState(it)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the current view state as a Parcelable so onCreate can restore it after
        // recreation; a null value is skipped on restore.
        outState.putParcelable(
            "com.cydavia.syger_mobile.ui.main.fragments.visits.category.VisitsCategoryViewState",
            viewModel.viewState.value,
        )
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen refreshes the switch rather
        // than showing the value it had before.
        viewModel.setStateEvent(VisitsCategoryStateEvent.GetVisitsActiveStatus)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVisitsCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupGlide()
        initRecyclerView()
        // The click only sends the activation event; the observer in subscribeObservers sets
        // isChecked again once the new status reaches the view state.
        binding.switchMaterial.setOnClickListener {
            modifyVisitsAccess()
        }
        subscribeObservers()
    }

    private fun setupGlide(){
        val options = RequestOptions
            .placeholderOf(R.drawable.default_image)
            .error(R.drawable.default_image)

        activity?.let {
            requestManager = Glide.with(it)
                .applyDefaultRequestOptions(options)
        }
    }

    private fun initRecyclerView() {
        binding.recyclerViewVisitsMenu.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            visitsMenuAdapter = VisitsMenuAdapter(this@VisitsCategoryFragment, requestManager!!)
            adapter = visitsMenuAdapter
        }
    }

    private fun modifyVisitsAccess() {
        viewModel.setStateEvent(VisitsCategoryStateEvent.ActivateVisitsEvent)
    }

    private fun subscribeObservers() {
        viewModel.viewState.observe(viewLifecycleOwner, Observer { viewState ->
            if (viewState != null) {
                // Null fields leave the switch and list as they are, so a state carrying only one
                // field changes only that part of the screen.
                viewState.visitsCategoryFields.isVisitsActive?.let {
                    binding.switchMaterial.isChecked = it
                }

                viewState.visitsCategoryFields.menu?.let{
                    displayVisitsMenu(it)
                }
            }
        })

        viewModel.shouldDisplayProgressBar.observe(viewLifecycleOwner) {
            uiCommunicationListener.displayProgressBar(it)
        }

        viewModel.stateMessage.observe(viewLifecycleOwner) { stateMessage ->
            stateMessage?.let {
                // 401: session is no longer valid
                if (stateMessage.response.responseType == 401) {
                    // A 401 still goes on to onResponseReceived, so the message is reported after
                    // navigating home.
                    navigateHomeFragment(R.id.nav_visits_2_Fragment)
                }
                uiCommunicationListener.onResponseReceived(
                    stateMessage.response,
                    object : StateMessageCallback {
                        // Clearing the message in the view model stops LiveData from delivering it
                        // again when an observer re-subscribes, for example after the view is
                        // recreated.
                        override fun removeMessageFromStack() {
                            viewModel.clearStateMessage()
                        }
                    }
                )
            }
        }

    }

    private fun displayVisitsMenu(visitsMenu: ArrayList<VisitCategoryItem>) {
        // The access-log entry is not part of the received menu. It is appended to a copy, so the
        // state's own list never holds it and each update shows it once.
        val menu = ArrayList(visitsMenu)
        // Its id is VisitType.ACCESS_LOG.ordinal, which is the value onItemSelected matches to
        // open the access log screen.
        menu.add(VisitCategoryItem(VisitType.ACCESS_LOG.ordinal, "BITÁCORA DE ACCESO", ServerSetting.url("https://images.example/gr/static/img/bitacora.png")))
        visitsMenuAdapter.submitList(
            menu
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy while the fragment itself may remain
        // on the back stack.
        _binding = null
    }

    override fun onItemSelected(position: Int, menuItem: VisitCategoryItem) {
        // Item ids are compared with VisitType ordinals, so they must follow the enum order.
        // FREQUENT and HOUSE_WORKER share the frequent visits screen, and NORMAL and FOOD_DELIVERY
        // share the visits screen; the VisitType argument tells them apart. An id that matches no
        // branch does nothing.
        if (menuItem.id == VisitType.FREQUENT.ordinal) {
            val action = VisitsCategoryFragmentDirections.actionVisitsCategoryFragmentToFrequentVisitsFragment(
                VisitType.FREQUENT)
            findNavController().navigate(action)
        } else if (menuItem.id == VisitType.NORMAL.ordinal) {
            val action = VisitsCategoryFragmentDirections.actionVisitsCategoryFragmentToVisitsFragment(
                VisitType.NORMAL)
            findNavController().navigate(action)
        } else if (menuItem.id == VisitType.HOUSE_WORKER.ordinal) {
            val action = VisitsCategoryFragmentDirections.actionVisitsCategoryFragmentToFrequentVisitsFragment(
                VisitType.HOUSE_WORKER
            )
            findNavController().navigate(action)
        }else if (menuItem.id == VisitType.FOOD_DELIVERY.ordinal) {
            val action = VisitsCategoryFragmentDirections.actionVisitsCategoryFragmentToVisitsFragment(
                VisitType.FOOD_DELIVERY)
            findNavController().navigate(action)
        } else if (menuItem.id == VisitType.PEDESTRIAN.ordinal) {
            val action = VisitsCategoryFragmentDirections.actionVisitsCategoryFragmentToPedestrianvisitsListFragment(
                VisitType.PEDESTRIAN)
            findNavController().navigate(action)
        } else if (menuItem.id == VisitType.ACCESS_LOG.ordinal) {
            val action = VisitsCategoryFragmentDirections.actionNavVisits2FragmentToAccessLogVisitsFragment()
            findNavController().navigate(action)
        }else if (menuItem.id == 7) {
            // Ids 7 and 8 start separate activities instead of navigating, each passing a fixed id
            // extra and the file URL from VariablesGlobales.
            startActivity(Intent(context, EventosActivity::class.java).apply {
                putExtra("id", "id")
                putExtra("url_archivo", VariablesGlobales.getUrlArchivo())
            })
        }else if (menuItem.id == 8) {
            startActivity(Intent(context, AperturaPuertaActivity::class.java).apply {
                putExtra("id", "id")
                putExtra("url_archivo", VariablesGlobales.getUrlArchivo())
            })
        }
    }

}
