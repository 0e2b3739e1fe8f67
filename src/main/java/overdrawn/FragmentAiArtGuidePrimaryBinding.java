/*
 * Wraps the guide layout, a scroll view holding three sections, each with a container, a header,
 * an image and a text view, and exposes those twelve child views as final fields. Either inflate
 * overload builds the view tree and hands it to bind. bind looks up every child by id in a fixed
 * order and creates the instance only when all twelve are found; otherwise it throws, naming the
 * first id it could not find. eltaza returns the root scroll view.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.art.ai.R;

public final class FragmentAiArtGuidePrimaryBinding implements psyche.contrapuntal_2 {

  /**
   * Kept private and reached only through eltaza; it is the same view that was passed to bind,
   * cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * These section fields are set once in the constructor and never reassigned, and bind has
   * checked each one for null before construction.
   */
  @NonNull
  public final ConstraintLayout section1;

  @NonNull
  public final YoloTextView section1Header;

  @NonNull
  public final AppCompatImageView section1Image;

  @NonNull
  public final YoloTextView section1Text;

  @NonNull
  public final ConstraintLayout section2;

  @NonNull
  public final YoloTextView section2Header;

  @NonNull
  public final AppCompatImageView section2Image;

  @NonNull
  public final YoloTextView section2Text;

  @NonNull
  public final ConstraintLayout section3;

  @NonNull
  public final YoloTextView section3Header;

  @NonNull
  public final AppCompatImageView section3Image;

  @NonNull
  public final YoloTextView section3Text;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private FragmentAiArtGuidePrimaryBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout section1, @NonNull YoloTextView section1Header,
      @NonNull AppCompatImageView section1Image, @NonNull YoloTextView section1Text,
      @NonNull ConstraintLayout section2, @NonNull YoloTextView section2Header,
      @NonNull AppCompatImageView section2Image, @NonNull YoloTextView section2Text,
      @NonNull ConstraintLayout section3, @NonNull YoloTextView section3Header,
      @NonNull AppCompatImageView section3Image, @NonNull YoloTextView section3Text) {
    this.rootView = rootView;
    this.section1 = section1;
    this.section1Header = section1Header;
    this.section1Image = section1Image;
    this.section1Text = section1Text;
    this.section2 = section2;
    this.section2Header = section2Header;
    this.section2Image = section2Image;
    this.section2Text = section2Text;
    this.section3 = section3;
    this.section3Header = section3Header;
    this.section3Image = section3Image;
    this.section3Text = section3Text;
  }

  /**
   * Returns the root given to bind, typed as ScrollView for this layout.
   */
  @Override
  @NonNull
  public ScrollView eltaza() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static FragmentAiArtGuidePrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiArtGuidePrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout's own root and not the
    // parent. Any attaching is done explicitly just below, and bind always receives the real root.
    View root = inflater.inflate(R.layout.fragment_ai_art_guide_primary, parent, false);
    // The parent must be non-null when attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiArtGuidePrimaryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, for the error message.
    int id;
    // Each lookup either continues or breaks out of this block, and a break skips the return and
    // lands on the throw. The first null wins: if only section2Header is missing, the five earlier
    // lookups succeed, id equals R.id.section2Header at the break, and the message names that id.
    missingId: {
      id = R.id.section1;
      ConstraintLayout section1 = (ConstraintLayout) psyche.uprisen_2.benzoate(rootView, id);
      if (section1 == null) {
        break missingId;
      }

      id = R.id.section1Header;
      YoloTextView section1Header = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (section1Header == null) {
        break missingId;
      }

      id = R.id.section1Image;
      AppCompatImageView section1Image = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (section1Image == null) {
        break missingId;
      }

      id = R.id.section1Text;
      YoloTextView section1Text = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (section1Text == null) {
        break missingId;
      }

      id = R.id.section2;
      ConstraintLayout section2 = (ConstraintLayout) psyche.uprisen_2.benzoate(rootView, id);
      if (section2 == null) {
        break missingId;
      }

      id = R.id.section2Header;
      YoloTextView section2Header = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (section2Header == null) {
        break missingId;
      }

      id = R.id.section2Image;
      AppCompatImageView section2Image = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (section2Image == null) {
        break missingId;
      }

      id = R.id.section2Text;
      YoloTextView section2Text = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (section2Text == null) {
        break missingId;
      }

      id = R.id.section3;
      ConstraintLayout section3 = (ConstraintLayout) psyche.uprisen_2.benzoate(rootView, id);
      if (section3 == null) {
        break missingId;
      }

      id = R.id.section3Header;
      YoloTextView section3Header = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (section3Header == null) {
        break missingId;
      }

      id = R.id.section3Image;
      AppCompatImageView section3Image = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (section3Image == null) {
        break missingId;
      }

      id = R.id.section3Text;
      YoloTextView section3Text = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (section3Text == null) {
        break missingId;
      }

      // Needs the bound root to be a ScrollView; any other root type fails this cast even after
      // every child was found.
      return new FragmentAiArtGuidePrimaryBinding((ScrollView) rootView, section1, section1Header,
          section1Image, section1Text, section2, section2Header, section2Image, section2Text,
          section3, section3Header, section3Image, section3Text);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message, and
    // it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
