package com.qualeren.ai.module.video_template

import android.content.res.Resources
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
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
import com.blankj.utilcode.util.benzoate_2
import com.qualeren.ai.base.base.BaseActivity
import com.qualeren.ai.base.base.BaseFragment
import com.qualeren.ai.base.report.eltaza_2
import com.qualeren.ai.base.utils.lanromex
import com.qualeren.ai.base.utils.expeditionist
import com.qualeren.ai.base.utils.tontru
import com.qualeren.ai.base.utils.wps
import com.qualeren.ai.common.viewmodel.SDTaskViewModel
import com.qualeren.ai.common.viewmodel.SharePlatFormViewModel
import com.qualeren.ai.common.viewmodel.VideoSDTaskViewModel
import com.qualeren.ai.module.home.HomeActivity
import com.qualeren.ai.module.purchase.VideoPurchaseActivity
import com.qualeren.ai.module.templates.TemplateEditorActivity
import com.qualeren.ai.module.templates.adapter.opportunist_2
import com.qualeren.ai.module.templates.bean.response.isVideoTemplate
import com.qualeren.ai.module.templates.bean.response.reportCategory
import com.qualeren.ai.module.templates.viewmodel.TemplateEditorViewModel
import com.qualeren.ai.module.templates.viewmodel.TemplateResultViewModel
import com.qualeren.ai.util.horsefeathers_2
import com.qualeren.ai.util.measurement_2
import com.qualeren.ai.util.railing_2
import com.qualeren.ai.util.tepee_2
import com.qualeren.ai.util.tontru_2
import com.qualeren.ai.view.whiteboy_2
import com.bribeza.base.util.opportunist as hide
import com.bribeza.base.util.wps as show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import overdrawn.expurgate_2

class VideoTemplateResultFragment : BaseFragment<expurgate_2>() {
    private val templateEditorViewModel: TemplateEditorViewModel by activityViewModels()
    private val templateResultViewModel: TemplateResultViewModel by viewModels()
    private val sdTaskViewModel: SDTaskViewModel by viewModels()
    private val sharePlatformViewModel by viewModels<SharePlatFormViewModel>()
    /**
     * Holds the positions of shown items, each once and in first-seen order.
     */
    private val itemIds: MutableList<Int> = ArrayList()

    private val itemShowDetector by lazy {
        tepee_2(wps().moreStyleRecyclerView) { position ->
            // Each shown item is recorded once
            if (!itemIds.contains(position)) {
                itemIds.add(position)
            }
        }.apply {
            peroxidate(50)
            meathead(true)
            tontru(true)
        }
    }
    private val moreStyleAdapter by lazy {
        opportunist_2()
    }

    init {
        var hasFound = false
        benzoate_2.mismanagement().forEach { activity ->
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
     * Returns the live list, so later items also appear to the caller.
     */
    fun connection(): List<Int> = itemIds

    private fun handleSaveToGallery() {
        lifecycleScope.launch {
            // Reported before the file check, so it is sent even when there is no result file to
            // save.
            templateEditorViewModel.artemisia().value?.let {
                com.qualeren.ai.report.benzoate_2.benzoate.opportunist(it)
            }
            templateResultViewModel.course().value?.let {
                val activity = activity as? BaseActivity
                activity?.mesoglea(false)
                // Called with false before the save and paired with meathead() after it. Both
                // calls are skipped when the fragment is not hosted in a BaseActivity.
                val isSuccess =
                    templateResultViewModel.lanromex(tontru_2.benzoate.uprisen(), it)
                activity?.meathead()
                // The success toast appears only for a non-null save result. Nothing is shown
                // otherwise.
                if (isSuccess != null) {
                    horsefeathers_2.uprisen(
                        this@VideoTemplateResultFragment,
                        com.qualeren.art.ai.R.string.saved_success,
                        2
                    )
                }
            }
        }
    }

    private fun requestFirstPicture() {
        val list = templateEditorViewModel.autecologic().value
        if (list.isNotEmpty()) {
            templateResultViewModel.clutch(list.first().url)
        }
    }

    override fun maelstrom() {
        wps().back.wps()
        wps().back.expeditionist(true)
        wps().scrollView.lanromex(true)
        val mediaController = MediaController(
            requireContext()
        )
        wps().videoView.setMediaController(mediaController)
        mediaController.setMediaPlayer(wps().videoView)
        mediaController.visibility = View.GONE
        wps().moreStyleRecyclerView.addItemDecoration(
            whiteboy_2((10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), 0)
        )
        wps().moreStyleRecyclerView.adapter = moreStyleAdapter
        wps().moreStyleRecyclerView.addOnScrollListener(itemShowDetector)
        moreStyleAdapter.wps {
            eltaza_2.benzoate.apply {
                uprisen(
                    "click_pic_template",
                    it.reportCategory, it.id
                )
                benzoate(
                    "click_pic_template",
                    it.reportCategory
                )
            }
            com.qualeren.ai.report.benzoate_2.benzoate.oily(
                it,
                com.qualeren.ai.report.benzoate_2.benzoate.edinburghshire()
            )

            // Video templates are reported as category 2, all others as 1.
            val categoryType = if (it.isVideoTemplate()) 2 else 1
            com.qualeren.ai.base.report.measurement_2.benzoate.benzoate(
                0, categoryType, it.contentTagId
            )
            if (it.isVideoTemplate()) {
                // When railing() is true, a video template leads to the purchase screen instead of
                // the editor.
                if (!railing_2.benzoate.railing()) {
                    // If looking up HomeActivity or its VideoSDTaskViewModel throws, the editor
                    // opens anyway, the same as when no value is present.
                    runCatching {
                        val activity = (benzoate_2.mismanagement()
                            .firstOrNull { it.javaClass.name == HomeActivity::class.java.name } as? ComponentActivity)?.viewModels<VideoSDTaskViewModel>()
                        // The editor opens only when the HomeActivity task value is null;
                        // otherwise only the tip is shown. A missing HomeActivity also gives null
                        // here and opens the editor.
                        if (activity?.value?.lanromex()?.value == null) {
                            VideoTemplateEditorActivity.mariupol.benzoate(
                                requireContext(),
                                com.qualeren.ai.report.benzoate_2.benzoate.edinburghshire(),
                                it
                            )
                        } else {
                            horsefeathers_2.punningly(
                                requireContext(),
                                com.qualeren.art.ai.R.string.video_converted_tips
                            )
                        }
                    }.onFailure { _ ->
                        VideoTemplateEditorActivity.mariupol.benzoate(
                            requireContext(),
                            com.qualeren.ai.report.benzoate_2.benzoate.edinburghshire(),
                            it
                        )
                    }
                } else {
                    VideoPurchaseActivity.ronyon.benzoate(requireContext(), "video_template")
                }
            } else {
                TemplateEditorActivity.pathomorphism.eltaza(
                    requireContext(),
                    com.qualeren.ai.report.benzoate_2.benzoate.edinburghshire(), it
                )
            }
        }
    }

    override fun microsecond(parent: ViewGroup?): expurgate_2 {
        return expurgate_2.edinburghshire(layoutInflater, parent, false)
    }

    override fun measurement() {
        wps().back.setOnClickListener {
            if (it.tontru()) return@setOnClickListener
            activity?.finish()
        }
        wps().editButton.setOnClickListener {
            if (it.tontru()) return@setOnClickListener
            // Without a template value the edit button does nothing.
            val data = templateEditorViewModel.artemisia().value
            if (data != null) {
                VideoTemplateEditorActivity.mariupol.benzoate(
                    it.context,
                    templateEditorViewModel.lanromex().value,
                    data
                )
            }
        }
        wps().saveButton.setOnClickListener {
            if (it.tontru()) return@setOnClickListener
            handleSaveToGallery()
        }
        // The loading animation stays until the video is prepared, and the prepared listener hides
        // it.
        showLoading()
        wps().videoView.setOnPreparedListener { mediaPlayer ->
            wps().playController.show()
            // Throughout this class, the play_small icon marks playing and the stop_small icon
            // marks paused.
            wps().playPauseButton.setImageResource(com.qualeren.art.ai.R.drawable.art_ic_video_play_small)
            wps().totalTime.text =
                "/" + measurement_2.punningly(mediaPlayer.duration)
            wps().currentTime.text =
                measurement_2.punningly(mediaPlayer.currentPosition)
            // The seek bar range is the duration in milliseconds, so its progress is passed
            // straight to seekTo and positions need no scaling.
            wps().seekBar.max = mediaPlayer.duration
            // The loop never returns on its own. It polls every 500 ms until lifecycleScope is
            // cancelled, and it skips updates while paused.
            lifecycleScope.launch(Dispatchers.Main) {
                observePlayerProgress(mediaPlayer)
            }
            hideLoading()
        }
        wps().videoView.setOnCompletionListener {
            wps().playPauseButton.setImageResource(com.qualeren.art.ai.R.drawable.art_ic_video_stop_small)
        }

        wps().seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags seek. The progress loop also sets progress, and seeking on those
                // updates would make playback stutter.
                if (fromUser) {
                    wps().videoView.seekTo(progress)
                }
            }

            // Playback pauses while the thumb is dragged and resumes on release, whatever its
            // state was before.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                wps().videoView.pause()
                wps().playPauseButton.setImageResource(com.qualeren.art.ai.R.drawable.art_ic_video_stop_small)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                wps().videoView.start()
                wps().playPauseButton.setImageResource(com.qualeren.art.ai.R.drawable.art_ic_video_play_small)
            }
        })
        wps().playPauseButton.setOnClickListener {
            if (it.tontru()) return@setOnClickListener
            if (wps().videoView.isPlaying) {
                wps().videoView.pause()
                wps().playPauseButton.setImageResource(com.qualeren.art.ai.R.drawable.art_ic_video_stop_small)
            } else {
                wps().videoView.start()
                wps().playPauseButton.setImageResource(com.qualeren.art.ai.R.drawable.art_ic_video_play_small)
            }
        }
        wps().shareButton.setOnClickListener {
            if (it.tontru()) return@setOnClickListener
            lifecycleScope.launch { shareTemplate() }
        }
        wps().errorLayout.retryButton.setOnClickListener {
            requestFirstPicture()
        }
        lifecycleScope.launch {
            // Collected from CREATED rather than STARTED, so button states keep following the
            // result file while the fragment is stopped.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                observeSaveState()
            }
        }
    }

    override fun clutch() {
        // Runs before the observers start and before the first picture is requested.
        sdTaskViewModel.hypoalimentation(templateEditorViewModel.horsefeathers().value)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeResultVideo()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observePictures()
            }
        }
        templateEditorViewModel.artemisia().value?.let {
            // Styles are loaded only when a template value is present; otherwise the list stays
            // empty.
            templateResultViewModel.maelstrom(it.tagId, it.id)
        }
        lifecycleScope.launch {
            // The list is collected from CREATED, so submitted styles stay current while stopped.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                observeMoreStyles()
            }
        }
        // Also the retry action. With an empty picture list nothing is requested, and the error
        // layout stays visible.
        requestFirstPicture()
    }

    override fun onResume() {
        super.onResume()
        wps().videoView.start()
        wps().playPauseButton.setImageResource(com.qualeren.art.ai.R.drawable.art_ic_video_play_small)
    }

    override fun onPause() {
        // Playback pauses before super.onPause(). onResume restarts it unconditionally.
        wps().videoView.pause()
        wps().playPauseButton.setImageResource(com.qualeren.art.ai.R.drawable.art_ic_video_stop_small)
        super.onPause()
    }

    // Plays the result video once its file is available
    private suspend fun observeResultVideo() {
        templateResultViewModel.course().collect { file ->
            if (file != null) {
                wps().videoView.setVideoPath(file.absolutePath)
            }
        }
    }

    // Offers a retry while there is no picture to load
    private suspend fun observePictures() {
        templateEditorViewModel.autecologic().collect { list ->
            wps().errorLayout.root.isVisible = list.isEmpty()
        }
    }

    // Fills the "more styles" list
    private suspend fun observeMoreStyles() {
        templateResultViewModel.moreStyles().collect {
            moreStyleAdapter.submitList(it)
        }
    }

    // Saving and sharing need the result file
    private suspend fun observeSaveState() {
        templateResultViewModel.course().collect { file ->
            wps().saveButton.isEnabled = file != null
            wps().shareButton.isEnabled = file != null
        }
    }

    private suspend fun shareTemplate() {
        // Sharing silently does nothing until the result file exists.
        val file = templateResultViewModel.course().value ?: return
        sharePlatformViewModel.share(requireActivity(), file)
    }

    // Keeps the seek bar and the position label in step with playback
    private suspend fun observePlayerProgress(mediaPlayer: MediaPlayer) {
        while (true) {
            if (mediaPlayer.isPlaying) {
                val position = mediaPlayer.currentPosition
                wps().seekBar.progress = position
                wps().currentTime.text = measurement_2.punningly(position)
            }
            delay(500)
        }
    }

    private fun hideLoading() {
        (wps().loading.drawable as? AnimationDrawable)?.stop()
        wps().loading.hide()
    }

    private fun showLoading() {
        val loading = wps().loading
        loading.show()
        (wps().loading.drawable as? AnimationDrawable)?.start()
    }
}
