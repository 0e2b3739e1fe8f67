/*
 * Specialises Glide's RequestOptions so that every builder call returns AppRequestOptions and
 * chains keep the subclass type. Each static of... factory starts from a new instance and applies
 * one setting. Six named accessors each build one shared instance lazily with a single transform
 * or animation setting, then reuse it. They mark it autoClone, so any further change goes to a
 * copy and the shared object stays as built. The instance overrides only forward to the superclass
 * and cast the result.
 */
package com.qualeren.ai.common;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.IntRange;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.annotation.CheckResult;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

public final class AppRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {
    /**
     * These six static fields each back the accessor with the same prefix. Each stays null until
     * its accessor's first call builds it, and that one object is then returned on every later
     * call.
     */
    private static AppRequestOptions triuneCache;
    private static AppRequestOptions demipiqueCache;
    private static AppRequestOptions karelianCache;
    private static AppRequestOptions selrarenCache;
    private static AppRequestOptions iridesCache;
    private static AppRequestOptions semilustrousCache;

    @NonNull
    @CheckResult
    public static AppRequestOptions ofDecodeFormat(@NonNull DecodeFormat format) {
        // The factories build a fresh instance on every call, so the caller owns the result and
        // can keep chaining on it directly, unlike the cached accessors.
        return new AppRequestOptions().format(format);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions ofEngineOption(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy option) {
        // The strategy controls which data, if any, Glide writes to and reads from its disk cache
        // for loads using these options.
        return new AppRequestOptions().diskCacheStrategy(option);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions ofBoolean(boolean value) {
        // true makes loads bypass Glide's memory cache; false keeps the default memory caching.
        return new AppRequestOptions().skipMemoryCache(value);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions selrarenOptions() {
        // Lazy build: the first call creates and stores circle-crop options, and later calls
        // return the stored object. autoClone() comes last, so chaining override(100, 100) on the
        // result yields a new object and the cached circle crop stays untouched.
        if (selrarenCache == null) {
            selrarenCache = new AppRequestOptions()
                .circleCrop()
                .autoClone();
        }

        return selrarenCache;
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions ofFloat(@FloatRange(from = 0.0, to = 1.0) float value) {
        // Glide rejects multipliers outside 0 to 1 with an IllegalArgumentException; 0.5 asks for
        // a target half the view's size in each dimension.
        return new AppRequestOptions().sizeMultiplier(value);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions ofTransformation(@NonNull Transformation<Bitmap> transformation) {
        return new AppRequestOptions().transform(transformation);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions demipiqueOptions() {
        if (demipiqueCache == null) {
            demipiqueCache = new AppRequestOptions()
                .fitCenter()
                .autoClone();
        }

        return demipiqueCache;
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions ofSize(int width, int height) {
        return new AppRequestOptions().override(width, height);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions ofResourceClass(@NonNull Class<?> resourceClass) {
        return new AppRequestOptions().decode(resourceClass);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions ofDrawableResource(@DrawableRes int drawableResourceId) {
        // The resource id becomes the error drawable shown when a load fails, not a placeholder.
        return new AppRequestOptions().error(drawableResourceId);
    }

    @NonNull
    @CheckResult
    public static <T> AppRequestOptions ofOption(@NonNull Option<T> option, @NonNull T value) {
        // Sets any Glide Option by its typed key, and the value must match the option's type T.
        // Setting the same option again replaces the earlier value.
        return new AppRequestOptions().set(option, value);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions iridesOptions() {
        if (iridesCache == null) {
            iridesCache = new AppRequestOptions()
                .dontAnimate()
                .autoClone();
        }

        return iridesCache;
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions ofDrawable(@Nullable Drawable drawable) {
        return new AppRequestOptions().error(drawable);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions karelianOptions() {
        if (karelianCache == null) {
            karelianCache = new AppRequestOptions()
                .centerInside()
                .autoClone();
        }

        return karelianCache;
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions ofInt(@IntRange(from = 0) int value) {
        // Glide takes this timeout in milliseconds for its HTTP fetches, so 2500 allows two and a
        // half seconds.
        return new AppRequestOptions().timeout(value);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions ofCompressFormat(@NonNull Bitmap.CompressFormat format) {
        return new AppRequestOptions().encodeFormat(format);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions ofKey(@NonNull Key key) {
        // The key is mixed into the memory and disk cache keys, so a different key makes earlier
        // cached results miss.
        return new AppRequestOptions().signature(key);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions ofPlaceholderResource(@DrawableRes int resId) {
        return new AppRequestOptions().placeholder(resId);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions ofPlaceholder(@Nullable Drawable placeholder) {
        return new AppRequestOptions().placeholder(placeholder);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions semilustrousOptions() {
        if (semilustrousCache == null) {
            semilustrousCache = new AppRequestOptions()
                .centerCrop()
                .autoClone();
        }

        return semilustrousCache;
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions ofPriority(@NonNull Priority priority) {
        return new AppRequestOptions().priority(priority);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions ofLong(@IntRange(from = 0) long value) {
        // frame() takes a time in microseconds for picking a video frame, so 1000000 selects the
        // frame at one second.
        return new AppRequestOptions().frame(value);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions ofPercent(@IntRange(from = 0, to = 100) int value) {
        // Quality runs from 0 to 100 and is used when Glide encodes a bitmap, for example 90 for a
        // lightly compressed JPEG.
        return new AppRequestOptions().encodeQuality(value);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions triuneOptions() {
        if (triuneCache == null) {
            triuneCache = new AppRequestOptions()
                .dontTransform()
                .autoClone();
        }

        return triuneCache;
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions ofDownsampleStrategy(@NonNull DownsampleStrategy strategy) {
        // The strategy decides how the source is sampled down toward the target size while
        // decoding.
        return new AppRequestOptions().downsample(strategy);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions ofIndex(int frameIndex) {
        // override(int) uses the single value for both target width and height, so ofIndex(200)
        // asks for a 200 by 200 target.
        return new AppRequestOptions().override(frameIndex);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions circleCrop() {
        // Like every override below, this forwards to the superclass and only narrows the return
        // type. The superclass returns this object, or a copy when autoClone is on, and both are
        // of runtime type AppRequestOptions, so the cast holds.
        return (AppRequestOptions) super.circleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions timeout(@IntRange(from = 0) int value) {
        return (AppRequestOptions) super.timeout(value);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions dontTransform() {
        return (AppRequestOptions) super.dontTransform();
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions signature(@NonNull Key signature) {
        return (AppRequestOptions) super.signature(signature);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions disallowHardwareConfig() {
        return (AppRequestOptions) super.disallowHardwareConfig();
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> AppRequestOptions transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        // The transformation is registered only for resourceClass, so it applies to loads that
        // decode to that type.
        return (AppRequestOptions) super.transform(resourceClass, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions error(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.error(resourceId);
    }

    @Override
    @NonNull
    public AppRequestOptions lock() {
        // This has no @CheckResult because lock() returns the same object. After locking, any
        // further change throws IllegalStateException unless autoClone is also set.
        return (AppRequestOptions) super.lock();
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions fallback(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.fallback(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions encodeQuality(@IntRange(from = 0, to = 100) int quality) {
        return (AppRequestOptions) super.encodeQuality(quality);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions centerCrop() {
        return (AppRequestOptions) super.centerCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions placeholder(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.placeholder(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions priority(@NonNull Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> AppRequestOptions optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (AppRequestOptions) super.optionalTransform(resourceClass, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions skipMemoryCache(boolean flag) {
        return (AppRequestOptions) super.skipMemoryCache(flag);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.optionalTransform(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions format(@NonNull DecodeFormat format) {
        return (AppRequestOptions) super.format(format);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions frame(@IntRange(from = 0) long frameTimeMicros) {
        return (AppRequestOptions) super.frame(frameTimeMicros);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions decode(@NonNull Class<?> clazz) {
        return (AppRequestOptions) super.decode(clazz);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
        // Merges another options object into this one, and settings present in options override
        // values already set here.
        return (AppRequestOptions) super.apply(options);
    }

    @Override
    @SafeVarargs
    @Deprecated
    @NonNull
    @CheckResult
    public final AppRequestOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        // Forwards the varargs array unchanged, as the non-deprecated transform(Transformation...)
        // overload further down also does.
        return (AppRequestOptions) super.transforms(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> AppRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions placeholder(@Nullable Drawable placeholder) {
        return (AppRequestOptions) super.placeholder(placeholder);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions useAnimationPool(boolean flag) {
        return (AppRequestOptions) super.useAnimationPool(flag);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions fallback(@Nullable Drawable errorDrawable) {
        // The fallback drawable is shown when the model being loaded is null, while error covers
        // loads that fail.
        return (AppRequestOptions) super.fallback(errorDrawable);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions override(int width, int height) {
        // Sizes are in pixels, and Glide also accepts Target.SIZE_ORIGINAL to load at the source's
        // own size.
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions override(int frameIndex) {
        return (AppRequestOptions) super.override(frameIndex);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions onlyRetrieveFromCache(boolean isCacheable) {
        // When true, a load is served only from the caches and fails rather than fetching from the
        // source.
        return (AppRequestOptions) super.onlyRetrieveFromCache(isCacheable);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    public AppRequestOptions clone() {
        // The copy keeps this runtime class, so the cast holds. A clone starts unlocked and
        // without autoClone, so callers can change a copy of a cached instance directly.
        return (AppRequestOptions) super.clone();
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions optionalCenterCrop() {
        // The optional forms apply the transformation only to resource types that have one
        // registered and skip other types instead of failing.
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    @SafeVarargs
    @NonNull
    @CheckResult
    public final AppRequestOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        return (AppRequestOptions) super.transform(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions dontAnimate() {
        return (AppRequestOptions) super.dontAnimate();
    }

    @Override
    @NonNull
    public AppRequestOptions autoClone() {
        // Locks the object and turns on copy-on-change, and it returns this object, so it carries
        // no @CheckResult. The cached accessors call it last so that every earlier setting is in
        // the shared object before it is frozen.
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions error(@Nullable Drawable errorDrawable) {
        return (AppRequestOptions) super.error(errorDrawable);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (AppRequestOptions) super.downsample(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (AppRequestOptions) super.encodeFormat(format);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions optionalCircleCrop() {
        return (AppRequestOptions) super.optionalCircleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions useUnlimitedSourceGeneratorsPool(boolean isLoggingRequired) {
        return (AppRequestOptions) super.useUnlimitedSourceGeneratorsPool(isLoggingRequired);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions fitCenter() {
        return (AppRequestOptions) super.fitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions theme(@Nullable Resources.Theme theme) {
        return (AppRequestOptions) super.theme(theme);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions centerInside() {
        return (AppRequestOptions) super.centerInside();
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // Uses the same 0 to 1 range as ofFloat: 0.25 on a 400 by 400 target loads at 100 by 100.
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }
}
