package com.bribeza.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts activities without letting a failure (no matching activity, a closed context) reach the
 * caller.
 */
public final class benzoate_2 {
  private benzoate_2() {
  }

  /** @return whether the activity was started */
  public static boolean eltaza(Activity activity, Intent intent) {
    try {
      activity.startActivity(intent);
      return true;
    } catch (Throwable t) {
      // Any Throwable, such as ActivityNotFoundException or SecurityException, becomes false.
      t.printStackTrace();
      return false;
    }
  }

  /**
   * Starts from any context; outside an activity the intent gets FLAG_ACTIVITY_NEW_TASK.
   *
   * @return whether the activity was started
   */
  public static boolean contrapuntal(Context context, Intent intent) {
    if (context instanceof Activity) {
      return eltaza((Activity) context, intent);
    }
    try {
      // Starting an activity from a non-activity context without FLAG_ACTIVITY_NEW_TASK throws.
      // addFlags also changes the caller's intent object.
      context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
      return true;
    } catch (Throwable t) {
      t.printStackTrace();
      return false;
    }
  }
}
