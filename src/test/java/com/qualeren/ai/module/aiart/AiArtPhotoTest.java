package com.qualeren.ai.module.aiart;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;
import com.qualeren.ai.AppDriver;
import com.qualeren.ai.module.aiart.dialog.AdvancedSettingsDialog;
import com.qualeren.ai.module.aiart.dialog.AiArtGenerateDialog;
import com.qualeren.ai.module.media.MediaActivity;
import com.qualeren.ai.module.media.viewmodel.MediaViewModel;
import com.qualeren.art.ai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/** AI art from a photo: the photo picked in the create panel's settings is uploaded and redrawn. */
@RunWith(RobolectricTestRunner.class)
public class AiArtPhotoTest {

    @Test
    public void pickedPhotoIsUploadedAndRedrawn() throws IOException {
        AppDriver app = AppDriver.launch();
        AiArtGenerateDialog panel = AiArtSteps.openCreatePanel(app);
        app.tap(panel.requireView(), R.id.selectPhoto);
        AdvancedSettingsDialog settings = app.await(panel.requireActivity(), AdvancedSettingsDialog.class);
        app.tap(settings.requireView(), R.id.referenceImageContainer);
        MediaActivity media = app.await(MediaActivity.class);
        // the camera's photo lands where the camera result hands it on: the media screen's view model
        new ViewModelProvider(media).get(MediaViewModel.class).onImageSaved(photo().getPath());
        // The media screen must finish and hand the photo back before the settings' Done, or no
        // photo is set.
        app.awaitResult(MediaActivity.class);
        app.tap(settings.requireView(), R.id.done);
        AiArtSteps.typePrompt(app, panel, "a flag");
        AiArtResultFragment result = AiArtSteps.generate(app, panel);

        // pixels are not compared: Robolectric's legacy graphics (its native graphics have no Linux
        // Arm build) do not draw the scaled crop the app makes of the photo
        List<JsonObject> tasks = StubServer.tasks();
        // The stub server keeps every task it was sent, so only the last one is this test's.
        JsonObject task = tasks.get(tasks.size() - 1);
        assertEquals("tpl_img2img", task.get("task_type").getAsString());
        BufferedImage uploaded = AiArtSteps.picture(task.get("source_pic").getAsString());
        // The 300 x 200 photo cropped square on its shorter side gives 200 x 200.
        assertEquals("the photo is uploaded, cropped square", 200, uploaded.getWidth());
        assertEquals(200, uploaded.getHeight());
        // The result page shows the first URL the task returns.
        assertEquals("the result shows the photo redrawn", task.get("urls").getAsJsonArray().get(0).getAsString(),
                AiArtSteps.shown(result).getOriginUrl());
    }

    /** A photo as the camera leaves it, 300 x 200. */
    private static File photo() throws IOException {
        // mkdirs' result is ignored, since the folder may already exist; it only has to exist
        // before the write.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        File file = new File(dir, "photo.png");
        // The pixels do not matter, only the 300 x 200 size the crop is checked against.
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }
}
