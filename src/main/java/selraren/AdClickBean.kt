package selraren

/**
 * Mutable holder for an ad's cache id, platform type, unit id and scene.
 */
data class AdClickBean(
    var adCacheId: String = "",
    var adPlatformType: String = "",
    var adUnitId: String = "",
    var adScenes: String = ""  //广告场景
)
