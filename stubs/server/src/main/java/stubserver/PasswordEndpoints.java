package stubserver;

/**
 * app/password.php (user only): forgot password. ForgotPasswordResponse {response, mensaje}: 200 for an
 * active user, 300 (shown as info) for an unknown or inactive one.
 */
final class PasswordEndpoints implements Handler {
    @Override
    public Reply handle(Request req, State state) {
        State.User u = state.user(req.field("user"));
        if (u == null) return Reply.json(Reply.obj("response", 300, "mensaje", "El usuario " + req.field("user") + " no está registrado."));
        if (!u.active) return Reply.json(Reply.obj("response", 300, "mensaje", State.INACTIVE_USER));
        return Reply.json(Reply.obj("response", 200, "mensaje", "Se enviaron las instrucciones para recuperar la contraseña del usuario " + u.userName + "."));
    }
}
