/*
 * Extends Glide's request manager so that each load, as, download and default-option call returns
 * GlideRequest builders or this manager typed as GlideRequests. New builders are created directly
 * only in as. The asX, load and download overloads go through the parent, and their casts assume
 * the parent builds through as. Stored default options are wrapped in AppRequestOptions whenever
 * they arrive as another RequestOptions type.
 */
package com.qualeren.ai.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.io.File;
import java.net.URL;

/**
 * Request manager whose builders are {@link GlideRequest} instances and whose default request
 * options are always kept as {@link GlideOptions}.
 */
public class GlideRequests extends com.bumptech.glide.RequestManager {
  /**
   * It keeps no state of its own, so everything passed in goes to the parent manager.
   */
  public GlideRequests(@NonNull com.bumptech.glide.Glide glide,
      @NonNull com.bumptech.glide.manager.Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<File> asFile() {
    // Like the other as and load overrides, it casts the parent's builder, which throws
    // ClassCastException if that builder is not a GlideRequest.
    return (GlideRequest<File>) super.asFile();
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<Drawable> load(@Nullable String string) {
    return (GlideRequest<Drawable>) super.load(string);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<Bitmap> asBitmap() {
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<Drawable> load(@Nullable File file) {
    return (GlideRequest<Drawable>) super.load(file);
  }

  @Override
  @NonNull
  public GlideRequests addDefaultRequestListener(
      com.bumptech.glide.request.RequestListener<Object> listener) {
    // It returns this manager, typed for further chaining.
    return (GlideRequests) super.addDefaultRequestListener(listener);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<Drawable> load(@Nullable Object model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  @Override
  @NonNull
  public synchronized GlideRequests applyDefaultRequestOptions(
      @NonNull com.bumptech.glide.request.RequestOptions toAdd) {
    // It is synchronized on the manager, like the parent's option setters.
    return (GlideRequests) super.applyDefaultRequestOptions(toAdd);
  }

  @Override
  protected void setRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions toSet) {
    // Options are always stored as GlideOptions
    if (toSet instanceof AppRequestOptions) {
      // An AppRequestOptions instance is stored as given.
      super.setRequestOptions(toSet);
    } else {
      // Any other type is copied into a fresh AppRequestOptions, so a plain RequestOptions
      // carrying centerCrop is stored as an AppRequestOptions carrying centerCrop. The caller's
      // own object is not the one kept.
      super.setRequestOptions(new AppRequestOptions().apply(toSet));
    }
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<Drawable> load(@Nullable byte[] model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<com.bumptech.glide.load.resource.gif.GifDrawable> asGif() {
    return (GlideRequest<com.bumptech.glide.load.resource.gif.GifDrawable>)
        super.asGif();
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public <ResourceType> GlideRequest<ResourceType> as(
      @NonNull Class<ResourceType> resourceClass) {
    // It builds with the parent's glide and context fields, so as(Bitmap.class) yields a
    // GlideRequest<Bitmap> bound to this manager.
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
    return (GlideRequest<Drawable>) super.load(drawable);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
    return (GlideRequest<Drawable>) super.load(bitmap);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<Drawable> load(
      @DrawableRes @RawRes @Nullable Integer resourceId) {
    return (GlideRequest<Drawable>) super.load(resourceId);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<File> download(@Nullable Object model) {
    // The request resolves to the model's file on disk rather than a decoded image.
    return (GlideRequest<File>) super.download(model);
  }

  @Override
  @Deprecated
  @androidx.annotation.CheckResult
  public GlideRequest<Drawable> load(@Nullable URL url) {
    // This is deprecated and forwards the URL model as a Drawable load.
    return (GlideRequest<Drawable>) super.load(url);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<File> downloadOnly() {
    // With no model set, the caller supplies one by calling load on the returned builder.
    return (GlideRequest<File>) super.downloadOnly();
  }

  @Override
  @NonNull
  public synchronized GlideRequests setDefaultRequestOptions(
      @NonNull com.bumptech.glide.request.RequestOptions toSet) {
    // It is synchronized like applyDefaultRequestOptions, and it replaces the defaults instead of
    // merging them.
    return (GlideRequests) super.setDefaultRequestOptions(toSet);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<Drawable> load(@Nullable Uri uri) {
    return (GlideRequest<Drawable>) super.load(uri);
  }
}
