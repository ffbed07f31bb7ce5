/*
 * Shows a list of reservable spaces and sends the user either to their own reservations or to one
 * space's detail screen. When online, view creation posts the stored credentials and an action to
 * a reservations web service, then writes the reply's message into a text view or shows it in a
 * dialog; offline, a dialog asks the user to turn on internet instead. Separately, the view
 * model's auth value triggers getSpaces, and its LoadSpacesList action rebuilds the Groupie
 * adapter. A FinishFlowWithError action shows the error and returns home. Progress and error
 * events reach the host activity through a listener held only between onAttach and onDetach.
 */
package com.cydavia.syger_mobile.flows.reservations.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.RequestParams
import com.loopj.android.http.TextHttpResponseHandler
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.databinding.FragmentReservationsSpacesListBinding
import com.cydavia.syger_mobile.flows.reservations.actions.ReservationsSpacesListActions
import com.cydavia.syger_mobile.flows.reservations.data.Espacios
import com.cydavia.syger_mobile.flows.reservations.viewmodels.ReservationsSpacesListViewModel
import com.cydavia.syger_mobile.flows.reservations.views.ReservationsSpacesItemView
import com.cydavia.syger_mobile.ui.UICommunicationListener
import com.cydavia.syger_mobile.ui.navigateHomeFragment
import com.cydavia.syger_mobile.util.Conexion
import com.cydavia.syger_mobile.util.Mensajes
import com.cydavia.syger_mobile.util.ServerSetting
import com.cydavia.syger_mobile.util.VariablesGlobales
import com.cydavia.syger_mobile.util.orZero
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import cz.msebera.android.httpclient.Header
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint(Fragment::class)
class ReservationsSpacesListFragment :
    Hilt_ReservationsSpacesListFragment(),
    ReservationsSpacesItemView.ReservationsSpacesItemViewListener {

    private var conexion: Conexion = Conexion()
    var mensajes: Mensajes = Mensajes()
    private var uiCommunicationListener: UICommunicationListener? = null
    /**
     * Created on first access and then reused for the fragment instance, so the response handler
     * and onCreateView share one binding.
     */
    private val binding by lazy { FragmentReservationsSpacesListBinding.inflate(layoutInflater) }
    private val viewModel: ReservationsSpacesListViewModel by viewModels()
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The request goes out before the observers are bound; its callbacks reach the views
        // through the lazy binding, which creates them if needed.
        if (conexion.isOnline(requireContext())) {

            val params = RequestParams()
            params.put("user", VariablesGlobales.user.trim())
            params.put("contras", VariablesGlobales.pasw.trim())
            params.put("accion", "espacios")
            getMessage(params)
        } else {
            mensajes.mensajeAceptar(
                "Mensaje",
                "Enciende tu conexión a internet",
                requireActivity()
            )
        }

        bindViewModel()
        initViews()

        return binding.root
    }

    private fun initViews() {
        // The list uses a vertical layout backed by the shared Groupie adapter that fillSpaces
        // fills.
        with(binding.recyclerViewSpaces) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = groupAdapter
        }

        binding.buttonMyReservations.setOnClickListener {
            findNavController().navigate(ReservationsSpacesListFragmentDirections.actionReservationsFragmenteToMyReservationsFragment())
        }
    }

    /**
     * Clearing first makes each LoadSpacesList replace the list rather than append to it; a null
     * list leaves the adapter empty, and a missing name becomes an empty string.
     */
    private fun fillSpaces(spaces: List<Espacios>?) {
        groupAdapter.clear()
        spaces?.map {
            ReservationsSpacesItemView(
                spaceName = it.nombreComun.orEmpty(),
                idSpace = it.idComun.orZero(),
                rules = it.politicas,
                listener = this
            )
        }?.let(groupAdapter::addAll)
    }

    private fun bindViewModel() {
        viewModel.progressEvent.observe(viewLifecycleOwner) { show ->
            uiCommunicationListener?.displayProgressBar(show)
        }
        viewModel.errorMessageEvent.observe(viewLifecycleOwner) { showMessage ->
            uiCommunicationListener?.displayErrorMessage(showMessage)
        }
        // Every action goes to handleActions, which either fills the list or ends the flow.
        viewModel.actions.observe(viewLifecycleOwner, ::handleActions)
        // Each auth value that is emitted starts a fresh space lookup, whose result comes back as
        // an action.
        viewModel.auth.observe(viewLifecycleOwner) { viewModel.getSpaces(it) }
    }

    private fun handleActions(action: ReservationsSpacesListActions) {
        when (action) {
            is ReservationsSpacesListActions.LoadSpacesList -> fillSpaces(action.spaces)
            is ReservationsSpacesListActions.FinishFlowWithError -> {
                uiCommunicationListener?.displayErrorMessage(action.error)
                // Shows the error first, then leaves this flow through the shared home navigation
                // helper, given this screen's navigation id.
                navigateHomeFragment(R.id.nav_reservationsFragment)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves the listener null when the host does not implement it; every later
        // use is a null-safe call, so progress and error events are then dropped.
        uiCommunicationListener = context as? UICommunicationListener
    }

    override fun onDetach() {
        super.onDetach()
        uiCommunicationListener = null
    }

    /**
     * Each item view calls this through its listener and passes its name and id as arguments to
     * the detail screen.
     */
    override fun onItemSelected(name: String, idSpace: Int) {
        findNavController().navigate(
            ReservationsSpacesListFragmentDirections.actionReservationsFragmenteToReservationsSpaceDetailFragment(name, idSpace)
        )
    }

    fun getMessage(params: RequestParams) {
        var service = AsyncHttpClient()
        var urlWebService = ServerSetting.url("https://reservations.example/gr//app/reservaciones.php")
        service.post(urlWebService,
            params, object : TextHttpResponseHandler() {
                override fun onSuccess(statusCode: Int, headers: Array<Header>, responseString: String) {
                    try {
                        val jsonObject = JSONObject(responseString)
                        // The status is compared as the string "200"; any other value shows the
                        // returned mensaje in a dialog. A missing key throws JSONException, which
                        // is only printed, so nothing is shown.
                        if (jsonObject.getString("response") == "200") {
                            binding.txtMessage.setText(jsonObject.getString("mensaje"))
                        } else {
                            mensajes.mensajeAceptar3("Mensaje", jsonObject.getString("mensaje"), context!!)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable) {
                    // If the fragment is no longer attached to a context, the failure is ignored
                    // and no dialog appears.
                    val ctx = context ?: return
                    // Only a failure whose message is exactly "Not Found" adds that text to the
                    // dialog; every other failure shows the generic message.
                    if (throwable.message == "Not Found") {
                        mensajes.mensajeAceptar3(
                            "Mensaje",
                            "Ocurrio un error ..." + throwable.message,
                            ctx
                        )
                    } else {
                        mensajes.mensajeAceptar3(
                            "Mensaje",
                            "Ocurrio un error al cargar la información...",
                            ctx
                        )
                    }
                }
            })
    }
}
