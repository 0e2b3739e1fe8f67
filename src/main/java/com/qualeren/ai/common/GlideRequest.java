/*
 * Extends Glide's request builder so that each chained option, load, error, thumbnail and listener
 * call keeps the chain typed as GlideRequest<TranscodeType>. It adds no fields and no logic. Each
 * override delegates to the parent and casts the builder it returns. There are two package-private
 * constructors. One starts a fresh builder from a Glide instance, a manager, a transcode class and
 * a context, and GlideRequests.as uses it. The other re-types an existing builder and feeds
 * getDownloadOnlyRequest. Methods marked CheckResult return a builder that the caller must go on
 * using.
 */
package com.qualeren.ai.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.IntRange;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.RawRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * Request builder whose chained option and load methods return {@link GlideRequest}.
 */
public class GlideRequest<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType>
    implements Cloneable {
  /**
   * Starts a builder for transcodeClass from other's settings, which lets a request be re-typed to
   * another result class.
   */
  GlideRequest(@NonNull Class<TranscodeType> transcodeClass,
      @NonNull com.bumptech.glide.RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> useAnimationPool(boolean value) {
    // Every cast in this class assumes the parent returns this object or a clone of it, which
    // keeps the GlideRequest runtime class.
    return (GlideRequest<TranscodeType>) super.useAnimationPool(value);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
    // This drawable is shown when the load fails.
    return (GlideRequest<TranscodeType>) super.error(drawable);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> transform(
      @NonNull com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
    // The varargs form combines several transformations into one, applied in the order given.
    return (GlideRequest<TranscodeType>) super.transform(transformations);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> encodeQuality(
      @IntRange(from = 0L, to = 100L) int quality) {
    // The quality is bounded 0 to 100 by the annotation, for example 90 when encoding bitmaps to a
    // lossy format.
    return (GlideRequest<TranscodeType>) super.encodeQuality(quality);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> optionalCenterCrop() {
    // The optional variant applies the crop where it is supported and does not fail for resource
    // types that lack a bitmap transformation.
    return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> override(int width, int height) {
    // The target size is fixed in pixels, so override(200, 100) decodes for a 200 by 100 target
    // whatever view the request is loaded into.
    return (GlideRequest<TranscodeType>) super.override(width, height);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> transform(
      @NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
    return (GlideRequest<TranscodeType>) super.transform(transformation);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> signature(@NonNull Key key) {
    // The key is mixed into the cache key, so a changed key makes earlier cached results miss.
    return (GlideRequest<TranscodeType>) super.signature(key);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public <Y> GlideRequest<TranscodeType> optionalTransform(@NonNull Class<Y> resourceClass,
      @NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
    // This applies the transformation to resourceClass only where possible, without failing for
    // other types.
    return (GlideRequest<TranscodeType>) super.optionalTransform(resourceClass, transformation);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
    return (GlideRequest<TranscodeType>) super.downsample(strategy);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> circleCrop() {
    return (GlideRequest<TranscodeType>) super.circleCrop();
  }

  @Override
  @NonNull
  public GlideRequest<TranscodeType> error(
      @Nullable com.bumptech.glide.RequestBuilder<TranscodeType> builder) {
    // Unlike most methods here it has no CheckResult. The given builder runs only if the primary
    // request fails.
    return (GlideRequest<TranscodeType>) super.error(builder);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> diskCacheStrategy(
      @NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
    // The strategy decides which of source and transformed data are written to the disk cache.
    return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> centerCrop() {
    return (GlideRequest<TranscodeType>) super.centerCrop();
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> load(@Nullable String string) {
    // The model is stored on the builder, and nothing loads until the request is started into a
    // target.
    return (GlideRequest<TranscodeType>) super.load(string);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> load(@Nullable Object model) {
    // The Object overload accepts any model type that has a registered loader.
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean value) {
    // This switches source fetching to the unbounded executor pool when true.
    return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(value);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.load(drawable);
  }

  @Override
  @Deprecated
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> transforms(
      @NonNull com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
    // This is kept for older callers and forwards the same transformations as the varargs
    // transform.
    return (GlideRequest<TranscodeType>) super.transforms(transformations);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> override(int value) {
    // A single value sets both dimensions, so override(128) equals override(128, 128).
    return (GlideRequest<TranscodeType>) super.override(value);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
    return (GlideRequest<TranscodeType>) super.load(bitmap);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
    // The format is used when transformed bitmaps are encoded, for example into the disk cache.
    return (GlideRequest<TranscodeType>) super.encodeFormat(format);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
    return (GlideRequest<TranscodeType>) super.error(resourceId);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> decode(@NonNull Class<?> resourceClass) {
    // This forces decoding into resourceClass regardless of the transcode type.
    return (GlideRequest<TranscodeType>) super.decode(resourceClass);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> skipMemoryCache(boolean value) {
    // When true, the memory cache is neither read nor written for this request.
    return (GlideRequest<TranscodeType>) super.skipMemoryCache(value);
  }

  @Override
  @SafeVarargs
  @NonNull
  @androidx.annotation.CheckResult
  public final GlideRequest<TranscodeType> thumbnail(
      @Nullable com.bumptech.glide.RequestBuilder<TranscodeType>... builders) {
    // It is final because Java allows @SafeVarargs only on static, final or private methods.
    return (GlideRequest<TranscodeType>) super.thumbnail(builders);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public <Y> GlideRequest<TranscodeType> set(
      @NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y value) {
    // This stores the value for option, replacing any value set earlier for the same option.
    return (GlideRequest<TranscodeType>) super.set(option, value);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> fitCenter() {
    return (GlideRequest<TranscodeType>) super.fitCenter();
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public <Y> GlideRequest<TranscodeType> transform(@NonNull Class<Y> resourceClass,
      @NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
    // The transformation is registered for resourceClass only, so other decoded types stay
    // untouched.
    return (GlideRequest<TranscodeType>) super.transform(resourceClass, transformation);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> error(Object model) {
    return (GlideRequest<TranscodeType>) super.error(model);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> optionalCircleCrop() {
    return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
  }

  @Override
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> clone() {
    // The copy can be changed without touching this builder, and the cast holds because cloning
    // keeps the runtime class.
    return (GlideRequest<TranscodeType>) super.clone();
  }

  @Override
  @Deprecated
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> thumbnail(float value) {
    // This loads the same model as a thumbnail at a fraction of the target size, for example 0.25
    // of a 400 pixel target gives 100 pixels.
    return (GlideRequest<TranscodeType>) super.thumbnail(value);
  }

  @Override
  @NonNull
  public GlideRequest<TranscodeType> lock() {
    // Along with autoClone, it lacks CheckResult, so calling it only for its effect raises no lint
    // warning.
    return (GlideRequest<TranscodeType>) super.lock();
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> dontAnimate() {
    return (GlideRequest<TranscodeType>) super.dontAnimate();
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> load(@Nullable File file) {
    return (GlideRequest<TranscodeType>) super.load(file);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
    return (GlideRequest<TranscodeType>) super.load(uri);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> thumbnail(
      @Nullable List<com.bumptech.glide.RequestBuilder<TranscodeType>> builders) {
    // The list form runs several thumbnail requests alongside the main one.
    return (GlideRequest<TranscodeType>) super.thumbnail(builders);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
    // The theme is used when resolving drawable resources for placeholders and loads.
    return (GlideRequest<TranscodeType>) super.theme(theme);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> listener(
      @Nullable com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
    // This replaces any listeners set earlier, while addListener below adds to them.
    return (GlideRequest<TranscodeType>) super.listener(listener);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  protected GlideRequest<File> getDownloadOnlyRequest() {
    // It re-types this builder to File through the copy constructor and then applies the
    // download-only options. No cast is needed, because apply is overridden here to return
    // GlideRequest.
    return new GlideRequest<>(File.class, this).apply(com.bumptech.glide.RequestBuilder.DOWNLOAD_ONLY_OPTIONS);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
    return (GlideRequest<TranscodeType>) super.priority(priority);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> sizeMultiplier(
      @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    // The multiplier must lie between 0 and 1, so 0.5 on a 400 by 300 target decodes at 200 by
    // 150.
    return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> timeout(@IntRange(from = 0L) int value) {
    // The timeout is in milliseconds and must not be negative, per the annotation.
    return (GlideRequest<TranscodeType>) super.timeout(value);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean value) {
    // When true, the request fails instead of fetching if the resource is not already cached.
    return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(value);
  }

  @Override
  @NonNull
  public GlideRequest<TranscodeType> autoClone() {
    // Later option calls then work on copies instead of changing this builder.
    return (GlideRequest<TranscodeType>) super.autoClone();
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> optionalFitCenter() {
    return (GlideRequest<TranscodeType>) super.optionalFitCenter();
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> format(@NonNull DecodeFormat decodeFormat) {
    // The decode format selects the bitmap config, trading quality against memory.
    return (GlideRequest<TranscodeType>) super.format(decodeFormat);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
    // The raw bytes are decoded as the image source.
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  @Override
  @Deprecated
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> load(@Nullable URL url) {
    // This is deprecated and forwards the URL model unchanged.
    return (GlideRequest<TranscodeType>) super.load(url);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> disallowHardwareConfig() {
    // This prevents hardware bitmaps, which some drawing code cannot read.
    return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> transition(
      @NonNull com.bumptech.glide.TransitionOptions<?, ? super TranscodeType> transitionOptions) {
    // The transition runs when the loaded resource is shown in the target.
    return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> apply(
      @NonNull com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
    // The given options are merged over the current ones, with values set in requestOptions taking
    // effect.
    return (GlideRequest<TranscodeType>) super.apply(requestOptions);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> frame(@IntRange(from = 0L) long value) {
    // The frame time for video models is in microseconds, for example 1000000 for the frame at one
    // second.
    return (GlideRequest<TranscodeType>) super.frame(value);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> optionalCenterInside() {
    return (GlideRequest<TranscodeType>) super.optionalCenterInside();
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
    // This drawable is shown while the load is in progress.
    return (GlideRequest<TranscodeType>) super.placeholder(drawable);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> centerInside() {
    return (GlideRequest<TranscodeType>) super.centerInside();
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
    // This drawable is shown when the model is null, instead of the error drawable.
    return (GlideRequest<TranscodeType>) super.fallback(drawable);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> dontTransform() {
    // This removes any transformation set earlier, including the defaults.
    return (GlideRequest<TranscodeType>) super.dontTransform();
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
    return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> fallback(@DrawableRes int resourceId) {
    return (GlideRequest<TranscodeType>) super.fallback(resourceId);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> thumbnail(
      @Nullable com.bumptech.glide.RequestBuilder<TranscodeType> builder) {
    // The single-builder form runs one thumbnail request alongside the main one.
    return (GlideRequest<TranscodeType>) super.thumbnail(builder);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> addListener(
      @Nullable com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
    // The listener is appended, so listeners added earlier stay registered.
    return (GlideRequest<TranscodeType>) super.addListener(listener);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> optionalTransform(
      @NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
    return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
  }

  @Override
  @NonNull
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> load(
      @DrawableRes @RawRes @Nullable Integer resourceId) {
    // The Integer is read as a drawable or raw resource id.
    return (GlideRequest<TranscodeType>) super.load(resourceId);
  }

  GlideRequest(@NonNull com.bumptech.glide.Glide glide,
      @NonNull com.bumptech.glide.RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    // GlideRequests.as uses this to create each new builder for a transcode class.
    super(glide, requestManager, transcodeClass, context);
  }
}
