package stubserver;

import java.util.Locale;

/**
 * app/saldo.php (user, contras; posted by CategoriesFragment through loopj): {"response":"200",
 * "saldo":"1250.00","pendiente":"350.00"}; wrong credentials: {"response":"401", mensaje}.
 */
final class SaldoEndpoints implements Handler {
    @Override
    public Reply handle(Request req, State state) {
        State.User u = state.auth(req);
        if (u == null) return Reply.json(Reply.obj("response", "401", "mensaje", State.WRONG_CREDENTIALS));
        return Reply.json(Reply.obj(
                "response", "200",
                "saldo", String.format(Locale.US, "%.2f", u.balance),
                "pendiente", String.format(Locale.US, "%.2f", u.pending)));
    }
}
