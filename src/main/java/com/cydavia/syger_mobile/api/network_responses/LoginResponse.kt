/*
 * Holds the login reply as Gson maps it from JSON. Each constructor property is bound to a JSON
 * key by @SerializedName, and @Expose keeps it when Gson is set to skip unmarked fields. The
 * object carries the user, company branding, role flags, token and app version, plus optional
 * error and message text. toString renders most of these values for logging.
 */
package com.cydavia.syger_mobile.api.network_responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName


/**
 * The first key is literally "40"; typed as Any?, it takes whatever JSON value appears there, or
 * null when it is absent. Gson sets properties by reflection, so a missing key can leave even a
 * non-null String holding null.
 */
class LoginResponse(@Expose @SerializedName("40") var invalid_user_code: Any?,
                    @Expose @SerializedName("response") var response: String,
                    @Expose @SerializedName("idUsuario") var idUsuario: Int,
                    @Expose @SerializedName("usuario") var usuario: String,
                    @Expose @SerializedName("direccionResidente") var direccionResidente: String,
                    @Expose @SerializedName("idEmpresa") var idEmpresa: Int,
                    @Expose @SerializedName("empresa") var empresa: String,
                    @Expose @SerializedName("color1") var color: String,
                    @Expose @SerializedName("logo") var logo: String,
                    @Expose @SerializedName("direccion") var direccion: String,
                    @Expose @SerializedName("ciudad") var ciudad: String,
                    @Expose @SerializedName("estado") var estado: String,
                    @Expose @SerializedName("esAdmin") var esAdmin:String,
                    @Expose @SerializedName("esGuardia") var esGuardia: Int,
                    @Expose @SerializedName("token") var token: String,
                    @Expose @SerializedName("version") var appVersion: Int,
                    @Expose @SerializedName("errorMessage") var errorMessage:String?,
                    @Expose @SerializedName("mensaje") var mensaje: String?)
{
    /**
     * Leaves out direccionResidente, esAdmin and mensaje, so those values never show in the
     * printed form.
     */
    override fun toString(): String {
        return "LoginResponse(invalidUserCode: $invalid_user_code, response='$response', " +
                "errorMessage='$errorMessage', idUsuario='$idUsuario', usuario='$usuario', " +
                "idEmpresa='$idEmpresa', empresa='$empresa', color='$color', logo='$logo', " +
                "direccion='$direccion', ciudad='$ciudad', estado='$estado', " +
                "esGuardia='$esGuardia', token='$token', appVersion='$appVersion'" +
                ")"
    }
}
