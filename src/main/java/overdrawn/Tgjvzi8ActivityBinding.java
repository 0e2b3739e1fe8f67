/*
 * Binds a LinearLayout root with a single required TextView found under tv_text and stored as
 * textView. The inflate overloads delegate to bind, which either returns the binding or throws a
 * NullPointerException naming tv_text when the lookup yields null. eltaza() returns the root given
 * to the constructor.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualeren.art.ai.R;

import psyche.contrapuntal_2;
import psyche.uprisen_2;

public final class Tgjvzi8ActivityBinding implements contrapuntal_2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private Tgjvzi8ActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static Tgjvzi8ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Tgjvzi8ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment is a separate addView, which fails when
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.visual_com_qualeren_ai_tgjvzi8_activity_ehuwlc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Tgjvzi8ActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.tv_text;
      // A view under tv_text that is not a TextView throws ClassCastException here, before the
      // null check.
      TextView textView = (TextView) uprisen_2.benzoate(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new Tgjvzi8ActivityBinding((LinearLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
