/*
 * Binds a LinearLayout root holding one required TextView with id tv_text, exposed as textView.
 * inflate builds the layout and bind performs the single lookup, throwing a NullPointerException
 * with the resource name when it returns null. eltaza() returns the root.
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

public final class Jqbjje4ActivityBinding implements contrapuntal_2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private Jqbjje4ActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static Jqbjje4ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Jqbjje4ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by a manual addView after inflation, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.visual_com_qualeren_ai_jqbjje4_activity_lhhtnc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Jqbjje4ActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // With one lookup, a break always means tv_text was absent, so the message always names it.
    missingId: {
      id = R.id.tv_text;
      TextView textView = (TextView) uprisen_2.benzoate(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new Jqbjje4ActivityBinding((LinearLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
