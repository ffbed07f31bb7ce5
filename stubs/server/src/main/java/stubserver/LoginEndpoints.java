package stubserver;

import java.util.Map;

/**
 * app/login.php: log in (fields user, contras, token) and getUserData (user, contras). The app reads the
 * "response" field (LoginRepositoryImpl, UserDataResponseHandler), so wrong credentials answer HTTP 200 with
 * "response":"401"; an inactive user gets "99" with mensaje and errorMessage "Vecino Inactivo".
 */
final class LoginEndpoints implements Handler {
    @Override
    public Reply handle(Request req, State state) {
        State.User u = state.auth(req);
        if (u == null) {
            return Reply.json(Reply.obj("response", "401", "mensaje", State.WRONG_CREDENTIALS, "errorMessage", State.WRONG_CREDENTIALS));
        }
        String token = req.field("token");
        if (token != null && !token.isEmpty()) u.tokens.add(token);
        State.Company c = state.company(u.companyId);
        Map<String, Object> m = Reply.obj(
                "response", u.active ? "200" : "99",
                "idUsuario", u.id,
                "usuario", u.name,
                "direccionResidente", u.address,
                "idEmpresa", c.id,
                "empresa", c.name,
                "color1", c.color,
                "logo", req.baseUrl() + "/gr/" + c.logo,
                "direccion", c.address,
                "ciudad", c.city,
                "estado", c.state,
                "esAdmin", String.valueOf(u.esAdmin),
                "esGuardia", u.esGuardia,
                "version", state.appVersion);
        if (token != null) m.put("token", token);
        if (!u.active) {
            m.put("mensaje", State.INACTIVE_USER);
            m.put("errorMessage", State.INACTIVE_USER);
        }
        return Reply.json(m);
    }
}
