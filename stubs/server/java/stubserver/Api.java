package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The endpoints of the stand-in server: the app's API under /client_api, VIP status, visitor
 * sign-in and the subscription endpoints (see README, "Stand-ins").
 */
final class Api {

    private static final String B = "/client_api";
    private static final String FOR_YOU = "0002";
    private static final int RESULT_RECOMMEND = 10;

    private Api() {
    }

    static void register(StubServer s) {
        Catalog c = s.catalog;

        // --- templates ---
        s.route(B + "/ai/tpl", call -> {
            String tag = call.str("tag_id");
            String first = call.str("tpl_id");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject t : c.list("templates")) {
                if (!inTag(t, tag)) continue;
                JsonObject json = c.templateJson(call.base, t);
                if (t.get("id").getAsString().equals(first)) items.add(0, json);
                else items.add(json);
            }
            if (!tag.isEmpty() && !tag.equals(FOR_YOU) && items.isEmpty()) {
                throw new StubServer.Failure(StubServer.NOT_FOUND, "no template tag " + tag);
            }
            return Catalog.page(items, call.integer("page", 1), call.integer("size", 10), "list");
        });
        s.route(B + "/ai/index", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject tag : c.list("template_tags")) {
                JsonObject json = c.tagJson(tag);
                JsonArray templates = new JsonArray();
                String id = tag.get("tag_id").getAsString();
                for (JsonObject t : c.list("templates", t -> inTag(t, id))) {
                    if (templates.size() < 6) templates.add(c.templateJson(call.base, t));
                }
                json.add("templates", templates);
                out.add(json);
            }
            return out;
        });
        s.route(B + "/ai/tpl/tag", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject tag : c.list("template_tags")) out.add(c.tagJson(tag));
            return out;
        });
        s.route(B + "/templates/model_picture", call -> {
            JsonObject out = new JsonObject();
            for (String kind : new String[]{"cutout", "model"}) {
                JsonArray list = new JsonArray();
                for (JsonElement e : c.data.getAsJsonObject("model_pictures").getAsJsonArray(kind)) {
                    String id = e.getAsJsonObject().get("id").getAsString();
                    JsonObject p = new JsonObject();
                    p.addProperty("id", id);
                    p.addProperty("origin", call.base + "/img/" + kind + "/" + id + ".png");
                    p.addProperty("thumbnail", call.base + "/img/" + kind + "/" + id + ".png");
                    list.add(p);
                }
                out.add(kind, list);
            }
            return out;
        });

        // --- styles, inspirations, prompt words, sensitive words ---
        s.route(B + "/ai/style", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject st : c.list("styles")) out.add(c.styleJson(call.base, st));
            return out;
        });
        s.route(B + "/ai/inspiration/index", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject tag : c.list("inspiration_tags")) out.add(c.tagJson(tag));
            return out;
        });
        s.route(B + "/v2/ai/inspiration", call -> {
            String tag = call.str("tag_id");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject p : c.list("inspirations")) {
                if (tag.isEmpty() || p.get("tag_id").getAsString().equals(tag)) items.add(c.inspirationJson(call.base, p));
            }
            return Catalog.page(items, call.integer("page", 1), call.integer("size", 10), "inspirations");
        });
        s.route(B + "/ai/inspiration", call ->
                inspirations(c, call, c.list("inspirations", p -> !p.get("reward").getAsBoolean())));
        s.route(B + "/ai/inspiration/recommend", call -> {
            // a sample that stays the same for one user on one day; the guide's own set for is_guide 1
            boolean guide = call.integer("is_guide", 0) == 1;
            List<JsonObject> pool = c.list("inspirations",
                    p -> !p.get("reward").getAsBoolean() && (!guide || p.get("guide").getAsBoolean()));
            Collections.shuffle(pool, new Random((call.uid() + LocalDate.now()).hashCode()));
            return inspirations(c, call, pool.subList(0, Math.min(guide ? 6 : 10, pool.size())));
        });
        Map<String, Integer> turns = new HashMap<>();
        s.route(B + "/ai/inspiration/result/recommend", call -> {
            String style = call.required("style");
            if (c.style(style) == null) throw new StubServer.Failure(StubServer.NOT_FOUND, "no style " + style);
            List<JsonObject> same = new ArrayList<>();
            List<JsonObject> others = new ArrayList<>();
            for (JsonObject p : c.list("inspirations", p -> !p.get("reward").getAsBoolean())) {
                (p.get("style_id").getAsString().equals(style) ? same : others).add(p);
            }
            // another sample on each call (the turn of this user for this style moves it on): the
            // style's own inspirations first, then others up to the ten the result page waits for
            int turn;
            synchronized (turns) {
                turn = turns.merge(call.uid() + "/" + style, 1, Integer::sum) - 1;
            }
            List<JsonObject> sample = new ArrayList<>();
            for (int i = 0; i < same.size(); i++) sample.add(same.get((turn + i) % same.size()));
            int fill = RESULT_RECOMMEND - sample.size();
            for (int i = 0; i < fill && i < others.size(); i++) sample.add(others.get((turn * fill + i) % others.size()));
            return inspirations(c, call, sample);
        });
        s.route(B + "/ai/inspiration/reward", call ->
                inspirations(c, call, c.list("inspirations", p -> p.get("reward").getAsBoolean())));
        s.route(B + "/ai/inspiration/summary", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject tag : c.list("inspiration_tags")) {
                String id = tag.get("tag_id").getAsString();
                JsonObject json = c.tagJson(tag);
                List<JsonObject> items = c.list("inspirations",
                        p -> !p.get("reward").getAsBoolean() && p.get("tag_id").getAsString().equals(id));
                json.add("inspirations", inspirations(c, call, items.subList(0, Math.min(6, items.size()))));
                out.add(json);
            }
            return out;
        });
        s.route(B + "/sd/prompt", call -> c.data.getAsJsonArray("sd_prompts"));
        s.route(B + "/v2/sensitive/check", call -> {
            List<String> found = s.words.matches(call.required("content"), call.integer("vip", 0) == 1);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("flagged", !found.isEmpty());
            out.put("nsfw_words", found);
            return out;
        });

        // --- uploads and generation tasks ---
        s.route(B + "/signed_url", call -> {
            String folder = call.required("folder");
            String extension = call.required("extension");
            if (!folder.matches("[a-z_]+") || !extension.matches("\\.[a-z0-9]+")) {
                throw new StubServer.Failure(StubServer.BAD_REQUEST, "bad folder or extension");
            }
            String name = s.files.sign(folder, extension);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("upload_url", call.base + "/upload/" + name);
            out.put("access_url", call.base + "/files/" + folder + "/" + name);
            return out;
        });
        s.route(B + "/sd_task/new", call -> {
            Accounts.User user = caller(s, call);
            Tasks.Task task = s.tasks.create(user, call);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("task", Map.of("task_id", task.id));
            out.put("is_vip", s.accounts.isVip(user) ? 1 : 0);
            return out;
        });
        s.route(B + "/v3/sd_task/check", call -> s.tasks.check(call.required("task_id"), call.base));
        s.route(B + "/sd_task/hd", call -> {
            Tasks.Task task = s.tasks.hd(caller(s, call), call.required("img_url"), call.str("task_id"), call.integer("num", 2));
            return s.tasks.state(task);
        });
        s.route(B + "/v2/sd_task/cancel", call -> {
            s.tasks.cancel(call.required("task_id"));
            return Map.of();
        });
        s.route(B + "/sd_task/like_status", call -> {
            s.tasks.get(call.required("task_id")).likeStatus = call.integer("like_status", 0);
            return Map.of();
        });

        // --- feedback ---
        s.route(B + "/chat/user/qa/list", call -> Map.of("list", s.feedback.messages(call.required("conversation_id"))));
        s.route(B + "/chat/user/qa", call -> {
            String conversation = call.required("conversation_id");
            JsonElement messages = call.body.get("messages");
            List<String[]> list = new ArrayList<>();
            if (messages != null && messages.isJsonArray()) {
                for (JsonElement e : messages.getAsJsonArray()) {
                    StubServer.Call m = new StubServer.Call(call.base, e.getAsJsonObject());
                    if (!m.str("text").isEmpty() || !m.str("image").isEmpty()) list.add(new String[]{m.str("text"), m.str("image")});
                }
            }
            if (list.isEmpty()) throw new StubServer.Failure(StubServer.BAD_REQUEST, "messages is empty");
            s.feedback.add(conversation, list);
            return Map.of();
        });
        s.route(B + "/chat/user/qa/unread", call ->
                Map.of("unread", s.feedback.unread(call.required("conversation_id"), (long) call.number("last_ts", 0))));

        // --- accounts (sign-in is a stand-in: any Google ID token is taken) ---
        s.route(B + "/login/google", call -> {
            String idToken = call.required("id_token");
            Accounts.User user = s.accounts.signIn(idToken);
            String hash = Accounts.hash(idToken).substring(0, 8);
            Map<String, Object> profile = new LinkedHashMap<>();
            profile.put("mail", "user" + hash + "@gmail.example");
            profile.put("avatar", call.base + "/img/avatar/" + user.uid + ".png");
            profile.put("cat_name", "");
            profile.put("cnl", "google");
            profile.put("phone", "");
            profile.put("nickname", "User " + hash);
            profile.put("plat", "Google");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("uid", user.uid);
            out.put("token", user.token);
            out.put("is_vip", s.accounts.isVip(user) ? 1 : 0);
            out.put("plat_bind_status", user.bound ? 1 : 0);
            out.put("google", profile);
            return out;
        });
        s.route(B + "/bind/benefit", call -> {
            Accounts.User device = caller(s, call);
            Accounts.User account = s.accounts.find(call.required("account_uid"));
            if (account == null || !account.token.equals(call.str("account_token"))) {
                throw new StubServer.Failure(StubServer.BAD_TOKEN, "not a signed-in account");
            }
            s.accounts.movePurchases(device, account);
            account.bound = true;
            return Map.of("bind_status", 1);
        });
        s.route(B + "/unbind/benefit", call -> {
            Accounts.User account = s.accounts.find(call.required("account_uid"));
            if (account == null || !account.token.equals(call.str("account_token"))) {
                throw new StubServer.Failure(StubServer.BAD_TOKEN, "not a signed-in account");
            }
            String visitor = s.accounts.visitorUidOf(call.str("did"));
            if (visitor != null) s.accounts.movePurchases(account, s.accounts.find(visitor));
            account.bound = false;
            return Map.of("unbind_status", 1);
        });
        s.route(B + "/login/status", call -> {
            Accounts.User user = s.accounts.find(call.uid());
            return Map.of("login_status", user != null && !user.visitor && user.token.equals(call.str("token")) ? 1 : 0);
        });
        s.route(B + "/logout", call -> {
            Accounts.User user = caller(s, call);
            if (!user.visitor) user.token = "";
            String visitor = s.accounts.visitorUidOf(call.str("did"));
            return Map.of("is_vip", visitor != null && s.accounts.isVip(s.accounts.find(visitor)) ? 1 : 0);
        });
        s.route(B + "/delete_account", call -> Map.of("is_deleted", s.accounts.delete(caller(s, call)) ? 1 : 0));
        s.route(B + "/user/benefit", call -> {
            Accounts.User user = caller(s, call);
            return Map.of("video_times", user.videoTimes, "image_times", user.imageTimes);
        });
        s.route(B + "/action", call -> {
            Accounts.User user = caller(s, call);
            JsonElement actions = call.body.get("actions");
            if (actions == null || !actions.isJsonArray()) throw new StubServer.Failure(StubServer.BAD_REQUEST, "actions is empty");
            for (JsonElement e : actions.getAsJsonArray()) user.actions.add(e);
            return Map.of("count", user.actions.size());
        });
        s.route(B + "/fcm", call -> {
            caller(s, call).fcmToken = call.required("fcm_token");
            return Map.of();
        });

        // --- VIP and the common host (visitor sign-in, subscriptions): plain stand-ins ---
        s.route("/vip/status", call -> s.accounts.vipStatus(s.accounts.find(call.uid())));
        s.route("/api/auth/visitor", call -> {
            Accounts.User user = s.accounts.visitor(call.str("did"));
            Map<String, Object> profile = new LinkedHashMap<>();
            profile.put("nickname", "Visitor " + user.uid.substring(1));
            profile.put("is_visitor", true);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("uid", user.uid);
            out.put("token", user.token);
            out.put("profile", profile);
            return out;
        });
        s.route("/api/subscription/verify", call -> {
            // records the purchase as it is told: no store is asked; a product the purchase
            // config names "video" adds the video times its id ends with
            Accounts.User user = caller(s, call);
            String product = call.required("product_id");
            call.required("purchase_token");
            int videoTimes = videoTimes(product);
            if (videoTimes > 0) s.accounts.addVideoTimes(user, videoTimes);
            else s.accounts.recordPurchase(user, product, call.integer("type", 0) == 1);
            return s.accounts.vipStatus(user);
        });
        s.route("/api/subscription/cfg", call -> purchaseConfig());
        s.route("/api/install/params", call -> {
            s.accounts.recordInstall(call.str("did"), call.body);
            return Map.of();
        });
    }

    /** The app's purchase config (iap_purchase_config.json), empty when there is none. */
    private static JsonElement purchaseConfig() {
        Path asset = Path.of("src/main/assets/iap_purchase_config.json");
        try {
            return Files.exists(asset) ? com.google.gson.JsonParser.parseString(Files.readString(asset)) : new JsonObject();
        } catch (IOException e) {
            throw new StubServer.Failure(StubServer.NOT_FOUND, "no purchase config");
        }
    }

    /** The video times a product of type "video" in the purchase config gives (its id's last number), else 0. */
    private static int videoTimes(String productId) {
        JsonElement pages = purchaseConfig().getAsJsonObject().get("purchase_page");
        if (pages == null) return 0;
        for (Map.Entry<String, JsonElement> page : pages.getAsJsonObject().entrySet()) {
            for (JsonElement item : page.getValue().getAsJsonObject().getAsJsonArray("purchase_list")) {
                JsonObject o = item.getAsJsonObject();
                if (o.get("product_id").getAsString().equals(productId) && o.get("type").getAsString().equals("video")) {
                    Matcher count = Pattern.compile("(\\d+)$").matcher(productId);
                    return count.find() ? Integer.parseInt(count.group(1)) : 1;
                }
            }
        }
        return 0;
    }

    /** Whether template t is listed under tag; "For you" (and no tag) lists every picture template. */
    private static boolean inTag(JsonObject t, String tag) {
        return tag.isEmpty() || tag.equals(FOR_YOU)
                ? !t.get("tpl_type").getAsString().equals("deforum2video")
                : t.get("tag_id").getAsString().equals(tag);
    }

    private static Accounts.User caller(StubServer s, StubServer.Call call) {
        return s.accounts.caller(call.uid(), call.str("token"));
    }

    private static JsonArray inspirations(Catalog c, StubServer.Call call, List<JsonObject> items) {
        JsonArray out = new JsonArray();
        for (JsonObject p : items) out.add(c.inspirationJson(call.base, p));
        return out;
    }
}
