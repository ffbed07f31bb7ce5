package stubserver;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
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

    /** A one-page PDF (written with OpenPDF) showing the title and the text. */
    static byte[] pdf(String title, String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document doc = new Document();
        PdfWriter.getInstance(doc, out);
        doc.open();
        doc.add(new Paragraph(title, new Font(Font.HELVETICA, 18)));
        doc.add(new Paragraph(text));
        doc.close();
        return out.toByteArray();
    }
}
