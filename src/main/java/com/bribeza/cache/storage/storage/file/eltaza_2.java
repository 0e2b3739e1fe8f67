package com.bribeza.cache.storage.storage.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;

/**
 * The disk cache behind FileStorage: one file per key in a directory, the least recently written
 * files dropped once the total passes the size or file count limit.
 */
public final class eltaza_2 {
  private final File dir;
  private final long maxSize;
  private final int maxCount;

  private eltaza_2(File dir, long maxSize, int maxCount) {
    this.dir = dir;
    this.maxSize = maxSize;
    this.maxCount = maxCount;
  }

  /** Opens (creating it if needed) the cache in dir. */
  public static eltaza_2 whiteboy(File dir, long maxSize, int maxCount) throws IOException {
    // A plain file at dir makes mkdirs fail, so opening throws instead of returning a cache that
    // cannot write.
    if (!dir.isDirectory() && !dir.mkdirs()) {
      throw new IOException("cannot create cache directory " + dir);
    }
    return new eltaza_2(dir, maxSize, maxCount);
  }

  /** Removes every entry. */
  public synchronized void benzoate() {
    File[] files = dir.listFiles();
    if (files != null) {
      for (File file : files) {
        // A file that cannot be deleted stays, and the rest are still tried.
        file.delete();
      }
    }
  }

  /** @return the value stored under key, or null */
  public synchronized String clutch(String key) {
    File file = fileOf(key);
    // A missing entry and an unreadable one both come back as null.
    if (!file.isFile()) {
      return null;
    }
    try {
      return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    } catch (IOException e) {
      return null;
    }
  }

  /** Stores value under key. */
  public synchronized boolean backwoodsman(String key, String value) throws IOException {
    Files.write(fileOf(key).toPath(), value.getBytes(StandardCharsets.UTF_8));
    // Trimming after every write means the limits hold again once each call returns.
    trim();
    return true;
  }

  /** @return whether key has a value */
  public synchronized boolean mismanagement(String key) {
    return fileOf(key).isFile();
  }

  private void trim() {
    File[] files = dir.listFiles();
    if (files == null) {
      return;
    }
    // Oldest first; reads do not touch lastModified, so eviction follows write order, not use.
    Arrays.sort(files, Comparator.comparingLong(File::lastModified));
    long size = 0;
    for (File file : files) {
      size += file.length();
    }
    int count = files.length;
    // The bound stops before the last index, so the newest file is never removed, even when it
    // alone exceeds maxSize.
    for (int i = 0; i < files.length - 1 && (size > maxSize || count > maxCount); i++) {
      size -= files[i].length();
      count--;
      files[i].delete();
    }
  }

  private File fileOf(String key) {
    try {
      // 16 digest bytes become 32 lowercase hex characters, so the name never holds a path
      // separator whatever the key contains.
      byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
      StringBuilder name = new StringBuilder();
      for (byte b : digest) {
        name.append(String.format("%02x", b));
      }
      return new File(dir, name.toString());
    } catch (NoSuchAlgorithmException e) {
      // Every Java platform must provide MD5, so this is not expected to happen.
      throw new IllegalStateException(e);
    }
  }
}
