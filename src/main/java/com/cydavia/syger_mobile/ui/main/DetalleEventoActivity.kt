/*
 * Shows one event's details and guest list loaded from a server, and lets the user open a guest,
 * share that guest's QR image, or delete the guest. Every request posts to the same endpoint
 * through AsyncHttpClient, sending the trimmed global user and password plus an "accion" value
 * (detallevento, detalleinvitado or eliminarinvitado) that picks the operation. onResume loads the
 * event. Tapping a row loads that guest and opens a dialog whose buttons share, delete or close. A
 * successful delete shows a dialog whose Aceptar button reloads the event. The response handlers
 * dismiss the shared progreso field without a null check, so it must be assigned before any
 * response arrives.
 */
package com.cydavia.syger_mobile.ui.main

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.RequestParams
import com.loopj.android.http.TextHttpResponseHandler
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.databinding.ActivityDetalleEventoBinding
import com.cydavia.syger_mobile.models.Invitados
import com.cydavia.syger_mobile.util.Conexion
import com.cydavia.syger_mobile.util.Mensajes
import com.cydavia.syger_mobile.util.ServerSetting
import com.cydavia.syger_mobile.util.MyDividerItemDecoration
import com.cydavia.syger_mobile.util.RecyclerTouchListener
import com.cydavia.syger_mobile.util.VariablesGlobales
import cz.msebera.android.httpclient.Header
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import java.util.Calendar
import org.json.JSONException
import org.json.JSONObject

class DetalleEventoActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDetalleEventoBinding
    lateinit var recyclerViewDetalleEvento:RecyclerView
    /**
     * Built in onCreate over invitadostList; the success handlers force-unwrap it, so it must be
     * set before the first response.
     */
    var mAdapter: InvitadosAdapter? = null
    /**
     * Single slot for the current progress dialog: each new load replaces it, and every
     * onFailure/onSuccess dismisses whatever it holds when the response arrives.
     */
    var progreso: ProgressDialog? = null
    /**
     * Holds the guest dialog so the dialog's own button listeners can dismiss it; it is assigned
     * before show(), so it is set by the time any button can be clicked.
     */
    var alert4 : AlertDialog? = null
    /**
     * Read from the launching intent and sent as idEvento with every detallevento request, both
     * from onResume and after a delete.
     */
    var idEvento = ""
    var evento  = ""
    var fechaEvento  = ""
    var totalConfirmados  = ""
    var id  = ""
    /**
     * Set from the tapped row, then overwritten by the id in the detalleinvitado response; the
     * delete button sends whatever this holds at click time.
     */
    var idInvitado  = ""
    var nombreInvitado  = ""
    /**
     * The adapter receives this same list instance, so the handlers clear and refill it in place
     * and then call notifyDataSetChanged instead of building a new adapter.
     */
    private val invitadostList: MutableList<Invitados> = ArrayList()
    var mensajes = Mensajes()
    /**
     * URL of the QR image from the last successful detalleinvitado response; the guest dialog's
     * share button downloads from it.
     */
    var qr  = ""
    /**
     * Event link from the last successful detallevento response; btnCompartirInvitacion shares it
     * as plain text.
     */
    var linkQr  = ""
    var fechaRegistro  = ""
    private var conexion =  Conexion()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetalleEventoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // orEmpty turns a missing extra, or a missing extras bundle, into an empty string, so
        // these fields are never null.
        idEvento = intent.extras?.getString("idEvento").orEmpty()
        evento = intent.extras?.getString("evento").orEmpty()
        fechaEvento = intent.extras?.getString("fechaEvento").orEmpty()
        totalConfirmados = intent.extras?.getString("totalConfirmados").orEmpty()

        // The toolbar becomes the action bar; the up arrow enabled below is handled by
        // onSupportNavigateUp.
        val myToolbar = findViewById<View>(R.id.toolbarDetalleEvents) as Toolbar
        setSupportActionBar(myToolbar)
        val actionBar = supportActionBar
        actionBar?.title = "Detalle Eventos"
        actionBar?.setDisplayHomeAsUpEnabled(true)

        mAdapter = InvitadosAdapter(this, invitadostList)
        binding.recyclerViewDetalleEvento.setHasFixedSize(true)
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        binding.recyclerViewDetalleEvento.layoutManager = mLayoutManager
        binding.recyclerViewDetalleEvento.addItemDecoration(
            MyDividerItemDecoration(
                this,
                LinearLayoutManager.VERTICAL,
                0
            )
        )
        binding.recyclerViewDetalleEvento.itemAnimator = DefaultItemAnimator()
        binding.recyclerViewDetalleEvento.adapter = mAdapter

        // Row taps are detected by RecyclerTouchListener; only onClick does anything, and long
        // presses are ignored.
        binding.recyclerViewDetalleEvento.addOnItemTouchListener(
            RecyclerTouchListener(
                this,
                binding.recyclerViewDetalleEvento,
                object : RecyclerTouchListener.ClickListener {
                    override fun onClick(view: View, position: Int) {
                        val inv = invitadostList[position]

                        // The position indexes invitadostList directly, which works because the
                        // adapter is built over that same list.
                        idInvitado = invitadostList[position].idInvitado

                        // A non-cancelable progress dialog stays up until getDetalleInvitado's
                        // handler dismisses it.
                        progreso = ProgressDialog(this@DetalleEventoActivity)
                        progreso!!.setMessage("Cargando Información...")
                        progreso!!.isIndeterminate = false
                        progreso!!.setCancelable(false)
                        progreso!!.show()

                        val parametros = RequestParams()

                        // trim { it <= ' ' } strips leading and trailing characters with codes up
                        // to space, including control characters, so " ana\n" is sent as "ana".
                        parametros.put("user", VariablesGlobales.user.trim { it <= ' ' })
                        parametros.put("contras", VariablesGlobales.pasw.trim { it <= ' ' })
                        parametros.put("accion", "detalleinvitado")
                        parametros.put("idInvitado", idInvitado)
                        getDetalleInvitado(parametros)
                    }

                    override fun onLongClick(view: View, position: Int) {}
                })
        )

        // Shares the event link (linkQr), not a guest's QR image.
        binding.btnCompartirInvitacion.setOnClickListener{
            shareLinkQrWhatsApp()
        }
    }

    /**
     * The toolbar's up arrow behaves exactly like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * onResume runs on the first display and on every return to this screen, for example after the
     * share chooser closes, so the event and guest list reload each time.
     */
    override fun onResume() {
        progreso = ProgressDialog(this)
        progreso!!.setMessage("Cargando Información...")
        progreso!!.isIndeterminate = false
        progreso!!.setCancelable(false)
        progreso!!.show()

        // The progress dialog is shown before this check, so the offline branch has to dismiss it
        // again before showing the message.
        if (conexion.isOnline(this)) {
            val parametros = RequestParams()

            parametros.put("user", VariablesGlobales.user.trim { it <= ' ' })
            parametros.put("contras", VariablesGlobales.pasw.trim { it <= ' ' })
            parametros.put("accion", "detallevento")
            parametros.put("idEvento", idEvento)

            getDetalleEventos(parametros)
        } else {
            progreso!!.dismiss()
            mensajes.mensajeAceptar(
                "Mensaje",
                "Enciende tu conexión a internet",
                this@DetalleEventoActivity
            )
        }

        super.onResume()
    }

    /**
     * Posts a detallevento request; on success it fills the header views, stores id and linkQr,
     * and replaces the guest rows with the server's list.
     */
    fun getDetalleEventos(param: RequestParams?) {
        // All three requests in this activity use this one endpoint, passed through
        // ServerSetting.url; only the "accion" parameter tells them apart.
        val urlWs = ServerSetting.url("https://api.eventos.example/gr/app/visitasGeneral.php")
        val client = AsyncHttpClient()
        client.post(urlWs, param, object : TextHttpResponseHandler() {
            // Called for network errors and error status codes; it always dismisses progreso and
            // then chooses one of three messages.
            override fun onFailure(
                statusCode: Int,
                headers: Array<Header>?,
                responseString: String?,
                throwable: Throwable
            ) {
                progreso!!.dismiss()
                // Exact-string match on two host-resolution messages; any other wording, including
                // the same error for a different host, falls through to the generic message.
                if (throwable.message == "UnknownHostException exception: Unable to resolve host \"old-api.example\": No address associated with hostname" ||
                    throwable.message == "UnknownHostException exception: Unable to resolve host \"dev-api.example\": No address associated with hostname"
                ) {
                    mensajes.mensajeAceptar(
                        "Mensaje",
                        "Ocurrio un error favor de revisar tu conexión a internet e intentar de nuevo...",
                        this@DetalleEventoActivity
                    )
                } else if (throwable.message == "Not Found") {
                    mensajes.mensajeAceptar(
                        "Mensaje",
                        "Ocurrio un error ...",
                        this@DetalleEventoActivity
                    )
                } else {
                    mensajes.mensajeAceptar(
                        "Mensaje",
                        "Ocurrio un error al cargar la información...",
                        this@DetalleEventoActivity
                    )
                }
            }

            override fun onSuccess(
                statusCode: Int,
                headers: Array<Header>,
                responseString: String
            ) {
                // Dismissed before parsing, so a parse error still leaves no progress dialog on
                // screen.
                progreso!!.dismiss()
                try {
                    val obj = JSONObject(responseString)
                    // getString also converts a numeric value, so both "200" and 200 in the JSON
                    // pass the check below.
                    val response = obj.getString("response")
                    if (response == "200") {
                        // Old rows are removed and the list is emptied before refilling, so
                        // repeated reloads do not duplicate guests.
                        binding.recyclerViewDetalleEvento.removeAllViews()
                        invitadostList.clear()
                        // The "evento" object must contain id, link, titulo, fecha and
                        // descripcion; any missing key throws JSONException and leads to the
                        // generic error message.
                        id = obj.getJSONObject("evento").getString("id")
                        linkQr = obj.getJSONObject("evento").getString("link")
                        binding.textViewNomEvento.setText(obj.getJSONObject("evento").getString("titulo"))
                        binding.textViewFecEvento.setText(obj.getJSONObject("evento").getString("fecha"))
                        binding.textViewDescripcion.setText(obj.getJSONObject("evento").getString("descripcion"))
                        // getJSONArray throws if "listaInvitados" is absent, while an empty array
                        // takes the else branch.
                        val lis = obj.getJSONArray("listaInvitados")
                        // Rows are added only when the server returns at least one guest; the
                        // adapter is notified either way.
                        if (lis.length() > 0) {
                            for (i in 0 until lis.length()) {
                                val objInvitados = lis.getJSONObject(i)
                                val inv = Invitados()
                                // Only the id and nombre of each guest are kept per row; the other
                                // guest fields are fetched on tap.
                                inv.idInvitado = objInvitados.getString("id")
                                inv.nombreInvitado = objInvitados.getString("nombre")
                                invitadostList.add(inv)
                            }
                            binding.recyclerViewDetalleEvento.visibility = View.VISIBLE
                            mAdapter!!.notifyDataSetChanged()
                        } else {
                            mAdapter!!.notifyDataSetChanged()
                        }
                    } else {
                        // Any response value other than 200 shows the server's own "mensaje" text,
                        // which must be present or a JSONException follows.
                        mensajes.mensajeAceptar(
                            "Mensaje",
                            obj.getString("mensaje"),
                            this@DetalleEventoActivity
                        )
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    mensajes.mensajeAceptar(
                        "Mensaje",
                        "Ocurrio un error al cargar la información...",
                        this@DetalleEventoActivity
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Posts a detalleinvitado request for the tapped guest; on success it stores the id, QR URL
     * and name in fields and opens the guest dialog.
     */
    fun getDetalleInvitado(param: RequestParams?){
        val urlWs = ServerSetting.url("https://api.eventos.example/gr/app/visitasGeneral.php")
        val client = AsyncHttpClient()
        client.post(urlWs, param, object : TextHttpResponseHandler() {
            override fun onFailure(
                statusCode: Int,
                headers: Array<Header>?,
                responseString: String?,
                throwable: Throwable
            ) {
                progreso!!.dismiss()
                if (throwable.message == "UnknownHostException exception: Unable to resolve host \"old-api.example\": No address associated with hostname" ||
                    throwable.message == "UnknownHostException exception: Unable to resolve host \"dev-api.example\": No address associated with hostname"
                ) {
                    mensajes.mensajeAceptar(
                        "Mensaje",
                        "Ocurrio un error favor de revisar tu conexión a internet e intentar de nuevo...",
                        this@DetalleEventoActivity
                    )
                } else if (throwable.message == "Not Found") {
                    mensajes.mensajeAceptar(
                        "Mensaje",
                        "Ocurrio un error ...",
                        this@DetalleEventoActivity
                    )
                } else {
                    mensajes.mensajeAceptar(
                        "Mensaje",
                        "Ocurrio un error al cargar la información...",
                        this@DetalleEventoActivity
                    )
                }
            }

            override fun onSuccess(
                statusCode: Int,
                headers: Array<Header>,
                responseString: String
            ) {
                progreso!!.dismiss()
                try {
                    val obj = JSONObject(responseString)
                    val response = obj.getString("response")
                    if (response == "200") {
                        // Replaces the id taken from the tapped row with the server's id; this is
                        // the value the delete button will send.
                        idInvitado  = obj.getJSONObject("invitado").getString("id")
                        qr  = obj.getJSONObject("invitado").getString("qr")
                        // These locals are passed only to the dialog; the fechaRegistro field of
                        // the same name is not changed.
                        val fechaRegistro  = obj.getJSONObject("invitado").getString("registro")
                        nombreInvitado  = obj.getJSONObject("invitado").getString("nombre")
                        val correoInvitado  = obj.getJSONObject("invitado").getString("correo")
                        val placasInvitado  = obj.getJSONObject("invitado").getString("placas")
                        val modeloInvitado  = obj.getJSONObject("invitado").getString("modelo")

                        // The dialog opens only on a 200 response; every error path shows a
                        // message instead.
                        mostrarDialogInvitado(nombreInvitado,correoInvitado, placasInvitado,modeloInvitado,fechaRegistro)
                    } else {
                        mensajes.mensajeAceptar(
                            "Mensaje",
                            obj.getString("mensaje"),
                            this@DetalleEventoActivity
                        )
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    mensajes.mensajeAceptar(
                        "Mensaje",
                        "Ocurrio un error al cargar la información...",
                        this@DetalleEventoActivity
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Inflates dialog_invitados_layout, fills five text views from the arguments, and wires three
     * text views as buttons that each dismiss the dialog first.
     */
    fun mostrarDialogInvitado( nombreInvitado: String, correo:String,placas:String,modelo:String,fecha:String){
        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val view: View = inflater.inflate(R.layout.dialog_invitados_layout, null)
        builder.setView(view)

        val compartir = view.findViewById<TextView>(R.id.textViewCompartir)
        val eliminar = view.findViewById<TextView>(R.id.textViewEliminar)
        val cancelar = view.findViewById<TextView>(R.id.textViewCancelar)
        val nombre = view.findViewById<TextView>(R.id.textViewnNomEvento)
        val textModelo = view.findViewById<TextView>(R.id.textViewModelo)
        val textPlacas = view.findViewById<TextView>(R.id.textViewPlacas)
        val correoEvento = view.findViewById<TextView>(R.id.textViewCorreoE)
        // This local shadows the fechaEvento field inside this method only.
        val fechaEvento = view.findViewById<TextView>(R.id.textViewFechaE)

        nombre.text = nombreInvitado
        textModelo.text = modelo
        textPlacas.text = placas
        correoEvento.text = correo
        fechaEvento.text = fecha

        // Each click creates a new shareLinkQr task, because an AsyncTask instance can be executed
        // only once.
        compartir.setOnClickListener {
            alert4!!.dismiss()
            shareLinkQr().execute(qr)
        }

        cancelar.setOnClickListener{
            alert4!!.dismiss()
        }

        // Delete sends the field idInvitado, which holds the id from the last detalleinvitado
        // response.
        eliminar.setOnClickListener{
            alert4!!.dismiss()
            val parametros = RequestParams()

            parametros.put("user", VariablesGlobales.user.trim { it <= ' ' })
            parametros.put("contras", VariablesGlobales.pasw.trim { it <= ' ' })
            parametros.put("accion", "eliminarinvitado")
            parametros.put("idInvitado", idInvitado)

            eliminarInvitado(parametros)
        }

        // Non-cancelable, so a tap outside or the back key does not close it; only the three
        // buttons do.
        builder.setCancelable(false)
        // alert4 is assigned before show(), and the listeners above read it only when clicked.
        alert4 = builder.create()
        alert4!!.show()
    }

    /**
     * Posts eliminarinvitado; a 200 response goes to this activity's mensajeAceptar, which reloads
     * the event once the user accepts.
     */
    fun eliminarInvitado(param: RequestParams?) {
        val urlWs = ServerSetting.url("https://api.eventos.example/gr/app/visitasGeneral.php")
        val client = AsyncHttpClient()
        client.post(urlWs, param, object : TextHttpResponseHandler() {
            override fun onFailure(
                statusCode: Int,
                headers: Array<Header>?,
                responseString: String?,
                throwable: Throwable
            ) {
                // No progress dialog is shown for the delete itself; this dismisses whichever
                // dialog progreso last held.
                progreso!!.dismiss()
                if (throwable.message == "UnknownHostException exception: Unable to resolve host \"old-api.example\": No address associated with hostname" ||
                    throwable.message == "UnknownHostException exception: Unable to resolve host \"dev-api.example\": No address associated with hostname"
                ) {
                    mensajes.mensajeAceptar(
                        "Mensaje",
                        "Ocurrio un error favor de revisar tu conexión a internet e intentar de nuevo...",
                        this@DetalleEventoActivity
                    )
                } else if (throwable.message == "Not Found") {
                    mensajes.mensajeAceptar(
                        "Mensaje",
                        "Ocurrio un error ...",
                        this@DetalleEventoActivity
                    )
                } else {
                    mensajes.mensajeAceptar(
                        "Mensaje",
                        "Ocurrio un error al cargar la información...",
                        this@DetalleEventoActivity
                    )
                }
            }

            override fun onSuccess(
                statusCode: Int,
                headers: Array<Header>,
                responseString: String
            ) {
                progreso!!.dismiss()
                try {
                    // As with the other handlers, both success and error branches need a "mensaje"
                    // key in the response.
                    val obj = JSONObject(responseString)

                    if (obj.getString("response") == "200") {
                        // This calls the activity's own mensajeAceptar, not
                        // mensajes.mensajeAceptar, so accepting the dialog reloads the event and
                        // the deleted guest leaves the list.
                        mensajeAceptar("Mensaje",obj.getString("mensaje"),this@DetalleEventoActivity)
                    } else {
                        mensajes.mensajeAceptar(
                            "Mensaje",
                            obj.getString("mensaje"),
                            this@DetalleEventoActivity
                        )
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    mensajes.mensajeAceptar(
                        "Mensaje",
                        "Ocurrio un error al cargar la información...",
                        this@DetalleEventoActivity
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Shows a non-cancelable dialog with a check icon; its Aceptar button shows a progress dialog
     * and sends the same detallevento request as onResume.
     */
    fun mensajeAceptar(titulo: String,mensaje:String,activity: Activity){
        val builder1 = AlertDialog.Builder(activity)
        builder1.setIcon(R.drawable.ic_check)
        builder1.setTitle(titulo)
        builder1.setCancelable(false)
        // The activity argument is used only to build this dialog; the progress dialog opened on
        // Aceptar is built from this activity.
        builder1.setMessage(mensaje)
            .setPositiveButton("Aceptar") { dialog, id ->
                progreso = ProgressDialog(this)
                progreso!!.setMessage("Cargando Información...")
                progreso!!.isIndeterminate = false
                progreso!!.setCancelable(false)
                progreso!!.show()

                val parametros = RequestParams()

                parametros.put("user", VariablesGlobales.user.trim { it <= ' ' })
                parametros.put("contras", VariablesGlobales.pasw.trim { it <= ' ' })
                parametros.put("accion", "detallevento")
                parametros.put("idEvento", idEvento)
                getDetalleEventos(parametros)
            }
        // No negative button is set, so Aceptar is the only way to close the dialog and it always
        // starts a reload.
        builder1.show()
    }

    /**
     * Downloads a bitmap in the background, then on the main thread saves it to the media store
     * and opens a share chooser; as an inner class it can reach contentResolver and startActivity.
     */
    protected inner class shareLinkQr() : AsyncTask<String?, Void?, Bitmap?>() {
        /**
         * Only the first URL is used; a malformed URL throws MalformedURLException, an
         * IOException, which is logged, and null is returned.
         */
        override fun doInBackground(vararg urls: String?): Bitmap? {
            var bitmap: Bitmap? = null
            try {
                try {
                    val url = URL(urls[0])
                    val connection = url.openConnection() as HttpURLConnection
                    // input.use closes the stream and finally disconnects, whether or not decoding
                    // succeeds; decodeStream returns null for data it cannot decode.
                    try {
                        connection.doInput = true
                        connection.connect()
                        val input = connection.inputStream
                        bitmap = input.use { BitmapFactory.decodeStream(it) }
                    } finally {
                        connection.disconnect()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            } catch (e: Exception) { }
            return bitmap
        }

        override fun onPostExecute(result: Bitmap?) {
            // The download may have failed and produced no image
            if (result == null) return
            var imageInByte = result.byteCount
            try {

                // Creamos el objeto intent
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "image/*"

                val stream = ByteArrayOutputStream()
                result.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                // insertImage saves the bitmap to the device's image collection, titled "Qr" plus
                // the current time, and returns a content URI string or null; a failure here is
                // caught and shown as a toast.
                val path = MediaStore.Images.Media.insertImage(contentResolver, result, "Qr" + Calendar.getInstance().time, null)
                val uri = Uri.parse(path)
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                // The chooser lets the user pick any app that accepts an image stream.
                startActivity(Intent.createChooser(intent, "Compartir Por"))
            } catch (e: Exception) {
                Toast.makeText(this@DetalleEventoActivity, "No se pudo compartir la imagen", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Shares linkQr as plain text through the system chooser, offering any app that accepts text
     * rather than one fixed app.
     */
    private fun shareLinkQrWhatsApp() {
        val message = linkQr
        try {
            // Creamos el objeto intent
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, message)
            startActivity(Intent.createChooser(intent, "Compartir Por"))
        } catch (e: PackageManager.NameNotFoundException) {
            Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show()
        }
    }
}
