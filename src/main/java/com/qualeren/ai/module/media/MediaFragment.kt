/*
 * Shows the media of one named folder in a four-column grid and sends taps to a view model shared
 * with the host activity. newInstance stores the folder name in the arguments. loadData wires
 * adapter clicks to the view model, then collects its folder list and shows the matching folder's
 * media. A private helper copies an image into the camera directory off the main thread, deletes
 * the source, scans the new file and reports it to the view model.
 */
package com.qualeren.ai.module.media

import android.content.Context
import android.content.res.Resources
import android.media.MediaScannerConnection
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.blankj.utilcode.util.FileUtils
import com.qualeren.ai.base.base.BaseFragment
import com.qualeren.ai.base.utils.FileUtils as AlbumFileUtils
import com.qualeren.ai.module.media.viewmodel.MediaViewModel
import com.bribeza.base.app.BaseApplication
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import overdrawn.FragmentMediaBinding
import lorvilix.SelectableMediaAdapter

class MediaFragment : BaseFragment<FragmentMediaBinding>() {
    companion object {
        const val FOLDER_KEY = "folder"

        /**
         * 对外入口：传入不同的 folder 字段
         */
        fun newInstance(folder: String): MediaFragment {
            return MediaFragment().apply {
                arguments = Bundle().apply {
                    putString(FOLDER_KEY, folder)
                }
            }
        }
    }

    /**
     * Scoped to the activity, so fragments for different folders share one instance and one folder
     * flow.
     */
    private val viewModel: MediaViewModel by activityViewModels()
    private val adapter by lazy { SelectableMediaAdapter() }

    // 当前 Fragment 绑定的目标文件夹名
    private val folder: String by lazy { arguments?.getString(FOLDER_KEY).orEmpty() }

    override fun createBinding(container: ViewGroup?): FragmentMediaBinding {
        return FragmentMediaBinding.inflate(layoutInflater, container, false)
    }

    override fun loadData() {
        // Adapter 事件绑定到共享 ViewModel
        adapter.setOnItemClickListener {
            viewModel.onMediaClick(it)
        }
        adapter.setOnHeaderClickListener {
            viewModel.onCameraClick()
        }

        lifecycleScope.launch {
            // Collection starts once the lifecycle reaches CREATED and is cancelled when it drops
            // below that state.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.folderFlow().collect { mediaList ->
                    val currentMediaList = mediaList.firstOrNull { it.name == folder }
                    if (currentMediaList != null) {
                        adapter.submitList(currentMediaList.medias)
                    } else if (mediaList.isNotEmpty()) {
                        adapter.submitList(mediaList.first().medias)
                    }
                }
            }
        }
    }

    override fun setupViews() {
        binding.recyclerView.adapter = adapter
        // 列表间隔（可按需调整）
        binding.recyclerView.addItemDecoration(
            com.qualeren.ai.view.GridSpacingItemDecoration(
                4,
                (5f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                (5f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            )
        )
    }

    override fun setupListeners() {
        // 无额外监听
    }
    /**
     * 将图片保存至系统相册
     * @param path 图片路径
     * @param context context上下文
     */
    private fun saveImgToSystemAlbum(path: String, context: Context) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val albumDir = AlbumFileUtils.getCameraDir(context)
                val simulation=System.currentTimeMillis().toString() + ".jpg"
                // Joined without a separator, so the camera directory path must already end with
                // one.
                val newPath = albumDir + simulation

                AlbumFileUtils.copyFile(path,newPath)
                // Runs only after the copy returns; if the copy throws, the source file is kept.
                FileUtils.delete(path)
                // 传入to的文件路径
                MediaScannerConnection.scanFile(BaseApplication.instance,arrayOf(newPath), null) { path, uri ->
                    viewModel.onImageSaved(path)
                }
            } catch (e: Exception) {
                // Failures are only printed, and onImageSaved is not called.
                e.printStackTrace()
            }
        }
    }

}
