package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.Random;

/**
 * The stand-in server's pictures, drawn with java.awt (headless): a picture from a prompt (each
 * word a shape whose kind, place and size come from the word, in the style's colours, on a
 * gradient; the seed moves them, the steps add layers, the CFG scale sets their strength), a
 * photo redrawn in a style's filter, a photo composited into a template, and real bicubic
 * upscaling.
 */
final class Pictures {

    static {
        System.setProperty("java.awt.headless", "true");
    }

    private Pictures() {
    }

    static BufferedImage draw(String prompt, JsonObject style, int w, int h, long seed, int steps, double scale) {
        Color[] pal = palette(style);
        Random r = new Random(seed * 1_000_003L + prompt.hashCode() * 31L + style.get("style_id").getAsString().hashCode());
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = smooth(img.createGraphics());
        g.setPaint(new GradientPaint(0, 0, pal[0], w * r.nextFloat(), h, pal[1]));
        g.fillRect(0, 0, w, h);
        String[] words = prompt.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+");
        int layers = Math.max(1, Math.min(5, steps / 10));
        int alpha = (int) Math.max(40, Math.min(220, 40 + scale * 14));
        int min = Math.min(w, h);
        for (int layer = 0; layer < layers; layer++) {
            for (String word : words) {
                if (word.isEmpty()) continue;
                Random wr = new Random(word.hashCode() * 7919L + seed * 104_729L + layer);
                Color c = pal[2 + Math.floorMod(word.hashCode() + layer, pal.length - 2)];
                g.setColor(new Color(c.getRed(), c.getGreen(), c.getBlue(), alpha / (layer + 1)));
                int size = (int) (min * (0.08 + 0.3 * wr.nextDouble()) / (layer + 1));
                int x = (int) (wr.nextDouble() * w) - size / 2;
                int y = (int) (wr.nextDouble() * h) - size / 2;
                switch (Math.floorMod(word.hashCode(), 3)) {
                    case 0:
                        g.fillOval(x, y, size, size);
                        break;
                    case 1:
                        g.fillRoundRect(x, y, size, size * 2 / 3, size / 4, size / 4);
                        break;
                    default:
                        g.fillPolygon(new int[]{x, x + size, x + size / 2}, new int[]{y + size, y + size, y}, 3);
                }
            }
        }
        g.dispose();
        return img;
    }

    /** src scaled to cover w x h (centre crop, moved by offset 0..1) and drawn in the style's filter. */
    static BufferedImage restyle(BufferedImage src, JsonObject style, int w, int h, double offset) {
        BufferedImage img = cover(src, w, h, offset);
        Color[] pal = palette(style);
        int[] px = img.getRGB(0, 0, w, h, null, 0, w);
        String filter = style.get("filter").getAsString();
        switch (filter) {
            case "posterize":
                for (int i = 0; i < px.length; i++) px[i] = posterize(saturate(px[i], 1.4f), 4);
                break;
            case "oil":
                px = blur(px, w, h, 1);
                for (int i = 0; i < px.length; i++) px[i] = posterize(px[i], 6);
                break;
            case "soft":
                px = blur(px, w, h, 2);
                for (int i = 0; i < px.length; i++) px[i] = mix(px[i], 0xffffff, 0.25f);
                break;
            case "neon":
                for (int i = 0; i < px.length; i++) {
                    float l = luma(px[i]) / 255f;
                    px[i] = l < 0.5f ? mix(pal[0].getRGB(), pal[1].getRGB(), l * 2) : mix(pal[1].getRGB(), pal[2].getRGB(), (l - 0.5f) * 2);
                }
                break;
            case "sketch":
                px = sketch(px, w, h);
                break;
            case "pixelate":
                px = pixelate(px, w, h, Math.max(4, Math.min(w, h) / 48));
                break;
            case "sepia":
                for (int i = 0; i < px.length; i++) px[i] = sepia(px[i]);
                break;
            case "duotone":
                for (int i = 0; i < px.length; i++) px[i] = luma(px[i]) < 128 ? pal[2].getRGB() : pal[0].getRGB();
                break;
            default:
                break;
        }
        img.setRGB(0, 0, w, h, px, 0, w);
        return img;
    }

    /** The photo, cut round, in the middle of the template picture. */
    static BufferedImage composite(BufferedImage template, BufferedImage photo) {
        int w = template.getWidth();
        int h = template.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = smooth(out.createGraphics());
        g.drawImage(template, 0, 0, null);
        int d = (int) (Math.min(w, h) * 0.5);
        int x = (w - d) / 2;
        int y = (int) (h * 0.42) - d / 2;
        Ellipse2D oval = new Ellipse2D.Double(x, y, d, d * 1.15);
        g.setClip(oval);
        g.drawImage(cover(photo, d, (int) (d * 1.15), 0.5), x, y, null);
        g.setClip(null);
        g.setStroke(new BasicStroke(Math.max(2, d / 40f)));
        g.setColor(new Color(255, 255, 255, 200));
        g.draw(oval);
        g.dispose();
        return out;
    }

    /** img made n times wider and higher with bicubic interpolation. */
    static BufferedImage upscale(BufferedImage img, int n) {
        BufferedImage out = new BufferedImage(img.getWidth() * n, img.getHeight() * n, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g.drawImage(img, 0, 0, out.getWidth(), out.getHeight(), null);
        g.dispose();
        return out;
    }

    /** img scaled to fill w x h and cropped; offset 0..1 slides the crop along the longer side. */
    static BufferedImage cover(BufferedImage img, int w, int h, double offset) {
        double s = Math.max((double) w / img.getWidth(), (double) h / img.getHeight());
        int sw = (int) Math.ceil(img.getWidth() * s);
        int sh = (int) Math.ceil(img.getHeight() * s);
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(img, (int) (-(sw - w) * offset), (int) (-(sh - h) * offset), sw, sh, null);
        g.dispose();
        return out;
    }

    // --- the data set's pictures (/img/{kind}/{id}.png) ---

    static byte[] catalogImage(Catalog catalog, String path) {
        String name = path.replaceAll("\\.png$", "");
        int slash = name.indexOf('/');
        if (slash < 0) return null;
        String kind = name.substring(0, slash);
        String id = name.substring(slash + 1);
        BufferedImage img = catalogPicture(catalog, kind, id);
        return img == null ? null : png(img);
    }

    static BufferedImage catalogPicture(Catalog catalog, String kind, String id) {
        switch (kind) {
            case "template": {
                JsonObject t = catalog.template(id);
                if (t == null) return null;
                JsonObject style = catalog.style(t.get("style").getAsString());
                return draw(t.get("name").getAsString() + " " + style.get("prompt").getAsString(), style, 360, 480, id.hashCode(), 30, 7);
            }
            case "style": {
                JsonObject style = catalog.style(id);
                if (style == null) return null;
                return draw(style.get("name").getAsString() + " " + style.get("prompt").getAsString(), style, 256, 256, id.hashCode(), 30, 7);
            }
            case "inspiration": {
                String[] parts = id.split("-");
                JsonObject p = catalog.find("inspirations", "id", parts[0]);
                if (p == null) return null;
                long seed = parts[0].hashCode() + (parts.length > 1 ? Long.parseLong(parts[1]) : 0);
                return draw(p.get("prompt").getAsString(), catalog.style(p.get("style_id").getAsString()), 384, 512, seed, 30, 7);
            }
            case "model":
            case "cutout":
            case "avatar":
                return person(id, kind.equals("cutout"));
            default:
                return null;
        }
    }

    /** A plain figure (head and shoulders), its colours from the id; cut out on transparency. */
    static BufferedImage person(String id, boolean cutout) {
        Random r = new Random(id.hashCode());
        int w = 384;
        int h = 512;
        BufferedImage img = new BufferedImage(w, h, cutout ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
        Graphics2D g = smooth(img.createGraphics());
        if (!cutout) {
            g.setPaint(new GradientPaint(0, 0, Color.getHSBColor(r.nextFloat(), 0.3f, 0.9f), 0, h, Color.getHSBColor(r.nextFloat(), 0.4f, 0.6f)));
            g.fillRect(0, 0, w, h);
        }
        g.setColor(Color.getHSBColor(r.nextFloat(), 0.6f, 0.5f));
        g.fillRoundRect(w / 2 - 150, 330, 300, 260, 120, 120);
        g.setColor(new Color(0xE0, 0xAC, 0x69 + r.nextInt(40)));
        g.fillOval(w / 2 - 80, 120, 160, 200);
        g.setColor(Color.getHSBColor(r.nextFloat(), 0.5f, 0.25f));
        g.fillArc(w / 2 - 86, 100, 172, 130, 0, 180);
        g.dispose();
        return img;
    }

    static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The picture in bytes, or null when they are not a picture ImageIO reads. */
    static BufferedImage read(byte[] bytes) {
        try {
            return ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            return null;
        }
    }

    // --- pixels ---

    private static Graphics2D smooth(Graphics2D g) {
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setComposite(AlphaComposite.SrcOver);
        return g;
    }

    static Color[] palette(JsonObject style) {
        JsonArray colors = style.getAsJsonArray("palette");
        Color[] out = new Color[colors.size()];
        for (int i = 0; i < out.length; i++) out[i] = Color.decode(colors.get(i).getAsString());
        return out;
    }

    private static int luma(int rgb) {
        return (int) (0.299 * ((rgb >> 16) & 0xff) + 0.587 * ((rgb >> 8) & 0xff) + 0.114 * (rgb & 0xff));
    }

    private static int clamp(double v) {
        return (int) Math.max(0, Math.min(255, Math.round(v)));
    }

    private static int rgb(double r, double g, double b) {
        return 0xff000000 | clamp(r) << 16 | clamp(g) << 8 | clamp(b);
    }

    private static int posterize(int c, int levels) {
        double step = 255.0 / (levels - 1);
        return rgb(Math.round(((c >> 16) & 0xff) / step) * step, Math.round(((c >> 8) & 0xff) / step) * step,
                Math.round((c & 0xff) / step) * step);
    }

    private static int saturate(int c, float amount) {
        float[] hsb = Color.RGBtoHSB((c >> 16) & 0xff, (c >> 8) & 0xff, c & 0xff, null);
        return Color.HSBtoRGB(hsb[0], Math.min(1f, hsb[1] * amount), hsb[2]);
    }

    private static int mix(int a, int b, float t) {
        return rgb(((a >> 16) & 0xff) * (1 - t) + ((b >> 16) & 0xff) * t,
                ((a >> 8) & 0xff) * (1 - t) + ((b >> 8) & 0xff) * t,
                (a & 0xff) * (1 - t) + (b & 0xff) * t);
    }

    private static int sepia(int c) {
        int r = (c >> 16) & 0xff;
        int g = (c >> 8) & 0xff;
        int b = c & 0xff;
        return rgb(0.393 * r + 0.769 * g + 0.189 * b, 0.349 * r + 0.686 * g + 0.168 * b, 0.272 * r + 0.534 * g + 0.131 * b);
    }

    private static int[] blur(int[] px, int w, int h, int radius) {
        int[] out = new int[px.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int r = 0, g = 0, b = 0, n = 0;
                for (int dy = -radius; dy <= radius; dy++) {
                    for (int dx = -radius; dx <= radius; dx++) {
                        int xx = Math.min(w - 1, Math.max(0, x + dx));
                        int yy = Math.min(h - 1, Math.max(0, y + dy));
                        int c = px[yy * w + xx];
                        r += (c >> 16) & 0xff;
                        g += (c >> 8) & 0xff;
                        b += c & 0xff;
                        n++;
                    }
                }
                out[y * w + x] = rgb((double) r / n, (double) g / n, (double) b / n);
            }
        }
        return out;
    }

    /** Dark lines where brightness changes (Sobel), on white. */
    private static int[] sketch(int[] px, int w, int h) {
        int[] out = new int[px.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int xm = Math.max(0, x - 1), xp = Math.min(w - 1, x + 1);
                int ym = Math.max(0, y - 1), yp = Math.min(h - 1, y + 1);
                int gx = luma(px[ym * w + xp]) + 2 * luma(px[y * w + xp]) + luma(px[yp * w + xp])
                        - luma(px[ym * w + xm]) - 2 * luma(px[y * w + xm]) - luma(px[yp * w + xm]);
                int gy = luma(px[yp * w + xm]) + 2 * luma(px[yp * w + x]) + luma(px[yp * w + xp])
                        - luma(px[ym * w + xm]) - 2 * luma(px[ym * w + x]) - luma(px[ym * w + xp]);
                double v = 255 - Math.min(255, Math.hypot(gx, gy));
                out[y * w + x] = rgb(v, v, v);
            }
        }
        return out;
    }

    private static int[] pixelate(int[] px, int w, int h, int block) {
        int[] out = new int[px.length];
        for (int by = 0; by < h; by += block) {
            for (int bx = 0; bx < w; bx += block) {
                long r = 0, g = 0, b = 0, n = 0;
                for (int y = by; y < Math.min(h, by + block); y++) {
                    for (int x = bx; x < Math.min(w, bx + block); x++) {
                        int c = px[y * w + x];
                        r += (c >> 16) & 0xff;
                        g += (c >> 8) & 0xff;
                        b += c & 0xff;
                        n++;
                    }
                }
                int avg = rgb((double) r / n, (double) g / n, (double) b / n);
                for (int y = by; y < Math.min(h, by + block); y++) {
                    for (int x = bx; x < Math.min(w, bx + block); x++) out[y * w + x] = avg;
                }
            }
        }
        return out;
    }
}
