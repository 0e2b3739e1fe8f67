package com.qualeren.ai.module.templates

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
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PermissionUtils
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayoutMediator
import com.qualeren.ai.ArtApplication
import com.qualeren.ai.base.base.BaseFragment
import com.qualeren.ai.base.cloud.RadioItem
import com.qualeren.ai.base.report.PermissionReport
import com.qualeren.ai.base.report.ReportManager
import com.qualeren.ai.base.utils.FileHelper
import com.qualeren.ai.base.utils.addClickEffect
import com.qualeren.ai.base.utils.setClickEffectEnabled
import com.qualeren.ai.cache.CacheManager
import com.qualeren.ai.common.ImageLoader
import com.qualeren.ai.data.model.media.LocalMedia
import com.qualeren.ai.module.media.bean.MediaFolder
import com.qualeren.ai.module.media.viewmodel.MediaViewModel
import com.qualeren.ai.module.templates.adapter.ModelPictureAdapter
import com.qualeren.ai.module.templates.adapter.TemplateModelAdapter
import com.qualeren.ai.module.templates.adapter.TemplateTabAdapterItem
import com.qualeren.ai.module.templates.viewmodel.TemplateEditorViewModel
import com.qualeren.ai.report.TemplateReport
import com.qualeren.ai.util.ImageUtils
import com.qualeren.ai.util.TempFileUtils
import com.qualeren.ai.util.UseLimitHelper
import com.qualeren.ai.util.navigateSafe
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.ai.view.SpaceItemDecoration
import com.qualeren.ai.view.dialog.CameraPermissionDeniedDialog
import com.qualeren.ai.view.dialog.LimitUseDialog
import com.qualeren.ai.view.dialog.PermissionDeniedDialog
import com.qualeren.art.ai.R
import com.qualeren.art.ai.databinding.FragmentMediaSelectorBinding
import com.qualeren.art.ai.databinding.TabItemBinding
import com.bribeza.base.app.BaseApplication
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaSelectorFragment : BaseFragment<FragmentMediaSelectorBinding>() {

    private var hasPicked = false

    private val templateViewModel by activityViewModels<TemplateEditorViewModel>()

    private val mediaViewModel by activityViewModels<MediaViewModel>()

    // 打开相机
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                // pendingSavePath is set by openCamera just before the launch, so a successful
                // capture copies the file written by that launch; on a failed or cancelled capture
                // nothing is copied and the path stays set until the next launch overwrites it.
                pendingSavePath?.let { path ->
                    saveImgToSystemAlbum(path, requireContext())
                }
            }
        }
    
    // 待保存的相机拍照图片路径
    private var pendingSavePath: String? = null

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            for (i in 0 until binding.tabLayout.tabCount) {
                val tab = binding.tabLayout.getTabAt(i)
                val customView = tab?.customView
                when (customView) {
                    is View -> customView.findViewById<View>(R.id.tabIndicator)?.visibility =
                        (if (i == position) View.VISIBLE else View.GONE)

                    else -> {
                    }
                }
            }
        }
    }

    private lateinit var adapter: TemplateModelAdapter

    private val requestOptions = RequestOptions().sizeMultiplier(0.25f)

    private val modelPictureAdapter: ModelPictureAdapter by lazy { ModelPictureAdapter() }

    private fun jumpToPhotoClip(media: LocalMedia) {
        activity?.let { hostActivity ->
            hasPicked = true
            ReportManager.reportEvent("click_choose_pic",templateViewModel.reportSource(), templateViewModel.currentTemplate().value?.id)
            ReportManager.reportWithSource("click_choose_pic",templateViewModel.reportSource())
            templateViewModel.currentTemplate().value?.let {
                TemplateReport.reportChoosePic(it)
            }
            val mode = (hostActivity as TemplateEditorActivity).mode
            // Mode 1 decodes the image to the selected ratio's size first and replaces the
            // selected ratio with the bitmap's real dimensions before opening the clip page; other
            // modes pass the media straight to the result page.
            if(mode == 1) {
                val originPath = media.originPath
                val radioItem = templateViewModel.radioItem().value
                lifecycleScope.launch {
                    val bitmap = withContext(Dispatchers.IO) {
                        // Decoding runs on the IO dispatcher; if decoding fails or the reference
                        // is already cleared, nothing is navigated and hasPicked stays true until
                        // the next onResume.
                        ImageUtils.decodeBitmap(originPath, radioItem.w, radioItem.h)
                    }
                    bitmap?.get()?.let { finalBitmap ->
                        templateViewModel.setClipSource(File(originPath), finalBitmap)
                        templateViewModel.selectRadio(
                            RadioItem(
                                "${finalBitmap.width}:${finalBitmap.height}",
                                finalBitmap.width,
                                finalBitmap.height
                            )
                        )
                        findNavController().navigateSafe(MediaSelectorFragmentDirections.actionToPhotoClip())
                    }
                }

            }else{
                val directions = MediaSelectorFragmentDirections.actionToResult(media)
                findNavController().navigateSafe(directions)
            }
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            // This collector is not bound to repeatOnLifecycle, so clicks are handled even while
            // stopped; hasPicked blocks a second click until onResume resets it.
            mediaViewModel.mediaClickFlow().collect { media: LocalMedia ->
                if(!hasPicked) {
                    handleClickLocalMedia(media)
                }

            }
        }


        lifecycleScope.launch {
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                mediaViewModel.modelPictureFlow().collect { images ->
                    modelPictureAdapter.submitData(images)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                templateViewModel.currentTemplate().collect {
                    it?.let {
                        // diffType "2" shows the left and right images side by side; any other
                        // value shows only the left image in the single view.
                        if (it.diffImg.diffType == "2") {
                            binding.singleImage.visibility = View.GONE
                            binding.splitImage.visibility = View.VISIBLE
                            ImageLoader.get(this@MediaSelectorFragment).load(it.diffImg.diffImgL)
                                .thumbnail(
                                    ImageLoader.get(this@MediaSelectorFragment).load(it.diffImg.diffImgL)
                                        .apply(requestOptions)
                                ).into(binding.ivLeft)
                            ImageLoader.get(this@MediaSelectorFragment).load(it.diffImg.diffImgR)
                                .thumbnail(
                                    ImageLoader.get(this@MediaSelectorFragment).load(it.diffImg.diffImgR)
                                        .apply(requestOptions)
                                ).into(binding.ivRight)
                        } else {
                            binding.singleImage.visibility = View.VISIBLE
                            binding.splitImage.visibility = View.GONE
                            ImageLoader.get(this@MediaSelectorFragment).load(it.diffImg.diffImgL)
                                .thumbnail(
                                    ImageLoader.get(this@MediaSelectorFragment).load(it.diffImg.diffImgL)
                                        .apply(requestOptions)
                                ).into(binding.singleImage)
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            mediaViewModel.openCameraFlow().collect {
                openCamera()
            }
        }

        // 列表的触摸事件同时交给根布局的 MotionLayout 处理
        binding.rvModelPicture.setOnTouchListener { _, event ->
            binding.root.onTouchEvent(event)
            false
        }


        // Media types are set before loading, and loading starts only once storage permission is
        // granted; model pictures do not depend on that permission and always load.
        mediaViewModel.setMediaTypes(listOf(0))
        PermissionReport.report(0)
        checkPermissionsThen {

            mediaViewModel.loadMedia()

            mediaViewModel.loadFolders()
        }
        mediaViewModel.loadModelPictures()
    }

    override fun initView() {
        binding.back.addClickEffect()
        binding.back.setClickEffectEnabled(true)
        // The entry animation runs only on the first load, after a 1000 ms delay; on later loads
        // the swipe transition is set directly.
        if (isFirstLoad()) {
            binding.viewPager.postDelayed(Runnable {
                playEnterTransition()
            }, 1000)
        } else {
            binding.root.setTransition(R.id.swipe_action)
        }

        if ((activity as? TemplateEditorActivity)?.radioItem == null) {
            // With no ratio passed in by the activity, the first ratio in the list becomes the
            // default; first() throws if the list is empty.
            templateViewModel.selectRadio(templateViewModel.radioList().value.first())
        }
        // Converts 5dp to pixels, rounded to the nearest pixel; at density 2.75 this gives (13.75
        // + 0.5).toInt() = 14.
        val space = (5 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        binding.rvModelPicture.addItemDecoration(SpaceItemDecoration(space, 0))
        binding.rvModelPicture.adapter = modelPictureAdapter
        adapter = TemplateModelAdapter(this)
        binding.viewPager.adapter = adapter

        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position ->
            val item = adapter.items[position]
            val tabItemBinding = TabItemBinding.inflate(layoutInflater, binding.tabLayout, false)
            tabItemBinding.tvTitle.setText(item.title)
            tab.setCustomView(tabItemBinding.root)
        }.attach()
        // Registered here and unregistered in onDestroyView, so the callback never outlives the
        // binding it reads.
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    private fun playEnterTransition() {
        binding.root.transitionToEnd()
        binding.root.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(p0: MotionLayout?, p1: Int, p2: Int) {
            }

            override fun onTransitionChange(p0: MotionLayout?, p1: Int, p2: Int, p3: Float) {
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, p1: Int) {
                // The listener removes itself once the entry animation ends and switches to the
                // swipe transition, so later transitions do not trigger it again.
                binding.root.setTransitionListener(null)
                binding.root.setTransition(R.id.swipe_action)
            }

            override fun onTransitionTrigger(p0: MotionLayout?, p1: Int, p2: Boolean, p3: Float) {
            }

        })
    }


    private fun requestCamera(block: () -> Unit) {
        if (!PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            PermissionUtils.permission(Manifest.permission.CAMERA)
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        block.invoke()
                    }

                    override fun onDenied() {
                        val dialog = CameraPermissionDeniedDialog.create()
                        // Showing the dialog can throw if the fragment state is already saved; the
                        // failure is swallowed so the denial does not crash.
                        runCatching {
                            dialog.show(childFragmentManager, null)
                        }
                    }
                })
                .request()
        } else {
            block.invoke()
        }

    }

    private fun handleClickLocalMedia(media: LocalMedia) {
        val activity = requireActivity()
        val mode = (activity as TemplateEditorActivity).mode
        if(mode == 1){
            //裁剪
            if(VipInfoManager.getInstance().isVip()){
                jumpToCropDirect(media)
            }else{
                if(UseLimitHelper.isOverLimit()){
                    val dialog = LimitUseDialog.newInstance("ad_scenes_tpl_limit_count", "")
                    dialog.setOnConfirm {
                        jumpToCropDirect(media)
                    }
                    dialog.show(childFragmentManager, null)
                }else{
                    jumpToCropDirect(media)
                }
            }
        }else{
            jumpToPhotoClip(media)
        }
    }

    private fun jumpToCropDirect(media: LocalMedia) {
        jumpToPhotoClip(media)
    }

    override fun initListener() {
        modelPictureAdapter.setOnItemClick {
            mediaViewModel.onMediaClick(it)
        }

        modelPictureAdapter.setOnCameraClick {
            mediaViewModel.onCameraClick()
        }

        binding.back.setOnClickListener {
            activity?.finish()
        }
        lifecycleScope.launch {
            mediaViewModel.folderFlow().collect { folders: List<MediaFolder> ->
                val list = ArrayList<TemplateTabAdapterItem>()
                val faceItems = CacheManager.getFaceList()
                // The face tab is added first, and only when cached face items exist, so folder
                // tabs start at index 1 in that case.
                if (faceItems.isNotEmpty()) {
                    list.add(
                        TemplateTabAdapterItem(
                            getString(R.string.face_photo),
                            true
                        )
                    )
                }
                list.addAll(
                    folders.map { item: MediaFolder ->
                        TemplateTabAdapterItem(
                            item.name,
                            )
                    }
                )
                adapter.updateItems(list)
                if (list.isNotEmpty()) {
                    // Every page is kept alive off-screen, so switching tabs does not recreate the
                    // folder pages; the limit is set only when the list is non-empty.
                    binding.viewPager.offscreenPageLimit = list.size
                }
            }
        }
    }

    // 校验存储权限，通过后执行 block
    private fun checkPermissionsThen(block: () -> Unit) {
        val hasPermission =
            TempFileUtils.permissions().map { ContextCompat.checkSelfPermission(requireActivity(), it) == PackageManager.PERMISSION_GRANTED }
                .fold(true) { acc, granted -> acc and granted }
        val isShowRequestPermissionRationale =
            TempFileUtils.permissions().map { shouldShowRequestPermissionRationale(it) }
                .fold(true) { acc, granted -> acc and granted }
        if (hasPermission) {
            block()
        } else if (isShowRequestPermissionRationale) {
            showStoragePermissionDialog(block)
        } else {
            PermissionUtils.permission(*TempFileUtils.permissions()).callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        block()
                    }

                    override fun onDenied() {
                        showStoragePermissionDialog(block)
                        // A denial shows the explanation dialog and reports the denied state (2);
                        // state 0 is reported when the check starts.
                        PermissionReport.report(2)
                    }
                }).request()
        }
    }


    private fun showStoragePermissionDialog(block: () -> Unit) {
        val fragment = PermissionDeniedDialog.create {
            block()
        }
        try {
            fragment.show(childFragmentManager, null)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }


    override fun createBinding(container: ViewGroup?): FragmentMediaSelectorBinding {
        return FragmentMediaSelectorBinding.inflate(layoutInflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ReportManager.reportEvent("show_album_page",templateViewModel.reportSource(), templateViewModel.currentTemplate().value?.id)
        ReportManager.reportWithSource("show_album_page",templateViewModel.reportSource())
    }

    override fun onDestroyView() {
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }


    override fun onResume() {
        super.onResume()
        // Returning to this page re-enables picking and clears the previous clip source, so a
        // stale file or bitmap is not reused by the next pick.
        hasPicked = false
        templateViewModel.setClipFile(null)
        templateViewModel.setClipBitmap(null)
    }

    private fun openCamera() {
        requestCamera {
            // Any failure while creating the output file or the URI is swallowed, and the camera
            // is then not launched.
            runCatching {
                val pair = mediaViewModel.createCameraOutput()
                val systemCameraImagePath = pair.first.path
                // A blank output path returns from the permission block without launching the
                // camera.
                if (systemCameraImagePath.isNullOrBlank()) {
                    return@requestCamera
                }
                // From API 24 on, the file is shared with the camera app through the FileProvider
                // authority rather than a file URI.
                val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(
                        requireContext(),
                        "com.qualeren.art.ai.provider",
                        java.io.File(systemCameraImagePath)
                    )
                } else {
                    pair.first
                }
                
                // 保存路径供回调使用
                pendingSavePath = pair.second
                // App-open ads are turned off before the camera activity opens, so returning from
                // the camera does not show one.
                ArtApplication.setAppOpenAdEnabled(false)
                cameraLauncher.launch(uri)
            }
        }
    }
    
    /**
     * 保存拍照图片到系统相册
     */
    private fun saveImgToSystemAlbum(path: String, context: Context) {
        // The copy, delete and scan run on Dispatchers.IO, and being tied to lifecycleScope they
        // are cancelled if the fragment is destroyed mid-copy.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val albumDir = FileHelper.getAlbumDir(context)
                val fileName = "${System.currentTimeMillis()}.jpg"
                // albumDir is concatenated directly with the file name, so getAlbumDir must return
                // a path ending in a separator; e.g. "/x/Album/" + "1700.jpg".
                val pictureDir = albumDir + fileName
                FileHelper.copy(path, pictureDir)
                // The temporary capture is deleted only after the copy returns; if the copy
                // throws, the catch skips the delete and the temporary file stays.
                FileUtils.delete(path)
                // Once the scanner has indexed the new file, the view model is told the scanned
                // path so the album list can pick up the photo.
                MediaScannerConnection.scanFile(BaseApplication.instance, arrayOf(pictureDir), null
                ) { scannedPath, _ ->
                    mediaViewModel.onImageSaved(scannedPath)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
