/*
 * Stand-in for BasePopup's BasePopupWindow (io.github.razerdp:BasePopup is not served by Maven
 * Central here): a popup shown in a dialog window over the screen, its content placed by gravity,
 * with only the members this app calls.
 */
package razerdp.basepopup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

/**
 * Shows the content view in a full-screen, untitled Dialog with a transparent background, whose
 * root FrameLayout places the view by gravity and dismisses on taps outside it; the real BasePopup
 * shows through a PopupWindow, not a Dialog.
 */
public class BasePopupWindow {
    private final Context context;
    private final FrameLayout root;
    private Dialog dialog;
    private View contentView;
    private int gravity = Gravity.CENTER;
    private boolean backPressEnable = true;
    private boolean outSideDismiss = true;
    private boolean keyboardAdaptive;
    private boolean hideKeyboardOnDismiss;
    private Animation showAnimation;
    private boolean viewCreated;

    public BasePopupWindow(Context context) {
        this.context = context;
        this.root = new FrameLayout(context);
        root.setOnClickListener(v -> {
            if (outSideDismiss) {
                dismiss();
            }
        });
    }

    public Context getContext() {
        return context;
    }

    public View getContentView() {
        return contentView;
    }

    public void setContentView(View view) {
        if (contentView != null) {
            root.removeView(contentView);
        }
        contentView = view;
        view.setClickable(true);
        root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        this.gravity = gravity;
        if (contentView != null) {
            ((FrameLayout.LayoutParams) contentView.getLayoutParams()).gravity = gravity;
        }
        return this;
    }

    public BasePopupWindow setBackPressEnable(boolean enable) {
        backPressEnable = enable;
        if (dialog != null) {
            dialog.setCancelable(enable);
        }
        return this;
    }

    public BasePopupWindow setOutSideDismiss(boolean dismiss) {
        outSideDismiss = dismiss;
        return this;
    }

    public BasePopupWindow setKeyboardAdaptive(boolean adaptive) {
        keyboardAdaptive = adaptive;
        return this;
    }

    public BasePopupWindow hideKeyboardOnDismiss(boolean hide) {
        hideKeyboardOnDismiss = hide;
        return this;
    }

    public BasePopupWindow setShowAnimation(Animation animation) {
        showAnimation = animation;
        return this;
    }

    /** The animation played on show; the one set by setShowAnimation unless overridden. */
    protected Animation onCreateShowAnimation() {
        return showAnimation;
    }

    /** The animation played on dismiss; none unless overridden. */
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /** Called once, before the first show, with the content view. */
    public void onViewCreated(View contentView) {
    }

    public void showPopupWindow() {
        if (contentView != null && !viewCreated) {
            viewCreated = true;
            onViewCreated(contentView);
        }
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            dialog.setCancelable(backPressEnable);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setSoftInputMode(keyboardAdaptive
                        ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                        : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            }
        }
        dialog.show();
        Animation animation = onCreateShowAnimation();
        if (animation != null && contentView != null) {
            contentView.startAnimation(animation);
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        if (hideKeyboardOnDismiss && contentView != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(contentView.getWindowToken(), 0);
            }
        }
        Animation animation = onCreateDismissAnimation();
        if (animation != null && contentView != null) {
            contentView.startAnimation(animation);
        }
        // The dismiss animation is only started before the dialog closes at once, so it is cut
        // short; the real BasePopup waits for that animation to end before it removes the popup.
        dialog.dismiss();
    }
}
