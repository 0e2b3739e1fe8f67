package stubserver;

import java.net.URI;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Files of the stand-in server, kept in memory: uploads (a signed name first, then the bytes
 * POSTed or PUT to its upload URL) and the pictures and videos that tasks make. Each is served
 * back at /files/{folder}/{name}.
 */
final class Uploads {

    static final class Stored {
        final String type;
        final byte[] bytes;

        Stored(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** Signed upload names (id + extension) and the folder each goes to. */
    private final Map<String, String> signed = new ConcurrentHashMap<>();
    /** "folder/name" to content. */
    private final Map<String, Stored> stored = new ConcurrentHashMap<>();

    /** A new name in folder; returns "name" (id + extension). */
    String sign(String folder, String extension) {
        String name = UUID.randomUUID().toString().replace("-", "") + extension;
        signed.put(name, folder);
        return name;
    }

    /** The bytes sent to /upload/{name}; false when the name was never signed. */
    boolean store(String name, byte[] bytes) {
        String folder = signed.get(name);
        if (folder == null) return false;
        stored.put(folder + "/" + name, new Stored(typeOf(name), bytes));
        return true;
    }

    /** Keeps what a task made; returns its path under /files/. */
    String put(String folder, String extension, byte[] bytes) {
        String path = folder + "/" + UUID.randomUUID().toString().replace("-", "") + extension;
        stored.put(path, new Stored(typeOf(path), bytes));
        return path;
    }

    Stored get(String path) {
        return stored.get(path);
    }

    /** The file a URL of this server points at (…/files/{folder}/{name}), or null. */
    Stored resolve(String url) {
        if (url == null || url.isEmpty()) return null;
        String path;
        try {
            path = URI.create(url).getPath();
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (path == null || !path.startsWith("/files/")) return null;
        return stored.get(path.substring("/files/".length()));
    }

    private static String typeOf(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        if (lower.endsWith(".webp")) return "image/webp";
        if (lower.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }
}
