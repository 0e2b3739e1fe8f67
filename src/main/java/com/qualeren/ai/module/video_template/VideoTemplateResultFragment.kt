/*
 * Shows a generated video result: it downloads the first result URL, plays the file in a VideoView
 * with its own seek bar and play/pause button, lets the user save or share it, and lists more
 * templates to try. loadData starts the download and the collectors, and the view model's video
 * file flow drives the rest. When a file arrives its path goes to the VideoView. Its prepared
 * callback reveals the controls, hides the loading animation and starts a polling job that moves
 * the seek bar. Save and share stay disabled while the file is null. Tapping a listed template
 * routes to the video editor, the picture editor or the purchase screen.
 */
package com.qualeren.ai.module.video_template

import android.content.res.Resources
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import android.widget.SeekBar
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.blankj.utilcode.util.ActivityUtils
import com.qualeren.ai.base.base.BaseActivity
import com.qualeren.ai.base.base.BaseFragment
import com.qualeren.ai.base.report.CoreReportUtil
import com.qualeren.ai.base.report.TemplateLabelReport
import com.qualeren.ai.base.utils.setBottomMarginWithInset
import com.qualeren.ai.base.utils.setTopMarginWithInset
import com.qualeren.ai.base.utils.isThrottled
import com.qualeren.ai.base.utils.addScaleClick
import com.qualeren.ai.common.viewmodel.SDTaskViewModel
import com.qualeren.ai.common.viewmodel.SharePlatFormViewModel
import com.qualeren.ai.common.viewmodel.VideoSDTaskViewModel
import com.qualeren.ai.module.home.HomeActivity
import com.qualeren.ai.module.purchase.VideoPurchaseActivity
import com.qualeren.ai.module.templates.TemplateEditorActivity
import com.qualeren.ai.module.templates.adapter.TemplateGridAdapter
import com.qualeren.ai.module.templates.bean.response.isVideoTemplate
import com.qualeren.ai.module.templates.bean.response.getReportCategory
import com.qualeren.ai.module.templates.viewmodel.TemplateEditorViewModel
import com.qualeren.ai.module.templates.viewmodel.TemplateResultViewModel
import com.qualeren.ai.report.ReportTracker
import com.qualeren.ai.util.PermissionNames
import com.qualeren.ai.util.QuotaLimits
import com.qualeren.ai.util.VisibleItemTracker
import com.qualeren.ai.util.formatMinutesSeconds
import com.qualeren.ai.util.showMessage
import com.qualeren.ai.view.SpaceItemDecoration
import com.bribeza.base.util.hide
import com.bribeza.base.util.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import overdrawn.FragmentVideoTemplateResultBinding

class VideoTemplateResultFragment : BaseFragment<FragmentVideoTemplateResultBinding>() {
    internal val templateEditorViewModel: TemplateEditorViewModel by activityViewModels()
    internal val templateResultViewModel: TemplateResultViewModel by viewModels()
    private val sdTaskViewModel: SDTaskViewModel by viewModels()
    internal val sharePlatformViewModel by viewModels<SharePlatFormViewModel>()
    /**
     * Adapter positions already reported as visible, without duplicates; the same list object is
     * handed out by connection().
     */
    private val itemIds: MutableList<Int> = ArrayList()

    private var progressJob: Job? = null

    private val itemShowDetector by lazy {
        VisibleItemTracker(binding.moreStyleRecyclerView) { position ->
            // Each shown item is recorded once
            if (!itemIds.contains(position)) {
                itemIds.add(position)
            }
        }.apply {
            // An item counts as shown once at least half of it is on screen, judged during
            // scrolling as well.
            visibilityThresholdPercent = 50
            clearOnDetach = true
            enableScrollCallback = true
        }
    }
    internal val moreStyleAdapter by lazy {
        TemplateGridAdapter()
    }

    /**
     * Runs when the fragment is constructed. It walks the open activities and keeps only the first
     * VideoTemplateEditorActivity in list order, finishing every later instance of that class.
     */
    init {
        var hasFound = false
        ActivityUtils.getActivityList().forEach { activity ->
            if (activity.javaClass == VideoTemplateEditorActivity::class.java) {
                if (hasFound) {
                    activity.finish()
                } else {
                    hasFound = true
                }
            }
        }
    }

    /**
     * Returns the live list, not a copy, so callers see later additions and can change it.
     */
    fun connection(): MutableList<Int> = itemIds

    private fun handleSaveToGallery() {
        // The export event is reported even when no video file exists yet; the save itself only
        // runs when getVideoFile() holds a file.
        lifecycleScope.launch {
            templateEditorViewModel.template.value?.let {
                ReportTracker.reportExport(it)
            }
            templateResultViewModel.getVideoFile().value?.let {
                val activity = activity as? BaseActivity<*>
                // The loading dialog is dismissed only after the suspending save returns. A null
                // result is treated as failure and shows no message.
                activity?.showLoading(false)
                val isSuccess =
                    templateResultViewModel.saveVideoToGallery(PermissionNames.hasStoragePermissions(), it)
                activity?.dismissLoading()
                if (isSuccess != null) {
                    this@VideoTemplateResultFragment.showMessage(
                        com.qualeren.art.ai.R.string.saved_success,
                        2
                    )
                }
            }
        }
    }

    /**
     * Only the first result URL is downloaded. An empty list does nothing here, and
     * observePictures then shows the error layout with its reload button.
     */
    private fun requestFirstPicture() {
        val list = templateEditorViewModel.resultUrls.value
        if (list.isNotEmpty()) {
            templateResultViewModel.downloadVideo(list.first().url)
        }
    }

    override fun setupViews() {
        binding.back.addScaleClick()
        binding.back.setTopMarginWithInset(true)
        binding.scrollView.setBottomMarginWithInset(true)
        val mediaController = MediaController(
            requireContext()
        )
        binding.videoView.setMediaController(mediaController)
        mediaController.setMediaPlayer(binding.videoView)
        mediaController.visibility = View.GONE
        binding.moreStyleRecyclerView.addItemDecoration(
            SpaceItemDecoration((10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), 0)
        )
        binding.moreStyleRecyclerView.adapter = moreStyleAdapter
        binding.moreStyleRecyclerView.addOnScrollListener(itemShowDetector)
        moreStyleAdapter.setOnTemplateClickListener {
            CoreReportUtil.apply {
                logAction(
                    "click_pic_template",
                    it.getReportCategory(), it.id
                )
                logAction(
                    "click_pic_template",
                    it.getReportCategory()
                )
            }
            ReportTracker.reportClick(
                it,
                ReportTracker.resultsList()
            )

            // Video templates are logged as category 2 and every other template as 1.
            val categoryType = if (it.isVideoTemplate()) 2 else 1
            TemplateLabelReport.logTemplateLabel(
                0, categoryType, it.contentTagId
            )
            if (it.isVideoTemplate()) {
                // With quota left, a new video edit opens only when HomeActivity's
                // VideoSDTaskViewModel has no task state. If no HomeActivity is open, the lookup
                // yields null and the editor opens as well. With no quota, the purchase screen
                // opens instead.
                if (!QuotaLimits.isQuotaEmpty()) {
                    runCatching {
                        val activity = (ActivityUtils.getActivityList()
                            .firstOrNull { it.javaClass.name == HomeActivity::class.java.name } as? ComponentActivity)?.viewModels<VideoSDTaskViewModel>()
                        // A non-null task state means a video task is already running, so the user
                        // is shown a tip instead of a second editor.
                        if (activity?.value?.taskStateStream?.value == null) {
                            VideoTemplateEditorActivity.start(
                                requireContext(),
                                ReportTracker.resultsList(),
                                it
                            )
                        } else {
                            requireContext().showMessage(
                                com.qualeren.art.ai.R.string.video_converted_tips
                            )
                        }
                    }.onFailure { _ ->
                        VideoTemplateEditorActivity.start(
                            requireContext(),
                            ReportTracker.resultsList(),
                            it
                        )
                    }
                } else {
                    VideoPurchaseActivity.start(requireContext(), "video_template")
                }
            } else {
                TemplateEditorActivity.start(
                    requireContext(),
                    ReportTracker.resultsList(), it
                )
            }
        }
    }

    override fun createBinding(parent: ViewGroup?): FragmentVideoTemplateResultBinding {
        return FragmentVideoTemplateResultBinding.inflate(layoutInflater, parent, false)
    }

    override fun setupListeners() {
        binding.back.setOnClickListener {
            if (it.isThrottled()) return@setOnClickListener
            activity?.finish()
        }
        binding.editButton.setOnClickListener {
            if (it.isThrottled()) return@setOnClickListener
            val data = templateEditorViewModel.template.value
            if (data != null) {
                // Reopens the editor with the current module and template, and does nothing when
                // no template is set.
                VideoTemplateEditorActivity.start(
                    it.context,
                    templateEditorViewModel.module.value,
                    data
                )
            }
        }
        binding.saveButton.setOnClickListener {
            if (it.isThrottled()) return@setOnClickListener
            handleSaveToGallery()
        }
        // The loading animation runs from here until the video is prepared. Without a prepared
        // video it stays visible.
        showLoading()
        binding.videoView.setOnPreparedListener { mediaPlayer ->
            binding.playController.show()
            binding.playPauseButton.setImageResource(com.qualeren.art.ai.R.drawable.art_ic_video_play_small)
            binding.totalTime.text =
                "/" + mediaPlayer.duration.formatMinutesSeconds()
            binding.currentTime.text =
                mediaPlayer.currentPosition.formatMinutesSeconds()
            // MediaPlayer reports milliseconds, so seek bar progress, seekTo and the time labels
            // all share that unit.
            binding.seekBar.max = mediaPlayer.duration
            // The loop never returns on its own. It polls every 500 ms until the view scope is
            // cancelled or the video is prepared again, and it skips updates while paused.
            progressJob?.cancel()
            progressJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                observePlayerProgress()
            }
            // Also runs on each re-prepare, so the progress job is restarted every time.
            hideLoading()
        }
        binding.videoView.setOnCompletionListener {
            // On completion only the icon changes. The polling loop keeps running but skips
            // updates, because the player is no longer playing.
            binding.playPauseButton.setImageResource(com.qualeren.art.ai.R.drawable.art_ic_video_stop_small)
        }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Skipping non-user changes keeps the polling loop's progress updates from feeding
                // back into seekTo.
                if (fromUser) {
                    binding.videoView.seekTo(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Playback is paused while dragging and resumed on release, so releasing the thumb
                // always starts playback, even if the video was paused before.
                binding.videoView.pause()
                binding.playPauseButton.setImageResource(com.qualeren.art.ai.R.drawable.art_ic_video_stop_small)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                binding.videoView.start()
                binding.playPauseButton.setImageResource(com.qualeren.art.ai.R.drawable.art_ic_video_play_small)
            }
        })
        binding.playPauseButton.setOnClickListener {
            if (it.isThrottled()) return@setOnClickListener
            if (binding.videoView.isPlaying) {
                binding.videoView.pause()
                binding.playPauseButton.setImageResource(com.qualeren.art.ai.R.drawable.art_ic_video_stop_small)
            } else {
                binding.videoView.start()
                binding.playPauseButton.setImageResource(com.qualeren.art.ai.R.drawable.art_ic_video_play_small)
            }
        }
        binding.shareButton.setOnClickListener {
            if (it.isThrottled()) return@setOnClickListener
            // Runs in the fragment's scope, because shareFile suspends.
            lifecycleScope.launch { shareTemplate() }
        }
        binding.errorLayout.reload.setOnClickListener {
            requestFirstPicture()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Tied to the view lifecycle so the collector stops with the view and is restarted
            // when a new view is created.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                observeSaveState()
            }
        }
    }

    override fun loadData() {
        // Passes the editor's awsImageData to the task view model before the observers below
        // start.
        sdTaskViewModel.setResultUrl(templateEditorViewModel.awsImageData.value)
        lifecycleScope.launch {
            // The video path is applied only while the fragment is at least started; collection
            // stops at onStop and resumes at onStart.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeResultVideo()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observePictures()
            }
        }
        templateEditorViewModel.template.value?.let {
            // Asks for more templates related to the current template's tag and id;
            // observeMoreStyles shows whatever the view model emits.
            templateResultViewModel.fetchTemplateCategoryListV2(it.tagId, it.id)
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                observeMoreStyles()
            }
        }
        requestFirstPicture()
    }

    override fun onResume() {
        super.onResume()
        // Resumes playback on every return to the foreground and sets the icon used for the
        // playing state.
        binding.videoView.start()
        binding.playPauseButton.setImageResource(com.qualeren.art.ai.R.drawable.art_ic_video_play_small)
    }

    override fun onPause() {
        // Pausing happens before super.onPause, so the player is stopped while the fragment is
        // still resumed.
        binding.videoView.pause()
        binding.playPauseButton.setImageResource(com.qualeren.art.ai.R.drawable.art_ic_video_stop_small)
        super.onPause()
    }

    // Plays the result video once its file is available
    private suspend fun observeResultVideo() {
        templateResultViewModel.getVideoFile().collect { file ->
            if (file != null) {
                // Each non-null file replaces the VideoView source, which prepares it again and
                // fires the prepared listener again.
                binding.videoView.setVideoPath(file.absolutePath)
            }
        }
    }

    // Offers a retry while there is no picture to load
    private suspend fun observePictures() {
        templateEditorViewModel.resultUrls.collect { list ->
            binding.errorLayout.root.isVisible = list.isEmpty()
        }
    }

    // Fills the "more styles" list
    private suspend fun observeMoreStyles() {
        templateResultViewModel.getTemplates().collect {
            moreStyleAdapter.setTemplates(it)
        }
    }

    // Saving and sharing need the result file
    private suspend fun observeSaveState() {
        templateResultViewModel.getVideoFile().collect { file ->
            binding.saveButton.isEnabled = file != null
            binding.shareButton.isEnabled = file != null
        }
    }

    private suspend fun shareTemplate() {
        // Returns quietly when no file exists; the share button is disabled in that state anyway.
        val file = templateResultViewModel.getVideoFile().value ?: return
        sharePlatformViewModel.shareFile(requireActivity(), file.absolutePath, true)
    }

    // Keeps the seek bar and the position label in step with playback
    private suspend fun observePlayerProgress() {
        while (true) {
            if (binding.videoView.isPlaying) {
                val position = binding.videoView.currentPosition
                // Progress uses the same millisecond scale as seekBar.max, which was set from the
                // duration in the prepared listener.
                binding.seekBar.progress = position
                binding.currentTime.text = position.formatMinutesSeconds()
            }
            delay(500)
        }
    }

    private fun hideLoading() {
        (binding.loading.drawable as? AnimationDrawable)?.stop()
        binding.loading.hide()
    }

    private fun showLoading() {
        val loading = binding.loading
        loading.show()
        (binding.loading.drawable as? AnimationDrawable)?.start()
    }
}
