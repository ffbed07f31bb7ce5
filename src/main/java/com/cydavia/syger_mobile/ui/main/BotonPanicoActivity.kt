/*
 * Runs a press-and-hold panic screen. On creation it posts the stored credentials with action
 * "panico", and the "c4" flag in the reply decides whether the second button shows. Holding either
 * button drives a coroutine that fills its progress circle, and releasing resets it, so an alert
 * is posted only if the hold reaches 100. The first button posts action "alerta". The second posts
 * "c4" and only starts filling once a reply to the first alert has set enviadoaMesa. All three
 * requests share one dialog field, which is replaced before each request and dismissed in its
 * response handlers.
 */
package com.cydavia.syger_mobile.ui.main

import android.app.ProgressDialog
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.afollestad.materialdialogs.MaterialDialog
import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.RequestParams
import com.loopj.android.http.TextHttpResponseHandler
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.util.Conexion
import com.cydavia.syger_mobile.util.Mensajes
import com.cydavia.syger_mobile.util.ServerSetting
import com.cydavia.syger_mobile.util.VariablesGlobales
import com.cydavia.syger_mobile.util.printLogD

import cz.msebera.android.httpclient.Header

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

/**
 * Implements View.OnTouchListener itself so that both panic buttons send their press and release
 * events through onTouch.
 */
class BotonPanicoActivity : AppCompatActivity(), View.OnTouchListener {
    /**
     * Written by onTouch on press and release, and read by the onUpdateProgress loop on each step;
     * once it is false, that loop ends at its next check.
     */
    var isButtonPressed =  false
    /**
     * Handle of the running fill loop for the first button, kept so that a new press cancels the
     * previous loop before launching another.
     */
    private var jobProgreso: Job? = null
    private var jobProgresoC4: Job? = null
    lateinit var btnPanico: ImageView
    lateinit var progressCircular: ProgressBar
    /**
     * Fill level of the first circle, moving from 0 in steps of 5 while held; restartProgress sets
     * it back to 0.
     */
    var progreso = 0
    /**
     * Gate for the C4 button: false until a reply to alertaMesaDirectiva parses, then true whether
     * or not the server answered 200.
     */
    var enviadoaMesa = false
    var mensajes = Mensajes()
    /**
     * Single blocking dialog shared by validation and both alerts. Each use assigns a new dialog
     * here, so a response handler dismisses whichever dialog was stored last.
     */
    internal lateinit var progresoFile: ProgressDialog
    private var dialogInView: MaterialDialog? = null
    var id = ""
    //C4
    lateinit var btnPanicoC4: ImageView
    lateinit var progressCircularC4: ProgressBar
    /**
     * Fill level of the C4 circle, handled like progreso but by onUpdateProgressC4 and
     * restartProgressC4.
     */
    var progresoC4 = 0
    lateinit var textView_description2: TextView
    var isButtonPressedC4 =  false
    internal var conexion = Conexion()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_boton_panico)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setTitle("Boton de panico")
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        printLogD("BotonPanicoActivity", "onCreate")
        try {
            // This non-cancelable dialog stays up until a validateUser response handler dismisses
            // it, or until the catch below does if setup throws.
            progresoFile = ProgressDialog(this@BotonPanicoActivity)
            progresoFile!!.setMessage("Validando información...")
            progresoFile!!.setIndeterminate(false)
            progresoFile!!.setCancelable(false)
            progresoFile!!.show()
            enviadoaMesa = false
            val parametrosU = RequestParams()
            parametrosU.put("user", VariablesGlobales.user.trim())
            parametrosU.put("contras", VariablesGlobales.pasw.trim())
            parametrosU.put("accion", "panico")
            // The request is asynchronous and its handler runs on the main thread after onCreate
            // returns, so the views looked up below are assigned before onSuccess touches the C4
            // widgets.
            validateUser(parametrosU);
            textView_description2 = findViewById(R.id.textView_description2)
            progressCircular = findViewById(R.id.progress_circular)
            progressCircularC4 = findViewById<ProgressBar>(R.id.progress_circularC4)
            btnPanico = findViewById(R.id.btn_panicButton)
            btnPanicoC4 = findViewById<ImageView>(R.id.btn_panicButtonC4)
            // performClick runs the view's click handling and does not pass through onTouch, which
            // is attached only on the next line.
            btnPanico.performClick()
            btnPanico.setOnTouchListener(this)
            btnPanicoC4.performClick()
            btnPanicoC4.setOnTouchListener(this)
        } catch (e: Exception) {
            progresoFile!!.dismiss()
            Timber.e("Exception $e")
        }
    }

    /**
     * Fills the first circle while the button is held. Each step adds 5 and draws on the main
     * thread, then waits 60 ms, so from 0 the circle reaches 100 after 20 steps, about 1.2 s of
     * holding.
     */
    fun onUpdateProgress() {
        val coroutineScope = CoroutineScope(Dispatchers.Default)

        jobProgreso?.cancel()
        jobProgreso = coroutineScope.launch {
            // Trace past 100: if the button is still held, the next pass raises progreso to 105
            // and sends nothing, and then the condition fails. One unbroken hold therefore posts
            // at most one alert.
            while (progreso <= 100) {
                if (isButtonPressed) {
                    withContext(Dispatchers.Main) {
                        progressCircular.setVisibility(View.VISIBLE)
                        progreso+=5
                        progressCircular.progress = progreso
                        // The exact match works because progreso starts at 0 and only moves in
                        // steps of 5.
                        if (progreso == 100) {
                            // Acciones a realizar cuando se llena el círculo interior
                            progresoFile = ProgressDialog(this@BotonPanicoActivity)
                            progresoFile!!.setMessage("Enviando alerta mesa directiva...")
                            progresoFile!!.setIndeterminate(false)
                            progresoFile!!.setCancelable(false)
                            progresoFile!!.show()
                            // When offline, the dialog just shown is dismissed and no request is
                            // made; progreso stays at 100 until a release resets it.
                            if(conexion.isOnline(this@BotonPanicoActivity)){
                                val parametrosU = RequestParams()
                                parametrosU.put("user", VariablesGlobales.user.trim())
                                parametrosU.put("contras", VariablesGlobales.pasw.trim())
                                parametrosU.put("accion", "alerta")
                                alertaMesaDirectiva(parametrosU);
                            }else{
                                progresoFile!!.dismiss()
                                mensajes.mensajeAceptar("Mensaje", "Enciende tu conexión a internet", this@BotonPanicoActivity)
                            }
                        }
                    }
                    delay(60)
                }else{
                    // The button was released, so the circle is reset and the loop ends; the next
                    // press launches a fresh loop.
                    restartProgress()
                    break
                }
            }
        }
    }

     /**
      * Same fill loop as onUpdateProgress, but for the C4 button, with its own job, counter and
      * flag; reaching 100 posts action "c4" through alertaC4.
      */
     fun onUpdateProgressC4() {
        val coroutineScope = CoroutineScope(Dispatchers.Default)

        jobProgresoC4?.cancel()
        jobProgresoC4 = coroutineScope.launch {
            while (progresoC4 <= 100) {
                if (isButtonPressedC4) {
                    withContext(Dispatchers.Main) {
                        progressCircularC4.setVisibility(View.VISIBLE)
                        progresoC4+=5
                        progressCircularC4.progress = progresoC4
                        if (progresoC4 == 100) {
                            // Acciones a realizar cuando se llena el círculo interior
                            progresoFile = ProgressDialog(this@BotonPanicoActivity)
                            progresoFile!!.setMessage("Enviando alerta a C4...")
                            progresoFile!!.setIndeterminate(false)
                            progresoFile!!.setCancelable(false)
                            progresoFile!!.show()
                            if(conexion.isOnline(this@BotonPanicoActivity)){
                                val parametrosU = RequestParams()
                                parametrosU.put("user", VariablesGlobales.user.trim())
                                parametrosU.put("contras", VariablesGlobales.pasw.trim())
                                parametrosU.put("accion", "c4")
                                alertaC4(parametrosU);
                            }else{
                                progresoFile!!.dismiss()
                                mensajes.mensajeAceptar("Mensaje", "Enciende tu conexión a internet", this@BotonPanicoActivity)
                            }
                        }
                    }
                    delay(60)
                }else{
                    restartProgressC4();
                    break
                }

            }
        }
    }


    /**
     * Redraws the first circle from the current progreso by switching from a background scope to
     * the main thread; it changes no state.
     */
    fun onRestartProgress(){
        val coroutineScope = CoroutineScope(Dispatchers.Default)
        coroutineScope.launch {
            withContext(Dispatchers.Main) {
                // Acciones realizadas en el hilo principal (en la interfaz de usuario)
                progressCircular.progress = progreso
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onTouch(p0: View?, motionEvent : MotionEvent?): Boolean {
        // A null event matches no branch and is still consumed by the return below.
        when (motionEvent?.getAction()) {
            MotionEvent.ACTION_DOWN -> {
                // Dispatch is by view id, so this one listener serves both buttons.
                when (p0?.getId()) {
                    R.id.btn_panicButton -> {
                        // Tareas a realizar al presionar el botón 1
                        Timber.d("PanicButton, onUpdateProgress2, Entro 0")
                        isButtonPressed = true
                        // Each press starts a new coroutine and cancels the previous one, if it is
                        // still running.
                        this@BotonPanicoActivity.onUpdateProgress()
                    }

                    R.id.btn_panicButtonC4 -> {
                        // Tareas a realizar al presionar el botón 2
                        isButtonPressedC4 = true
                        // isButtonPressedC4 is set before this check, but no loop is running to
                        // read it while the gate is closed, and a release clears it again.
                        if(enviadoaMesa){
                            Timber.d("PanicButtonC4, onUpdateProgress2, Entro 0")
                            this@BotonPanicoActivity.onUpdateProgressC4()
                        }else{
                            mensajes.mensajeAceptar("Mensaje", "Debes enviar primero a la mesa directiva", this@BotonPanicoActivity)
                        }
                    }
                }
            }

            // Release and cancel are treated alike: the flag goes false and the counter returns to
            // 0, so a running loop resets and stops at its next check.
            MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL -> {
                when (p0?.getId()) {
                    R.id.btn_panicButton -> {
                        // Tareas a realizar al soltar el botón 1
                        isButtonPressed = false
                        Timber.d("PanicButton, onUpdateProgress2, Entro 0")
                        this@BotonPanicoActivity.restartProgress()
                    }

                    R.id.btn_panicButtonC4 -> {
                        // Tareas a realizar al soltar el botón 2
                        isButtonPressedC4 = false
                        Timber.d("PanicButtonC4, onUpdateProgress2, Entro 0")
                        this@BotonPanicoActivity.restartProgressC4()
                    }
                }
            }
        }
        // Returning true marks every event as handled, so the views' own onTouchEvent is skipped.
        return true
    }

    fun restartProgress(){
        // Putting progreso back to 0 also makes the loop condition true again for the next press.
        progreso = 0
        progressCircular.progress = progreso
    }

    fun restartProgressC4(){
        progresoC4 = 0
        progressCircularC4.progress = progresoC4
    }

    /**
     * Posts the credentials with action "panico". When a parsed reply has "response" equal to
     * "200", the "c4" string decides the C4 controls: "0" hides the circle, text and button, "1"
     * shows the text and button, and any other value leaves the layout's own visibility.
     */
    fun validateUser(parametros: RequestParams) {
        val clienteSolicitud = AsyncHttpClient()
        clienteSolicitud.post(ServerSetting.url("https://alerts.example/gr/app/notificaciones.php"), parametros, object : TextHttpResponseHandler() {
            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable) {
                progresoFile!!.dismiss()
                // Shows the raw body if there is one, otherwise the throwable's message, which may
                // be empty.
                mensajes.mensajeErrorAceptar("Mensaje", responseString ?: throwable.message.orEmpty(), this@BotonPanicoActivity)
            }

            override fun onSuccess( statusCode: Int, headers: Array<Header>, responseString: String  ) {
                progresoFile!!.dismiss()
                try {
                    progresoFile!!.dismiss();
                    val respuesta = JSONObject(responseString)
                    val confirmacion = respuesta.getString("response")
                    if (confirmacion == "200") {
                        val c4 = respuesta.getString("c4")
                        if(c4 == "0"){
                            progressCircularC4.visibility = View.GONE
                            textView_description2.visibility = View.GONE
                            btnPanicoC4.visibility = View.GONE
                        }
                        if(c4 == "1"){
                            textView_description2.visibility = View.VISIBLE
                            btnPanicoC4.visibility = View.VISIBLE
                        }


                    } else {
                        // Any reply other than "200" shows the server's "mensaje" as an error and
                        // leaves the C4 controls unchanged.
                        mensajes.mensajeErrorAceptar("Mensaje", respuesta.getString("mensaje"), this@BotonPanicoActivity)
                    }
                } catch (e: JSONException) {
                    progresoFile!!.dismiss();
                    // An unparseable body or a missing key only logs the stack trace; no message
                    // is shown.
                    e.printStackTrace()
                }

            }
        })

    }

    /**
     * Posts action "alerta". Any reply that parses as JSON with a "response" key sets
     * enviadoaMesa, which unlocks the C4 button whether or not the server answered 200. A network
     * failure or an unparseable reply leaves the gate unchanged.
     */
    fun alertaMesaDirectiva(parametros: RequestParams) {
        val clienteSolicitud = AsyncHttpClient()
        clienteSolicitud.post(ServerSetting.url("https://alerts.example/gr/app/notificaciones.php"), parametros, object : TextHttpResponseHandler() {
            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable) {
                progresoFile!!.dismiss()
                mensajes.mensajeErrorAceptar("Mensaje", responseString ?: throwable.message.orEmpty(), this@BotonPanicoActivity)
            }

            override fun onSuccess( statusCode: Int, headers: Array<Header>, responseString: String  ) {
                progresoFile!!.dismiss()
                try {
                    progresoFile!!.dismiss();
                    val respuesta = JSONObject(responseString)
                    val confirmacion = respuesta.getString("response")
                    if (confirmacion == "200") {
                        // enviadoaMesa is set before "mensaje" is read, so it stays true even if
                        // that key is missing and the catch below runs.
                        enviadoaMesa = true
                        val mensaje = respuesta.getString("mensaje")
                        // A 200 reply shows the server message as a plain notice; the non-200
                        // branch shows it as an error.
                        mensajes.mensajeAceptar("Mensaje", respuesta.getString("mensaje"), this@BotonPanicoActivity)
                    } else {
                        enviadoaMesa = true
                        mensajes.mensajeErrorAceptar("Mensaje", respuesta.getString("mensaje"), this@BotonPanicoActivity)
                    }
                } catch (e: JSONException) {
                    progresoFile!!.dismiss();
                    e.printStackTrace()
                    // Reached when the body is not JSON or a key is missing; the user sees a fixed
                    // text instead of the server's message.
                    mensajes.mensajeErrorAceptar("Mensaje", "No se pudo confirmar el envío de la alerta a la mesa directiva", this@BotonPanicoActivity)
                }

            }
        })

    }

    /**
     * Posts action "c4" and parses the reply the same way as alertaMesaDirectiva. enviadoaMesa is
     * already true whenever this runs, because the C4 loop only starts with it set.
     */
    fun alertaC4(parametros: RequestParams) {
        val clienteSolicitud = AsyncHttpClient()

        clienteSolicitud.post(ServerSetting.url("https://alerts.example/gr/app/notificaciones.php"), parametros, object : TextHttpResponseHandler() {
            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable) {
                progresoFile!!.dismiss()
                mensajes.mensajeErrorAceptar("Mensaje", responseString ?: throwable.message.orEmpty(), this@BotonPanicoActivity)
            }

            override fun onSuccess( statusCode: Int, headers: Array<Header>, responseString: String  ) {
                progresoFile!!.dismiss()
                try {
                    progresoFile!!.dismiss();
                    val respuesta = JSONObject(responseString)
                    val confirmacion = respuesta.getString("response")
                    if (confirmacion == "200") {
                        enviadoaMesa = true
                        val mensaje = respuesta.getString("mensaje")
                        // A 200 reply goes through mensajeAceptarCerrar rather than the
                        // mensajeAceptar used for the first alert.
                        mensajes.mensajeAceptarCerrar("Mensaje", respuesta.getString("mensaje"), this@BotonPanicoActivity)
                    } else {
                        enviadoaMesa = true
                        mensajes.mensajeErrorAceptar("Mensaje", respuesta.getString("mensaje"), this@BotonPanicoActivity)
                    }
                } catch (e: JSONException) {
                    progresoFile!!.dismiss();
                    e.printStackTrace()
                    // Reached when the body is not JSON or a key is missing; the fixed text names
                    // C4 so the user can tell this failure apart from the first alert's.
                    mensajes.mensajeErrorAceptar("Mensaje", "No se pudo confirmar el envío de la alerta a C4", this@BotonPanicoActivity)
                }

            }
        })

    }

}
