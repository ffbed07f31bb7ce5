package stubserver;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * app/carga_recibo.php, body: the JSON text ImagenComprobante {user, pass, name, image (Base64 JPEG), pagos:
 * [{idPagoVecino}]} (also accepted quoted as a JSON string). Keeps the image, served at /gr/app/recibos/..., as the
 * photo of each of the resident's payments named, and answers {response:"200", mensaje}; otherwise 401 (wrong
 * credentials) or 300 (no image, or a payment that is not the resident's).
 */
final class CargaReciboEndpoints implements Handler {
    static final class ImagenComprobante {
        String user, pass, name, image;
        List<IdPago> pagos = new ArrayList<>();
    }

    static final class IdPago {
        String idPagoVecino;
    }

    @Override
    public Reply handle(Request req, State state) {
        String text = req.bodyText().trim();
        if (text.startsWith("\"")) text = Reply.GSON.fromJson(text, String.class);
        ImagenComprobante body = Reply.GSON.fromJson(text, ImagenComprobante.class);
        State.User u = body == null ? null : state.user(body.user);
        if (u == null || !u.password.equals(body.pass)) {
            return Reply.json(Reply.obj("response", "401", "mensaje", State.WRONG_CREDENTIALS));
        }
        byte[] image = body.image == null ? new byte[0] : Base64.getMimeDecoder().decode(body.image);
        List<State.Payment> payments = new ArrayList<>();
        for (IdPago id : body.pagos) {
            State.Payment found = null;
            for (State.Payment p : state.payments) {
                if (String.valueOf(p.id).equals(id.idPagoVecino) && p.userId == u.id) found = p;
            }
            if (found == null) return Reply.json(Reply.obj("response", "300", "mensaje", "Pago no encontrado: " + id.idPagoVecino));
            payments.add(found);
        }
        if (image.length == 0 || payments.isEmpty()) {
            return Reply.json(Reply.obj("response", "300", "mensaje", "Comprobante vacío"));
        }
        String photo = "app/recibos/recibo_" + payments.get(0).id + ".jpg";
        state.files().put("/gr/" + photo, image);
        for (State.Payment p : payments) p.photo = photo;
        return Reply.json(Reply.obj("response", "200", "mensaje", "Comprobante guardado para " + payments.size() + " pago(s)"));
    }
}
