package stubserver;

/**
 * app/menu_permisos.php (user, contras): the user's menu codes as a JSON int array. An int array has no
 * "response" field, so wrong credentials answer HTTP 401.
 */
final class MenuPermisosEndpoints implements Handler {
    @Override
    public Reply handle(Request req, State state) {
        State.User u = state.auth(req);
        if (u == null) return Reply.json(401, Reply.obj("response", 401, "mensaje", State.WRONG_CREDENTIALS));
        return Reply.json(u.menu);
    }
}
