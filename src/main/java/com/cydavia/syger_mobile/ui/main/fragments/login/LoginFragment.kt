/*
 * Runs the login screen: it fetches the Firebase messaging token into the view model and a global,
 * and binds view-model LiveData to the form fields, the progress bar and the message dialogs. When
 * the stored auth prefs hold an id above -1, it sets the guard flag and the Crashlytics user id,
 * then navigates home. Otherwise it shows the form. The login button and the forgot-password link
 * turn user input into LoginStateEvent objects passed to setStateEvent. The typed fields are saved
 * back to the view model before the binding is released, so the viewState observer can refill them
 * when the view is recreated.
 */
package com.cydavia.syger_mobile.ui.main.fragments.login

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.cydavia.syger_mobile.MainNavGraphDirections
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.databinding.FragmentLoginBinding
import com.cydavia.syger_mobile.ui.DialogInputCaptureCallback
import com.cydavia.syger_mobile.ui.main.fragments.login.state.LoginFields
import com.cydavia.syger_mobile.ui.main.fragments.login.state.LoginStateEvent
import com.cydavia.syger_mobile.util.MessageType
import com.cydavia.syger_mobile.util.Response
import com.cydavia.syger_mobile.util.StateMessageCallback
import com.cydavia.syger_mobile.util.UIComponentType
import com.cydavia.syger_mobile.util.VariablesGlobales
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

/**
 * viewModel and uiCommunicationListener are not declared here; they come from the
 * Hilt_LoginFragment and BaseLoginFragment superclass chain.
 */
@AndroidEntryPoint(BaseLoginFragment::class)
class LoginFragment : Hilt_LoginFragment() {

    private var _binding: FragmentLoginBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException through the !! operator.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //get token firebase
        getMessageToken()

        subscribeObservers()

        binding.apply {
            btnIngresar.setOnClickListener{
                login()
            }
            textViewForgotPassword.setOnClickListener {
                displayDialog()
            }
        }
    }

    private fun getMessageToken() {
        // The token arrives asynchronously, so login() may run first and send a null userToken;
        // the fragment may also be detached by the time this listener runs.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Timber.w(task.exception, "Fetching FCM registration token failed")
                return@addOnCompleteListener
            } else {
                // Get new FCM registration token
                val token = task.result
                VariablesGlobales.tokenFirebase = token
                Timber.d("TOKEN - $token")
                viewModel.userToken = token
                // Log
                if (!isAdded) return@addOnCompleteListener
                val msg = getString(R.string.msg_token_fmt, token)
                Timber.d(msg)
            }
        }
    }

    /**
     * Observa el estado del ViewModel
     */
    private fun subscribeObservers() {

        /** BIND VIEW STATE TO FORM*/
        viewModel.viewState.observe(viewLifecycleOwner, { viewState ->
            if (viewState != null) {
                // Only non-null fields overwrite the edit texts; a null field leaves whatever text
                // is already shown.
                viewState.loginFields?.let {loginFields ->
                    loginFields.login_usuario?.let {
                        binding.textInputEditTextUser.setText(it)
                    }
                    loginFields.login_password?.let {
                        binding.textInputEditTextPassword.setText(it)
                    }
                }
            }
        })

        /** BIND PROGRESSBAR */
        viewModel.shouldDisplayProgressBar.observe(viewLifecycleOwner, Observer {
            uiCommunicationListener.displayProgressBar(it)
        })

        /** BIND RESPONSES */
        viewModel.stateMessage.observe(viewLifecycleOwner, Observer { stateMessage ->
            stateMessage?.let {
                // The callback lets the listener clear the message in the view model once it has
                // been handled, so the observer does not deliver it again.
                this.uiCommunicationListener.onResponseReceived(
                    it.response,
                    object: StateMessageCallback {
                        override fun removeMessageFromStack() {
                            viewModel.clearStateMessage()
                        }
                    }
                )
            }
        })

        // Usuario previamente autenticado: ir al inicio; si no, mostrar el formulario
        viewModel.authPrefs.observe(viewLifecycleOwner, { authPrefs ->
            if (authPrefs.id > -1) {
                // Set from each stored session, so a resident after a guard gets "false" again.
                VariablesGlobales.esGuardia = authPrefs.isSafeguard.toString()

                FirebaseCrashlytics.getInstance().setUserId(authPrefs.username)

                // Any id of 0 or more counts as a stored session; for example, -1 falls to the
                // else branch and shows the form.
                navHomeFragment()
            }else {
                onFinishCheckPreviousAuthUser()
            }
        })
    }



    private fun navHomeFragment() {
        // popUpTo loginFragment with inclusive true removes login from the back stack, so Back
        // from home does not return here; single top avoids stacking a second home.
        findNavController().navigate(
            MainNavGraphDirections.actionGlobalNavHomeFragment(),
            NavOptions.Builder()
                .setPopUpTo(R.id.loginFragment, true)
                .setLaunchSingleTop(true)
                .build()
        )
    }

    private fun onFinishCheckPreviousAuthUser(){
        // Called only from the authPrefs observer when there is no stored session.
        binding.fragmentContainer.visibility = View.VISIBLE
    }


    /**
     * The fields are read twice, once into the globals and once into the event; no emptiness check
     * is made before the event is sent.
     */
    private fun login() {
        VariablesGlobales.user = binding.textInputEditTextUser.text.toString()
        VariablesGlobales.pasw = binding.textInputEditTextPassword.text.toString()


        viewModel.setStateEvent(
            LoginStateEvent.LoginAttemptEvent(
                binding.textInputEditTextUser.text.toString(),
                binding.textInputEditTextPassword.text.toString(),
                viewModel.userToken
            )
        )
    }

    /**
     * The text captured by the dialog becomes a ForgotPasswordEvent; the dialog goes through the
     * same listener path as view-model messages, and removing it clears the view-model state
     * message.
     */
    private fun displayDialog(){
        val callback = object: DialogInputCaptureCallback(){
            override fun onTextCaptured(text: String) {
                viewModel.setStateEvent(LoginStateEvent.ForgotPasswordEvent(text))
            }
        }

        val response = Response(
            null,
            "Solicitud de recuperación de contraseña",
            UIComponentType.InputDialog("Digite su usuario", InputType.TYPE_CLASS_TEXT, callback),
            MessageType.Info(),
        )

        uiCommunicationListener.onResponseReceived(
            response,
            object: StateMessageCallback {
                override fun removeMessageFromStack() {
                    viewModel.clearStateMessage()
                }
            }
        )



    }


    override fun onDestroyView() {
        super.onDestroyView()

        // Must run before _binding is cleared on the next statement, because the binding getter
        // throws once it is null.
        viewModel.setLoginFields(
            LoginFields(
                binding.textInputEditTextUser.text.toString(),
                binding.textInputEditTextPassword.text.toString()
            )
        )
        _binding = null
    }

}
