/*
 * Reads image and video rows from the MediaStore through the ContentResolver and turns each row
 * into a LocalMedia, exposed as cold Flows that run their query each time they are collected.
 * buildSelection joins the size, duration and MIME filters into the SQL selection, and
 * mediaTypeArgs supplies the media-type arguments; both are built from the same AlbumConfig.
 * loadMediaAlbum and loadMediaAlbumDelay group rows into MediaFolder entries through
 * findOrCreateFolder and add an all-media folder with bucketId -1. loadAlbumMedias fetches rows
 * above a given id, and loadAlbumTargetMedias fetches a fixed id set. Every loader reads cursor
 * columns by position in MediaStoreQuery.projection(), so all of them depend on that array's
 * order.
 */
package com.qualeren.ai.util.media

import android.content.Context
import android.provider.MediaStore
import android.text.TextUtils
import com.qualeren.ai.data.model.media.LocalMedia
import com.qualeren.ai.module.media.bean.MediaFolder
import com.qualeren.art.ai.R
import java.util.Locale
import kotlin.math.max
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Holds no state: every call builds its own lists and cursor, so concurrent collections never
 * share data.
 */
object LocalMediaLoader {

    /**
     * Emits one list: the all-media folder first, then the other folders by descending media
     * count, with each folder's media newest first. The query runs inside the flow builder, so it
     * executes on the collector's dispatcher unless the caller applies flowOn.
     */
    fun loadMediaAlbum(
        context: Context,
        config: AlbumConfig
    ): Flow<List<MediaFolder>> = flow {
        // This is a var because the folder sort at the end replaces it with a new list. Whatever
        // it holds when the finally block runs is what gets emitted.
        var folders = mutableListOf<MediaFolder>()
        // The all-media folder is created up front but filled only after the cursor loop, once
        // allMedias is complete.
        val mediaData = MediaFolder()
        val allMedias = mutableListOf<LocalMedia>()
        // buildSelection and mediaTypeArgs read the same array, so the filter and its arguments
        // describe the same types.
        val mediaTypes = config.mediaTypes().toTypedArray()
        // This only sets the database sort order. Whenever rows were read, the in-memory sorts
        // below reorder each folder newest first, and the query order survives only among rows
        // with equal dateAddedTime.
        val ascending = config.ascending()

        // 构建查询条件
        val includeGif = config.includeGif()
        val queryConfig = buildSelection(
            mediaTypes,
            config.queryOnlyList(),
            includeGif
        )
        val selection = queryConfig

        // 构建查询参数
        val args = mediaTypeArgs(mediaTypes)

        // 准备查询参数
        val projection = MediaStoreQuery.projection()
        // An empty selection or empty args are passed as null, so the resolver applies no WHERE
        // clause or bindings. For a single media type other than 0 or 1, both are empty and every
        // row of the content URI is returned.
        val contentResolver = context.contentResolver

        // 执行查询
        val cursor = contentResolver.query(
            MediaStoreQuery.contentUri(),
            projection,
            if (selection.isEmpty()) null else selection,
            if (args.isEmpty()) null else args,
            MediaStoreQuery.sortOrder(ascending)
        )
        // The query call sits outside the try, so only failures while reading rows reach the
        // finally block.
        try {
            if (cursor != null) {
                // An empty but non-null cursor skips the loop and still gets the all-media folder
                // below.
                if (cursor.count > 0) {
                    // These indices assume MediaStoreQuery.projection() lists at least twelve
                    // columns in the order read here. getColumnIndexOrThrow throws
                    // IllegalArgumentException if a name is missing from the cursor, which ends
                    // the whole load.
                    val idColumn = cursor.getColumnIndexOrThrow(projection[0])
                    val pathColumn = cursor.getColumnIndexOrThrow(projection[1])
                    val mimeTypeColumn = cursor.getColumnIndexOrThrow(projection[2])
                    val widthColumn = cursor.getColumnIndexOrThrow(projection[3])
                    val heightColumn = cursor.getColumnIndexOrThrow(projection[4])
                    val sizeColumn = cursor.getColumnIndexOrThrow(projection[5])
                    val dateAddedColumn = cursor.getColumnIndexOrThrow(projection[6])
                    val bucketNameColumn = cursor.getColumnIndexOrThrow(projection[7])
                    val displayNameColumn = cursor.getColumnIndexOrThrow(projection[8])
                    val bucketIdColumn = cursor.getColumnIndexOrThrow(projection[9])
                    val durationColumn = cursor.getColumnIndexOrThrow(projection[10])
                    val orientationColumn = cursor.getColumnIndexOrThrow(projection[11])

                    // count > 0 was checked, so moveToFirst succeeds and the do-while reads the
                    // first row before advancing.
                    cursor.moveToFirst()
                    do {
                        val id = cursor.getLong(idColumn)
                        var mimeType = cursor.getString(mimeTypeColumn)
                        // A null or empty MIME type is replaced by MediaTypes.defaultMimeType()
                        // before it is used in buildUrl and LocalMedia.
                        if (TextUtils.isEmpty(mimeType)) {
                            mimeType = MediaTypes.defaultMimeType()
                        }

                        val originalPath = cursor.getString(pathColumn)
                        // When MediaStoreQuery.isQ() is true, path is built from the row id and
                        // MIME type. uri keeps the raw path column in both cases.
                        val realPath = if (MediaStoreQuery.isQ()) {
                            MediaStoreQuery.buildUrl(id, mimeType)
                        } else {
                            originalPath
                        }

                        var width = cursor.getInt(widthColumn)
                        var height = cursor.getInt(heightColumn)
                        val orientation = cursor.getInt(orientationColumn)
                        // Rotated rows get width and height swapped. For example, a row stored as
                        // 4000 by 3000 with orientation 90 becomes width 3000, height 4000.
                        // Orientation 180 and any other value keep the stored sizes.
                        if (orientation == 90 || orientation == 270) {
                            width = cursor.getInt(heightColumn)
                            height = cursor.getInt(widthColumn)
                        }

                        val size = cursor.getLong(sizeColumn)
                        val dateTime = cursor.getLong(dateAddedColumn)
                        // A null bucket name becomes "Unknown", so all such rows land in one
                        // folder, since findOrCreateFolder matches by name.
                        val bucketName = cursor.getString(bucketNameColumn) ?: "Unknown"
                        val displayName = cursor.getString(displayNameColumn)
                        val bucketId = cursor.getLong(bucketIdColumn)
                        val duration = cursor.getLong(durationColumn)

                        val media = LocalMedia(
                            id = id,
                            path = realPath,
                            uri = originalPath,
                            name = displayName,
                            folder = bucketName,
                            size = size,
                            width = width,
                            height = height,
                            mimeType = mimeType,
                            dateAddedTime = dateTime,
                            bucketId = bucketId,
                            duration = duration
                        )

                        // Folders are matched by name, not bucket id. Two buckets with the same
                        // name therefore merge, and the folder keeps the bucketId of the last row
                        // added to it.
                        val folder = findOrCreateFolder(bucketName, folders)
                        folder.bucketId = media.bucketId
                        folder.medias.add(media)
                        // Every row also goes into allMedias, so each LocalMedia object is
                        // referenced by both its own folder and the all-media folder.
                        allMedias.add(media)
                    } while (cursor.moveToNext())
                }

                // The all-media folder is inserted at index 0 whenever the cursor is non-null,
                // even if no rows were read. In that case the block at 127 is skipped and its
                // count is never set here.
                folders.add(0, mediaData).apply {
                    // 构建最顶部"全部"文件夹
                    mediaData.name = "Recent"
                    // The all-media folder is given bucketId -1 and the allMedias list itself. The
                    // sort below then assigns a sorted copy to medias rather than reordering
                    // allMedias.
                    mediaData.bucketId = -1L
                    mediaData.medias = allMedias
                }

                // With rows present, each folder gets its count, its media sorted newest first,
                // and the folders are ordered by descending count. The all-media folder's count is
                // the total, no other folder can exceed it, and sortedWith is stable, so it stays
                // first even on a tie.
                if (allMedias.size > 0) {
                    // sort media by date
                    for (folder in folders) {
                        // count is recorded here because the folder comparator below reads count,
                        // not medias.size.
                        folder.count = folder.medias.size
                        // The comparator returns the later row's dateAddedTime minus the earlier
                        // one's, which puts newer rows first. For example, t at 100 and t1 at 200
                        // returns 100, so t1 is placed before t.
                        folder.medias = folder.medias.sortedWith { t: LocalMedia?, t1: LocalMedia? ->
                            ((t1?.dateAddedTime ?: 0L) - (t?.dateAddedTime ?: 0L)).toInt()
                        }.toMutableList()
                    }

                    // sort folders by count
                    folders = folders.sortedWith { t: MediaFolder?, t1: MediaFolder? ->
                        (t1?.count ?: 0) - (t?.count ?: 0)
                    }.toMutableList()
                }
            }
        } finally {
            // The cursor is closed before emit, so a slow collector does not keep it open. If
            // reading threw, the emit still runs, and that exception propagates to the collector
            // after emit returns.
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
            // the collected folders are emitted even when the query fails
            emit(folders)
        }
    }

    /**
     * Uses the same query, row mapping and sorting as loadMediaAlbum, with three differences. The
     * all-media folder is added only when rows were read, and its name comes from
     * context.getString. Reading errors are printed and swallowed. The emit waits one second.
     */
    fun loadMediaAlbumDelay(
        context: Context,
        config: AlbumConfig
    ): Flow<List<MediaFolder>> = flow {
        // This is a var for the same reason as in loadMediaAlbum: the folder sort replaces the
        // list.
        var folders = mutableListOf<MediaFolder>()
        val mediaData = MediaFolder()
        val allMedias = mutableListOf<LocalMedia>()
        val mediaTypes = config.mediaTypes().toTypedArray()
        val ascending = config.ascending()

        // 构建查询条件
        val includeGif = config.includeGif()
        // The selection and arguments are built exactly as in loadMediaAlbum, so both loaders
        // return the same rows for the same config.
        val queryConfig = buildSelection(
            mediaTypes,
            config.queryOnlyList(),
            includeGif
        )
        val selection = queryConfig

        // 构建查询参数
        val args = mediaTypeArgs(mediaTypes)

        // 准备查询参数
        val projection = MediaStoreQuery.projection()
        val contentResolver = context.contentResolver

        // 执行查询
        val cursor = contentResolver.query(
            MediaStoreQuery.contentUri(),
            projection,
            if (selection.isEmpty()) null else selection,
            if (args.isEmpty()) null else args,
            MediaStoreQuery.sortOrder(ascending)
        )
        try {
            if (cursor != null) {
                if (cursor.count > 0) {
                    // The same positional column contract as loadMediaAlbum applies. A missing
                    // column throws here, and the catch below swallows it.
                    val idColumn = cursor.getColumnIndexOrThrow(projection[0])
                    val pathColumn = cursor.getColumnIndexOrThrow(projection[1])
                    val mimeTypeColumn = cursor.getColumnIndexOrThrow(projection[2])
                    val widthColumn = cursor.getColumnIndexOrThrow(projection[3])
                    val heightColumn = cursor.getColumnIndexOrThrow(projection[4])
                    val sizeColumn = cursor.getColumnIndexOrThrow(projection[5])
                    val dateAddedColumn = cursor.getColumnIndexOrThrow(projection[6])
                    val bucketNameColumn = cursor.getColumnIndexOrThrow(projection[7])
                    val displayNameColumn = cursor.getColumnIndexOrThrow(projection[8])
                    val bucketIdColumn = cursor.getColumnIndexOrThrow(projection[9])
                    val durationColumn = cursor.getColumnIndexOrThrow(projection[10])
                    val orientationColumn = cursor.getColumnIndexOrThrow(projection[11])

                    cursor.moveToFirst()
                    do {
                        val id = cursor.getLong(idColumn)
                        var mimeType = cursor.getString(mimeTypeColumn)
                        if (TextUtils.isEmpty(mimeType)) {
                            mimeType = MediaTypes.defaultMimeType()
                        }

                        val originalPath = cursor.getString(pathColumn)
                        val realPath = if (MediaStoreQuery.isQ()) {
                            MediaStoreQuery.buildUrl(id, mimeType)
                        } else {
                            originalPath
                        }

                        var width = cursor.getInt(widthColumn)
                        var height = cursor.getInt(heightColumn)
                        val orientation = cursor.getInt(orientationColumn)
                        // The same 90/270 swap as loadMediaAlbum, so sizes match between the two
                        // loaders.
                        if (orientation == 90 || orientation == 270) {
                            width = cursor.getInt(heightColumn)
                            height = cursor.getInt(widthColumn)
                        }

                        val size = cursor.getLong(sizeColumn)
                        val dateTime = cursor.getLong(dateAddedColumn)
                        val bucketName = cursor.getString(bucketNameColumn) ?: "Unknown"
                        val displayName = cursor.getString(displayNameColumn)
                        val bucketId = cursor.getLong(bucketIdColumn)
                        val duration = cursor.getLong(durationColumn)

                        val media = LocalMedia(
                            id = id,
                            path = realPath,
                            uri = originalPath,
                            name = displayName,
                            folder = bucketName,
                            size = size,
                            width = width,
                            height = height,
                            mimeType = mimeType,
                            dateAddedTime = dateTime,
                            bucketId = bucketId,
                            duration = duration
                        )

                        // Folders are grouped by name as in loadMediaAlbum, so same-named buckets
                        // merge here too.
                        val folder = findOrCreateFolder(bucketName, folders)
                        folder.bucketId = media.bucketId
                        folder.medias.add(media)
                        allMedias.add(media)
                    } while (cursor.moveToNext())
                }

                // Unlike loadMediaAlbum, a query with no rows emits an empty list instead of a
                // lone, empty all-media folder.
                if (allMedias.size > 0) {
                    folders.add(0, mediaData).apply {
                        // 构建最顶部"全部"文件夹
                        mediaData.name = context.getString(R.string.all)
                        mediaData.bucketId = -1L
                        mediaData.medias = allMedias
                    }

                    // sort media by date
                    for (folder in folders) {
                        folder.count = folder.medias.size
                        folder.medias = folder.medias.sortedWith { t: LocalMedia?, t1: LocalMedia? ->
                            ((t1?.dateAddedTime ?: 0L) - (t?.dateAddedTime ?: 0L)).toInt()
                        }.toMutableList()
                    }

                    // sort folders by count
                    folders = folders.sortedWith { t: MediaFolder?, t1: MediaFolder? ->
                        (t1?.count ?: 0) - (t?.count ?: 0)
                    }.toMutableList()
                }
            }
        } catch (e: Throwable) {
            // Any Throwable raised while reading rows, including a missing-column exception, is
            // only printed. The collector still receives the folders built before the failure,
            // which may be unsorted if the failure came mid-loop.
            e.printStackTrace()
            //不处理异常
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
        }

        // The delay runs after the cursor is closed. It suspends cancellably, so cancelling the
        // collection during it skips the emit.
        delay(1000)
        emit(folders)
    }

    /**
     * A linear scan, so grouping n rows into f folders takes up to n·f name comparisons. Folders
     * with an empty name are skipped, so an empty albumName never matches and each such call
     * appends a new folder.
     */
    private fun findOrCreateFolder(albumName: String, folders: MutableList<MediaFolder>): MediaFolder {
        for (folder in folders) {
            val folderName = folder.name
            if (TextUtils.isEmpty(folderName)) {
                continue
            }
            if (TextUtils.equals(folderName, albumName)) {
                return folder
            }
        }
        // New folders are appended, so before sorting, folders appear in the order their first row
        // came from the cursor.
        val newFolder = MediaFolder(name = albumName)

        folders.add(newFolder)

        return newFolder
    }

    /**
     * Returns an empty string or a fragment that starts with " AND ", so callers attach it to
     * another condition rather than using it on its own.
     */
    fun buildMimeTypeFilter(
        mediaTypes: Array<Int>,
        queryOnlyList: List<String>,
        includeGif: Boolean
    ): String {
        val MIME_TYPE = "mime_type"
        // Copying into a HashSet drops duplicate MIME types. The set's iteration order, not the
        // list's order, decides which type gets the leading AND.
        val queryOnlyList = HashSet<String>(queryOnlyList)
        val iterator = queryOnlyList.iterator()
        val queryMineTypesAppendGif = StringBuilder()
        // This stays -1 until the first kept type. The pre-increment gives that first type " AND "
        // and every later one " OR ". For example, kept types image/png and image/webp produce "
        // AND mime_type='image/png' OR mime_type='image/webp'" in set order.
        var addQueryOnly = -1
        while (iterator.hasNext()) {
            val type = iterator.next()
            if (TextUtils.isEmpty(type)) {
                // 1.任意Mime类型不能为空
                continue
            }
            // Both flags apply only when exactly one media type is requested. With only type 1,
            // types containing image or audio are skipped. With only type 0, types containing
            // audio or video are skipped. MIME types containing none of these words are always
            // kept.
            val queryOnlyImage =
                (mediaTypes.size == 1 && mediaTypes.contains(1) && (type.contains("image") || type.contains(
                    "audio"
                )))
            val queryOnlyVideo =
                (mediaTypes.size == 1 && mediaTypes.contains(0) && (type.contains("audio") || type.contains(
                    "video"
                )))

            if (queryOnlyImage || queryOnlyVideo) { // 2.情况下，只查询图片/视频时，同Media类型的Mime才有效
                continue
            }
            queryMineTypesAppendGif.append(if (++addQueryOnly == 0) " AND " else " OR ")
                .append(MIME_TYPE).append("='").append(type).append("'")
        }
        if (mediaTypes.contains(0)) {  // 图片显示才执行过滤
            if (!includeGif && !queryOnlyList.contains(MediaTypes.gifMimeType())) { //过滤GIF
                queryMineTypesAppendGif.append(" AND (mime_type!='image/gif' AND mime_type!='image/*')")
            }
        }
        return queryMineTypesAppendGif.toString()
    }

    /**
     * 媒体大小时长过滤查询
     */
    private fun sizeSelection(minSize: Long = 0L, maxSize: Long = 0L): String {
        var minSize = minSize
        // A maxSize of 0 means no upper bound and becomes Long.MAX_VALUE. A negative minSize is
        // raised to 0. The lower comparison is strict when maxSize is 0 or below and inclusive
        // otherwise. So (0, 0) gives "0 < _size and _size <= 9223372036854775807", which excludes
        // zero-byte rows, and (100, 500) gives "100 <= _size and _size <= 500".
        val maxSizeValue = if (maxSize == 0L) Long.MAX_VALUE else maxSize
        minSize = max(0, minSize)
        // A fixed locale keeps the number formatting independent of the device locale.
        return String.format(
            Locale.CHINA,
            "%d <%s _size and _size <= %d",
            minSize,
            if (max(0, maxSize) == 0L) "" else "=",
            maxSizeValue
        )
    }

    /**
     * Applies the same rules as sizeSelection to the duration column. (0, 0) gives "0 < duration
     * and duration <= 9223372036854775807", so rows with a zero or null duration fail the
     * condition.
     */
    private fun durationSelection(minDuration: Long = 0L, maxDuration: Long = 0L): String {
        var minDuration = minDuration
        val maxDurationValue = if (maxDuration == 0L) Long.MAX_VALUE else maxDuration
        minDuration = max(0, minDuration)
        return String.format(
            Locale.CHINA,
            "%d <%s duration and duration <= %d",
            minDuration,
            if (max(0, maxDuration) == 0L) "" else "=",
            maxDurationValue
        )
    }

    private fun buildSelection(
        mediaTypes: Array<Int>,
        queryOnlyList: List<String>,
        includeGif: Boolean
    ): String {
        // Every call passes 0 for both bounds, so the size clause requires a positive _size and
        // the duration clause a positive duration.
        val sizeSelection = sizeSelection(0, 0)
        val durationSelection = durationSelection(0, 0)

        val filterMineType =
            buildMimeTypeFilter(
                mediaTypes,
                queryOnlyList,
                includeGif
            )
        // With more than one type, both the duration and the size clause go to combineAll together
        // with the MIME filter.
        if (mediaTypes.size > 1) {
            return MediaStoreQuery.combineAll(
                durationSelection,
                sizeSelection,
                filterMineType
            )
        } else {
            // An empty mediaTypes array also reaches this branch, where index 0 throws
            // ArrayIndexOutOfBoundsException, so config.mediaTypes() must hold at least one type.
            val mediaType = mediaTypes[0]
            return when (mediaType) {
                // Type 0 gets only the size clause and type 1 only the duration clause. Any other
                // single type yields an empty selection, which the loaders turn into null or into
                // the bare id condition.
                0 -> {
                    MediaStoreQuery.combineWith(sizeSelection, filterMineType)
                }

                1 -> {
                    MediaStoreQuery.combineWith(durationSelection, filterMineType)
                }

                else -> {
                    ""
                }
            }
        }
    }

    // 0 = image, 1 = video, mapped to the MediaStore media type values
    private fun mediaTypeArgs(mediaTypes: Array<Int>): Array<String> {
        // Unknown types are dropped and duplicates kept. For example, [1, 0] becomes ["1", "3"],
        // since MEDIA_TYPE_IMAGE is 1 and MEDIA_TYPE_VIDEO is 3.
        val sortedList = ArrayList<Int>()
        for (mediaType in mediaTypes) {
            var type = -1
            when (mediaType) {
                0 -> {
                    type = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                }

                1 -> {
                    type = MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                }
            }
            if (type != -1) {
                sortedList.add(type)
            }
        }
        // Sorting makes the argument order independent of the order in config.mediaTypes().
        return sortedList.sorted()
            .map { it.toString() }
            .toTypedArray()
    }

    /**
     * Fetches rows whose _id is greater than minId, lowest id first, as a flat list with no
     * folders or date sorting. Passing the largest id already loaded returns only rows added
     * since.
     */
    fun loadAlbumMedias(
        context: Context,
        config: AlbumConfig,
        minId: String
    ): Flow<List<LocalMedia>> = flow {
        val allMedias = mutableListOf<LocalMedia>()
        val mediaTypes = config.mediaTypes().toTypedArray()
        val ascending = config.ascending()

        // 构建查询条件
        val includeGif = config.includeGif()
        val queryConfig = buildSelection(
            mediaTypes,
            config.queryOnlyList(),
            includeGif
        )

        var selection = queryConfig
        // The id condition is appended last, so its placeholder is the final ? and minId has to be
        // the final argument, as added below.
        val selectionLoad = "_id > ?"
        selection = if (selection.isEmpty()) {
            selectionLoad
        } else {
            "$selection AND $selectionLoad"
        }

        // 构建查询参数
        val baseArgs = mediaTypeArgs(mediaTypes)
        // argsLoad always holds at least minId, so unlike the other loaders the argument array is
        // passed without an empty check.
        val argsLoad = ArrayList<String>()
        for (arg in baseArgs) {
            argsLoad.add(arg)
        }
        argsLoad.add(minId)

        // 准备查询参数
        val projection = MediaStoreQuery.projection()
        val contentResolver = context.contentResolver

        // 执行查询
        val cursor = contentResolver.query(
            MediaStoreQuery.contentUri(),
            projection,
            if (selection.isEmpty()) null else selection,
            argsLoad.toTypedArray(),
            "_id asc"
        )
        try {
            // With a null cursor or no rows, the loop is skipped and the finally block emits an
            // empty list.
            if (cursor != null && cursor.count > 0) {
                val idColumn = cursor.getColumnIndexOrThrow(projection[0])
                val pathColumn = cursor.getColumnIndexOrThrow(projection[1])
                val mimeTypeColumn = cursor.getColumnIndexOrThrow(projection[2])
                val widthColumn = cursor.getColumnIndexOrThrow(projection[3])
                val heightColumn = cursor.getColumnIndexOrThrow(projection[4])
                val sizeColumn = cursor.getColumnIndexOrThrow(projection[5])
                val dateAddedColumn = cursor.getColumnIndexOrThrow(projection[6])
                val bucketNameColumn = cursor.getColumnIndexOrThrow(projection[7])
                val displayNameColumn = cursor.getColumnIndexOrThrow(projection[8])
                val bucketIdColumn = cursor.getColumnIndexOrThrow(projection[9])
                val durationColumn = cursor.getColumnIndexOrThrow(projection[10])
                val orientationColumn = cursor.getColumnIndexOrThrow(projection[11])

                // The same first-row guarantee as in loadMediaAlbum holds, because count > 0 is
                // checked on the line above.
                cursor.moveToFirst()
                do {
                    val id = cursor.getLong(idColumn)
                    var mimeType = cursor.getString(mimeTypeColumn)
                    if (TextUtils.isEmpty(mimeType)) {
                        mimeType = MediaTypes.defaultMimeType()
                    }

                    val originalPath = cursor.getString(pathColumn)
                    val realPath = if (MediaStoreQuery.isQ()) {
                        MediaStoreQuery.buildUrl(id, mimeType)
                    } else {
                        originalPath
                    }

                    var width = cursor.getInt(widthColumn)
                    var height = cursor.getInt(heightColumn)
                    val orientation = cursor.getInt(orientationColumn)
                    if (orientation == 90 || orientation == 270) {
                        width = cursor.getInt(heightColumn)
                        height = cursor.getInt(widthColumn)
                    }

                    val size = cursor.getLong(sizeColumn)
                    val dateTime = cursor.getLong(dateAddedColumn)
                    // A null bucket name still becomes "Unknown" here, although no folders are
                    // built.
                    val bucketName = cursor.getString(bucketNameColumn) ?: "Unknown"
                    val displayName = cursor.getString(displayNameColumn)
                    val bucketId = cursor.getLong(bucketIdColumn)
                    val duration = cursor.getLong(durationColumn)

                    allMedias.add(
                        LocalMedia(
                            id = id,
                            path = realPath,
                            uri = originalPath,
                            name = displayName,
                            folder = bucketName,
                            size = size,
                            width = width,
                            height = height,
                            mimeType = mimeType,
                            dateAddedTime = dateTime,
                            bucketId = bucketId,
                            duration = duration
                        )
                    )
                } while (cursor.moveToNext())
            }
        } finally {
            // The list is emitted from finally, so rows read before a failure are delivered, and
            // the exception then continues to the collector.
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
            emit(allMedias)
        }
    }

    /**
     * Loads the given ids, keeping only rows with the MIME types image/jpeg, image/png or
     * image/jpg, highest id first. Ids that are missing from the store or have another MIME type
     * are left out, so the result can be shorter than ids.
     */
    fun loadAlbumTargetMedias(
        context: Context,
        ids: List<String>
    ): Flow<List<LocalMedia>> = flow {
        val allMedias = mutableListOf<LocalMedia>()
        // 构建查询条件
        var selection = "_id in (" + TextUtils.join(",", ids) + ")"

        // Only this MIME list is applied, with no size, duration or media-type filter. The
        // selection has no placeholders, so the args passed to the query are null.
        selection =
            selection + " AND (mime_type='image/jpeg' OR mime_type='image/png' OR mime_type='image/jpg')"

        // 准备查询参数
        val projection = MediaStoreQuery.projection()
        val contentResolver = context.contentResolver

        // 执行查询
        val cursor = contentResolver.query(
            MediaStoreQuery.contentUri(),
            projection,
            selection, null, "_id desc"
        )
        try {
            // A null cursor or an empty result skips the loop and emits an empty list.
            if (cursor != null && cursor.count > 0) {
                val idColumn = cursor.getColumnIndexOrThrow(projection[0])
                val pathColumn = cursor.getColumnIndexOrThrow(projection[1])
                val mimeTypeColumn = cursor.getColumnIndexOrThrow(projection[2])
                val widthColumn = cursor.getColumnIndexOrThrow(projection[3])
                val heightColumn = cursor.getColumnIndexOrThrow(projection[4])
                val sizeColumn = cursor.getColumnIndexOrThrow(projection[5])
                val dateAddedColumn = cursor.getColumnIndexOrThrow(projection[6])
                val bucketNameColumn = cursor.getColumnIndexOrThrow(projection[7])
                val displayNameColumn = cursor.getColumnIndexOrThrow(projection[8])
                val bucketIdColumn = cursor.getColumnIndexOrThrow(projection[9])
                val durationColumn = cursor.getColumnIndexOrThrow(projection[10])
                val orientationColumn = cursor.getColumnIndexOrThrow(projection[11])

                cursor.moveToFirst()
                do {
                    val id = cursor.getLong(idColumn)
                    var mimeType = cursor.getString(mimeTypeColumn)
                    if (TextUtils.isEmpty(mimeType)) {
                        mimeType = MediaTypes.defaultMimeType()
                    }

                    val originalPath = cursor.getString(pathColumn)
                    val realPath = if (MediaStoreQuery.isQ()) {
                        MediaStoreQuery.buildUrl(id, mimeType)
                    } else {
                        originalPath
                    }

                    var width = cursor.getInt(widthColumn)
                    var height = cursor.getInt(heightColumn)
                    // Orientation is handled as in the other loaders, so width and height here
                    // describe the rotated image.
                    val orientation = cursor.getInt(orientationColumn)
                    if (orientation == 90 || orientation == 270) {
                        width = cursor.getInt(heightColumn)
                        height = cursor.getInt(widthColumn)
                    }

                    val size = cursor.getLong(sizeColumn)
                    val dateTime = cursor.getLong(dateAddedColumn)
                    val bucketName = cursor.getString(bucketNameColumn) ?: "Unknown"
                    val displayName = cursor.getString(displayNameColumn)
                    val bucketId = cursor.getLong(bucketIdColumn)
                    val duration = cursor.getLong(durationColumn)

                    allMedias.add(
                        LocalMedia(
                            id = id,
                            path = realPath,
                            uri = originalPath,
                            name = displayName,
                            folder = bucketName,
                            size = size,
                            width = width,
                            height = height,
                            mimeType = mimeType,
                            dateAddedTime = dateTime,
                            bucketId = bucketId,
                            duration = duration
                        )
                    )
                } while (cursor.moveToNext())
            }
        } catch (e: Throwable) {
            // The exception is printed and rethrown. Unlike loadMediaAlbumDelay, the collector
            // sees the failure, after first receiving the rows read before it through the emit in
            // finally.
            e.printStackTrace()
            throw e
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
            // Because this emit runs in finally, an exception thrown by the collector during it
            // replaces any exception already in flight from the try block.
            emit(allMedias)
        }
    }
}
