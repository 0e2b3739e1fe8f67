package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * The stand-in server's data set (stubserver/catalog.json): template tags and templates, drawing
 * styles, inspiration tags and inspirations, prompt words and model pictures. Picture URLs are made
 * per request from the server's own address (/img/{kind}/{id}.png, drawn by Pictures).
 */
final class Catalog {

    final JsonObject data;

    private Catalog(JsonObject data) {
        this.data = data;
    }

    static Catalog load() {
        try (InputStream in = Catalog.class.getResourceAsStream("/stubserver/catalog.json")) {
            return new Catalog(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("stubserver/catalog.json is missing", e);
        }
    }

    List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(name)) out.add(e.getAsJsonObject());
        return out;
    }

    List<JsonObject> list(String name, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(name)) if (keep.test(o)) out.add(o);
        return out;
    }

    JsonObject find(String name, String idKey, String id) {
        for (JsonObject o : list(name)) if (o.get(idKey).getAsString().equals(id)) return o;
        return null;
    }

    JsonObject style(String styleId) {
        return find("styles", "style_id", styleId);
    }

    JsonObject template(String id) {
        return find("templates", "id", id);
    }

    // --- answers in the app's shapes ---

    JsonObject templateJson(String base, JsonObject t) {
        JsonObject out = new JsonObject();
        String id = t.get("id").getAsString();
        out.addProperty("id", id);
        out.addProperty("name", t.get("name").getAsString());
        out.addProperty("cover_webp", base + "/img/template/" + id + ".png");
        out.addProperty("cover_preview", base + "/img/template/" + id + ".png");
        out.addProperty("tag_id", t.get("tag_id").getAsString());
        out.addProperty("tpl_type", t.get("tpl_type").getAsString());
        JsonObject diff = new JsonObject();
        diff.addProperty("diff_type", "1");
        diff.addProperty("diff_img_l", base + "/img/model/m01.png");
        diff.addProperty("diff_img_r", base + "/img/template/" + id + ".png");
        out.add("diff_img", diff);
        out.addProperty("content_tag_id", t.get("content_tag_id").getAsString());
        out.addProperty("is_vip_tpl", t.get("is_vip_tpl").getAsInt());
        return out;
    }

    JsonObject styleJson(String base, JsonObject s) {
        JsonObject out = new JsonObject();
        String id = s.get("style_id").getAsString();
        out.addProperty("style_id", id);
        out.addProperty("name", s.get("name").getAsString());
        out.addProperty("convert_image", base + "/img/style/" + id + ".png");
        out.addProperty("prompt", s.get("prompt").getAsString());
        return out;
    }

    JsonObject inspirationJson(String base, JsonObject p) {
        JsonObject out = new JsonObject();
        String id = p.get("id").getAsString();
        String styleId = p.get("style_id").getAsString();
        out.addProperty("id", id);
        out.addProperty("prompt", p.get("prompt").getAsString());
        out.addProperty("negative_prompt", "blurry, low quality");
        out.addProperty("style", style(styleId).get("name").getAsString());
        out.addProperty("style_id", styleId);
        out.addProperty("relation_style_id", styleId);
        out.addProperty("tag_id", p.get("tag_id").getAsString());
        out.addProperty("content_tag_id", p.get("tag_id").getAsString());
        out.addProperty("convert_image", base + "/img/inspiration/" + id + ".png");
        JsonArray rewards = new JsonArray();
        boolean reward = p.get("reward").getAsBoolean();
        if (reward) {
            for (int i = 1; i <= 3; i++) rewards.add(base + "/img/inspiration/" + id + "-" + i + ".png");
        }
        out.add("reward_images", rewards);
        out.addProperty("is_reward", reward);
        out.addProperty("is_nsfw", 0);
        out.addProperty("steps", 30);
        out.addProperty("cfg_scale", 7.0);
        out.addProperty("denoising_strength", 0.5);
        return out;
    }

    JsonObject tagJson(JsonObject tag) {
        JsonObject out = new JsonObject();
        out.addProperty("tag_id", tag.get("tag_id").getAsString());
        out.addProperty("tag_name", tag.get("tag_name").getAsString());
        if (tag.has("tag_type")) out.addProperty("tag_type", tag.get("tag_type").getAsString());
        return out;
    }

    /**
     * One page (1-based) of items: {"list"/listKey: [...], "pagination": {"current_page", "has_next"}}.
     */
    static JsonObject page(List<JsonObject> items, int page, int size, String listKey) {
        if (page < 1) throw new StubServer.Failure(StubServer.BAD_REQUEST, "page must be 1 or more");
        if (size < 1 || size > 100) throw new StubServer.Failure(StubServer.BAD_REQUEST, "size must be 1 to 100");
        int from = Math.min((page - 1) * size, items.size());
        int to = Math.min(from + size, items.size());
        JsonArray list = new JsonArray();
        for (JsonObject o : items.subList(from, to)) list.add(o);
        JsonObject pagination = new JsonObject();
        pagination.addProperty("current_page", page);
        pagination.addProperty("has_next", to < items.size());
        JsonObject out = new JsonObject();
        out.add(listKey, list);
        out.add("pagination", pagination);
        return out;
    }
}
