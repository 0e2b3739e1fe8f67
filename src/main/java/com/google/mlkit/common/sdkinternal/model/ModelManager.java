package com.google.mlkit.common.sdkinternal.model;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModel;

import java.util.Set;

/**
 * {@link ModelManager} interface defines cloud operations involving model downloading and deletion.
 *
 * @param <RemoteT> a class that implements {@link RemoteModel}.
 */
@KeepForSdk
public interface ModelManager<RemoteT extends RemoteModel> {
  /**
   * Download a model to device.
   *
   * @param remoteModel model to be downloaded.
   * @param downloadConditions {@link DownloadConditions} object including required conditions of
   *     model downloading.
   * @return a {@link Task} that completes with {@code null} when the model has been downloaded.
   */
  @NonNull
  @KeepForSdk
  Task<Void> download(
      @NonNull RemoteT remoteModel, @NonNull DownloadConditions downloadConditions);

  /**
   * Get all downloaded models.
   *
   * @return a {@link Task} will complete with a set of downloaded {@link RemoteModel} objects.
   */
  @NonNull
  @KeepForSdk
  Task<Set<RemoteT>> getDownloadedModels();

  /**
   * Delete a model from device.
   *
   * @param remoteModel model to be deleted.
   * @return a {@link Task} will complete with {@code null} when the deletion is successful.
   */
  @NonNull
  @KeepForSdk
  Task<Void> deleteDownloadedModel(@NonNull RemoteT remoteModel);

  /**
   * Is a model downloaded to device or not.
   *
   * @param remoteModel model to be checked.
   * @return a {@link Task} will complete with {@code true} or {@code false} to indicate whether the
   *     model is downloaded.
   */
  @NonNull
  @KeepForSdk
  Task<Boolean> isModelDownloaded(@NonNull RemoteT remoteModel);
}
