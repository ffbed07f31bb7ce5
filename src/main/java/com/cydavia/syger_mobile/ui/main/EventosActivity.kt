/*
 * Lists the user's events. Each time the activity resumes it checks connectivity, posts the
 * trimmed user name, password and the action "eventos" to the server, and rebuilds a shared
 * ArrayList from the JSON reply. EventosAdapter holds that same list instance, so the response
 * handler changes it in place and then calls notifyDataSetChanged to redraw. A modal progress
 * dialog is shown in onResume and is dismissed on the offline path, the failure callback and the
 * success callback. Tapping a row opens DetalleEventoActivity with that row's fields, and the
 * button opens NuevoEventoActivity.
 */
package com.cydavia.syger_mobile.ui.main

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.RequestParams
import com.loopj.android.http.TextHttpResponseHandler
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.models.Eventos
import com.cydavia.syger_mobile.util.Conexion
import com.cydavia.syger_mobile.util.Mensajes
import com.cydavia.syger_mobile.util.ServerSetting
import com.cydavia.syger_mobile.util.RecyclerTouchListener
import com.cydavia.syger_mobile.util.VariablesGlobales
import cz.msebera.android.httpclient.Header
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class EventosActivity : AppCompatActivity() {
    /**
     * Backing store for the RecyclerView. The adapter reads this exact instance, so every clear or
     * add must be followed by a notify call to keep the adapter's count in step.
     */
    private val eventostList = ArrayList<Eventos>()
    var mAdapter: EventosAdapter? = null
    /**
     * A new dialog is created on every onResume, and the callbacks dismiss whichever instance was
     * assigned last.
     */
    var progreso: ProgressDialog? = null
    lateinit var recyclerViewEvents: RecyclerView
    lateinit var layoutFrequentEventsEmptyList: LinearLayout
    lateinit var btnnuevoEventos: Button
    var mensajes=Mensajes()
    private var conexion=Conexion()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_eventos)

        setSupportActionBar(findViewById(R.id.toolbarEvents))
        supportActionBar?.title = "Eventos"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        btnnuevoEventos=findViewById(R.id.btnnuevoEventos)
        layoutFrequentEventsEmptyList=findViewById(R.id.layoutFrequentEventsEmptyList)
        recyclerViewEvents = findViewById(R.id.recyclerViewEvents)

        // The adapter gets a reference to eventostList rather than a copy, which is why later
        // clear and add calls show up after notifyDataSetChanged.
        mAdapter = EventosAdapter(this, eventostList)
        recyclerViewEvents.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        recyclerViewEvents.layoutManager = mLayoutManager
        recyclerViewEvents.itemAnimator = DefaultItemAnimator()
        recyclerViewEvents.adapter = mAdapter

        // The click position indexes eventostList directly, relying on list order matching adapter
        // order; for example, position 2 opens the third event parsed from the response.
        recyclerViewEvents.addOnItemTouchListener(RecyclerTouchListener(this, recyclerViewEvents, object : RecyclerTouchListener.ClickListener {
            override fun onClick(view: View, position: Int) {

                val eventos: Eventos = eventostList[position]

                val intent=Intent(this@EventosActivity, DetalleEventoActivity::class.java)
                // These extra keys are what DetalleEventoActivity receives; the values are the
                // strings parsed in onSuccess.
                intent.putExtra("idEvento",eventos.idEvento)
                intent.putExtra("evento",eventos.evento)
                intent.putExtra("fechaEvento",eventos.fechaEvento)
                intent.putExtra("totalConfirmados",eventos.totalConfirmados)
                startActivity(intent)

            }
            override fun onLongClick(view: View, position: Int) {

            }
        }))

        btnnuevoEventos.setOnClickListener {
            val intent=Intent(this@EventosActivity, NuevoEventoActivity::class.java)
            intent.putExtra("id","id")
            intent.putExtra("url_archivo", VariablesGlobales.getUrlArchivo())
            startActivity(intent)
        }
    }

    /**
     * Loading here rather than in onCreate reloads the list every time the activity returns to the
     * foreground, including after coming back from the activities it launches.
     */
    override fun onResume() {

        progreso = ProgressDialog(this)
        progreso!!.setMessage("Cargando Información...")
        progreso!!.isIndeterminate = false
        // The dialog cannot be cancelled, so the user waits until a callback or the offline branch
        // dismisses it.
        progreso!!.setCancelable(false)
        progreso!!.show()

        if (conexion.isOnline(this)!!){
            val params = RequestParams()
            params.put("user", VariablesGlobales.user.trim())
            params.put("contras", VariablesGlobales.pasw.trim())
            // accion is the only parameter specific to this screen; the user and contras values
            // come from VariablesGlobales.
            params.put("accion", "eventos")

            getEventostList(params)

        } else{
            progreso!!.dismiss()
            mensajes.mensajeAceptar("Mensaje", "Enciende tu conexión a internet", this)
        }

        super.onResume()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Sends the post asynchronously. Results arrive in the handler callbacks, which dismiss the
     * progress dialog and update the list and empty-state views.
     */
    fun getEventostList(params: RequestParams){
        val client = AsyncHttpClient()
        client.post(ServerSetting.url("https://backend.example/gr/app/visitasGeneral.php"),params,object:TextHttpResponseHandler() {
            override fun onFailure(statusCode: Int,
                                   headers: Array<Header>?,
                                   responseString: String?,
                                   throwable: Throwable) {

                // On any failure both the list and the empty-state layout are hidden, so the
                // screen shows neither rows nor the empty message while the dialog explains the
                // error.
                recyclerViewEvents.visibility=View.GONE
                layoutFrequentEventsEmptyList.visibility=View.GONE
                progreso!!.dismiss()

                // Host resolution failures point to a missing internet connection
                if (throwable.message== "UnknownHostException exception: Unable to resolve host \"host-one.example\": No address associated with hostname" ||
                    throwable.message== "UnknownHostException exception: Unable to resolve host \"host-two.example\": No address associated with hostname") {
                    mensajes.mensajeAceptar("Mensaje", "Ocurrio un error favor de revisar tu conexión a internet e intentar de nuevo...", this@EventosActivity)
                }
                else if (throwable.message== "Not Found") {
                    mensajes.mensajeAceptar("Mensaje", "Ocurrio un error ..."+throwable.message, this@EventosActivity)
                }
                else {
                    mensajes.mensajeAceptar("Mensaje", "Ocurrio un error al cargar la información...", this@EventosActivity)
                }
            }

            override fun onSuccess(statusCode: Int,
                                   headers: Array<Header>,
                                   responseString: String) {
                // Dismissing first closes the dialog even if parsing below throws.
                progreso!!.dismiss()
                try {
                    // Old rows are cleared before parsing, so a non-200 reply or a parse error
                    // leaves an empty list instead of stale events.
                    recyclerViewEvents.removeAllViews()
                    eventostList.clear()
                    mAdapter!!.notifyDataSetChanged()

                    val obj = JSONObject(responseString)

                    // response is compared as a string. Only "200" is parsed; any other value
                    // shows the server's mensaje field, and a missing mensaje throws into the
                    // JSONException catch.
                    if (obj.getString("response") == "200") {

                        // getJSONArray throws JSONException if eventos is missing or is not an
                        // array, and the catch below handles it.
                        val jsonArray: JSONArray = obj.getJSONArray("eventos")

                        if (jsonArray.length()>0) {
                            layoutFrequentEventsEmptyList.visibility= View.GONE
                            var eventos: Eventos
                            val size = jsonArray.length()

                            // Each element maps id, titulo, NoInvitados and fecha onto a new
                            // Eventos. For example, {"id":7,...} gives idEvento "7", because the
                            // int is stored as text.
                            for (i in 0 until size) {
                                val jsonObj = jsonArray.getJSONObject(i)
                                eventos = Eventos()
                                eventos.idEvento=jsonObj.getInt("id").toString()
                                eventos.evento=jsonObj.getString("titulo")
                                eventos.totalConfirmados=jsonObj.getString("NoInvitados")
                                eventos.fechaEvento=jsonObj.getString("fecha")

                                eventostList.add(eventos)
                            }

                            recyclerViewEvents.visibility= View.VISIBLE

                            // One full refresh runs after the loop instead of an insert per row.
                            mAdapter!!.notifyDataSetChanged()
                        } else{
                            // With zero events only the empty-state layout is shown. Rows already
                            // cleared above were removed from the adapter when the list was cleared.
                            layoutFrequentEventsEmptyList.visibility= View.VISIBLE
                        }

                    } else {
                        mensajes.mensajeAceptar("Mensaje", obj.getString("mensaje"), this@EventosActivity)
                    }

                } catch (e: JSONException) {
                    // Parse errors are logged, partial rows are dropped and the user sees a message.
                    e.printStackTrace()
                    eventostList.clear()
                    mAdapter!!.notifyDataSetChanged()
                    mensajes.mensajeAceptar("Mensaje", "Ocurrio un error al cargar la información...", this@EventosActivity)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
