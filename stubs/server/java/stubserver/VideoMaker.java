package stubserver;

import com.google.gson.JsonObject;
import org.jcodec.api.awt.AWTSequenceEncoder;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The video of a video template: frames that slowly zoom into the uploaded photo while it fades
 * into the template's style, encoded as H.264 MP4 with jcodec.
 */
final class VideoMaker {

    static final int FPS = 12;
    static final int FRAMES = 24;

    private VideoMaker() {
    }

    static byte[] make(BufferedImage photo, JsonObject style, int w, int h) {
        // H.264 macroblocks: sizes in whole 16-pixel blocks
        int vw = Math.max(64, w / 16 * 16);
        int vh = Math.max(64, h / 16 * 16);
        BufferedImage styled = Pictures.restyle(photo, style, vw, vh, 0.5);
        BufferedImage plain = Pictures.cover(photo, vw, vh, 0.5);
        File file = null;
        try {
            file = File.createTempFile("stub-video", ".mp4");
            AWTSequenceEncoder encoder = AWTSequenceEncoder.createSequenceEncoder(file, FPS);
            for (int i = 0; i < FRAMES; i++) {
                double t = (double) i / (FRAMES - 1);
                encoder.encodeImage(frame(plain, styled, vw, vh, t));
            }
            encoder.finish();
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } finally {
            if (file != null) file.delete();
        }
    }

    /** At time t (0..1): zoomed in by up to 30 % and blended from the photo to its styled form. */
    private static BufferedImage frame(BufferedImage plain, BufferedImage styled, int w, int h, double t) {
        double zoom = 1 + 0.3 * t;
        int cw = (int) (w / zoom);
        int ch = (int) (h / zoom);
        int x = (w - cw) / 2;
        int y = (h - ch) / 2;
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_3BYTE_BGR);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(plain, 0, 0, w, h, x, y, x + cw, y + ch, null);
        g.setComposite(java.awt.AlphaComposite.getInstance(java.awt.AlphaComposite.SRC_OVER, (float) t));
        g.drawImage(styled, 0, 0, w, h, x, y, x + cw, y + ch, null);
        g.dispose();
        return out;
    }
}
