package karelian

import com.google.gson.annotations.SerializedName

/**
 * A template or inspiration category to list (tag id), optionally around one template of it.
 */
data class CategoryParams(
    @SerializedName("tag_id")
    var tagId: String? = null,
    @SerializedName("tpl_id")
    var templateId: String? = null
) {
    /** The key its first page is cached under. */
    fun cacheKey(): String = "${tagId ?: ""}_${templateId ?: ""}"
}
