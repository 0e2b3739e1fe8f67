/*
 * Holds typed references to the views of the activity_template_category layout, so callers reach
 * them without repeated id lookups. inflate builds the view tree from that layout, optionally adds
 * it to a parent, and hands the root to bind. bind finds each required child by id and either
 * returns a filled binding or throws, naming the first id it could not find. Every field is final
 * and set once in the private constructor, so a binding never changes which views it points to.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.ai.view.NoNetWorkToSettingView;
import com.qualeren.ai.view.visual.VisualLinearLayout;
import com.qualeren.art.ai.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private; getRoot satisfies
 * psyche.contrapuntal_2.
 */
public final class ActivityTemplateCategoryBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below is non-null once constructed, because bind refuses to build a
   * binding when any of its ten lookups returns null.
   */
  @NonNull
  public final AppCompatImageView addVideoTimes;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final LinearLayout btnPro;

  @NonNull
  public final AppCompatImageView loading;

  @NonNull
  public final YoloTextView loadingText;

  @NonNull
  public final NoNetWorkToSettingView noNetWork;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final YoloTextView title;

  @NonNull
  public final YoloTextView videoTimes;

  @NonNull
  public final VisualLinearLayout videoTimesContainer;

  private ActivityTemplateCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addVideoTimes, @NonNull AppCompatImageView back,
      @NonNull LinearLayout btnPro, @NonNull AppCompatImageView loading,
      @NonNull YoloTextView loadingText, @NonNull NoNetWorkToSettingView noNetWork,
      @NonNull RecyclerView recyclerView, @NonNull YoloTextView title,
      @NonNull YoloTextView videoTimes, @NonNull VisualLinearLayout videoTimesContainer) {
    this.rootView = rootView;
    this.addVideoTimes = addVideoTimes;
    this.back = back;
    this.btnPro = btnPro;
    this.loading = loading;
    this.loadingText = loadingText;
    this.noNetWork = noNetWork;
    this.recyclerView = recyclerView;
    this.title = title;
    this.videoTimes = videoTimes;
    this.videoTimesContainer = videoTimesContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is still passed so it can shape the
    // root's layout params, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_template_category, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out leaves id set to the first
    // missing view; if back is absent, id holds R.id.back and the later lookups never run.
    missingId: {
      id = R.id.addVideoTimes;
      AppCompatImageView addVideoTimes = ViewBindings.findChildViewById(rootView, id);
      if (addVideoTimes == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnPro;
      LinearLayout btnPro = ViewBindings.findChildViewById(rootView, id);
      if (btnPro == null) {
        break missingId;
      }

      id = R.id.loading;
      AppCompatImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loadingText;
      YoloTextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.noNetWork;
      NoNetWorkToSettingView noNetWork = ViewBindings.findChildViewById(rootView, id);
      if (noNetWork == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This id is read from com.appsflyer.R rather than the app's R; the lookup matches only its
      // integer value, which must equal the id the layout gives the title view.
      id = com.appsflyer.R.id.title;
      YoloTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.videoTimes;
      YoloTextView videoTimes = ViewBindings.findChildViewById(rootView, id);
      if (videoTimes == null) {
        break missingId;
      }

      id = R.id.videoTimesContainer;
      VisualLinearLayout videoTimesContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoTimesContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new ActivityTemplateCategoryBinding((ConstraintLayout) rootView, addVideoTimes, back,
          btnPro, loading, loadingText, noNetWork, recyclerView, title, videoTimes,
          videoTimesContainer);
    }
    // Reached only through a break; getResourceName expands the id into its package:type/entry
    // name, so a missing back view reports a name ending in id/back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
