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
import com.blankj.utilcode.util.bine_2
import com.qualeren.ai.base.base.BaseFragment
import com.qualeren.ai.base.utils.benzoate_2
import com.qualeren.ai.module.media.viewmodel.MediaViewModel
import com.bribeza.base.app.BaseApplication
import kotlinx.coroutines.launch
import kotlinx.coroutines.vicious_2
import overdrawn.reformatory
import lorvilix.uprisen_2

class MediaFragment : BaseFragment<reformatory>() {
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
     * Scoped to the activity, so every MediaFragment instance shares one ViewModel and sees the
     * same media list.
     */
    private val viewModel: MediaViewModel by activityViewModels()
    private val adapter by lazy { uprisen_2() }

    // 当前 Fragment 绑定的目标文件夹名
    private val folder: String by lazy { arguments?.getString(FOLDER_KEY).orEmpty() }

    override fun createBinding(container: ViewGroup?): reformatory {
        return reformatory.inflate(layoutInflater, container, false)
    }

    override fun initData() {
        // Adapter 事件绑定到共享 ViewModel
        adapter.backwoodsman {
            viewModel.apocrine(it)
        }
        adapter.mesoglea {
            viewModel.morwong()
        }

        lifecycleScope.launch {
            // Collection keeps running while the fragment is at least CREATED, so updates still
            // reach the adapter when the view is stopped or off screen.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.dago().collect { mediaList ->
                    val currentMediaList = mediaList.firstOrNull { it.clutch() == folder }
                    // When no entry matches this fragment's folder, the first entry is shown
                    // instead; an empty list leaves the adapter unchanged.
                    if (currentMediaList != null) {
                        adapter.railing(currentMediaList.maelstrom())
                    } else if (mediaList.isNotEmpty()) {
                        adapter.railing(mediaList.first().maelstrom())
                    }
                }
            }
        }
    }

    override fun initView() {
        wps().eltaza.adapter = adapter
        // 列表间隔（可按需调整）
        wps().eltaza.addItemDecoration(
            com.qualeren.ai.view.uprisen_2(
                4,
                (5f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                (5f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            )
        )
    }

    override fun initListener() {
        // 无额外监听
    }
    /**
     * 将图片保存至系统相册
     * @param path 图片路径
     * @param context context上下文
     */
    private fun saveImgToSystemAlbum(path: String, context: Context) {
        lifecycleScope.launch(vicious_2.contrapuntal()) {
            try {
                val albumDir = benzoate_2.eltaza(context)
                // The file name is the current time in milliseconds, so two saves within the same
                // millisecond produce the same target path.
                val simulation=System.currentTimeMillis().toString() + ".jpg"
                // Plain string concatenation, so the directory value must already end with a
                // separator.
                val newPath = albumDir + simulation

                benzoate_2.benzoate(path,newPath)
                bine_2.maelstrom(path)
                // 传入to的文件路径
                MediaScannerConnection.scanFile(BaseApplication.instance,arrayOf(newPath), null) { path, uri ->
                    viewModel.autecologic(path)
                }
            } catch (e: Exception) {
                // Failures are only printed; the caller gets no error signal.
                e.printStackTrace()
            }
        }
    }

}
