/*
 * Binds a small content layout whose root is a RippleConstraintLayout holding two
 * AppCompatImageViews and a title YoloTextView. inflate creates the tree and hands it to bind.
 * bind fetches the three children by ID and stops at the first absent one, throwing with its
 * resource name; otherwise it builds the instance. eltaza exposes the root.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.appsflyer.R;
import com.qualeren.ai.base.widget.RippleConstraintLayout;
import com.qualeren.ai.base.widget.YoloTextView;

import psyche.contrapuntal_2;
import psyche.uprisen_2;

public final class NoNetworkContentBinding implements contrapuntal_2 {
    @NonNull
    private final RippleConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final YoloTextView title;

    private NoNetworkContentBinding(@NonNull RippleConstraintLayout rootView,
            @NonNull AppCompatImageView icon, @NonNull AppCompatImageView rightIcon,
            @NonNull YoloTextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.rightIcon = rightIcon;
        this.title = title;
    }

    @Override
    @NonNull
    public RippleConstraintLayout eltaza() {
        return rootView;
    }

    @NonNull
    public static NoNetworkContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoNetworkContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so the inflater returns this layout's root; the
        // parent, if any, only provides layout params.
        View root = inflater.inflate(com.qualeren.art.ai.R.layout.no_network_content, parent, false);
        // Needs a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoNetworkContentBinding bind(@NonNull View rootView) {
        int id;
        // Order is icon, rightIcon, title; a missing rightIcon sets id to its ID, and title is
        // never looked up.
        missingId: {
            AppCompatImageView icon = uprisen_2.benzoate(rootView, R.id.icon);
            if (icon == null) {
                id = R.id.icon;
                break missingId;
            }
            AppCompatImageView rightIcon = uprisen_2.benzoate(rootView, com.qualeren.art.ai.R.id.rightIcon);
            if (rightIcon == null) {
                id = com.qualeren.art.ai.R.id.rightIcon;
                break missingId;
            }
            YoloTextView title = uprisen_2.benzoate(rootView, R.id.title);
            if (title == null) {
                id = R.id.title;
                break missingId;
            }
            // The root cast follows the lookups, so the root must be a RippleConstraintLayout for
            // a successful bind.
            return new NoNetworkContentBinding((RippleConstraintLayout) rootView, icon,
                    rightIcon, title);
        }
        // Builds the message from the resource name of whichever ID was recorded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
