/*
 * Shows the change-password form and restores its field text from saved state. It checks the
 * entries through the view model and, when they pass, sends a change attempt with the stored
 * credentials and the FCM token. Results come back through view-model LiveData: field text, a
 * success flag answered with a dialog, a loading flag, and queued state messages handed to the
 * host listener. Every observer is bound to the view lifecycle, so it stops when the view is
 * destroyed.
 */
package com.cydavia.syger_mobile.ui.main.fragments.change_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.firebase.messaging.FirebaseMessaging
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.databinding.FragmentCambioContrasenaBinding
import com.cydavia.syger_mobile.ui.displaySuccessDialog
import com.cydavia.syger_mobile.ui.displayWarningDialog
import com.cydavia.syger_mobile.ui.main.fragments.safeguard_visits_details_photo.state.CambioContrasenaViewState
import com.cydavia.syger_mobile.ui.main.fragments.safeguard_visits_details_photo.state.ChangePasswordStateEvent
import com.cydavia.syger_mobile.util.StateMessageCallback

import dagger.hilt.android.AndroidEntryPoint

import timber.log.Timber

/**
 * Hilt generates Hilt_ChangePasswordFragment as a subclass of BaseChangePasswordFragment, so this
 * class inherits the view model, the listener and avoidDoubleClick.
 */
@AndroidEntryPoint(BaseChangePasswordFragment::class)
class ChangePasswordFragment : Hilt_ChangePasswordFragment() {

    private var _binding: FragmentCambioContrasenaBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one written in onSaveInstanceState, or the saved field text is
        // silently skipped.
        savedInstanceState?.run {
            (this.get("com.cydavia.syger_mobile.ui.main.fragments.guests_access.state.ChangePasswordViewState") as CambioContrasenaViewState?)?.let { stateView ->
                viewModel.setViewState(stateView)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(
            "com.cydavia.syger_mobile.ui.main.fragments.guests_access.state.ChangePasswordViewState",
            viewModel.viewState.value
        )
        super.onSaveInstanceState(outState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCambioContrasenaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        suscribeObservers()
        getMessageToken()

        // The token is set asynchronously by getMessageToken, so a tap before that completes sends
        // whatever userToken holds at that moment.
        binding.btnChangePassword.avoidDoubleClick {

            // These are read at tap time and may be null if the preferences have not loaded yet;
            // the validation step receives them as they are.
            val username = viewModel.authPrefs.value?.username
            val password = viewModel.authPrefs.value?.password
            val securityGuard = viewModel.authPrefs.value?.id

            val passOld = binding.textInputEditTextCurrentPassword.text.toString()
            val newPasswordAtempted = binding.textInputEditTextNewPassword.text.toString()
            val confirmNewPasswordAtempted = binding.textInputEditTextConfirmPassword.text.toString()

            val validValues: String = viewModel.validFieldValues(
                username, password, securityGuard,
                passOld, newPasswordAtempted, confirmNewPasswordAtempted)

            // The view model returns the string "None" when every check passes. Any other string
            // is used as the message in the warning dialog.
            if (validValues == "None") {
                // The !! operators rely on a "None" result meaning that username, password and id
                // are present.
                viewModel.setStateEvent(
                    ChangePasswordStateEvent.ChangePasswordAttemptEvent(
                        username = username!!,
                        pass = password!!, id_guard = securityGuard!!,
                        pass_old = passOld, new_pass = newPasswordAtempted,
                        new_pass_confirm = confirmNewPasswordAtempted,
                        token = viewModel.userToken
                    )
                )
            }
            else {
                // Existe un error en las cadenas ingresadas
                displayErrorMessage(validValues)
            }
        }
    }


    private fun getMessageToken() {
        // The token arrives asynchronously. If fetching fails, the listener returns early and
        // userToken keeps whatever value it already had.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Timber.w(task.exception, "Fetching FCM registration token failed")
                return@addOnCompleteListener
            }

            // Get new FCM registration token
            val token = task.result
            Timber.d("TOKEN - $token")
            viewModel.userToken = token

            // Log
            if (!isAdded) return@addOnCompleteListener
            val msg = getString(R.string.msg_token_fmt, token)
            Timber.d(msg)
        }
    }


    private fun displayErrorMessage(message: String?) {
        displayWarningDialog(
            requireActivity(),
            message,
            false,
            requireActivity()
        )
    }

    private fun suscribeObservers() {

        // The empty observer keeps authPrefs observed for the view's lifetime, so its value is
        // current when the click handler reads it.
        viewModel.authPrefs.observe(viewLifecycleOwner, { })

        // 1- Establecemos las etiquetas - ViewState
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            viewState?.let { viewState ->
                viewState.changePasswordFields?.let {
                    // Writes the saved text back into the three inputs, for example after state is
                    // restored from the bundle.
                    setAccountProperties(it.currentPass, it.newPass, it.confirmPass)
                }
            }

        }
        // 2- Resultado del cambio de contraseña
        viewModel.getPasswordChanged().observe(viewLifecycleOwner) { response ->
            response?.let { response ->
                if(response) {
                    // Notify User
                    displaySuccessDialog(
                        requireActivity(),
                        "La contrase\u00f1a fue cambiada de forma exitosa.",
                        requireActivity()
                    )
                } else {

                    displayWarningDialog(
                        requireActivity(),
                        "Error al cambiar contrase\u00f1a, vuelva a intentarlo m\u00e1s tarde.",
                        true,
                        requireActivity()
                    )
                }
                // Called after either dialog so the handled result can be cleared. LiveData
                // replays its latest value to every new observer when the view is recreated.
                viewModel.passwordChangedCompleted()
            }
        }
        // 3- isLoading
        viewModel.shouldDisplayProgressBar.observe(viewLifecycleOwner) { shouldDisplay ->
            uiCommunicationListener.displayProgressBar(shouldDisplay)
        }
        // 4- Maneja los errores/Alerts/Dialogs
        viewModel.stateMessage.observe(viewLifecycleOwner, { stateMessage ->
            stateMessage?.let { message ->
                uiCommunicationListener.onResponseReceived(
                    response = message.response,
                    stateMessageCallback = object : StateMessageCallback {
                        // The host calls this once it has handled the message, which lets the view
                        // model drop it from its queue.
                        override fun removeMessageFromStack() {
                            viewModel.clearStateMessage()
                        }
                    }
                )
            }
        })

    }

    private fun setAccountProperties(currentPass: String?, newPass: String?, confirmPass: String?) {
            binding.textInputEditTextCurrentPassword.setText(currentPass)
            binding.textInputEditTextNewPassword.setText(newPass)
            binding.textInputEditTextConfirmPassword.setText(confirmPass)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after they are destroyed, while the
        // fragment itself may outlive them.
        _binding = null
    }
}
