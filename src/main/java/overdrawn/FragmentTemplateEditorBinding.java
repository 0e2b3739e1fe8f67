/*
 * Binds the fragment_template_editor layout to 27 typed fields: RecyclerViews, image views,
 * layouts, two ConstraintLayout Groups, a ScrollView and a nested ImgLoadFailedBinding. inflate
 * creates the tree, optionally attaches it to a parent, and hands the root to bind. bind looks up
 * every required id under the root in a fixed order and builds one instance. The first lookup that
 * returns null ends binding with a NullPointerException naming that id. The image_load_failed view
 * is not stored directly; it is handed to ImgLoadFailedBinding.bind, and the resulting binding is
 * what the instance keeps.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.ai.base.widget.RippleImageFilterView;
import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.ai.view.LightingAnimationView;
import com.qualeren.ai.view.visual.VisualImageView;
import com.qualeren.art.ai.R;

public final class FragmentTemplateEditorBinding implements psyche.contrapuntal_2 {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView albumRecyclerView;

    @NonNull
    public final RippleImageFilterView back;

    @NonNull
    public final VisualImageView background;

    @NonNull
    public final LinearLayout change;

    @NonNull
    public final AppCompatImageView closeWatermark;

    @NonNull
    public final VisualImageView cover;

    @NonNull
    public final AppCompatImageView faq;

    @NonNull
    public final AppCompatImageView hdIndicator;

    @NonNull
    public final AppCompatImageView hdLoading;

    @NonNull
    public final VisualImageView hdLoadingCover;

    /**
     * A ConstraintLayout Group, treated like any other required view: a layout without this id
     * fails binding exactly as a missing visible view would.
     */
    @NonNull
    public final Group hdLoadingGroup;

    @NonNull
    public final YoloTextView hdLoadingText;

    @NonNull
    public final RippleImageFilterView hdPicture;

    /**
     * Holds the nested binding built from the included image_load_failed view, not the view
     * itself. Its children are reached through this object.
     */
    @NonNull
    public final ImgLoadFailedBinding imageLoadFailed;

    @NonNull
    public final LightingAnimationView lightingAnim;

    @NonNull
    public final AppCompatImageView loading;

    @NonNull
    public final YoloTextView moreStyle;

    @NonNull
    public final RecyclerView moreStyleRecyclerView;

    @NonNull
    public final RippleImageFilterView reedit;

    @NonNull
    public final LinearLayout reeditTips;

    @NonNull
    public final RippleImageFilterView regenerate;

    @NonNull
    public final LinearLayout save;

    /**
     * Bound as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View saveCover;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final AppCompatImageView share;

    @NonNull
    public final AppCompatImageView watermark;

    @NonNull
    public final Group watermarkGroup;

    /**
     * Private; bind is the only caller. The parameter order must match the argument order in
     * bind's constructor call.
     */
    private FragmentTemplateEditorBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView albumRecyclerView, @NonNull RippleImageFilterView back,
            @NonNull VisualImageView background, @NonNull LinearLayout change,
            @NonNull AppCompatImageView closeWatermark, @NonNull VisualImageView cover,
            @NonNull AppCompatImageView faq, @NonNull AppCompatImageView hdIndicator,
            @NonNull AppCompatImageView hdLoading, @NonNull VisualImageView hdLoadingCover,
            @NonNull Group hdLoadingGroup, @NonNull YoloTextView hdLoadingText,
            @NonNull RippleImageFilterView hdPicture, @NonNull ImgLoadFailedBinding imageLoadFailed,
            @NonNull LightingAnimationView lightingAnim, @NonNull AppCompatImageView loading,
            @NonNull YoloTextView moreStyle, @NonNull RecyclerView moreStyleRecyclerView,
            @NonNull RippleImageFilterView reedit, @NonNull LinearLayout reeditTips,
            @NonNull RippleImageFilterView regenerate, @NonNull LinearLayout save,
            @NonNull View saveCover, @NonNull ScrollView scrollView, @NonNull AppCompatImageView share,
            @NonNull AppCompatImageView watermark, @NonNull Group watermarkGroup) {
      this.rootView = rootView;
      this.albumRecyclerView = albumRecyclerView;
      this.back = back;
      this.background = background;
      this.change = change;
      this.closeWatermark = closeWatermark;
      this.cover = cover;
      this.faq = faq;
      this.hdIndicator = hdIndicator;
      this.hdLoading = hdLoading;
      this.hdLoadingCover = hdLoadingCover;
      this.hdLoadingGroup = hdLoadingGroup;
      this.hdLoadingText = hdLoadingText;
      this.hdPicture = hdPicture;
      this.imageLoadFailed = imageLoadFailed;
      this.lightingAnim = lightingAnim;
      this.loading = loading;
      this.moreStyle = moreStyle;
      this.moreStyleRecyclerView = moreStyleRecyclerView;
      this.reedit = reedit;
      this.reeditTips = reeditTips;
      this.regenerate = regenerate;
      this.save = save;
      this.saveCover = saveCover;
      this.scrollView = scrollView;
      this.share = share;
      this.watermark = watermark;
      this.watermarkGroup = watermarkGroup;
    }

    /**
     * Returns the root given to bind, satisfying psyche.contrapuntal_2.
     */
    @Override
    @NonNull
    public ConstraintLayout eltaza() {
      return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attach.
     */
    @NonNull
    public static FragmentTemplateEditorBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTemplateEditorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The root is inflated unattached and then added by hand. This way bind gets the new root
      // rather than the parent that LayoutInflater would return when attaching. A true
      // attachToParent with a null parent throws NullPointerException at addView.
      View root = inflater.inflate(R.layout.fragment_template_editor, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentTemplateEditorBinding bind(@NonNull View rootView) {
      // id always holds the id of the lookup in progress, so after a break it names the view that
      // was absent.
      int id;
      missingId: {
        // Lookups run in the order written, and the first null stops everything. For example, if
        // albumRecyclerView and back are both absent, binding breaks at albumRecyclerView, only
        // that id is reported, and back is never looked up.
        id = R.id.albumRecyclerView;
        RecyclerView albumRecyclerView = psyche.uprisen_2.benzoate(rootView, id);
        if (albumRecyclerView == null) {
          break missingId;
        }

        id = R.id.back;
        RippleImageFilterView back = psyche.uprisen_2.benzoate(rootView, id);
        if (back == null) {
          break missingId;
        }

        id = R.id.background;
        VisualImageView background = psyche.uprisen_2.benzoate(rootView, id);
        if (background == null) {
          break missingId;
        }

        id = R.id.change;
        LinearLayout change = psyche.uprisen_2.benzoate(rootView, id);
        if (change == null) {
          break missingId;
        }

        id = R.id.closeWatermark;
        AppCompatImageView closeWatermark = psyche.uprisen_2.benzoate(rootView, id);
        if (closeWatermark == null) {
          break missingId;
        }

        id = R.id.cover;
        VisualImageView cover = psyche.uprisen_2.benzoate(rootView, id);
        if (cover == null) {
          break missingId;
        }

        id = R.id.faq;
        AppCompatImageView faq = psyche.uprisen_2.benzoate(rootView, id);
        if (faq == null) {
          break missingId;
        }

        id = R.id.hdIndicator;
        AppCompatImageView hdIndicator = psyche.uprisen_2.benzoate(rootView, id);
        if (hdIndicator == null) {
          break missingId;
        }

        id = R.id.hdLoading;
        AppCompatImageView hdLoading = psyche.uprisen_2.benzoate(rootView, id);
        if (hdLoading == null) {
          break missingId;
        }

        id = R.id.hdLoadingCover;
        VisualImageView hdLoadingCover = psyche.uprisen_2.benzoate(rootView, id);
        if (hdLoadingCover == null) {
          break missingId;
        }

        id = R.id.hdLoadingGroup;
        Group hdLoadingGroup = psyche.uprisen_2.benzoate(rootView, id);
        if (hdLoadingGroup == null) {
          break missingId;
        }

        id = R.id.hdLoadingText;
        YoloTextView hdLoadingText = psyche.uprisen_2.benzoate(rootView, id);
        if (hdLoadingText == null) {
          break missingId;
        }

        id = R.id.hdPicture;
        RippleImageFilterView hdPicture = psyche.uprisen_2.benzoate(rootView, id);
        if (hdPicture == null) {
          break missingId;
        }

        // Looked up as a plain View, because it only needs to exist here; its typed children are
        // resolved by ImgLoadFailedBinding.bind just below.
        id = R.id.image_load_failed;
        View imageLoadFailed = psyche.uprisen_2.benzoate(rootView, id);
        if (imageLoadFailed == null) {
          break missingId;
        }
        // Binds the included layout's children; any failure there comes from ImgLoadFailedBinding itself, not
        // from the missingId block.
        ImgLoadFailedBinding binding_imageLoadFailed = ImgLoadFailedBinding.bind(imageLoadFailed);

        id = R.id.lightingAnim;
        LightingAnimationView lightingAnim = psyche.uprisen_2.benzoate(rootView, id);
        if (lightingAnim == null) {
          break missingId;
        }

        id = R.id.loading;
        AppCompatImageView loading = psyche.uprisen_2.benzoate(rootView, id);
        if (loading == null) {
          break missingId;
        }

        id = R.id.moreStyle;
        YoloTextView moreStyle = psyche.uprisen_2.benzoate(rootView, id);
        if (moreStyle == null) {
          break missingId;
        }

        id = R.id.moreStyleRecyclerView;
        RecyclerView moreStyleRecyclerView = psyche.uprisen_2.benzoate(rootView, id);
        if (moreStyleRecyclerView == null) {
          break missingId;
        }

        id = R.id.reedit;
        RippleImageFilterView reedit = psyche.uprisen_2.benzoate(rootView, id);
        if (reedit == null) {
          break missingId;
        }

        id = R.id.reeditTips;
        LinearLayout reeditTips = psyche.uprisen_2.benzoate(rootView, id);
        if (reeditTips == null) {
          break missingId;
        }

        id = R.id.regenerate;
        RippleImageFilterView regenerate = psyche.uprisen_2.benzoate(rootView, id);
        if (regenerate == null) {
          break missingId;
        }

        id = R.id.save;
        LinearLayout save = psyche.uprisen_2.benzoate(rootView, id);
        if (save == null) {
          break missingId;
        }

        id = R.id.saveCover;
        View saveCover = psyche.uprisen_2.benzoate(rootView, id);
        if (saveCover == null) {
          break missingId;
        }

        // The scrollView id is read from com.appsflyer.R.id, not the app's R.id. Lookup uses only
        // the int value, so the layout's scroll view must carry that same value.
        id = com.appsflyer.R.id.scrollView;
        ScrollView scrollView = psyche.uprisen_2.benzoate(rootView, id);
        if (scrollView == null) {
          break missingId;
        }

        id = R.id.share;
        AppCompatImageView share = psyche.uprisen_2.benzoate(rootView, id);
        if (share == null) {
          break missingId;
        }

        id = R.id.watermark;
        AppCompatImageView watermark = psyche.uprisen_2.benzoate(rootView, id);
        if (watermark == null) {
          break missingId;
        }

        id = R.id.watermarkGroup;
        Group watermarkGroup = psyche.uprisen_2.benzoate(rootView, id);
        if (watermarkGroup == null) {
          break missingId;
        }

        // Reached only after all 27 lookups and the nested bind have succeeded. Several arguments
        // share a type: RippleImageFilterView for back, hdPicture, reedit and regenerate, and
        // VisualImageView for background, cover and hdLoadingCover. A swapped pair would still
        // compile but wire the wrong view, so keep this order in step with the constructor. The
        // cast requires a ConstraintLayout root.
        return new FragmentTemplateEditorBinding((ConstraintLayout) rootView, albumRecyclerView, back,
            background, change, closeWatermark, cover, faq, hdIndicator, hdLoading, hdLoadingCover,
            hdLoadingGroup, hdLoadingText, hdPicture, binding_imageLoadFailed, lightingAnim, loading,
            moreStyle, moreStyleRecyclerView, reedit, reeditTips, regenerate, save, saveCover, scrollView,
            share, watermark, watermarkGroup);
      }
      // Converts the failed id to its full resource name. The exception is a NullPointerException
      // even though the cause is a view absent from the layout.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
