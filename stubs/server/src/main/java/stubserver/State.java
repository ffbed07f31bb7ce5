package stubserver;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The backend's data, read from seed.json anew for each server so tests don't share it. */
public final class State {
    public static final String WRONG_CREDENTIALS = "Usuario y/o contraseña incorrectos";
    public static final String INACTIVE_USER = "Vecino Inactivo";

    public static final class Company {
        public int id;
        public String name, color, logo, address, city, state;
        /** Whether the company has the C4 emergency service (notificaciones.php panico answers "c4"). */
        public boolean c4;
        /** The notifications the company's guards can send to its residents (notificaciones.php). */
        public List<GuardNotice> guardNotices = new ArrayList<>();
    }

    /** A notification a guard sends to all the residents of the company (SafeguardNotification keys). */
    public static final class GuardNotice {
        public int idNotificacion;
        public String titulo, mensaje;
    }

    public static final class Notification {
        public String title, subject, created;
    }

    public static final class User {
        public int id;
        public String userName, password, name, address;
        public int companyId, esGuardia, esAdmin;
        public boolean active;
        public List<Integer> menu = new ArrayList<>();
        public double balance, pending;
        /** Money in the resident's purse (monedero) that a new payment may use. */
        public double purse;
        public List<Notification> notifications = new ArrayList<>();
        /** FCM tokens of the devices logged in (login.php "token"), dropped by cerrar_sesion.php. */
        public Set<String> tokens = new HashSet<>();
        /** Whether the resident receives visits (the visits screen's switch). */
        public boolean visitsActive = true;
    }

    /** A row of the visits menu (VisitCategoryItem); id is the app's VisitType ordinal. */
    public static final class VisitCategory {
        public int id;
        public String nombre, imagen;
    }

    /**
     * A visit a resident made. tipo: 1 normal (peaton 1: on foot), 2 frequent, 3 house worker, 4 service
     * (food delivery). info is what the app reads as "info_visita" (InfoVisita, Base64 JSON); dias are the
     * Monday..Sunday flags of a house worker; times in epoch seconds.
     */
    public static final class Visit {
        public int id, userId, tipo, peaton, pasajeros;
        public String proveedor = "", color = "", modelo = "", imagen = "", creada, inicio, fin;
        /** Photos taken at the gate (identification, plates), URLs. */
        public String identificacion, placasImg;
        public int[] dias;
        public Info info;
        /** The resident's answer to a visit the guard asked about (visitasGeneral.php autorizaracceso /
         *  denegaracceso): "" (none yet), "autorizado" or "denegado". */
        public String acceso = "";
    }

    public static final class Info {
        public Visita visita;
        public Residente residente;
        public VigenciaQR vigenciaQR;
    }

    public static final class Visita {
        public long fechaVisita;
        public Visitantes visitantes;
    }

    public static final class Visitantes {
        public String nombre, placas, marbete;
        /** Entries and exits, oldest first; fechaEntrada 0 marks the one made with the visit. */
        public List<Registro> registros = new ArrayList<>();
    }

    public static final class Registro {
        public Long fechaSalida, fechaEntrada;
        public String placas, marbete;
    }

    public static final class Residente {
        public int id;
        public String nombre, direccion;
    }

    public static final class VigenciaQR {
        public long fechaCreacion, fechaVencimiento;
    }

    /** A record sent to log/savelog (LogHelper / LogResponse keys). */
    public static final class LogRecord {
        @SerializedName("Id") public int id;
        @SerializedName("DeviceId") public String deviceId;
        @SerializedName("Title") public String title;
        @SerializedName("Message") public String message;
    }

    /** An event of a resident (visitasGeneral.php eventos...eliminarinvitado); guests sign up through its link. */
    public static final class Event {
        public int id, userId;
        public String title, description, date, latitude, longitude, created;
        public boolean house, club;
        public List<Guest> guests = new ArrayList<>();
    }

    /** A guest signed up for an event, with the car they come in. */
    public static final class Guest {
        public int id;
        public String name, email, plates, model, registered;
    }

    /** A panic alert sent from the app (notificaciones.php alerta / c4), for the company's guards to see. */
    public static final class Alert {
        public int id, userId, companyId;
        public String type, created;
    }

    /** A barrier opening asked for from the app (visitasGeneral.php abreplumaentrada / abreplumasalida). */
    public static final class GateOpening {
        public int userId;
        public String gate, created;
    }

    /** A common space of a company that residents reserve by date and hour (reservaciones.php). */
    public static final class Space {
        public int id, companyId;
        public String name, rules;
        public double cost;
        public List<String> hours = new ArrayList<>();
    }

    /** An emergency-contact invitation from one resident to another (notificaciones.php agregaUsuario...). */
    public static final class ContactRequest {
        public int fromUserId, toUserId;
        public boolean accepted;
    }

    /** A reservation of a space's hour on a date; a paid one keeps its voucher path and waits for validation. */
    public static final class Reservation {
        public int id, spaceId, userId;
        public String date, hour, observations, paymentDate, voucher;
        public boolean valid;
    }

    /** A way to pay that a company accepts (pagos.php formas_pago). */
    public static final class PaymentMethod {
        public int companyId;
        public String id, description;
    }

    /** A concept a company charges for, which a payment covers (pagos.php conceptos). */
    public static final class Concept {
        public int companyId;
        public String id, name, amount, catalogId;
    }

    /** A resident's payment of one concept; valid "1" validated, "0" pending, else rejected. photo: a path under /gr/. */
    public static final class Payment {
        public int id, userId, month;
        public String folio, year, period, date, amount, valid, description, method, createdBy, created, photo, observations;
    }

    /** Where a company's residents pay (datosBancarios.php); a resident's reference is the prefix and their id. */
    public static final class BankData {
        public int companyId;
        public String description, bank, clabe, account, referencePrefix;
    }

    /** A message a resident sent to the administration (mensajes.php); visible "1" open, "0" solved. */
    public static final class Suggestion {
        public int id, userId;
        public long created;
        public String title, body, visible;
        public List<ThreadMessage> thread = new ArrayList<>();
        /** Paths under /gr/ of the PDF sent with the message and of its photo (carga_foto_sugerencia.php). */
        public String pdf, photo;
    }

    /** A reply in a message's thread: the sender's name, the text and when ("yyyy-MM-dd HH:mm"). */
    public static final class ThreadMessage {
        public String user, message, date;
    }

    /** An announcement of a company (avisos.php); photo and file say whether it has a picture and a PDF. */
    public static final class Announcement {
        public int id, companyId;
        public String title, body;
        public boolean photo, file;
    }

    /** A survey of a company (encuesta.php); status "EN PROCESO" takes votes, any other is closed. */
    public static final class Survey {
        public int id, companyId;
        public String title, description, status;
        public boolean comments;
        public List<String> options = new ArrayList<>();
        public List<SurveyVote> votes = new ArrayList<>();
    }

    /** A user's vote: the 1-based option and the comment. */
    public static final class SurveyVote {
        public int userId, option;
        public String comment = "";
    }

    public List<PaymentMethod> paymentMethods = new ArrayList<>();
    public List<Concept> concepts = new ArrayList<>();
    public List<Payment> payments = new ArrayList<>();
    public List<BankData> bankData = new ArrayList<>();
    public int appVersion;
    public List<Company> companies = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<Space> spaces = new ArrayList<>();
    public List<Reservation> reservations = new ArrayList<>();
    public List<ContactRequest> contactRequests = new ArrayList<>();
    public List<VisitCategory> visitMenu = new ArrayList<>();
    public List<Visit> visits = new ArrayList<>();
    public List<Event> events = new ArrayList<>();
    public List<Alert> alerts = new ArrayList<>();
    public List<GateOpening> gateOpenings = new ArrayList<>();
    public List<Suggestion> suggestions = new ArrayList<>();
    public List<Announcement> announcements = new ArrayList<>();
    public List<Survey> surveys = new ArrayList<>();
    private final transient List<LogRecord> logs = new CopyOnWriteArrayList<>();
    private final transient Map<String, byte[]> files = new ConcurrentHashMap<>();

    /** The current local time as the backend writes it, "yyyy-MM-dd HH:mm:ss". */
    public static String now() {
        return java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static State load() throws IOException {
        try (Reader in = new InputStreamReader(State.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            return Reply.GSON.fromJson(in, State.class);
        }
    }

    /** The user whose "user" and "contras" fields match, or null. */
    public User auth(Request req) {
        User u = user(req.field("user"));
        return u != null && u.password.equals(req.field("contras")) ? u : null;
    }

    public User user(String userName) {
        for (User u : users) if (u.userName.equals(userName)) return u;
        return null;
    }

    public Company company(int id) {
        for (Company c : companies) if (c.id == id) return c;
        return null;
    }

    public Visit visit(int id) {
        for (Visit v : visits) if (v.id == id) return v;
        return null;
    }

    public List<LogRecord> logs() {
        return logs;
    }

    /** Uploaded files by URL path (e.g. "/gr/uploads/x.jpg"); the server serves them. */
    public Map<String, byte[]> files() {
        return files;
    }
}
