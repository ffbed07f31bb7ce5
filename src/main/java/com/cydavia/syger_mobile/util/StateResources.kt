package com.cydavia.syger_mobile.util

import com.cydavia.syger_mobile.ui.AreYouSureCallback
import com.cydavia.syger_mobile.ui.DialogInputCaptureCallback
import com.cydavia.syger_mobile.ui.OKCallback

/**
 * A message for the UI. responseType carries a code the screens react to (401 = session ended,
 * 1 = close the session); BaseActivity.onResponseReceived shows it as uiComponentType says.
 */
data class Response(
    val responseType: Int? = null,
    val message: String?,
    val uiComponentType: UIComponentType,
    val messageType: MessageType
)

data class StateMessage(val response: Response)

interface StateMessageCallback {

    fun removeMessageFromStack()
}

sealed class UIComponentType {

    object Toast : UIComponentType()

    object None : UIComponentType()

    object UpdateDialog : UIComponentType()

    class Dialog(val callback: OKCallback? = null) : UIComponentType()

    class AreYouSureDialog(val callback: AreYouSureCallback) : UIComponentType()

    class InputDialog(
        val hint: String,
        val inputType: Int,
        val callback: DialogInputCaptureCallback
    ) : UIComponentType()
}

sealed class MessageType {

    class Success : MessageType()

    class Error : MessageType()

    class Info : MessageType()

    class ForceUpdate : MessageType()
}
