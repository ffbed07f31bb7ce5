/*
 * Shows a screen of bank details fetched from the server and lets the user copy each value to the
 * clipboard. onCreate builds the view and shows a non-cancelable progress dialog. When a
 * connection is reported, it posts the stored user and password to getDatosBancarios; otherwise it
 * closes the dialog and asks the user to turn on internet. The response handler runs later and
 * closes the dialog on every path. It then either fills the four text fields and the description
 * label, or shows a dialog with the server's message or a generic error.
 */
package com.cydavia.syger_mobile.ui.main

import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.RequestParams
import com.loopj.android.http.TextHttpResponseHandler
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.databinding.ActivityDatosBancariosBinding
import com.cydavia.syger_mobile.util.Conexion
import com.cydavia.syger_mobile.util.Mensajes
import com.cydavia.syger_mobile.util.ServerSetting
import com.cydavia.syger_mobile.util.VariablesGlobales
import cz.msebera.android.httpclient.Header
import org.json.JSONException
import org.json.JSONObject

class DatosBancariosActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDatosBancariosBinding

    /**
     * Set in onCreate before any request is sent; the response callbacks dereference it with !!,
     * so getDatosBancarios relies on onCreate having created it first.
     */
    var progreso : ProgressDialog? = null
    private val conexion = Conexion()
    var mensajes  = Mensajes()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDatosBancariosBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(findViewById(R.id.toolbarDatosBancarios))
        supportActionBar?.title = "Datos Bancarios"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        progreso= ProgressDialog(this)
        progreso!!.setMessage("Cargando Información...")
        progreso!!.isIndeterminate = false
        progreso!!.setCancelable(false)
        progreso!!.show()

        // This check only decides whether to send the request; when it is false no request is made
        // and the fields keep their layout text.
        val online = conexion.isOnline(this@DatosBancariosActivity)
        if(online){
            val params = RequestParams()
            // Both credentials are trimmed before sending, so surrounding spaces in
            // VariablesGlobales never reach the server; they travel as the user and contras form
            // fields.
            params.put("user", VariablesGlobales.user.trim())
            params.put("contras", VariablesGlobales.pasw.trim())
            getDatosBancarios(params)
        }else{
            progreso!!.dismiss()
            mensajes.mensajeAceptar("Mensaje","Enciende tu conexión a internet",this@DatosBancariosActivity)
        }


        // Each of the four copy buttons puts its matching field's current text on the clipboard
        // with an empty label, replacing what was there, and confirms with a toast; before the
        // response arrives they copy whatever text the layout started with.
        binding.btnCopiarBanco.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                var clip: ClipData  = ClipData.newPlainText("", binding.txtBanco.getText())
                clipboard.setPrimaryClip(clip)
                Toast.makeText(this@DatosBancariosActivity, "Texto copiado", Toast.LENGTH_SHORT).show()
            }
        })

        binding.btnClabe.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                var clip: ClipData   = ClipData.newPlainText("", binding.txtClabe.getText())
                clipboard.setPrimaryClip(clip)
                Toast.makeText(this@DatosBancariosActivity, "Texto copiado", Toast.LENGTH_SHORT).show()
            }
        })
        binding.btnCuenta.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                var clip: ClipData = ClipData.newPlainText("",  binding.txtCuenta.getText())
                clipboard.setPrimaryClip(clip)
                Toast.makeText(this@DatosBancariosActivity, "Texto copiado", Toast.LENGTH_SHORT).show()
            }
        })

        binding.btnReferencia.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                var clip: ClipData  = ClipData.newPlainText("", binding.txtReferencia.getText())
                clipboard.setPrimaryClip(clip)
                Toast.makeText(this@DatosBancariosActivity, "Texto copiado", Toast.LENGTH_SHORT).show()
            }
        })
    }


    /**
     * The toolbar's up arrow acts like the back button and closes this screen; returning true
     * marks the navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Posts the params to the address built by ServerSetting.url; the result arrives later in one
     * of the two callbacks below, which update the views and dialogs of this activity directly.
     */
    fun getDatosBancarios(params: RequestParams){

        val cliente = AsyncHttpClient()
        cliente.post(ServerSetting.url("https://backend.example/gr/app/datosBancarios.php"), params ,object : TextHttpResponseHandler() {

            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable) {

                progreso!!.dismiss()
                // Only exact message matches count: the two fixed host-resolution messages get the
                // connection advice, and an exact "Not Found" is shown with that text appended.
                // Any other failure, including a null message, gets the generic text.
                if (throwable.message ==("UnknownHostException exception: Unable to resolve host \"primary-host.example\": No address associated with hostname") || throwable.message == ("UnknownHostException exception: Unable to resolve host \"secondary-host.example\": No address associated with hostname")) {
                    mensajes.mensajeAceptar2("Mensaje", "Ocurrio un error favor de revisar tu conexión a internet e intentar de nuevo...", this@DatosBancariosActivity)
                } else if (throwable.message == "Not Found") {
                    val mensaje = "Ocurrio un error ..." + throwable.message
                    mensajes.mensajeAceptar2("Mensaje", mensaje, this@DatosBancariosActivity)
                } else {
                    mensajes.mensajeAceptar2("Mensaje", "Ocurrio un error al cargar la información...", this@DatosBancariosActivity)
                }
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>, responseString: String) {
                progreso!!.dismiss()
                try{
                    val objJson = JSONObject(responseString)
                    val response = objJson.getString("response")
                    // The status is read as a string and compared as text, so only "200" fills the
                    // fields; any other value, for example "404", shows the server's mensaje
                    // instead.
                    if (response == "200") {
                        // getString throws when a key is missing, so fields set before that key
                        // keep their new text and the generic error dialog is shown.
                        binding.lblDescripcion.setText(objJson.getString("descripcion"))
                        binding.txtBanco.setText(objJson.getString("datos"))
                        binding.txtClabe.setText(objJson.getString("clabe"))
                        binding.txtCuenta.setText(objJson.getString("cuenta"))
                        binding.txtReferencia.setText(objJson.getString("referencia"))
                    } else {

                        // If mensaje is absent, getString throws and the JSONException branch
                        // below shows the generic error instead.
                        val mensaje = objJson.getString("mensaje")
                        mensajes.mensajeAceptar2("Mensaje", mensaje, this@DatosBancariosActivity)
                    }

                }catch (jae: JSONException){
                    progreso!!.dismiss()
                    jae.printStackTrace()
                    mensajes.mensajeAceptar2("Mensaje", "Ocurrio un error al cargar la información...", this@DatosBancariosActivity)
                } catch (e1: Exception) {
                    progreso!!.dismiss()
                    e1.printStackTrace()
                }
            }
        })

    }

}
