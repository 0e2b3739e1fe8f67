/*
 * Holds the screen state for AI art creation: text-to-image style, ratio, inspiration and batch
 * choices, image-to-image prompt and media, and sensitive-word checks. Fetch methods collect
 * repository flows in viewModelScope and write each Resource into private MutableStateFlows, which
 * are exposed read-only. Home summaries are combined with the reward list so that non-VIP users
 * see a reward entry first, and the same reward list feeds random picks. Sensitive checks run
 * either through a shared-flow signal whose results arrive on requestSensitive, or through a
 * direct suspend call. Scale and index values are plain properties that selectInspiration clears.
 */
package com.qualeren.ai.module.aiart.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.qualeren.ai.base.cloud.RadioItem
import com.qualeren.ai.base.cloud.CloudConfigManager
import com.qualeren.ai.cache.HomeCache
import com.qualeren.ai.common.Resource
import com.qualeren.ai.data.model.media.LocalMedia
import com.qualeren.ai.module.aiart.bean.response.AiArtInspiration
import com.qualeren.ai.module.aiart.bean.response.AiArtInspirationSummary
import com.qualeren.ai.module.aiart.bean.response.AiArtStyle
import com.qualeren.ai.module.aiart.bean.response.SensitiveCheckResult
import com.qualeren.ai.module.aiart.repository.AiArtRepository
import com.qualeren.ai.util.purchase.VipInfoManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class AiArtViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Scales and index belong to the current inspiration choice; null means unset, and
     * selectInspiration resets all three.
     */
    var secondaryScale: Double? = null
        private set
    var primaryScale: Double? = null
        private set
    var selectedIndex: Int? = null
        private set
    /**
     * Batch count starts at 1; addBatchProduction and reduceBatchProduction keep it within 1 to
     * MAX_BATCH_COUNT, while updateBatchProduction writes any value without a bound check.
     */
    private val batchProductionState = MutableStateFlow(1)
    private val txt2ImgStyleSelectionState = MutableStateFlow<AiArtStyle?>(null)
    private val textToImgInspiration = MutableStateFlow(AiArtInspiration())
    private val imageToImgSearchPrompt = MutableStateFlow("")
    private val imageToImgNegativePrompt = MutableStateFlow("")
    /**
     * Read once at construction, so a later replacement of the config's list is not seen here.
     */
    val ratioOptions: List<RadioItem> = CloudConfigManager.config.aspectRatio.txt2img
    /**
     * Created on first access; with no configured options the initial selection falls back to
     * RadioItem.defaultItem().
     */
    private val selectedRatio by lazy {
        MutableStateFlow(if (ratioOptions.isNotEmpty()) ratioOptions.first() else RadioItem.defaultItem())
    }
    /**
     * Holds at most five recent random picks, oldest first, and is shared across
     * pickRandomInspiration calls.
     */
    private val recentInspirations = mutableListOf<AiArtInspiration>()
    /**
     * With no replay or buffer, a request emitted while nothing collects requestSensitive is
     * dropped.
     */
    private val sensitiveCheckSignal = MutableSharedFlow<godwit.SensitiveCheckRequest>()
    private val uiStyles = MutableStateFlow(Resource.loading<List<AiArtStyle>>())
    private val styles = uiStyles.asStateFlow()
    private val homeInspirations = MutableStateFlow(Resource.loading<List<AiArtInspirationSummary>>())
    private val otherInspirations = MutableStateFlow(Resource.loading<List<AiArtInspiration>>())
    private val otherInspirationsFlow = otherInspirations.asStateFlow()
    private val guideInspirations = MutableStateFlow(Resource.loading<List<AiArtInspiration>>())
    private val guideInspirationsFlow = guideInspirations.asStateFlow()
    private val vipInspirations = MutableStateFlow(Resource.loading<List<AiArtInspiration>>())
    /**
     * Recomputed whenever either the home summaries or the reward list emits; the reward list only
     * decides whether a placeholder is added, and its items are never merged in.
     */
    private val combinedInspirations = vipInspirations
        .let { vipFlow ->
            combine(
                flow = homeInspirations,
                flow2 = vipFlow,
            ) { summaries, vipList ->
                // Non-VIP users get a reward placeholder at the head of the first summary.
                if (!VipInfoManager.getInstance().isVip()) {
                    // Nothing is added while either the summaries or the reward list has no data,
                    // for example while both are still loading.
                    val list = summaries.data
                    if (!list.isNullOrEmpty()) {
                        val list2 = vipList.data
                        if (!list2.isNullOrEmpty()) {
                            val mutableList = list.first().inspirations.toMutableList()
                            // Because the assignment below changes the stored summary in place, a
                            // re-run with the same summaries already starts with the placeholder;
                            // this check stops a second one from being added.
                            if (!mutableList.isEmpty() && mutableList.first().isReward) {
                                return@combine summaries
                            }
                            mutableList.add(
                                0,
                                AiArtInspiration(
                                    isReward = true
                                )
                            )
                            list.first().inspirations = mutableList
                        }
                    }
                }
                summaries
            }
        }
    private val sensitiveWords = MutableStateFlow<Array<String>>(arrayOf())
    private val sensitiveWordsFlow = sensitiveWords.asStateFlow()
    private val imageToImgSelectedMedia = MutableStateFlow<LocalMedia?>(null)
    private val batchProductionEnabled = MutableStateFlow(false)

    /**
     * flatMapLatest cancels collection of the previous check's flow once a new request is emitted,
     * so only the latest message's results reach requestSensitive.
     */
    private val requestSensitiveSignal = sensitiveCheckSignal.flatMapLatest {
        AiArtRepository.sensitiveCheckFlow(it)
    }

    val requestSensitive : Flow<Resource<SensitiveCheckResult>> = requestSensitiveSignal

    val batchProductionEnableFlow: StateFlow<Boolean> = batchProductionEnabled.asStateFlow()

    val imageToImgSearchPromptFlow: StateFlow<String> = imageToImgSearchPrompt.asStateFlow()

    val imageToImgNegativePromptFlow: StateFlow<String> = imageToImgNegativePrompt.asStateFlow()

    val imageToImgMediaFlow: StateFlow<LocalMedia?> = imageToImgSelectedMedia.asStateFlow()

    val selectedInspirationFlow: StateFlow<AiArtInspiration> = textToImgInspiration.asStateFlow()

    val stylesFlow: StateFlow<Resource<List<AiArtStyle>>> = styles

    val txt2ImgStyleSelectedFlow: StateFlow<AiArtStyle?> = txt2ImgStyleSelectionState.asStateFlow()

    /**
     * Each read wraps the same lazily created state in a new read-only view.
     */
    val selectedRatioFlow: StateFlow<RadioItem>
        get() = selectedRatio.asStateFlow()

    val batchProductionFlow: StateFlow<Int> = batchProductionState.asStateFlow()

    val sensitiveWordsStateFlow = sensitiveWordsFlow

    val guideInspirationsStateFlow = guideInspirationsFlow

    val otherInspirationsStateFlow = otherInspirationsFlow

    fun updateImageToImgSearchPrompt(prompt: String) {
        imageToImgSearchPrompt.value = prompt
    }

    fun imageToImgMedia(media: LocalMedia?) {
        imageToImgSelectedMedia.value = media
    }

    fun updatePrimaryScale(scale: Double?) {
        primaryScale = scale
    }

    fun applyPrimaryScale(scale: Double?) {
        primaryScale = scale
    }

    fun applySelectedIndex(index: Int?) {
        selectedIndex = index
    }

    fun updateSecondaryScale(scale: Double?) {
        secondaryScale = scale
    }

    fun updateSelectedIndex(index: Int?) {
        selectedIndex = index
    }

    fun applySecondaryScale(scale: Double?) {
        secondaryScale = scale
    }

    /**
     * For example, a limit of 5 with 2 produced gives 3; with 7 produced, the result of -2 is
     * clamped to 0.
     */
    fun availableBatches(): Int {
        val limit = CloudConfigManager.config.batchSize
        val produced = HomeCache.aiArtMultiBatchProduction
        return (limit - produced).coerceAtLeast(0)
    }

    /**
     * Each call launches another collector; every Resource emitted replaces homeInspirations,
     * which in turn re-runs the combine.
     */
    fun fetchInspirations() {
        viewModelScope.launch {
            AiArtRepository.fetchAiArtInspirationSummary().collect { response ->
                homeInspirations.emit(response)
            }
        }
    }

    fun fetchRandomInspirations() {
        viewModelScope.launch {
            AiArtRepository.getRandomInspirations(false).collect { response ->
                otherInspirations.emit(response)
            }
        }
    }

    /**
     * The reward list drives both the placeholder decision and pickRandomInspiration.
     */
    fun fetchInspirationsReward() {
        viewModelScope.launch {
            AiArtRepository.getInspirationsReward().collect { response ->
                vipInspirations.emit(response)
            }
        }
    }

    /**
     * The result is not returned; it arrives on requestSensitive, and only if that flow is being
     * collected. Any exception while building or emitting the request is swallowed by runCatching.
     */
    fun sensitiveCheck(message: String) {
        viewModelScope.launch {
            val isVip = VipInfoManager.getInstance().isVip()
            val hasCachedPermission = (HomeCache.getLoginUserInfo().isVip() == 1)
            runCatching {
                // When benzoate() returns false, only the live VIP state sets the flag; otherwise
                // the cached login user's flag counts too.
                val req = if (!com.qualeren.ai.base.cloud.eltaza_2.benzoate.benzoate())
                    godwit.SensitiveCheckRequest(message, if (isVip) 1 else 0)
                else godwit.SensitiveCheckRequest(message, if (hasCachedPermission || isVip) 1 else 0)
                sensitiveCheckSignal.emit(req)
            }
        }
    }

    /**
     * Reads the current value now but emits in a coroutine; at 4 nothing changes.
     */
    fun addBatchProduction() {
        val current = batchProductionState.value
        if (current < MAX_BATCH_COUNT) {
            viewModelScope.launch {
                batchProductionState.emit(current + 1)
            }
        }
    }

    fun updateBatchProductionEnable(isEnable: Boolean) {
        viewModelScope.launch {
            batchProductionEnabled.emit(isEnable)
        }
    }

    /**
     * At 1 nothing changes, so this path never takes the count below 1.
     */
    fun reduceBatchProduction() {
        val current = batchProductionState.value
        if (current > 1) {
            viewModelScope.launch {
                batchProductionState.emit(current - 1)
            }
        }
    }

    fun updateBatchProduction(value: Int) {
        viewModelScope.launch {
            batchProductionState.emit(value)
        }
    }

    /**
     * The combine runs separately for each collector of the returned flow.
     */
    fun getInspirationSummariesFlow(): Flow<Resource<List<AiArtInspirationSummary>>> = combinedInspirations

    /**
     * All five fetches launch concurrently; the launch order does not fix the order in which they
     * complete.
     */
    fun fetchAll() {
        fetchGuideRandomInspirations()
        fetchStyle()
        fetchInspirations()
        fetchRandomInspirations()
        fetchInspirationsReward()
    }

    fun fetchStyle() {
        viewModelScope.launch {
            AiArtRepository.getStyles().collect { response ->
                uiStyles.emit(response)
            }
        }
    }

    /**
     * Unlike sensitiveCheck, the cached login flag always counts here, and the result is returned
     * directly to the caller.
     */
    suspend fun checkSensitive(content: String): Resource<SensitiveCheckResult> {
        val isVip = VipInfoManager.getInstance().isVip()
        val canGenerateVip = (HomeCache.getLoginUserInfo().isVip() == 1) || isVip
        val req = godwit.SensitiveCheckRequest(content, if (canGenerateVip) 1 else 0)
        return AiArtRepository.checkSensitive(req)
    }

    // Avoids repeating any of the last five picks.
    fun pickRandomInspiration(): AiArtInspiration? {
        // Draws only from the reward list and returns null while that list has no data.
        val response = vipInspirations.value.data
        if (response.isNullOrEmpty()) {
            return null
        }
        // Example: reward items with styles A, B and C and recent picks [A, B] leave [C], so C is
        // picked.
        val list = response.toMutableList()
        if (recentInspirations.isNotEmpty()) {
            // For each recent pick only the first item with that styleId is removed, so two items
            // sharing style A leave one still drawable after A was picked.
            for (recent in recentInspirations) {
                val match = list.firstOrNull { it.styleId == recent.styleId }
                if (match != null) {
                    list.remove(match)
                }
            }
        }
        // When every item matches a recent styleId (a pool of five or fewer distinct items after
        // five picks), the draw is taken from the whole reward list.
        val inspiration = list.ifEmpty { response }.random()
        // After five picks the oldest is dropped before appending, so [A, B, C, D, E] plus F
        // becomes [B, C, D, E, F].
        if (recentInspirations.size >= 5) {
            recentInspirations.removeAt(0)
            recentInspirations.add(inspiration)
        } else {
            recentInspirations.add(inspiration)
        }
        return inspiration
    }

    fun fetchGuideRandomInspirations() {
        viewModelScope.launch {
            // A non-empty cache is emitted as a single success, and no network fetch is made.
            val cached = AiArtRepository.cache.getGuideRandomInspirations()
            if (!cached.isNullOrEmpty()) {
                // Guide items are flagged fake on both paths, which mutates the returned objects
                // themselves.
                cached.forEach { it.isFake = true }
                guideInspirations.emit(Resource.success(cached))
            } else {
                AiArtRepository.getRandomInspirations(true).collect { response ->
                    response.data?.forEach { it.isFake = true }
                    guideInspirations.emit(response)
                }
            }
        }
    }

    fun setSensitiveWords(words: Array<String>) {
        viewModelScope.launch {
            sensitiveWords.emit(words)
        }
    }

    fun selectStyle(style: AiArtStyle) {
        txt2ImgStyleSelectionState.value = style
    }

    fun updateNegativePrompt(negativePrompt: String) {
        viewModelScope.launch {
            imageToImgNegativePrompt.emit(negativePrompt)
        }
    }

    fun selectRatio(ratio: RadioItem) {
        selectedRatio.value = ratio
    }

    fun findStyle(styleId: String): AiArtStyle? {
        // Returns null while styles has no data, for example before fetchStyle's first success.
        val styleList = styles.value.data ?: return null
        return styleList.firstOrNull { it.styleId == styleId }
    }

    fun selectInspiration(prompt: AiArtInspiration) {
        textToImgInspiration.value = prompt
        // The scales and index describe the previous inspiration, so they are cleared on every new
        // selection.
        applyPrimaryScale(null)
        applySecondaryScale(null)
        applySelectedIndex(null)
    }

    /**
     * Looks up the current selection by id, first in the home summaries and then in the other
     * inspirations, and returns the stored object so its latest fields are used.
     */
    fun resolveSelectedInspiration(): AiArtInspiration {
        var selected = selectedInspirationFlow.value
        // A blank or null id means the selection is from none of the lists (nothing, or a history
        // prompt), so it is returned as it is.
        if (selected.id.isNullOrBlank()) {
            return selected
        }
        val summaryList = homeInspirations.value.data
        if (summaryList != null) {
            // The inner break leaves only the inner loop, so the outer loop keeps scanning later
            // summaries and a later match with the same id wins.
            for (summary in summaryList) {
                for (item in summary.inspirations) {
                    if (item.id == selected.id) {
                        selected = item
                        break
                    }
                }
            }
        }
        // Scanned after the summaries, so a match here replaces one found there.
        val otherList = otherInspirations.value.data
        if (otherList != null) {
            for (item in otherList) {
                if (item.id == selected.id) {
                    selected = item
                    break
                }
            }
        }
        return selected
    }

    companion object {
        /**
         * Upper bound enforced only by addBatchProduction.
         */
        const val MAX_BATCH_COUNT = 4
    }
}
