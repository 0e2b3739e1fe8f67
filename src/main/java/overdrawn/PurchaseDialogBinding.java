/*
 * Binds the purchase dialog layout, a ConstraintLayout root with six required child views: cancel,
 * close, icon, restart, tips and title. The inflate overloads create the root and pass it to bind,
 * which resolves each child by id in that order. bind returns a binding only when all six are
 * found and otherwise throws a NullPointerException naming the first missing id.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.art.ai.R;

public final class PurchaseDialogBinding implements psyche.contrapuntal_2 {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final YoloTextView cancel;
    @NonNull
    public final AppCompatImageView close;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final YoloTextView restart;
    @NonNull
    public final YoloTextView tips;
    @NonNull
    public final YoloTextView title;
    /**
     * Private, so every instance passes through bind's null checks.
     */
    private PurchaseDialogBinding(@NonNull ConstraintLayout rootView, @NonNull YoloTextView cancel,
                                  @NonNull AppCompatImageView close, @NonNull AppCompatImageView icon,
                                  @NonNull YoloTextView restart, @NonNull YoloTextView tips,
                                  @NonNull YoloTextView title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.close = close;
        this.icon = icon;
        this.restart = restart;
        this.tips = tips;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PurchaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurchaseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToParent true requires a non-null parent, since the view is added to it directly.
        View root = inflater.inflate(R.layout.purchase_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PurchaseDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup updates id first, so a break out of this block leaves id pointing at the
        // view that was missing.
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

            // The icon and title ids come from another library's R class rather than this app's R,
            // so the layout must declare views with those exact ids.
            id = com.appsflyer.R.id.icon;
            AppCompatImageView icon = psyche.uprisen_2.benzoate(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.restart;
            YoloTextView restart = psyche.uprisen_2.benzoate(rootView, id);
            if (restart == null) {
                break missingId;
            }

            id = R.id.tips;
            YoloTextView tips = psyche.uprisen_2.benzoate(rootView, id);
            if (tips == null) {
                break missingId;
            }

            id = com.appsflyer.R.id.title;
            YoloTextView title = psyche.uprisen_2.benzoate(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Only reached after all six lookups returned non-null; the root cast throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new PurchaseDialogBinding((ConstraintLayout) rootView, cancel, close, icon, restart, tips,
                    title);
        }
        // Example: if restart is missing, id holds R.id.restart here and the exception message
        // names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
