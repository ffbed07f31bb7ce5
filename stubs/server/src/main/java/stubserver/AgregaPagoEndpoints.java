package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * app/agrega_pago.php, JSON body AgregarPago (creadoPor and password are the resident's credentials): keeps one
 * pending payment (valido "0") per concept in detallesPago, of monto x quantity, and answers the ids created:
 * {response:"200", pagos:[{idPagoVecino}]}. Wrong credentials, no concept or a payment method the company does not
 * take answer an empty pagos with response 401 or 300 and a mensaje.
 */
final class AgregaPagoEndpoints implements Handler {
    static final class AgregarPago {
        String mes, formaPago, folioSatReferencia, date, creadoPor, nombrePago, observaciones, password, year,
                fechaFormatoSimple;
        List<Detalle> detallesPago = new ArrayList<>();
    }

    static final class Detalle {
        int quantity;
        double monto;
        String descripcion;
    }

    @Override
    public Reply handle(Request req, State state) {
        AgregarPago body = req.json(AgregarPago.class);
        State.User u = body == null ? null : state.user(body.creadoPor);
        if (u == null || !u.password.equals(body.password)) return refuse("401", State.WRONG_CREDENTIALS);
        if (body.detallesPago == null || body.detallesPago.isEmpty()) return refuse("300", "El pago no tiene conceptos");
        boolean knownMethod = false;
        for (State.PaymentMethod m : state.paymentMethods) {
            knownMethod |= m.companyId == u.companyId && m.id.equals(body.formaPago);
        }
        if (!knownMethod) return refuse("300", "Forma de pago no válida");
        int nextId = 1;
        for (State.Payment p : state.payments) nextId = Math.max(nextId, p.id + 1);
        String month = body.nombrePago == null || body.nombrePago.isEmpty() ? ""
                : body.nombrePago.substring(0, 1).toUpperCase(Locale.ROOT) + body.nombrePago.substring(1);
        List<Object> ids = new ArrayList<>();
        for (Detalle d : body.detallesPago) {
            State.Payment p = new State.Payment();
            p.id = nextId++;
            p.userId = u.id;
            p.month = Integer.parseInt(body.mes);
            p.folio = body.folioSatReferencia;
            p.year = body.year;
            p.period = month + " " + body.year;
            p.date = body.fechaFormatoSimple;
            p.amount = String.format(Locale.US, "%.2f", d.monto * Math.max(1, d.quantity));
            p.valid = "0";
            p.description = d.descripcion;
            p.method = body.formaPago;
            p.createdBy = body.creadoPor;
            p.created = body.date;
            p.photo = "";
            p.observations = body.observaciones == null ? "" : body.observaciones;
            state.payments.add(p);
            ids.add(Reply.obj("idPagoVecino", String.valueOf(p.id)));
        }
        return Reply.json(Reply.obj("response", "200", "pagos", ids));
    }

    private static Reply refuse(String response, String mensaje) {
        return Reply.json(Reply.obj("response", response, "mensaje", mensaje, "pagos", List.of()));
    }
}
