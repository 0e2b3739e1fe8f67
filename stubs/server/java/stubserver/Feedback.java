package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Feedback conversations of the stand-in server. Each message the user sends is stored and
 * answered by an assistant message chosen by the words it contains; the unread count is the
 * number of assistant messages after a given time (seconds).
 */
final class Feedback {

    private static final String[][] REPLIES = {
            {"refund", "Refunds of Google Play purchases are made in Google Play: account, payments & subscriptions."},
            {"vip", "Your VIP status is read again each time the app starts; make sure the purchase account is signed in."},
            {"login", "To share benefits on another device, sign in with the same account there."},
            {"gender", "Give the gender in the prompt with more weight, for example (one boy:1.2)."},
            {"effect", "Try a higher CFG scale or more sampling steps, or another style."},
    };

    private final Map<String, List<Map<String, Object>>> conversations = new HashMap<>();
    private long nextId = 1;

    synchronized List<Map<String, Object>> messages(String conversationId) {
        return new ArrayList<>(conversations.getOrDefault(conversationId, List.of()));
    }

    /** Stores the user's messages and the assistant's answer to them. */
    synchronized void add(String conversationId, List<String[]> textAndImage) {
        List<Map<String, Object>> list = conversations.computeIfAbsent(conversationId, k -> new ArrayList<>());
        long now = System.currentTimeMillis() / 1000;
        StringBuilder said = new StringBuilder();
        for (String[] m : textAndImage) {
            list.add(message(m[0], m[1], "user", now));
            said.append(' ').append(m[0]);
        }
        list.add(message(reply(said.toString(), textAndImage.size()), "", "assistant", now));
    }

    synchronized int unread(String conversationId, long lastTs) {
        int count = 0;
        for (Map<String, Object> m : conversations.getOrDefault(conversationId, List.of())) {
            if ("assistant".equals(m.get("message_type")) && (long) m.get("comment_time") > lastTs) count++;
        }
        return count;
    }

    private Map<String, Object> message(String text, String image, String type, long time) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("message_id", nextId++);
        m.put("text", text);
        m.put("image", image);
        m.put("message_type", type);
        m.put("comment_time", time);
        return m;
    }

    private static String reply(String said, int count) {
        String lower = said.toLowerCase(Locale.ROOT);
        for (String[] r : REPLIES) if (lower.contains(r[0])) return r[1];
        return "Thanks, we received your " + (count == 1 ? "message" : count + " messages")
                + " and will answer here soon.";
    }
}
