/*
 * Holds a browser layout's root ConstraintLayout along with its progress bar and web view as typed
 * fields. The inflate overloads inflate the layout and pass its root to bind, which looks up each
 * child by id, casts it and builds the instance; the first missing child ends in a
 * NullPointerException naming that id.
 */
package alderix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualeren.ai.base.widget.AnimateHorizontalProgressBar;
import com.bribeza.base.base.BaseWebView;

import psyche.uprisen_2;

public final class ActivityBrowserBinding implements psyche.contrapuntal_2 {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AnimateHorizontalProgressBar progressBar;

    @NonNull
    public final BaseWebView webView;

    private ActivityBrowserBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AnimateHorizontalProgressBar progressBar,
        @NonNull BaseWebView webView
    ) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout eltaza() {
        return rootView;
    }

    @NonNull
    public static ActivityBrowserBinding inflate(
        @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBrowserBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating with attach false keeps root as the layout root rather than the parent, which
        // bind needs; attaching is done by hand afterwards, so parent must be non-null when
        // attachToParent is true.
        var root = inflater.inflate(com.qualeren.ai.base.R.layout.activity_browser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBrowserBinding bind(
        @NonNull View rootView
    ) {
        // id is reassigned before each lookup, so after a null it still names the missing child: a
        // found progress bar but absent web view reports the webView id.
        var id = com.qualeren.ai.base.R.id.progress_bar;
        var progressBar = (AnimateHorizontalProgressBar) uprisen_2.benzoate(rootView, id);
        if (progressBar != null) {
            id = com.qualeren.ai.base.R.id.webView;
            var webView = (BaseWebView) uprisen_2.benzoate(rootView, id);
            if (webView != null) {
                return new ActivityBrowserBinding((ConstraintLayout) rootView, progressBar, webView);
            }
        }

        var missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
