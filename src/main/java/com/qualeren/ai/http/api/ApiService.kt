/*
 * Declares the app's server calls as a Retrofit interface. Each method posts a string-keyed map as
 * the request body to one ApiPaths constant and gets the reply back wrapped in HttpResult. All but
 * fcm are suspend functions, so Retrofit returns the parsed body directly, and a failed call
 * surfaces as an exception in the calling coroutine. fcm instead returns a Call that sends nothing
 * until the caller executes or enqueues it. Callers build the map's contents; the interface fixes
 * only the path and the reply type.
 */
package com.qualeren.ai.http.api

import retrofit2.http.Body
import retrofit2.http.POST

import com.qualeren.ai.data.model.PageList
import com.qualeren.ai.http.HttpResult
import com.qualeren.ai.module.aiart.bean.response.AiArtInspiration
import com.qualeren.ai.module.aiart.bean.response.AiArtInspirationSummary
import com.qualeren.ai.module.aiart.bean.response.AiArtStyle
import com.qualeren.ai.module.aiart.bean.response.InspirationsCategory
import com.qualeren.ai.module.aiart.bean.response.InspirationsPageList
import com.qualeren.ai.module.aiart.bean.response.NewSDTaskResult
import com.qualeren.ai.module.aiart.bean.response.SDTaskResult
import com.qualeren.ai.module.aiart.bean.response.SdPromptResponse
import com.qualeren.ai.module.aiart.bean.response.SensitiveCheckResult
import com.qualeren.ai.module.feedback.bean.FeedbackListResponse
import com.qualeren.ai.module.feedback.bean.FeedbackUnreadResponse
import com.qualeren.ai.module.home.bean.ModelPictureResponse
import com.qualeren.ai.module.login.bean.response.AccountBindResponse
import com.qualeren.ai.module.login.bean.response.AccountDeleteResponse
import com.qualeren.ai.module.login.bean.response.AccountUnbindResponse
import com.qualeren.ai.module.login.bean.response.LogoutResponse
import com.qualeren.ai.module.login.bean.response.SignInResponse
import com.qualeren.ai.module.login.bean.response.SignInStatusResponse
import com.qualeren.ai.module.login.bean.response.UserBenefitResponse
import com.qualeren.ai.module.templates.bean.response.AiTemplateResponse
import com.qualeren.ai.module.templates.bean.response.TemplateCategoryResponse
import com.qualeren.ai.module.templates.bean.response.UploadPhotoUrlResponse
import com.bribeza.iap.server.response.VipStatusResponse

import kotlin.jvm.JvmSuppressWildcards

import retrofit2.Call

interface ApiService {

    /**
     * JvmSuppressWildcards keeps the parameter's Java type as Map<String, Object>. Without it,
     * Kotlin emits a wildcard for Any, and Retrofit rejects wildcard parameter types when it
     * parses the method. Each method below repeats it for the same reason.
     */
    @POST(ApiPaths.AI_TPL)
    @JvmSuppressWildcards
    suspend fun getTemplateList(
        @Body body: Map<String, Any>,
    ): HttpResult<PageList<AiTemplateResponse>>

    @POST(ApiPaths.AI_STYLE)
    @JvmSuppressWildcards
    suspend fun aiArtStyle(
        @Body body: Map<String, Any>,
    ): HttpResult<List<AiArtStyle>>

    /**
     * Shares its reply type with getTemplateCategory but posts to a different path: TPL_TAG rather
     * than AI_INDEX.
     */
    @POST(ApiPaths.TPL_TAG)
    @JvmSuppressWildcards
    suspend fun getTemplateTags(
        @Body body: Map<String, Any>,
    ): HttpResult<List<TemplateCategoryResponse>>

    @POST(ApiPaths.AI_INDEX)
    @JvmSuppressWildcards
    suspend fun getTemplateCategory(
        @Body body: Map<String, Any>,
    ): HttpResult<List<TemplateCategoryResponse>>

    @POST(ApiPaths.INSPIRATION)
    @JvmSuppressWildcards
    suspend fun inspirations(
        @Body body: Map<String, Any>,
    ): HttpResult<List<AiArtInspiration>>

    @POST(ApiPaths.INSPIRATION_SUMMARY)
    @JvmSuppressWildcards
    suspend fun inspirationSummary(
        @Body body: Map<String, Any>,
    ): HttpResult<List<AiArtInspirationSummary>>

    @POST(ApiPaths.USER_BENEFIT)
    @JvmSuppressWildcards
    suspend fun getUserBenefit(
        @Body body: Map<String, Any>,
    ): HttpResult<UserBenefitResponse>

    /**
     * VIP_STATUS lacks the /client_api prefix, so this request goes to /vip/status on the same
     * host. Its reply type is imported from outside this module's packages.
     */
    @POST(ApiPaths.VIP_STATUS)
    @JvmSuppressWildcards
    suspend fun vipStatus(
        @Body body: Map<String, Any>,
    ): HttpResult<VipStatusResponse>

    /**
     * Returns NewSDTaskResult, a different type from the SDTaskResult that sdTaskCheckV3 and
     * sdTaskHd return.
     */
    @POST(ApiPaths.SD_TASK_NEW)
    @JvmSuppressWildcards
    suspend fun sdTaskNew(
        @Body body: Map<String, Any>,
    ): HttpResult<NewSDTaskResult>

    /**
     * Posts to the v3 path, /client_api/v3/sd_task/check, and sdTaskHd reuses the same
     * SDTaskResult reply type.
     */
    @POST(ApiPaths.SD_TASK_CHECK_V3)
    @JvmSuppressWildcards
    suspend fun sdTaskCheckV3(
        @Body body: Map<String, Any>,
    ): HttpResult<SDTaskResult>

    /**
     * Typed as HttpResult<Any>, so the payload gets no specific model. The same holds for
     * sdTaskLikeStatus, sdTaskCancelV2 and chatQa.
     */
    @POST(ApiPaths.ACTION)
    @JvmSuppressWildcards
    suspend fun reportActions(
        @Body body: Map<String, Any>,
    ): HttpResult<Any>

    @POST(ApiPaths.SD_TASK_LIKE_STATUS)
    @JvmSuppressWildcards
    suspend fun sdTaskLikeStatus(
        @Body body: Map<String, Any>,
    ): HttpResult<Any>

    /**
     * Posts to the v2 cancel path, /client_api/v2/sd_task/cancel.
     */
    @POST(ApiPaths.SD_TASK_CANCEL_V2)
    @JvmSuppressWildcards
    suspend fun sdTaskCancelV2(
        @Body body: Map<String, Any>,
    ): HttpResult<Any>

    /**
     * Posts to INSPIRATION_INDEX, the second-level inspiration category path, and returns a list
     * of InspirationsCategory.
     */
    @POST(ApiPaths.INSPIRATION_INDEX)
    @JvmSuppressWildcards
    suspend fun inspirationsCategories(
        @Body body: Map<String, Any>,
    ): HttpResult<List<InspirationsCategory>>

    /**
     * Unlike inspirations, this returns a single InspirationsPageList rather than a plain list,
     * matching the paged v2 path.
     */
    @POST(ApiPaths.INSPIRATION_V2)
    @JvmSuppressWildcards
    suspend fun aiArtInspirations(
        @Body body: Map<String, Any>,
    ): HttpResult<InspirationsPageList>

    @POST(ApiPaths.SD_PROMPT)
    @JvmSuppressWildcards
    suspend fun sdPrompt(
        @Body body: Map<String, Any>,
    ): HttpResult<List<SdPromptResponse>>

    /**
     * Returns the same AiArtInspiration list type as inspirations, moreStyleInspirations and
     * inspirationReward, so callers handle all four with one element type.
     */
    @POST(ApiPaths.INSPIRATION_RECOMMEND)
    @JvmSuppressWildcards
    suspend fun randomInspiration(
        @Body body: Map<String, Any>,
    ): HttpResult<List<AiArtInspiration>>

    @POST(ApiPaths.INSPIRATION_RESULT_RECOMMEND)
    @JvmSuppressWildcards
    suspend fun moreStyleInspirations(
        @Body body: Map<String, Any>,
    ): HttpResult<List<AiArtInspiration>>

    /**
     * Parsed into SDTaskResult, the same type a task check returns.
     */
    @POST(ApiPaths.SD_TASK_HD)
    @JvmSuppressWildcards
    suspend fun sdTaskHd(
        @Body body: Map<String, Any>,
    ): HttpResult<SDTaskResult>

    @POST(ApiPaths.INSPIRATION_REWARD)
    @JvmSuppressWildcards
    suspend fun inspirationReward(
        @Body body: Map<String, Any>,
    ): HttpResult<List<AiArtInspiration>>

    @POST(ApiPaths.CHAT_QA)
    @JvmSuppressWildcards
    suspend fun chatQa(
        @Body body: Map<String, Any>,
    ): HttpResult<Any>

    /**
     * The three chat calls share one path stem and differ only in the unread and list suffixes.
     * Each parses into its own reply type except chatQa, which stays untyped.
     */
    @POST(ApiPaths.CHAT_QA_UNREAD)
    @JvmSuppressWildcards
    suspend fun chatQaUnread(
        @Body body: Map<String, Any>,
    ): HttpResult<FeedbackUnreadResponse>

    @POST(ApiPaths.CHAT_QA_LIST)
    @JvmSuppressWildcards
    suspend fun chatQaList(
        @Body body: Map<String, Any>,
    ): HttpResult<FeedbackListResponse>

    @POST(ApiPaths.SIGNED_URL)
    @JvmSuppressWildcards
    suspend fun signedUrl(
        @Body body: Map<String, Any>,
    ): HttpResult<UploadPhotoUrlResponse>

    @POST(ApiPaths.MODEL_PICTURE)
    @JvmSuppressWildcards
    suspend fun fetchModelPicture(
        @Body body: Map<String, Any>,
    ): HttpResult<ModelPictureResponse>

    @POST(ApiPaths.DELETE_ACCOUNT)
    @JvmSuppressWildcards
    suspend fun deleteAccount(
        @Body body: Map<String, Any>,
    ): HttpResult<AccountDeleteResponse>

    /**
     * Not a suspend function: the returned Call must be run with execute or enqueue, and it can be
     * used from code outside a coroutine.
     */
    @POST(ApiPaths.FCM)
    @JvmSuppressWildcards
    fun fcm(
        @Body body: Map<String, Any>,
    ): Call<HttpResult<Any>>

    @POST(ApiPaths.LOGIN_STATUS)
    @JvmSuppressWildcards
    suspend fun fetchLoginStatus(
        @Body body: Map<String, Any>,
    ): HttpResult<SignInStatusResponse>

    /**
     * bindAccount and unbindAccount post to BIND_BENEFIT and UNBIND_BENEFIT, and each has its own
     * reply type.
     */
    @POST(ApiPaths.BIND_BENEFIT)
    @JvmSuppressWildcards
    suspend fun bindAccount(
        @Body body: Map<String, Any>,
    ): HttpResult<AccountBindResponse>

    @POST(ApiPaths.UNBIND_BENEFIT)
    @JvmSuppressWildcards
    suspend fun unbindAccount(
        @Body body: Map<String, Any>,
    ): HttpResult<AccountUnbindResponse>

    @POST(ApiPaths.LOGIN_GOOGLE)
    @JvmSuppressWildcards
    suspend fun googleSignIn(
        @Body body: Map<String, Any>,
    ): HttpResult<SignInResponse>

    @POST(ApiPaths.LOGOUT)
    @JvmSuppressWildcards
    suspend fun logout(
        @Body body: Map<String, Any>,
    ): HttpResult<LogoutResponse>

    /**
     * Posts to the v2 sensitive-check path and parses its verdict into SensitiveCheckResult.
     */
    @POST(ApiPaths.SENSITIVE_CHECK_V2)
    @JvmSuppressWildcards
    suspend fun sensitiveCheck(
        @Body body: Map<String, Any>,
    ): HttpResult<SensitiveCheckResult>
}
