/*
 * Turns Response objects into on-screen Material dialogs or toasts, and gives every subclass
 * shared helpers for hiding the keyboard, checking permissions and opening the app's settings
 * page. onResponseReceived reads the response's UI component type and hands it to a private
 * builder. Each builder shows a MaterialDialog whose buttons run the caller's callback and, for
 * stack-driven messages, call StateMessageCallback.removeMessageFromStack. Several builders record
 * their dialog in dialogInView, which the dialog's own dismiss listener clears and onPause
 * dismisses. Subclasses must supply displayProgressBar.
 */
package com.cydavia.syger_mobile.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import ca.antonious.materialdaypicker.MaterialDayPicker
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.input.input
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.util.MessageType
import com.cydavia.syger_mobile.util.Response
import com.cydavia.syger_mobile.util.StateMessageCallback
import com.cydavia.syger_mobile.util.UIComponentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * Base activity that implements UICommunicationListener, so any code holding that interface can
 * ask the hosting activity to show dialogs, hide the keyboard or check permissions.
 */
abstract class BaseActivity : AppCompatActivity(),
    UICommunicationListener {

    /**
     * The one dialog this activity tracks as visible. It is set after show() and reset to null by
     * each tracked dialog's onDismiss listener. Only the latest stored dialog is held, so storing
     * a second one replaces the reference without dismissing the first.
     */
    private var dialogInView: MaterialDialog? = null

    /**
     * Abstract because each screen provides its own progress indicator.
     */
    abstract override fun displayProgressBar(isLoading: Boolean)

    /**
     * Confirmation dialog with a check icon that never touches a message stack, so the caller's
     * OKCallback alone decides what happens next. A null title falls back to the fixed Spanish
     * success text.
     */
    override fun displaySuccessDialogWithNavigation(
            title: String?,
            message: String,
            hasNegativeButton: Boolean,
            callback: OKCallback
    ) {
        val dialog = MaterialDialog(this)
        dialog.icon(R.drawable.ic_check)
        dialog.title(text = title ?: "Operación Exitosa")
        dialog.message(text = message)
        // The cancel button exists only on request. Without it, the positive button is the only
        // button that closes the dialog.
        if (hasNegativeButton) {
            dialog.negativeButton(R.string.text_cancel,
                    click = {
                        callback.cancel()
                        dialog.dismiss()
                    }
            )
        }
        dialog.positiveButton(R.string.text_yes,
                click = {
                    callback.proceed()
                    dialog.dismiss()
                }
        )
        // Registered before show so the reference is cleared however the dialog closes, including
        // the onPause dismissal.
        dialog.onDismiss { dialogInView = null }
        // Back presses and outside touches cannot close it, so the user must pick a button. The
        // onPause dismissal is the one path that closes it without calling the callback.
        dialog.cancelable(false)
        dialog.show()

        // Stored after show so onPause can dismiss it if the activity pauses while it is open.
        dialogInView = dialog
    }

    /**
     * Same structure as the success variant, differing only in the close icon and the default
     * title "Error". Keep the button handling of the two in step when changing either.
     */
    override fun displayErrorDialogWithNavigation(
            title: String?,
            message: String,
            hasNegativeButton: Boolean,
            callback: OKCallback
    ) {
        val dialog = MaterialDialog(this)
        dialog.icon(R.drawable.ic_close)
        dialog.title(text = title ?: "Error")
        dialog.message(text = message)
        if (hasNegativeButton) {
            dialog.negativeButton(R.string.text_cancel,
                    click = {
                        callback.cancel()
                        dialog.dismiss()
                    }
            )
        }
        dialog.positiveButton(R.string.text_yes,
                click = {
                    callback.proceed()
                    dialog.dismiss()
                }
        )
        dialog.onDismiss { dialogInView = null }
        dialog.cancelable(false)
        dialog.show()

        dialogInView = dialog
    }

    /**
     * Dispatches a response by its uiComponentType. The StateMessageCallback is passed down so the
     * chosen component can pop the message once the user has dealt with it.
     */
    override fun onResponseReceived(
            response: Response,
            stateMessageCallback: StateMessageCallback
    ) {

        when (response.uiComponentType) {

            is UIComponentType.Toast -> {
                // A null message skips this branch entirely, and the message is not popped here.
                // The InputDialog, UpdateDialog and AreYouSureDialog branches behave the same way.
                response.message?.let {
                    displayToast(
                            it,
                            stateMessageCallback
                    )
                }
            }

            is UIComponentType.Dialog -> {
                // The whole response is passed so displayDialog can choose the error, success or
                // info look from messageType. The dialog's callback may be null.
                displayDialog(
                        response,
                        (response.uiComponentType as UIComponentType.Dialog).callback,
                        stateMessageCallback
                )
            }

            is UIComponentType.InputDialog -> {
                response.message?.let {
                    displayInputCaptureDialog(
                            it,
                            (response.uiComponentType as UIComponentType.InputDialog).hint,
                            (response.uiComponentType as UIComponentType.InputDialog).inputType,
                            (response.uiComponentType as UIComponentType.InputDialog).callback,
                            stateMessageCallback
                    )
                }
            }

            is UIComponentType.UpdateDialog -> {
                response.message?.let {
                    forceUpdateDialog(
                            it,
                            stateMessageCallback
                    )
                }
            }

            is UIComponentType.AreYouSureDialog -> {
                response.message?.let {
                    areYouSureDialog(
                            message = it,
                            callback = (response.uiComponentType as UIComponentType.AreYouSureDialog).callback,
                            stateMessageCallback = stateMessageCallback
                    )
                }
            }

            is UIComponentType.None -> {
                // Nothing is shown for None. The message is only written to the Crashlytics log,
                // then popped straight away.
                FirebaseCrashlytics.getInstance().log("MESSAGE: ${response.message}")
                stateMessageCallback.removeMessageFromStack()
            }

        }
    }

    /**
     * Builds one of three stack-driven dialogs from messageType. Any other message type pops the
     * message and leaves dialogInView null. A null message pops it without touching dialogInView.
     */
    private fun displayDialog(response: Response, callback: OKCallback?, stateMessageCallback: StateMessageCallback) {

        // Debug trace only; it has no effect on the dialog.
        Timber.d("displayDialog: ")

        response.message?.let { msg ->
            val dialog: MaterialDialog? =
                    when (response.messageType) {
                        is MessageType.Error -> {
                            displayErrorDialog(msg, callback, stateMessageCallback)
                        }

                        is MessageType.Success -> {
                            displaySuccessDialog(msg, callback, stateMessageCallback)
                        }

                        is MessageType.Info -> {
                            displayInfoDialog(msg, callback, stateMessageCallback)
                        }

                        else -> {
                            stateMessageCallback.removeMessageFromStack()
                            null
                        }
                    }

            // For an unhandled message type this assigns null, which drops any earlier tracked
            // dialog without dismissing it.
            dialogInView = dialog
        } ?: stateMessageCallback.removeMessageFromStack()
    }

    /**
     * Uses the focused view's window token to close the soft keyboard. When nothing has focus, no
     * call is made.
     */
    override fun hideSoftKeyboard() {
        if (currentFocus != null) {
            val inputMethodManager: InputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
    }

    /**
     * Determina si fueron o no concedidos los permisos para la aplicación
     *
     * @param requestId - Identificador para identificar nuestra petición
     * @param permissions - String con los permisos que se necesitan
     * @param container - Vista que se pasa a la verificación de permisos
     * @param rationalMessage - Mensaje si se necesita dar una indicacion adicional
     * @param permissionDeniedMessage - Mensaje de permiso denegado
     * @param manualConfigurationMessage -  Mensaje de configuración manual
     *
     * @return isPermissionsGranted - Verdadero si fueron dados todos los permisos requeridos
     */
    override suspend fun isPermissionsGranted(
            permissions: Array<String>,
            requestId: Int,
            container: View,
            permissionDeniedMessage: String?,
            manualConfigurationMessage: String,
            rationalMessage: String,
    ): Boolean {

        //Esta será la salida principal de esta funcion
        //Será false por defecto, o verdadero si los permisos fueron logrados con éxito
        val isPermissionsGranted = Ref.BooleanRef() // ref para ocupar una referencia compartida y que se pueda cambiar

        //Se lanza la verificación en segundo plano (IO) y se espera a que termine
        val jobPermissionsCheck =
                CoroutineScope(IO).launch {
                    // metodo que se encarga de realizar toda la validación para check los permisos
                    isPermissionsGrantedCheck(
                            context = this@BaseActivity,
                            requestId = requestId,
                            permissions = permissions,
                            isPermissionsGranted = isPermissionsGranted,
                            container = container,
                            rationalMessage = rationalMessage,
                            permissionDeniedMessage = permissionDeniedMessage,
                            manualPermissions = manualConfigurationMessage
                    )
                }

        // Suspends the caller until the background check finishes, so the flag is read only after
        // isPermissionsGrantedCheck has had the chance to set it.
        jobPermissionsCheck.join() /// Esperamos a que se realicen los cambios en el fondo...

        // BooleanRef starts as false, so the result is false unless the check set element to true.
        return isPermissionsGranted.element
    }

    /**
     * Diálogo informativo para que el usuario pueda configurar manualmente los permisos
     *
     */
    fun mostrarDialogoConfiguracionManualPermisos(message: String) {
        // noAutoDismiss keeps the dialog open after ACEPTAR, so it is still showing when the user
        // returns from the settings screen. It is never stored in dialogInView, so onPause leaves
        // it alone.
        MaterialDialog(this)
                .noAutoDismiss()
                .cancelOnTouchOutside(false)
                .title(text = "ATENCIÓN")
                .message(text = message)
                .positiveButton(text = "ACEPTAR", click = { dialog ->

                    //Creamos una nueva instancia de configuración
                    val settings = Intent(
                            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            android.net.Uri.fromParts("package", dialog.context.packageName, null)
                    )

                    //Asignamos el flag y arrancamos la siguiente vista
                    settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    dialog.context.startActivity(settings)
                })
                .show()
    }

    /**
     * Stack-driven success dialog. Its button pops the message, dismisses, then calls proceed, so
     * the callback runs after the message has left the stack. The returned dialog becomes
     * dialogInView in displayDialog.
     */
    private fun displaySuccessDialog(
            message: String?,
            callback: OKCallback?,
            stateMessageCallback: StateMessageCallback
    ): MaterialDialog? {
        val dialog = MaterialDialog(this)
        dialog.icon(R.drawable.ic_check)
        dialog.title(R.string.text_success)
        dialog.message(text = message)
        dialog.positiveButton(R.string.text_ok,
                click = {
                    stateMessageCallback.removeMessageFromStack()
                    dialog.dismiss()
                    callback?.proceed()
                }
        )
        dialog.onDismiss { dialogInView = null }
        dialog.cancelable(false)
        dialog.show()

        return dialog
    }

    /**
     * Error counterpart of displaySuccessDialog, with the same order: pop, dismiss, then proceed.
     */
    private fun displayErrorDialog(
            message: String?,
            callback: OKCallback?,
            stateMessageCallback: StateMessageCallback
    ): MaterialDialog? {
        val dialog = MaterialDialog(this)
        dialog.icon(R.drawable.ic_close)
        dialog.title(R.string.text_error)
        dialog.message(text = message)
        dialog.positiveButton(R.string.text_ok,
                click = {
                    stateMessageCallback.removeMessageFromStack()
                    dialog.dismiss()
                    callback?.proceed()
                }
        )
        dialog.onDismiss { dialogInView = null }
        dialog.cancelable(false)
        dialog.show()

        return dialog
    }

    /**
     * One-off error dialog with no stack and no callback. It is returned to the caller rather than
     * stored, so onPause does not dismiss it.
     */
    override fun displaySimpleErrorDialog(message: String): MaterialDialog {
        val dialog = MaterialDialog(this)
        dialog.icon(R.drawable.ic_close)
        dialog.title(R.string.text_error)
        dialog.message(text = message)
        dialog.positiveButton(R.string.text_ok,
                click = {
                    dialog.dismiss()
                }
        )
        dialog.onDismiss { dialogInView = null }
        dialog.cancelable(false)
        dialog.show()

        return dialog
    }

    /**
     * Shows the message as a toast through displaySimpleToast rather than as a dialog.
     */
    override fun displayErrorMessage(message: String) {
        displaySimpleToast(message)
    }

    /**
     * Info counterpart of the success and error dialogs, using the warning icon and the same pop,
     * dismiss, then proceed order.
     */
    private fun displayInfoDialog(
            message: String?,
            callback: OKCallback?,
            stateMessageCallback: StateMessageCallback
    ): MaterialDialog? {
        val dialog = MaterialDialog(this)
        dialog.icon(R.drawable.ic_warning)
        dialog.title(R.string.text_info)
        dialog.message(text = message)
        dialog.positiveButton(R.string.text_ok,
                click = {
                    stateMessageCallback.removeMessageFromStack()
                    dialog.dismiss()
                    callback?.proceed()
                }
        )
        dialog.onDismiss { dialogInView = null }
        dialog.cancelable(false)
        dialog.show()

        return dialog
    }

    /**
     * Blocking update prompt: its only button pops the message, dismisses, and opens the store
     * page for the fixed package name. onResponseReceived ignores the returned dialog, so it is
     * not tracked and onPause does not close it.
     */
    private fun forceUpdateDialog(
            message: String?,
            stateMessageCallback: StateMessageCallback
    ): MaterialDialog? {
        val dialog = MaterialDialog(this)
        dialog.title(R.string.text_new_app_version)
        dialog.message(text = message)
        dialog.positiveButton(text = "ACTUALIZAR", click = {
            stateMessageCallback.removeMessageFromStack()
            val appPackageName = "com.cydavia.syger_mobile"
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            dialog.dismiss()
            startActivity(intent)
        })
        dialog.onDismiss { dialogInView = null }
        dialog.cancelable(false)
        dialog.cancelOnTouchOutside(false)
        dialog.show()

        return dialog
    }

    /**
     * Yes or cancel prompt. Each button runs its callback method before popping the message, the
     * reverse of the info-style dialogs. The result is not stored, so onPause leaves it open.
     */
    private fun areYouSureDialog(
            message: String,
            callback: AreYouSureCallback,
            stateMessageCallback: StateMessageCallback
    ): MaterialDialog? {

        val dialog = MaterialDialog(this)
        dialog.title(R.string.are_you_sure)
        dialog.message(text = message)
        dialog.negativeButton(R.string.text_cancel,
                click = {
                    callback.cancel()
                    stateMessageCallback.removeMessageFromStack()
                    dialog.dismiss()
                }
        )
        dialog.positiveButton(R.string.text_yes,
                click = {
                    callback.proceed()
                    stateMessageCallback.removeMessageFromStack()
                    dialog.dismiss()
                }
        )
        dialog.onDismiss {
            dialogInView = null
        }
        dialog.cancelable(false)
        dialog.show()

        return dialog
    }

    /**
     * waitForPositiveButton makes the input callback fire only when the positive button is tapped,
     * with the field's text at that moment. Because the dialog is cancelable, closing it with back
     * or an outside touch calls neither onTextCaptured nor removeMessageFromStack.
     */
    private fun displayInputCaptureDialog(
            title: String?,
            hint: String,
            inputType: Int,
            callback: DialogInputCaptureCallback,
            stateMessageCallback: StateMessageCallback
    ) {
        val dialog = MaterialDialog(this)
        dialog.title(text = title)
        dialog.input(
                hint = hint,
                inputType = inputType,
                waitForPositiveButton = true,
                callback =
                { _, text ->
                    callback.onTextCaptured(text.toString())
                    stateMessageCallback.removeMessageFromStack()
                    dialog.dismiss()
                }
        )
        // Added without a click handler; the input callback above does the work when this button
        // is tapped.
        dialog.positiveButton(R.string.text_yes)
        dialog.onDismiss { dialogInView = null }
        dialog.cancelable(true)
        dialog.show()
        dialogInView = dialog
    }

    /**
     * Shows the custom access-days layout. Both of its own buttons simply close the dialog.
     */
    override fun displayDayPickerDialog(
            title: String?,
            selectedDays: List<MaterialDayPicker.Weekday>?,
            callback: DialogDayPickerCaptureCallback?
    ) {
        val dialog = MaterialDialog(this)
            .customView(R.layout.dialog_capture_access_days)

        // The layout's buttons are looked up after customView has inflated it into the dialog.
        // Looking them up before customView would find nothing.
        dialog.findViewById<TextView>(R.id.positive_button_dialog_teach_schedule)
                .setOnClickListener {
                    dialog.dismiss()
                }

        dialog.findViewById<TextView>(R.id.negative_button_dialog_teach_schedule)
                .setOnClickListener {
                    dialog.dismiss()
                }

        dialog.onDismiss {
            dialogInView = null
        }
        dialog.show()

        dialogInView = dialog
    }

    /**
     * Stack-driven notice with a check icon and the caller's title. Its single button pops the
     * message and closes the dialog.
     */
    override fun displayVisitTimeDialog(
            title: String,
            message: String,
            backgroundColor: String,
            stateMessageCallback: StateMessageCallback
    ) {
        val dialog = MaterialDialog(this)

        dialog.icon(R.drawable.ic_check)
        dialog.title(text = title)
        dialog.message(text = message)
        dialog.positiveButton(R.string.text_yes,
                click = {
                    stateMessageCallback.removeMessageFromStack()
                    dialog.dismiss()
                }
        )
        dialog.onDismiss { dialogInView = null }
        // Not cancelable and immune to outside touches, so the message leaves the stack only
        // through the button.
        dialog.cancelable(false)
        dialog.cancelOnTouchOutside(false)
        dialog.show()

        dialogInView = dialog
    }

    /**
     * Dismissing here also fires the tracked dialog's onDismiss listener. Because this skips the
     * button handlers, a stack-driven message shown in that dialog is not popped.
     */
    override fun onPause() {
        super.onPause()
        dialogInView?.let {
            it.dismiss()
            dialogInView = null
        }
    }
}
