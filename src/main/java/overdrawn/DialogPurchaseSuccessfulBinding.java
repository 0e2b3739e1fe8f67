/*
 * Binds the dialog_purchase_successful layout to typed view references. inflate builds the view
 * tree and passes its root to bind. bind looks up four required children in a fixed order and
 * either builds the binding or throws, naming the first id it could not resolve. The resulting
 * object holds only the root and those four children.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.art.ai.R;

/**
 * ViewBinding for {@code dialog_purchase_successful.xml}.
 */
public final class DialogPurchaseSuccessfulBinding implements psyche.contrapuntal_2 {
  /**
   * Root of the inflated layout. bind casts it to ConstraintLayout, so a layout whose root is any
   * other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YoloTextView btnTry;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final YoloTextView tips;

  @NonNull
  public final YoloTextView title;

  private DialogPurchaseSuccessfulBinding(@NonNull ConstraintLayout rootView,
      @NonNull YoloTextView btnTry, @NonNull AppCompatImageView icon, @NonNull YoloTextView tips,
      @NonNull YoloTextView title) {
    this.rootView = rootView;
    this.btnTry = btnTry;
    this.icon = icon;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static DialogPurchaseSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurchaseSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params can be resolved; attaching is done by hand
    // below. Calling this with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_purchase_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurchaseSuccessfulBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the lookup that just returned null. For example, if btnTry
    // resolves but icon does not, id is the icon id and the exception names it.
    missingId: {
      id = R.id.btnTry;
      YoloTextView btnTry = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (btnTry == null) {
        break missingId;
      }

      // This id, like the one for title, comes from a different package's R class than the rest.
      // It only resolves if a view with that id exists in this inflated tree.
      id = com.appsflyer.R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tips;
      YoloTextView tips = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      YoloTextView title = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogPurchaseSuccessfulBinding((ConstraintLayout) rootView, btnTry, icon, tips,
          title);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
