package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Users of the stand-in server: device visitors (by device id) and signed-in accounts (from a
 * Google ID token, taken as it is: no real sign-in), their tokens, generation counts, purchases
 * and what they reported (actions; per device, the install's parameters). VIP comes only from
 * purchases recorded by a verification call; nothing checks a purchase token.
 */
final class Accounts {

    static final int START_IMAGE_TIMES = 20;
    static final int START_VIDEO_TIMES = 3;
    private static final long DAY = 24L * 60 * 60 * 1000;

    static final class Purchase {
        final String productId;
        final boolean lifetime;
        final long time;

        Purchase(String productId, boolean lifetime, long time) {
            this.productId = productId;
            this.lifetime = lifetime;
            this.time = time;
        }

        long period() {
            String id = productId.toLowerCase(Locale.ROOT);
            if (id.contains("week")) return 7 * DAY;
            if (id.contains("year")) return 365 * DAY;
            return 30 * DAY;
        }
    }

    static final class User {
        final String uid;
        String token;
        final boolean visitor;
        boolean bound;
        int imageTimes = START_IMAGE_TIMES;
        int videoTimes = START_VIDEO_TIMES;
        String fcmToken = "";
        final List<Purchase> purchases = new ArrayList<>();
        final List<Object> actions = new ArrayList<>();

        User(String uid, String token, boolean visitor) {
            this.uid = uid;
            this.token = token;
            this.visitor = visitor;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> visitorByDevice = new HashMap<>();
    private final Map<String, Object> installByDevice = new HashMap<>();
    private int nextVisitor = 1;

    /** The device's visitor: the same one again for a known device id. */
    synchronized User visitor(String did) {
        String uid = did.isEmpty() ? null : visitorByDevice.get(did);
        if (uid != null && users.containsKey(uid)) return users.get(uid);
        User user = new User(String.format(Locale.ROOT, "v%06d", nextVisitor++), newToken(), true);
        users.put(user.uid, user);
        if (!did.isEmpty()) visitorByDevice.put(did, user.uid);
        return user;
    }

    /** The account of a Google ID token, with a new session token. */
    synchronized User signIn(String idToken) {
        String uid = "g" + hash(idToken).substring(0, 12);
        User user = users.computeIfAbsent(uid, u -> new User(u, "", false));
        user.token = newToken();
        return user;
    }

    /**
     * The user a request speaks for. An unknown uid is taken in as a new user with the token it
     * brings (the server keeps no state across runs); a known uid must bring its token. An empty
     * uid is the anonymous user "".
     */
    synchronized User caller(String uid, String token) {
        User user = users.get(uid);
        if (user == null) {
            user = new User(uid, token, !uid.startsWith("g"));
            users.put(uid, user);
        } else if (!uid.isEmpty() && !user.token.equals(token)) {
            throw new StubServer.Failure(StubServer.BAD_TOKEN, "token does not match the user");
        }
        return user;
    }

    synchronized User find(String uid) {
        return users.get(uid);
    }

    synchronized boolean delete(User user) {
        if (user.visitor || user.uid.isEmpty()) return false;
        users.remove(user.uid);
        return true;
    }

    /** Moves every purchase of one user to another (binding benefits to an account and back). */
    synchronized void movePurchases(User from, User to) {
        if (from == to) return;
        to.purchases.addAll(from.purchases);
        from.purchases.clear();
    }

    String visitorUidOf(String did) {
        synchronized (this) {
            return visitorByDevice.get(did);
        }
    }

    synchronized void recordPurchase(User user, String productId, boolean lifetime) {
        user.purchases.add(new Purchase(productId, lifetime, System.currentTimeMillis()));
    }

    synchronized void addVideoTimes(User user, int times) {
        user.videoTimes += times;
    }

    /** Keeps the install parameters a device reported (its attribution: referrers, utm fields). */
    synchronized void recordInstall(String did, Object params) {
        installByDevice.put(did, params);
    }

    /** {is_vip, vip_level (40 lifetime, 10 week, 20 month, 30 year), expire_time (seconds, -1 none)}. */
    synchronized Map<String, Object> vipStatus(User user) {
        long now = System.currentTimeMillis();
        boolean vip = false;
        int level = 0;
        long expire = -1;
        for (Purchase p : user == null ? List.<Purchase>of() : user.purchases) {
            if (p.lifetime) {
                vip = true;
                level = 40;
            } else if (p.time + p.period() > now) {
                vip = true;
                long end = p.time + p.period();
                if (level != 40) {
                    level = Math.max(level, p.period() == 7 * DAY ? 10 : p.period() == 365 * DAY ? 30 : 20);
                }
                expire = Math.max(expire, end);
            }
        }
        Map<String, Object> out = new HashMap<>();
        out.put("is_vip", vip);
        out.put("vip_level", level);
        out.put("expire_time", level == 40 || expire == -1 ? -1 : expire / 1000);
        return out;
    }

    boolean isVip(User user) {
        return Boolean.TRUE.equals(vipStatus(user).get("is_vip"));
    }

    private String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format(Locale.ROOT, "%02x", b));
        return sb.toString();
    }

    static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format(Locale.ROOT, "%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
