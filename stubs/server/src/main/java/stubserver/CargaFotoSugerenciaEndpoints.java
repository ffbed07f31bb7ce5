package stubserver;

import java.util.Base64;
import java.util.List;
import java.util.Map;

/**
 * app/carga_foto_sugerencia.php: a JSON body {user, contras, idSugerencia, nombre, imagen (base64)} with
 * the photo of a message the user sent. The photo is kept under /gr/sugerencias/ and the message points
 * to it. Answers in the MessagesResponse keys: 200, 401 wrong credentials, 404 not the user's message,
 * 400 no image.
 */
final class CargaFotoSugerenciaEndpoints implements Handler {
    @Override
    @SuppressWarnings("unchecked")
    public Reply handle(Request req, State state) {
        Map<String, Object> body = req.json(Map.class);
        State.User u = state.user(String.valueOf(body.get("user")));
        if (u == null || !u.password.equals(body.get("contras"))) {
            return MensajesEndpoints.answer(401, 0, List.of(), List.of(), State.WRONG_CREDENTIALS);
        }
        Object id = body.get("idSugerencia");
        String idText = id instanceof Number ? String.valueOf(((Number) id).intValue()) : String.valueOf(id);
        State.Suggestion s = MensajesEndpoints.suggestion(state, u, idText);
        if (s == null) return MensajesEndpoints.answer(404, 0, List.of(), List.of(), "Mensaje no encontrado");
        Object image = body.get("imagen");
        if (!(image instanceof String) || ((String) image).isEmpty()) {
            return MensajesEndpoints.answer(400, s.id, List.of(), List.of(), "Sin imagen");
        }
        s.photo = "sugerencias/" + s.id + ".jpg";
        state.files().put("/gr/" + s.photo, Base64.getMimeDecoder().decode((String) image));
        return MensajesEndpoints.answer(200, s.id, List.of(), List.of(), "");
    }
}
