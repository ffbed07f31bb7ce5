package stubserver;

import java.time.LocalDate;
import java.util.List;

/**
 * app/visitas_vencidas_v2.php (form user, contras): the guard's visits whose QR has expired (fechaVencimiento's
 * day before today), grouped by address as in visitas_totales_v2.php: {response:200, visitas:[...]}
 * (ExpiredVisitResponse). Anyone but a guard gets {response:200, mensaje:"No tiene permisos", visitas:[]}, which the
 * app shows in a dialog; wrong credentials: 401.
 */
final class VisitasVencidasEndpoints implements Handler {
    @Override
    public Reply handle(Request req, State state) {
        State.User u = state.auth(req);
        if (u == null) return Reply.json(Reply.obj("response", 401, "mensaje", State.WRONG_CREDENTIALS, "visitas", List.of()));
        if (u.esGuardia != 1) return Reply.json(Reply.obj("response", 200, "mensaje", VisitasTotalesEndpoints.NO_PERMISSION, "visitas", List.of()));
        LocalDate today = LocalDate.now();
        return Reply.json(Reply.obj("response", 200, "visitas",
                VisitasTotalesEndpoints.byAddress(u, state, v -> VisitasTotalesEndpoints.day(v.info.vigenciaQR.fechaVencimiento).isBefore(today))));
    }
}
