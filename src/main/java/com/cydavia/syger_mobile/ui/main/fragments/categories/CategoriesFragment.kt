/*
 * Shows a list of shortcut options for either the news section or the account section, picked by
 * the navigation argument `type`, and sends taps on those options to other screens. When the
 * global `micuenta` flag is "true", it first posts the stored user and password to the balance
 * endpoint behind a non-cancelable progress dialog and, on success, reveals the balance and
 * pending-amount views. The option list comes from CategoriesViewModel: each `auth` value triggers
 * `getCategories`, and the resulting actions either fill the adapter or show an error and navigate
 * up. `onDetach` clears the flag and the UI listener that `onAttach` set.
 */
package com.cydavia.syger_mobile.ui.main.fragments.categories

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.RequestParams
import com.loopj.android.http.TextHttpResponseHandler
import com.cydavia.syger_mobile.databinding.FragmentCategoriesBinding
import com.cydavia.syger_mobile.models.Shortcut
import com.cydavia.syger_mobile.models.myAccountList
import com.cydavia.syger_mobile.models.newsCategoryList
import com.cydavia.syger_mobile.ui.UICommunicationListener
import com.cydavia.syger_mobile.ui.main.DatosBancariosActivity
import com.cydavia.syger_mobile.ui.main.fragments.categories.adapters.LeftOptionItem
import com.cydavia.syger_mobile.ui.main.fragments.categories.adapters.RightOptionItem
import com.cydavia.syger_mobile.ui.main.fragments.categories.viewmodels.CategoriesViewModel
import com.cydavia.syger_mobile.util.Conexion
import com.cydavia.syger_mobile.util.Mensajes
import com.cydavia.syger_mobile.util.ServerSetting
import com.cydavia.syger_mobile.util.VariablesGlobales
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import cz.msebera.android.httpclient.Header
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint(Fragment::class)
class CategoriesFragment : Hilt_CategoriesFragment(), LeftOptionItem.CategoryItemListener {
    /**
     * Created only in account mode; getSaldo's callbacks dismiss it with `!!`, so it must exist
     * before getSaldo is called, as onViewCreated ensures.
     */
    var progreso: ProgressDialog? = null
    private var uiCommunicationListener: UICommunicationListener? = null
    private var conexion: Conexion = Conexion()
    var mensajes: Mensajes = Mensajes()

    private val args by navArgs<CategoriesFragmentArgs>()
    private val viewModel by viewModels<CategoriesViewModel>()
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Inflated lazily from the fragment's layoutInflater on first access and then kept for this
     * fragment instance, so every onCreateView returns the same root view.
     */
    private val binding: FragmentCategoriesBinding by lazy { FragmentCategoriesBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        (activity as? AppCompatActivity)?.supportActionBar?.title =
            if (args.type == NEWS) "Noticias" else "Mi Cuenta"
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The balance is requested only when the flag is exactly the string "true"; onDetach
        // resets it to "", so it must be set again before the next visit shows a balance.
        if (VariablesGlobales.micuenta == "true") {
            progreso = ProgressDialog(requireContext())
            progreso!!.setMessage("Cargando Información...")
            progreso!!.isIndeterminate = false
            progreso!!.setCancelable(false)
            progreso!!.show()
            // When offline, the dialog is closed and a message shown with no request made, while
            // the category list below still loads.
            if (conexion.isOnline(requireContext())) {
                val params = RequestParams()
                params.put("user", VariablesGlobales.user.trim())
                params.put("contras", VariablesGlobales.pasw.trim())
                getSaldo(params)
            } else {
                progreso!!.dismiss()
                mensajes.mensajeAceptar(
                    "Mensaje", "Enciende tu conexión a internet", requireActivity()
                )
            }
        }
        // The adapter is attached before the observers start, so a ShowOptions action always finds
        // a RecyclerView ready to display it.
        initViews()
        bindViewModel()
    }

    private fun bindViewModel() {
        viewModel.progressEvent.observe(viewLifecycleOwner) {
            uiCommunicationListener?.displayProgressBar(it)
        }
        viewModel.errorMessageEvent.observe(viewLifecycleOwner) {
            uiCommunicationListener?.displayErrorMessage(it)
        }
        viewModel.actions.observe(viewLifecycleOwner, ::handleActions)

        // Every emitted auth value requests categories again, so the list reloads whenever auth
        // changes while the view is alive.
        viewModel.auth.observe(viewLifecycleOwner) {
            viewModel.getCategories(it)
        }
    }

    /**
     * ShowOptions replaces the list; FinishByEmptyOrError shows its message only when it is
     * non-null and then pops this screen.
     */
    private fun handleActions(action: CategoryActions) {
        when (action) {
            is CategoryActions.ShowOptions -> fillCategories(action.options)
            is CategoryActions.FinishByEmptyOrError -> {
                action.message?.let { uiCommunicationListener?.displayErrorMessage(it) }
                findNavController().navigateUp()
            }
        }
    }

    private fun initViews() {
        binding.recyclerCategories.adapter = groupAdapter
        binding.recyclerCategories.layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * Walks the static list in its own order. A shortcut titled "Notificaciones" is kept once,
     * even when `categories` is null or empty. Every other shortcut is added once for each
     * matching value, so with categories [3, 3] a shortcut of value 3 appears twice. A
     * "Notificaciones" shortcut whose value also matches is added by both checks.
     */
    private fun fillCategories(categories: IntArray?) {
        val list = if (args.type == NEWS) newsCategoryList else myAccountList
        val categoriesPermitted = ArrayList<Shortcut>()
        for (shortcut in list) {
            if (shortcut.title == "Notificaciones" && !categoriesPermitted.contains(shortcut)) {
                categoriesPermitted.add(shortcut)
            }
            if (categories != null) for (value in categories) if (shortcut.value == value) {
                categoriesPermitted.add(shortcut)
            }
        }
        // Clearing first makes a repeated ShowOptions replace the rows rather than append to them.
        groupAdapter.clear()
        groupAdapter.addAll(categoriesPermitted.mapIndexed { index, item ->
            if (index % 2 == LEFT) {
                LeftOptionItem(item, requireContext(), this)
            } else {
                RightOptionItem(item, requireContext(), this)
            }
        })
    }

    /**
     * Option 25 starts DatosBancariosActivity as a separate activity. Options 1, 3, 5, 6, 11 and
     * 13 map to their own navigation actions, and any other value falls back to the announcements
     * action.
     */
    override fun navigateToOption(option: Int) {
        if (option == 25) {
            val intent = Intent(context, DatosBancariosActivity::class.java)
            startActivity(intent)
        } else findNavController().navigate(
            when (option) {
                1 -> CategoriesFragmentDirections.actionMyPaymentsFragment()
                3 -> CategoriesFragmentDirections.actionStatementFragment()
                5 -> CategoriesFragmentDirections.actionAnnouncmentFragment()
                6 -> CategoriesFragmentDirections.actionMessagesFragment()
                11 -> CategoriesFragmentDirections.actionAddPaymentFragment()
                13 -> CategoriesFragmentDirections.actionNotifications()
                else -> CategoriesFragmentDirections.actionAnnouncmentFragment()
            }
        )
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement UICommunicationListener, or this cast throws
        // ClassCastException.
        uiCommunicationListener = context as UICommunicationListener
    }

    override fun onDetach() {
        super.onDetach()
        VariablesGlobales.micuenta = ""
        uiCommunicationListener = null
    }

    /**
     * Posts the credentials to the address built by ServerSetting.url. The response is handled
     * only in the anonymous TextHttpResponseHandler, which dismisses the dialog on every path.
     */
    fun getSaldo(params: RequestParams?) {
        val client = AsyncHttpClient()
        client.post(ServerSetting.url("https://api.example/gr/app/saldo.php"), params, object : TextHttpResponseHandler() {
            override fun onFailure(
                statusCode: Int, headers: Array<Header>?, res: String?, t: Throwable
            ) {
                progreso!!.dismiss()
                // If the fragment is no longer attached, the dialog is closed and no message is
                // shown.
                val ctx = context ?: return
                // For these two exact host-resolution messages a connectivity hint is shown. The
                // if/else below still runs, so a host failure shows the hint followed by the
                // generic error.
                if (t.message == "UnknownHostException exception: Unable to resolve host \"host-one.example\": No address associated with hostname" || t.message == "UnknownHostException exception: Unable to resolve host \"host-two.example\": No address associated with hostname") {
                    mensajes.mensajeAceptar2(
                        "Mensaje",
                        "Ocurrio un error favor de revisar tu conexión a internet e intentar de nuevo...",
                        ctx
                    )
                }
                // Only the exact message "Not Found" is echoed to the user; any other failure gets
                // the generic text.
                if (t.message == "Not Found") {
                    mensajes.mensajeAceptar2("Mensaje", "Ocurrio un error ...${t.message}", ctx)
                } else {
                    mensajes.mensajeAceptar2(
                        "Mensaje", "Ocurrio un error al cargar la información...", ctx
                    )
                }
            }

            override fun onSuccess(i: Int, headers: Array<Header>, res: String) {
                progreso!!.dismiss()
                try {
                    val datos = JSONObject(res)
                    // Success requires the `response` field to be the string "200". In that case
                    // `saldo` and `pendiente` are shown with a "$" prefix and the four hidden
                    // views are revealed. Otherwise the server's `mensaje` is used as the dialog
                    // title.
                    if (datos.getString("response") == "200") {
                        binding.lblSaldo.visibility = View.VISIBLE
                        binding.textViewSaldo.text = "$" + datos.getString("saldo")
                        binding.textViewSaldo.visibility = View.VISIBLE
                        binding.lblSaldoPendiente.visibility = View.VISIBLE
                        binding.textViewsSaldoP.visibility = View.VISIBLE
                        binding.textViewsSaldoP.text = "$" + datos.getString("pendiente")
                    } else {
                        mensajes.mensajeAceptar2(
                            datos.getString("mensaje"),
                            "Ocurrio un error al cargar la información...",
                            context!!
                        )
                    }
                } catch (ex: JSONException) {
                    progreso!!.dismiss()
                    ex.printStackTrace()
                } catch (ex: Exception) {
                    progreso!!.dismiss()
                    ex.printStackTrace()
                }
            }
        })
    }

    fun go() {

    }


    /**
     * NEWS and ACCOUNT are compared against `args.type`; LEFT is the index remainder that selects
     * LeftOptionItem.
     */
    companion object {
        const val NEWS = "NEWS"
        const val ACCOUNT = "ACCOUNT"
        const val LEFT = 0
        const val RIGHT = 1
    }

}
