package stubserver;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Generation tasks of the stand-in server. A task moves one step each time it is polled: queued
 * (with its rank among the unfinished tasks made before it), processing, then finished with its
 * pictures made from the request (or failed when its source picture is not one of the server's
 * files). Status codes are the app's SDTaskStatus: 0 queued, 1 processing, 2 finished,
 * 3 cancelled, 4 failed, 5 cancelled after finishing.
 */
final class Tasks {

    static final int QUEUED = 0;
    static final int PROCESSING = 1;
    static final int FINISHED = 2;
    static final int CANCELLED = 3;
    static final int FAILED = 4;
    static final int FINISHED_BUT_CANCELLED = 5;
    static final Set<String> TYPES = Set.of("txt2img", "img2img", "tpl_img2img", "deforum2video", "hd");
    private static final int MAX_SIDE = 768;

    static final class Task {
        final String id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        final Accounts.User owner;
        final String type;
        final JsonObject request;
        final String parentId;
        final int width;
        final int height;
        int polls;
        int status = QUEUED;
        int likeStatus;
        List<String> urls = new ArrayList<>();

        Task(Accounts.User owner, String type, JsonObject request, String parentId, int width, int height) {
            this.owner = owner;
            this.type = type;
            this.request = request;
            this.parentId = parentId;
            this.width = width;
            this.height = height;
        }
    }

    private final StubServer server;
    private final Map<String, Task> tasks = new LinkedHashMap<>();

    Tasks(StubServer server) {
        this.server = server;
    }

    /** A new task from /sd_task/new, checked before it is queued. */
    synchronized Task create(Accounts.User owner, StubServer.Call call) {
        String type = call.required("task_type");
        if (!TYPES.contains(type) || type.equals("hd")) {
            throw new StubServer.Failure(StubServer.BAD_REQUEST, "unknown task_type " + type);
        }
        String styleId = call.str("style_id");
        if (type.equals("txt2img")) {
            call.required("prompt");
            if (!styleId.isEmpty() && server.catalog.style(styleId) == null) {
                throw new StubServer.Failure(StubServer.NOT_FOUND, "no style " + styleId);
            }
        } else {
            call.required("source_pic");
            call.required("style_id");
            if (server.catalog.style(styleId) == null && server.catalog.template(styleId) == null) {
                throw new StubServer.Failure(StubServer.NOT_FOUND, "no style or template " + styleId);
            }
        }
        int num = call.integer("task_num", 1);
        if (num < 1 || num > 4) throw new StubServer.Failure(StubServer.BAD_REQUEST, "task_num must be 1 to 4");
        int[] size = size(call.str("size"));
        Task task = new Task(owner, type, call.body, null, size[0], size[1]);
        if (type.equals("deforum2video")) owner.videoTimes = Math.max(0, owner.videoTimes - 1);
        else owner.imageTimes = Math.max(0, owner.imageTimes - num);
        tasks.put(task.id, task);
        return task;
    }

    /** An HD task that upscales the picture at imgUrl (one of the server's files) num times. */
    synchronized Task hd(Accounts.User owner, String imgUrl, String parentId, int num) {
        if (num != 2 && num != 3) throw new StubServer.Failure(StubServer.BAD_REQUEST, "num must be 2 or 3");
        BufferedImage picture = source(imgUrl);
        if (picture == null) throw new StubServer.Failure(StubServer.NOT_FOUND, "no picture " + imgUrl);
        JsonObject request = new JsonObject();
        request.addProperty("img_url", imgUrl);
        request.addProperty("num", num);
        Task task = new Task(owner, "hd", request, parentId.isEmpty() ? null : parentId,
                picture.getWidth() * num, picture.getHeight() * num);
        tasks.put(task.id, task);
        return task;
    }

    /** The tasks made so far, oldest first: each one's request with its task_type and the urls it made. */
    synchronized List<JsonObject> list() {
        List<JsonObject> out = new ArrayList<>();
        for (Task task : tasks.values()) {
            JsonObject request = task.request.deepCopy();
            request.addProperty("task_type", task.type);
            request.add("urls", StubServer.GSON.toJsonTree(task.urls));
            out.add(request);
        }
        return out;
    }

    synchronized Task get(String id) {
        Task task = tasks.get(id);
        if (task == null) throw new StubServer.Failure(StubServer.NOT_FOUND, "no task " + id);
        return task;
    }

    /** Polls the task: it moves on one step and its state is answered. */
    synchronized Map<String, Object> check(String id, String base) {
        Task task = get(id);
        if (task.status <= PROCESSING) {
            task.polls++;
            if (task.polls == 2) task.status = PROCESSING;
            else if (task.polls >= 3) finish(task, base);
        }
        return state(task);
    }

    synchronized Map<String, Object> state(Task task) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("task_id", task.id);
        out.put("status", task.status);
        out.put("pos", task.status == QUEUED ? rank(task) : 0);
        out.put("urls", task.urls);
        out.put("video_times", task.owner.videoTimes);
        return out;
    }

    synchronized void cancel(String id) {
        Task task = get(id);
        if (task.status <= PROCESSING) task.status = CANCELLED;
        else if (task.status == FINISHED) task.status = FINISHED_BUT_CANCELLED;
    }

    /** 1 + the unfinished tasks queued before this one. */
    private int rank(Task task) {
        int rank = 1;
        for (Task t : tasks.values()) {
            if (t == task) break;
            if (t.status <= PROCESSING) rank++;
        }
        return rank;
    }

    private void finish(Task task, String base) {
        List<byte[]> made = make(task);
        if (made == null) {
            task.status = FAILED;
            return;
        }
        String extension = task.type.equals("deforum2video") ? ".mp4" : ".png";
        for (byte[] bytes : made) task.urls.add(base + "/files/" + server.files.put("results", extension, bytes));
        task.status = FINISHED;
    }

    /** The task's pictures (or video), or null when its source is missing or not a picture. */
    private List<byte[]> make(Task task) {
        JsonObject r = task.request;
        List<byte[]> out = new ArrayList<>();
        if (task.type.equals("hd")) {
            BufferedImage parent = source(r.get("img_url").getAsString());
            if (parent == null) return null;
            out.add(Pictures.png(Pictures.upscale(parent, r.get("num").getAsInt())));
            return out;
        }
        StubServer.Call call = new StubServer.Call("", r);
        int num = call.integer("task_num", 1);
        long seed = (long) call.number("seed", task.id.hashCode());
        String styleId = call.str("style_id");
        if (task.type.equals("txt2img")) {
            JsonObject style = styleId.isEmpty() ? server.catalog.list("styles").get(0) : server.catalog.style(styleId);
            String prompt = call.str("prompt") + " " + style.get("prompt").getAsString();
            for (int i = 0; i < num; i++) {
                out.add(Pictures.png(Pictures.draw(prompt, style, task.width, task.height, seed + i,
                        call.integer("steps", 30), call.number("scale", 7))));
            }
            return out;
        }
        BufferedImage photo = source(call.str("source_pic"));
        if (photo == null) return null;
        JsonObject template = server.catalog.template(styleId);
        if (template == null) {
            JsonObject style = server.catalog.style(styleId);
            for (int i = 0; i < num; i++) {
                out.add(Pictures.png(Pictures.restyle(photo, style, task.width, task.height, num == 1 ? 0.5 : (double) i / (num - 1))));
            }
            return out;
        }
        JsonObject style = server.catalog.style(template.get("style").getAsString());
        String kind = template.get("tpl_type").getAsString();
        if (task.type.equals("deforum2video") || kind.equals("deforum2video")) {
            out.add(VideoMaker.make(photo, style, Math.min(task.width, 320), Math.min(task.height, 320)));
            return out;
        }
        for (int i = 0; i < num; i++) {
            if (kind.equals("sd-roop")) {
                BufferedImage back = Pictures.draw(template.get("name").getAsString() + " " + style.get("prompt").getAsString(),
                        style, task.width, task.height, template.get("id").getAsString().hashCode() + i, 30, 7);
                out.add(Pictures.png(Pictures.composite(back, photo)));
            } else {
                out.add(Pictures.png(Pictures.restyle(photo, style, task.width, task.height, num == 1 ? 0.5 : (double) i / (num - 1))));
            }
        }
        return out;
    }

    private BufferedImage source(String url) {
        Uploads.Stored stored = server.files.resolve(url);
        return stored == null ? null : Pictures.read(stored.bytes);
    }

    /** "w*h" made to fit MAX_SIDE, keeping its ratio; 512 x 512 when not given. */
    static int[] size(String text) {
        if (text.isEmpty()) return new int[]{512, 512};
        String[] parts = text.split("\\*");
        int w;
        int h;
        try {
            w = Integer.parseInt(parts[0].trim());
            h = Integer.parseInt(parts[1].trim());
        } catch (RuntimeException e) {
            throw new StubServer.Failure(StubServer.BAD_REQUEST, "size must be w*h: " + text);
        }
        if (w < 1 || h < 1) throw new StubServer.Failure(StubServer.BAD_REQUEST, "size must be w*h: " + text);
        double s = Math.min(1.0, (double) MAX_SIDE / Math.max(w, h));
        return new int[]{Math.max(16, (int) (w * s)), Math.max(16, (int) (h * s))};
    }
}
