/*
 * AdListener that holds its view only through a WeakReference, so it never keeps the view alive;
 * getView returns null once the view is collected.
 */
package com.telsavio.telsavio.ad.bean;

import android.view.View;

import com.google.android.gms.ads.AdListener;

import java.lang.ref.WeakReference;

public class ViewAdListener extends AdListener {
    private final WeakReference<View> viewRef;
    public ViewAdListener(View view) {
        this.viewRef = new WeakReference<>(view);
    }
    public View getView() {
        return viewRef.get();
    }
}
