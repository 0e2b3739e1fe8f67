/*
 * Holds typed references to the views of the fragment_ai_art layout, whose root is a
 * TouchConstraintlayout. inflate creates the view tree without attaching it, optionally adds it to
 * a parent, and passes it to bind. bind finds each of 31 child views by id in a fixed order, stops
 * at the first lookup that returns null and throws naming that id; if all are found it builds the
 * instance through the private constructor. eltaza then returns the root, and every public field
 * is final, so the references stay fixed for the life of the instance.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.R;
import com.google.android.material.appbar.AppBarLayout;
import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.ai.view.LightingAnimationView;
import com.qualeren.ai.view.TouchConstraintlayout;
import com.qualeren.ai.view.visual.VisualImageView;
import com.qualeren.ai.view.visual.VisualLinearLayout;

public final class FragmentAiArtBinding implements psyche.contrapuntal_2 {
  @NonNull
  private final TouchConstraintlayout rootView;

  @NonNull
  public final AppCompatImageView add;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final YoloTextView batchProduction;

  @NonNull
  public final AppCompatImageView batchProductionPro;

  @NonNull
  public final YoloTextView batchProductionTimes;

  /**
   * Typed as plain View, so bind accepts any view class for this id without a cast.
   */
  @NonNull
  public final View bgGenerateCover;

  @NonNull
  public final LinearLayout btnPro;

  /**
   * Not looked up by id: bind casts the root view itself, so this field and rootView always hold
   * the same instance.
   */
  @NonNull
  public final TouchConstraintlayout root;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final YoloTextView count;

  @NonNull
  public final VisualLinearLayout countContainer;

  @NonNull
  public final AppCompatImageView enterPrompt;

  @NonNull
  public final AppCompatTextView etPrompt;

  @NonNull
  public final ConstraintLayout generate;

  @NonNull
  public final YoloTextView generateText;

  @NonNull
  public final VisualLinearLayout inspiration;

  @NonNull
  public final YoloTextView inspirationTitle;

  @NonNull
  public final LightingAnimationView lightingAnim;

  @NonNull
  public final AppCompatImageView promptBackground;

  @NonNull
  public final VisualLinearLayout promptGenerator;

  @NonNull
  public final VisualImageView promptHistory;

  @NonNull
  public final AppCompatImageView reduce;

  @NonNull
  public final RecyclerView rvInspirations;

  @NonNull
  public final VisualLinearLayout selectPhoto;

  @NonNull
  public final VisualLinearLayout selectStyle;

  @NonNull
  public final LinearLayout styleGuide;

  @NonNull
  public final VisualImageView styleIcon;

  @NonNull
  public final YoloTextView styleName;

  @NonNull
  public final ImageFilterView stylePlaceholder;

  @NonNull
  public final AppCompatImageView tips;

  @NonNull
  public final YoloTextView title;

  @NonNull
  public final YoloTextView title2;

  private FragmentAiArtBinding(@NonNull TouchConstraintlayout rootView,
      @NonNull AppCompatImageView add, @NonNull AppBarLayout appbarLayout,
      @NonNull YoloTextView batchProduction, @NonNull AppCompatImageView batchProductionPro,
      @NonNull YoloTextView batchProductionTimes, @NonNull View bgGenerateCover,
      @NonNull LinearLayout btnPro, @NonNull TouchConstraintlayout root,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull YoloTextView count,
      @NonNull VisualLinearLayout countContainer, @NonNull AppCompatImageView enterPrompt,
      @NonNull AppCompatTextView etPrompt, @NonNull ConstraintLayout generate,
      @NonNull YoloTextView generateText, @NonNull VisualLinearLayout inspiration,
      @NonNull YoloTextView inspirationTitle, @NonNull LightingAnimationView lightingAnim,
      @NonNull AppCompatImageView promptBackground, @NonNull VisualLinearLayout promptGenerator,
      @NonNull VisualImageView promptHistory, @NonNull AppCompatImageView reduce,
      @NonNull RecyclerView rvInspirations, @NonNull VisualLinearLayout selectPhoto,
      @NonNull VisualLinearLayout selectStyle, @NonNull LinearLayout styleGuide,
      @NonNull VisualImageView styleIcon, @NonNull YoloTextView styleName,
      @NonNull ImageFilterView stylePlaceholder, @NonNull AppCompatImageView tips,
      @NonNull YoloTextView title, @NonNull YoloTextView title2) {
    this.rootView = rootView;
    this.add = add;
    this.appbarLayout = appbarLayout;
    this.batchProduction = batchProduction;
    this.batchProductionPro = batchProductionPro;
    this.batchProductionTimes = batchProductionTimes;
    this.bgGenerateCover = bgGenerateCover;
    this.btnPro = btnPro;
    this.root = root;
    this.coordinatorLayout = coordinatorLayout;
    this.count = count;
    this.countContainer = countContainer;
    this.enterPrompt = enterPrompt;
    this.etPrompt = etPrompt;
    this.generate = generate;
    this.generateText = generateText;
    this.inspiration = inspiration;
    this.inspirationTitle = inspirationTitle;
    this.lightingAnim = lightingAnim;
    this.promptBackground = promptBackground;
    this.promptGenerator = promptGenerator;
    this.promptHistory = promptHistory;
    this.reduce = reduce;
    this.rvInspirations = rvInspirations;
    this.selectPhoto = selectPhoto;
    this.selectStyle = selectStyle;
    this.styleGuide = styleGuide;
    this.styleIcon = styleIcon;
    this.styleName = styleName;
    this.stylePlaceholder = stylePlaceholder;
    this.tips = tips;
    this.title = title;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public TouchConstraintlayout eltaza() {
    // The return type narrows the interface method's to TouchConstraintlayout, so callers get the
    // root without a cast.
    return rootView;
  }

  /**
   * Without a parent, the root element's layout_ attributes produce no layout parameters and
   * nothing is attached; the caller must add the returned root itself.
   */
  @NonNull
  public static FragmentAiArtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiArtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because true would make inflate return the parent instead of the
    // new root, and bind would then search the wrong view.
    View root = inflater.inflate(com.qualeren.art.ai.R.layout.fragment_ai_art, parent, false);
    // Precondition: attachToParent true needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiArtBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Lookups run in field order and stop at the first null, so only the first missing view is
    // reported; for example, if add is found but appbarLayout is not, id holds the appbarLayout id
    // when the break jumps to the throw.
    missingId: {
      // This id and the one for title come from the imported R class. Every other id is qualified
      // with com.qualeren.art.ai.R, so switching the import changes which ids these two lookups use.
      id = R.id.add;
      // A view that exists under this id but has another class fails this cast with
      // ClassCastException, not the missing-view error.
      AppCompatImageView add = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (add == null) {
        break missingId;
      }

      // From here the ids are named through com.qualeren.art.ai.R in full, the same class inflate
      // uses for the layout.
      id = com.qualeren.art.ai.R.id.appbarLayout;
      AppBarLayout appbarLayout = (AppBarLayout) psyche.uprisen_2.benzoate(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.batchProduction;
      YoloTextView batchProduction = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (batchProduction == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.batchProductionPro;
      AppCompatImageView batchProductionPro = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (batchProductionPro == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.batchProductionTimes;
      YoloTextView batchProductionTimes = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (batchProductionTimes == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.bgGenerateCover;
      // No cast is applied, so whatever view carries this id is accepted as long as it exists.
      View bgGenerateCover = psyche.uprisen_2.benzoate(rootView, id);
      if (bgGenerateCover == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.btnPro;
      LinearLayout btnPro = (LinearLayout) psyche.uprisen_2.benzoate(rootView, id);
      if (btnPro == null) {
        break missingId;
      }

      // No lookup and no change to id: the root itself is cast, so a root that is not a
      // TouchConstraintlayout throws ClassCastException here, after the first seven lookups have
      // succeeded.
      TouchConstraintlayout root = (TouchConstraintlayout) rootView;

      id = com.qualeren.art.ai.R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) psyche.uprisen_2.benzoate(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.count;
      YoloTextView count = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.countContainer;
      VisualLinearLayout countContainer = (VisualLinearLayout) psyche.uprisen_2.benzoate(rootView, id);
      if (countContainer == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.enterPrompt;
      AppCompatImageView enterPrompt = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (enterPrompt == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.etPrompt;
      AppCompatTextView etPrompt = (AppCompatTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (etPrompt == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.generate;
      ConstraintLayout generate = (ConstraintLayout) psyche.uprisen_2.benzoate(rootView, id);
      if (generate == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.generateText;
      YoloTextView generateText = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (generateText == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.inspiration;
      VisualLinearLayout inspiration = (VisualLinearLayout) psyche.uprisen_2.benzoate(rootView, id);
      if (inspiration == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.inspirationTitle;
      YoloTextView inspirationTitle = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (inspirationTitle == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.lightingAnim;
      LightingAnimationView lightingAnim = (LightingAnimationView) psyche.uprisen_2.benzoate(rootView, id);
      if (lightingAnim == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.promptBackground;
      AppCompatImageView promptBackground = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (promptBackground == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.promptGenerator;
      VisualLinearLayout promptGenerator = (VisualLinearLayout) psyche.uprisen_2.benzoate(rootView, id);
      if (promptGenerator == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.promptHistory;
      VisualImageView promptHistory = (VisualImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (promptHistory == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.reduce;
      AppCompatImageView reduce = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (reduce == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.rvInspirations;
      // Only found here; nothing in this class sets an adapter or layout manager, so the caller
      // has to configure this RecyclerView before it shows items.
      RecyclerView rvInspirations = (RecyclerView) psyche.uprisen_2.benzoate(rootView, id);
      if (rvInspirations == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.selectPhoto;
      VisualLinearLayout selectPhoto = (VisualLinearLayout) psyche.uprisen_2.benzoate(rootView, id);
      if (selectPhoto == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.selectStyle;
      VisualLinearLayout selectStyle = (VisualLinearLayout) psyche.uprisen_2.benzoate(rootView, id);
      if (selectStyle == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.styleGuide;
      LinearLayout styleGuide = (LinearLayout) psyche.uprisen_2.benzoate(rootView, id);
      if (styleGuide == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.styleIcon;
      VisualImageView styleIcon = (VisualImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (styleIcon == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.styleName;
      YoloTextView styleName = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (styleName == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.stylePlaceholder;
      ImageFilterView stylePlaceholder = (ImageFilterView) psyche.uprisen_2.benzoate(rootView, id);
      if (stylePlaceholder == null) {
        break missingId;
      }

      id = com.qualeren.art.ai.R.id.tips;
      AppCompatImageView tips = (AppCompatImageView) psyche.uprisen_2.benzoate(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // Because the value comes from the imported class, one that matches no view in this tree
      // ends binding here, and the error names that class's resource.
      id = R.id.title;
      YoloTextView title = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Last lookup; getting past this check means all 31 lookups returned non-null views.
      id = com.qualeren.art.ai.R.id.title2;
      YoloTextView title2 = (YoloTextView) psyche.uprisen_2.benzoate(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // rootView is cast again here, so the same instance fills both the private rootView and the
      // public root argument.
      return new FragmentAiArtBinding((TouchConstraintlayout) rootView, add, appbarLayout,
          batchProduction, batchProductionPro, batchProductionTimes, bgGenerateCover, btnPro, root,
          coordinatorLayout, count, countContainer, enterPrompt, etPrompt, generate, generateText,
          inspiration, inspirationTitle, lightingAnim, promptBackground, promptGenerator,
          promptHistory, reduce, rvInspirations, selectPhoto, selectStyle, styleGuide, styleIcon,
          styleName, stylePlaceholder, tips, title, title2);
    }
    // Reached only by a break, so id is the id of the first lookup that returned null;
    // getResourceName throws Resources.NotFoundException instead if that id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to catch
    // it; the message ends with the resource name in package:type/name form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
