/*
 * Binds the header layout's root ConstraintLayout, its banner image and its category RecyclerView
 * to typed fields. inflate builds the view tree and passes it to bind. bind looks up each child by
 * id and fails with the missing id's resource name if either child is absent. getRoot is the
 * override that ends the interface's default loop, in which eltaza returns getRoot.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.qualeren.art.ai.R;

/**
 * View binding for {@code item_templates_home_header}: the video banner and the category list above the templates.
 */
public final class TemplatesHomeHeaderBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView banner;

  @NonNull
  public final RecyclerView categoryList;

  private TemplatesHomeHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView banner, @NonNull RecyclerView categoryList) {
    this.rootView = rootView;
    this.banner = banner;
    this.categoryList = categoryList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplatesHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params. The attach
    // happens below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_templates_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplatesHomeHeaderBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so when banner is found but categoryList is missing, the error
    // names categoryList.
    int id;
    missingId: {
      id = R.id.banner;
      AppCompatImageView banner = psyche.uprisen_2.benzoate(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.categoryList;
      RecyclerView categoryList = psyche.uprisen_2.benzoate(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      return new TemplatesHomeHeaderBinding((ConstraintLayout) rootView, banner, categoryList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
