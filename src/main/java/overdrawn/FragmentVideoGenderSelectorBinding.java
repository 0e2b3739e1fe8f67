/*
 * Binds the fragment_video_gender_selector layout: a back button, gender and skin choices shown as
 * VisualImageViews, two titles, a Guideline and a next container. inflate builds the tree and
 * optionally attaches it; bind then looks up each of twelve child ids in order and either returns
 * a new instance or throws a NullPointerException naming the first id it could not find. The
 * instance keeps the root for eltaza, and its public fields are fixed at construction.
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
import androidx.constraintlayout.widget.Guideline;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.ai.view.visual.VisualImageView;
import com.qualeren.art.ai.R;

public final class FragmentVideoGenderSelectorBinding implements psyche.contrapuntal_2 {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final VisualImageView blackSkin;

    @NonNull
    public final VisualImageView female;

    @NonNull
    public final YoloTextView genderTitle;

    /**
     * A ConstraintLayout Guideline, required just like the visible views; a layout that drops it
     * fails binding.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final VisualImageView male;

    @NonNull
    public final RelativeLayout next;

    @NonNull
    public final VisualImageView normal;

    @NonNull
    public final YoloTextView skinTitle;

    @NonNull
    public final VisualImageView unKnowSkin;

    @NonNull
    public final VisualImageView whiteSkin;

    @NonNull
    public final VisualImageView yellowSkin;

    /**
     * Private; bind is the only caller, and only after every lookup has returned non-null.
     */
    private FragmentVideoGenderSelectorBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView back, @NonNull VisualImageView blackSkin,
            @NonNull VisualImageView female, @NonNull YoloTextView genderTitle,
            @NonNull Guideline guideline, @NonNull VisualImageView male,
            @NonNull RelativeLayout next, @NonNull VisualImageView normal,
            @NonNull YoloTextView skinTitle, @NonNull VisualImageView unKnowSkin,
            @NonNull VisualImageView whiteSkin, @NonNull VisualImageView yellowSkin) {
      this.rootView = rootView;
      this.back = back;
      this.blackSkin = blackSkin;
      this.female = female;
      this.genderTitle = genderTitle;
      this.guideline = guideline;
      this.male = male;
      this.next = next;
      this.normal = normal;
      this.skinTitle = skinTitle;
      this.unKnowSkin = unKnowSkin;
      this.whiteSkin = whiteSkin;
      this.yellowSkin = yellowSkin;
    }

    /**
     * Returns the root passed to bind, as psyche.contrapuntal_2 requires.
     */
    @Override
    @NonNull
    public ConstraintLayout eltaza() {
      return rootView;
    }

    /**
     * Inflates with no parent, so no parent-derived layout params are applied to the root.
     */
    @NonNull
    public static FragmentVideoGenderSelectorBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideoGenderSelectorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflation never attaches by itself; the manual addView keeps the inflated root as the
      // value given to bind. attachToParent true with a null parent throws NullPointerException.
      View root = inflater.inflate(R.layout.fragment_video_gender_selector, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentVideoGenderSelectorBinding bind(@NonNull View rootView) {
      // id is set before each lookup, so when the block is left by a break it names the view that
      // was missing.
      int id;
      missingId: {
        id = R.id.back;
        AppCompatImageView back = psyche.uprisen_2.benzoate(rootView, id);
        if (back == null) {
          break missingId;
        }

        id = R.id.blackSkin;
        VisualImageView blackSkin = psyche.uprisen_2.benzoate(rootView, id);
        if (blackSkin == null) {
          break missingId;
        }

        id = R.id.female;
        VisualImageView female = psyche.uprisen_2.benzoate(rootView, id);
        if (female == null) {
          break missingId;
        }

        id = R.id.genderTitle;
        YoloTextView genderTitle = psyche.uprisen_2.benzoate(rootView, id);
        if (genderTitle == null) {
          break missingId;
        }

        id = R.id.guideline;
        Guideline guideline = psyche.uprisen_2.benzoate(rootView, id);
        if (guideline == null) {
          break missingId;
        }

        id = R.id.male;
        VisualImageView male = psyche.uprisen_2.benzoate(rootView, id);
        if (male == null) {
          break missingId;
        }

        id = R.id.next;
        RelativeLayout next = psyche.uprisen_2.benzoate(rootView, id);
        if (next == null) {
          break missingId;
        }

        // The normal id comes from com.appsflyer.R.id rather than the app's R.id. The view in the
        // layout must carry that exact int.
        id = com.appsflyer.R.id.normal;
        VisualImageView normal = psyche.uprisen_2.benzoate(rootView, id);
        if (normal == null) {
          break missingId;
        }

        id = R.id.skinTitle;
        YoloTextView skinTitle = psyche.uprisen_2.benzoate(rootView, id);
        if (skinTitle == null) {
          break missingId;
        }

        id = R.id.unKnowSkin;
        VisualImageView unKnowSkin = psyche.uprisen_2.benzoate(rootView, id);
        if (unKnowSkin == null) {
          break missingId;
        }

        id = R.id.whiteSkin;
        VisualImageView whiteSkin = psyche.uprisen_2.benzoate(rootView, id);
        if (whiteSkin == null) {
          break missingId;
        }

        id = R.id.yellowSkin;
        VisualImageView yellowSkin = psyche.uprisen_2.benzoate(rootView, id);
        if (yellowSkin == null) {
          break missingId;
        }

        // Reached only when all twelve lookups succeed. Example: if only yellowSkin is absent,
        // eleven lookups pass, the break fires at the last one, and the message names yellowSkin.
        // Seven arguments are VisualImageViews, so their order here must follow the constructor's
        // exactly. The root must be a ConstraintLayout for the cast.
        return new FragmentVideoGenderSelectorBinding((ConstraintLayout) rootView, back,
            blackSkin, female, genderTitle, guideline, male, next, normal, skinTitle, unKnowSkin,
            whiteSkin, yellowSkin);
      }
      // Builds the message from the full resource name of the id that failed.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
