/*
 * Converts between dp, sp and pixels and reads screen size and shape from the display metrics of
 * the given context. No state is kept, so every call reads the metrics again and reflects the
 * current configuration.
 */
package com.bribeza.base.util;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public class DisplayUtils {
    public DisplayUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative input, e.g.
        // 10 dp at density 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int)(dp * scale + 0.5F);
    }

    // How far the height/width ratio exceeds 16:9; 1 when the screen is not taller than wide.
    public static float getScreenRatioExcess(@NonNull Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float ratio = (float)displayMetrics.heightPixels / (float)displayMetrics.widthPixels;
        // A square or landscape screen gives ratio 1 or less and returns exactly 1, not a
        // difference.
        return ratio > 1.0F ? ratio - 16.0F / 9.0F : 1.0F;
    }

    public static float getScreenRatioExcessScaled(@NonNull Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float ratio = (float)displayMetrics.heightPixels / (float)displayMetrics.widthPixels;
        // This is the same excess multiplied by 25, e.g. 2400x1080 gives ratio 2.222, excess 0.444
        // and about 11.1. Screens that are not tall still return 1, unscaled.
        return ratio > 1.0F ? 25.0F * (ratio - 16.0F / 9.0F) : 1.0F;
    }

    public static int getDisplayWidthViaWindow(Context context) {
        // Reads the size through the window manager's default display instead of resource metrics,
        // so the result can differ from getScreenWidth.
        WindowManager wm = (WindowManager)context.getSystemService("window");
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        return size.x;
    }

    public static int pxToDp(Context context, float px) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int)(px / scale + 0.5F);
    }

    public static int spToPx(Context context, float sp) {
        // scaledDensity includes the user's font scale, so sp results differ from dp ones once the
        // font size is changed.
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int)(sp * scale + 0.5F);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int pxToSp(Context context, float px) {
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int)(px / scale + 0.5F);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean isTallScreen(@NonNull Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float ratio = (float)displayMetrics.heightPixels / (float)displayMetrics.widthPixels;
        // A square screen has ratio exactly 1 and so does not count as tall.
        return ratio > 1.0F;
    }
}
