/*
 * Binds a list item layout with a ConstraintLayout root, a background view, a photo image and a
 * loading animation view. inflate builds the root, optionally adds it to a parent, and passes it
 * to bind; bind looks the three children up by id in order and throws, naming the first one not
 * found. Because the lookups run in sequence, a layout missing several ids reports only the
 * earliest, bg_view before iv_photo before lottie_loading.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.qualeren.art.ai.R;

public final class ItemFeedbackServerPhotoBinding implements psyche.contrapuntal_2 {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bgView;
    @NonNull
    public final AppCompatImageView ivPhoto;
    /**
     * Required like the other fields; the layout must include this view even when nothing is
     * loading.
     */
    @NonNull
    public final LottieAnimationView lottieLoading;
    private ItemFeedbackServerPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
                                           @NonNull AppCompatImageView ivPhoto,
                                           @NonNull LottieAnimationView lottieLoading) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.ivPhoto = ivPhoto;
        this.lottieLoading = lottieLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedbackServerPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedbackServerPhotoBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // For list items the parent is usually supplied so the root gets the parent's layout
        // params; attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_feedback_server_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedbackServerPhotoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The block acts as a single error exit: each null check breaks out with id still set to
        // the id just tried.
        missingId: {
            id = R.id.bg_view;
            View bgView = psyche.uprisen_2.benzoate(rootView, id);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            AppCompatImageView ivPhoto = psyche.uprisen_2.benzoate(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.lottie_loading;
            LottieAnimationView lottieLoading = psyche.uprisen_2.benzoate(rootView, id);
            if (lottieLoading == null) {
                break missingId;
            }

            // Reached only when all three children were found; the root itself is cast, not looked
            // up, and throws ClassCastException if it is not a ConstraintLayout.
            return new ItemFeedbackServerPhotoBinding((ConstraintLayout) rootView, bgView, ivPhoto,
                    lottieLoading);
        }
        // getResourceName converts the numeric id left in id into a readable name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
