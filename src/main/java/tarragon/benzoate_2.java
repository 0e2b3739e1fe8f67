package tarragon;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads a text file from the app's assets. */
public final class benzoate_2 {
  private benzoate_2() {
  }

  /** @return the asset's text, or "" when it can't be read */
  public static String benzoate(Context context, String fileName) {
    try (InputStream in = context.getAssets().open(fileName)) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      int n;
      // read returns -1 at the end of the stream, and with a non-empty buffer it never returns 0.
      while ((n = in.read(buffer)) > 0) {
        out.write(buffer, 0, n);
      }
      return new String(out.toByteArray(), StandardCharsets.UTF_8);
    } catch (IOException e) {
      // A missing or unreadable asset yields "" instead of an exception, so callers can't tell it
      // from an empty file.
      return "";
    }
  }
}
