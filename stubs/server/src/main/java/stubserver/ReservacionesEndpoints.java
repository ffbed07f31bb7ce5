/*
 * Answers reservation calls after checking the user and contras fields, then dispatches on the
 * accion field; a missing accion becomes the text "null" and gets the unknown-action reply. Spaces
 * are looked up only within the user's own company, and an hour counts as taken while any
 * reservation has the same space, date and hour. A new reservation gets one more than the highest
 * existing id. It is valid at once when no voucher file is sent; a sent voucher's bytes go into
 * the shared file map under an upload path that the server then serves. Deleting needs a
 * reservation of the same user with a matching id and date.
 */
package stubserver;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * app/reservaciones.php (user, contras, accion), the common spaces of the user's company and their reservations:
 * espacios -> {response, espacios:[{idComun, nombreComun, politicas}], mensaje}; reservaciones -> the user's
 * reservations {response, reservaciones:[{idEspacio (the reservation's id), nombreComun, fecha, valido}], mensaje};
 * detalle_espacio (fecha yyyy-MM-dd, idComun) -> {response, costo, horarios:[{tiempo, disponible}],
 * reservaciones:[{fecha, horario, nombre}], mensaje}; reservar (multipart: fecha, horario, idComun, observaciones,
 * fechaPago, file imgRecibo, required when the space costs) -> {response, mensaje}, the hour is then taken;
 * eliminar (fecha, idEspacio) -> {response, mensaje}. Refusals answer 300 (400 when the company has no spaces),
 * wrong credentials 401.
 */
final class ReservacionesEndpoints implements Handler {
    @Override
    public Reply handle(Request req, State state) {
        State.User u = state.auth(req);
        if (u == null) return Reply.json(Reply.obj("response", 401, "mensaje", State.WRONG_CREDENTIALS));
        String accion = String.valueOf(req.field("accion"));
        switch (accion) {
            case "espacios": return spaces(u, state);
            case "reservaciones": return myReservations(u, state);
            case "detalle_espacio": return detail(req, u, state);
            case "reservar": return reserve(req, u, state);
            case "eliminar": return delete(req, u, state);
            default: return Reply.json(Reply.obj("response", 300, "mensaje", "Acción desconocida: " + accion));
        }
    }

    private Reply spaces(State.User u, State state) {
        List<Object> list = new ArrayList<>();
        for (State.Space s : state.spaces) {
            if (s.companyId == u.companyId) list.add(Reply.obj("idComun", s.id, "nombreComun", s.name, "politicas", s.rules));
        }
        if (list.isEmpty()) return Reply.json(Reply.obj("response", 400, "espacios", list, "mensaje", "No hay espacios para reservar"));
        return Reply.json(Reply.obj("response", 200, "espacios", list,
                "mensaje", state.company(u.companyId).name + ": " + list.size() + " espacios para reservar"));
    }

    private Reply myReservations(State.User u, State state) {
        List<State.Reservation> mine = new ArrayList<>();
        for (State.Reservation r : state.reservations) if (r.userId == u.id) mine.add(r);
        mine.sort(Comparator.comparing((State.Reservation r) -> r.date).thenComparing(r -> r.hour));
        List<Object> list = new ArrayList<>();
        for (State.Reservation r : mine) {
            list.add(Reply.obj("idEspacio", r.id, "nombreComun", space(state, r.spaceId).name,
                    "fecha", r.date, "valido", r.valid ? 1 : 0));
        }
        return Reply.json(Reply.obj("response", 200, "reservaciones", list, "mensaje", list.size() + " reservaciones"));
    }

    private Reply detail(Request req, State.User u, State state) {
        State.Space s = companySpace(req, u, state);
        String date = req.field("fecha");
        if (s == null) return refuse("Espacio no encontrado");
        if (!isDate(date)) return refuse("Fecha inválida");
        List<Object> hours = new ArrayList<>();
        int free = 0;
        for (String hour : s.hours) {
            boolean available = taken(state, s.id, date, hour) == null;
            if (available) free++;
            hours.add(Reply.obj("tiempo", hour, "disponible", available ? 1 : 0));
        }
        List<Object> booked = new ArrayList<>();
        for (State.Reservation r : state.reservations) {
            if (r.spaceId == s.id && r.date.equals(date)) {
                booked.add(Reply.obj("fecha", r.date, "horario", r.hour, "nombre", VisitasTotalesEndpoints.resident(state, r.userId).name));
            }
        }
        return Reply.json(Reply.obj("response", 200, "costo", s.cost, "horarios", hours, "reservaciones", booked,
                "mensaje", free + " horarios disponibles"));
    }

    private Reply reserve(Request req, State.User u, State state) {
        State.Space s = companySpace(req, u, state);
        String date = req.field("fecha"), hour = req.field("horario");
        Request.Part voucher = req.file("imgRecibo");
        if (s == null) return refuse("Espacio no encontrado");
        if (!isDate(date)) return refuse("Fecha inválida");
        if (!s.hours.contains(hour)) return refuse("Horario inválido");
        if (taken(state, s.id, date, hour) != null) return refuse("El horario " + hour + " ya está reservado");
        if (s.cost > 0 && voucher == null) return refuse("Adjunte el comprobante de pago");
        State.Reservation r = new State.Reservation();
        for (State.Reservation other : state.reservations) r.id = Math.max(r.id, other.id);
        r.id++;
        r.spaceId = s.id;
        r.userId = u.id;
        r.date = date;
        r.hour = hour;
        r.observations = req.field("observaciones");
        r.paymentDate = req.field("fechaPago");
        r.valid = voucher == null;
        if (voucher != null) {
            r.voucher = "/gr/uploads/reservaciones/" + r.id + "-" + voucher.fileName;
            state.files().put(r.voucher, voucher.bytes);
        }
        state.reservations.add(r);
        return Reply.json(Reply.obj("response", 200, "mensaje", "Reservación de " + s.name + " registrada para el "
                + date + " de " + hour + (r.valid ? "" : ". Su pago queda pendiente de validar")));
    }

    private Reply delete(Request req, State.User u, State state) {
        String id = req.field("idEspacio"), date = req.field("fecha");
        boolean removed = state.reservations.removeIf(r -> r.userId == u.id && String.valueOf(r.id).equals(id) && r.date.equals(date));
        return removed ? Reply.json(Reply.obj("response", 200, "mensaje", "Reservación eliminada")) : refuse("No se encontró la reservación");
    }

    private static Reply refuse(String message) {
        return Reply.json(Reply.obj("response", 300, "mensaje", message));
    }

    private static State.Space companySpace(Request req, State.User u, State state) {
        for (State.Space s : state.spaces) {
            if (s.companyId == u.companyId && String.valueOf(s.id).equals(req.field("idComun"))) return s;
        }
        return null;
    }

    private static State.Space space(State state, int id) {
        for (State.Space s : state.spaces) if (s.id == id) return s;
        return null;
    }

    private static State.Reservation taken(State state, int spaceId, String date, String hour) {
        for (State.Reservation r : state.reservations) {
            if (r.spaceId == spaceId && r.date.equals(date) && r.hour.equals(hour)) return r;
        }
        return null;
    }

    private static boolean isDate(String date) {
        try {
            LocalDate.parse(String.valueOf(date));
            return true;
        } catch (DateTimeParseException e) {
            return false;
        }
    }
}
