/*
 * Binds a footer layout rooted at a FrameLayout with one required LinearLayout child, contactUs.
 * inflate builds the tree without attaching it, adds it to the parent if asked, and hands it to
 * bind. bind checks the child and returns the wrapper, or throws naming the missing id.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualeren.art.ai.R;

public final class FooterAiArtFaqBinding implements psyche.contrapuntal_2 {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contactUs;

  private FooterAiArtFaqBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contactUs) {
    this.rootView = rootView;
    this.contactUs = contactUs;
  }

  /**
   * Returns the final root field, so each call on one instance gives the same FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static FooterAiArtFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterAiArtFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent here only supplies layout params. Passing
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.footer_ai_art_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterAiArtFaqBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.contactUs;
      LinearLayout contactUs = psyche.uprisen_2.benzoate(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      // The bound root has to be a FrameLayout, or this cast throws ClassCastException.
      return new FooterAiArtFaqBinding((FrameLayout) rootView, contactUs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
