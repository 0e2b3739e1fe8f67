/*
 * Provides typed access to a category item layout: a ConstraintLayout root with a title, a more
 * button made of an image and a text, and a RecyclerView. The inflate overloads create the tree
 * from item_template_category and hand it to bind. Bind resolves the five child ids in order and
 * builds the binding only when all resolve. The first failure raises a NullPointerException naming
 * that id.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.art.ai.R;

public final class ItemTemplateCategoryBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YoloTextView categoryTitle;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final AppCompatImageView moreImage;

  @NonNull
  public final YoloTextView moreText;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemTemplateCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull YoloTextView categoryTitle, @NonNull LinearLayout moreBtn,
      @NonNull AppCompatImageView moreImage, @NonNull YoloTextView moreText,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.moreBtn = moreBtn;
    this.moreImage = moreImage;
    this.moreText = moreText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params suited to parent. The
    // root is then added only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_template_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the only way to reach the error path. Id keeps the
    // value from the lookup that failed.
    missingId: {
      id = R.id.categoryTitle;
      YoloTextView categoryTitle = psyche.uprisen_2.benzoate(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      LinearLayout moreBtn = psyche.uprisen_2.benzoate(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.moreImage;
      AppCompatImageView moreImage = psyche.uprisen_2.benzoate(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.moreText;
      YoloTextView moreText = psyche.uprisen_2.benzoate(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = psyche.uprisen_2.benzoate(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Only reached when all five lookups returned non-null. The cast needs the layout root to be
      // a ConstraintLayout.
      return new ItemTemplateCategoryBinding((ConstraintLayout) rootView, categoryTitle, moreBtn,
          moreImage, moreText, recyclerView);
    }
    // For instance, a layout that has the first three ids but lacks moreText leaves id equal to
    // R.id.moreText here, so that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
