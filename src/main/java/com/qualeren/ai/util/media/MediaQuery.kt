/*
 * Supplies the pieces of a MediaStore Files query: projection columns, a date_modified sort order,
 * selection strings with their selectionArgs, and helpers to format durations and build item URIs.
 * Each selection builder starts with MEDIA_TYPE=? placeholders followed by the caller's MIME
 * fragment, so the args must match in count and order. Use imageAndVideoArgs for combineAll and
 * mediaTypeArgs for the single-placeholder builders. In combineAll, SQL AND binds tighter than OR,
 * so the time condition limits only the second type, while the size condition applies to both.
 */
package com.qualeren.ai.util.media

import android.content.ContentUris
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import java.util.Locale
import kotlin.math.abs

/**
 * 媒体查询所用的列名、排序、selection 与 URI 工具。
 */
object MediaStoreQuery {

    private const val ORDER_DESC = "date_modified DESC"
    private const val ORDER_ASC = "date_modified ASC"

    /**
     * This fragment has no left operand, so the caller must put a column such as mime_type before
     * it.
     */
    const val NOT_IMAGE_MIME = "!='image/*'"

    const val GROUP_BY_BUCKET =
        " GROUP BY (${MediaStore.Files.FileColumns.BUCKET_ID}"

    const val EXCLUDE_GIF_AND_IMAGE =
        " AND (mime_type!='image/gif' AND mime_type!='image/*')"

    const val BUCKET_DISPLAY_NAME = "bucket_display_name"

    const val BUCKET_ID = "bucket_id"

    const val ORIENTATION = "orientation"

    /** 查询使用的投影列（含 duration / orientation）。 */
    fun projection() =
        arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.BUCKET_ID,
            MediaStore.MediaColumns.DURATION,
            MediaStore.MediaColumns.ORIENTATION
        )
    const val COUNT = "count"

    /** 外部存储的 Files URI。 */
    fun contentUri(): Uri = MediaStore.Files.getContentUri("external")

    /** 日期排序；[ascending] 为 false 时按时间降序。 */
    fun sortOrder(ascending: Boolean = false): String =
        if (ascending) ORDER_ASC else ORDER_DESC

    /**
     * True on Android 10 (API 29) and newer.
     */
    fun isQ(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /** 媒体类型 = ?（附加 MIME 条件）AND 时长条件。 */
    fun durationFilterSelection(durationCondition: String, queryMimeCondition: String): String =
        "${MediaStore.Files.FileColumns.MEDIA_TYPE}=?$queryMimeCondition AND $durationCondition"

    /**
     * Rounds the magnitude half up to whole seconds and shows hours only when at least one is
     * reached. For example, 3_725_400 becomes 3725 s, printed as 1:02:05. 59_600 becomes 60 s,
     * printed as 01:00, and -1_500 prints as -00:02.
     */
    fun formatDuration(ms: Long): String {
        val sign = if (ms < 0) "-" else ""
        val total = (abs(ms) + 500) / 1_000
        val s = total % SECONDS_PER_MINUTE
        val m = total / SECONDS_PER_MINUTE % SECONDS_PER_MINUTE
        val h = total / 3_600
        return if (h > 0) {
            String.format(Locale.getDefault(), "%s%d:%02d:%02d", sign, h, m, s)
        } else {
            String.format(Locale.getDefault(), "%s%02d:%02d", sign, m, s)
        }
    }

    const val SECONDS_PER_MINUTE: Int = 60

    const val DURATION: String = MediaStore.MediaColumns.DURATION

    /** 图/视共用 + 时长与大小共用的 WHERE 子句。 */
    fun combineAll(
        timeCondition: String,
        sizeCondition: String,
        queryMimeCondition: String,
    ): String =
        "(${MediaStore.Files.FileColumns.MEDIA_TYPE}=?$queryMimeCondition OR ${MediaStore.Files.FileColumns.MEDIA_TYPE}=? AND $timeCondition) AND $sizeCondition"

    /**
     * Uses one placeholder for a single media type, with its MIME fragment and size condition;
     * pair it with mediaTypeArgs.
     */
    fun combineWith(
        fileSizeCondition: String,
        queryMimeCondition: String,
    ): String =
        "${MediaStore.Files.FileColumns.MEDIA_TYPE}=?$queryMimeCondition AND $fileSizeCondition"

    /**
     * Builds the same string as durationFilterSelection.
     */
    fun durationSelection(
        durationCondition: String,
        queryMimeCondition: String,
    ): String =
        "${MediaStore.Files.FileColumns.MEDIA_TYPE}=?$queryMimeCondition AND $durationCondition"

    /** 图片 + 视频两种 MEDIA_TYPE 的 selectionArgs。 */
    fun imageAndVideoArgs(): Array<String> = arrayOf(
        MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(),
        MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString(),
    )

    /** 单一 MEDIA_TYPE（如仅视频）的 selectionArgs。 */
    fun mediaTypeArgs(mediaType: Int): Array<String> =
        arrayOf(mediaType.toString())

    /** id + MIME → 图/视/音频/文件对应的 content:// URI 字符串。 */
    fun buildUrl(id: Long, mimeType: String?): String {
        // Checks the MIME type as image, then video, then audio, and falls back to the external
        // Files collection when none match.
        val uri = when {
            MediaTypes.isImage(mimeType) ->
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI

            MediaTypes.isVideo(mimeType) ->
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI

            MediaTypes.isAudio(mimeType) ->
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

            else ->
                MediaStore.Files.getContentUri("external")
        }
        // Appends the id as the last path segment, so id 42 gives a URI ending in /42.
        return ContentUris.withAppendedId(uri, id).toString()
    }
}
