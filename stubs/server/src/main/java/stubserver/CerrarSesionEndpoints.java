package stubserver;

/** app/cerrar_sesion.php (user, contras, token): forgets the device token; GenericResponse {response, mensaje}. */
final class CerrarSesionEndpoints implements Handler {
    @Override
    public Reply handle(Request req, State state) {
        State.User u = state.auth(req);
        if (u == null) return Reply.json(Reply.obj("response", 401, "mensaje", State.WRONG_CREDENTIALS));
        if (req.field("token") != null) u.tokens.remove(req.field("token"));
        return Reply.json(Reply.obj("response", 200, "mensaje", "Sesión cerrada"));
    }
}
