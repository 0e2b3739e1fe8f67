/*
 * Binds art_item_prompt_tag, a chip whose FrameLayout root holds one TextView, name. inflate
 * creates the tree and bind resolves name, failing with the id's resource name if the layout lacks
 * it.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualeren.art.ai.R;

import psyche.contrapuntal_2;

/**
 * Binding of art_item_prompt_tag: one prompt word chip, its text in {@code name}.
 */
public final class ItemPromptTagBinding implements contrapuntal_2 {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView name;

  private ItemPromptTagBinding(@NonNull FrameLayout rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static ItemPromptTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation. Adding happens below and only when
    // attachToParent is true, so a null parent is allowed only when the flag is false.
    View root = inflater.inflate(R.layout.art_item_prompt_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromptTagBinding bind(@NonNull View rootView) {
    TextView name = psyche.uprisen_2.benzoate(rootView, R.id.name);
    if (name == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.name)));
    }
    // The root is cast to FrameLayout, which throws ClassCastException for any other root type.
    return new ItemPromptTagBinding((FrameLayout) rootView, name);
  }
}
