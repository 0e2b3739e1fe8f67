/*
 * Picks and creates a cache directory within a byte budget, with helpers for storage paths, free,
 * total and used space, and reading asset text. create tries an explicit directory first. If none
 * is given or it cannot be created, create falls back to createWithLimit, which weighs the
 * external and internal cache directories against the budget. The choice comes back as a DirInfo
 * whose package-private fields only this package can read.
 */
package com.telsavio.telsavio.cache.storage.file;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.telsavio.telsavio.util.maelstrom_2;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.InputStream;

public class FileStorage {

    public static DirInfo create(Context context, String dirName, int sizeKb, String backupPath) {
        // The cast to long happens before multiplying, so 4,194,304 KB (4 GiB in bytes) does not
        // overflow int.
        long limit = ((long) sizeKb) * 1024;

        DirInfo info = new DirInfo();
        info.limit = limit;
        boolean shouldCreate = true;
        if (!TextUtils.isEmpty(dirName)) {
            File mainDir = new File(dirName);
            // An existing directory, or one mkdirs creates, is used as is; otherwise the fallback
            // runs.
            if (!mainDir.exists() && !mainDir.mkdirs()) {
                // create failed
                shouldCreate = true;
            } else {
                long size = usableSpace(mainDir);
                // Size is capped by free space: a 10 MB budget with 4 MB free gives size 4 MB,
                // while info.limit keeps the 10 MB.
                if (size < limit) {
                    limit = size;
                }

                info.size = limit;
                info.dir = mainDir;

                shouldCreate = false;
            }
        }

        if (shouldCreate) {
            // backupPath wins when given; the chosen name is then used under a cache directory.
            String dir = !TextUtils.isEmpty(backupPath) ? backupPath : dirName;
            return createWithLimit(context, dir, limit);
        }
        return info;
    }

    public static DirInfo createWithLimit(Context context, String dirName, long limit) {
        File externalDir = null;
        File internalDir = null;
        // Stays 0 when external storage is not mounted, so the comparisons below treat it as
        // having no space.
        Long externalAvailable = 0L;

        if (isExternalMounted()) {
            externalDir = externalCacheDir(context);

            if (!externalDir.exists()) {
                // external dir for app should be created by android system if the dir does not exists
                // if the external dir create failed, try to create it
                externalDir.mkdirs();
            }
            externalAvailable = usableSpace(externalDir);
        }

        DirInfo info = new DirInfo();
        info.limit = limit;

        // External storage is used only when it alone covers the whole limit; otherwise internal
        // space is checked.
        if (externalDir == null || externalAvailable < limit) {
            internalDir = context.getCacheDir(); // internal dir for app, not checked for existence
            long internalAvailable = usableSpace(internalDir);

            // When neither covers the limit, the larger wins and lowSpace is set: with a 50 MB
            // limit, 20 MB external and 30 MB internal, internal is chosen with size 30 MB.
            if (internalAvailable < limit) {
                if (internalAvailable > externalAvailable) {
                    info.useInternal = true;
                    info.size = internalAvailable;
                } else {
                    info.useInternal = false;
                    info.size = externalAvailable;
                }

                info.lowSpace = true;
            } else {
                info.useInternal = true;
                info.size = limit;
            }
        } else {
            info.useInternal = false;
            info.size = limit;
        }

        if (info.useInternal) {
            // dirName is appended as a subdirectory of the chosen cache directory.
            info.dir = new File(internalDir.getPath() + File.separator + dirName);
        } else {
            info.dir = new File(externalDir.getPath() + File.separator + dirName);
        }

        //? create dir failed
        if (!info.dir.exists() && !info.dir.mkdirs()) {
            // The failure does not stop the method; info is still returned with that directory
            // missing.
            maelstrom_2.edinburghshire("can not create directory for: " +  info.dir);
        }

        return info;
    }

    /**
     * limit is the requested budget in bytes and size the budget actually granted; useInternal and
     * lowSpace are set only by createWithLimit.
     */
    public static class DirInfo {
        long limit;
        long size;
        File dir;
        boolean useInternal = false;
        boolean lowSpace = false;
    }

    /**
     * Returns the absolute path of the app's files directory, on external storage
     * when <code>onExternal</code> is set and external storage is mounted,
     * otherwise the internal one.
     */
    public static String filesDirPath(Context context, boolean onExternal) {
        if (onExternal && isExternalMounted()) {
            // getExternalFilesDir can return null when storage is unavailable, which falls through
            // to the internal files directory.
            File file = context.getExternalFilesDir("xxx");
            if (file != null) {
                return file.getAbsolutePath();
            }
        }

        return context.getFilesDir().getAbsolutePath();
    }

    private static boolean isExternalMounted() {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts, so read-only external storage is treated as not mounted.
        if (state != null && state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * Returns the app's cache directory on external storage.
     *
     * @return Path, please ensure you actually have a storage device
     * mounted.
     */
    @TargetApi(Build.VERSION_CODES.FROYO)
    public static File externalCacheDir(Context context) {
        if (contrapuntal_2.eltaza()) {
            File dataDir = context.getExternalCacheDir();
            if (dataDir != null) {
                return dataDir;
            }
        }

        // Otherwise build the external cache path by hand
        final String cacheDir = "/Android/data/" + context.getPackageName() + "/cache/";
        // Builds <external root>/Android/data/<package>/cache/ without checking that it exists.
        return new File(Environment.getExternalStorageDirectory().getPath() + cacheDir);
    }

    /**
     * get free space of the <code>dir</code>
     *
     * @param dir
     * @return bytes
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static long usableSpace(File dir) {
        // A null directory gives -1, while a missing directory on the StatFs path gives 0.
        if (dir == null) {
            return -1;
        }
        if (contrapuntal_2.contrapuntal()) {
            return dir.getUsableSpace();
        }

        //old systems
        if (!dir.exists()) {
            return 0;
        }
        final StatFs stats = new StatFs(dir.getPath());
        // The long cast makes the product long, e.g. 4096 bytes times 1,000,000 blocks is
        // 4,096,000,000, beyond int range.
        return stats.getBlockSize() * ((long) stats.getAvailableBlocks());
    }

    /**
     * get total space of the <code>dir</code>
     *
     * @param dir
     * @return bytes
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static long totalSpace(File dir) {
        if (dir == null) {
            return -1;
        }
        if (contrapuntal_2.contrapuntal()) {
            return dir.getTotalSpace();
        }

        // old systems
        if (!dir.exists()) {
            return 0;
        }
        final StatFs stats = new StatFs(dir.getPath());
        return stats.getBlockSize() * ((long) stats.getBlockCount());
    }

    /**
     * get used bytes of the <code>dir</code>
     *
     * @param dir
     * @return bytes
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static long usedSpace(File dir) {
        if (dir == null) {
            return -1;
        }
        if (contrapuntal_2.contrapuntal()) {
            // Total minus usable space measures the whole volume, not only the files inside dir.
            return dir.getTotalSpace() - dir.getUsableSpace();
        }

        // old systems
        if (!dir.exists()) {
            // Unlike usableSpace and totalSpace, a missing directory here gives -1.
            return -1;
        }
        final StatFs stats = new StatFs(dir.getPath());
        return stats.getBlockSize() * ((long) (stats.getBlockCount() - stats.getAvailableBlocks()));

    }

    public static String readAsset(Context context, String name) {
        String text = null;
        try {
            //fix leading slash
            if (name.startsWith(File.separator)) {
                // Asset paths are relative, so "/conf/a.json" becomes "conf/a.json".
                name = name.substring(File.separator.length());
            }

            InputStream is = context.getAssets().open(name);
            DataInputStream dataIs = new DataInputStream(is);
            byte[] buffer = new byte[dataIs.available()];
            dataIs.readFully(buffer);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            baos.write(buffer);
            dataIs.close();

            // Bytes are decoded with the platform default charset; any failure, such as a missing
            // asset, leaves text null.
            text = baos.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }


}
