/*
 * Native-ad bean that adds rendering entry points and bindViews, which hooks a click listener to
 * an ad view. The listener is stored on the view as a tag and registered through uprisen_2 under
 * adSource and placementId. Clicks reach the callback only while the view is on screen and the
 * owning lifecycle is not paused. A lifecycle observer keeps the paused flag current and makes
 * further uprisen_2 calls on destroy, and a window-attach listener repeats the registration
 * whenever the view is attached again.
 */
package com.telsavio.telsavio.ad.bean;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.LayoutRes;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdListener;
import com.telsavio.telsavio.ad.platform.admob.nativead.uprisen_2;

import pyroelectricity.contrapuntal_2;

public abstract class INativeAdObject<T> extends AdBean<contrapuntal_2, T> {
	
	public abstract void renderWithLayout(@NonNull Context context, String placementId, ViewGroup viewContainer, @LayoutRes int layoutId,
			 contrapuntal_2 adCallback);
	
	public abstract void render(@NonNull Context context,  String placementId, ViewGroup viewContainer,
			 contrapuntal_2 adCallback);
	
	public T getAdData() {
		return adData;
	}
	
	/**
	 * Written only by the lifecycle observer in bindViews; false until the first onPause.
	 */
	private boolean paused;
	
	private AdListener ownListener;
	
	/**
	 * One listener is kept per view in a view tag, so binding the same view again with this ad
	 * object reuses it instead of stacking new ones.
	 */
	public void bindViews(View container,View view, final String adTag, contrapuntal_2 callback) {
		final Context context = container.getContext();
		final Context applicationContext = context.getApplicationContext();
		int tagId = com.qualeren.art.ai.R.id.native_ad_listener;
		Object listener = view.getTag(tagId);
		AdListener nativeAdListener;
		final AdListener finalListener;
		// Reuse happens only when the view's tag holds this object's own listener; an empty tag or
		// a listener from another ad object fails the identity test, so a new one is built and
		// becomes ownListener.
		if (listener instanceof AdListener && listener == ownListener) {
			finalListener = nativeAdListener = (AdListener) listener;
		} else {
			ownListener = finalListener =nativeAdListener = new ViewAdListener(view) {
				// the view counts as visible only when shown, focused, window visible and on screen
				public boolean isViewVisible(View view) {
					if (view == null) {
						return false;
					}
					// getGlobalVisibleRect is false when the view is wholly clipped or off screen;
					// the rect is not read afterwards.
					Rect rect = new Rect();
					return view.isShown() && view.hasWindowFocus() && view.getWindowVisibility() == View.VISIBLE
							&& view.getGlobalVisibleRect(rect);
				}

				@Override
				public void onAdClicked() {
					super.onAdClicked();
					// The view is held weakly and may be null here; isViewVisible then returns
					// false and the click is not forwarded.
					View view = getView();
					boolean visible = isViewVisible(view);
					if (visible&& !paused) {
						callback.uprisen(INativeAdObject.this.placementId, INativeAdObject.this.cacheKey, adSource);
					}
				}
			};
		}
		// Written on every call so the next bindViews on this view finds the listener and can
		// reuse it.
		view.setTag(tagId, nativeAdListener);
		uprisen_2.benzoate(adSource, placementId, finalListener);
		// Contexts that are not a LifecycleOwner get no observer, so paused stays false and clicks
		// are gated by visibility alone.
		if (context instanceof LifecycleOwner) {
			((LifecycleOwner) context).getLifecycle().addObserver(new DefaultLifecycleObserver() {
				@Override
				public void onCreate(LifecycleOwner owner) {
					DefaultLifecycleObserver.super.onCreate(owner);
				}
				@Override
				public void onStart(LifecycleOwner owner) {
					DefaultLifecycleObserver.super.onStart(owner);
				}


				@Override
				public void onResume(@NonNull LifecycleOwner owner) {
					paused = false;
				}

				@Override
				public void onPause(@NonNull LifecycleOwner owner) {
					paused = true;
				}

				@Override
				public void onStop(LifecycleOwner owner) {
					DefaultLifecycleObserver.super.onStop(owner);
				}

				@Override
				public void onDestroy(@NonNull LifecycleOwner owner) {
					uprisen_2.opportunist(adSource,placementId);
					uprisen_2.railing(adSource, placementId);
					uprisen_2.microsecond(adSource, null);
				}
			});
		}
		view.getViewTreeObserver().addOnWindowAttachListener(new ViewTreeObserver.OnWindowAttachListener() {
			@Override
			public void onWindowAttached() {
				// On reattach opportunist runs first, then benzoate with the same listener as the
				// earlier registration.
				uprisen_2.opportunist(adSource,placementId);
				uprisen_2.benzoate(adSource, placementId, finalListener);
			}
			@Override
			public void onWindowDetached() {
				uprisen_2.opportunist(adSource,placementId);
			}
		});
		
	}
}
