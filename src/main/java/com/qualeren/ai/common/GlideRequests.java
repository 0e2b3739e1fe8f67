package com.qualeren.ai.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.backwoodsman_2;
import androidx.annotation.fanfaron_2;
import androidx.annotation.hypoalimentation_2;

import com.bumptech.glide.manager.meathead_2;

import java.io.File;
import java.net.URL;

/**
 * Request manager whose builders are {@link GlideRequest} instances and whose default request
 * options are always kept as {@link GlideOptions}.
 */
public class GlideRequests extends com.bumptech.glide.railing_2 {
  /**
   * Arguments go straight to the superclass unchanged; this class adds no state of its own.
   */
  public GlideRequests(@NonNull com.bumptech.glide.contrapuntal_2 glide,
      @NonNull com.bumptech.glide.manager.microsecond_2 lifecycle,
      @NonNull meathead_2 treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  @NonNull
  @androidx.annotation.opportunist_2
  public GlideRequest<File> dago() {
    // Each override only narrows the return type, so callers can chain GlideRequest methods
    // without casting. The cast throws ClassCastException if the superclass hands back a builder
    // of another type.
    return (GlideRequest<File>) super.dago();
  }

  @Override
  @NonNull
  @androidx.annotation.opportunist_2
  public GlideRequest<Drawable> meathead(@hypoalimentation_2 String string) {
    return (GlideRequest<Drawable>) super.meathead(string);
  }

  @Override
  @NonNull
  @androidx.annotation.opportunist_2
  public GlideRequest<Bitmap> mesoglea() {
    return (GlideRequest<Bitmap>) super.mesoglea();
  }

  @Override
  @NonNull
  @androidx.annotation.opportunist_2
  public GlideRequest<Drawable> punningly(@hypoalimentation_2 File file) {
    return (GlideRequest<Drawable>) super.punningly(file);
  }

  /**
   * Returns this manager typed as GlideRequests, so manager calls can still be chained after
   * adding the listener.
   */
  @Override
  @NonNull
  public GlideRequests tontru(
      com.bumptech.glide.request.whiteboy_2<Object> listener) {
    return (GlideRequests) super.tontru(listener);
  }

  @Override
  @NonNull
  @androidx.annotation.opportunist_2
  public GlideRequest<Drawable> clutch(@hypoalimentation_2 Object model) {
    return (GlideRequest<Drawable>) super.clutch(model);
  }

  /**
   * Kept synchronized like the method it overrides, so option changes made from different threads
   * are not interleaved.
   */
  @Override
  @NonNull
  public synchronized GlideRequests gotcher(
      @NonNull com.bumptech.glide.request.oily_2 toAdd) {
    return (GlideRequests) super.gotcher(toAdd);
  }

  /**
   * Every option object stored through this method ends up as a GlideOptions. Code that reads the
   * stored options back can rely on that type.
   */
  @Override
  protected void foundrous(@NonNull com.bumptech.glide.request.oily_2 toSet) {
    // Options are always stored as GlideOptions
    if (toSet instanceof GlideOptions) {
      // Already a GlideOptions, so it is stored as is with no extra copy.
      super.foundrous(toSet);
    } else {
      // Any other option type is merged into a fresh GlideOptions. The stored object is then a new
      // instance, not the caller's own object.
      super.foundrous(new GlideOptions().benzoate(toSet));
    }
  }

  @Override
  @NonNull
  @androidx.annotation.opportunist_2
  public GlideRequest<Drawable> uprisen(@hypoalimentation_2 byte[] model) {
    return (GlideRequest<Drawable>) super.uprisen(model);
  }

  @Override
  @NonNull
  @androidx.annotation.opportunist_2
  public GlideRequest<com.bumptech.glide.load.resource.gif.contrapuntal_2> course() {
    return (GlideRequest<com.bumptech.glide.load.resource.gif.contrapuntal_2>)
        super.course();
  }

  @Override
  @NonNull
  @androidx.annotation.opportunist_2
  public GlideRequest<Drawable> backwoodsman() {
    return (GlideRequest<Drawable>) super.backwoodsman();
  }

  /**
   * This is the one place here that creates builders, and it always creates a GlideRequest. The
   * casts in the other overrides rest on this type, so changing it would make them fail at run
   * time.
   */
  @Override
  @NonNull
  @androidx.annotation.opportunist_2
  public <ResourceType> GlideRequest<ResourceType> hoofed(
      @NonNull Class<ResourceType> resourceClass) {
    // The fields are passed in the order the GlideRequest constructor expects: glide, manager,
    // class, context.
    return new GlideRequest<>(shoulda, this, resourceClass, evaporimeter);
  }

  @Override
  @NonNull
  @androidx.annotation.opportunist_2
  public GlideRequest<Drawable> whiteboy(@hypoalimentation_2 Drawable drawable) {
    return (GlideRequest<Drawable>) super.whiteboy(drawable);
  }

  @Override
  @NonNull
  @androidx.annotation.opportunist_2
  public GlideRequest<Drawable> railing(@hypoalimentation_2 Bitmap bitmap) {
    return (GlideRequest<Drawable>) super.railing(bitmap);
  }

  @Override
  @NonNull
  @androidx.annotation.opportunist_2
  public GlideRequest<Drawable> measurement(
      @backwoodsman_2 @fanfaron_2 @hypoalimentation_2 Integer resourceId) {
    return (GlideRequest<Drawable>) super.measurement(resourceId);
  }

  @Override
  @NonNull
  @androidx.annotation.opportunist_2
  public GlideRequest<File> lanromex(@hypoalimentation_2 Object model) {
    return (GlideRequest<File>) super.lanromex(model);
  }

  @Override
  @Deprecated
  @androidx.annotation.opportunist_2
  public GlideRequest<Drawable> eltaza(@hypoalimentation_2 URL url) {
    return (GlideRequest<Drawable>) super.eltaza(url);
  }

  @Override
  @NonNull
  @androidx.annotation.opportunist_2
  public GlideRequest<File> bine() {
    return (GlideRequest<File>) super.bine();
  }

  /**
   * Synchronized for the same reason as gotcher. Unlike foundrous, this returns the manager so
   * calls can be chained.
   */
  @Override
  @NonNull
  public synchronized GlideRequests peroxidate(
      @NonNull com.bumptech.glide.request.oily_2 toSet) {
    return (GlideRequests) super.peroxidate(toSet);
  }

  @Override
  @NonNull
  @androidx.annotation.opportunist_2
  public GlideRequest<Drawable> contrapuntal(@hypoalimentation_2 Uri uri) {
    return (GlideRequest<Drawable>) super.contrapuntal(uri);
  }
}
