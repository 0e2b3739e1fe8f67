/*
 * Connects the photo-clip fragment's inflated view tree to typed fields: a back icon, a next
 * button, a scale list and a uCrop crop view. The inflate methods build the tree from
 * fragment_video_photo_clip and pass it to bind, which finds each view by id and creates an
 * instance only if all four are present. Fields are set once in the private constructor and never
 * change.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualeren.art.ai.R;
import com.yalantis.ucrop.view.UCropView;

/**
 * View binding for {@code res/layout/fragment_video_photo_clip.xml}
 * (root: {@code androidx.constraintlayout.widget.ConstraintLayout}).
 */
public final class FragmentVideoPhotoClipBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  /** Bound views in the layout file. */
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final RelativeLayout next;

  @NonNull
  public final RecyclerView scaleRecyclerView;

  @NonNull
  public final UCropView uCrop;

  private FragmentVideoPhotoClipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull RelativeLayout next,
      @NonNull RecyclerView scaleRecyclerView, @NonNull UCropView uCrop) {
    this.rootView = rootView;
    this.back = back;
    this.next = next;
    this.scaleRecyclerView = scaleRecyclerView;
    this.uCrop = uCrop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPhotoClipBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error path with id unchanged, so the report names the first
    // view missing in the order back, next, scaleRecyclerView, uCrop.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.next;
      RelativeLayout next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.scaleRecyclerView;
      RecyclerView scaleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scaleRecyclerView == null) {
        break missingId;
      }

      id = R.id.uCrop;
      UCropView uCrop = ViewBindings.findChildViewById(rootView, id);
      if (uCrop == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws if the root is not a
      // ConstraintLayout.
      return new FragmentVideoPhotoClipBinding((ConstraintLayout) rootView, back, next,
          scaleRecyclerView, uCrop);
    }
    // Example: without a uCrop view, id is R.id.uCrop and the message ends with its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentVideoPhotoClipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout_ attributes get no
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPhotoClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps build the root's layout params; the add happens below and needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_video_photo_clip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
