/*
 * Runs an HTTP server on the loopback address that collapses repeated slashes in each path and
 * routes it to a handler from ROUTES, or else to an uploaded file or a static resource. Each
 * handler call holds the State's lock, so requests handled here run one at a time. Any exception
 * while reading or handling a request becomes a JSON 500 reply carrying the exception text. An
 * empty body is sent with length -1.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend, which is not reachable here: the PHP endpoints under /gr/app/*.php
 * (BuildConfig.BASE_URL) and the logging service log/savelog (BuildConfig.BASE_AZURE_URL), plus the files
 * under /gr/static/ and uploaded files. Answers are computed from the in-memory State loaded from seed.json.
 * To add an endpoint file, write a Handler class and add one line to ROUTES.
 */
public final class StubServer {
    /** Path (duplicate slashes collapsed) to the handler of that backend file. */
    static final Map<String, Handler> ROUTES = new HashMap<>();

    static {
        ROUTES.put("/gr/app/login.php", new LoginEndpoints());
        ROUTES.put("/gr/app/menu_permisos.php", new MenuPermisosEndpoints());
        ROUTES.put("/gr/app/cerrar_sesion.php", new CerrarSesionEndpoints());
        ROUTES.put("/gr/app/password.php", new PasswordEndpoints());
        ROUTES.put("/gr/app/cambioContrasena.php", new CambioContrasenaEndpoints());
        ROUTES.put("/gr/app/logNotificaciones.php", new LogNotificacionesEndpoints());
        ROUTES.put("/gr/app/saldo.php", new SaldoEndpoints());
        ROUTES.put("/gr/app/visitasGeneral.php", new VisitasGeneralEndpoints());
        ROUTES.put("/gr/app/visitas_consulta.php", new VisitasConsultaEndpoints());
        ROUTES.put("/gr/app/notificaciones.php", new NotificacionesEndpoints());
        ROUTES.put("/gr/app/reservaciones.php", new ReservacionesEndpoints());
        ROUTES.put("/gr/app/visitas_totales_v2.php", new VisitasTotalesEndpoints());
        ROUTES.put("/gr/app/visitas_vencidas_v2.php", new VisitasVencidasEndpoints());
        ROUTES.put("/gr/app/catalogo_domicilios.php", new CatalogoDomiciliosEndpoints());
        ROUTES.put("/gr/app/pagos.php", new PagosEndpoints());
        ROUTES.put("/gr/app/agrega_pago.php", new AgregaPagoEndpoints());
        ROUTES.put("/gr/app/carga_recibo.php", new CargaReciboEndpoints());
        ROUTES.put("/gr/generaPDF.php", new EstadoCuentaEndpoints());
        ROUTES.put("/gr/app/datosBancarios.php", new DatosBancariosEndpoints());
        ROUTES.put("/gr/app/mensajes.php", new MensajesEndpoints());
        ROUTES.put("/gr/app/carga_foto_sugerencia.php", new CargaFotoSugerenciaEndpoints());
        ROUTES.put("/gr/app/avisos.php", new AvisosEndpoints());
        ROUTES.put("/gr/app/encuesta.php", new EncuestaEndpoints());
        ROUTES.put("/log/savelog", new SaveLogEndpoints());
    }

    private final HttpServer http;
    private final State state;

    private StubServer(HttpServer http, State state) {
        this.http = http;
        this.state = state;
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free one. */
    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        StubServer server = new StubServer(http, State.load());
        http.createContext("/", server::serve);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public State state() {
        return state;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8089).url());
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
        Reply reply;
        try {
            Request req = new Request(ex, path, url());
            Handler handler = ROUTES.get(path);
            synchronized (state) {
                reply = handler != null ? handler.handle(req, state) : file(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(500, Reply.obj("response", 500, "mensaje", String.valueOf(e)));
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** An uploaded file kept in the state, or a resource under stubserver/static/ for /gr/static/. */
    private Reply file(String path) throws IOException {
        byte[] bytes = state.files().get(path);
        if (bytes == null && path.startsWith("/gr/static/")) {
            try (InputStream in = StubServer.class.getResourceAsStream(path.substring("/gr/".length()))) {
                if (in != null) bytes = in.readAllBytes();
            }
        }
        if (bytes == null) return Reply.json(404, Reply.obj("response", 404, "mensaje", "No encontrado: " + path));
        String type = URLConnection.guessContentTypeFromName(path);
        return Reply.bytes(type != null ? type : "application/octet-stream", bytes);
    }
}
