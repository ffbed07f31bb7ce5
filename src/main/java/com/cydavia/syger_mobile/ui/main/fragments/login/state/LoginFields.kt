/*
 * Holds the username and password typed into the login form as a Parcelable, and checks that both
 * are present.
 */
package com.cydavia.syger_mobile.ui.main.fragments.login.state

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginFields(
    var login_usuario: String? = null,
    var login_password: String? = null
): Parcelable {
    fun isValidForLogin(): String{
        // Returns one of the two LoginError strings rather than a Boolean; whitespace-only input
        // passes, because isNullOrEmpty does not trim.
        if(login_usuario.isNullOrEmpty()
            || login_password.isNullOrEmpty()){
            return LoginError.mustFillAllFields() // usuario y/o password nulo o vacío
        }
        return LoginError.none()
    }

    override fun toString(): String {
        return "LoginState(" +
                "usuario=$login_usuario, " +
                "password=$login_password" +
                ")"
    }

    class LoginError {
        companion object {
            fun mustFillAllFields(): String{
                return "No puede iniciar sesión sin un usuario y contraseña"
            }

            fun none(): String{
                return "None"
            }
        }
    }
}
