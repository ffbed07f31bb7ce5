package stubserver;

import java.util.Locale;

/**
 * app/datosBancarios.php (user, contras; posted by DatosBancariosActivity through loopj): where the resident's
 * company takes payments, {response:"200", descripcion, datos (the bank), clabe, cuenta, referencia (the company's
 * prefix and the resident's id)}; a company without bank data answers {response:"300", mensaje}, wrong credentials
 * {response:"401", mensaje}.
 */
final class DatosBancariosEndpoints implements Handler {
    @Override
    public Reply handle(Request req, State state) {
        State.User u = state.auth(req);
        if (u == null) return Reply.json(Reply.obj("response", "401", "mensaje", State.WRONG_CREDENTIALS));
        for (State.BankData b : state.bankData) {
            if (b.companyId == u.companyId) {
                return Reply.json(Reply.obj(
                        "response", "200",
                        "descripcion", b.description,
                        "datos", b.bank,
                        "clabe", b.clabe,
                        "cuenta", b.account,
                        "referencia", b.referencePrefix + String.format(Locale.US, "%04d", u.id)));
            }
        }
        return Reply.json(Reply.obj("response", "300",
                "mensaje", state.company(u.companyId).name + " no tiene datos bancarios registrados"));
    }
}
