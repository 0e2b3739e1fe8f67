/*
 * Lets the user pick a photo for a template from device folders shown as pager tabs, from a
 * horizontal list of model pictures, or by taking a new photo with the camera. The activity-scoped
 * MediaViewModel emits click, camera, folder and model-picture events, which loadData and
 * setupListeners collect. Each click is routed by the host activity's templateType either to
 * scaling the image and going straight to processing (type 1) or to the clip screen. hasPicked
 * drops further clicks once a pick starts, and onResume clears it along with the template view
 * model's source file. After a capture, the camera photo is copied into the camera album and
 * scanned so the view model learns the new path.
 */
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
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayoutMediator
import com.qualeren.ai.ArtApplication
import com.qualeren.ai.base.base.BaseFragment
import com.qualeren.ai.base.cloud.RadioItem
import com.qualeren.ai.base.report.PermissionReport
import com.qualeren.ai.base.report.CoreReportUtil
import com.qualeren.ai.base.utils.FileUtils as FileHelper
import com.qualeren.ai.base.utils.addScaleClick
import com.qualeren.ai.base.utils.setTopMarginWithInset
import com.qualeren.ai.cache.HomeCache
import com.qualeren.ai.data.model.media.LocalMedia
import com.qualeren.ai.module.media.bean.MediaFolder
import com.qualeren.ai.module.media.viewmodel.MediaViewModel
import com.qualeren.ai.module.templates.adapter.MediaPageBean
import com.qualeren.ai.module.templates.adapter.TemplatePagerAdapter
import com.qualeren.ai.module.templates.viewmodel.TemplateEditorViewModel
import com.qualeren.ai.report.ReportTracker
import com.qualeren.ai.util.ImageUtils
import com.qualeren.ai.util.PermissionNames
import com.qualeren.ai.util.QuotaLimits
import com.qualeren.ai.util.navigateIfPossible
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.ai.view.SpaceItemDecoration
import com.qualeren.ai.view.dialog.CameraPermissionDeniedDialog
import com.qualeren.ai.view.dialog.LimitUseDialog
import com.qualeren.ai.view.dialog.PermissionDeniedDialog
import com.qualeren.art.ai.R
import overdrawn.FragmentMediaSelectorBinding
import overdrawn.ItemMediaTabBinding
import lorvilix.MediaListAdapter
import com.bribeza.base.app.BaseApplication
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaSelectorFragment : BaseFragment<FragmentMediaSelectorBinding>() {

    /**
     * Set when a pick is handled, so later click events from the media click flow are ignored
     * until onResume clears it; a second tap arriving before navigation does not start another
     * pick.
     */
    private var hasPicked = false

    // True until the first view of this fragment has played the entry animation
    private var firstLoad = true

    /**
     * Returns true on the first call only, then leaves firstLoad false. The field belongs to the
     * fragment rather than its view, so a recreated view skips the delayed entry animation.
     */
    private fun isFirstLoad(): Boolean {
        val first = firstLoad
        firstLoad = false
        return first
    }

    /**
     * Both view models are scoped to the host activity, so the template, selected ratio and source
     * file set here are the same instances other screens of that activity read.
     */
    private val templateViewModel by activityViewModels<TemplateEditorViewModel>()

    private val mediaViewModel by activityViewModels<MediaViewModel>()

    // 打开相机
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                // TakePicture only reports success as a boolean, so the file to save comes from
                // pendingSavePath, which openCamera sets before launching; if it is null nothing
                // is saved.
                pendingSavePath?.let { path ->
                    saveImgToSystemAlbum(path, requireContext())
                }
            }
        }
    
    // 待保存的相机拍照图片路径
    private var pendingSavePath: String? = null

    /**
     * Shows the indicator only on the selected tab. With 3 tabs and position 1 selected, tab 1's
     * indicator is VISIBLE and tabs 0 and 2 are GONE; tabs without a custom view are skipped.
     */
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

    /**
     * Assigned in setupViews, and it must exist before the folder collector in setupListeners
     * submits pages to it.
     */
    private lateinit var adapter: TemplatePagerAdapter

    /**
     * A sizeMultiplier of 0.25 makes the thumbnail request load at a quarter of the target size,
     * shown until the full image arrives.
     */
    private val requestOptions = RequestOptions().sizeMultiplier(0.25f)

    private val modelPictureAdapter: MediaListAdapter by lazy { MediaListAdapter() }

    /**
     * Logs the pick, then branches on templateType. Type 1 decodes a bitmap scaled to the selected
     * ratio off the main thread, stores it with its file and goes to processing; any other type
     * passes the media to the clip screen.
     */
    private fun jumpToPhotoClip(media: LocalMedia) {
        activity?.let { hostActivity ->
            hasPicked = true
            CoreReportUtil.logAction("click_choose_pic",templateViewModel.reportCategory(), templateViewModel.template.value?.id)
            CoreReportUtil.logCallbackEvent("click_choose_pic",templateViewModel.reportCategory())
            templateViewModel.template.value?.let {
                ReportTracker.reportUse(it)
            }
            // The host must be TemplateEditorActivity; this cast throws otherwise.
            val mode = (hostActivity as TemplateEditorActivity).templateType
            if(mode == 1) {
                val originPath = media.originPath
                val radioItem = templateViewModel.selectedRatio.value
                lifecycleScope.launch {
                    val bitmap = withContext(Dispatchers.IO) {
                        // The decode runs on Dispatchers.IO; the rest of the coroutine resumes on
                        // the main thread, where the view model and navigation are touched.
                        ImageUtils.scaledWeakBitmap(originPath, radioItem.w, radioItem.h)
                    }
                    // If the decode result or the bitmap it refers to is null, no source is set
                    // and no navigation happens.
                    bitmap?.get()?.let { finalBitmap ->
                        templateViewModel.setSourceFile(File(originPath), finalBitmap)
                        // Replaces the chosen ratio with the bitmap's real size; a 768x1024 result
                        // becomes RadioItem("768:1024", 768, 1024).
                        templateViewModel.setSelectedRatio(
                            RadioItem(
                                "${finalBitmap.width}:${finalBitmap.height}",
                                finalBitmap.width,
                                finalBitmap.height
                            )
                        )
                        findNavController().navigateIfPossible(TemplateDirections.actionTemplateProcessFragment())
                    }
                }

            }else{
                val directions = TemplateDirections.actionPhotoClipFragment(media)
                findNavController().navigateIfPossible(directions)
            }
        }
    }

    /**
     * The click and camera flows are collected for the whole lifecycleScope, while the
     * model-picture and template flows only run while the fragment is STARTED.
     */
    override fun loadData() {
        lifecycleScope.launch {
            mediaViewModel.mediaClickFlow().collect { media: LocalMedia ->
                if(!hasPicked) {
                    handleClickLocalMedia(media)
                }

            }
        }


        lifecycleScope.launch {
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                mediaViewModel.modelPictureFlow().collect { images ->
                    modelPictureAdapter.submitItems(images)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                templateViewModel.template.collect {
                    it?.let {
                        // diffType "2" shows the split before/after pair from diffImgL and
                        // diffImgR; any other value shows diffImgL alone in singleImage.
                        if (it.diffImg.diffType == "2") {
                            binding.singleImage.visibility = View.GONE
                            binding.splitImage.visibility = View.VISIBLE
                            Glide.with(this@MediaSelectorFragment).load(it.diffImg.diffImgL)
                                .thumbnail(
                                    Glide.with(this@MediaSelectorFragment).load(it.diffImg.diffImgL)
                                        .apply(requestOptions)
                                ).into(binding.leftImage)
                            Glide.with(this@MediaSelectorFragment).load(it.diffImg.diffImgR)
                                .thumbnail(
                                    Glide.with(this@MediaSelectorFragment).load(it.diffImg.diffImgR)
                                        .apply(requestOptions)
                                ).into(binding.rightImage)
                        } else {
                            binding.singleImage.visibility = View.VISIBLE
                            binding.splitImage.visibility = View.GONE
                            Glide.with(this@MediaSelectorFragment).load(it.diffImg.diffImgL)
                                .thumbnail(
                                    Glide.with(this@MediaSelectorFragment).load(it.diffImg.diffImgL)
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
        binding.modelPictureRecyclerView.setOnTouchListener { _, event ->
            binding.eltaza().onTouchEvent(event)
            // Returning false leaves the event unconsumed, so the RecyclerView still scrolls after
            // the MotionLayout has seen it.
            false
        }


        mediaViewModel.setMediaTypes(listOf(0))
        PermissionReport.logPermission(0)
        // Media and folders load only once storage access is granted, or when the denial dialog's
        // callback runs the block; model pictures load regardless.
        checkPermissionsThen {

            mediaViewModel.loadMedia()

            mediaViewModel.loadFolders()
        }
        mediaViewModel.loadModelPictures()
    }

    override fun setupViews() {
        binding.back.addScaleClick()
        binding.back.setTopMarginWithInset(true)
        if (isFirstLoad()) {
            // Only the first view waits 1000 ms and plays the entry transition; later views go
            // straight to the swipe_action transition.
            binding.viewPager.postDelayed(Runnable {
                playEnterTransition()
            }, 1000)
        } else {
            binding.eltaza().setTransition(R.id.swipe_action)
        }

        // A safe cast yields null both when the host has no radioItem and when it is another
        // activity; either way the first ratio becomes the default, and first() throws if ratios
        // is empty.
        if ((activity as? TemplateEditorActivity)?.radioItem == null) {
            templateViewModel.setSelectedRatio(templateViewModel.ratios.value.first())
        }
        // Converts 5 dp to pixels with rounding: at density 3.0 this is 15.5, truncated to 15.
        val space = (5 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        binding.modelPictureRecyclerView.addItemDecoration(SpaceItemDecoration(space, 0))
        binding.modelPictureRecyclerView.adapter = modelPictureAdapter
        adapter = TemplatePagerAdapter(this)
        binding.viewPager.adapter = adapter

        // Tab titles come from adapter.currentItems(), the same list the folder collector submits.
        // With the default auto-refresh, the mediator rebuilds the tabs whenever the adapter
        // reports changes.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position ->
            val item = adapter.currentItems()[position]
            val tabItemBinding = ItemMediaTabBinding.inflate(layoutInflater, binding.tabLayout, false)
            tabItemBinding.tabName.setText(item.name)
            tab.setCustomView(tabItemBinding.root)
        }.attach()
        // Unregistered in onDestroyView, so the callback never reads the binding of a destroyed
        // view.
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Runs the entry transition to its end. On completion it removes its own listener, so it fires
     * once, and then switches to swipe_action for user swipes.
     */
    private fun playEnterTransition() {
        binding.eltaza().transitionToEnd()
        binding.eltaza().setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(p0: MotionLayout?, p1: Int, p2: Int) {
            }

            override fun onTransitionChange(p0: MotionLayout?, p1: Int, p2: Int, p3: Float) {
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, p1: Int) {
                binding.eltaza().setTransitionListener(null)
                binding.eltaza().setTransition(R.id.swipe_action)
            }

            override fun onTransitionTrigger(p0: MotionLayout?, p1: Int, p2: Boolean, p3: Float) {
            }

        })
    }


    /**
     * Runs block at once if CAMERA is already granted; otherwise it asks, runs block on grant, and
     * shows the denial dialog on refusal, with runCatching swallowing a failed show.
     */
    private fun requestCamera(block: () -> Unit) {
        if (!PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            PermissionUtils.permission(Manifest.permission.CAMERA)
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        block.invoke()
                    }

                    override fun onDenied() {
                        val dialog = CameraPermissionDeniedDialog.newInstance()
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

    /**
     * For type 1, VIP users and users under the tpl2img quota go straight on. At the limit,
     * LimitUseDialog is shown and its continue action proceeds. Other types skip the quota check;
     * every path ends in jumpToPhotoClip.
     */
    private fun handleClickLocalMedia(media: LocalMedia) {
        val activity = requireActivity()
        val mode = (activity as TemplateEditorActivity).templateType
        if(mode == 1){
            //裁剪
            if(VipInfoManager.getInstance().isVip()){
                jumpToCropDirect(media)
            }else{
                if(QuotaLimits.isTpl2imgLimitReached()){
                    val dialog = LimitUseDialog.newInstance("ad_scenes_tpl_limit_count", "")
                    dialog.setOnContinue {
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

    override fun setupListeners() {
        modelPictureAdapter.setOnItemClickListener {
            mediaViewModel.onMediaClick(it)
        }

        modelPictureAdapter.setOnHeaderClickListener {
            mediaViewModel.onCameraClick()
        }

        binding.back.setOnClickListener {
            activity?.finish()
        }
        // Tied to the view lifecycle, so it stops with the view. When HomeCache.galleryScanResult
        // is non-empty, a face-photo page comes first, followed by one page per folder.
        viewLifecycleOwner.lifecycleScope.launch {
            mediaViewModel.folderFlow().collect { folders: List<MediaFolder> ->
                val list = ArrayList<MediaPageBean>()
                val faceItems = HomeCache.galleryScanResult
                if (faceItems.isNotEmpty()) {
                    list.add(
                        MediaPageBean(
                            getString(R.string.face_photo),
                            true
                        )
                    )
                }
                list.addAll(
                    folders.map { item: MediaFolder ->
                        MediaPageBean(
                            item.name,
                            )
                    }
                )
                adapter.submitItems(list)
                // ViewPager2 rejects an offscreen limit of 0, hence the check. With a face page
                // and 2 folders the limit is 3, so all pages stay alive.
                if (list.isNotEmpty()) {
                    binding.viewPager.offscreenPageLimit = list.size
                }
            }
        }
    }

    // 校验存储权限，通过后执行 block
    private fun checkPermissionsThen(block: () -> Unit) {
        // Folding with "and" means access counts as granted only when every storage permission is
        // granted; an empty list folds to true and runs block directly.
        val hasPermission =
            PermissionNames.storagePermissions.map { ContextCompat.checkSelfPermission(requireActivity(), it) == PackageManager.PERMISSION_GRANTED }
                .fold(true) { acc, granted -> acc and granted }
        // True only if every permission asks for a rationale; in that case the explanation dialog
        // is shown instead of the system request.
        val isShowRequestPermissionRationale =
            PermissionNames.storagePermissions.map { shouldShowRequestPermissionRationale(it) }
                .fold(true) { acc, granted -> acc and granted }
        if (hasPermission) {
            block()
        } else if (isShowRequestPermissionRationale) {
            showStoragePermissionDialog(block)
        } else {
            PermissionUtils.permission(*PermissionNames.storagePermissions).callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        block()
                    }

                    override fun onDenied() {
                        showStoragePermissionDialog(block)
                        // Declining the system request shows the explanation dialog too, which can
                        // still run block through its callback.
                        PermissionReport.logPermission(2)
                    }
                }).request()
        }
    }


    /**
     * The dialog's callback runs block; a failed show, such as one after state is saved, is only
     * printed.
     */
    private fun showStoragePermissionDialog(block: () -> Unit) {
        val fragment = PermissionDeniedDialog.newInstance {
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
        // Logged at each fragment creation, before any view exists; the template id may still be
        // null here.
        CoreReportUtil.logAction("show_album_page",templateViewModel.reportCategory(), templateViewModel.template.value?.id)
        CoreReportUtil.logCallbackEvent("show_album_page",templateViewModel.reportCategory())
    }

    override fun onDestroyView() {
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }


    override fun onResume() {
        super.onResume()
        // Returning to this screen re-enables picking and clears the shared source file, so a
        // bitmap from an earlier pick is not carried forward.
        hasPicked = false
        templateViewModel.setSourceFile(null, null)
    }

    /**
     * pair.first is the output Uri and pair.second the file path saved after capture. runCatching
     * swallows failures from creating the output or building the Uri.
     */
    private fun openCamera() {
        requestCamera {
            runCatching {
                val pair = mediaViewModel.createCameraOutput()
                val systemCameraImagePath = pair.first.path
                if (systemCameraImagePath.isNullOrBlank()) {
                    // A blank path leaves the lambda without launching the camera or touching
                    // pendingSavePath.
                    return@requestCamera
                }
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
                ArtApplication.isHotStartEnabled = false
                cameraLauncher.launch(uri)
            }
        }
    }
    
    /**
     * 保存拍照图片到系统相册
     */
    private fun saveImgToSystemAlbum(path: String, context: Context) {
        // Runs on Dispatchers.IO. The camera directory string is joined to "<millis>.jpg" with no
        // separator, so getCameraDir must return a path ending in one. The temporary capture file
        // is deleted after the copy.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val albumDir = FileHelper.getCameraDir(context)
                val fileName = "${System.currentTimeMillis()}.jpg"
                val pictureDir = albumDir + fileName
                FileHelper.copyFile(path, pictureDir)
                FileUtils.delete(path)
                // The media scanner indexes the copy, and its callback hands the scanned path to
                // the view model.
                MediaScannerConnection.scanFile(BaseApplication.instance, arrayOf(pictureDir), null
                ) { scannedPath, _ ->
                    mediaViewModel.onImageSaved(scannedPath)
                }
            } catch (e: Exception) {
                // Any failure in copying, deleting or scanning is only printed; the capture is not
                // retried.
                e.printStackTrace()
            }
        }
    }

}
