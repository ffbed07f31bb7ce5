package stubserver;

/**
 * app/notificaciones.php (form user, contras, accion): the operation is chosen by "accion"; each branch is
 * independent. Wrong credentials: {response:401, mensaje}. An unknown accion: {response:400, mensaje}.
 * <ul>
 * <li>panico: whether the user's company has the C4 service: {response:200, c4:"1"|"0"}.</li>
 * <li>alerta: keeps a panic alert for the company's board and guards (State.alerts); {response:200, mensaje}.</li>
 * <li>c4: keeps a C4 alert; refused (400) where the company has no C4 service, and (409) unless the user's
 * latest alert is a board alert not yet passed on to C4.</li>
 * <li>listaNotificacionesGuardia (a guard): the notifications the guard can send, {response:200,
 * notificaciones:[{idNotificacion, titulo, mensaje}]}; anyone else: 403.</li>
 * <li>enviaNotificacion (a guard; idNotificacion): adds that notification to every resident of the company (as
 * logNotificaciones.php lists them); {response:200, mensaje}; an unknown one: 404.</li>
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
    }
    // endregion

    // region guard notifications (J32)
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
}
