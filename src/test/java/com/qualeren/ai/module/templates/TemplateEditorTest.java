/*
 * Follows an unpaid user from Home's For-you list into the template editor and checks each route a
 * template takes, judged by fragments, view models, toasts and saved files. photoInTheGallery
 * registers a media provider with Robolectric's content resolver, which gives the picker one
 * listed photo and gives saved results real files; it must run before launch. tapTemplate taps the
 * first For-you template that passes a predicate. result waits for the result fragment and a
 * selected picture. The @After hook resets PlayStoreStandIn after each test.
 */
package com.qualeren.ai.module.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.PlayStoreStandIn;
import com.qualeren.ai.AppDriver;
import com.qualeren.ai.base.cloud.RadioItem;
import com.qualeren.ai.data.model.ExportAiTemplateListLiveData;
import com.qualeren.ai.data.model.ExportedPicture;
import com.qualeren.ai.module.home.HomeActivity;
import com.qualeren.ai.module.media.viewmodel.MediaViewModel;
import com.qualeren.ai.module.purchase.PurchaseActivity;
import com.qualeren.ai.network.ConnectionLiveData;
import com.qualeren.ai.module.templates.adapter.ForYouTemplateAdapter;
import com.qualeren.ai.module.templates.adapter.TemplateSelectAdapter;
import com.qualeren.ai.module.templates.bean.response.AiTemplateResponse;
import com.qualeren.ai.module.templates.viewmodel.TemplateEditorViewModel;
import com.qualeren.art.ai.R;
import com.yalantis.ucrop.view.UCropView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * Photo templates picked from Home's For-you list by an unpaid user: a face template with a photo
 * from the picker's gallery finishes with a result that saves; a normal one goes through the crop, which a file that
 * is no picture closes; a VIP one opens the purchase page. Pictures are decoded for real (native
 * graphics), so a file that is no picture decodes to nothing, as on a device. The list tells when the
 * connection drops.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TemplateEditorTest {

    @After
    public void emptyTheStore() {
        PlayStoreStandIn.reset();
    }

    /**
     * The device's gallery (Robolectric's device has no media store) holds one photo of the
     * camera's: the media provider lists it, and keeps the pictures saved into it. @return the photo's file
     */
    private static File photoInTheGallery() throws IOException {
        // The JPEG is written under the app's external DCIM files dir. Its path goes into the DATA
        // column, so whatever reads the listed row opens this real file.
        File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DCIM), "IMG_0001.jpg");
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        // A solid-colour 300x400 bitmap gives a 3:4 photo whose size matches the WIDTH and HEIGHT
        // columns below.
        bitmap.eraseColor(Color.rgb(210, 120, 60));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Map<String, Object> columns = new HashMap<>();
        columns.put(MediaStore.MediaColumns._ID, 1L);
        columns.put(MediaStore.MediaColumns.DATA, photo.getPath());
        columns.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        columns.put(MediaStore.MediaColumns.WIDTH, 300);
        columns.put(MediaStore.MediaColumns.HEIGHT, 400);
        columns.put(MediaStore.MediaColumns.SIZE, photo.length());
        // DATE_ADDED is in seconds, hence the millisecond file time divided by 1000.
        columns.put(MediaStore.MediaColumns.DATE_ADDED, photo.lastModified() / 1000);
        columns.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, "Camera");
        columns.put(MediaStore.MediaColumns.DISPLAY_NAME, photo.getName());
        columns.put(MediaStore.MediaColumns.BUCKET_ID, 7L);
        columns.put(MediaStore.MediaColumns.DURATION, 0L);
        columns.put(MediaStore.MediaColumns.ORIENTATION, 0);
        // Maps each URI handed out by insert to the file behind it, so openFile can later open
        // that file for the saver.
        Map<Uri, File> saved = new HashMap<>();
        ContentProvider media = new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                // Every query returns this one row, built from the requested projection whatever
                // the URI or selection. A requested column missing from the map gets null.
                MatrixCursor rows = new MatrixCursor(projection);
                rows.addRow(Arrays.stream(projection).map(columns::get).toArray());
                return rows;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                // IDs start at 2 and grow with each insert (2, 3, ...), so they never match the
                // listed photo's _ID of 1.
                Uri item = ContentUris.withAppendedId(uri, saved.size() + 2);
                // The saved file is named after the inserted DISPLAY_NAME and placed beside the
                // gallery photo.
                saved.put(item, new File(photo.getParentFile(), values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
                return item;
            }

            @Override
            public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
                // MODE_CREATE is added to the caller's mode, so a write to a freshly inserted URI
                // creates its file.
                return ParcelFileDescriptor.open(saved.get(uri), ParcelFileDescriptor.parseMode(mode) | ParcelFileDescriptor.MODE_CREATE);
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        };
        // attachInfo gives the provider the application context and the MediaStore authority. The
        // resolver shadow then routes MediaStore URIs to it.
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        media.attachInfo(RuntimeEnvironment.getApplication(), info);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);
        return photo;
    }

    /** From an unpaid start, taps the first For-you template that is wanted. */
    private static void tapTemplate(AppDriver app, Predicate<AiTemplateResponse> wanted) {
        // Home is reached by closing the purchase page shown at launch; the templates tab is then
        // opened on it.
        HomeActivity home = app.closePurchasePage();
        app.openTemplatesTab(home);
        RecyclerView list = home.findViewById(R.id.forYouRecyclerView);
        // More than two items are awaited because the loop starts at position 1, skipping the
        // list's first item. The instanceof check skips rows from other adapters.
        assertTrue("For you lists templates", app.runUntil(10_000, () -> list.getAdapter().getItemCount() > 2));
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = app.holder(list, i);
            if (holder.getBindingAdapter() instanceof ForYouTemplateAdapter) {
                // The template is read at the holder's position within its own adapter, not the
                // list position, since the list may combine several adapters.
                AiTemplateResponse template = ((ForYouTemplateAdapter) holder.getBindingAdapter())
                        .peek(holder.getBindingAdapterPosition());
                if (wanted.test(template)) {
                    app.tap(holder.itemView);
                    app.run(100);
                    return;
                }
            }
        }
        // Reached when no row's template passes wanted, so the test fails here and not later on a
        // missing screen.
        throw new AssertionError("no such template in For you");
    }

    private static TemplateEditorFragment result(AppDriver app, TemplateEditorActivity editor) {
        // Waits for the result fragment inside the editor, then for the album adapter to report a
        // selected item. Callers read that item as the result picture.
        TemplateEditorFragment result = app.await(editor, TemplateEditorFragment.class);
        assertNotNull("the task finishes on the result page", result);
        RecyclerView pictures = editor.findViewById(R.id.albumRecyclerView);
        assertTrue(app.runUntil(10_000, () -> ((TemplateSelectAdapter) pictures.getAdapter()).selectedItem() != null));
        return result;
    }

    @Test
    public void faceTemplateWithAPickedPhotoGivesAResultThatSaves() throws IOException {
        // The provider is registered before launch so the picker's first query already sees the
        // photo.
        File photo = photoInTheGallery();
        AppDriver app = AppDriver.launch();
        // Only a free sd-roop template qualifies; a VIP one would open purchase instead, as the
        // last test checks.
        tapTemplate(app, t -> "sd-roop".equals(t.getTplType()) && t.isVipTpl() == 0);
        TemplateEditorActivity editor = app.await(TemplateEditorActivity.class);
        assertNotNull(app.await(editor, MediaSelectorFragment.class));

        // the gallery's page (under the model pictures and the tabs): its photo
        RecyclerView gallery = editor.findViewById(R.id.viewPager).findViewById(R.id.recyclerView);
        // Exactly one item is awaited, matching the single row the provider returns.
        assertTrue("the gallery lists the photo", app.runUntil(10_000, () -> gallery.isShown() && gallery.getAdapter().getItemCount() == 1));
        // Tapping the item's image view, not the row, is what picks the photo.
        app.tap(app.holder(gallery, 0).itemView, R.id.image);
        result(app, editor);
        // File equality compares paths, so the view model must hold the gallery file itself and
        // not a copy elsewhere.
        assertEquals("the photo is the one sent", photo, new ViewModelProvider(editor).get(TemplateEditorViewModel.class).getSourceFile().getValue());

        app.tap(editor.getWindow().getDecorView(), R.id.save);
        // Save succeeds when the latest toast contains the saved_success text. The larger bound of
        // 20_000 leaves room for the export.
        assertTrue("saved", app.runUntil(20_000, () -> ShadowToast.getLatestToast() != null && AppDriver.withText(
                ShadowToast.getLatestToast().getView(), editor.getString(R.string.saved_success)) != null));
        List<ExportedPicture> works = ExportAiTemplateListLiveData.INSTANCE.getLiveData().getValue();
        assertFalse("the result is one of my works", works.isEmpty());
        // The last work in the list is taken as the newest; decoding the file at its export URI's
        // path proves a picture was written there.
        File saved = new File(Uri.parse(works.get(works.size() - 1).getExportUri()).getPath());
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        assertNotNull("the saved work is a picture", picture);
        assertTrue(picture.getWidth() > 0);
    }

    @Test
    public void normalTemplateGoesThroughTheCrop() throws Exception {
        AppDriver app = AppDriver.launch();
        tapTemplate(app, t -> "normal".equals(t.getTplType()) && t.isVipTpl() == 0);
        TemplateEditorActivity editor = app.await(TemplateEditorActivity.class);
        assertNotNull(app.await(editor, MediaSelectorFragment.class));

        // This test registers no gallery and picks one of the model pictures instead.
        app.pickModelPicture(editor);
        PhotoClipFragmentV2 crop = app.await(editor, PhotoClipFragmentV2.class);
        assertNotNull("a normal template crops the photo", crop);
        TemplateEditorViewModel template = new ViewModelProvider(editor).get(TemplateEditorViewModel.class);
        // Picks the ratio whose w*3 equals h*2, that is 2:3; for example w=2, h=3 gives 6 == 6,
        // while 3:4 gives 9 and 8 and is passed over.
        RadioItem tall = template.getRatios().getValue().stream()
                .filter(r -> r.getW() * 3 == r.getH() * 2).findFirst().get();
        UCropView cropView = crop.requireView().findViewById(R.id.uCrop);
        // the crop takes no touch until its picture shows
        assertTrue("the crop shows the photo", app.runUntil(10_000, () -> cropView.getCropImageView().getDrawable() != null));
        RecyclerView ratios = crop.requireView().findViewById(R.id.scaleRecyclerView);
        // The ratio row is tapped at the index the ratio has in the view model's list, so the
        // adapter must keep that list's order.
        app.tap(app.holder(ratios, template.getRatios().getValue().indexOf(tall)).itemView);
        app.tap(crop.requireView(), R.id.next);
        result(app, editor);

        Bitmap sent = BitmapFactory.decodeFile(template.getSourceFile().getValue().getPath());
        // width*3 and height*2 may differ by at most 3 to allow for rounding in the crop; for
        // example, a 200x301 picture gives 600 and 602 and passes.
        assertEquals("the photo (3:4) is cropped to 2:3", sent.getWidth() * 3, sent.getHeight() * 2, 3);
        RecyclerView pictures = editor.findViewById(R.id.albumRecyclerView);
        String url = ((TemplateSelectAdapter) pictures.getAdapter()).selectedItem().getPicture();
        // The result picture is read with ImageIO from its URL. Its sides must keep the chosen
        // ratio exactly: w times the height must equal h times the width.
        BufferedImage shown = ImageIO.read(new URL(url));
        assertEquals("the result has the crop's shape", tall.getW() * shown.getHeight(), tall.getH() * shown.getWidth());
    }

    @Test
    public void aPickedFileThatIsNoPictureClosesTheCrop() throws Exception {
        AppDriver app = AppDriver.launch();
        tapTemplate(app, t -> "normal".equals(t.getTplType()) && t.isVipTpl() == 0);
        TemplateEditorActivity editor = app.await(TemplateEditorActivity.class);
        assertNotNull(app.await(editor, MediaSelectorFragment.class));

        List<String> screens = new ArrayList<>();
        NavHostFragment.findNavController(AppDriver.find(editor, MediaSelectorFragment.class))
                .addOnDestinationChangedListener((nav, destination, args) -> screens.add(String.valueOf(destination.getLabel())));
        File notAPicture = new File(editor.getFilesDir(), "notes.jpg");
        // The file has a .jpg name but text content, so native decoding yields no bitmap.
        Files.write(notAPicture.toPath(), "not a picture".getBytes(StandardCharsets.UTF_8));
        // onImageSaved is called directly on the editor's MediaViewModel with the path, bypassing
        // the picker's UI.
        new ViewModelProvider(editor).get(MediaViewModel.class).onImageSaved(notAPicture.getPath());
        assertTrue("the crop opens and closes", app.runUntil(10_000, () -> screens.size() >= 3));
        // Exactly three destinations: the selector, the crop, then back to the selector.
        // Afterwards there must be no processing fragment.
        assertEquals(Arrays.asList("media_selector", "photo_clip", "media_selector"), screens);
        assertNull(AppDriver.find(editor, TemplateProcessFragment.class));
    }

    @Test
    public void forYouListTellsWhenTheConnectionDrops() throws InterruptedException {
        AppDriver app = AppDriver.launch();
        HomeActivity home = app.closePurchasePage();
        app.openTemplatesTab(home);
        app.run(500);
        View noNetwork = home.findViewById(R.id.noNetWork);
        // The no-network view must start hidden, so that VISIBLE later shows the lost network
        // caused it.
        assertEquals(View.GONE, noNetwork.getVisibility());

        // the system reports a lost network on its own thread, not on the main one
        ConnectivityManager connectivity = home.getSystemService(ConnectivityManager.class);
        // The active network is captured here and passed to each onLost call.
        Network network = connectivity.getActiveNetwork();
        Thread system = new Thread(() -> {
            for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
                // Only callbacks whose class name starts with ConnectionLiveData's, such as its
                // nested or anonymous classes, are told of the loss.
                if (callback.getClass().getName().startsWith(ConnectionLiveData.class.getName())) {
                    callback.onLost(network);
                }
            }
        });
        system.start();
        // join makes every onLost call finish before app.run advances the main thread to deliver
        // what they posted.
        system.join();
        app.run(300);
        assertEquals("the list shows that the network is gone", View.VISIBLE, noNetwork.getVisibility());
    }

    @Test
    public void vipTemplateOpensThePurchasePageForAnUnpaidUser() {
        AppDriver app = AppDriver.launch();
        // Any VIP template qualifies here, whatever its type.
        tapTemplate(app, t -> t.isVipTpl() == 1);
        PurchaseActivity page = app.await(PurchaseActivity.class);
        assertNotNull("the purchase page opens", page);
        // This entry point passes img2img_nsfw as the open source.
        assertEquals("img2img_nsfw", page.getIntent().getStringExtra(PurchaseActivity.OPEN_SOURCE_KEY));
        assertNull("the editor does not open", app.screen(TemplateEditorActivity.class));
    }
}
