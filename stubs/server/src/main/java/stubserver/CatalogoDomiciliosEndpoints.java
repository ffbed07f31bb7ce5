package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * app/catalogo_domicilios.php (form user, contras): a top-level JSON array of the residents of the guard's
 * community, by address: [{idUsuario, nombre, calle, numero, visitas (1 when visits may be registered for the
 * address: an active resident who receives visits), adeudo (1 with debt), mensaje (the debt)}]
 * (CatalogoDomicilios keys). Anyone but a guard gets []; wrong credentials: HTTP 401.
 */
final class CatalogoDomiciliosEndpoints implements Handler {
    @Override
    public Reply handle(Request req, State state) {
        State.User u = state.auth(req);
        if (u == null) return Reply.json(401, Reply.obj("response", 401, "mensaje", State.WRONG_CREDENTIALS));
        List<Object> list = new ArrayList<>();
        if (u.esGuardia != 1) return Reply.json(list);
        state.users.stream()
                .filter(r -> r.companyId == u.companyId && r.esGuardia == 0 && r.esAdmin == 0)
                .sorted(Comparator.comparing((State.User r) -> r.address))
                .forEach(r -> {
                    String[] street = VisitasTotalesEndpoints.street(r.address);
                    list.add(Reply.obj(
                            "idUsuario", String.valueOf(r.id),
                            "nombre", r.name,
                            "calle", street[0],
                            "numero", street[1],
                            "visitas", r.active && r.visitsActive ? 1 : 0,
                            "adeudo", r.balance > 0 ? 1 : 0,
                            "mensaje", r.balance > 0 ? String.format(Locale.US, "Adeudo pendiente: $%.2f", r.balance) : ""));
                });
        return Reply.json(list);
    }
}
