package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * app/encuesta.php (user, contras, accion), the surveys of the user's company.
 * "getSurveyList": {response:200, encuestas:[{idEncuesta, titulo, descripcion, estatus}]}, or 201 with
 * mensaje when there are none. "getSurveyDetails" (idEncuesta) and "votar" (idEncuesta, opcion 1-based,
 * comentarios, os, token): {response:200, encuesta:{opciones:[{opcion}], comentarios:"1"|"0"}, voto:{opcion,
 * comentarios}|null, resultado}, resultado being, once the survey is closed, the 1-based option with the
 * most votes (0 with no votes or a tie). A vote counts once per user and only while "EN PROCESO".
 * Errors: 401 wrong credentials, 404 unknown survey, 400 closed survey, second vote or bad option.
 */
final class EncuestaEndpoints implements Handler {
    static final String OPEN = "EN PROCESO";

    @Override
    public Reply handle(Request req, State state) {
        State.User u = state.auth(req);
        if (u == null) return error(401, State.WRONG_CREDENTIALS);
        String accion = String.valueOf(req.field("accion"));
        if (accion.equals("getSurveyList")) {
            List<Object> list = new ArrayList<>();
            for (State.Survey s : state.surveys) {
                if (s.companyId == u.companyId) {
                    list.add(Reply.obj("idEncuesta", String.valueOf(s.id), "titulo", s.title,
                            "descripcion", s.description, "estatus", s.status));
                }
            }
            if (list.isEmpty()) return Reply.json(Reply.obj("response", 201, "encuestas", list, "mensaje", "No hay encuestas disponibles"));
            return Reply.json(Reply.obj("response", 200, "encuestas", list));
        }
        if (!accion.equals("getSurveyDetails") && !accion.equals("votar")) return error(400, "Acción no válida: " + accion);
        State.Survey survey = null;
        for (State.Survey s : state.surveys) {
            if (s.companyId == u.companyId && String.valueOf(s.id).equals(req.field("idEncuesta"))) survey = s;
        }
        if (survey == null) return error(404, "Encuesta no encontrada");
        if (accion.equals("votar")) {
            int option = parse(req.field("opcion"));
            if (!survey.status.equals(OPEN)) return error(400, "La encuesta está cerrada");
            if (vote(survey, u) != null) return error(400, "Ya votó en esta encuesta");
            if (option < 1 || option > survey.options.size()) return error(400, "Opción no válida");
            State.SurveyVote v = new State.SurveyVote();
            v.userId = u.id;
            v.option = option;
            v.comment = survey.comments && req.field("comentarios") != null ? req.field("comentarios") : "";
            survey.votes.add(v);
        }
        return details(survey, u);
    }

    private static Reply details(State.Survey survey, State.User u) {
        List<Object> options = new ArrayList<>();
        for (String o : survey.options) options.add(Reply.obj("opcion", o));
        State.SurveyVote v = vote(survey, u);
        Map<String, Object> m = Reply.obj(
                "response", 200,
                "encuesta", Reply.obj("opciones", options, "comentarios", survey.comments ? "1" : "0"),
                "voto", v == null ? null : Reply.obj("opcion", String.valueOf(v.option), "comentarios", v.comment));
        if (!survey.status.equals(OPEN)) m.put("resultado", winner(survey));
        return Reply.json(m);
    }

    /** The 1-based option with the most votes; 0 with no votes or a tie. */
    static int winner(State.Survey survey) {
        int[] counts = new int[survey.options.size() + 1];
        for (State.SurveyVote v : survey.votes) if (v.option >= 1 && v.option < counts.length) counts[v.option]++;
        int best = 0;
        boolean tie = false;
        for (int i = 1; i < counts.length; i++) {
            if (counts[i] > counts[best]) {
                best = i;
                tie = false;
            } else if (i != best && counts[i] == counts[best] && counts[i] > 0) {
                tie = true;
            }
        }
        return tie ? 0 : best;
    }

    static State.SurveyVote vote(State.Survey survey, State.User u) {
        for (State.SurveyVote v : survey.votes) if (v.userId == u.id) return v;
        return null;
    }

    private static int parse(String number) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static Reply error(int response, String message) {
        return Reply.json(Reply.obj("response", response, "mensaje", message));
    }
}
