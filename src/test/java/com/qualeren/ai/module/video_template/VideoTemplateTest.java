/*
 * Reaches video templates through Home's templates tab and checks each outcome: the unpaid
 * purchase route, the banner's category list, and a VIP run from crop and gender choice to a
 * playing MP4 that Save adds to my works. tapVideoTemplate finds the Video row in the category
 * list held by the For-you list's first item, opens its more page and taps the first template once
 * server data replaces the cached page. videoWorks filters the current works of
 * ExportAiTemplateListLiveData. The @After hook resets PlayStoreStandIn after each test.
 */
package com.qualeren.ai.module.video_template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.PlayStoreStandIn;
import com.qualeren.ai.AppDriver;
import com.qualeren.ai.data.model.ExportAiTemplateListLiveData;
import com.qualeren.ai.data.model.ExportedPicture;
import com.qualeren.ai.module.home.HomeActivity;
import com.qualeren.ai.module.purchase.VideoPurchaseActivity;
import com.qualeren.ai.module.templates.TemplateCategoryActivity;
import com.qualeren.ai.module.templates.adapter.ForYouTemplateAdapter;
import com.qualeren.ai.util.QuotaLimits;
import com.qualeren.art.ai.R;
import com.yalantis.ucrop.view.UCropView;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Video templates from Home's Video category: an unpaid user gets the video purchase page, a VIP
 * user with video times an MP4 (one work from it, one from Save); the Video banner lists videos.
 * The VIP case runs last: VIP lasts for the process, as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class VideoTemplateTest {

    @After
    public void emptyTheStore() {
        PlayStoreStandIn.reset();
    }

    /** Home's templates tab: the Video category's "more" opens its list, whose first template is tapped. */
    private static void tapVideoTemplate(AppDriver app, HomeActivity home) {
        app.openTemplatesTab(home);
        RecyclerView list = home.findViewById(R.id.forYouRecyclerView);
        // The first item holds the category list, so at least one item must exist before its
        // nested RecyclerView is read.
        assertTrue(app.runUntil(10_000, () -> list.getAdapter().getItemCount() > 1));
        RecyclerView categories = app.holder(list, 0).itemView.findViewById(R.id.categoryList);
        assertTrue(app.runUntil(10_000, () -> categories.getAdapter() != null && categories.getAdapter().getItemCount() > 0));
        for (int i = 0; i < categories.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = app.holder(categories, i);
            // contentEquals compares with the title's CharSequence as shown, so styled text still
            // matches Video.
            if ("Video".contentEquals(((TextView) row.itemView.findViewById(R.id.categoryTitle)).getText())) {
                app.tap(row.itemView, R.id.moreBtn);
                TemplateCategoryActivity videos = app.await(TemplateCategoryActivity.class);
                assertNotNull(videos);
                RecyclerView grid = videos.findViewById(R.id.recyclerView);
                // the grid shows the cached first page at once, then the server's in its place
                assertTrue(app.runUntil(10_000, () -> grid.findViewHolderForAdapterPosition(0) != null
                        && !((ForYouTemplateAdapter) grid.findViewHolderForAdapterPosition(0).getBindingAdapter()).peek(0).isCache()
                        && !grid.hasPendingAdapterUpdates() && !grid.isAnimating()));
                // The tap waits until the adapter is idle and not animating, so position 0 is a
                // stable holder of server data and not a cached row about to be replaced.
                app.tap(app.holder(grid, 0).itemView);
                app.run(100);
                return;
            }
        }
        // Reached when no category row is titled Video.
        throw new AssertionError("no Video category");
    }

    @Test
    public void unpaidUserGetsTheVideoPurchasePage() {
        AppDriver app = AppDriver.launch();
        tapVideoTemplate(app, app.closePurchasePage());
        VideoPurchaseActivity page = app.await(VideoPurchaseActivity.class);
        assertNotNull("the video purchase page opens", page);
        // The extra is read under the literal key open_source and must be video_template.
        assertEquals("video_template", page.getIntent().getStringExtra("open_source"));
        // No video editor may be open when the purchase page is shown instead.
        assertNull(app.screen(VideoTemplateEditorActivity.class));
    }

    @Test
    public void videoBannerListsTheVideoTemplates() {
        AppDriver app = AppDriver.launch();
        HomeActivity home = app.closePurchasePage();
        app.openTemplatesTab(home);
        RecyclerView list = home.findViewById(R.id.forYouRecyclerView);
        assertTrue(app.runUntil(10_000, () -> list.getAdapter().getItemCount() > 1));
        // The banner is a child view of the For-you list's first item.
        app.tap(app.holder(list, 0).itemView, R.id.banner);
        TemplateCategoryActivity videos = app.await(TemplateCategoryActivity.class);
        assertNotNull("the banner opens its category", videos);
        RecyclerView grid = videos.findViewById(R.id.recyclerView);
        assertTrue("the category lists templates", app.runUntil(10_000, () -> grid.getAdapter().getItemCount() > 0));
    }

    @Test
    public void vipUserWithVideoTimesGetsAnMp4Result() throws Exception {
        AppDriver app = AppDriver.launchAndBuyVip();
        HomeActivity home = app.await(HomeActivity.class);
        // The VIP launch must leave video times; the run starts only once QuotaLimits reports a
        // quota that is not empty.
        assertTrue("the user has video times", app.runUntil(10_000, () -> !QuotaLimits.INSTANCE.isQuotaEmpty()));

        // Taken before the run, so the final check can demand exactly two new video works.
        int worksBefore = videoWorks().size();
        tapVideoTemplate(app, home);
        VideoTemplateEditorActivity editor = app.await(VideoTemplateEditorActivity.class);
        assertNotNull("a VIP user gets the video editor", editor);
        assertNotNull(app.await(editor, VideoMediaSelectorFragment.class));
        app.pickModelPicture(editor);
        VideoPhotoClipFragment crop = app.await(editor, VideoPhotoClipFragment.class);
        assertNotNull(crop);
        UCropView cropView = crop.requireView().findViewById(R.id.uCrop);
        // The next button is tapped only once the crop's image view has a drawable.
        assertTrue(app.runUntil(10_000, () -> cropView.getCropImageView().getDrawable() != null));
        app.tap(crop.requireView(), R.id.next);
        VideoGenderSelectorFragment gender = app.await(editor, VideoGenderSelectorFragment.class);
        assertNotNull(gender);
        app.tap(gender.requireView(), R.id.next);

        // A bound of 180_000 leaves room for the generation task; find gives null until the result
        // fragment is attached.
        assertTrue("the task finishes on the result page", app.runUntil(180_000,
                () -> AppDriver.find(editor, VideoTemplateResultFragment.class) != null));
        VideoTemplateResultFragment result = app.await(editor, VideoTemplateResultFragment.class);
        VideoView video = result.requireView().findViewById(R.id.videoView);
        assertTrue("the result video plays", app.runUntil(20_000, () -> shadowOf(video).getVideoPath() != null));
        // An MP4 file starts with a box holding a 4-byte size and then a 4-byte type, ftyp, so the
        // first 8 bytes are read and bytes 4 to 7 are compared; the read must return all 8.
        byte[] head = new byte[8];
        try (FileInputStream in = new FileInputStream(shadowOf(video).getVideoPath())) {
            assertEquals(8, in.read(head));
        }
        assertEquals("the result plays an MP4", "ftyp", new String(head, 4, 4, StandardCharsets.US_ASCII));

        app.tap(result.requireView(), R.id.save);
        // More than worksBefore + 1 means both the generation's work and Save's work are present.
        assertTrue("Save adds a work", app.runUntil(10_000, () -> videoWorks().size() > worksBefore + 1));
        // Keeping the app running a while longer lets any extra work arrive, so the exact count
        // below would catch it.
        app.run(1_000);
        // the file names are made to the second, so two of them can match; the count can't
        assertEquals("one work from the generation and one from Save", worksBefore + 2, videoWorks().size());
    }

    /** @return the video works in my works */
    private static List<ExportedPicture> videoWorks() {
        // Only works whose getType() is 2 are kept; the live data must hold a list here, or the
        // loop throws.
        List<ExportedPicture> works = new ArrayList<>();
        for (ExportedPicture work : ExportAiTemplateListLiveData.INSTANCE.getLiveData().getValue()) {
            if (work.getType() == 2) {
                works.add(work);
            }
        }
        return works;
    }
}
