package stubserver;

import java.util.ArrayList;
import java.util.List;

/**
 * app/notificaciones.php (form user, contras, accion): the operation is chosen by "accion"; each branch is
 * independent. Wrong credentials: {response:401, mensaje}. An unknown accion: {response:400, mensaje}.
 * <ul>
 * <li>panico: whether the user's company has the C4 service: {response:200, c4:"1"|"0"}.</li>
 * <li>alerta: keeps a panic alert for the company's board and guards (State.alerts, and each guard's notifications); {response:200, mensaje}.</li>
 * <li>c4: keeps a C4 alert; refused (400) where the company has no C4 service, and (409) unless the user's
 * latest alert is a board alert not yet passed on to C4.</li>
 * <li>listaNotificacionesGuardia (a guard): the notifications the guard can send, {response:200,
 * notificaciones:[{idNotificacion, titulo, mensaje}]}; anyone else: 403.</li>
 * <li>enviaNotificacion (a guard; idNotificacion): adds that notification to every resident of the company (as
 * logNotificaciones.php lists them); {response:200, mensaje}; an unknown one: 404.</li>
 * <li>residentes, contactos, solicitudes: {response:200, contactos:[{idUsuario, nombre, direccion, estatus}]},
 * estatus 0 invitable, 1 invitation pending, 2 accepted: the active residents of the company with the user's
 * relation to each; the user's contacts (accepted, and the user's own pending invitations); the invitations
 * the user received.</li>
 * <li>agregaUsuario (idUsuario): invites that resident, who then sees it in solicitudes; borrarSolicitud
 * (idUsuario): drops the user's invitation or contact with that resident; borrarSolicitudAceptada (idUsuario):
 * drops an accepted invitation that resident sent; responderSolicitud (idUsuario, respuesta 1 accept, 0 reject)
 * answers that resident's pending invitation. Each {response:200, mensaje}; unknown resident or invitation:
 * 404; an existing one for agregaUsuario: 409.</li>
 * </ul>
 */
final class NotificacionesEndpoints implements Handler {
    @Override
    public Reply handle(Request req, State state) {
        State.User u = state.auth(req);
        if (u == null) return Reply.json(Reply.obj("response", 401, "mensaje", State.WRONG_CREDENTIALS));
        String accion = String.valueOf(req.field("accion"));
        switch (accion) {
            case "panico": return panico(u, state);
            case "alerta": return alerta(u, state);
            case "c4": return c4(u, state);
            case "listaNotificacionesGuardia": return guardNotices(u, state);
            case "enviaNotificacion": return sendGuardNotice(req, u, state);
            case "residentes": return residents(u, state);
            case "contactos": return contacts(u, state, false);
            case "solicitudes": return contacts(u, state, true);
            case "agregaUsuario": return invite(req, u, state);
            case "borrarSolicitud": return dropRequest(req, u, state, false);
            case "borrarSolicitudAceptada": return dropRequest(req, u, state, true);
            case "responderSolicitud": return answer(req, u, state);
            default: return Reply.json(Reply.obj("response", 400, "mensaje", "Acción no válida: " + accion));
        }
    }

    // region panic alerts
    private static Reply panico(State.User u, State state) {
        return Reply.json(Reply.obj("response", 200, "c4", state.company(u.companyId).c4 ? "1" : "0"));
    }

    private static Reply alerta(State.User u, State state) {
        addAlert(u, state, "alerta");
        return Reply.json(Reply.obj("response", 200, "mensaje", "Alerta enviada a la mesa directiva"));
    }

    private static Reply c4(State.User u, State state) {
        if (!state.company(u.companyId).c4) return Reply.json(Reply.obj("response", 400, "mensaje", "Tu residencial no cuenta con servicio C4"));
        State.Alert last = null;
        for (State.Alert a : state.alerts) if (a.userId == u.id) last = a;
        if (last == null || !last.type.equals("alerta")) {
            return Reply.json(Reply.obj("response", 409, "mensaje", "Debes enviar primero la alerta a la mesa directiva"));
        }
        addAlert(u, state, "c4");
        return Reply.json(Reply.obj("response", 200, "mensaje", "Alerta enviada al C4"));
    }

    private static void addAlert(State.User u, State state, String type) {
        State.Alert a = new State.Alert();
        for (State.Alert other : state.alerts) a.id = Math.max(a.id, other.id);
        a.id++;
        a.userId = u.id;
        a.companyId = u.companyId;
        a.type = type;
        a.created = State.now();
        state.alerts.add(a);
        // The company's guards see it in their notifications list (logNotificaciones.php).
        for (State.User g : state.users) {
            if (g.companyId != u.companyId || g.esGuardia != 1) continue;
            State.Notification n = new State.Notification();
            n.title = type.equals("c4") ? "Alerta C4" : "Alerta de pánico";
            n.subject = u.name + ", " + u.address;
            n.created = a.created;
            g.notifications.add(n);
        }
    }
    // endregion

    // region guard notifications
    private static Reply guardNotices(State.User u, State state) {
        if (u.esGuardia != 1) return Reply.json(Reply.obj("response", 403, "mensaje", "No tiene permisos"));
        return Reply.json(Reply.obj("response", 200, "notificaciones", state.company(u.companyId).guardNotices));
    }

    private static Reply sendGuardNotice(Request req, State.User u, State state) {
        if (u.esGuardia != 1) return Reply.json(Reply.obj("response", 403, "mensaje", "No tiene permisos"));
        for (State.GuardNotice n : state.company(u.companyId).guardNotices) {
            if (!String.valueOf(n.idNotificacion).equals(req.field("idNotificacion"))) continue;
            String created = State.now();
            for (State.User r : state.users) {
                if (r.companyId != u.companyId || r.esGuardia != 0) continue;
                State.Notification sent = new State.Notification();
                sent.title = n.titulo;
                sent.subject = n.mensaje;
                sent.created = created;
                r.notifications.add(sent);
            }
            return Reply.json(Reply.obj("response", 200, "mensaje", "Notificación enviada"));
        }
        return Reply.json(Reply.obj("response", 404, "mensaje", "Notificación no encontrada"));
    }
    // endregion

    // region emergency contacts
    private static Reply residents(State.User u, State state) {
        List<Object> list = new ArrayList<>();
        for (State.User r : state.users) {
            if (r.companyId != u.companyId || r.esGuardia != 0 || !r.active || r.id == u.id) continue;
            State.ContactRequest c = relation(state, u.id, r.id);
            list.add(contact(r, c == null ? 0 : c.accepted ? 2 : 1));
        }
        return Reply.json(Reply.obj("response", 200, "contactos", list));
    }

    /** The user's contacts, or (received) the invitations other residents sent the user. */
    private static Reply contacts(State.User u, State state, boolean received) {
        List<Object> list = new ArrayList<>();
        for (State.ContactRequest c : state.contactRequests) {
            boolean mine = received ? c.toUserId == u.id : c.fromUserId == u.id || (c.accepted && c.toUserId == u.id);
            if (mine) list.add(contact(VisitasTotalesEndpoints.resident(state, c.fromUserId == u.id ? c.toUserId : c.fromUserId), c.accepted ? 2 : 1));
        }
        return Reply.json(Reply.obj("response", 200, "contactos", list));
    }

    private static Reply invite(Request req, State.User u, State state) {
        State.User r = VisitasTotalesEndpoints.resident(state, parseId(req.field("idUsuario")));
        if (r == null || r.companyId != u.companyId || r.esGuardia != 0 || r.id == u.id) {
            return Reply.json(Reply.obj("response", 404, "mensaje", "Residente no encontrado"));
        }
        if (relation(state, u.id, r.id) != null) {
            return Reply.json(Reply.obj("response", 409, "mensaje", "Ya existe una invitación con " + r.name));
        }
        State.ContactRequest c = new State.ContactRequest();
        c.fromUserId = u.id;
        c.toUserId = r.id;
        state.contactRequests.add(c);
        return Reply.json(Reply.obj("response", 200, "mensaje", "Invitación enviada a " + r.name));
    }

    /** borrarSolicitud drops any tie with that resident; borrarSolicitudAceptada an accepted invitation from them. */
    private static Reply dropRequest(Request req, State.User u, State state, boolean acceptedFromThem) {
        int other = parseId(req.field("idUsuario"));
        State.ContactRequest c = relation(state, u.id, other);
        if (c == null || (acceptedFromThem && !(c.accepted && c.fromUserId == other))) {
            return Reply.json(Reply.obj("response", 404, "mensaje", "Solicitud no encontrada"));
        }
        state.contactRequests.remove(c);
        return Reply.json(Reply.obj("response", 200, "mensaje", "Solicitud borrada"));
    }

    private static Reply answer(Request req, State.User u, State state) {
        int other = parseId(req.field("idUsuario"));
        State.ContactRequest c = relation(state, u.id, other);
        String respuesta = String.valueOf(req.field("respuesta"));
        if (c == null || c.accepted || c.toUserId != u.id || !(respuesta.equals("1") || respuesta.equals("0"))) {
            return Reply.json(Reply.obj("response", 404, "mensaje", "Solicitud no encontrada"));
        }
        if (respuesta.equals("1")) c.accepted = true;
        else state.contactRequests.remove(c);
        return Reply.json(Reply.obj("response", 200, "mensaje", respuesta.equals("1") ? "Solicitud aceptada" : "Solicitud rechazada"));
    }

    private static State.ContactRequest relation(State state, int a, int b) {
        for (State.ContactRequest c : state.contactRequests) {
            if ((c.fromUserId == a && c.toUserId == b) || (c.fromUserId == b && c.toUserId == a)) return c;
        }
        return null;
    }

    private static Object contact(State.User r, int status) {
        return Reply.obj("idUsuario", r.id, "nombre", r.name, "direccion", r.address, "estatus", status);
    }

    private static int parseId(String id) {
        try {
            return Integer.parseInt(String.valueOf(id).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
    // endregion
}
