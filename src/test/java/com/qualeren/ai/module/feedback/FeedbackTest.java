/*
 * Checks feedback end to end: each test sets an Android id, launches the app, goes through
 * Settings to FeedbackActivity, and sends through its text input, its picture button and its
 * topics. Progress is read from the conversation adapter's current list, where the tip comes first
 * and each accepted send gets one auto-reply from the screen. The first test then launches a
 * second app, which must mark the server's answers unread on the Mine tab and the settings row,
 * load the conversation from the server, serve the uploaded picture byte for byte, and clear the
 * mark once the conversation is read.
 */
package com.qualeren.ai.module.feedback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.ai.AppDriver;
import com.qualeren.ai.cache.HomeCache;
import com.qualeren.ai.module.feedback.bean.FeedbackMessage;
import com.qualeren.ai.module.home.HomeActivity;
import com.qualeren.ai.module.mine.setting.SettingsActivity;
import com.qualeren.art.ai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

/**
 * Feedback, opened from Settings: a message and a picture reach the server, whose answers mark the
 * feedback rows on the next start and show in the conversation; a blank message or a cancelled
 * pick sends nothing. Each test's device has its own Android id, so its own conversation.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /** The device's Android id (Robolectric's device has none): the conversation is the device's. */
    private static void deviceId(String id) {
        // Both tests call this before AppDriver.launch, so the launched app reads the id set here.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    /** Home's Mine tab, its settings, the feedback row: @return the feedback screen, its conversation read */
    private static FeedbackActivity openFeedback(AppDriver app, HomeActivity home) {
        SettingsActivity settings = app.openSettings(home);
        app.tap(feedbackRow(settings));
        FeedbackActivity feedback = app.await(FeedbackActivity.class);
        // Waiting for the tip means later counts start from a loaded conversation; runUntil gives
        // up after 10 seconds and the assert fails.
        assertTrue("the conversation opens with the tip", app.runUntil(10_000, () -> messages(feedback).size() > 0));
        return feedback;
    }

    private static View feedbackRow(SettingsActivity settings) {
        // The row is found by its settings_feedback label.
        return AppDriver.settingsRow(settings, R.string.settings_feedback);
    }

    @SuppressWarnings("unchecked")
    private static List<FeedbackMessage> messages(FeedbackActivity feedback) {
        RecyclerView list = feedback.findViewById(R.id.recyclerView);
        // The adapter is cast to a ListAdapter of FeedbackMessage; its current list is the
        // conversation as it is shown.
        return ((ListAdapter<FeedbackMessage, ?>) list.getAdapter()).getCurrentList();
    }

    /** @return how many times the screen answered a sent message itself (the server's answers come later) */
    private static long autoReplies(FeedbackActivity feedback) {
        String autoReply = feedback.getString(R.string.feedback_auto_reply);
        // Counting auto-replies, rather than reading the last message, lets each send be confirmed
        // by an exact count: one after the text, two after the picture.
        return messages(feedback).stream().filter(m -> autoReply.equals(m.getText())).count();
    }

    /** The system's picker, from the picture button: answers with the uri, or cancelled for null. */
    private static void pick(AppDriver app, FeedbackActivity feedback, Uri uri) {
        app.tap(feedback.getWindow().getDecorView(), R.id.pictureButton);
        // Robolectric records the picker intent instead of opening it, so the test answers for the
        // picker itself.
        ShadowActivity.IntentForResult picker = shadowOf(feedback).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // A uri gives RESULT_OK with the uri as the intent's data; null gives RESULT_CANCELED with
        // no intent.
        shadowOf(feedback).receiveResult(picker.intent, uri == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                uri == null ? null : new Intent().setData(uri));
    }

    @Test
    public void messageAndPictureReachTheServerWhoseAnswerMarksTheRowsAndShows() throws Exception {
        deviceId("5a1d2f9c3b7e4d10");
        AppDriver app = AppDriver.launch();
        FeedbackActivity feedback = openFeedback(app, app.closePurchasePage());
        // the user types for a moment: answers are unread when they come after the second the
        // conversation was read
        app.runUntil(60_000, () -> System.currentTimeMillis() / 1000 > HomeCache.INSTANCE.getFeedbackLastMessageTime());

        ((EditText) feedback.findViewById(R.id.messageInput)).setText("How do I get a refund?");
        // Send is tapped through the window's decor view.
        app.tap(feedback.getWindow().getDecorView(), R.id.sendButton);
        // Exactly one auto-reply confirms the text was accepted before the picture is sent.
        assertTrue("the message is sent and answered at once", app.runUntil(20_000, () -> autoReplies(feedback) == 1));
        // A 64 by 48 blue PNG is written to the app's external files directory so its bytes can
        // later be compared with what the server serves.
        File photo = new File(feedback.getExternalFilesDir(null), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pick(app, feedback, Uri.fromFile(photo));
        assertTrue("so is the picture", app.runUntil(20_000, () -> autoReplies(feedback) == 2));
        assertTrue("none failed", messages(feedback).stream().noneMatch(m -> m.getState() == 2));

        // A second launch reads the stored feedback state afresh, as the next start of the app
        // would.
        AppDriver next = AppDriver.launch();
        HomeActivity home = next.closePurchasePage();
        next.tap(home.getWindow().getDecorView(), R.id.tabMine);
        assertTrue("the Mine tab marks the unread answers", next.runUntil(10_000,
                () -> home.findViewById(R.id.tvFeedbackUnread).getVisibility() == View.VISIBLE));
        next.tap(home.getWindow().getDecorView(), R.id.setting);
        SettingsActivity settings = next.await(SettingsActivity.class);
        assertTrue("so does the settings' feedback row", next.runUntil(5_000,
                () -> feedbackRow(settings).findViewById(R.id.tvUnread).getVisibility() == View.VISIBLE));

        next.tap(feedbackRow(settings));
        FeedbackActivity again = next.await(FeedbackActivity.class);
        // The server's conversation must have five entries, checked below as the message at 1, an
        // answer at 2, the picture at 3 and an answer at 4.
        assertTrue("the conversation comes from the server", next.runUntil(10_000, () -> messages(again).size() == 5));
        List<FeedbackMessage> conversation = messages(again);
        assertEquals("How do I get a refund?", conversation.get(1).getText());
        FeedbackMessage answer = conversation.get(2);
        assertEquals("assistant", answer.getMessageType());
        // The answer must differ from the auto-reply text, so it is the server's own.
        assertNotEquals(again.getString(R.string.feedback_auto_reply), answer.getText());
        assertNotNull("the server's answer shows", AppDriver.withText(again.findViewById(R.id.recyclerView), answer.getText()));
        String picture = conversation.get(3).getImage();
        assertTrue(picture, picture.startsWith("http://127.0.0.1:"));
        try (InputStream served = new URL(picture).openStream()) {
            // The served bytes must equal the PNG file written above.
            assertArrayEquals("the server has the picture", Files.readAllBytes(photo.toPath()), served.readAllBytes());
        }
        assertEquals("assistant", conversation.get(4).getMessageType());

        // a conversation longer than the screen: Send and the topics stay on it
        for (int i = 1; i <= 3; i++) {
            // Each send adds two entries, the message and its answer, so three sends take the list
            // from 5 to 11.
            int before = messages(again).size();
            ((EditText) again.findViewById(R.id.messageInput)).setText("And question " + i + "?");
            next.tap(again.getWindow().getDecorView(), R.id.sendButton);
            assertTrue("sent and answered", next.runUntil(20_000, () -> messages(again).size() == before + 2));
        }
        // canScrollVertically(-1) is true only when the list is not at its top, so the
        // conversation must have scrolled down.
        assertTrue("the conversation scrolls", again.findViewById(R.id.recyclerView).canScrollVertically(-1));
        RecyclerView topics = again.findViewById(R.id.topicRecyclerView);
        next.tap(next.holder(topics, 0).itemView);
        // A topic counts as a send too and adds two more entries, from 11 to 13.
        assertTrue("so is a topic", next.runUntil(20_000, () -> messages(again).size() == 13));

        // Leaving the conversation marks it read, so the settings row's unread mark must
        // disappear.
        next.tap(again.getWindow().getDecorView(), R.id.back);
        assertTrue("read, the row's mark goes", next.runUntil(5_000,
                () -> feedbackRow(settings).findViewById(R.id.tvUnread).getVisibility() != View.VISIBLE));
    }

    @Test
    public void blankMessageAndCancelledPickSendNothing() {
        deviceId("77c0e4b18a2f5d36");
        AppDriver app = AppDriver.launch();
        FeedbackActivity feedback = openFeedback(app, app.closePurchasePage());

        ((EditText) feedback.findViewById(R.id.messageInput)).setText("   ");
        app.tap(feedback.getWindow().getDecorView(), R.id.sendButton);
        pick(app, feedback, null);
        // One second lets any send start; the whitespace-only text and the cancelled pick must
        // both leave the tip alone.
        app.run(1000);
        assertEquals("only the tip", 1, messages(feedback).size());
    }
}
