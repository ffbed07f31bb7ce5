/*
 * Lets the user create an event from a picked date, a name, a description and exactly one of two
 * place checkboxes, and posts it to a server. Pressing the button disables it and shows a progress
 * dialog. The checks then run in order, and then the user's stored credentials and coordinates go
 * out with the form data through AsyncHttpClient. Every validation failure or network outcome
 * re-enables the button and dismisses the progress dialog. A "200" reply stores the returned event
 * value in qr and opens a summary dialog, whose share link hands qr to a system chooser and closes
 * the activity.
 */
package com.cydavia.syger_mobile.ui.main

import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.datePicker
import com.google.android.material.textfield.TextInputEditText
import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.RequestParams
import com.loopj.android.http.TextHttpResponseHandler
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.util.Conexion
import com.cydavia.syger_mobile.util.Mensajes
import com.cydavia.syger_mobile.util.ServerSetting
import com.cydavia.syger_mobile.util.ToSimpleString
import com.cydavia.syger_mobile.util.VariablesGlobales

import cz.msebera.android.httpclient.Header

import java.util.Calendar

import org.json.JSONException
import org.json.JSONObject

class NuevoEventoActivity : AppCompatActivity() {

    /**
     * Created anew on each button press; the response handlers dismiss it with !!, which holds
     * because newEventostList is only called from that press after it is set.
     */
    var progreso: ProgressDialog? = null
    var mensajes = Mensajes()
    //calendario
    var date: Calendar? = null
    var longDate: Long = 0
    lateinit var tvVisitDateEvent: TextView
    private lateinit var imageViewMapa: ImageView
    lateinit var btnGenerarEvento: Button
    /**
     * Holds the summary dialog so the share link's click handler can dismiss it before sharing.
     */
    var alert4: AlertDialog? = null
    lateinit var textInputEditTextNombreEvento: TextInputEditText
    lateinit var textInputEditTextDescripcionEvento: TextInputEditText
    lateinit var checkBoxCasa: CheckBox
    lateinit var checkBoxClub: CheckBox

    /**
     * The two flags become "1" or "0" only after validation passes, and are sent as the casa and
     * club parameters.
     */
    var checkCasa = ""
    var checkClub = ""
    /**
     * Filled from the "evento" field of a successful reply and shared as plain text.
     */
    var qr = ""
    /**
     * Server-format date from ToSimpleString.convertSimpleDate, sent as "fecha" and shown in the
     * summary dialog.
     */
    var fecha = ""
    private val conexion = Conexion()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nuevo_evento)
        setSupportActionBar(findViewById(R.id.toolbarNewEvents))
        supportActionBar?.title = "Nuevo Evento"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)


        tvVisitDateEvent = findViewById(R.id.tvVisitDateEvent)
        imageViewMapa = findViewById(R.id.imageViewMapa)
        btnGenerarEvento = findViewById(R.id.btnGenerarEvento)

        textInputEditTextNombreEvento = findViewById(R.id.textInputEditTextNombreEvento)
        textInputEditTextDescripcionEvento = findViewById(R.id.textInputEditTextDescripcionEvento)
        checkBoxCasa = findViewById(R.id.checkBoxCasa)
        checkBoxClub = findViewById(R.id.checkBoxClub)

        // Each tap opens a fresh picker whose minimum is the current moment, so earlier days
        // cannot be chosen.
        tvVisitDateEvent.setOnClickListener {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            val dialog = MaterialDialog(this).show {
                // Only today or later can be picked
                datePicker(minDate = calendar, maxDate = null) { _, dateCalendar ->
                    tvVisitDateEvent.setTextColor(ContextCompat.getColor(this@NuevoEventoActivity, android.R.color.black))
                    // One date is kept in two formats: fecha for the request and the dialog, and
                    // the label text for display. Replacing the label text is also what lets the
                    // date check on submit pass.
                    fecha = ToSimpleString.convertSimpleDate(dateCalendar.time)
                    tvVisitDateEvent.text = ToSimpleString.convert(dateCalendar.time)
                    // A separate Calendar copies the pick and zeroes hour, minute and second. For
                    // example, a day picked at 15:42:10 gives that day at 00:00:00 local time in
                    // longDate.
                    val calendar = Calendar.getInstance()
                    calendar.time = dateCalendar.time
                    calendar[Calendar.HOUR_OF_DAY] = 0
                    calendar[Calendar.MINUTE] = 0
                    calendar[Calendar.SECOND] = 0
                    longDate = calendar.timeInMillis
                    date = dateCalendar
                }
                // Cancelling the picker changes no field, so an earlier pick, if any, stays in
                // effect.
                negativeButton { dismiss() }
            }

        }

        // Opens MapaActivity with a literal "id" extra and the globally stored file URL.
        imageViewMapa.setOnClickListener {
            val detalles = Intent(this@NuevoEventoActivity, MapaActivity::class.java)
            detalles.putExtra("id", "id")
            detalles.putExtra("url_archivo", VariablesGlobales.getUrlArchivo())
            startActivity(detalles)
        }

        btnGenerarEvento.setOnClickListener {
            // Disabled so a second press cannot start another request while this one is pending.
            // Each stopping branch below turns it back on.
            btnGenerarEvento.isEnabled = false
            // Each later check runs only while generar is still true, so only the first failing
            // rule shows a message.
            var generar = true

            progreso = ProgressDialog(this@NuevoEventoActivity)
            progreso!!.setMessage("Guardando Información...")
            progreso!!.isIndeterminate = false
            progreso!!.setCancelable(false)
            progreso!!.show()

            // The date is only detected by comparing the label with its placeholder text. Until
            // the picker replaces that text, submission stops here.
            if (tvVisitDateEvent.text.toString() == "Seleccionar fecha de evento") {
                generar = false
                btnGenerarEvento.isEnabled = true
                progreso!!.dismiss()
                mensajes.mensajeAceptar("Mensaje", "Ingresa fecha del evento...", this@NuevoEventoActivity)
            }

            if (generar && textInputEditTextNombreEvento.text.toString() == "") {
                generar = false
                btnGenerarEvento.isEnabled = true
                progreso!!.dismiss()
                mensajes.mensajeAceptar("Mensaje", "Ingresa el nombre del evento...", this@NuevoEventoActivity)
            }

            if (generar && textInputEditTextDescripcionEvento.text.toString() == "") {
                generar = false
                btnGenerarEvento.isEnabled = true
                progreso!!.dismiss()
                mensajes.mensajeAceptar("Mensaje", "Ingresa la descripción del evento...", this@NuevoEventoActivity)
            }

            // This check and the next one together require exactly one checkbox: both unchecked
            // and both checked each stop the submission.
            if (generar && !checkBoxCasa.isChecked && !checkBoxClub.isChecked) {
                generar = false
                btnGenerarEvento.isEnabled = true
                progreso!!.dismiss()
                mensajes.mensajeAceptar("Mensaje", "Debes seleccionar una opción Mi Casa o Casa Club para generar el evento...", this@NuevoEventoActivity)
            }

            if (generar && checkBoxCasa.isChecked && checkBoxClub.isChecked) {
                generar = false
                btnGenerarEvento.isEnabled = true
                progreso!!.dismiss()
                mensajes.mensajeAceptar("Mensaje", "Debes seleccionar solo una opción Mi Casa o Casa Club para generar el evento...", this@NuevoEventoActivity)
            }

            // Past the checks, exactly one box is checked, so one flag becomes "1" and the other
            // "0" (Casa checked gives casa=1, club=0). Both are assigned on every pass because the
            // fields keep values from earlier presses.
            if (generar) {
                if (checkBoxCasa.isChecked) {
                    checkCasa = "1"
                }
                if (checkBoxClub.isChecked) {
                    checkClub = "1"
                }
                if (!checkBoxCasa.isChecked) {
                    checkCasa = "0"
                }
                if (!checkBoxClub.isChecked) {
                    checkClub = "0"
                }
            }

            if (generar) {
                // When offline, no request is sent, and the button and progress dialog are
                // restored here instead of in the response handlers.
                val tieneInternet = conexion.isOnline(this@NuevoEventoActivity)
                if (tieneInternet) {
                    // Credentials and form text are trimmed before sending. Coordinates come from
                    // VariablesGlobales, not from this screen.
                    val requestParams = RequestParams().apply {
                        put("user", VariablesGlobales.user.trim())
                        put("contras", VariablesGlobales.pasw.trim())
                        put("accion", "nuevoevento")
                        put("titulo", textInputEditTextNombreEvento.text.toString().trim())
                        put("descripcion", textInputEditTextDescripcionEvento.text.toString().trim())
                        put("latitud", VariablesGlobales.getLatitud())
                        put("longitud", VariablesGlobales.getLogitud())
                        put("casa", checkCasa)
                        put("club", checkClub)
                        put("fecha", fecha)
                    }
                    newEventostList(requestParams)
                } else {
                    btnGenerarEvento.isEnabled = true
                    this@NuevoEventoActivity.progreso!!.dismiss()
                    mensajes.mensajeAceptar ("Mensaje", "Enciende tu conexión a internet", this@NuevoEventoActivity)
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Sends the form as a POST. The button and progress dialog are restored in the callbacks, so
     * this method returns before the outcome is known.
     */
    fun newEventostList(params: RequestParams) {
        val client = AsyncHttpClient()
        // The address goes through ServerSetting.url before use.
        val url = ServerSetting.url("https://eventos-app.example/gr/app/visitasGeneral.php")
        client.post(url, params, object : TextHttpResponseHandler() {
            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable) {
                btnGenerarEvento.isEnabled = true
                this@NuevoEventoActivity.progreso!!.dismiss()
                // Only a throwable whose message is exactly "Not Found" gets the short message.
                // Any other failure gets the loading-error message.
                if (throwable.message == "Not Found"){
                    mensajes.mensajeAceptar("Mensaje", "Ocurrio un error ...", this@NuevoEventoActivity)
                }
                else{
                    mensajes.mensajeAceptar("Mensaje", "Ocurrio un error al cargar la información...", this@NuevoEventoActivity)
                }
            }

            // Any reply that is not JSON, or that lacks the keys read below, throws JSONException
            // and shows the generic error. The "response" value is compared as a string.
            override fun onSuccess(statusCode: Int, headers: Array<Header>, responseString: String) {
                btnGenerarEvento.isEnabled = true
                this@NuevoEventoActivity.progreso!!.dismiss()
                try {
                    val jsonObject = JSONObject(responseString)
                    if (jsonObject.getString("response") == "200") {
                        qr = jsonObject.getString("evento")
                        mostrarDialog()
                    } else {
                        btnGenerarEvento.isEnabled = true
                        val mensaje = jsonObject.getString("mensaje")
                        mensajes.mensajeAceptar("Mensaje", mensaje, this@NuevoEventoActivity)
                    }
                } catch (e: JSONException) {
                    btnGenerarEvento.isEnabled = true
                    e.printStackTrace()
                    mensajes.mensajeAceptar("Mensaje", "Ocurrio un error al cargar la información...", this@NuevoEventoActivity)
                } catch (e: Exception) {
                    btnGenerarEvento.isEnabled = true
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * Fills the summary from the current form fields and fecha rather than from the server reply,
     * so it shows what the user typed.
     */
    fun mostrarDialog() {
        val builder = AlertDialog.Builder(this)
        val inflater: LayoutInflater = layoutInflater
        val dialogLayout = inflater.inflate(R.layout.modal_layout_eventos, null)
        builder.setView(dialogLayout)
        val tvCompartir = dialogLayout.findViewById<TextView>(R.id.textViewCompartir)
        val tvEvento = dialogLayout.findViewById<TextView>(R.id.textViewEvento)
        val tvFechaEvento = dialogLayout.findViewById<TextView>(R.id.textViewFechaEvento)
        val tvDescrip = dialogLayout.findViewById<TextView>(R.id.textViewDescrip)
        tvEvento.setText(this.textInputEditTextNombreEvento.text.toString().trim())
        tvFechaEvento.setText(fecha .toString().trim())
        tvDescrip.setText(this.textInputEditTextDescripcionEvento.text.toString().trim())
        // The dialog is dismissed before sharing; alert4 has been assigned by the time a click can
        // arrive, because the dialog is shown only after the assignment.
        tvCompartir.setOnClickListener {
            alert4!!.dismiss()
            shareLinkQr()
        }
        builder.setCancelable(true)
        alert4 = builder.create()
        alert4!!.show()
    }

    /**
     * Offers qr as text/plain through a system chooser, then finish() closes this screen right
     * after the chooser is started.
     */
    private fun shareLinkQr() {
        try {
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_TEXT, qr)
            startActivity(Intent.createChooser(sendIntent, "Compartir Por"))
            finish()
        } catch (e: PackageManager.NameNotFoundException) {
            Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show()
        }
    }
}
