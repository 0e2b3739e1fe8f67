/*
 * Shows one photo from the navigation arguments in a uCrop crop view and lets the user pick an
 * aspect ratio from a list. Tapping next either crops the image to a WebP file or, when the quota
 * is empty, opens the purchase screen. A cropped file is decoded and passed to the activity-scoped
 * editor view model, and then the app navigates to gender selection. The ratio list and the image
 * reloads come from view model flows that are collected only while the fragment is started. A
 * full-screen overlay added in onCreateView blocks touches until the image loads and while a crop
 * runs.
 */
package com.qualeren.ai.module.video_template

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.RelativeLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.qualeren.ai.base.base.BaseFragment
import com.qualeren.ai.base.cloud.RadioItem
import com.qualeren.ai.base.report.CoreReportUtil
import com.qualeren.ai.base.utils.addScaleClick
import com.qualeren.ai.base.utils.isThrottled
import com.qualeren.ai.module.purchase.VideoPurchaseActivity
import com.qualeren.ai.module.templates.adapter.RatioAdapter
import com.qualeren.ai.module.templates.viewmodel.TemplateEditorViewModel
import com.qualeren.ai.util.UriPathResolver
import com.qualeren.ai.util.QuotaLimits
import com.qualeren.ai.util.navigateIfPossible
import com.qualeren.ai.view.SpaceItemDecoration
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.view.TransformImageView
import java.io.File
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import overdrawn.FragmentVideoPhotoClipBinding

class VideoPhotoClipFragment : BaseFragment<FragmentVideoPhotoClipBinding>() {

    /**
     * Scoped to the activity, so the selected ratio and the source file set here are shared with
     * the other fragments of that activity.
     */
    private val viewModel by activityViewModels<TemplateEditorViewModel>()
    private val adapter by lazy { RatioAdapter() }

    // Blocks touches on the page until the image is loaded and while cropping
    private var overlay: View? = null

    /**
     * Null when the fragment has no arguments, and then loadData never sets an image.
     */
    private val localMedia by lazy {
        if (arguments == null) {
            null
        } else {
            return@lazy VideoPhotoClipFragmentArgs.fromBundle(requireArguments()).localMedia
        }
    }
    private var cropping = false

    private val transformListener = object : TransformImageView.TransformImageListener {
        override fun onLoadComplete() {
            // The animator starts on its own; the overlay then stops taking touches, which frees
            // the page.
            binding.uCrop.animate().alpha(1.0f).setDuration(300).setInterpolator(AccelerateInterpolator())
            overlay?.isClickable = false
        }

        override fun onLoadFailure(e: Exception) {
            // A photo that cannot be loaded closes this screen.
            findNavController().popBackStack()
        }

        override fun onRotate(currentAngle: Float) {

        }

        override fun onScale(currentScale: Float) {

        }
    }

    private fun applyCropSize(item: RadioItem) {
        // Each side is clamped to at least 10 px, so an item with w = 1 and h = 1 gives a 10 by 10
        // limit, not 1 by 1.
        binding.uCrop.cropImageView.setMaxResultImageSizeX(if (item.w < 10) 10 else item.w)
        binding.uCrop.cropImageView.setMaxResultImageSizeY(if (item.h < 10) 10 else item.h)
    }

    private fun addOverlay() {
        // The overlay is created once per view; onDestroyView clears it so a recreated view gets a
        // new one.
        if (overlay == null) {
            overlay = View(context)
            val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            overlay?.layoutParams = params
            overlay?.isClickable = true
        }
        // The root gets RelativeLayout params, and the overlay is added as its last child, so it
        // covers everything else.
        binding.root.addView(overlay)
    }

    /**
     * The cropping flag makes repeat taps no-ops until the crop callback clears it, and the
     * overlay swallows touches meanwhile. On failure the flag is reset and the overlay is
     * released, so the page can be used again.
     */
    private fun cropAndSave() {
        if (cropping) return
        overlay?.isClickable = true
        cropping = true
        // WEBP_LOSSY exists only from API 30; older devices use the plain WEBP format. Quality is
        // 100 in both cases.
        val format = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Bitmap.CompressFormat.WEBP_LOSSY
        } else {
            Bitmap.CompressFormat.WEBP
        }
        binding.uCrop.cropImageView.postScale(0.9999f, 0.0f, 0.0f)
        binding.uCrop.cropImageView.cropAndSaveImage(format, 100, object : BitmapCropCallback {
            override fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int) {
                // The callback can arrive after the fragment is detached, so navigation only
                // happens while a context exists; the flag is cleared either way.
                if (context != null) {
                    UriPathResolver.getPath(requireContext(), resultUri)?.let { path ->
                        val bitmap = BitmapFactory.decodeFile(path)
                        viewModel.setSourceFile(File(path), bitmap)
                        findNavController().navigateIfPossible(VideoGenderSelectorActions.actionVideoGenderSelectorFragment())
                    }
                }
                cropping = false
            }

            override fun onCropFailure(t: Throwable) {
                t.printStackTrace()
                overlay?.isClickable = false
                cropping = false
            }
        })
    }

    override fun loadData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission reloads the original photo and writes to a new timestamped PNG in
                // the cache, so earlier outputs are not overwritten.
                viewModel.mirror.collect {
                    localMedia?.let {
                        val cachePath = "${System.currentTimeMillis()}.png"
                        val dest = File(requireActivity().cacheDir, cachePath)
                        binding.uCrop.cropImageView.setImageUri(Uri.fromFile(File(it.originPath)), Uri.fromFile(dest))
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.ratios.collect {
                    adapter.submitList(it)
                }
            }
        }
    }

    override fun setupViews() {
        binding.back.addScaleClick()
        binding.scaleRecyclerView.adapter = adapter
        // Converts 10 dp to pixels with rounding, e.g. density 2.75 gives 27.5 + 0.5 = 28 px.
        binding.scaleRecyclerView.addItemDecoration(SpaceItemDecoration((10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), 0))
        viewModel.selectedRatio.value.let {
            // The starting ratio is w / h as a float, e.g. 9 by 16 gives 0.5625.
            binding.uCrop.cropImageView.targetAspectRatio = it.w.toFloat() / it.h
            binding.uCrop.cropImageView.setTransformImageListener(transformListener)
            applyCropSize(it)
            binding.uCrop.cropImageView.isRotateEnabled = false
        }


    }

    override fun setupListeners() {
        binding.back.setOnClickListener {
            if (it.isThrottled()) return@setOnClickListener
            findNavController().navigateUp()
        }
        // A tap on a ratio updates the shared selection, the output size limit and the crop frame
        // together.
        adapter.onRatioSelected = {
            viewModel.setSelectedRatio(it)
            applyCropSize(it)
            binding.uCrop.cropImageView.targetAspectRatio = it.w.toFloat() / it.h
        }
        binding.next.setOnClickListener {
            if (it.isThrottled()) return@setOnClickListener
            // With no quota left, the event is logged and the purchase screen opens, and no crop
            // runs.
            if (QuotaLimits.isQuotaEmpty()) {
                CoreReportUtil.logAction("show_frequency_limit_page", "video_tpl")
                VideoPurchaseActivity.start(requireContext(), "video_template")
            } else {
                cropAndSave()
            }
        }
    }

    override fun createBinding(container: ViewGroup?): FragmentVideoPhotoClipBinding {
        return FragmentVideoPhotoClipBinding.inflate(layoutInflater, container, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The overlay is added only after the base class has made the binding, because it needs
        // binding.root.
        return super.onCreateView(inflater, container, savedInstanceState).also {
            addOverlay()
        }
    }

    override fun onDestroyView() {
        // Drops the reference to the old view's overlay so that the next view creates its own.
        overlay = null
        super.onDestroyView()
    }
}
