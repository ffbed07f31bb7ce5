package stubserver;

/**
 * app/cambioContrasena.php (user, contras, contrasenaNueva, token): changes the password. Plain-text codes
 * as AttemptChangePasswordFlow reads them: "20" wrong credentials, "40" inactive user, "500" empty new
 * password, "200" changed.
 */
final class CambioContrasenaEndpoints implements Handler {
    @Override
    public Reply handle(Request req, State state) {
        State.User u = state.auth(req);
        if (u == null) return Reply.text("20");
        if (!u.active) return Reply.text("40");
        String newPassword = req.field("contrasenaNueva");
        if (newPassword == null || newPassword.isEmpty()) return Reply.text("500");
        u.password = newPassword;
        return Reply.text("200");
    }
}
