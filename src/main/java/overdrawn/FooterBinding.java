/*
 * Holds typed references to the footer layout's views, so callers can reach them without repeated
 * lookups. Both inflate methods build the view tree and pass its root to bind. bind resolves every
 * required child by ID and either returns a fully populated instance or throws, naming the first
 * ID it could not find. The root is private and is returned only through eltaza, the
 * contrapuntal_2 method.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.art.ai.R;

import psyche.contrapuntal_2;
import psyche.uprisen_2;

public final class FooterBinding implements contrapuntal_2 {
    /**
     * Root of the inflated tree; bind casts the given view to FrameLayout, so the layout's top
     * element has to be one.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView loading;

    @NonNull
    public final LinearLayout loadingStatus;

    @NonNull
    public final LinearLayout more;

    @NonNull
    public final RelativeLayout notLoadingStatus;

    @NonNull
    public final YoloTextView textStyleMore;

    private FooterBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView loading,
            @NonNull LinearLayout loadingStatus, @NonNull LinearLayout more,
            @NonNull RelativeLayout notLoadingStatus, @NonNull YoloTextView textStyleMore) {
        this.rootView = rootView;
        this.loading = loading;
        this.loadingStatus = loadingStatus;
        this.more = more;
        this.notLoadingStatus = notLoadingStatus;
        this.textStyleMore = textStyleMore;
    }

    @Override
    @NonNull
    public FrameLayout eltaza() {
        return rootView;
    }

    @NonNull
    public static FooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater take layout params from it
        // without adding the view, so bind always receives this layout's own root.
        View root = inflater.inflate(R.layout.footer, parent, false);
        // A true flag with a null parent fails on addView, so callers that attach must pass a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterBinding bind(@NonNull View rootView) {
        int id;
        // A lookup that yields null records its ID and breaks out of this block, which skips the
        // rest. The code after the block runs only in that case, because a full match returns from
        // inside it.
        missingId: {
            AppCompatImageView loading = uprisen_2.benzoate(rootView, R.id.loading);
            if (loading == null) {
                id = R.id.loading;
                break missingId;
            }
            LinearLayout loadingStatus = uprisen_2.benzoate(rootView, R.id.loadingStatus);
            if (loadingStatus == null) {
                id = R.id.loadingStatus;
                break missingId;
            }
            LinearLayout more = uprisen_2.benzoate(rootView, R.id.more);
            if (more == null) {
                id = R.id.more;
                break missingId;
            }
            RelativeLayout notLoadingStatus = uprisen_2.benzoate(rootView, R.id.notLoadingStatus);
            if (notLoadingStatus == null) {
                id = R.id.notLoadingStatus;
                break missingId;
            }
            YoloTextView textStyleMore = uprisen_2.benzoate(rootView, R.id.textStyleMore);
            if (textStyleMore == null) {
                id = R.id.textStyleMore;
                break missingId;
            }
            return new FooterBinding((FrameLayout) rootView, loading, loadingStatus, more, notLoadingStatus,
                    textStyleMore);
        }
        // getResourceName turns the numeric ID into its package:type/entry name; for example, the
        // name ends in id/more when the third lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
