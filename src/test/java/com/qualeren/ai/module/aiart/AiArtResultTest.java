/*
 * Checks the result page's save, share, re-edit, watermark and HD x2 actions against pictures that
 * StubServer serves. NAME_ASCENDING runs "unpaid…" before "vip…", and PlayStoreStandIn is reset
 * after each test. A saved file is found as the newest one in the work directory. differences
 * compares two pictures pixel by pixel and counts mismatches inside and outside an area, so the
 * watermark corner can be told apart from the rest.
 */
package com.qualeren.ai.module.aiart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;


import com.android.billingclient.api.PlayStoreStandIn;
import com.qualeren.ai.AppDriver;
import com.qualeren.ai.base.utils.AppDirs;
import com.qualeren.ai.module.aiart.dialog.AiArtGenerateDialog;
import com.qualeren.ai.view.dialog.HdPictureDialog;
import com.qualeren.art.ai.R;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Comparator;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/**
 * The AI art result page: save writes the picture with the watermark for an unpaid user and without
 * it for a VIP who removes it; share offers the picture's content URI; HD x2 for a VIP gives the
 * larger picture; re-edit opens the create panel with the style and prompt used, and makes the
 * task with the same prompt. The VIP case runs last: VIP
 * lasts for the process, as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AiArtResultTest {

    @After
    public void emptyTheStore() {
        // Resets PlayStoreStandIn after every test.
        PlayStoreStandIn.reset();
    }

    @Test
    public void unpaidUserSavesWithTheWatermarkAndShares() throws IOException {
        AppDriver app = AppDriver.launch();
        AiArtGenerateDialog panel = AiArtSteps.openCreatePanel(app);
        // The style at index 3 is Watercolor, which the server receives as s03.
        AiArtSteps.pickStyle(app, panel, 3);
        assertEquals("Watercolor", styleName(panel));
        AiArtResultFragment result = resultOf(app, panel);
        BufferedImage picture = AiArtSteps.picture(AiArtSteps.shown(result).getOriginUrl());

        app.tap(result.requireView(), R.id.save);
        assertTrue(AiArtSteps.toastShows(app, result.getString(R.string.saved_success)));
        BufferedImage saved = ImageIO.read(newestWork());
        // The area starts at (14, 11) and spans 32% of the width and a quarter of the height. For
        // a 512x512 picture that is 163 x 128 px, since 512 * 0.32 = 163.84 is truncated.
        Rectangle watermark = new Rectangle(14, 11, (int) (picture.getWidth() * 0.32), picture.getHeight() / 4);
        int[] outside = differences(picture, saved, watermark);
        // Every pixel outside the area must match, while at least one pixel inside must differ.
        assertEquals("the picture is kept", 0, outside[1]);
        assertTrue("the watermark is drawn at its top left", outside[0] > 0);

        app.tap(result.requireView(), R.id.share);
        // Share goes out through an Intent to another app. The test waits up to 10 s for the first
        // one.
        app.runUntil(10_000, () -> !app.outsideIntents().isEmpty());
        Intent chooser = app.outsideIntents().get(0);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.qualeren.art.ai.provider", uri.getAuthority());
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            // An empty Rectangle contains no point, so every mismatch lands in slot 1, and that
            // count must be 0.
            assertEquals("the URI gives the picture", 0, differences(picture, ImageIO.read(in), new Rectangle())[1]);
        }

        app.tap(result.requireView(), R.id.reedit);
        AiArtGenerateDialog reedit = app.await(result.requireActivity(), AiArtGenerateDialog.class);
        assertNotNull("re-edit opens the create panel", reedit);
        // The selected style is set on the panel's view model after it opens, so the test waits
        // until it is not null. getViewModel$main is how Java sees a Kotlin internal getter.
        app.runUntil(10_000, () -> reedit.getViewModel$main().getTxt2ImgStyleSelectedFlow().getValue() != null);
        assertEquals("re-edit selects the style used", "s03",
                reedit.getViewModel$main().getTxt2ImgStyleSelectedFlow().getValue().getStyleId());
        assertEquals("Watercolor", styleName(reedit));
        assertEquals("re-edit shows the prompt as typed", "a lighthouse at dusk",
                ((TextView) reedit.requireView().findViewById(R.id.etPrompt)).getText().toString());
        // The count is taken before the tap, so the re-edit task is the one at index tasks.
        int tasks = StubServer.tasks().size();
        app.tap(reedit.requireView(), R.id.generate);
        assertTrue(app.runUntil(30_000, () -> StubServer.tasks().size() > tasks));
        assertEquals("the re-edit task's prompt", "watercolor, soft edges, pastel,a lighthouse at dusk",
                StubServer.tasks().get(tasks).get("prompt").getAsString());
    }

    @Test
    public void vipSavesWithoutTheWatermarkAndGetsHdX2() throws IOException {
        AppDriver app = AppDriver.launchAndBuyVip();
        AiArtResultFragment result = resultOf(app, AiArtSteps.openCreatePanel(app));
        BufferedImage picture = AiArtSteps.picture(AiArtSteps.shown(result).getOriginUrl());

        // The tap turns the watermark off. The test waits until its group is GONE before saving,
        // so the save is made without it.
        app.tap(result.requireView(), R.id.watermark);
        app.runUntil(5_000, () -> result.requireView().findViewById(R.id.watermarkGroup).getVisibility() == View.GONE);
        app.tap(result.requireView(), R.id.save);
        assertTrue(AiArtSteps.toastShows(app, result.getString(R.string.saved_success)));
        assertEquals("no watermark", 0, differences(picture, ImageIO.read(newestWork()), new Rectangle())[1]);

        app.tap(result.requireView(), R.id.picture2X);
        HdPictureDialog confirm = app.await(result.requireActivity(), HdPictureDialog.class);
        assertNotNull("HD asks first", confirm);
        app.tap(confirm.requireView(), R.id.confirm);
        // getHd2xUrl stays empty until the HD picture is ready, which may take up to 60 s.
        assertTrue(app.runUntil(60_000, () -> !AiArtSteps.shown(result).getHd2xUrl().isEmpty()));
        BufferedImage hd = AiArtSteps.picture(AiArtSteps.shown(result).getHd2xUrl());
        assertEquals(picture.getWidth() * 2, hd.getWidth());
        assertEquals(picture.getHeight() * 2, hd.getHeight());
        TextView size = result.requireView().findViewById(R.id.size);
        // The size label follows the HD picture; for example, a 512x512 source reads
        // "1024x1024px".
        assertTrue(app.runUntil(10_000, () -> size.getText().toString().equals(hd.getWidth() + "x" + hd.getHeight() + "px")));
    }

    private static AiArtResultFragment resultOf(AppDriver app, AiArtGenerateDialog panel) {
        AiArtSteps.typePrompt(app, panel, "a lighthouse at dusk");
        return AiArtSteps.generate(app, panel);
    }

    private static String styleName(AiArtGenerateDialog panel) {
        return ((TextView) panel.requireView().findViewById(R.id.styleName)).getText().toString();
    }

    private static File newestWork() {
        File[] works = AppDirs.INSTANCE.myWorkDir().listFiles();
        // At least one file must be in the work directory before the newest one is picked.
        assertTrue("a picture is saved", works != null && works.length > 0);
        return Arrays.stream(works).max(Comparator.comparingLong(File::lastModified)).get();
    }

    /** @return how many pixels of b differ from a: inside the area, and outside it */
    private static int[] differences(BufferedImage a, BufferedImage b, Rectangle area) {
        // The sizes must match before the loop, because the loop reads b at every coordinate of a.
        assertEquals(a.getWidth(), b.getWidth());
        assertEquals(a.getHeight(), b.getHeight());
        int[] count = new int[2];
        for (int x = 0; x < a.getWidth(); x++) {
            for (int y = 0; y < a.getHeight(); y++) {
                // The 0xffffff mask drops the alpha byte, so 0xff102030 and 0x00102030 count as
                // the same pixel.
                if ((a.getRGB(x, y) & 0xffffff) != (b.getRGB(x, y) & 0xffffff)) {
                    // Slot 0 counts mismatches inside the area, and slot 1 counts mismatches
                    // outside it.
                    count[area.contains(x, y) ? 0 : 1]++;
                }
            }
        }
        return count;
    }
}
