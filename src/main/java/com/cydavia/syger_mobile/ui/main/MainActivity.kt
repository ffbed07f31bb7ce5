/*
 * Hosts the app's navigation shell: it shows a five-second splash GIF, then wires a
 * NavHostFragment to the toolbar and side drawer, observes the view model's authentication
 * preferences and handles a push-notification launch intent. Each auth emission either sends the
 * user to login (id -1) or fills the drawer header and shows only the menu items whose codes
 * appear in the stored menu string. onNavigationItemSelected routes drawer choices to fragment
 * destinations, other activities, a session-close callback, or a permission check that comes
 * before the QR reader. All setup runs inside the delayed splash block, and onDestroy cancels that
 * block so it cannot run after destruction.
 */
package com.cydavia.syger_mobile.ui.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.navigation.NavigationView
import com.cydavia.syger_mobile.MainNavGraphDirections
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.databinding.ActivityMainBinding
import com.cydavia.syger_mobile.ui.BaseActivity
import com.cydavia.syger_mobile.models.shortcutList
import com.cydavia.syger_mobile.util.VariablesGlobales

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

import javax.inject.Inject

/**
 * With an explicit base class, Hilt's annotation has the activity extend Hilt_MainActivity, which
 * extends BaseActivity. Injection of requestManager and the Hilt view model therefore happen
 * through that chain, and displayProgressBar overrides a member from it.
 */
@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity(), NavigationView.OnNavigationItemSelectedListener {
    /**
     * Delay in milliseconds before the splash GIF is hidden and the real setup starts.
     */
    private val SPLASH_TIME_OUT: Long = 5000
    /**
     * Created during construction, so it is bound to the main thread's Looper and the delayed
     * splash block runs on the UI thread.
     */
    private val splashHandler = Handler()

    private lateinit var binding: ActivityMainBinding
    /**
     * Assigned only inside the block posted by setupNavigationController, so it is unset until the
     * splash delay and that post have both run.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Stays null until setEventCommunicationListener is called, and the exit menu item does
     * nothing while it is null.
     */
    internal var callback: EventsCommunicationListener? = null

    /**
     * Glide request manager supplied by Hilt and used to load the company logo into the drawer
     * header.
     */
    @Inject
    lateinit var requestManager: RequestManager

    /**
     * Shared by both authPrefs observers and by addElement, which reads its current value.
     */
    val viewModel: MainViewModel by viewModels()

    private var isMenuFilled: Boolean = false

    companion object {
        /**
         * Request codes for permission and result callbacks. In this file only
         * PERMISSION_CAMERA_CODE is passed, from verifyPermissions.
         */
        const val PERMISSION_CAMERA_CODE = 1000
        const val PERMISSION_GALLERY_CODE = 2000
        const val PERMISSION_FILE_CODE = 3000
        const val PERMISSION_WRITE_CODE = 4000
        const val IMAGE_CAPTURE_CODE = 100
        const val LOCAL_STORAGE_CODE = 200

        const val FILE_CAPTURE_CODE = 300
    }


        /*______________________________________________________________________________________________
          |
          |
          |••• ON CREATE •••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••*/
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so that it applies to the views inflated
            // next.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)

            // The drawer layout inflated here stays hidden behind the GIF until the delayed block
            // makes it visible.
            binding = ActivityMainBinding.inflate(layoutInflater)
            setContentView(binding.root)
            val gifImageView = findViewById<ImageView>(R.id.imageView13)
            Glide.with(this).load(R.raw.gif_inicial).into(gifImageView)

            // Navigation, observers and push handling are all deferred until the splash ends.
            // Nothing that uses the NavController or the drawer menu runs before then.
            splashHandler.postDelayed({
                gifImageView.visibility = android.view.View.GONE // Ocultar GIF inicial
                binding.drawerLayout.visibility = android.view.View.VISIBLE // Mostrar contenido principal
                setupNavigationController()
                subscribeObservers()
                onReceivedNotificationPush()
            }, SPLASH_TIME_OUT) // 5 seconds

        }




        /*__________________________________________________________________________________________
          |
          |
          |••• ON RECEIVED NOTIFICATION PUSH •••••••••••••••••••••••••••••••••••••••••••••••••••••••• */
        private fun onReceivedNotificationPush() {
            // Reads the launch intent's extras and, for a notification launch by a logged-in
            // non-safeguard user, sends them to the visit-permission screen or the notifications
            // fragment.
            Timber.d("MainActivity, OnReceivedNotificationPush")
            try {
                // As with notificationPush below, a missing idVisita extra is stored globally as
                // the text "null", not as a null value.
                VariablesGlobales.idVisita = (intent.getStringExtra("idVisita") as String?).toString()
                val notificationPush = (intent.getStringExtra("NotificationPush") as String?).toString()
                Timber.d("MainActivity, OnReceivedNotificationPush valor: $notificationPush")
                // getStringExtra returns null for a missing key, and toString() turns that into
                // the text "null", so notificationPush is never null. With no extras, it is "null"
                // and this branch runs only if a "title" extra exists.
                if (intent.hasExtra("title") or (notificationPush == "ok")) {
                    // This observer is registered alongside the one in subscribeObservers, so both
                    // run on every authPrefs emission.
                    viewModel.authPrefs.observe(this) { auth ->
                        if (intent == null) return@observe
                        // `and` evaluates both sides. The redirect happens only when id is at
                        // least 1 and isSafeguard is false, so for example id -1 or a safeguard
                        // account does nothing.
                        if ((auth.id >= 1) and (!auth.isSafeguard)) {
                            if (intent.hasExtra("idVisita")) {

                                // This local shadows the activity's intent. The extra is read from
                                // the global set above, not from the original notification intent.
                                val intent = Intent(this, PermisoVisitasActivity::class.java)
                                intent.putExtra("idVisitaNotificationPush", VariablesGlobales.idVisita)
                                startActivity(intent)

                                /*Limpiar el intent*/
                                setIntent(null)
                            } else {
                                // The NavHostFragment is looked up directly from the fragment
                                // manager, which works here because this code runs after the
                                // splash delay.
                                val host: NavHostFragment = this.supportFragmentManager
                                    .findFragmentById(R.id.main_fragment_container) as NavHostFragment
                                /*Navegando a Notification Fragment*/
                                val navController = host.navController
                                navController.navigate(R.id.nav_NotificationsFragment)

                                /*Limpiar el intent*/
                                setIntent(null)
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                Timber.e(e, "MainActivity OnReceivedNotificationPush")
            }
        }


        /*__________________________________________________________________________________________
          |
          |
          |••• LOGIN FRAGMENT •••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••*/
        private fun navLoginFragment() {
            // Uses the graph's global login action so that login can be reached from whatever
            // destination is current.
            val direction = MainNavGraphDirections.actionGlobalLoginFragment()
            // Popping up to home inclusive clears home from the back stack, and single-top stops a
            // repeated id -1 emission from stacking a second login screen on top of an existing
            // one.
            val navOption = NavOptions.Builder()
                .setPopUpTo(R.id.nav_homeFragment, true)
                .setLaunchSingleTop(true)
                .build()
            findNavController(
                R.id.main_fragment_container
            ).navigate(direction, navOption)
        }





        /*__________________________________________________________________________________________
          |
          |
          |••• SUBSCRIBE OBSERVERS •••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••*/
        private fun subscribeObservers() {
            // Reacts to every auth-preferences change: it redirects to login, fills the header,
            // and rebuilds the visible drawer menu.
            Timber.d("MainActivity, subscribeObservers")
            // The header is still filled after the login redirect, because the id -1 check does
            // not return early.
            viewModel.authPrefs.observe(this) { auth ->
                Timber.d("MainActivity, AuthPrefs: $auth")
                /*Checking if id is equal -1 to redirect to login*/
                if (auth.id == -1) {
                    val user = auth.user.toString()
                    navLoginFragment()
                }
                /*Filling out user data*/
                setUserDataFields(auth.user, auth.residentAddress, auth.logo)
                Timber.d("MainActivity, AuthPrefs, Menu: ${auth.menu}")
                /*Filling menu if necessary*/

                if (auth.menu != "") {
                    // Username and password are copied into the global holder only when a menu
                    // string is present.
                    VariablesGlobales.user = auth.username.toString()
                    VariablesGlobales.pasw = auth.password.toString()
                    val cadena = auth.menu
                    // Example: "[3, 7, 12]" becomes "3, 7, 12", splits into "3", "7" and "12", and
                    // becomes IntArray 3, 7, 12. The input "[]" becomes an empty string, and the
                    // filter drops the single empty element, leaving an empty array.
                    val cadenaSinCorchetes = cadena.removeSurrounding("[", "]")
                    val elementos = cadenaSinCorchetes.split(", ").filter { it.isNotEmpty() }
                    // The separator must be exactly comma then space. Any element that is not an
                    // integer makes toInt throw inside the observer.
                    val numeros = elementos.map { it.toInt() }.toIntArray()
                    showMainMenu(numeros)
                }
            }
        }




        /*__________________________________________________________________________________________
          |
          |
          |••• DISPLAY MAIN MENU •••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••*/
        private fun showMainMenu(mainMenu: IntArray) {
            /*Fill out global menu*/
            isMenuFilled = true

            /*Filling menu fields*/
            val menu = binding.navView.menu
            // If the package lookup fails, this is an empty string and the title shows only
            // "Version: ".
            val nombreVersion = getVersionName()

            val versionMenuItem = menu .findItem(R.id.nav_version)


            // Modificar el título del MenuItem, obteniendo el nombre de la versión desde la función getVersionName()
            versionMenuItem.setTitle("Version: $nombreVersion") // Agrega un prefijo "Version: " al nombre de la versión obtenida.

            /*Set menu items visibility to invisible*/
            for (item in 0 until menu.size()) {
                val idMenuItem = menu.getItem(item).itemId
                when(idMenuItem) {
                    R.id.nav_exit, R.id.nav_biddingListFragment, R.id.nav_version, R.id.nav_exit_seccion -> {}
                    else -> {
                        menu.getItem(item).isVisible = false
                    }
                }
            }
            /*Show items from user menu*/
            val updatedArray = addElement(mainMenu, 19)
            // Each code is compared with every shortcut entry. A code with no match shows nothing,
            // entries whose menuItem is null are skipped, and duplicate codes only set the same
            // item visible again.
            for (element in updatedArray) {
                for (shortcutObj in shortcutList) {
                    if (element == shortcutObj.value)
                        shortcutObj.menuItem?.let { menu.findItem(it).isVisible = true }
                }
            }
        }

        /**
         * Returns a new array instead of changing the input. Example: codes 3 and 7 with
         * isSafeguard false give 3, 7, 19, and with isSafeguard true they stay 3, 7.
         */
        private fun addElement(arr: IntArray, element: Int):IntArray {
            val mutList = arr.toMutableList()

            /*Si el residente tiene activa la seguridad no agregar el elemento*/
            if (viewModel.authPrefs.value?.isSafeguard != true) {
                mutList.add(element)
            }

            return mutList.toIntArray()
        }

        /*__________________________________________________________________________________________
    |
    |
    |••• GET APP VERSION •••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••*/
        private fun getVersionName(): String {
            /**
             * Obtener la versión actual de la aplicación
             *
             * @return La versión actual de la aplicación
             */
            try {
                // Looks up this app's own package with no flags. Only NameNotFoundException is
                // caught, and it falls through to the empty-string result.
                val pInfo = applicationContext.packageManager.getPackageInfo(packageName, 0)
                return pInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return ""
        }


        /*__________________________________________________________________________________________
          |
          |
          |••• FILL USER FIELDS •••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••*/
        private fun setUserDataFields(name: String?, address: String?, empresaLogo: String?) {
            /*Init header navigation inflater*/
            val headerLayout: View = binding.navView.getHeaderView(0)
            // The views are taken from the first header view of the navigation drawer, so the
            // header layout must contain these three ids.
            val ivLogo = headerLayout.findViewById<ImageView>(R.id.ivLogo)
            val tvName = headerLayout.findViewById<TextView>(R.id.tvNombreResidente)
            val tvAddress = headerLayout.findViewById<TextView>(R.id.tvDireccionResidente)
            /*Filling user fields*/
            requestManager
                .load(empresaLogo)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(ivLogo)
            // name and address may be null, and a TextView given null text shows an empty field.
            tvName.text = name
            tvAddress.text = address
    }


        /*__________________________________________________________________________________________
          |
          |
          |••• SET UP NAVIGATION CONTROLLER •••••••••••••••••••••••••••••••••••••••••••••••••••••••••
          |Add App Bar Configuration to set the top level destinations.*/
        private fun setupNavigationController() {
            // The toolbar must be installed as the support action bar before
            // setupActionBarWithNavController is called, because that call drives its title and up
            // button.
            setSupportActionBar(binding.toolbar)

            // Posting the setup to the view's message queue defers the NavHostFragment lookup
            // until the current layout pass has finished.
            binding.navView.post {
                val host: NavHostFragment = this.supportFragmentManager
                    .findFragmentById(R.id.main_fragment_container) as NavHostFragment

                // Set up Action Bar
                val navController = host.findNavController()

                // Home is the only top-level destination, so there the toolbar shows the drawer
                // toggle, and every other destination shows an up arrow.
                appBarConfiguration = AppBarConfiguration.Builder(
                    setOf(R.id.nav_homeFragment)
                )
                    .setOpenableLayout(binding.drawerLayout)
                    .setFallbackOnNavigateUpListener { // Se llama cuando no es posible navegar hacia arriba
                        // Returning false tells the caller that up navigation was not handled when
                        // the NavController has nowhere to go.
                        false
                    }
                    .build()
                NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)

                // setNavigationItemSelectedListener below replaces the selection listener that
                // this call installs. Drawer clicks therefore go through onNavigationItemSelected,
                // while this call keeps the checked item in sync with the destination.
                NavigationUI.setupWithNavController(binding.navView, navController)
                // Clearing the tint list shows menu icons in their own colours instead of a
                // uniform tint.
                binding.navView.itemIconTintList = null
                binding.navView.setNavigationItemSelectedListener(this)


                // Hides the toolbar and drawer and locks the drawer closed on the login screen,
                // and restores them on every other destination.
                navController.addOnDestinationChangedListener { _, destination, _ ->
                    when (destination.id) {


                        R.id.loginFragment -> {
                            binding.toolbar.visibility = View.GONE
                            binding.navView.visibility = View.GONE
                            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                        }

                        else -> {
                            binding.toolbar.visibility = View.VISIBLE
                            binding.navView.visibility = View.VISIBLE
                            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                        }
                    }
                }
            }

        }


        /*__________________________________________________________________________________________
          |
          |
          |••• DISPLAY PROGRESS BAR •••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••*/
        override fun displayProgressBar(isLoading: Boolean) {
            // Shows or hides the activity-wide progress bar when the shared base asks for it.
            if (isLoading)
                binding.progressBarMain.visibility = View.VISIBLE
            else
                binding.progressBarMain.visibility = View.GONE
        }


        /*__________________________________________________________________________________________
          |
          |
          |••• ON NAVIGATION ITEM SELECTED ••••••••••••••••••••••••••••••••••••••••••••••••••••••••••*/
        override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
            // Every branch ends by checking the item, closing the drawer and returning true,
            // including ids that match no branch.
            when (menuItem.itemId) {
                R.id.nav_homeFragment -> {
                    // Popping up to the graph root inclusive empties the back stack, so home
                    // becomes the only entry and Back leaves the screen, not a previous fragment.
                    val navOptions = NavOptions.Builder()
                        .setPopUpTo(R.id.main_nav_graph, true)
                        .build()
                    Navigation.findNavController(
                        this, R.id.main_fragment_container
                    ).navigate(
                        R.id.nav_homeFragment,
                        null,
                        navOptions
                    )

                }

                R.id.nav_safeguard_notifications -> {
                    // Most branches navigate only when the target is not already shown, which
                    // avoids pushing a second copy of the current screen.
                    if (isValidDestination((R.id.nav_safeguard_notifications)))
                        Navigation.findNavController(this, R.id.main_fragment_container).navigate(
                            R.id.nav_safeguard_notifications
                        )
                }
                R.id.nav_messagesFragment -> {
                    if (isValidDestination(R.id.nav_messagesFragment))
                        Navigation.findNavController(this, R.id.main_fragment_container).navigate(
                            R.id.nav_messagesFragment
                        )
                }

                R.id.nav_reservationsFragment -> {
                    if (isValidDestination((R.id.nav_reservationsFragment)))
                        Navigation.findNavController(this, R.id.main_fragment_container).navigate(
                            R.id.nav_reservationsFragment
                        )
                }
                R.id.nav_addPaymentFragmentOne -> {
                    if (isValidDestination(R.id.nav_addPaymentFragmentOne))
                        Navigation.findNavController(this, R.id.main_fragment_container).navigate(
                            R.id.nav_addPaymentFragmentOne
                        )
                }
                R.id.nav_register_new_visit -> {
                    if (isValidDestination((R.id.nav_register_new_visit))) {
                            Navigation.findNavController(this, R.id.main_fragment_container)
                                .navigate(
                                    R.id.nav_register_new_visit,
                                )
                    }
                }
                R.id.nav_outdated_visits ->{
                    // The outdated-visits screen receives requestType 1, and the guests-access
                    // item below opens the same destination with requestType 0.
                    val args = bundleOf("requestType" to 1)
                    if (isValidDestination((R.id.nav_outdated_visits))) {
                        Navigation.findNavController(this, R.id.main_fragment_container)
                            .navigate(
                                R.id.nav_outdated_visits,
                                args
                            )
                    }
                }

                R.id.nav_visits_2_Fragment -> {
                    if (isValidDestination((R.id.nav_visits_2_Fragment))) {
                        Navigation.findNavController(this, R.id.main_fragment_container).navigate(
                            R.id.nav_visits_2_Fragment
                        )
                    }
                }
                R.id.nav_guestsAccessFragment -> {
                    val args = bundleOf("requestType" to 0)
                    // The guard checks the outdated-visits destination because that is the
                    // destination this item actually opens.
                    if (isValidDestination((R.id.nav_outdated_visits))) {
                        Navigation.findNavController(this, R.id.main_fragment_container)
                            .navigate(
                                R.id.nav_outdated_visits,
                                args
                            )
                    }
                }
                R.id.nav_changePasswordFragment -> {
                    if (isValidDestination(R.id.nav_changePasswordFragment)) {

                        Navigation.findNavController(this, R.id.main_fragment_container).navigate(
                            R.id.nav_changePasswordFragment
                        )
                    }
                }
                R.id.nav_biddingListFragment -> {
                    if (isValidDestination(R.id.nav_biddingListFragment))
                        Navigation.findNavController(this, R.id.main_fragment_container).navigate(
                            R.id.nav_biddingListFragment
                        )
                }
                R.id.nav_surveysFragment -> {
                    if (isValidDestination(R.id.nav_surveysFragment))
                        Navigation.findNavController(this, R.id.main_fragment_container).navigate(
                            R.id.nav_surveysFragment
                        )
                }
                R.id.nav_announceFragment -> {
                    if (isValidDestination(R.id.nav_announceFragment)) {
                        Navigation.findNavController(this, R.id.main_fragment_container).navigate(
                            R.id.nav_announceFragment
                        )
                    }
                }
                R.id.nav_panicButtonFragment -> {

                    // The panic button opens a separate activity instead of a fragment, passing
                    // the global file URL and a fixed "id" extra.
                    val myIntent = Intent(this, BotonPanicoActivity::class.java)
                    myIntent.putExtra("id", "id")
                    myIntent.putExtra("url_archivo", VariablesGlobales.getUrlArchivo())
                    this.startActivity(myIntent)
                }
                R.id.nav_NotificationsFragment -> {
                    if (isValidDestination(R.id.nav_NotificationsFragment))
                        Navigation.findNavController(this, R.id.main_fragment_container).navigate(
                            R.id.nav_NotificationsFragment
                        )
                }
                R.id.nav_myAccountStateFragment -> {
                    if (isValidDestination(R.id.nav_myAccountStateFragment))
                        Navigation.findNavController(this, R.id.main_fragment_container).navigate(
                            R.id.nav_myAccountStateFragment
                        )
                }
                R.id.nav_myPaymentsFragment -> {
                    if (isValidDestination(R.id.nav_myPaymentsFragment))
                        Navigation.findNavController(this, R.id.main_fragment_container).navigate(
                            R.id.nav_myPaymentsFragment
                        )
                }
                R.id.nav_exit -> {
                    // Closing the session is handed to the registered listener. Without one, this
                    // item only closes the drawer.
                    callback?.closeSession()
                }
                R.id.nav_readQRCode -> {
                    // The QR reader opens only after permissions are confirmed, and that
                    // confirmation happens asynchronously inside verifyPermissions.
                    verifyPermissions()
                }
            }
            menuItem.isChecked = true
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            return true
        }





        /*__________________________________________________________________________________________
          |
          |
          |••• IS VALID DESTINATION •••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••*/
        private fun isValidDestination(destination: Int): Boolean {
            // The `!!` throws if the NavController has no current destination, which cannot happen
            // once the graph has been set.
            return destination != Navigation.findNavController(this, R.id.main_fragment_container).currentDestination!!.id
        }




        /*__________________________________________________________________________________________
          |
          |
          |•••																							|
          |CHECKING IF PERMISSION EXISTS  •••••••••••••••••••••••••••••••••••••••••••••••••••••••••••*/
        private fun verifyPermissions() {
            // From API 33 the granular media-read permissions are requested, and on older versions
            // write access to external storage is requested instead. Both lists include the
            // camera.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Runs in a coroutine on the main dispatcher so that the base-class permission
                // check can wait for the user's answer without blocking the UI thread.
                CoroutineScope(Dispatchers.Main).launch {
                    val permissionArray =
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.READ_MEDIA_VIDEO
                        )
                    // The three strings are the messages the base helper shows for a denial, for a
                    // permanent denial, and as a title. Navigation happens only when it reports
                    // that the permissions were granted.
                    val permissionReceived = isPermissionsGranted(
                        permissionArray,
                        PERMISSION_CAMERA_CODE,
                        binding.root,
                        "ES NECESARIO ACEPTAR LOS PERMISOS SOLICITADOS PREVIAMENTE PARA UTILIZAR LECTOR DE QR",
                        "PARA USO DE LA CÁMARA, DIRIJASE A AJUSTES PARA ACEPTAR LOS PERMISOS DE ALMACENAMIENTO Y CÁMARA DE FORMA MANUAL",
                        "Acceso a la cámara y al almacenamiento requerido"
                    )
                    if (permissionReceived) {
                        navigateToQRFragment()
                    }
                }
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    val permissionArray =
                        arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    val permissionReceived = isPermissionsGranted(
                        permissionArray,
                        PERMISSION_CAMERA_CODE,
                        binding.root,
                        "ES NECESARIO ACEPTAR LOS PERMISOS SOLICITADOS PREVIAMENTE PARA UTILIZAR LECTOR DE QR",
                        "PARA USO DE LA CÁMARA, DIRIJASE A AJUSTES PARA ACEPTAR LOS PERMISOS DE ALMACENAMIENTO Y CÁMARA DE FORMA MANUAL",
                        "Acceso a la cámara y al almacenamiento requerido"
                    )
                    if (permissionReceived) {
                        navigateToQRFragment()
                    }
                }
            }
        }


        /**
         * Same duplicate-destination guard as the menu branches, used after permissions are
         * granted.
         */
        private fun navigateToQRFragment (){
            if (isValidDestination(R.id.nav_readQRCode))
                Navigation.findNavController(this, R.id.main_fragment_container).navigate(
                    R.id.nav_readQRCode
                )
        }
        /**
         * Delegates to NavigationUI, which opens the drawer on the home destination and otherwise
         * navigates up.
         */
        override fun onSupportNavigateUp(): Boolean {
            val navController = Navigation.findNavController(
                findViewById(R.id.main_fragment_container)
            )
            // Reads appBarConfiguration, so this relies on setupNavigationController having
            // already run its posted block.
            return NavigationUI.navigateUp(navController, appBarConfiguration)
        }


        override fun onDestroy() {
            // Passing null removes every pending callback on this handler, so the splash block
            // does not run on a destroyed activity.
            splashHandler.removeCallbacksAndMessages(null)
            super.onDestroy()
        }

        /**
         * Registers the receiver of closeSession. A later call replaces the earlier listener.
         */
        fun setEventCommunicationListener(callback: EventsCommunicationListener) {
            this.callback = callback
        }

        /**
         * The single event the activity sends outward, triggered by the exit menu item.
         */
        interface EventsCommunicationListener {
            fun closeSession()
        }
}
