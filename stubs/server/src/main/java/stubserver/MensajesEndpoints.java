package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * app/mensajes.php (multipart user, contras, accion): a resident's messages to the administration, in
 * the MessagesResponse keys (every answer has response, idSugerencia, sugerencias, historial, respuesta).
 * accion "listaSugerencias": the user's messages (fecha in epoch seconds); "historial" (idSugerencia): the
 * thread; "responder" (idSugerencia, vpost): adds the reply to an open message's thread; "nuevaSugerencia"
 * (titulo, sugerencia, file part "pdf"): a new open message, its PDF kept under /gr/sugerencias/.
 * Errors: 401 wrong credentials, 404 not the user's message, 400 a solved message, a blank reply or title.
 */
final class MensajesEndpoints implements Handler {
    @Override
    public Reply handle(Request req, State state) {
        State.User u = state.auth(req);
        if (u == null) return answer(401, 0, List.of(), List.of(), State.WRONG_CREDENTIALS);
        String accion = String.valueOf(req.field("accion"));
        switch (accion) {
            case "listaSugerencias": {
                List<Object> list = new ArrayList<>();
                for (State.Suggestion s : state.suggestions) {
                    if (s.userId == u.id) {
                        list.add(Reply.obj("idSugerencia", String.valueOf(s.id), "fecha", String.valueOf(s.created),
                                "titulo", s.title, "sugerencia", s.body, "visible", s.visible));
                    }
                }
                return answer(200, 0, list, List.of(), "");
            }
            case "historial":
            case "responder": {
                State.Suggestion s = suggestion(state, u, req.field("idSugerencia"));
                if (s == null) return answer(404, 0, List.of(), List.of(), "Mensaje no encontrado");
                if (accion.equals("responder")) {
                    String text = req.field("vpost");
                    if (!"1".equals(s.visible)) return answer(400, s.id, List.of(), thread(s), "El mensaje ya fue resuelto");
                    if (text == null || text.isBlank()) return answer(400, s.id, List.of(), thread(s), "Escriba su respuesta");
                    State.ThreadMessage m = new State.ThreadMessage();
                    m.user = u.name;
                    m.message = text;
                    m.date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
                    s.thread.add(m);
                }
                return answer(200, s.id, List.of(), thread(s), "");
            }
            case "nuevaSugerencia": {
                String title = req.field("titulo"), body = req.field("sugerencia");
                if (title == null || title.isBlank() || body == null || body.isBlank()) {
                    return answer(400, 0, List.of(), List.of(), "Escriba el asunto y el mensaje");
                }
                State.Suggestion s = new State.Suggestion();
                s.id = state.suggestions.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
                s.userId = u.id;
                s.created = System.currentTimeMillis() / 1000;
                s.title = title;
                s.body = body;
                s.visible = "1";
                Request.Part pdf = req.file("pdf");
                if (pdf != null) {
                    s.pdf = "sugerencias/" + s.id + ".pdf";
                    state.files().put("/gr/" + s.pdf, pdf.bytes);
                }
                state.suggestions.add(s);
                return answer(200, s.id, List.of(), List.of(), "");
            }
            default:
                return answer(400, 0, List.of(), List.of(), "Acción no válida: " + accion);
        }
    }

    /** The user's message with that id, or null. */
    static State.Suggestion suggestion(State state, State.User u, String id) {
        for (State.Suggestion s : state.suggestions) {
            if (s.userId == u.id && String.valueOf(s.id).equals(id)) return s;
        }
        return null;
    }

    private static List<Object> thread(State.Suggestion s) {
        List<Object> list = new ArrayList<>();
        for (State.ThreadMessage m : s.thread) list.add(Reply.obj("usuario", m.user, "mensaje", m.message, "fecha", m.date));
        return list;
    }

    static Reply answer(int response, int id, List<Object> suggestions, List<Object> thread, String text) {
        return Reply.json(Reply.obj("response", response, "idSugerencia", id, "sugerencias", suggestions,
                "historial", thread, "respuesta", text));
    }
}
