package stubserver;

/**
 * app/visitas_consulta.php (form user, contras, visitaId; no accion): one of the user's visits (a guard: any
 * visit of the guard's company), as
 * {response:200, visita:{id_Visita, fk_idResidente, info_visita (Base64 of the InfoVisita JSON), modelo, color,
 * placas, identificacion (ID photo URL; a seeded path under /gr/ made absolute), imagen, tipo, peaton, pasajeros, proveedor, creada,
 * fk_idEmpresa, fecha_visita_inicio, fecha_visita_fin, placasImg, entro (1 once it entered), dias, qr (QR image URL),
 * activa ("1" until the QR expires), visitas (1 while the resident is active and receives visits), adeudo, mensaje}} (ConsultaVisita
 * keys). Wrong credentials: 401; a visit that is not the user's: 404 "Visita no registrada.".
 */
final class VisitasConsultaEndpoints implements Handler {
    @Override
    public Reply handle(Request req, State state) {
        State.User u = state.auth(req);
        if (u == null) return Reply.json(Reply.obj("response", 401, "mensaje", State.WRONG_CREDENTIALS));
        for (State.Visit v : state.visits) {
            State.User owner = VisitasTotalesEndpoints.resident(state, v.userId);
            boolean guard = u.esGuardia == 1 && owner != null && owner.companyId == u.companyId;
            if (!String.valueOf(v.id).equals(req.field("visitaId")) || (v.userId != u.id && !guard)) continue;
            return Reply.json(Reply.obj("response", 200, "visita", Reply.obj(
                    "id_Visita", String.valueOf(v.id),
                    "fk_idResidente", String.valueOf(v.userId),
                    "info_visita", VisitasGeneralEndpoints.infoVisita(v),
                    "modelo", v.modelo,
                    "color", v.color,
                    "placas", v.info.visita.visitantes.placas,
                    "identificacion", v.identificacion == null || v.identificacion.startsWith("http") ? v.identificacion : req.baseUrl() + "/gr/" + v.identificacion,
                    "imagen", v.imagen,
                    "tipo", v.tipo,
                    "peaton", v.peaton,
                    "pasajeros", v.pasajeros,
                    "proveedor", v.proveedor,
                    "creada", v.creada,
                    "fk_idEmpresa", String.valueOf(owner.companyId),
                    "fecha_visita_inicio", v.inicio,
                    "fecha_visita_fin", v.fin,
                    "placasImg", v.placasImg,
                    "entro", VisitasGeneralEndpoints.lastEntry(v) > 0 ? 1 : 0,
                    "dias", v.dias,
                    "qr", QrImages.url(req, state, v),
                    "activa", v.info.vigenciaQR.fechaVencimiento * 1000 > System.currentTimeMillis() ? "1" : "0",
                    "visitas", owner.active && owner.visitsActive ? 1 : 0,
                    "adeudo", owner.balance > 0 ? 1 : 0,
                    "mensaje", owner.balance > 0 ? VisitasGeneralEndpoints.DEBT : "")));
        }
        return Reply.json(Reply.obj("response", 404, "mensaje", "Visita no registrada."));
    }
}
