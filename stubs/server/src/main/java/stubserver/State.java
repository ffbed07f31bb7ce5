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
        public List<Notification> notifications = new ArrayList<>();
        /** FCM tokens of the devices logged in (login.php "token"), dropped by cerrar_sesion.php. */
        public Set<String> tokens = new HashSet<>();
    }

    /** A record sent to log/savelog (LogHelper / LogResponse keys). */
    public static final class LogRecord {
        @SerializedName("Id") public int id;
        @SerializedName("DeviceId") public String deviceId;
        @SerializedName("Title") public String title;
        @SerializedName("Message") public String message;
    }

    public int appVersion;
    public List<Company> companies = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    private final transient List<LogRecord> logs = new CopyOnWriteArrayList<>();
    private final transient Map<String, byte[]> files = new ConcurrentHashMap<>();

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

    public List<LogRecord> logs() {
        return logs;
    }

    /** Uploaded files by URL path (e.g. "/gr/uploads/x.jpg"); the server serves them. */
    public Map<String, byte[]> files() {
        return files;
    }
}
