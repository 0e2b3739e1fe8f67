/*
 * Binds a layout whose root is itself a FragmentContainerView. The inflate overloads build the
 * view and pass it to bind, which casts the root and stores that one object as both the private
 * root returned by eltaza() and the public field view.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.qualeren.art.ai.R;

import psyche.contrapuntal_2;

public final class ActivityVideoTemplateEditorBinding implements contrapuntal_2 {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView view;

  private ActivityVideoTemplateEditorBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public FragmentContainerView eltaza() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoTemplateEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoTemplateEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but does not attach to it, so parent only supplies the root's
    // layout params. Attaching is done by hand below, so attachToParent true needs a non-null
    // parent or addView fails.
    View root = inflater.inflate(R.layout.activity_video_template_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoTemplateEditorBinding bind(@NonNull View rootView) {
    // This check turns a null argument into a NullPointerException naming rootView before any cast
    // runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed. A root of another type throws ClassCastException here.
    FragmentContainerView view = (FragmentContainerView) rootView;

    return new ActivityVideoTemplateEditorBinding((FragmentContainerView) rootView, view);
  }
}
