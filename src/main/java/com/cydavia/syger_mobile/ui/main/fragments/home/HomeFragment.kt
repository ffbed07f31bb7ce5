/*
 * Shows the home screen as a two-column grid of shortcut tiles, built from the menu codes in the
 * view model's state plus shortcuts the user added, and routes a tapped tile by the first code of
 * its value list. Each resume fires version, user-data and menu events, and the view-state
 * observer redraws tiles, saves the menu, prunes stored shortcuts and opens the add-shortcut
 * dialog only when the floating button asked for it. Account data sets the logo and address and
 * subscribes to push topics named by company and user ids, which logout unsubscribes. The view
 * state is kept across recreation through the instance bundle.
 */
package com.cydavia.syger_mobile.ui.main.fragments.home

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.ktx.messaging
import com.cydavia.syger_mobile.MainNavGraphDirections
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.databinding.FragmentHomeBinding
import com.cydavia.syger_mobile.models.AccountProperties
import com.cydavia.syger_mobile.models.ShortcutImg
import com.cydavia.syger_mobile.models.shortcutImgList
import com.cydavia.syger_mobile.models.shortcutList
import com.cydavia.syger_mobile.ui.OKCallback
import com.cydavia.syger_mobile.ui.displayToast
import com.cydavia.syger_mobile.ui.main.BotonPanicoActivity
import com.cydavia.syger_mobile.ui.main.MainActivity
import com.cydavia.syger_mobile.ui.main.fragments.home.adapter.ShortcutRecyclerAdapter
import com.cydavia.syger_mobile.ui.main.fragments.home.state.HomeStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.home.state.HomeViewState
import com.cydavia.syger_mobile.util.StateMessageCallback
import com.cydavia.syger_mobile.util.VariablesGlobales
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

// Introduce la inyección en el fragment con la anotación @AndroidEntryPoint
@AndroidEntryPoint(BaseHomeFragment::class)
class HomeFragment : Hilt_HomeFragment(), ShortcutRecyclerAdapter.Interaction,
    MainActivity.EventsCommunicationListener {

    private fun unsubscribeTopic(vararg topic: String) {
        for (tpc in topic) {
            // Each whitespace character becomes an underscore, the same rewrite
            // subscribeDefaultTopics applies, so "12 34" becomes "12_34" on both paths.
            val editTopic = tpc.replace("\\s".toRegex(), "_")
            // The call is asynchronous and its outcome is only logged, so a failed unsubscribe is
            // neither retried nor shown to the user.
            Firebase.messaging.unsubscribeFromTopic(editTopic).addOnCompleteListener { task ->
                if (!task.isSuccessful)
                    Timber.e("UNSUBSCRIBE - Error trying to Unsubscribe to topic: $editTopic")
                else
                    Timber.d("UNSUBSCRIBE - Unsubscribed to topic: $editTopic")
            }
        }
    }

    /**
     * Number of tile columns in the grid.
     */
    private val SPAN_COUNT = 2
    /**
     * Assigned in initRecyclerView; the view-state observer uses it, which is why onViewCreated
     * sets up the recycler before subscribeObservers.
     */
    private lateinit var shortcutAdapter: ShortcutRecyclerAdapter
    /**
     * Set true by the floating button just before it requests the menu, and cleared by the
     * view-state observer after every emission and by onResume, so only a button press can open
     * the add-shortcut dialog.
     */
    private var showMenu = false

    @Inject
    lateinit var requestManager: RequestManager

    //ViewBinding
    private var _binding: FragmentHomeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding: FragmentHomeBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.run {
            // The key matches the one written in onSaveInstanceState; when it is absent the cast
            // yields null and the view model's state is left as it is.
            val viewState = savedInstanceState.get("com.cydavia.syger_mobile.ui.main.fragments.home.state.HomeViewState") as HomeViewState?
            viewState?.let { state ->
                viewModel.setViewState(state)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The current value may be null, in which case a null entry is stored and ignored on
        // restore.
        outState.putParcelable("com.cydavia.syger_mobile.ui.main.fragments.home.state.HomeViewState",viewModel.viewState.value)
        super.onSaveInstanceState(outState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).setEventCommunicationListener(this)
        initRecyclerView()
        getMessageToken()
        subscribeObservers()
        uiCommunicationListener.hideSoftKeyboard()

        binding.floatingActionButton.setOnClickListener {
            showMenu = true
            getMainMenu()
        }
    }

    private fun initRecyclerView() {
        binding.rvShortcuts.apply {
            // The grid is laid out with SPAN_COUNT columns.
            layoutManager = GridLayoutManager(requireActivity(), SPAN_COUNT)
            shortcutAdapter = ShortcutRecyclerAdapter(interaction = this@HomeFragment)
            adapter = shortcutAdapter
        }
    }

    private fun getMainMenu() {
        viewModel.setStateEvent(HomeStateEvent.GetMainMenu)
    }

    private fun getMessageToken() {
        // The token arrives asynchronously, possibly after the view is gone.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener {task ->
                if(!task.isSuccessful) {
                    Timber.w(
                        task.exception,
                        "Fetching FCM registration token failed"
                    )
                    return@addOnCompleteListener
                }

                // Get new FCM registration token
                val token = task.result
                Timber.d("TOKEN - $token")
                // Stored so closeSession can send it with the CloseSession event.
                viewModel.userToken = token
                // Log
                if (!isAdded) return@addOnCompleteListener
                val msg = getString(R.string.msg_token_fmt, token)
                Timber.d(msg)
            }
    }

    /**
     * Runs on every view-state emission that carries account properties, so the same topics are
     * requested again each time.
     */
    private fun subscribeDefaultTopics(vararg topic: String) {
        for (tpc in topic) {
            val editTopic = tpc.replace("\\s".toRegex(), "_")
            Firebase.messaging.subscribeToTopic(editTopic).addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Timber.e("SUBSCRIBE - Error trying to subscribe to topic: $editTopic")
                } else {
                    Timber.d("SUBSCRIBE - Subscribed to topic: $editTopic")
                }
            }
        }
    }

    private fun subscribeObservers() {

        viewModel.authPrefs.observe(viewLifecycleOwner, { authPrefs ->
            Timber.d("MainActivity, AuthPrefs: $authPrefs")
            authPrefs.id
        })

        // Re-setting the current state makes the view-state observer rebuild the tiles with the
        // new residentShortcuts.
        viewModel.menuPreferences.observe(viewLifecycleOwner, { menu ->
            Timber.d("HomeFragment, menuPreferences: $menu")
            // Redraws the tiles with the stored shortcuts
            viewModel.viewState.value?.let { viewModel.setViewState(it) }
        })

//      VIEW STATE SUBSCRIBE
        viewModel.viewState.observe(viewLifecycleOwner, { viewState ->
            viewState?.accountProperties?.let {
                setUserDataFields(it)
            }
            // Tiles follow shortcutImgList's order, not the menu's: with menu [5, 9], every entry
            // whose value holds 5 or 9 is added once. The "Noticias" entry is also added when
            // VariablesGlobales.esGuardia is the string "false", but only if the menu is
            // non-empty, since the check sits inside the menu loop.
            val list = ArrayList<ShortcutImg>()
            for (options in shortcutImgList){
                viewState?.menu?.forEach { menuVal ->
                    if (options.title == "Noticias" && !list.contains(options) && VariablesGlobales.esGuardia == "false"){
                        list.add(options)
                    }
                    if(options.value.contains(menuVal) && !list.contains(options)){
                        list.add(options)
                    }
                }
            }
            // The shortcuts the user added follow, each as a tile of its own code.
            viewModel.menuPreferences.value?.residentShortcuts?.keys?.forEach { key ->
                shortcutList.find { it.value == key }?.let { list.add(ShortcutImg(it.title, listOf(it.value), it.menuItem, it.icon, it.isSafeguard)) }
            }
            // The list is a fresh ArrayList on each emission, holding the menu tiles first and the
            // added shortcuts after them.
            shortcutAdapter.submitList(list)
            shortcutAdapter.notifyDataSetChanged()
            // A null menu is not saved, and then no dialog is opened either.
            viewState?.menu?.let { viewModel.saveMenu(it) }
//          REMOVE PREVIOUS SAVE SHORTCUT IN THE CASE THEY ARE NOT VALID ANYMORE
            viewModel.removeInvalidShortcuts()
//          CHECK IF USER MUST SHOW THE SHORTCUT DIALOG AFTER UPDATING THE MENU
            if(showMenu && viewState?.menu != null)
                // The preceding null check guarantees the menu here.
                showShortcutsDialog(viewState?.menu!!)

            // Cleared after every emission, so one button press opens at most one dialog.
            showMenu = false
        })

        viewModel.shouldDisplayProgressBar.observe(viewLifecycleOwner, { shouldDisplay ->
            uiCommunicationListener.displayProgressBar(shouldDisplay)
        })

        // STATE MESSAGE SUBSCRIBE (ERROR HANDLING)
        viewModel.stateMessage.observe(viewLifecycleOwner, { stateMessage ->
            stateMessage?.run {
                // 401 muestra el diálogo de cierre de sesión; 1 cierra la sesión
                when(response.responseType){
                    // The when does not return, so a 401 or 1 message is still forwarded to
                    // onResponseReceived below after its own handling.
                    401 -> {
                        viewModel.clearStateMessage()
                        displayCloseSessionDialog(stateMessage.response.message)
                    }
                    1 -> {
                        viewModel.clearStateMessage()
                        logout()
                    }
                }

                // Every message goes to the activity's listener; the callback lets it clear the
                // message from the view model once it has been handled.
                uiCommunicationListener.onResponseReceived(
                    response = response,
                    stateMessageCallback = object : StateMessageCallback {
                        override fun removeMessageFromStack() {
                            viewModel.clearStateMessage()
                        }
                    }
                )
            }
        })
    }

    /**
     * A null message falls back to a fixed text; only the OK button logs out, and cancel leaves
     * the session open.
     */
    private fun displayCloseSessionDialog(message: String?){
        uiCommunicationListener.displayErrorDialogWithNavigation(
            title = null,
            message = message?:"Credenciales Incorrctas",
            false,
            callback = object : OKCallback{
                override fun proceed() {
                    logout()
                }

                override fun cancel() {
                    // do nothing
                }
            }
        )
    }

    /**
     * Home is popped inclusively and the login screen is launched single-top, so back does not
     * return here and no second login copy is stacked.
     */
    private fun navLoginFragment() {
        val action = MainNavGraphDirections.actionGlobalLoginFragment()
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.nav_homeFragment, true)
            .setLaunchSingleTop(true)
            .build()
        findNavController().navigate(action, navOptions)
    }

    private fun showShortcutsDialog(menu: IntArray) {
        // Set by the spinner's selection callback, and read when the positive button is clicked;
        // null while nothing is selected (an empty list), so the button then adds nothing.
        var selectedShortcut: String? = null
        // With auto-dismiss off, the dialog closes only through the explicit dismiss calls in the
        // two button handlers.
        val dialog = MaterialDialog(requireActivity())
            .noAutoDismiss()
            .customView(viewRes = R.layout.layout_menu)
        // Built once, so the spinner position maps straight to an index of this list.
        val menuOptions = fillMenuOptions(menu)
        val spinner = dialog.findViewById<Spinner>(R.id.spinner_menu_options)
        spinner?.adapter = ArrayAdapter(requireActivity(),
            android.R.layout.simple_spinner_dropdown_item, menuOptions.toMutableList())
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedShortcut = menuOptions[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // The selected title is matched against every shortcutList entry; validAddShortcutAdd
        // returns a message when the shortcut may not be added, shown as a toast, and null lets
        // addShortcut run. The dialog closes whether or not anything was added.
        dialog.findViewById<TextView>(R.id.positive_button).setOnClickListener {
            for (shortcut in shortcutList){
                if(selectedShortcut == shortcut.title){
                    viewModel.validAddShortcutAdd(shortcut)?.let {
                        displayToast(requireActivity(), it, "Info")
                    } ?: viewModel.addShortcut(shortcut)
                }
            }
            dialog.dismiss()
        }

        dialog.findViewById<TextView>(R.id.negative_button).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Titles come in the menu's order; a code with no shortcutList entry adds nothing, and a code
     * matching several entries adds each title. For example, menu [9, 99] with one entry valued 9
     * gives that entry's single title.
     */
    private fun fillMenuOptions(menu: IntArray): ArrayList<String> {
        val menuOptionsList: ArrayList<String> = arrayListOf()
        menu.forEach { i ->
            shortcutList.forEach { shortcut ->
                if (i == shortcut.value)
                    menuOptionsList.add(shortcut.title)
            }
        }
        return menuOptionsList
    }

    /**
     * Glide loads the logo with a cross-fade; the company and user ids, as strings, become the
     * push topics.
     */
    private fun setUserDataFields(accountProperties: AccountProperties){
        requestManager
            .load(accountProperties.logo)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.ivLogoPrivada)

        binding.tvPrivada.text = accountProperties.direccionResidente
        subscribeDefaultTopics(accountProperties.idEmpresa.toString(), accountProperties.idUsuario.toString())
    }

    override fun onResume() {
        super.onResume()
        // Cleared before getMainMenu so the menu reload triggered by resuming does not open the
        // add-shortcut dialog.
        showMenu = false
        Timber.d("MainActivity, AuthPrefs: HomeFragment, onResume...")
        // Version check, user data and menu are requested on every resume, not only the first.
        viewModel.setStateEvent(HomeStateEvent.CheckAppVersionEvent)
        viewModel.setStateEvent(HomeStateEvent.GetUserDataEvent)
        getMainMenu()
    }

    /**
     * From Android 13 (TIRAMISU) on, camera plus the three READ_MEDIA permissions are requested;
     * earlier versions ask for camera plus WRITE_EXTERNAL_STORAGE. In both cases the QR reader
     * opens only when the permission check returns true, and the check runs in a coroutine on the
     * main dispatcher.
     */
    private fun verifyPermissions(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CoroutineScope(Dispatchers.Main).launch {
                if(
                uiCommunicationListener.isPermissionsGranted(
                    arrayOf(android.Manifest.permission.CAMERA,
                        android.Manifest.permission.READ_MEDIA_IMAGES,
                        android.Manifest.permission.READ_MEDIA_AUDIO,
                        android.Manifest.permission.READ_MEDIA_VIDEO
                    ),
                    1000,
                    binding.floatingActionButton,
                    "ES NECESARIO ACEPTAR LOS PERMISOS SOLICITADOS PREVIAMENTE PARA UTILIZAR LECTOR DE QR",
                    "PARA USO DE LA C\u00c1MARA, DIRIJASE A AJUSTES PARA ACEPTAR LOS PERMISOS DE ALMACENAMIENTO Y C\u00c1MARA DE FORMA MANUAL",
                    "Acceso a la c\u00e1mara y al almacenamiento requerido")
                )
                {
                    findNavController().navigate(R.id.nav_readQRCode)
                }

            }
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                if(
                    uiCommunicationListener.isPermissionsGranted(
                        arrayOf(android.Manifest.permission.CAMERA,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        1000,
                        binding.floatingActionButton,
                        "ES NECESARIO ACEPTAR LOS PERMISOS SOLICITADOS PREVIAMENTE PARA UTILIZAR LECTOR DE QR",
                        "PARA USO DE LA C\u00c1MARA, DIRIJASE A AJUSTES PARA ACEPTAR LOS PERMISOS DE ALMACENAMIENTO Y C\u00c1MARA DE FORMA MANUAL",
                        "Acceso a la c\u00e1mara y al almacenamiento requerido")
                ) {
                    findNavController().navigate(R.id.nav_readQRCode)
                }
            }
        }
    }

    /**
     * The "Mi Cuenta" tile sets the global micuenta flag before navigating.
     */
    override fun onItemSelected(item: ShortcutImg) {
        if (item.title == "Mi Cuenta") {
            VariablesGlobales.micuenta = "true"
        }
        // Dispatches on the first code only; an empty value list makes first() throw, and codes
        // not listed here (such as 2, 7 or anything above 18) do nothing.
        when(item.value.first()){
            /*CATEGORIES FRAGMENT*/
            1 -> findNavController().navigate(HomeFragmentDirections.actionToCategories("ACCOUNT"))
            // Codes 3, 9 and 11 navigate through the activity's main container controller rather
            // than this fragment's own controller.
            3 -> Navigation.findNavController(requireActivity(), R.id.main_fragment_container)
                .navigate(R.id.nav_myAccountStateFragment)
            4 -> findNavController().navigate(R.id.nav_reservationsFragment)
            5 -> findNavController().navigate(HomeFragmentDirections.actionToCategories("NEWS"))
            6 -> findNavController().navigate(R.id.nav_messagesFragment)
            8 -> findNavController().navigate(R.id.nav_surveysFragment)
            9 -> Navigation.findNavController(requireActivity(), R.id.main_fragment_container)
                .navigate(R.id.nav_visits_2_Fragment)
            10 -> findNavController().navigate(MainNavGraphDirections.actionGlobalNavPanicButtonFragment(false))
            11 -> Navigation.findNavController(requireActivity(), R.id.main_fragment_container)
                .navigate(R.id.nav_addPaymentFragmentOne)
            12 -> findNavController().navigate(R.id.nav_changePasswordFragment)
            13 -> findNavController().navigate(R.id.nav_safeguard_notifications)
            14 -> {
                // Code 14 opens a separate activity, handing it an id extra and the file URL from
                // VariablesGlobales.
                val intent = Intent(context, BotonPanicoActivity::class.java)
                intent.putExtra("id", "id")
                intent.putExtra("url_archivo", VariablesGlobales.getUrlArchivo())
                startActivity(intent)
            }
            15 -> verifyPermissions()
            16 -> {
                // Codes 16 and 18 open the same destination and differ only in requestType, 0 here
                // and 1 below.
                val bundle = bundleOf("requestType" to 0)
                findNavController().navigate(R.id.nav_outdated_visits,bundle)
            }
            17 -> findNavController().navigate(R.id.nav_register_new_visit)
            18 -> {
                val bundle = bundleOf("requestType" to 1)
                findNavController().navigate(R.id.nav_outdated_visits,bundle)
            }
        }
    }

    override fun onLongClick(position: Int, item: ShortcutImg): Boolean {
        // Only the tiles of added shortcuts can be deleted; the menu's own tiles ignore it.
        return !shortcutImgList.contains(item) && showDeleteItemDialog(item.title)
    }

    private fun showDeleteItemDialog(shortcut: String): Boolean {
        var shouldDeleteShortcut = false

        MaterialDialog(requireActivity())
            .title(text = "Eliminar Acceso Directo")
            .message(text = "\u00bfDesea eliminar el acceso directo '$shortcut'?")
            .positiveButton(click = {
                shouldDeleteShortcut = deleteShortcut(shortcut)
            })
            .negativeButton(click = {
                shouldDeleteShortcut = false
            })
            .show()

        // The dialog's click handlers run only after this method has returned; the long press is
        // consumed, so no click (and no navigation) follows it.
        return true
    }

    /**
     * Removes every shortcutList entry with this title through the view model and reports whether
     * any title matched; a name with no match changes nothing and returns false.
     */
    internal fun deleteShortcut(shortcutName: String):Boolean{
        var shouldDeleteShortcut = false
        shortcutList.forEach { shortcut ->
            if (shortcutName == shortcut.title){
                viewModel.removeShortcut(shortcut)
                shouldDeleteShortcut = true
            }
        }
        return shouldDeleteShortcut
    }

    override fun onDestroyView() {
        // The adapter is detached before the view is destroyed, and the binding is cleared last so
        // nothing keeps a reference to the destroyed view.
        binding.rvShortcuts.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun closeSession() {
        Timber.d("HomeFragment, LoginOut....")
        // Sends whatever token getMessageToken last stored; if that fetch failed, it is whatever
        // the view model held before.
        viewModel.setStateEvent(HomeStateEvent.CloseSession(viewModel.userToken))
    }

    private fun logout() {
        Timber.d("MainActivity, AuthPrefs: logOut()")
        // The ids are read from the current state before the view model logs out, so the topics
        // unsubscribed match the ones setUserDataFields subscribed.
        val accountProperties = viewModel.getCurrentViewStateOrNew().accountProperties
        unsubscribeTopic(accountProperties?.idEmpresa.toString(), accountProperties?.idUsuario.toString(), "anuncios")
        clearShortcutList()
        viewModel.logOut()
    }

    private fun clearShortcutList() {
        Timber.d("MainActivity, clearShortcutList...")
        // Clearing the shortcuts only turns on the view model's menu first-run flag; nothing is
        // removed here directly.
        viewModel.turnOnMenuFirstRun()
    }

}
