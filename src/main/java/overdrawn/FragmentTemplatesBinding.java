/*
 * Wraps the inflated templates layout, exposing six child views as public fields and the
 * ConstraintLayout root through eltaza. The inflate overloads inflate the layout and hand its root
 * to bind. bind looks up each child in a fixed order and builds the instance only if all six are
 * found; otherwise it throws with the name of the first missing id.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.ai.view.NoNetWorkToSettingView;
import com.qualeren.art.ai.R;

public final class FragmentTemplatesBinding implements psyche.contrapuntal_2 {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnPro;

  @NonNull
  public final RecyclerView forYouRecyclerView;

  @NonNull
  public final ImageFilterView goToTop;

  @NonNull
  public final NoNetWorkToSettingView noNetWork;

  @NonNull
  public final YoloTextView title;

  @NonNull
  public final YoloTextView title2;

  /**
   * Private, so an instance can only come from bind once every lookup has succeeded.
   */
  private FragmentTemplatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnPro, @NonNull RecyclerView forYouRecyclerView,
      @NonNull ImageFilterView goToTop, @NonNull NoNetWorkToSettingView noNetWork,
      @NonNull YoloTextView title, @NonNull YoloTextView title2) {
    this.rootView = rootView;
    this.btnPro = btnPro;
    this.forYouRecyclerView = forYouRecyclerView;
    this.goToTop = goToTop;
    this.noNetWork = noNetWork;
    this.title = title;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public ConstraintLayout eltaza() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself; parent, when present,
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_templates, parent, false);
    if (attachToParent) {
      // Callers passing attachToParent true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplatesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order and the first failure breaks out. If btnPro is found but
      // forYouRecyclerView is not, id still holds R.id.forYouRecyclerView, that name is reported,
      // and goToTop onward are never looked up.
      id = R.id.btnPro;
      LinearLayout btnPro = (LinearLayout) psyche.uprisen_2.benzoate(rootView, id);
      if (btnPro == null) {
        break missingId;
      }

      id = R.id.forYouRecyclerView;
      RecyclerView forYouRecyclerView = (RecyclerView) psyche.uprisen_2.benzoate(rootView, id);
      if (forYouRecyclerView == null) {
        break missingId;
      }

      id = R.id.goToTop;
      ImageFilterView goToTop = (ImageFilterView) psyche.uprisen_2.benzoate(rootView, id);
      if (goToTop == null) {
        break missingId;
      }

      id = R.id.noNetWork;
      NoNetWorkToSettingView noNetWork = (NoNetWorkToSettingView) psyche.uprisen_2.benzoate(rootView, id);
      if (noNetWork == null) {
        break missingId;
      }

      // This id comes from com.appsflyer.R instead of the app's own R class.
      id = com.appsflyer.R.id.title;
      YoloTextView title = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      YoloTextView title2 = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentTemplatesBinding((ConstraintLayout) rootView, btnPro, forYouRecyclerView,
          goToTop, noNetWork, title, title2);
    }
    // Reached only through a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
