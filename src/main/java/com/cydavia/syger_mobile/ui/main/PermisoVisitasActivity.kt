/*
 * Shows one visit named by an id passed in the launching intent, and lets the user authorize or
 * deny it. onCreate reads the id and, when it is usable, posts it to the consultation endpoint
 * through visita. On a "200" reply, getInfoVisita fills the text views and loads the
 * identification image. The two buttons post the same id to a shared endpoint through
 * autorizaVisitas and denegarVisitas, which differ only in the accion value, and the outcome is
 * shown through Mensajes. All three requests read idVisitanotificationPush and the credentials in
 * VariablesGlobales, and each one replaces progreso, so the button actions depend on onCreate
 * having stored the id first.
 */
package com.cydavia.syger_mobile.ui.main

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.RequestParams
import com.loopj.android.http.TextHttpResponseHandler
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.databinding.ActivityPermisoVisitasBinding
import com.cydavia.syger_mobile.models.ConsultaVisita
import com.cydavia.syger_mobile.models.InfoVisita
import com.cydavia.syger_mobile.util.Conexion
import com.cydavia.syger_mobile.util.InfoVisitDecode
import com.cydavia.syger_mobile.util.Mensajes
import com.cydavia.syger_mobile.util.ServerSetting
import com.cydavia.syger_mobile.util.VariablesGlobales

import cz.msebera.android.httpclient.Header

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class PermisoVisitasActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPermisoVisitasBinding
    /**
     * Each request creates a new dialog and stores it here. Callbacks dismiss whichever dialog the
     * field holds when they run, which is not necessarily the one shown for their own request.
     */
    var progreso: ProgressDialog? = null
    private val conexion = Conexion()
    var mensajes = Mensajes()
    /**
     * Holds the visit id taken from the intent in onCreate and sent as visitaId by every request.
     * When the extra is absent it holds the text "null" rather than being empty.
     */
    var idVisitanotificationPush: String = ""
    var tipo: String = ""
    /**
     * Assigned only by getInfoVisita after a successful consultation. Reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var infoVisita: InfoVisita
    lateinit var visit: ConsultaVisita
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPermisoVisitasBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(findViewById(R.id.toolbarPermisoVisita))
        supportActionBar?.run {
            title = "Visitante"
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Any exception in this block is caught and ignored, so the button listeners below are
        // still registered even if the dialog or the consultation fails to start.
        try {
            // Instaciamos el ProgressDialog
            progreso = ProgressDialog(this)
            progreso!!.setMessage("Cargando Información...")
            progreso!!.isIndeterminate = false
            progreso!!.setCancelable(false)
            progreso!!.show()
            // getStringExtra returns null for a missing extra, and toString on a null String?
            // gives the text "null". This value is therefore never null, and here it is only
            // logged.
            val intentExtraNotificationPush = (intent.getStringExtra("NotificationPush") as String?).toString()
            // A missing extra produces "null", and the check below treats that the same as an
            // empty id.
            idVisitanotificationPush = (intent.getStringExtra("idVisitaNotificationPush") as String?).toString()
            Timber.d("MainActivity, OnReceivedNotificationPush valor: $intentExtraNotificationPush")
            // The consultation runs only for a non-empty id other than "null". Otherwise the
            // dialog is closed and the views keep their layout defaults.
            if (idVisitanotificationPush.isNotEmpty() && idVisitanotificationPush != "null")
            {
                val params = RequestParams()
                // Both credentials are trimmed before sending and go with every request this
                // screen makes, alongside visitaId.
                params.put("user", VariablesGlobales.user.trim())
                params.put("contras", VariablesGlobales.pasw.trim())
                params.put("visitaId", idVisitanotificationPush)
                visita(params)
            } else {
                progreso!!.dismiss()
            }
        }catch (e: Exception) {
        }


        // Disabling the button makes further taps do nothing until a response callback or the
        // offline branch turns it back on.
        binding.btnAutorizarPV.setOnClickListener {
            binding.btnAutorizarPV.isEnabled = false
            progreso = ProgressDialog(this)
            progreso!!.setMessage("Cargando Información...")
            progreso!!.isIndeterminate = false
            progreso!!.setCancelable(false)
            progreso!!.show()
            // Comprobamos la conexión
            if (conexion.isOnline(this)) {
                val params = RequestParams()
                params.put("user", VariablesGlobales.user.trim())
                params.put("contras", VariablesGlobales.pasw.trim())
                params.put("visitaId", idVisitanotificationPush)
                // The shared endpoint picks the operation from accion. The deny listener sends
                // "denegaracceso" with otherwise identical parameters.
                params.put("accion", "autorizaracceso")
                autorizaVisitas(params)

            } else {
                binding.btnAutorizarPV.isEnabled = true
                progreso!!.dismiss()
                mensajes.mensajeAceptar("Mensaje", "Enciende tu conexión a internet", this)
            }
        }

        // Unlike the authorize listener, this one does not disable its button before sending the
        // request.
        binding.btnDenegarPV.setOnClickListener {
            progreso = ProgressDialog(this)
            progreso!!.setMessage("Cargando Información...")
            progreso!!.isIndeterminate = false
            progreso!!.setCancelable(false)
            progreso!!.show()
            // Comprobamos la conexión
            if (conexion.isOnline(this)) {
                val params = RequestParams()
                params.put("user", VariablesGlobales.user.trim())
                params.put("contras", VariablesGlobales.pasw.trim())
                params.put("visitaId", idVisitanotificationPush)
                params.put("accion", "denegaracceso")
                denegarVisitas(params)

            } else {
                binding.btnDenegarPV.isEnabled = true
                progreso!!.dismiss()
                mensajes.mensajeAceptar("Mensaje", "Enciende tu conexión a internet", this)
            }
        }

    }

    /**
     * Goes back, sets VariablesGlobales.visto, and then starts MainActivity explicitly. Returning
     * true tells the framework the up navigation was handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        VariablesGlobales.visto = "true"
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        return true
    }

    // region WS Visitas
    /**************************
     * METODO PARA PETICIONES VISITAS
     */
    fun visita(params: RequestParams) {

        // Creamos un AsycnHttpRequest
        val client = AsyncHttpClient()
        // Hacemos una petición post
        client.post(
            ServerSetting.url("https://api.example/gr/app/visitas_consulta.php"),
            params,
            object : TextHttpResponseHandler() {
                // Runs for transport errors and for HTTP statuses outside the success range. No
                // body parsing happens here, only the dialog, the button and a message.
                override fun onFailure(
                    statusCode: Int,
                    headers: Array<Header>?,
                    responseString: String?,
                    throwable: Throwable
                ) {
                    binding.btnAutorizarPV.isEnabled = true
                    progreso!!.dismiss()
                    // Only a throwable whose message is exactly "Not Found" has that text
                    // appended, giving "Ocurrio un error ...Not Found". Any other message gets the
                    // generic text.
                    if (throwable.message == "Not Found") {
                        mensajes.mensajeAceptar2(
                            "Mensaje",
                            "Ocurrio un error ..."+throwable.message,
                            this@PermisoVisitasActivity
                        )
                    } else {
                        mensajes.mensajeAceptar2(
                            "Mensaje",
                            "Ocurrio un error al cargar la información...",
                            this@PermisoVisitasActivity
                        )
                    }
                }

                // Success is decided by the "response" field in the body, not by the HTTP status.
                // For example, HTTP 200 with {"response":"500","mensaje":"Sin datos"} shows "Sin
                // datos" through mensajeAceptar2.
                override fun onSuccess(
                    statusCode: Int,
                    headers: Array<Header>,
                    responseString: String
                ) {
                    // Ocultamos el ProgressDialog
                    progreso!!.dismiss()
                    // Habilitamos el boton
                    binding.btnAutorizarPV.isEnabled = true
                    // The dialog is already dismissed above, so the catch blocks dismiss it a
                    // second time and log the exception. The user sees a generic message for a
                    // malformed response.
                    try {
                        //Parseamos el json principal
                        val jsonObject = JSONObject(responseString)
                        // Obtenemos la propiedad response, si es 200 avanzamos
                        if (jsonObject.getString("response") == "200") {
                            // Exceptions raised while filling the screen land in the catch blocks
                            // below. A missing key throws JSONException, and a null from the
                            // decoder becomes a NullPointerException that the generic catch
                            // handles.
                            getInfoVisita(responseString, jsonObject)
                        } else {
                            //mensaje error
                            mensajes.mensajeAceptar2(
                                "Mensaje",
                                jsonObject.getString("mensaje"),
                                this@PermisoVisitasActivity
                            )
                        }
                    } catch (e: JSONException) {
                        // Habilitamos el boton
                        binding.btnAutorizarPV.isEnabled = true
                        progreso!!.dismiss()
                        e.printStackTrace()
                        mensajes.mensajeAceptar2(
                            "Mensaje",
                            "Ocurrio un error al cargar la información...",
                            this@PermisoVisitasActivity
                        )
                    } catch (e: Exception) {
                        binding.btnAutorizarPV.isEnabled = true
                        progreso!!.dismiss()
                        e.printStackTrace()
                        mensajes.mensajeAceptar2(
                            "Mensaje",
                            "Ocurrio un error al cargar la información...",
                            this@PermisoVisitasActivity
                        )
                    }
                }
            })
    }

    /**************************
     * METODOS PARA AUTORIZAR VISITAS
     **************************/
    fun autorizaVisitas(params: RequestParams) {
        // Creamos un AsycnHttpRequest
        val client = AsyncHttpClient()
        // Hacemos una petición post
        client.post(
            ServerSetting.url("https://api.example/gr//app/visitasGeneral.php"),
            params,
            object : TextHttpResponseHandler() {
                // Follows the same "Not Found" rule as the consultation request, but reports
                // through mensajeAceptar3 instead of mensajeAceptar2.
                override fun onFailure(
                    statusCode: Int,
                    headers: Array<Header>?,
                    responseString: String?,
                    throwable: Throwable
                ) {
                    // Habilitamos el boton
                    binding.btnAutorizarPV.isEnabled = true
                    // Ocultamos el ProgressDialog
                    progreso!!.dismiss()
                    if (throwable.message == "Not Found") {
                        mensajes.mensajeAceptar3(
                            "Mensaje",
                            "Ocurrio un error ..."+throwable.message,
                            this@PermisoVisitasActivity
                        )
                    } else {
                        mensajes.mensajeAceptar3(
                            "Mensaje",
                            "Ocurrio un error al cargar la información...",
                            this@PermisoVisitasActivity
                        )
                    }
                }

                // A "200" shows the server's mensaje through mensajePrincipal, and any other code
                // shows it through mensajeAceptar3. Both paths read "mensaje", so a body without
                // it falls into the JSONException branch and shows the generic text.
                override fun onSuccess(
                    statusCode: Int,
                    headers: Array<Header>,
                    responseString: String
                ) {
                    // Ocultamos el ProgressDialog
                    progreso!!.dismiss()
                    // Habilitamos el boton
                    binding.btnAutorizarPV.isEnabled = true
                    try {
                        //Parseamos el json principal
                        val jsonObject = JSONObject(responseString)
                        // Obtenemos la propiedad response, si es 200 avanzamos
                        if (jsonObject.getString("response") == "200") {

                            mensajes.mensajePrincipal(
                                "Mensaje",
                                jsonObject.getString("mensaje"),
                                this@PermisoVisitasActivity
                            )

                        } else {
                            //mensaje error
                            mensajes.mensajeAceptar3(
                                "Mensaje",
                                jsonObject.getString("mensaje"),
                                this@PermisoVisitasActivity
                            )
                        }
                    } catch (e: JSONException) {
                        // Habilitamos el boton
                        binding.btnAutorizarPV.isEnabled = true
                        progreso!!.dismiss()
                        e.printStackTrace()
                        mensajes.mensajeAceptar3(
                            "Mensaje",
                            "Ocurrio un error al cargar la información...",
                            this@PermisoVisitasActivity
                        )
                    } catch (e: Exception) {
                        // Unlike the JSONException branch, this one prints the stack trace but
                        // shows the user no message.
                        binding.btnAutorizarPV.isEnabled = true
                        progreso!!.dismiss()
                        e.printStackTrace()
                    }
                }
            })
    }

    /**************************
     * METODOS PARA DENEGAR VISITAS
     **************************/
    fun denegarVisitas(params: RequestParams) {
        // Creamos un AsycnHttpRequest
        val client = AsyncHttpClient()
        // Hacemos una petición post
        client.post(
            ServerSetting.url("https://api.example/gr//app/visitasGeneral.php"),
            params,
            object : TextHttpResponseHandler() {
                // Same handling as the authorize failure callback, including the button it
                // re-enables and the "Not Found" check.
                override fun onFailure(
                    statusCode: Int,
                    headers: Array<Header>?,
                    responseString: String?,
                    throwable: Throwable
                ) {
                    // Habilitamos el boton
                    binding.btnAutorizarPV.isEnabled = true
                    // Ocultamos el ProgressDialog
                    progreso!!.dismiss()
                    if (throwable.message == "Not Found") {
                        mensajes.mensajeAceptar3(
                            "Mensaje",
                            "Ocurrio un error ..."+throwable.message,
                            this@PermisoVisitasActivity
                        )
                    } else {
                        mensajes.mensajeAceptar3(
                            "Mensaje",
                            "Ocurrio un error al cargar la información...",
                            this@PermisoVisitasActivity
                        )
                    }
                }

                // Parses the reply exactly as the authorize callback does, because both requests
                // go to the same endpoint and get the same response shape.
                override fun onSuccess(
                    statusCode: Int,
                    headers: Array<Header>,
                    responseString: String
                ) {
                    // Ocultamos el ProgressDialog
                    progreso!!.dismiss()
                    // Habilitamos el boton
                    binding.btnAutorizarPV.isEnabled = true
                    try {
                        //Parseamos el json principal
                        val jsonObject = JSONObject(responseString)
                        // Obtenemos la propiedad response, si es 200 avanzamos
                        if (jsonObject.getString("response") == "200") {

                            mensajes.mensajePrincipal(
                                "Mensaje",
                                jsonObject.getString("mensaje"),
                                this@PermisoVisitasActivity
                            )

                        } else {
                            //mensaje error
                            mensajes.mensajeAceptar3(
                                "Mensaje",
                                jsonObject.getString("mensaje"),
                                this@PermisoVisitasActivity
                            )
                        }
                    } catch (e: JSONException) {
                        // Habilitamos el boton
                        binding.btnAutorizarPV.isEnabled = true
                        progreso!!.dismiss()
                        e.printStackTrace()
                        mensajes.mensajeAceptar3(
                            "Mensaje",
                            "Ocurrio un error al cargar la información...",
                            this@PermisoVisitasActivity
                        )
                    } catch (e: Exception) {
                        // As in the authorize callback, a non-JSON exception here only prints its
                        // stack trace and shows nothing.
                        binding.btnAutorizarPV.isEnabled = true
                        progreso!!.dismiss()
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Expects a body shaped like
     * {"response":"200","visita":{"info_visita":"…","modelo":"…","color":"…","placas":"…","identificacion":"…"}}.
     * The visitor's name comes from the decoded info_visita, and the other fields are copied
     * straight from the visita object. The raw string parameter is not read.
     */
    fun getInfoVisita(visita: String, jsonObject: JSONObject) {

        // The !! makes a null result from InfoVisitDecode throw, so the caller's generic catch
        // shows the error message and infoVisita stays unassigned.
        infoVisita = InfoVisitDecode.decode(
            jsonObject.getJSONObject("visita").getString("info_visita")
        )!!
        binding.txtNombrePV.text = infoVisita.visita.visitantes.nombre
        binding.txtModeloPV.text = jsonObject.getJSONObject("visita").getString("modelo")
        binding.txtColorPV.text = jsonObject.getJSONObject("visita").getString("color")
        binding.txtPlacasPV.text = jsonObject.getJSONObject("visita").getString("placas")
        // The identificacion string is handed to Glide as the image source. Glide.with(this) ties
        // the asynchronous load into imageView12 to this activity's lifecycle.
        var valorident = jsonObject.getJSONObject("visita").getString("identificacion")
        Glide.with(this)
            .load(valorident)
            .into(binding.imageView12)
    }

}
