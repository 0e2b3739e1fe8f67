/*
 * Checks the template events the app sends to StubServer after the user scrolls Home's For-you
 * list and taps a template. The test records the template rows that are fully on screen and taps
 * the first of them. It then polls StubServer.received for the user's uid until a tpl_click
 * arrives. The helpers map a row to its template, find the ForYouTemplateAdapter in a possibly
 * nested ConcatAdapter, filter received actions by type and parse each event's extra JSON string.
 */
package com.qualeren.ai.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualeren.ai.AppDriver;
import com.qualeren.ai.module.home.HomeActivity;
import com.qualeren.ai.module.templates.TemplatesFragment;
import com.qualeren.ai.module.templates.adapter.ForYouTemplateAdapter;
import com.qualeren.ai.module.templates.bean.response.AiTemplateResponse;
import com.qualeren.art.ai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubserver.StubServer;

/**
 * Action reports from the templates tab: the templates the user sees in the For you list and the
 * one tapped reach the server in batches, each event with its template's fields.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionReportTest {

    private static AiTemplateResponse template(RecyclerView list, View item) {
        // Gives null for rows bound by any other adapter, so callers can skip them.
        RecyclerView.ViewHolder holder = list.getChildViewHolder(item);
        if (!(holder.getBindingAdapter() instanceof ForYouTemplateAdapter)) {
            return null;
        }
        // The template comes from the adapter's snapshot at the holder's position within that
        // adapter.
        return ((ForYouTemplateAdapter) holder.getBindingAdapter()).snapshot().getItems().get(holder.getBindingAdapterPosition());
    }

    private static ForYouTemplateAdapter forYou(RecyclerView.Adapter<?> adapter) {
        // Searches nested ConcatAdapters depth-first and returns the first ForYouTemplateAdapter
        // found, or null if there is none.
        if (adapter instanceof ConcatAdapter) {
            for (RecyclerView.Adapter<?> part : ((ConcatAdapter) adapter).getAdapters()) {
                ForYouTemplateAdapter found = forYou(part);
                if (found != null) {
                    return found;
                }
            }
        }
        return adapter instanceof ForYouTemplateAdapter ? (ForYouTemplateAdapter) adapter : null;
    }

    private static List<JsonObject> actions(String uid, String type) {
        List<JsonObject> found = new ArrayList<>();
        // Before anything arrives for this uid, received is null and the result is an empty list,
        // not an error.
        JsonObject received = StubServer.received(uid);
        if (received != null) {
            for (JsonElement e : received.getAsJsonArray("actions")) {
                if (type.equals(e.getAsJsonObject().get("action").getAsString())) {
                    found.add(e.getAsJsonObject());
                }
            }
        }
        return found;
    }

    private static JsonObject extra(JsonObject event) {
        // extra is sent as a JSON string inside the event, so it is parsed a second time.
        return JsonParser.parseString(event.get("extra").getAsString()).getAsJsonObject();
    }

    @Test
    public void shownAndTappedTemplatesReachTheServerWithTheirFields() {
        // Taken before launch, so every event's ts can be checked to fall within the test.
        long start = System.currentTimeMillis();
        AppDriver app = AppDriver.launch();
        HomeActivity home = app.closePurchasePage();
        String uid = app.user().getUid();
        app.openTemplatesTab(home);
        app.await(home, TemplatesFragment.class);
        RecyclerView list = home.findViewById(R.id.forYouRecyclerView);
        ForYouTemplateAdapter forYou = forYou(list.getAdapter());
        // For you shows the bundled templates at once, then the server's in their place
        assertTrue("For you loads", app.runUntil(20_000, () -> forYou.getItemCount() > 1 && !forYou.peek(0).isCache()
                && !list.hasPendingAdapterUpdates() && !list.isAnimating()));

        // the user scrolls past the categories to the For you list and taps a template there
        list.smoothScrollBy(0, list.getChildAt(0).getBottom());
        // Lets the smooth scroll settle before visibility is measured.
        app.run(2000);
        Rect seen = new Rect();
        List<AiTemplateResponse> onScreen = new ArrayList<>();
        View tapped = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            AiTemplateResponse template = template(list, item);
            // A row counts as seen only when its visible rect is as tall as the row, that is,
            // fully on screen; rows that are partly clipped are left out.
            if (template != null && item.getLocalVisibleRect(seen) && seen.height() == item.getHeight()) {
                onScreen.add(template);
                // The first fully visible template row becomes the one tapped.
                tapped = tapped == null ? item : tapped;
            }
        }
        assertTrue("a row of templates shows", onScreen.size() >= 2);
        AiTemplateResponse chosen = template(list, tapped);
        app.tap(tapped);

        // the reports go out from a worker on the wall clock, a batch of at most 21 every 2 s
        long end = System.currentTimeMillis() + 30_000;
        // Polls with app.run so the app keeps running while the worker sends, and gives up after
        // 30_000 ms of wall time.
        while (actions(uid, "tpl_click").isEmpty() && System.currentTimeMillis() < end) {
            app.run(100);
        }
        assertFalse("the tap reaches the server", actions(uid, "tpl_click").isEmpty());
        List<JsonObject> clicks = actions(uid, "tpl_click");
        // Exactly one click must arrive, and it must carry the tapped template's id.
        assertEquals(1, clicks.size());
        assertEquals(chosen.getId(), clicks.get(0).get("id").getAsString());
        List<JsonObject> events = new ArrayList<>(clicks);
        Set<String> shown = new HashSet<>();
        for (JsonObject show : actions(uid, "tpl_show")) {
            // Only shows from the BottomList module count; they are also added to the events
            // checked below.
            if ("BottomList".equals(extra(show).get("module").getAsString())) {
                shown.add(show.get("id").getAsString());
                events.add(show);
            }
        }
        // Every fully visible template must be among the reported shows; shows for other templates
        // are allowed.
        for (AiTemplateResponse template : onScreen) {
            assertTrue(template.getId() + " shown in For you", shown.contains(template.getId()));
        }
        for (JsonObject event : events) {
            long ts = event.get("ts").getAsLong();
            assertTrue(event.toString(), ts >= start && ts <= System.currentTimeMillis());
            JsonObject extra = extra(event);
            assertEquals("BottomList", extra.get("module").getAsString());
            assertEquals("template", extra.get("template_type").getAsString());
            // is_vip and is_fcm must be false in every checked event.
            assertFalse(extra.get("is_vip").getAsBoolean());
            assertFalse(extra.get("is_fcm").getAsBoolean());
            String id = event.get("id").getAsString();
            // tag_id is compared only for events whose template was on screen; the other events
            // are checked just for the common fields.
            onScreen.stream().filter(t -> t.getId().equals(id)).findFirst()
                    .ifPresent(t -> assertEquals(t.getTagId(), extra.get("tag_id").getAsString()));
        }
    }
}
