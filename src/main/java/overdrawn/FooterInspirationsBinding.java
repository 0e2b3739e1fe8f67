/*
 * Holds the views of the footer_inspirations layout, a RelativeLayout root with a "more" row, a
 * status image and a text label, as typed fields. The one-argument inflate delegates with no
 * parent, the three-argument one inflates detached and optionally attaches, and both hand the root
 * to bind. bind assigns id before each lookup so that, when a lookup yields null, the labeled
 * block exits and the message names that exact ID; the constructor runs only after all three
 * lookups succeed.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.art.ai.R;

public final class FooterInspirationsBinding implements psyche.contrapuntal_2 {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout more;

  @NonNull
  public final AppCompatImageView notLoadingStatus;

  @NonNull
  public final YoloTextView textStyleMore;

  private FooterInspirationsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout more,
      @NonNull AppCompatImageView notLoadingStatus, @NonNull YoloTextView textStyleMore) {
    this.rootView = rootView;
    this.more = more;
    this.notLoadingStatus = notLoadingStatus;
    this.textStyleMore = textStyleMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterInspirationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterInspirationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added with addView, so bind always receives the
    // layout root rather than the parent; a true attachToParent with a null parent fails with
    // NullPointerException.
    View root = inflater.inflate(R.layout.footer_inspirations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterInspirationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.more;
      LinearLayout more = psyche.uprisen_2.benzoate(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.notLoadingStatus;
      AppCompatImageView notLoadingStatus = psyche.uprisen_2.benzoate(rootView, id);
      if (notLoadingStatus == null) {
        break missingId;
      }

      id = R.id.textStyleMore;
      YoloTextView textStyleMore = psyche.uprisen_2.benzoate(rootView, id);
      if (textStyleMore == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view whose root is not a RelativeLayout
      // throws ClassCastException even when all three children were found.
      return new FooterInspirationsBinding((RelativeLayout) rootView, more, notLoadingStatus,
          textStyleMore);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into the
    // package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
