/*
 * Holds the server paths that ApiService reads in its Retrofit annotations; each is a const val
 * because annotation arguments must be compile-time constants.
 */
package com.qualeren.ai.http.api

object ApiPaths {

    /**
     * Prefix for most paths. Each value starts with a slash, so Retrofit resolves it against the
     * host of the base URL rather than appending it to the base URL's own path.
     */
    private const val BASE_PATH = "/client_api"
    /** 获取视频ai模板 */
    private const val TEMPLATES = "${BASE_PATH}/templates"
    const val AI_TPL = "${BASE_PATH}/ai/tpl"
    const val AI_STYLE = "${BASE_PATH}/ai/style"
    const val TPL_TAG = "${BASE_PATH}/ai/tpl/tag"
    const val AI_INDEX = "${BASE_PATH}/ai/index"
    const val INSPIRATION = "${BASE_PATH}/ai/inspiration"
    const val INSPIRATION_SUMMARY = "${BASE_PATH}/ai/inspiration/summary"
    const val USER_BENEFIT = "${BASE_PATH}/user/benefit"
    /**
     * Built without BASE_PATH, so this one resolves to /vip/status rather than
     * /client_api/vip/status.
     */
    const val VIP_STATUS = "/vip/status"
    const val SD_TASK_NEW = "${BASE_PATH}/sd_task/new"
    /**
     * The version segment comes after the prefix, which yields /client_api/v3/sd_task/check.
     */
    const val SD_TASK_CHECK_V3 = "${BASE_PATH}/v3/sd_task/check"
    const val SD_TASK_CANCEL_V2 = "${BASE_PATH}/v2/sd_task/cancel"
    const val SD_TASK_LIKE_STATUS = "${BASE_PATH}/sd_task/like_status"
    const val ACTION = "${BASE_PATH}/action"
    // 获取ai灵感二级分类
    const val INSPIRATION_INDEX = "${BASE_PATH}/ai/inspiration/index"
    // 查询灵感（支持分页）
    const val INSPIRATION_V2 = "${BASE_PATH}/v2/ai/inspiration"
    // 获取单一prompt灵感（某一模板所有生成内容）
    const val SD_PROMPT = "${BASE_PATH}/sd/prompt"
    // 获取指定作品灵感推荐
    const val INSPIRATION_RECOMMEND = "${BASE_PATH}/ai/inspiration/recommend"
    // 根据灵感ID获取图片推荐
    const val INSPIRATION_RESULT_RECOMMEND = "${BASE_PATH}/ai/inspiration/result/recommend"
    // 获取高清图片
    const val SD_TASK_HD = "${BASE_PATH}/sd_task/hd"
    // 获取特定灵感集合下的所属图片列表
    const val INSPIRATION_REWARD = "${BASE_PATH}/ai/inspiration/reward"
    // 根据用户偏好计算推荐列表
    const val TAG_RECOMMEND = "${BASE_PATH}/ai/tag/recommend"
    // 获取用户偏好
    const val USER_TAG = "${BASE_PATH}/ai/user/tag"
    /**
     * The three chat constants share the /client_api/chat/user/qa stem, and CHAT_QA is that stem
     * itself.
     */
    const val CHAT_QA_UNREAD = "${BASE_PATH}/chat/user/qa/unread"
    const val CHAT_QA_LIST = "${BASE_PATH}/chat/user/qa/list"
    const val CHAT_QA = "${BASE_PATH}/chat/user/qa"
    const val SIGNED_URL = "${BASE_PATH}/signed_url"
    // 根据模板ID获取模特图
    const val MODEL_PICTURE = "${TEMPLATES}/model_picture"
    const val DELETE_ACCOUNT = "${BASE_PATH}/delete_account"
    /**
     * A complete address rather than a path, so it carries no BASE_PATH prefix.
     */
    const val VIDEO_URL = "https://cdn.media.example/video/14xbs92.mp4"
    const val FCM = "${BASE_PATH}/fcm"
    const val LOGIN_STATUS = "${BASE_PATH}/login/status"
    const val BIND_BENEFIT = "${BASE_PATH}/bind/benefit"
    const val UNBIND_BENEFIT = "${BASE_PATH}/unbind/benefit"
    const val LOGIN_GOOGLE = "${BASE_PATH}/login/google"
    const val LOGOUT = "${BASE_PATH}/logout"
    const val SENSITIVE_CHECK_V2 = "${BASE_PATH}/v2/sensitive/check"
}
