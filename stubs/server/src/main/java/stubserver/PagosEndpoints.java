/*
 * Authenticates the user, then dispatches on accion. Every branch reads the user's payments
 * through the static payments helper, which EstadoCuentaEndpoints also calls; it sorts them by
 * date text, then by id. Years come from a TreeSet, so each appears once, in string order. The
 * next folio is the user's payment count plus one, so 3 payments give folio 4. An unknown accion
 * answers response "300".
 */
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

/**
 * app/pagos.php (user, contras, accion), the resident's payments: anios -> {response, years:[{year}]} (ascending,
 * the years with payments); lista_pagos (year) -> {response, listaPagos:[Pago], formas_pago:[{id, descripcion}]};
 * datos_pago -> {response, formas_pago, monedero:[{monto}], adeudo:{folio (the folio the next payment takes)},
 * conceptos:[{idConcepto, concepto, monto, idCatalogoPago, quantity, seleccionado}]}. Wrong credentials answer
 * {"response":"401"}.
 */
final class PagosEndpoints implements Handler {
    @Override
    public Reply handle(Request req, State state) {
        State.User u = state.auth(req);
        if (u == null) return Reply.json(Reply.obj("response", "401", "mensaje", State.WRONG_CREDENTIALS));
        String accion = String.valueOf(req.field("accion"));
        switch (accion) {
            case "anios": return years(u, state);
            case "lista_pagos": return payments(req, u, state);
            case "datos_pago": return paymentData(u, state);
            default: return Reply.json(Reply.obj("response", "300", "mensaje", "Acción desconocida: " + accion));
        }
    }

    private Reply years(State.User u, State state) {
        TreeSet<String> years = new TreeSet<>();
        for (State.Payment p : payments(u, state)) years.add(p.year);
        List<Object> list = new ArrayList<>();
        for (String y : years) list.add(Reply.obj("year", y));
        return Reply.json(Reply.obj("response", "200", "years", list));
    }

    private Reply payments(Request req, State.User u, State state) {
        String year = req.field("year");
        List<Object> list = new ArrayList<>();
        for (State.Payment p : payments(u, state)) if (p.year.equals(year)) list.add(pago(p, u, req.baseUrl()));
        return Reply.json(Reply.obj("response", "200", "listaPagos", list, "formas_pago", methods(u, state)));
    }

    private Reply paymentData(State.User u, State state) {
        List<Object> concepts = new ArrayList<>();
        for (State.Concept c : state.concepts) {
            if (c.companyId == u.companyId) concepts.add(Reply.obj("idConcepto", c.id, "concepto", c.name, "monto", c.amount,
                    "idCatalogoPago", c.catalogId, "quantity", 1, "seleccionado", false));
        }
        return Reply.json(Reply.obj("response", "200",
                "formas_pago", methods(u, state),
                "monedero", List.of(Reply.obj("monto", String.format(Locale.US, "%.2f", u.purse))),
                "adeudo", Reply.obj("folio", payments(u, state).size() + 1),
                "conceptos", concepts));
    }

    private static List<Object> methods(State.User u, State state) {
        List<Object> list = new ArrayList<>();
        for (State.PaymentMethod m : state.paymentMethods) {
            if (m.companyId == u.companyId) list.add(Reply.obj("id", m.id, "descripcion", m.description));
        }
        return list;
    }

    /** The user's payments, oldest first. */
    static List<State.Payment> payments(State.User u, State state) {
        List<State.Payment> mine = new ArrayList<>();
        for (State.Payment p : state.payments) if (p.userId == u.id) mine.add(p);
        mine.sort(Comparator.comparing((State.Payment p) -> p.date).thenComparing(p -> p.id));
        return mine;
    }

    /** A payment under the app's Pago keys; the voucher photo as a URL of this server. */
    static Map<String, Object> pago(State.Payment p, State.User u, String baseUrl) {
        return Reply.obj(
                "idPagoVecino", String.valueOf(p.id),
                "folioPagoUsuario", p.folio,
                "fk_idUsuario", String.valueOf(p.userId),
                "year", p.year,
                "idMes", String.valueOf(p.month),
                "periodo", p.period,
                "fechaPagoVecino", p.date,
                "monto", p.amount,
                "valido", p.valid,
                "descripcion", p.description,
                "fk_idEmpresa", String.valueOf(u.companyId),
                "formapago", p.method,
                "cargo", "0",
                "uscrea", p.createdBy,
                "fechacrea", p.created,
                "fotod", "",
                "foto", p.photo == null || p.photo.isEmpty() ? "" : baseUrl + "/gr/" + p.photo,
                "observaciones", p.observations == null ? "" : p.observations);
    }
}
