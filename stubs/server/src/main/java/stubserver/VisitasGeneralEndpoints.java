/*
 * Answers the app's visit requests by authenticating the user from the user and contras fields and
 * then dispatching on the accion field, with an unknown action getting 400 and every reply a JSON
 * object built by Reply.obj. All reads and writes go to the shared in-memory State: visits, events
 * and gate openings are appended to its lists, new visit and event ids are one more than the
 * largest present, and uploaded photos and QR PNGs are kept in State.files under /gr/ paths. Guard
 * actions check esGuardia and the resident's company before touching a visit, and each register
 * update or walk-in adds a notification to the resident.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * app/visitasGeneral.php (user, contras, accion; form or multipart). Each "accion" is its own branch:
 * <ul>
 * <li>estatusVisitas, activarVisitas (flips the switch): {response, mensaje, visitaActiva, menu}</li>
 * <li>listaVisitaNormal, listaVisitaServicio, listaVisitaPeatonal: {response, mensaje, adeudo,
 * visitas: [{id_Visita, info_visita}]}; listaVisitaFrecuente, listaVisitaEmpleado: visitas: [{id_Visita,
 * nombre, imagen}]</li>
 * <li>visitaNormal, visitaServicio, visitaPeatonal (nombre, placas, proveedor, color, modelo, fecha yyyy-MM-dd,
 * duracion extra days), visitaFrecuente, visitaEmpleado (multipart: imgVisita file, dias "1, 0, ..." Monday
 * first): {response, mensaje, qr}; a resident with debt or a visit without name gets 400</li>
 * <li>editaVisitaFrecuente, editaVisitaEmpleado (id_Visita, the same fields), borraVisita (id_Visita):
 * {response, mensaje}</li>
 * <li>bitacora: {response, mensaje, visitas: [{id_Visita, nombre, imagen, tipo, info_visita}]}, the visits
 * that have entered, latest entry first</li>
 * <li>eventos: the user's events {response:200, eventos:[{id, titulo, NoInvitados, fecha}]}, by date</li>
 * <li>nuevoevento (titulo, descripcion, latitud, longitud, casa, club "1"/"0", fecha yyyy-MM-dd): {response:200,
 * mensaje, evento: the invitation link}; needs title, description, a date from today on and exactly one of
 * casa/club (else 400)</li>
 * <li>detallevento (idEvento): {response:200, evento:{id, link, titulo, fecha, descripcion}, listaInvitados:[{id,
 * nombre}]}; detalleinvitado (idInvitado): {response:200, invitado:{id, qr (QR image URL), registro, nombre,
 * correo, placas, modelo}}; eliminarinvitado (idInvitado): {response, mensaje}; another user's event or guest:
 * 404</li>
 * <li>abreplumaentrada, abreplumasalida: records the barrier opening (State.gateOpenings); an inactive resident
 * gets 403</li>
 * <li>autorizaracceso, denegaracceso (visitaId): the resident's answer to a visit at the gate (State.Visit
 * acceso); only the visit's resident, only once (409 afterwards)</li>
 * <li>actualizaRegistro (guard; multipart visitaId, data: Base64 of the InfoVisita JSON with an entry added
 * (entrada 1) or the last entry closed (entrada 0), identificacion/placasImg photos, modelo, color, pasajeros,
 * proveedor, pie): keeps the registers, photos and vehicle, tells the resident; a data that adds or closes no
 * entry gets 400</li>
 * <li>registro, solicitaracceso (guard; multipart data: Base64 of the VisitaDC JSON naming the resident, the same
 * photos and vehicle fields): a walk-in visit of today for that resident, entered at once (registro) or waiting
 * for the resident's answer (solicitaracceso, acceso ""); the resident is told; an address that may not receive
 * visits gets 400</li>
 * </ul>
 * Wrong credentials: {response: 401, mensaje}.
 */
final class VisitasGeneralEndpoints implements Handler {
    static final String DEBT = "No puede generar visitas porque presenta un adeudo.\nContactar al administrador";
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public Reply handle(Request req, State state) {
        State.User u = state.auth(req);
        if (u == null) return Reply.json(Reply.obj("response", 401, "mensaje", State.WRONG_CREDENTIALS));
        String accion = String.valueOf(req.field("accion"));
        switch (accion) {
            case "estatusVisitas":
                return status(req, u, state, "");
            case "activarVisitas":
                u.visitsActive = !u.visitsActive;
                return status(req, u, state, u.visitsActive ? "Visitas activadas" : "Visitas desactivadas");
            case "listaVisitaNormal":
                return list(u, state, 1, 0);
            case "listaVisitaServicio":
                return list(u, state, 4, 0);
            case "listaVisitaPeatonal":
                return list(u, state, 1, 1);
            case "listaVisitaFrecuente":
                return list(u, state, 2, 0);
            case "listaVisitaEmpleado":
                return list(u, state, 3, 0);
            case "visitaNormal":
                return create(req, u, state, 1, 0);
            case "visitaServicio":
                return create(req, u, state, 4, 0);
            case "visitaPeatonal":
                return create(req, u, state, 1, 1);
            case "visitaFrecuente":
                return create(req, u, state, 2, 0);
            case "visitaEmpleado":
                return create(req, u, state, 3, 0);
            case "editaVisitaFrecuente":
            case "editaVisitaEmpleado":
                return edit(req, u, state);
            case "borraVisita":
                return delete(req, u, state);
            case "bitacora":
                return accessLog(u, state);
            case "eventos":
                return events(u, state);
            case "nuevoevento":
                return newEvent(req, u, state);
            case "detallevento":
                return eventDetail(req, u, state);
            case "detalleinvitado":
                return guestDetail(req, u, state);
            case "eliminarinvitado":
                return deleteGuest(req, u, state);
            case "abreplumaentrada":
                return openGate(u, state, "entrada");
            case "abreplumasalida":
                return openGate(u, state, "salida");
            case "autorizaracceso":
                return answerVisit(req, u, state, "autorizado");
            case "denegaracceso":
                return answerVisit(req, u, state, "denegado");
            case "actualizaRegistro":
                return updateRegisters(req, u, state);
            case "registro":
            case "solicitaracceso":
                return walkIn(req, u, state, accion.equals("registro"));
            default:
                return Reply.json(Reply.obj("response", 400, "mensaje", "Acción no válida: " + accion));
        }
    }

    private static Reply status(Request req, State.User u, State state, String mensaje) {
        List<Map<String, Object>> menu = new ArrayList<>();
        for (State.VisitCategory c : state.visitMenu) {
            menu.add(Reply.obj("id", c.id, "nombre", c.nombre, "imagen", req.baseUrl() + "/gr/" + c.imagen));
        }
        return Reply.json(Reply.obj("response", 200, "mensaje", mensaje, "visitaActiva", u.visitsActive, "menu", menu));
    }

    private static Reply list(State.User u, State state, int tipo, int peaton) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (State.Visit v : state.visits) {
            if (v.userId != u.id || v.tipo != tipo || v.peaton != peaton) continue;
            items.add(0, tipo == 2 || tipo == 3
                    ? Reply.obj("id_Visita", v.id, "nombre", v.info.visita.visitantes.nombre, "imagen", v.imagen)
                    : Reply.obj("id_Visita", v.id, "info_visita", infoVisita(v)));
        }
        return Reply.json(Reply.obj("response", 200, "mensaje", "", "adeudo", u.balance > 0 ? 1 : 0, "visitas", items));
    }

    private static Reply create(Request req, State.User u, State state, int tipo, int peaton) {
        if (u.balance > 0) return error(400, DEBT);
        String nombre = text(req.field("nombre"));
        int[] dias = days(req.field("dias"));
        if (nombre.isEmpty()) return error(400, "Complete los campos obligatorios");
        if (tipo == 3 && dias == null) return error(400, "Seleccione un día de acceso");
        ZoneId zone = ZoneId.systemDefault();
        LocalDateTime now = LocalDateTime.now(zone);
        LocalDate day;
        LocalDate until;
        if (tipo == 2 || tipo == 3) {
            day = now.toLocalDate();
            until = day.plusYears(1);
        } else {
            try {
                day = LocalDate.parse(text(req.field("fecha")));
            } catch (DateTimeParseException e) {
                return error(400, "Complete los campos obligatorios");
            }
            String duracion = text(req.field("duracion"));
            until = day.plusDays(duracion.isEmpty() ? 0 : Integer.parseInt(duracion));
        }
        State.Visit v = new State.Visit();
        v.id = state.visits.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        v.userId = u.id;
        v.tipo = tipo;
        v.peaton = peaton;
        v.dias = dias;
        v.creada = now.format(DATE_TIME);
        v.inicio = day.atStartOfDay().format(DATE_TIME);
        v.fin = until.atTime(23, 59, 59).format(DATE_TIME);
        v.info = new State.Info();
        v.info.visita = new State.Visita();
        v.info.visita.fechaVisita = day.atStartOfDay(zone).toEpochSecond();
        v.info.visita.visitantes = new State.Visitantes();
        v.info.visita.visitantes.marbete = "";
        v.info.residente = new State.Residente();
        v.info.residente.id = u.id;
        v.info.residente.nombre = u.name;
        v.info.residente.direccion = u.address;
        v.info.vigenciaQR = new State.VigenciaQR();
        v.info.vigenciaQR.fechaCreacion = now.atZone(zone).toEpochSecond();
        v.info.vigenciaQR.fechaVencimiento = until.atTime(23, 59, 59).atZone(zone).toEpochSecond();
        State.Registro first = new State.Registro();
        first.fechaEntrada = 0L;
        first.fechaSalida = 0L;
        first.marbete = "";
        v.info.visita.visitantes.registros.add(first);
        fill(req, state, v, nombre);
        state.visits.add(v);
        return Reply.json(Reply.obj("response", 200, "mensaje", "Visita creada", "qr", QrImages.url(req, state, v)));
    }

    private static Reply edit(Request req, State.User u, State state) {
        State.Visit v = own(req, u, state);
        if (v == null || (v.tipo != 2 && v.tipo != 3)) return error(404, "Visita no encontrada");
        String nombre = text(req.field("nombre"));
        if (nombre.isEmpty()) return error(400, "Complete los campos obligatorios");
        int[] dias = days(req.field("dias"));
        if (dias != null) v.dias = dias;
        fill(req, state, v, nombre);
        return Reply.json(Reply.obj("response", 200, "mensaje", "Visita editada"));
    }

    private static Reply delete(Request req, State.User u, State state) {
        State.Visit v = own(req, u, state);
        if (v == null) return error(404, "Visita no encontrada");
        state.visits.remove(v);
        state.files().remove("/gr/qr/visita_" + v.id + ".png");
        return Reply.json(Reply.obj("response", 200, "mensaje", "Visita eliminada"));
    }

    private static Reply accessLog(State.User u, State state) {
        List<State.Visit> entered = new ArrayList<>();
        for (State.Visit v : state.visits) if (v.userId == u.id && lastEntry(v) > 0) entered.add(v);
        entered.sort(Comparator.comparingLong(VisitasGeneralEndpoints::lastEntry).reversed());
        List<Map<String, Object>> items = new ArrayList<>();
        for (State.Visit v : entered) {
            items.add(Reply.obj("id_Visita", v.id, "nombre", v.info.visita.visitantes.nombre, "imagen", v.imagen,
                    "tipo", v.tipo, "info_visita", infoVisita(v)));
        }
        return Reply.json(Reply.obj("response", 200, "mensaje", "", "visitas", items));
    }

    /** Name, vehicle and, for frequent visits, the photo of a new or edited visit. */
    private static void fill(Request req, State state, State.Visit v, String nombre) {
        v.info.visita.visitantes.nombre = nombre;
        v.info.visita.visitantes.placas = text(req.field("placas"));
        List<State.Registro> registros = v.info.visita.visitantes.registros;
        State.Registro last = registros.get(registros.size() - 1);
        if (last.fechaEntrada == null || last.fechaEntrada == 0) last.placas = v.info.visita.visitantes.placas;
        v.proveedor = text(req.field("proveedor"));
        v.color = text(req.field("color"));
        v.modelo = text(req.field("modelo"));
        String imagen = upload(req, state, v, "imgVisita");
        if (imagen != null) v.imagen = imagen;
    }

    /** The visit named by id_Visita if it is the user's. */
    private static State.Visit own(Request req, State.User u, State state) {
        try {
            State.Visit v = state.visit(Integer.parseInt(text(req.field("id_Visita"))));
            return v != null && v.userId == u.id ? v : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String infoVisita(State.Visit v) {
        return Base64.getEncoder().encodeToString(Reply.GSON.toJson(v.info).getBytes(StandardCharsets.UTF_8));
    }

    static long lastEntry(State.Visit v) {
        long last = 0;
        for (State.Registro r : v.info.visita.visitantes.registros) if (r.fechaEntrada != null) last = Math.max(last, r.fechaEntrada);
        return last;
    }

    private static int[] days(String dias) {
        if (dias == null || dias.isBlank()) return null;
        String[] parts = dias.split(",");
        int[] flags = new int[parts.length];
        for (int i = 0; i < parts.length; i++) flags[i] = Integer.parseInt(parts[i].trim());
        for (int f : flags) if (f == 1) return flags;
        return null;
    }

    private static String text(String value) {
        return value == null ? "" : value.trim();
    }

    private static Reply error(int code, String mensaje) {
        return Reply.json(Reply.obj("response", code, "mensaje", mensaje));
    }

    // region events
    private static Reply events(State.User u, State state) {
        List<State.Event> mine = new ArrayList<>();
        for (State.Event e : state.events) if (e.userId == u.id) mine.add(e);
        mine.sort(Comparator.comparing((State.Event e) -> e.date));
        List<Map<String, Object>> items = new ArrayList<>();
        for (State.Event e : mine) items.add(Reply.obj("id", e.id, "titulo", e.title, "NoInvitados", e.guests.size(), "fecha", e.date));
        return Reply.json(Reply.obj("response", 200, "eventos", items));
    }

    private static Reply newEvent(Request req, State.User u, State state) {
        String title = text(req.field("titulo")), description = text(req.field("descripcion"));
        boolean house = "1".equals(req.field("casa")), club = "1".equals(req.field("club"));
        if (title.isEmpty() || description.isEmpty()) return error(400, "El evento necesita nombre y descripción");
        if (house == club) return error(400, "Selecciona solo una opción: Mi Casa o Casa Club");
        LocalDate date;
        try {
            date = LocalDate.parse(text(req.field("fecha")));
        } catch (DateTimeParseException e) {
            return error(400, "Fecha de evento no válida");
        }
        if (date.isBefore(LocalDate.now())) return error(400, "La fecha del evento no puede ser anterior a hoy");
        State.Event e = new State.Event();
        e.id = state.events.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        e.userId = u.id;
        e.title = title;
        e.description = description;
        e.date = date.toString();
        e.latitude = text(req.field("latitud"));
        e.longitude = text(req.field("longitud"));
        e.house = house;
        e.club = club;
        e.created = LocalDateTime.now().format(DATE_TIME);
        state.events.add(e);
        return Reply.json(Reply.obj("response", 200, "mensaje", "Evento creado", "evento", eventLink(req, e)));
    }

    private static Reply eventDetail(Request req, State.User u, State state) {
        for (State.Event e : state.events) {
            if (e.userId != u.id || !String.valueOf(e.id).equals(req.field("idEvento"))) continue;
            List<Map<String, Object>> guests = new ArrayList<>();
            for (State.Guest g : e.guests) guests.add(Reply.obj("id", g.id, "nombre", g.name));
            return Reply.json(Reply.obj("response", 200, "evento", Reply.obj("id", e.id, "link", eventLink(req, e),
                    "titulo", e.title, "fecha", e.date, "descripcion", e.description), "listaInvitados", guests));
        }
        return error(404, "Evento no encontrado");
    }

    private static Reply guestDetail(Request req, State.User u, State state) {
        for (State.Event e : state.events) {
            if (e.userId != u.id) continue;
            for (State.Guest g : e.guests) {
                if (!String.valueOf(g.id).equals(req.field("idInvitado"))) continue;
                String path = "/gr/qr/evento" + e.id + "_invitado" + g.id + ".png";
                state.files().computeIfAbsent(path, p -> QrImages.png("EVT" + e.id + "-INV" + g.id));
                return Reply.json(Reply.obj("response", 200, "invitado", Reply.obj("id", g.id, "qr", req.baseUrl() + path,
                        "registro", g.registered, "nombre", g.name, "correo", g.email, "placas", g.plates, "modelo", g.model)));
            }
        }
        return error(404, "Invitado no encontrado");
    }

    private static Reply deleteGuest(Request req, State.User u, State state) {
        for (State.Event e : state.events) {
            if (e.userId == u.id && e.guests.removeIf(g -> String.valueOf(g.id).equals(req.field("idInvitado")))) {
                return Reply.json(Reply.obj("response", 200, "mensaje", "Invitado eliminado"));
            }
        }
        return error(404, "Invitado no encontrado");
    }

    private static String eventLink(Request req, State.Event e) {
        return req.baseUrl() + "/gr/eventos/invitacion.php?evento=" + e.id;
    }
    // endregion

    // region gate
    private static Reply openGate(State.User u, State state, String gate) {
        if (!u.active) return error(403, State.INACTIVE_USER);
        State.GateOpening o = new State.GateOpening();
        o.userId = u.id;
        o.gate = gate;
        o.created = LocalDateTime.now().format(DATE_TIME);
        state.gateOpenings.add(o);
        return Reply.json(Reply.obj("response", 200, "mensaje", "Se abrió la pluma de " + gate));
    }
    // endregion

    // region visit permission
    private static Reply answerVisit(Request req, State.User u, State state, String acceso) {
        for (State.Visit v : state.visits) {
            if (!String.valueOf(v.id).equals(req.field("visitaId")) || v.userId != u.id) continue;
            if (!v.acceso.isEmpty()) return error(409, "La visita ya tiene respuesta: " + v.acceso);
            v.acceso = acceso;
            return Reply.json(Reply.obj("response", 200, "mensaje", "Acceso " + acceso));
        }
        return error(404, "Visita no encontrada");
    }
    // endregion

    // region guard: registers and walk-in visits
    private static Reply updateRegisters(Request req, State.User u, State state) {
        if (u.esGuardia != 1) return error(403, VisitasTotalesEndpoints.NO_PERMISSION);
        State.Visit v = guardVisit(text(req.field("visitaId")), u, state);
        if (v == null) return error(404, "Visita no encontrada");
        State.Info sent = decode(req.field("data"), State.Info.class);
        List<State.Registro> now = v.info.visita.visitantes.registros;
        List<State.Registro> next = sent == null || sent.visita == null || sent.visita.visitantes == null
                ? null : sent.visita.visitantes.registros;
        if (next == null || next.isEmpty()) return error(400, "Registros no válidos");
        State.Registro last = next.get(next.size() - 1);
        boolean entry = "1".equals(text(req.field("entrada")));
        boolean valid = entry
                ? next.size() == now.size() + 1 && positive(last.fechaEntrada) && last.fechaSalida == null
                : (next.size() == now.size() || next.size() == now.size() + 1) && positive(last.fechaSalida);
        if (!valid) return error(400, entry ? "La visita no tiene una entrada nueva" : "La visita no tiene una salida");
        v.info.visita.visitantes.registros = next;
        if (sent.visita.visitantes.marbete != null) v.info.visita.visitantes.marbete = sent.visita.visitantes.marbete;
        if (last.placas != null && !last.placas.isEmpty()) v.info.visita.visitantes.placas = last.placas;
        gateDetails(req, state, v);
        notifyResident(state, v.userId, entry ? "Entrada de visita" : "Salida de visita",
                v.info.visita.visitantes.nombre + (entry ? " entró" : " salió") + " por la caseta.");
        return Reply.json(Reply.obj("response", 200, "mensaje", "Registro actualizado"));
    }

    private static Reply walkIn(Request req, State.User u, State state, boolean enters) {
        if (u.esGuardia != 1) return error(403, VisitasTotalesEndpoints.NO_PERMISSION);
        State.Info sent = decode(req.field("data"), State.Info.class);
        if (sent == null || sent.residente == null || sent.visita == null || sent.visita.visitantes == null
                || text(sent.visita.visitantes.nombre).isEmpty()) return error(400, "Complete los campos obligatorios");
        State.User resident = VisitasTotalesEndpoints.resident(state, sent.residente.id);
        if (resident == null || resident.companyId != u.companyId || resident.esGuardia != 0) return error(404, "Domicilio no encontrado");
        if (!resident.active || !resident.visitsActive) return error(400, "No tiene permisos para crear visitas en este domicilio");
        ZoneId zone = ZoneId.systemDefault();
        LocalDateTime now = LocalDateTime.now(zone);
        State.Visit v = new State.Visit();
        v.id = state.visits.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        v.userId = resident.id;
        v.tipo = 1;
        v.creada = now.format(DATE_TIME);
        v.inicio = now.toLocalDate().atStartOfDay().format(DATE_TIME);
        v.fin = now.toLocalDate().atTime(23, 59, 59).format(DATE_TIME);
        v.info = sent;
        sent.residente.nombre = resident.name;
        sent.residente.direccion = resident.address;
        if (sent.vigenciaQR == null) sent.vigenciaQR = new State.VigenciaQR();
        sent.vigenciaQR.fechaCreacion = now.atZone(zone).toEpochSecond();
        sent.vigenciaQR.fechaVencimiento = now.toLocalDate().atTime(23, 59, 59).atZone(zone).toEpochSecond();
        List<State.Registro> registros = sent.visita.visitantes.registros;
        if (registros != null && !registros.isEmpty()) sent.visita.visitantes.placas = registros.get(registros.size() - 1).placas;
        if (registros == null || !enters) sent.visita.visitantes.registros = new ArrayList<>();
        state.visits.add(v);
        gateDetails(req, state, v);
        String who = sent.visita.visitantes.nombre;
        if (enters) {
            notifyResident(state, resident.id, "Visita registrada", who + " entró por la caseta.");
            return Reply.json(Reply.obj("response", 200, "mensaje", "Visita registrada"));
        }
        notifyResident(state, resident.id, "Solicitud de acceso", who + " espera en la caseta su autorización (visita " + v.id + ").");
        return Reply.json(Reply.obj("response", 200, "mensaje", "Solicitud de acceso enviada"));
    }

    /** A visit of a resident of the guard's company. */
    private static State.Visit guardVisit(String id, State.User guard, State state) {
        for (State.Visit v : state.visits) {
            if (!String.valueOf(v.id).equals(id)) continue;
            State.User resident = VisitasTotalesEndpoints.resident(state, v.userId);
            return resident != null && resident.companyId == guard.companyId ? v : null;
        }
        return null;
    }

    /** The photos, vehicle and passengers the guard took down at the gate. */
    private static void gateDetails(Request req, State state, State.Visit v) {
        String identificacion = upload(req, state, v, "identificacion");
        if (identificacion != null) v.identificacion = identificacion;
        String placasImg = upload(req, state, v, "placasImg");
        if (placasImg != null) v.placasImg = placasImg;
        if (!text(req.field("modelo")).isEmpty()) v.modelo = text(req.field("modelo"));
        if (!text(req.field("color")).isEmpty()) v.color = text(req.field("color"));
        if (!text(req.field("proveedor")).isEmpty()) v.proveedor = text(req.field("proveedor"));
        if (!text(req.field("pasajeros")).isEmpty()) v.pasajeros = Integer.parseInt(text(req.field("pasajeros")));
        if (!text(req.field("pie")).isEmpty()) v.peaton = Integer.parseInt(text(req.field("pie")));
    }

    private static String upload(Request req, State state, State.Visit v, String part) {
        Request.Part photo = req.file(part);
        if (photo == null) return null;
        String name = photo.fileName.contains(".") ? photo.fileName.substring(photo.fileName.lastIndexOf('.')) : ".jpg";
        String path = "/gr/uploads/visitas/" + v.id + "_" + part + "_" + System.nanoTime() + name;
        state.files().put(path, photo.bytes);
        return req.baseUrl() + path;
    }

    private static void notifyResident(State state, int userId, String title, String subject) {
        State.User resident = VisitasTotalesEndpoints.resident(state, userId);
        if (resident == null) return;
        State.Notification n = new State.Notification();
        n.title = title;
        n.subject = subject;
        n.created = State.now();
        resident.notifications.add(n);
    }

    private static <T> T decode(String base64, Class<T> type) {
        try {
            return Reply.GSON.fromJson(new String(Base64.getDecoder().decode(text(base64)), StandardCharsets.UTF_8), type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static boolean positive(Long time) {
        return time != null && time > 0;
    }
    // endregion
}
