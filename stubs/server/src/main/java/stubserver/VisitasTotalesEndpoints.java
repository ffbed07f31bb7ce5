package stubserver;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * app/visitas_totales_v2.php (form user, contras): the guard's visits of today, those whose validity
 * (fechaVisita's day to fechaVencimiento's day) takes in today, grouped by the residents' addresses:
 * {listaVisitas:[{nombre (resident), calle, numero, visitas:[{idVisita, nombre (visitor), placas, marbetes, tipo,
 * imagen}]}]} (VisitaTotalGuardia / ExpiredRegistration keys), addresses in order. Only guards see visits;
 * anyone else gets {response:403, mensaje, listaVisitas:[]}; wrong credentials: 401.
 */
final class VisitasTotalesEndpoints implements Handler {
    static final String NO_PERMISSION = "No tiene permisos";

    @Override
    public Reply handle(Request req, State state) {
        State.User u = state.auth(req);
        if (u == null) return Reply.json(Reply.obj("response", 401, "mensaje", State.WRONG_CREDENTIALS, "listaVisitas", List.of()));
        if (u.esGuardia != 1) return Reply.json(Reply.obj("response", 403, "mensaje", NO_PERMISSION, "listaVisitas", List.of()));
        LocalDate today = LocalDate.now();
        return Reply.json(Reply.obj("response", 200, "listaVisitas",
                byAddress(u, state, v -> !day(v.info.visita.fechaVisita).isAfter(today) && !day(v.info.vigenciaQR.fechaVencimiento).isBefore(today))));
    }

    static LocalDate day(long epochSeconds) {
        return Instant.ofEpochSecond(epochSeconds).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** The visits of the guard's company that pass the test, grouped by the resident's address. */
    static List<Map<String, Object>> byAddress(State.User guard, State state, Predicate<State.Visit> test) {
        Map<State.User, List<Object>> groups = new LinkedHashMap<>();
        List<State.Visit> visits = new ArrayList<>(state.visits);
        visits.sort(Comparator.comparingInt(v -> v.id));
        for (State.Visit v : visits) {
            State.User resident = resident(state, v.userId);
            if (resident == null || resident.companyId != guard.companyId || !test.test(v)) continue;
            State.Visitantes who = v.info.visita.visitantes;
            groups.computeIfAbsent(resident, r -> new ArrayList<>()).add(Reply.obj(
                    "idVisita", String.valueOf(v.id),
                    "nombre", who.nombre,
                    "placas", who.placas == null ? "" : who.placas,
                    "marbetes", who.marbete == null ? "" : who.marbete,
                    "tipo", v.tipo,
                    "imagen", v.imagen == null ? "" : v.imagen));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        groups.keySet().stream().sorted(Comparator.comparing(r -> r.address)).forEach(r -> {
            String[] street = street(r.address);
            list.add(Reply.obj("nombre", r.name, "calle", street[0], "numero", street[1], "visitas", groups.get(r)));
        });
        return list;
    }

    static State.User resident(State state, int id) {
        for (State.User x : state.users) if (x.id == id) return x;
        return null;
    }

    /** "Calle Encino 12" as {"Calle Encino", "12"}. */
    static String[] street(String address) {
        int at = address.lastIndexOf(' ');
        return at < 0 ? new String[] {address, ""} : new String[] {address.substring(0, at), address.substring(at + 1)};
    }
}
