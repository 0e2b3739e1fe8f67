/*
 * Holds typed references to the views of the activity_feedback layout: back, picture and send
 * image buttons, a message input with its background, layout and line views, a text view, and two
 * RecyclerViews. Both inflate methods end in bind, and bind can also be called on a root inflated
 * elsewhere. bind looks up ten ids in a fixed order and either builds the binding with all of them
 * or throws on the first missing one, so the private constructor only ever receives non-null
 * views.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.art.ai.R;

public final class ActivityFeedbackBinding implements psyche.contrapuntal_2 {
  /**
   * The layout's top view, returned by getRoot; bind casts it to ConstraintLayout, so the layout's
   * root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  // R.id.back
  @NonNull
  public final AppCompatImageView backButton;

  // R.id.inputBackground
  @NonNull
  public final View contrapuntal;

  // R.id.input_layout
  @NonNull
  public final ConstraintLayout uprisen;

  // R.id.lineView
  @NonNull
  public final View edinburghshire;

  // R.id.messageInput
  @NonNull
  public final AppCompatEditText inputText;

  // R.id.pictureButton
  @NonNull
  public final AppCompatImageView albumButton;

  // R.id.recyclerView
  @NonNull
  public final RecyclerView messageList;

  // R.id.sendButton
  @NonNull
  public final AppCompatImageView sendButton;

  // title
  @NonNull
  public final YoloTextView opportunist;

  // R.id.topicRecyclerView
  @NonNull
  public final RecyclerView topicList;

  /**
   * Only bind calls this, and only after every lookup has returned non-null.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull View inputBackground,
      @NonNull ConstraintLayout inputLayout, @NonNull View lineView,
      @NonNull AppCompatEditText messageInput,
      @NonNull AppCompatImageView pictureButton,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView sendButton,
      @NonNull YoloTextView title, @NonNull RecyclerView topicRecyclerView) {
    this.rootView = rootView;
    this.backButton = back;
    this.contrapuntal = inputBackground;
    this.uprisen = inputLayout;
    this.edinburghshire = lineView;
    this.inputText = messageInput;
    this.albumButton = pictureButton;
    this.messageList = recyclerView;
    this.sendButton = sendButton;
    this.opportunist = title;
    this.topicList = topicRecyclerView;
  }

  /**
   * Implements the interface getter that exposes the binding's root view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; with false,
    // inflate returns the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labeled block
    // leaves id holding the first view that was not found.
    missingId: {
      id = R.id.back;
      // A null result counts as missing; a found view of another type makes the cast throw
      // ClassCastException instead.
      AppCompatImageView back = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.inputBackground;
      View inputBackground = psyche.uprisen_2.benzoate(rootView, id);
      if (inputBackground == null) {
        break missingId;
      }

      id = R.id.input_layout;
      ConstraintLayout inputLayout = (ConstraintLayout) psyche.uprisen_2.benzoate(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = psyche.uprisen_2.benzoate(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.messageInput;
      AppCompatEditText messageInput = (AppCompatEditText) psyche.uprisen_2.benzoate(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.pictureButton;
      AppCompatImageView pictureButton = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (pictureButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) psyche.uprisen_2.benzoate(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sendButton;
      AppCompatImageView sendButton = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // This id is read from another package's R class, unlike the neighbouring lookups.
      id = com.appsflyer.R.id.title;
      YoloTextView title = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topicRecyclerView;
      RecyclerView topicRecyclerView = (RecyclerView) psyche.uprisen_2.benzoate(rootView, id);
      if (topicRecyclerView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast of rootView throws
      // ClassCastException if the top view is not a ConstraintLayout.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, back, inputBackground, inputLayout,
          lineView, messageInput, pictureButton, recyclerView, sendButton, title, topicRecyclerView
          );
    }
    // For example, if back and inputBackground are found but input_layout is not, id still holds
    // R.id.input_layout and getResourceName returns its full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout that lacks a required id at bind time rather than as a later
    // null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
