/*
 * Wraps the fragment_prompts layout, a ConstraintLayout root with a single FlexboxLayout child, in
 * a holder. The inflate overloads build the tree and call bind. bind checks that the flexBox child
 * is present and throws if it is not, so flexBox is never null once the holder exists.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.qualeren.art.ai.R;

public final class FragmentPromptsBinding implements psyche.contrapuntal_2 {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flexBox;

  private FragmentPromptsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flexBox) {
    this.rootView = rootView;
    this.flexBox = flexBox;
  }

  @Override
  @NonNull
  public ConstraintLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static FragmentPromptsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_prompts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromptsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one required child here, so a null at this lookup is the only path to the
      // exception below.
      id = R.id.flexBox;
      FlexboxLayout flexBox = (FlexboxLayout) psyche.uprisen_2.benzoate(rootView, id);
      if (flexBox == null) {
        break missingId;
      }

      return new FragmentPromptsBinding((ConstraintLayout) rootView, flexBox);
    }
    // The message carries the full resource name of R.id.flexBox. getResourceName itself throws
    // Resources.NotFoundException if that id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
