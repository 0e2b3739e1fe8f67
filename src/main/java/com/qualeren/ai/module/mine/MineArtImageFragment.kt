/*
 * Shows the user's exported works as day-grouped lists, in one of two modes set by the "isVideo"
 * argument: video entries (type 2) or all other entries. The exported list comes from the
 * activity-scoped MineViewModel and is grouped by groupPictures, then submitted to
 * PictureGroupAdapter. In video mode the fragment also follows VideoSDTaskViewModel's task stream.
 * While a task runs, it puts a placeholder item at the front of the list. When the task succeeds,
 * it downloads the result and saves it to the gallery. Tapping an item opens ImageDetails, and
 * remote-only items are downloaded first.
 */
package com.qualeren.ai.module.mine

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.qualeren.ai.base.base.BaseActivity
import com.qualeren.ai.base.base.BaseFragment
import com.qualeren.ai.common.EventBus
import com.qualeren.ai.common.Status
import com.qualeren.ai.common.UserManager
import com.qualeren.ai.common.viewmodel.VideoSDTaskViewModel
import com.qualeren.ai.data.model.ExportAiTemplateListLiveData
import com.qualeren.ai.data.model.ExportedPicture
import com.qualeren.ai.module.mine.adapter.ExportedPictureAdapter
import com.qualeren.ai.module.mine.adapter.PictureGroupAdapter
import com.qualeren.ai.module.mine.viewmodel.MineViewModel
import com.qualeren.ai.module.templates.viewmodel.TemplateResultViewModel
import com.qualeren.ai.util.DownloadFileManager
import com.qualeren.ai.util.MediaFiles
import com.qualeren.ai.util.isSameDay
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.art.ai.R
import com.bribeza.base.app.BaseApplication
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import overdrawn.FragmentMineArtImageBinding
import resemblance.MainTabAiArtEvent
import resemblance.MainTabTemplateEvent

class MineArtImageFragment :
    BaseFragment<FragmentMineArtImageBinding>() {

    companion object {

        /**
         * Putting the flag in the arguments bundle lets the platform restore it when it recreates
         * the fragment, unlike a constructor parameter.
         */
        fun newInstance(isVideo: Boolean): MineArtImageFragment {
            return MineArtImageFragment().apply {
                arguments = bundleOf("isVideo" to isVideo)
            }
        }
    }

    /**
     * All three view models are scoped to the host activity, so their task state and exported
     * lists are shared with other fragments of that activity.
     */
    private val videoViewModel: VideoSDTaskViewModel by activityViewModels()
    private val templateViewModel: TemplateResultViewModel by activityViewModels()
    private val mineViewModel: MineViewModel by activityViewModels()

    /**
     * Read from the arguments once, on first use. A missing bundle or key yields false, which
     * means picture mode.
     */
    private val isVideo: Boolean by lazy {
        arguments?.getBoolean("isVideo", false) == true
    }

    private val workAdapter: PictureGroupAdapter by lazy {
        PictureGroupAdapter()
    }

    /**
     * The click listener is set on the adapter before it is attached to the RecyclerView, so every
     * item click goes through onPictureClick.
     */
    override fun setupViews() {
        binding.recyclerView.apply {
            workAdapter.setOnItemClickListener(object :
                ExportedPictureAdapter.OnItemClickListener {
                override fun onItemClick(itemBean: ExportedPicture, position: Int) {
                    onPictureClick(itemBean)
                }
            })
            adapter = workAdapter
        }
        // The same empty layout is reused for both modes; only its message depends on isVideo.
        binding.emptyText.setText(if (isVideo) R.string.mine_export_video_empty else R.string.mine_export_picture_empty)
    }

    override fun setupListeners() {
        lifecycleScope.launch {
            // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. A null list
            // is ignored and leaves the current groups on screen.
            mineViewModel.exportedPictures.observe(viewLifecycleOwner, { pictures ->
                if (pictures != null) {
                    if (isVideo) {
                        // A non-blank sourceFile means a video task is still in progress, so its
                        // local file is shown ahead of the finished exports.
                        val uri = videoViewModel.taskStateStream.value?.data?.sourceFile
                        if (uri.isNullOrBlank()) {
                            val g = groupPictures(pictures)
                            workAdapter.submitGroups(g)
                            binding.emptyView.visibility = if (g.isEmpty()) View.VISIBLE else View.GONE
                        } else {
                            val mp = groupPictures(pictures).toMutableList()
                            val now = System.currentTimeMillis()
                            // The placeholder carries only exportUri and isTemplate. A tap on it
                            // therefore takes the branch of onPictureClick that opens exportUri
                            // directly.
                            val localItem = ExportedPicture(exportUri = uri, isTemplate = true)
                            // The placeholder joins the first group only when that group's first
                            // item falls on the current calendar day. Otherwise it becomes a new
                            // single-item group at index 0. The task-stream LOADING branch repeats
                            // this same rule.
                            if (mp.isNotEmpty() && (mp.first().firstOrNull()?.timestamp?.let { isSameDay(now, it) } == true)) {
                                val head = mp.first().toMutableList()
                                head.add(0, localItem)
                                mp[0] = head
                            } else {
                                mp.add(0, listOf(localItem))
                            }
                            workAdapter.submitGroups(mp)
                            binding.emptyView.visibility = if (mp.isEmpty()) View.VISIBLE else View.GONE
                        }
                    } else {
                        val g = groupPictures(pictures)
                        workAdapter.submitGroups(g)
                        binding.emptyView.visibility = if (g.isEmpty()) View.VISIBLE else View.GONE
                    }
                }
            })
        }
        // The button posts an event that asks the main screen to switch to the tab where new
        // content of this mode is created.
        binding.goCreate.setOnClickListener {
            if (isVideo) {
                EventBus.postEvent(MainTabTemplateEvent())
            } else {
                EventBus.postEvent(MainTabAiArtEvent())
            }
        }
        // Task state matters only in video mode. Picture mode relies solely on the exported-list
        // observer above.
        if (isVideo) {
            viewLifecycleOwner.lifecycleScope.launch {
                videoViewModel.taskStateStream.collect { task ->
                    when (task?.status) {
                        Status.LOADING -> {
                            // This branch rebuilds the list from the current exported value plus
                            // the placeholder. It does not wait for the observer to fire again.
                            val localUri = task?.data?.sourceFile
                            if (!localUri.isNullOrBlank()) {
                                val g = groupPictures(mineViewModel.exportedPictures.value).toMutableList()
                                val now = System.currentTimeMillis()
                                val localItem = ExportedPicture(exportUri = localUri, isTemplate = true)
                                if (g.isNotEmpty() && (g.first().firstOrNull()?.timestamp?.let { isSameDay(now, it) } == true)) {
                                    val head = g.first().toMutableList()
                                    head.add(0, localItem)
                                    g[0] = head
                                } else {
                                    g.add(0, listOf(localItem))
                                }
                                binding.emptyView.visibility = if (g.isEmpty()) View.VISIBLE else View.GONE
                                workAdapter.submitGroups(g)
                            }
                        }

                        Status.SUCCESS -> {
                            // The user's data is refreshed as soon as a task succeeds, before the
                            // download begins.
                            UserManager.refresh { }
                            val urls = task?.data?.urls
                            // A successful task with no URLs skips only this emission. Collection
                            // of later task states continues.
                            if (urls.isNullOrEmpty()) return@collect
                            val videoUrl = urls.first()
                            // Each result is saved to a new file with a timestamped name in the
                            // app's private files directory.
                            val saveFileName = MediaFiles.timestampName("VIDEO", "mp4")
                            val saveFile = File(BaseApplication.instance.filesDir, saveFileName)
                            DownloadFileManager.startDownload(url = videoUrl, saveFile.path)
                            lifecycleScope.launch {
                                // Progress updates for this URL are collected on the fragment's
                                // lifecycleScope. Every update is handled on the main thread.
                                DownloadFileManager.observe(videoUrl).collect { info ->
                                    withContext(Dispatchers.Main) {
                                        // If the download fails, the remote URL is recorded as a
                                        // type-2 entry so the video can still be listed. The task
                                        // is then cleared.
                                        if (info.exception != null) {
                                            withContext(Dispatchers.Main) {
                                                ExportAiTemplateListLiveData.addExportTemplate(
                                                    ExportedPicture(
                                                        url = videoUrl,
                                                        type = 2,
                                                        isLocal = true
                                                    )
                                                )
                                                videoViewModel.clearTask()
                                            }
                                            return@withContext
                                        }

                                        // Intermediate progress reports are ignored. Saving starts
                                        // only once the download reaches 100 percent.
                                        if (info.percent < 100) {
                                            return@withContext
                                        }

                                        // The VIP flag is passed along to saveVideoToGallery
                                        // together with the downloaded file.
                                        val isVip = VipInfoManager.getInstance().isVip()
                                        val result: String? =
                                            templateViewModel.saveVideoToGallery(isVip, saveFile)
                                        // A null result means the gallery save produced no path,
                                        // so the remote URL is listed instead. The task is cleared
                                        // either way.
                                        if (result == null) {
                                            withContext(Dispatchers.Main) {
                                                ExportAiTemplateListLiveData.addExportTemplate(
                                                    ExportedPicture(
                                                        url = videoUrl,
                                                        type = 2,
                                                        isLocal = true
                                                    )
                                                )
                                            }
                                        }
                                        videoViewModel.clearTask()
                                    }
                                }
                            }
                        }

                        Status.ERROR -> {
                            // On failure the placeholder is dropped by regrouping only the stored
                            // exports. The task is then cleared.
                            val g = groupPictures(mineViewModel.exportedPictures.value)
                            binding.emptyView.visibility = if (g.isEmpty()) View.VISIBLE else View.GONE
                            workAdapter.submitGroups(g)
                            videoViewModel.clearTask()
                        }

                        // A null task state (no task) shows the plain grouped exports.
                        null -> {
                            val g = groupPictures(mineViewModel.exportedPictures.value)
                            binding.emptyView.visibility = if (g.isEmpty()) View.VISIBLE else View.GONE
                            workAdapter.submitGroups(g)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns day buckets of the entries that match this fragment's mode, with oldest first. For
     * example, timestamps day1 10:00, day1 15:00 and day2 09:00 give [[10:00, 15:00], [09:00]]. A
     * null or empty input gives an empty list. So does an input with no matching type.
     */
    private fun groupPictures(list: List<ExportedPicture>?): List<List<ExportedPicture>> {
        if (list.isNullOrEmpty()) return emptyList()
        val grouped = mutableListOf<List<ExportedPicture>>()
        var current = mutableListOf<ExportedPicture>()
        // The 0 value marks that no item has been seen yet, so the first item never closes a
        // group.
        var lastTimestamp = 0L
        list
            .filter { if (isVideo) it.type == 2 else it.type != 2 }
            .sortedWith(compareBy({ it.timestamp }))
            .forEach { item ->
                if (lastTimestamp != 0L &&
                    !isSameDay(lastTimestamp, item.timestamp)
                ) {
                    grouped.add(current.toList())
                    current = mutableListOf()
                }
                lastTimestamp = item.timestamp
                current.add(item)
            }
        // The last open bucket is added only if it is not empty. This keeps an input that filters
        // down to nothing returning an empty result.
        if (current.isNotEmpty()) grouped.add(current)
        return grouped
    }

    /**
     * Items without exportUri exist only as a remote URL. They are downloaded and saved before
     * being shown, and a loading indicator is shown in the meantime. Items with exportUri are
     * opened at once.
     */
    private fun onPictureClick(it: ExportedPicture) {
        if (it.exportUri.isNullOrBlank()) {
            // An item with neither exportUri nor url does nothing when tapped.
            val url = it.url ?: return
            lifecycleScope.launch {
                val saveFileName = MediaFiles.timestampName("VIDEO", "mp4")
                val saveFile2 = File(BaseApplication.instance.filesDir, saveFileName)
                DownloadFileManager.startDownload(url = url, saveFile2.path)
                (activity as? BaseActivity<*>)?.showLoading(false)
                // A failed download only hides the loading indicator. No detail screen is opened.
                DownloadFileManager.observe(url).collect { info ->
                    withContext(Dispatchers.Main) {
                        if (info.exception != null) {
                            (activity as? BaseActivity<*>)?.dismissLoading()
                            return@withContext
                        }

                        if (info.percent < 100) {
                            return@withContext
                        }

                        val isVip = VipInfoManager.getInstance().isVip()
                        val result: String? =
                            templateViewModel.saveVideoToGallery(isVip, saveFile2)
                        (activity as? BaseActivity<*>)?.dismissLoading()
                        // Once the save succeeds, the remote-only entry is removed by its URL.
                        // Details then open on a file URI for the saved path, rather than on the
                        // remote URL.
                        if (result != null) {
                            ExportAiTemplateListLiveData.removeByUrl(url)
                            withContext(Dispatchers.Main) {
                                startActivity(
                                    Intent(
                                        activity,
                                        ImageDetails::class.java
                                    ).putExtra("url", Uri.fromFile(File(result)).toString())
                                        .putExtra("type", it.type)
                                )
                            }
                        }
                    }
                }
            }
        } else {
            // The item is marked as read before its detail screen opens.
            ExportAiTemplateListLiveData.markReadExportTemplate(it)
            startActivity(
                Intent(activity, ImageDetails::class.java).putExtra("url", it.exportUri)
                    .putExtra("type", it.type)
            )
        }
    }

    /**
     * The view is inflated without attaching it, and the base fragment adds it to the container.
     */
    override fun createBinding(container: ViewGroup?): FragmentMineArtImageBinding {
        return FragmentMineArtImageBinding.inflate(layoutInflater, container, false)
    }

    /**
     * There is nothing to load here. The list is filled by the observers registered in
     * setupListeners.
     */
    override fun loadData() {
    }

}
