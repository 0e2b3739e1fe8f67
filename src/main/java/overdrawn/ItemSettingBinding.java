/*
 * Binds the setting-row layout: a ConstraintLayout root with two icons, two text views, a more
 * image, an unread marker view and a SwitchButton. bind resolves seven children by ID in a fixed
 * order and throws on the first one missing, naming it; only a complete set yields an instance.
 * The layout field needs no lookup, because it is the root itself.
 */
package overdrawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;
import com.qualeren.ai.base.widget.YoloTextView;
import com.qualeren.ai.view.SwitchButton;

import psyche.contrapuntal_2;
import psyche.uprisen_2;

public final class ItemSettingBinding implements contrapuntal_2 {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind casts the root and passes it for both parameters, so this
     * gives the root a public handle.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final YoloTextView info;

    @NonNull
    public final ImageView more;

    @NonNull
    public final AppCompatImageView subIcon;

    @NonNull
    public final YoloTextView text;

    /**
     * Typed as plain View, so any view class carrying this ID satisfies the lookup.
     */
    @NonNull
    public final View tvUnread;

    @NonNull
    public final SwitchButton watermarkSwitch;

    private ItemSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
            @NonNull ImageView icon, @NonNull YoloTextView info, @NonNull ImageView more,
            @NonNull AppCompatImageView subIcon, @NonNull YoloTextView text, @NonNull View tvUnread,
            @NonNull SwitchButton watermarkSwitch) {
        this.rootView = rootView;
        this.layout = layout;
        this.icon = icon;
        this.info = info;
        this.more = more;
        this.subIcon = subIcon;
        this.text = text;
        this.tvUnread = tvUnread;
        this.watermarkSwitch = watermarkSwitch;
    }

    @Override
    @NonNull
    public ConstraintLayout eltaza() {
        return rootView;
    }

    /**
     * Inflates detached, with no parent to take layout params from.
     */
    @NonNull
    public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the row root and not the parent; the
        // addView below handles attaching.
        View root = inflater.inflate(com.qualeren.art.ai.R.layout.item_setting, parent, false);
        // A true flag with a null parent fails at addView, so attaching callers must supply the
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup stores that ID and breaks out, skipping later lookups; for
        // example, a missing subIcon leaves text, tvUnread and watermarkSwitch unqueried.
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout raises
            // ClassCastException even when every child exists.
            ConstraintLayout layout = (ConstraintLayout) rootView;
            ImageView icon = uprisen_2.benzoate(rootView, R.id.icon);
            if (icon == null) {
                id = R.id.icon;
                break missingId;
            }
            YoloTextView info = uprisen_2.benzoate(rootView, R.id.info);
            if (info == null) {
                id = R.id.info;
                break missingId;
            }
            ImageView more = uprisen_2.benzoate(rootView, com.qualeren.art.ai.R.id.more);
            if (more == null) {
                id = com.qualeren.art.ai.R.id.more;
                break missingId;
            }
            AppCompatImageView subIcon = uprisen_2.benzoate(rootView, com.qualeren.art.ai.R.id.subIcon);
            if (subIcon == null) {
                id = com.qualeren.art.ai.R.id.subIcon;
                break missingId;
            }
            YoloTextView text = uprisen_2.benzoate(rootView, R.id.text);
            if (text == null) {
                id = R.id.text;
                break missingId;
            }
            View tvUnread = uprisen_2.benzoate(rootView, com.qualeren.art.ai.R.id.tvUnread);
            if (tvUnread == null) {
                id = com.qualeren.art.ai.R.id.tvUnread;
                break missingId;
            }
            SwitchButton watermarkSwitch = uprisen_2.benzoate(rootView, com.qualeren.art.ai.R.id.watermarkSwitch);
            if (watermarkSwitch == null) {
                id = com.qualeren.art.ai.R.id.watermarkSwitch;
                break missingId;
            }
            return new ItemSettingBinding((ConstraintLayout) rootView, layout, icon, info, more, subIcon, text,
                    tvUnread, watermarkSwitch);
        }
        // The resource name of the first missing ID becomes part of the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
