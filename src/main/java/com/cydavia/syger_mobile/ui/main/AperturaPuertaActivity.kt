/*
 * Lets the user send one of two door-opening requests to a server and shows the reply. Each button
 * tap disables that button, shows a progress dialog the user cannot cancel and checks connectivity
 * through Conexion. When online, the tap posts form parameters through entradaVisitas or
 * salidaVisitas: the trimmed user and password from VariablesGlobales plus an "accion" value. Both
 * methods post to the same address, and only "accion" tells the two requests apart. The
 * asynchronous handlers restore the button, dismiss the shared progreso dialog, parse the JSON
 * reply and choose a Mensajes dialog from its "response" field.
 */
package com.cydavia.syger_mobile.ui.main

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.RequestParams
import com.loopj.android.http.TextHttpResponseHandler
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.databinding.ActivityAperturaPuertaBinding
import com.cydavia.syger_mobile.util.Conexion
import com.cydavia.syger_mobile.util.Mensajes
import com.cydavia.syger_mobile.util.ServerSetting
import com.cydavia.syger_mobile.util.VariablesGlobales
import cz.msebera.android.httpclient.Header
import org.json.JSONException
import org.json.JSONObject

/**
 * Each request gets its own button, so the entrance and exit flows can be pending at the same
 * time, but they share one progreso reference.
 */
class AperturaPuertaActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAperturaPuertaBinding
    /**
     * Nullable and assigned only inside the click listeners; every later use applies !!, so the
     * callbacks depend on a tap having created a dialog first.
     */
    var progreso: ProgressDialog? = null
    private val conexion: Conexion = Conexion()
    var mensajes: Mensajes = Mensajes()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAperturaPuertaBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        //Tool Bar propio
        setSupportActionBar(findViewById<View>(R.id.toolbarAbrePuerta) as Toolbar)
        //Título del toolbar
        supportActionBar?.title = "Visitante"
        //Habilitar el botón de regresar en el toolbar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The button is disabled first to block repeat taps while a request is in flight; the
        // offline branch, onFailure and onSuccess each turn it back on.
        binding.btnEntradaAp.setOnClickListener(View.OnClickListener {
            binding.btnEntradaAp.isEnabled = false
            // A fresh dialog is built on every tap and replaces the earlier reference, so
            // callbacks dismiss whichever dialog was shown last.
            progreso = ProgressDialog(this)
            progreso!!.setMessage("Cargando Información...")
            progreso!!.isIndeterminate = false
            progreso!!.setCancelable(false)
            progreso!!.show()
            // No request is sent on this path and so no callback will run, which is why this
            // branch undoes the disable and the dialog itself.
            if (conexion.isOnline(this)) {
                val parametros = RequestParams()
                parametros.put("user", VariablesGlobales.user.trim())
                parametros.put("contras", VariablesGlobales.pasw.trim())
                // This "accion" value is the only parameter that differs from the exit button's
                // request.
                parametros.put("accion", "abreplumaentrada")
                entradaVisitas(parametros)
            } else {
                binding.btnEntradaAp.isEnabled = true
                progreso!!.dismiss()
                mensajes.mensajeAceptar(
                    "Mensaje",
                    "Enciende tu conexión a internet",
                    this
                )
            }
        })
        // Mirrors the entrance listener but toggles btnSalidaAp and sends "abreplumasalida"
        // through salidaVisitas.
        binding.btnSalidaAp.setOnClickListener(View.OnClickListener {
            binding.btnSalidaAp.isEnabled = false
            progreso = ProgressDialog(this)
            progreso!!.setMessage("Cargando Información...")
            progreso!!.isIndeterminate = false
            progreso!!.setCancelable(false)
            progreso!!.show()
            if (conexion.isOnline(this)) {
                val parametros = RequestParams()
                parametros.put("user", VariablesGlobales.user.trim())
                parametros.put("contras", VariablesGlobales.pasw.trim())
                parametros.put("accion", "abreplumasalida")
                salidaVisitas(parametros)
            } else {
                binding.btnSalidaAp.isEnabled = true
                progreso!!.dismiss()
                mensajes.mensajeAceptar(
                    "Mensaje",
                    "Enciende tu conexión a internet",
                    this
                )
            }
        })
    }

    /**
     * Returning true tells the action bar the up press was handled; it simply reuses the back
     * behaviour.
     */
    override fun onSupportNavigateUp(): Boolean {
        // Acción al presionar el botón de regreso en la ActionBar
        onBackPressed()
        return true
    }
    /**
     * Posts the entrance parameters and turns the server reply into a dialog; it expects the
     * caller to have disabled btnEntradaAp and shown progreso.
     */
    fun entradaVisitas(params: RequestParams) {
        //obtenemos mensaje de mi servidor
        val cliente = AsyncHttpClient()
        // A new client is created per call, and the handler object below receives the result once
        // the request completes.
        cliente.post(
            ServerSetting.url("https://portal.example/gr//app/visitasGeneral.php"),
            params,
            object : TextHttpResponseHandler() {
                // A throwable whose message is exactly "Not Found" gets its text appended, giving
                // "Ocurrio un error ...Not Found"; any other failure shows the generic message.
                override fun onFailure(
                    statusCode: Int,
                    headers: Array<Header>?,
                    responseString: String?,
                    throwable: Throwable
                ) {
                    binding.btnEntradaAp.isEnabled = true
                    progreso!!.dismiss()
                    if (throwable.message == "Not Found") {
                        mensajes.mensajeAceptar3(
                            "Mensaje",
                            "Ocurrio un error ..." + throwable.message,
                            this@AperturaPuertaActivity
                        )
                    } else {
                        mensajes.mensajeAceptar3(
                            "Mensaje",
                            "Ocurrio un error al cargar la información...",
                            this@AperturaPuertaActivity
                        )
                    }
                }

                // The body must be a JSON object with string fields "response" and "mensaje". For
                // example {"response":"200","mensaje":"OK"} goes to mensajePrincipal, while
                // "response":"500" goes to mensajeAceptar3 with the server's own text.
                override fun onSuccess(
                    statusCode: Int,
                    headers: Array<Header>,
                    responseString: String
                ) {
                    // The UI is restored before parsing so that the button and dialog recover even
                    // if parsing throws; the catch blocks repeat these steps.
                    progreso!!.dismiss()
                    binding.btnEntradaAp.isEnabled = true
                    // A body that is not JSON, or one missing either "response" or "mensaje",
                    // raises JSONException.
                    try {
                        val jObject = JSONObject(responseString)
                        val respuesta = jObject.getString("response")
                        if (respuesta == "200") {
                            mensajes.mensajePrincipal(
                                "Mensaje",
                                jObject.getString("mensaje"),
                                this@AperturaPuertaActivity
                            )
                        } else {
                            mensajes.mensajeAceptar3(
                                "Mensaje",
                                jObject.getString("mensaje"),
                                this@AperturaPuertaActivity
                            )
                        }
                    } catch (e: JSONException) {
                        // A malformed or incomplete reply logs the stack trace and shows a generic
                        // error message to the user.
                        binding.btnEntradaAp.isEnabled = true
                        progreso!!.dismiss()
                        e.printStackTrace()
                        mensajes.mensajeAceptar3(
                            "Mensaje",
                            "Ocurrio un error al cargar la información...",
                            this@AperturaPuertaActivity
                        )
                    } catch (e: Exception) {
                        // Any other exception is only logged; the user sees no message, though the
                        // button and dialog are restored.
                        binding.btnEntradaAp.isEnabled = true
                        progreso!!.dismiss()
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Same flow as entradaVisitas, but it restores btnSalidaAp; the server distinguishes the two
     * requests only by the "accion" parameter.
     */
    fun salidaVisitas(params: RequestParams) {
        //obtenemos mensaje de mi servidor
        val cliente = AsyncHttpClient()
        cliente.post(
            ServerSetting.url("https://portal.example/gr//app/visitasGeneral.php"),
            params,
            object : TextHttpResponseHandler() {
                override fun onFailure(
                    statusCode: Int,
                    headers: Array<Header>?,
                    responseString: String?,
                    throwable: Throwable
                ) {
                    binding.btnSalidaAp.isEnabled = true
                    progreso!!.dismiss()
                    // Same "Not Found" rule as the entrance handler: only that exact message is
                    // shown to the user.
                    if (throwable.message == "Not Found") {
                        mensajes.mensajeAceptar3(
                            "Mensaje",
                            "Ocurrio un error ..." + throwable.message,
                            this@AperturaPuertaActivity
                        )
                    } else {
                        mensajes.mensajeAceptar3(
                            "Mensaje",
                            "Ocurrio un error al cargar la información...",
                            this@AperturaPuertaActivity
                        )
                    }
                }

                override fun onSuccess(
                    statusCode: Int,
                    headers: Array<Header>,
                    responseString: String
                ) {
                    progreso!!.dismiss()
                    binding.btnSalidaAp.isEnabled = true
                    // The reply follows the same contract: "response" equal to "200" selects
                    // mensajePrincipal, and any other value shows "mensaje" through
                    // mensajeAceptar3.
                    try {
                        val jObject = JSONObject(responseString)
                        val respuesta = jObject.getString("response")
                        if (respuesta == "200") {
                            mensajes.mensajePrincipal(
                                "Mensaje",
                                jObject.getString("mensaje"),
                                this@AperturaPuertaActivity
                            )
                        } else {
                            mensajes.mensajeAceptar3(
                                "Mensaje",
                                jObject.getString("mensaje"),
                                this@AperturaPuertaActivity
                            )
                        }
                    } catch (e: JSONException) {
                        // Malformed replies re-enable the exit button, log the trace and show the
                        // generic error.
                        binding.btnSalidaAp.isEnabled = true
                        progreso!!.dismiss()
                        e.printStackTrace()
                        mensajes.mensajeAceptar3(
                            "Mensaje",
                            "Ocurrio un error al cargar la información...",
                            this@AperturaPuertaActivity
                        )
                    } catch (e: Exception) {
                        // Unexpected exceptions here are logged without a dialog, matching the
                        // entrance handler.
                        binding.btnSalidaAp.isEnabled = true
                        progreso!!.dismiss()
                        e.printStackTrace()
                    }
                }
            })
    }
}
