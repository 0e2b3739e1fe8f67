/*
 * Each case builds its works before launch: the @Before removes every listed work, and saveWork
 * writes a PNG to the works folder and registers it with a timestamp. The case then launches the
 * app and opens the Mine tab. picturesPage finds the image page among Mine's child pages, and days
 * waits for that page's day list, where each day row holds its own list of works.
 */
package com.qualeren.ai.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.PlayStoreStandIn;
import com.qualeren.ai.AppDriver;
import com.qualeren.ai.base.utils.AppDirs;
import com.qualeren.ai.data.model.ExportAiTemplateListLiveData;
import com.qualeren.ai.data.model.ExportedPicture;
import com.qualeren.ai.module.home.HomeActivity;
import com.qualeren.ai.module.mine.adapter.PictureGroupAdapter;
import com.qualeren.ai.view.dialog.MyWorkDeleteDialog;
import com.qualeren.art.ai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * My works on Home's Mine tab: saved pictures listed by day (one whose file is gone is left out),
 * delete after the confirm dialog (cancel keeps the work), and the empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class MineWorksTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /** Works live in a process-wide list: each case starts, as a new user, with none. */
    @Before
    public void noWorks() {
        // Copies the list first, so removing works by export URI doesn't change the list being
        // looped over.
        for (ExportedPicture work : new ArrayList<>(ExportAiTemplateListLiveData.INSTANCE.getLiveData().getValue())) {
            ExportAiTemplateListLiveData.INSTANCE.remove(work.getExportUri());
        }
    }

    @After
    public void emptyTheStore() {
        // Runs after every case, even a failed one, so the next case starts from a reset store.
        PlayStoreStandIn.reset();
    }

    /** A picture saved to my works at the time, as the result pages save one; @return its file */
    private static File saveWork(String name, long timestamp) throws IOException {
        // Each work needs its own name, since the same name would write over an earlier file.
        File file = new File(AppDirs.INSTANCE.myWorkDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registers the work under its file URI, the same key the @Before uses to remove it.
        ExportAiTemplateListLiveData.INSTANCE.addExportTemplate(new ExportedPicture(
                Uri.fromFile(file).toString(), 0, true, timestamp, null, true, false, false));
        return file;
    }

    private static long todayAtNoon() {
        // Keeps today's date and the current minutes but sets the hour to 12, so stepping back a
        // second from it never crosses midnight, while two days back lands two calendar days
        // earlier.
        Calendar noon = Calendar.getInstance();
        noon.set(Calendar.HOUR_OF_DAY, 12);
        return noon.getTimeInMillis();
    }

    /** Opens the Mine tab; @return its pictures page */
    private static MineArtImageFragment pictures(AppDriver app, HomeActivity home) {
        app.tap(home.getWindow().getDecorView(), R.id.tabMine);
        // Waits up to 10 s for the image page to exist and be resumed; picturesPage gives null
        // until then.
        assertTrue(app.runUntil(10_000, () -> picturesPage(home) != null && picturesPage(home).isResumed()));
        return picturesPage(home);
    }

    private static MineArtImageFragment picturesPage(HomeActivity home) {
        MineFragment mine = AppDriver.find(home, MineFragment.class);
        if (mine == null) {
            return null;
        }
        for (Fragment page : mine.getChildFragmentManager().getFragments()) {
            // Only a MineArtImageFragment reaches requireArguments, which throws when a page has
            // no arguments; the one whose isVideo is false is the image page.
            if (page instanceof MineArtImageFragment && !page.requireArguments().getBoolean("isVideo")) {
                return (MineArtImageFragment) page;
            }
        }
        return null;
    }

    private static RecyclerView days(AppDriver app, MineArtImageFragment page) {
        RecyclerView days = page.requireView().findViewById(R.id.recyclerView);
        // Waits up to 5 s for a first day; the wait's result is ignored, so an empty list comes
        // back after the full 5 s and the assertions decide the case.
        app.runUntil(5_000, () -> days.getAdapter().getItemCount() > 0);
        return days;
    }

    /**
     * Saves four works: older two days back, today1 a second before noon, today2 at noon, and
     * gone, whose file is deleted right after it is registered. The list must show today with 2
     * works first, then the older day with 1, and must leave gone out.
     */
    @Test
    public void savedWorksAreListedByDay() throws IOException {
        long now = todayAtNoon();
        saveWork("older", now - 2 * DAY);
        saveWork("today1", now - 1000);
        saveWork("today2", now);
        saveWork("gone", now - 500).delete();
        AppDriver app = AppDriver.launch();
        MineArtImageFragment page = pictures(app, app.closePurchasePage());

        RecyclerView days = days(app, page);
        PictureGroupAdapter groups = (PictureGroupAdapter) days.getAdapter();
        assertEquals("two days of works, the newest first", 2, groups.getGroups().size());
        assertEquals("the work whose file is gone is left out", 2, groups.getGroups().get(0).size());
        assertEquals(1, groups.getGroups().get(1).size());
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Each day row's time view shows its date as yyyy-MM-dd in the default locale, today's
        // first and the older day's second.
        assertEquals(day.format(now), ((TextView) app.holder(days, 0).itemView.findViewById(R.id.time)).getText().toString());
        assertEquals(day.format(now - 2 * DAY), ((TextView) app.holder(days, 1).itemView.findViewById(R.id.time)).getText().toString());
        // The first day row's own list holds today's 2 works.
        assertEquals(2, ((RecyclerView) app.holder(days, 0).itemView.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(View.GONE, page.requireView().findViewById(R.id.emptyView).getVisibility());
    }

    @Test
    public void deleteAfterConfirmRemovesTheWork() throws IOException {
        long now = todayAtNoon();
        // Both works are from today, so there is a single day row; the test expects position 1 of
        // that row to be the work saved as deleted, which the url extra confirms.
        File kept = saveWork("kept", now - 1000);
        File deleted = saveWork("deleted", now);
        AppDriver app = AppDriver.launch();
        HomeActivity home = app.closePurchasePage();
        MineArtImageFragment page = pictures(app, home);

        RecyclerView works = app.holder(days(app, page), 0).itemView.findViewById(R.id.recyclerView);
        app.tap(app.holder(works, 1).itemView);
        ImageDetails details = app.await(ImageDetails.class);
        assertNotNull("the work opens", details);
        assertEquals(Uri.fromFile(deleted).toString(), details.getIntent().getStringExtra("url"));

        app.tap(details.getWindow().getDecorView(), R.id.delete);
        MyWorkDeleteDialog ask = app.await(details, MyWorkDeleteDialog.class);
        assertNotNull("delete asks first", ask);
        app.tap(ask.requireView(), R.id.cancel);
        app.run(500);
        assertTrue("cancel keeps the work", deleted.exists());
        assertFalse(details.isFinishing());

        app.tap(details.getWindow().getDecorView(), R.id.delete);
        ask = app.await(details, MyWorkDeleteDialog.class);
        // Confirm closes the details screen and removes the file of that work only.
        app.tap(ask.requireView(), R.id.confirm);
        assertTrue("confirm closes the work", app.runUntil(5_000, details::isFinishing));
        assertFalse("confirm deletes the file", deleted.exists());
        assertTrue(kept.exists());
        // Gives the list time to update before days reads the adapter again.
        app.run(500);
        PictureGroupAdapter groups = (PictureGroupAdapter) days(app, page).getAdapter();
        assertEquals("the other work stays listed", 1, groups.getGroups().size());
        assertEquals(Uri.fromFile(kept).toString(), groups.getGroups().get(0).get(0).getExportUri());
    }

    @Test
    public void noWorksShowTheEmptyState() {
        AppDriver app = AppDriver.launch();
        MineArtImageFragment page = pictures(app, app.closePurchasePage());
        app.run(500);

        assertEquals(View.VISIBLE, page.requireView().findViewById(R.id.emptyView).getVisibility());
        assertEquals(page.getString(R.string.mine_export_picture_empty),
                ((TextView) page.requireView().findViewById(R.id.emptyText)).getText().toString());
        assertEquals(0, page.requireView().<RecyclerView>findViewById(R.id.recyclerView).getAdapter().getItemCount());
    }
}
