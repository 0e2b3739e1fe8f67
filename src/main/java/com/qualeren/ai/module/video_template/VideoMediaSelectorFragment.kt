/*
 * Presents a photo picker for a video template, with a tabbed pager of folder pages, a strip of
 * model pictures, and a camera entry. The collectors started in loadData and setupListeners read
 * flows from the activity-scoped MediaViewModel. A media click navigates to the clip screen, a
 * camera click opens the system camera, and the folder list rebuilds the tabs. Storage permission
 * gates loading media and folders, while camera permission gates capture. A captured photo is
 * copied into the camera directory, its temporary file is deleted, and the scanned path is handed
 * back to the view model.
 */
package com.qualeren.ai.module.video_template

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.FileUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.qualeren.ai.ArtApplication
import com.qualeren.ai.base.base.BaseFragment
import com.qualeren.ai.base.report.CoreReportUtil as EventReporter
import com.qualeren.ai.base.report.GalleryReport as PermissionReporter
import com.qualeren.ai.base.utils.FileUtils as AlbumFileUtils
import com.qualeren.ai.base.utils.addScaleClick
import com.qualeren.ai.base.utils.setTopMarginWithInset
import com.qualeren.ai.cache.HomeCache as FacePhotoCache
import com.qualeren.ai.module.media.viewmodel.MediaViewModel
import com.qualeren.ai.module.templates.adapter.MediaPageBean
import com.qualeren.ai.module.templates.adapter.TemplatePagerAdapter
import com.qualeren.ai.module.templates.viewmodel.TemplateEditorViewModel
import com.qualeren.ai.report.ReportTracker as TemplateReporter
import com.qualeren.ai.util.navigateIfPossible
import com.qualeren.ai.util.PermissionNames
import com.qualeren.ai.view.SpaceItemDecoration
import com.qualeren.ai.view.dialog.CameraPermissionDeniedDialog
import com.qualeren.ai.view.dialog.PermissionDeniedDialog
import com.qualeren.art.ai.R
import com.bribeza.base.app.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import overdrawn.FragmentVideoMediaSelectorBinding
import overdrawn.ItemMediaTabBinding
import lorvilix.MediaListAdapter
import java.io.File

/**
 * **展示相册界面**
 * **选择图片**
 */
class VideoMediaSelectorFragment :
    BaseFragment<FragmentVideoMediaSelectorBinding>() {

    /**
     * Scoped to the activity, so other fragments of the same activity see the same flows and
     * state.
     */
    private val mediaViewModel: MediaViewModel by activityViewModels()
    private val templateViewModel: TemplateEditorViewModel by activityViewModels()
    /**
     * Path returned by createCameraOutput for the pending capture, read by onPictureTaken once the
     * camera returns.
     */
    private var savePath: String? = null
    /**
     * Set on the first media click and cleared in onResume, so further clicks before leaving the
     * screen are ignored.
     */
    private var isShooting: Boolean = false
    /**
     * Assigned in setupViews, and must be set before setupTab or the folder collector use it.
     */
    private lateinit var tabAdapter: TemplatePagerAdapter

    /**
     * Registered as a field because result launchers must be registered before the fragment is
     * created. The boolean reports whether the camera wrote the image.
     */
    private val takePictureLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        onPictureTaken(success)
    }

    /**
     * Only the tab whose index matches the selected page shows its indicator. For example,
     * selecting page 2 of 4 makes index 2 visible and hides 0, 1 and 3.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            for (i in 0 until binding.tabLayout.tabCount) {
                val tab = binding.tabLayout.getTabAt(i)
                val tabCustomView = tab?.customView
                val tabIndicator: View? = tabCustomView?.findViewById(R.id.tabIndicator)
                if (i == position) {
                    tabIndicator?.visibility = View.VISIBLE
                } else {
                    tabIndicator?.visibility = View.GONE
                }
            }
        }
    }

    private fun openCamera() {
        requestCameraPermission {
            runCatching {
                val (imageUri, path) = mediaViewModel.createCameraOutput()
                val imgPath = imageUri.path
                // Returns quietly when the uri has no path, and runCatching also swallows any
                // failure from output creation or launch.
                if (imgPath.isNullOrBlank()) return@runCatching
                // Below Android N the file uri goes to the camera directly. From N on, passing a
                // file uri to another app throws, so a FileProvider content uri is built, and its
                // authority must match the declared provider.
                val tempImageUri = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) imageUri else FileProvider.getUriForFile(
                    requireContext(),
                    "com.qualeren.art.ai.provider",
                    File(imgPath)
                )
                // Stored only once the uri is built, so onPictureTaken copies from the path that
                // belongs to this capture.
                savePath = path

                // Clears the application's isHotStartEnabled flag just before the camera app takes
                // the foreground.
                ArtApplication.isHotStartEnabled = false
                takePictureLauncher.launch(tempImageUri)
            }
        }
    }

    /**
     * Runs action at once when CAMERA is already granted; otherwise it requests the permission. A
     * denial shows CameraPermissionDeniedDialog, with runCatching guarding against show throwing
     * after state is saved.
     */
    private fun requestCameraPermission(action: () -> Unit) {
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) action()
        else PermissionUtils.permission(Manifest.permission.CAMERA).callback(object :
            PermissionUtils.SimpleCallback {
            override fun onGranted() {
                action.invoke()
            }

            override fun onDenied() {
                runCatching {
                    CameraPermissionDeniedDialog.newInstance().show(childFragmentManager, null)
                }
            }
        }).request()
    }

    /**
     * action runs directly only when every storage permission is granted. If every permission
     * currently wants a rationale, the custom dialog is shown instead of a system prompt.
     * Otherwise the system request runs, and on denial the dialog appears and report code 2 is
     * sent.
     */
    private fun requestStoragePermission(action: () -> Unit) {
        val permissions = PermissionNames.storagePermissions
        val granted = permissions.all { permission -> ContextCompat.checkSelfPermission(requireActivity(), permission) == PackageManager.PERMISSION_GRANTED }
        val rationale = permissions.all { permission -> shouldShowRequestPermissionRationale(permission) }
        if (granted) action()
        else if (rationale) showStoragePermissionDialog(action)
        else PermissionUtils.permission(*permissions).callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() = action()

            override fun onDenied() {
                showStoragePermissionDialog(action)
                PermissionReporter.reportGalleryInfo(2)
            }
        }).request()
    }

    private fun showStoragePermissionDialog(action: () -> Unit) {
        // The dialog receives action, so media loading can still run from its callback.
        val dialog = PermissionDeniedDialog.newInstance { action.invoke() }
        runCatching { dialog.show(childFragmentManager, null) }.onFailure { it.printStackTrace() }
    }

    private val mediaAdapter by lazy { MediaListAdapter() }

    override fun createBinding(container: ViewGroup?): FragmentVideoMediaSelectorBinding {
        return FragmentVideoMediaSelectorBinding.inflate(layoutInflater,container,false)
    }

    override fun setupViews() {
        binding.back.setTopMarginWithInset(true)
        binding.back.addScaleClick()

        // The adapter must exist before TabLayoutMediator attaches, because setupTab reads its
        // items.
        tabAdapter = TemplatePagerAdapter(this)
        binding.viewPager.adapter = tabAdapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            setupTab(tab, position)
        }.attach()

        // 间距 5dp 换算为 px
        binding.modelPictureRecyclerView.addItemDecoration(SpaceItemDecoration((5 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), 0))
        binding.modelPictureRecyclerView.adapter = mediaAdapter
        // Paired with the unregister in onDestroyView so the callback does not outlive the view.
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    private fun setupTab(tab: TabLayout.Tab, position: Int) {
        // position indexes the same list the pager uses, so it stays in range whenever the
        // mediator rebuilds tabs.
        val item = tabAdapter.currentItems()[position]
        val tabBinding = ItemMediaTabBinding.inflate(layoutInflater, binding.tabLayout, false)
        tabBinding.tabName.text = item.name
        tab.customView = tabBinding.root
    }

    override fun loadData() {
        //选择图片监听
        lifecycleScope.launch {
            // The first click sets isShooting, then logs the click with and without the template
            // id, reports template use, and navigates with the chosen item.
            mediaViewModel.mediaClickFlow().collect { item ->
                if (isShooting) return@collect
                isShooting = true
                val oldTemplate = templateViewModel.template.value
                EventReporter.logAction("click_choose_pic", "video_tpl", oldTemplate?.id)
                EventReporter.logAction("click_choose_pic", "video_tpl")
                templateViewModel.template.value?.let { TemplateReporter.reportUse(it) }
                // 执行跳转
                findNavController().navigateIfPossible(
                    VideoPhotoClipActions.actionVideoPhotoClipFragment(item)
                )
            }
        }

        //相册列表
        lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on return, so the adapter is
            // only updated while the screen is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mediaViewModel.modelPictureFlow().collect { mediaList -> mediaAdapter.submitItems(mediaList) }
            }
        }

        //拍摄
        lifecycleScope.launch {
            mediaViewModel.openCameraFlow().collect {
                openCamera()
            }
        }

        // Media types are set before loadMedia can run from the permission callback.
        mediaViewModel.setMediaTypes(listOf(0))

        // Code 0 is sent on entry, and the denial path sends code 2.
        PermissionReporter.reportGalleryInfo(0)
        // Media and folders load only after storage is granted, but model pictures on the next
        // call load regardless.
        requestStoragePermission {
            mediaViewModel.loadMedia()
            mediaViewModel.loadFolders()
        }

        mediaViewModel.loadModelPictures()
    }

    override fun setupListeners() {
        // Item and header clicks only forward to the view model, and the flows collected in
        // loadData act on them.
        mediaAdapter.setOnItemClickListener { mediaViewModel.onMediaClick(it) }
        mediaAdapter.setOnHeaderClickListener {
            mediaViewModel.onCameraClick()
        }
        // Finishes the whole activity rather than popping the navigation stack.
        binding.back.setOnClickListener{ activity?.finish() }

        // Tied to the view lifecycle because it writes to binding, so collection stops when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            mediaViewModel.folderFlow().collect { folderList ->
                // 1. 检查人脸照片缓存是否有数据
                val hasFaceData =
                    FacePhotoCache.galleryScanResult.isNotEmpty()
                // 2. 转换动态文件夹
                val dynamicItems = ArrayList<MediaPageBean>()
                // When the face scan cache is non-empty, a face photo tab flagged true is placed
                // first.
                if (hasFaceData)
                    dynamicItems.add(
                        MediaPageBean(
                            getString(R.string.face_photo),
                            true
                        )
                    )
                // Folders follow in list order. For example, a non-empty cache plus folders A and
                // B gives tabs face, A and B, with an offscreen limit of 3.
                folderList.forEach { folder -> dynamicItems.add(MediaPageBean(folder.name)) }

                // 3. 更新 Adapter
                tabAdapter.submitItems(dynamicItems)
                // 4. 设置 offscreenPageLimit
                if (dynamicItems.isNotEmpty()) {
                    // 预创建数量等于总 Tab 数量
                    binding.viewPager.offscreenPageLimit = dynamicItems.size
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The template may still be null here, so the id is passed nullable and a second event
        // without it is also logged.
        val currentTemplate = templateViewModel.template.value
        EventReporter.logAction("show_album_page","video_tpl",currentTemplate?.id)
        EventReporter.logAction("show_album_page", "video_tpl")
    }

    override fun onDestroyView() {
        // Unregistered before super so the binding is still reachable.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reset on each resume so a selection works again after returning from the clip screen or
        // the camera.
        isShooting = false
    }

    private fun onPictureTaken(success: Boolean) {
        // A cancelled or failed capture leaves savePath unused and saves nothing.
        if (!success) return
        savePath?.let{
            saveImgToSystemAlbum(it, requireContext())
        }
    }

    private fun saveImgToSystemAlbum(imgPath: String, context: Context) {
        // Runs on the IO dispatcher because it copies files and deletes the temporary capture.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // 实现图片拷贝到系统相册的逻辑
                val savePath = AlbumFileUtils.getCameraDir(context)
                val tempFileName = System.currentTimeMillis().toString() + ".jpg"
                // The name is appended without a separator, so getCameraDir must return a path
                // ending in one; the result looks like "<dir>/<millis>.jpg".
                val savePathFile = savePath + tempFileName
                AlbumFileUtils.copyFile(imgPath, savePathFile)

                // The temporary capture is deleted only after copyFile returns, so if copying
                // throws, deletion and scanning are skipped.
                FileUtils.delete(imgPath)
                val application = BaseApplication.instance
                // The scanner callback passes the indexed path to onImageSaved so the new photo
                // can appear in the list.
                MediaScannerConnection.scanFile(application,
                    arrayOf(savePathFile),
                    null
                ) { path, _ ->
                    mediaViewModel.onImageSaved(path)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
