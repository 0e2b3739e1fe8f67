/*
 * Wraps Glide's static singleton calls so callers get GlideRequests instead of a plain
 * RequestManager, and passes the lifecycle, setup and cache-directory helpers straight through.
 * Each with overload hands its host to Glide.with and casts the result. That cast throws
 * ClassCastException unless the shared Glide instance produces GlideRequests managers. The
 * test-only methods replace or drop the shared singleton, so they affect every later with or
 * getGlide call.
 */
package com.qualeren.ai.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Static entry point that hands out {@link GlideRequests} for an activity, fragment, context
 * or view.
 */
public final class GlideApp {
  /**
   * The private constructor blocks instantiation, since every member is static.
   */
  private GlideApp() {
    // Utility class.
  }

  @NonNull
  public static GlideRequests with(@NonNull FragmentActivity fragmentActivity) {
    // Requests started from the returned manager follow this activity's lifecycle.
    return (GlideRequests) Glide.with(fragmentActivity);
  }

  @NonNull
  public static GlideRequests with(@NonNull Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  @Deprecated
  @NonNull
  public static GlideRequests with(@NonNull android.app.Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  @Deprecated
  @NonNull
  public static GlideRequests with(@NonNull Activity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    // Glide picks the scope from the context, so an application context gives application-wide
    // requests.
    return (GlideRequests) Glide.with(context);
  }

  @NonNull
  public static GlideRequests with(@NonNull View view) {
    // The view's hosting fragment or activity decides the scope of the returned manager.
    return (GlideRequests) Glide.with(view);
  }

  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void enableHardwareBitmaps() {
    Glide.enableHardwareBitmaps();
  }

  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void tearDown() {
    // The singleton is dropped, so the next with or getGlide call builds a new one.
    Glide.tearDown();
  }

  @Deprecated
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void install(Glide glide) {
    Glide.init(glide);
  }

  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void register(@NonNull Context context, @NonNull GlideBuilder registry) {
    // The shared instance is configured from the given builder instead of the default setup.
    Glide.init(context, registry);
  }

  @NonNull
  public static Glide getGlide(@NonNull Context context) {
    return Glide.get(context);
  }

  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context) {
    // Callers must check for null, which is returned when no cache directory can be resolved.
    return Glide.getPhotoCacheDir(context);
  }

  /**
   * Also nullable. The cache name is passed through as given.
   */
  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
    return Glide.getPhotoCacheDir(context, cacheName);
  }
}
