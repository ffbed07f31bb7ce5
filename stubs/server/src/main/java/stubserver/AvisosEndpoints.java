package stubserver;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * app/avisos.php (user, contras): the announcements of the user's company, {response:200, avisos:[{titulo,
 * aviso, foto, archivo}]}; none: 201 with an empty list; wrong credentials: 401. foto and archivo are
 * paths under /gr/ (empty when the announcement has none); the server makes the picture (a PNG) and the
 * document (a one-page PDF with the announcement's text) on first use and serves them from its files.
 */
final class AvisosEndpoints implements Handler {
    @Override
    public Reply handle(Request req, State state) {
        State.User u = state.auth(req);
        if (u == null) return Reply.json(Reply.obj("response", 401, "mensaje", State.WRONG_CREDENTIALS, "avisos", List.of()));
        List<Object> list = new ArrayList<>();
        for (State.Announcement a : state.announcements) {
            if (a.companyId != u.companyId) continue;
            String photo = "", file = "";
            if (a.photo) {
                photo = "avisos/aviso_" + a.id + ".png";
                state.files().computeIfAbsent("/gr/" + photo, p -> png());
            }
            if (a.file) {
                file = "avisos/aviso_" + a.id + ".pdf";
                state.files().computeIfAbsent("/gr/" + file, p -> pdf(a.title, a.body));
            }
            list.add(Reply.obj("titulo", a.title, "aviso", a.body, "foto", photo, "archivo", file));
        }
        return Reply.json(Reply.obj("response", list.isEmpty() ? 201 : 200, "avisos", list));
    }

    /** A 320x240 picture: a green field with a white band. */
    static byte[] png() {
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x2E7D32));
        g.fillRect(0, 0, 320, 240);
        g.setColor(Color.WHITE);
        g.fillRect(0, 100, 320, 40);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A one-page PDF 1.4 showing the title and the text in Helvetica, with its cross-reference table. */
    static byte[] pdf(String title, String text) {
        String content = "BT /F1 18 Tf 72 720 Td (" + escape(title) + ") Tj 0 -28 Td /F1 12 Tf (" + escape(text) + ") Tj ET";
        byte[] stream = content.getBytes(StandardCharsets.ISO_8859_1);
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>"
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        // One byte per character (ISO-8859-1), so the offsets above are byte offsets.
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String escape(String text) {
        return text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }
}
