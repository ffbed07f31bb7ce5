/*
 * Finds the user whose id matches idUser (404 otherwise), then writes a PDF with a table of that
 * user's payments for the given year, taken oldest first from PagosEndpoints.payments. A valid
 * value of "1" adds to the validated total and "0" to the pending one; any other value shows as
 * Rechazado and counts in neither total.
 */
package stubserver;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Locale;

/**
 * generaPDF.php (GET, idUser, year): the account statement of a resident for a year, a PDF (written with
 * OpenPDF) listing that year's payments (date, concept, period, amount, status) with the validated and the
 * pending totals. An unknown resident answers 404.
 */
final class EstadoCuentaEndpoints implements Handler {
    @Override
    public Reply handle(Request req, State state) throws Exception {
        State.User u = null;
        for (State.User x : state.users) if (String.valueOf(x.id).equals(req.field("idUser"))) u = x;
        if (u == null) return Reply.json(404, Reply.obj("response", 404, "mensaje", "Usuario no encontrado"));
        String year = String.valueOf(req.field("year"));
        State.Company c = state.company(u.companyId);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document doc = new Document();
        PdfWriter.getInstance(doc, out);
        doc.open();
        doc.add(new Paragraph(c.name, new Font(Font.HELVETICA, 16, Font.BOLD)));
        doc.add(new Paragraph("Estado de cuenta " + year));
        doc.add(new Paragraph(u.name + " - " + u.address));
        doc.add(new Paragraph(" "));
        PdfPTable table = new PdfPTable(new float[]{2, 4, 3, 2, 2});
        table.setWidthPercentage(100);
        for (String h : new String[]{"Fecha", "Concepto", "Periodo", "Monto", "Estado"}) table.addCell(h);
        double validated = 0, pending = 0;
        List<State.Payment> payments = PagosEndpoints.payments(u, state);
        for (State.Payment p : payments) {
            if (!p.year.equals(year)) continue;
            double amount = Double.parseDouble(p.amount);
            String status = "1".equals(p.valid) ? "Validado" : "0".equals(p.valid) ? "Pendiente" : "Rechazado";
            if ("1".equals(p.valid)) validated += amount;
            if ("0".equals(p.valid)) pending += amount;
            table.addCell(p.date);
            table.addCell(p.description);
            table.addCell(p.period);
            table.addCell(String.format(Locale.US, "$%,.2f", amount));
            table.addCell(status);
        }
        doc.add(table);
        doc.add(new Paragraph(String.format(Locale.US, "Total validado: $%,.2f", validated)));
        doc.add(new Paragraph(String.format(Locale.US, "Total pendiente por validar: $%,.2f", pending)));
        doc.close();
        return Reply.bytes("application/pdf", out.toByteArray());
    }
}
