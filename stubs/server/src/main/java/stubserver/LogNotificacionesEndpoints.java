package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * app/logNotificaciones.php (multipart user, contras): {response:200, notificaciones:[{titulo, asunto,
 * creada}]}, newest first; creada is "yyyy-MM-dd HH:mm:ss", which the app sorts as text. No notifications:
 * response 201 (the app then shows "Sin Notificaciones"); wrong credentials: 401.
 */
final class LogNotificacionesEndpoints implements Handler {
    @Override
    public Reply handle(Request req, State state) {
        State.User u = state.auth(req);
        if (u == null) return Reply.json(Reply.obj("response", 401, "mensaje", State.WRONG_CREDENTIALS, "notificaciones", List.of()));
        if (u.notifications.isEmpty()) return Reply.json(Reply.obj("response", 201, "mensaje", "Sin Notificaciones", "notificaciones", List.of()));
        List<State.Notification> sorted = new ArrayList<>(u.notifications);
        sorted.sort(Comparator.comparing((State.Notification n) -> n.created).reversed());
        List<Object> list = new ArrayList<>();
        for (State.Notification n : sorted) list.add(Reply.obj("titulo", n.title, "asunto", n.subject, "creada", n.created));
        return Reply.json(Reply.obj("response", 200, "notificaciones", list));
    }
}
