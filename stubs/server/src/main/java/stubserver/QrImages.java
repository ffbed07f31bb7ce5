package stubserver;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The QR image of a visit, a PNG the server serves at /gr/qr/visita_{id}.png. It encodes what the app's
 * QRDecode reads: Base64 of {"idVisita":"{id}"}.
 */
final class QrImages {
    private QrImages() {
    }

    /** The URL of the visit's QR; the image is made on first use and kept with the uploaded files. */
    static String url(Request req, State state, State.Visit visit) {
        String path = "/gr/qr/visita_" + visit.id + ".png";
        state.files().computeIfAbsent(path, p -> png(text(visit.id)));
        return req.baseUrl() + path;
    }

    static String text(int visitId) {
        String json = Reply.GSON.toJson(Reply.obj("idVisita", String.valueOf(visitId)));
        return Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    /** A 300x300 PNG of the QR code of text. */
    static byte[] png(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) image.setRGB(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
