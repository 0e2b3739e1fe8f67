/*
 * Binds the HD picture dialog layout, a ConstraintLayout root holding seven required child views:
 * three text views, a close image, a cover image, and a magnification label with its container.
 * The inflate overloads produce a root and pass it to bind, which resolves each child by id in
 * declaration order and stops at the first missing one. Every field of a returned binding is
 * therefore non-null, and a layout lacking any of these ids cannot be bound at all.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.art.ai.R;

public final class DialogHdPictureBinding implements psyche.contrapuntal_2 {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final YoloTextView cancel;
    @NonNull
    public final AppCompatImageView close;
    @NonNull
    public final YoloTextView confirm;
    @NonNull
    public final ImageFilterView cover;
    @NonNull
    public final YoloTextView hdMagnification;
    /**
     * Looked up separately from hdMagnification, so both the label and its container must carry
     * their own ids in the layout.
     */
    @NonNull
    public final LinearLayout hdMagnificationContainer;
    @NonNull
    public final YoloTextView tips;
    /**
     * Private; instances come only from bind, after every lookup has succeeded.
     */
    private DialogHdPictureBinding(@NonNull ConstraintLayout rootView, @NonNull YoloTextView cancel,
                                   @NonNull AppCompatImageView close, @NonNull YoloTextView confirm,
                                   @NonNull ImageFilterView cover, @NonNull YoloTextView hdMagnification,
                                   @NonNull LinearLayout hdMagnificationContainer,
                                   @NonNull YoloTextView tips) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.close = close;
        this.confirm = confirm;
        this.cover = cover;
        this.hdMagnification = hdMagnification;
        this.hdMagnificationContainer = hdMagnificationContainer;
        this.tips = tips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHdPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHdPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The root is inflated against parent but not attached, and is added only if
        // attachToParent is true, in which case parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_hd_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHdPictureBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A null lookup breaks out of this block, skipping the constructor call and falling
        // through to the exception with id set to the failed view's id.
        missingId: {
            id = R.id.cancel;
            YoloTextView cancel = psyche.uprisen_2.benzoate(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.close;
            AppCompatImageView close = psyche.uprisen_2.benzoate(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.confirm;
            YoloTextView confirm = psyche.uprisen_2.benzoate(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.cover;
            ImageFilterView cover = psyche.uprisen_2.benzoate(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.hdMagnification;
            YoloTextView hdMagnification = psyche.uprisen_2.benzoate(rootView, id);
            if (hdMagnification == null) {
                break missingId;
            }

            id = R.id.hdMagnificationContainer;
            LinearLayout hdMagnificationContainer = psyche.uprisen_2.benzoate(rootView, id);
            if (hdMagnificationContainer == null) {
                break missingId;
            }

            id = R.id.tips;
            YoloTextView tips = psyche.uprisen_2.benzoate(rootView, id);
            if (tips == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a
            // ConstraintLayout; it runs only after all seven lookups succeeded.
            return new DialogHdPictureBinding((ConstraintLayout) rootView, cancel, close, confirm, cover,
                    hdMagnification, hdMagnificationContainer, tips);
        }
        // Example: a layout without hdMagnificationContainer leaves id at
        // R.id.hdMagnificationContainer, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
