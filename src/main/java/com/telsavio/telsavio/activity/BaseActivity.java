/*
 * Base activity that tints the status bar black from Lollipop on, forwards pause and resume to one
 * static LifecycleListener, and keeps at most one ProgressDialog open. The listener hears onPause
 * after the framework's pause, and onResume before the framework's resume.
 */
package com.telsavio.telsavio.activity;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.telsavio.telsavio.init.ActivityHolder;
import com.telsavio.telsavio.init.ThemeColors;

public class BaseActivity extends AppCompatActivity {
	
	public interface LifecycleListener {
		
		public void onPause();
		
		public void onResume();
	}
	
	/**
	 * Only the latest dialog is kept; showProgress replaces it and dismissProgress clears it.
	 */
	private ProgressDialog progressDialog = null;
	
	/**
	 * Static, so it is read once when the class is initialized and shared by every subclass;
	 * onPause and onResume check it for null.
	 */
	private static LifecycleListener lifecycleListener = ActivityHolder.getCurrentActivity();

	public void dismissProgress() {
		if (null == progressDialog) {
			return;
		}

		if (progressDialog.isShowing()) {
			try {
				// Any exception from cancel is swallowed so the field is still cleared below.
				progressDialog.cancel();
			} catch (Exception e) {
				// ignored
			}
		}

		progressDialog = null;
	}

	@Override
	protected void onCreate(@Nullable final Bundle arg0) {
		super.onCreate(arg0);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.setStatusBarColor(getResources().getColor(ThemeColors.getBlackColor()));
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (lifecycleListener != null) {
			lifecycleListener.onPause();
		}
	}

	@Override
	protected void onResume() {
		if (lifecycleListener != null) {
			lifecycleListener.onResume();
		}
		super.onResume();
	}

	public ProgressDialog showProgress(String message, boolean isCancelable) {
		// Callers get null while the activity is finishing and must check the result.
		if (isFinishing()) {
			return null;
		}

		if (null != progressDialog) {
			progressDialog.cancel();
			progressDialog = null;
		}

		progressDialog = ProgressDialog.show(this, null, message, true, isCancelable);

		return progressDialog;
	}


	public boolean isProgressShowing() {
		if (progressDialog == null) {
			return false;
		}
		
		return progressDialog.isShowing();
	}
}
