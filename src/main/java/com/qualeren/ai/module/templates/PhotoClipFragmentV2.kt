/*
 * Shows a picked photo in a crop view so the user can frame it to a chosen aspect ratio,
 * optionally mirrored, and then hands the cropped file and its bitmap to the activity-scoped
 * TemplateEditorViewModel before navigating to template processing. setupViews configures the crop
 * view from the current ratio. loadData collects the mirror state to load either the original or a
 * mirrored copy, and collects the ratio list into the adapter. Button listeners feed the view
 * model, and the Next button passes a VIP/quota check before cropAndSave runs. A transparent click
 * blocker is added in onCreateView and turned on and off around image loading and cropping, while
 * the processing flag prevents overlapping crops.
 */
package com.qualeren.ai.module.templates

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.RelativeLayout

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.qualeren.ai.base.base.BaseFragment
import com.qualeren.ai.base.utils.addScaleClick
import com.qualeren.ai.base.utils.setTopMarginWithInset
import com.qualeren.ai.base.utils.setBottomMarginWithInset
import com.qualeren.ai.base.utils.isThrottled
import com.qualeren.ai.module.templates.adapter.RatioAdapter
import com.qualeren.ai.module.templates.viewmodel.TemplateEditorViewModel
import com.qualeren.ai.util.QuotaLimits
import com.qualeren.ai.util.ImageUtils
import com.qualeren.ai.util.navigateIfPossible
import com.qualeren.ai.util.UriPathResolver
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.ai.view.SpaceItemDecoration
import com.qualeren.ai.view.dialog.GenderSelectorDialog
import com.qualeren.ai.view.dialog.LimitUseDialog
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.view.TransformImageView
import com.qualeren.ai.util.showMessage
import com.bribeza.base.app.BaseApplication

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File

import overdrawn.PhotoClipBinding

class PhotoClipFragmentV2 : BaseFragment<PhotoClipBinding>() {
    /**
     * Scoped to the activity, so other fragments of the same activity see the source file, ratio,
     * mirror and gender state set here.
     */
    private val viewModel: TemplateEditorViewModel by activityViewModels()
    private val adapter: RatioAdapter by lazy { RatioAdapter() }
    private val args: PhotoClipFragmentV2Args by navArgs()
    /**
     * Read once from the navigation arguments; its mirrorPath is written after the first mirror so
     * later toggles reuse the saved file.
     */
    private val localMedia by lazy { args.localMedia }
    /**
     * True from the start of a crop until either crop callback returns.
     */
    private var processing = false
    // Transparent overlay that swallows touches while the image loads or is being cropped
    private var clickBlocker: View? = null

    /**
     * Listens to the crop view's image loading; load progress is what switches the click blocker
     * off.
     */
    private val transformListener = object : TransformImageView.TransformImageListener {
        override fun onLoadComplete() {
            binding.cropContainer.animate()
                .alpha(1f)
                .setDuration(300)
                .setInterpolator(AccelerateInterpolator())
            // A non-clickable view with no listeners lets touches pass through to the controls
            // beneath it.
            clickBlocker?.isClickable = false
        }

        override fun onLoadFailure(e: Exception) {
            // Without a loaded image there is nothing to crop, so the screen is left.
            findNavController().popBackStack()
        }

        override fun onRotate(currentAngle: Float) {

        }

        override fun onScale(currentScale: Float) {

        }
    }

    private fun cropAndSave() {
        // Guards against a second crop while one is running; the flag is cleared in both crop
        // callbacks, and the blocker is re-enabled so touches are swallowed until the view
        // reloads or the crop fails.
        if (processing) return
        clickBlocker?.isClickable = true
        processing = true
        // Picks WEBP_LOSSY on Android R and newer and plain WEBP below it; quality 100 is passed
        // with it.
        val format = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            Bitmap.CompressFormat.WEBP_LOSSY else Bitmap.CompressFormat.WEBP
        binding.cropContainer.cropImageView.postScale(0.9999f, 0f, 0f)
        binding.cropContainer.cropImageView.cropAndSaveImage(format, 100, object : BitmapCropCallback {
            override fun onBitmapCropped(
                resultUri: Uri,
                offsetX: Int,
                offsetY: Int,
                imageWidth: Int,
                imageHeight: Int
            ) {
                // The callback can arrive after the fragment is detached, where requireContext and
                // findNavController would throw.
                if (context != null) {
                    // Any failure in path lookup, decoding or navigation is swallowed, and the
                    // processing reset below still runs; on success the blocker stays clickable.
                    runCatching {
                        val path = UriPathResolver.getPath(requireContext(), resultUri)
                        if (path != null) {
                            // decodeFile returns null for an unreadable file, and that null is
                            // passed on as is.
                            val bitmap = BitmapFactory.decodeFile(path)
                            viewModel.setSourceFile(File(path), bitmap)
                            findNavController().navigateIfPossible(TemplateProcessFragmentDirections.toTemplateProcess())
                            if (!VipInfoManager.getInstance().isVip())
                                BaseApplication.instance.showMessage("")
                        }
                    }
                }
                processing = false
            }

            // Re-enables touches so the user can retry after a failed crop.
            override fun onCropFailure(t: Throwable) {
                t.printStackTrace()
                clickBlocker?.isClickable = false
                processing = false
            }
        })
    }

    /**
     * Builds the overlay once and adds it to the root after inflation, so it sits above the
     * existing children and gets touches first. onDestroyView clears the reference, so a recreated
     * view gets a fresh overlay instead of one that still has a parent.
     */
    private fun addClickBlocker() {
        if (clickBlocker == null) {
            clickBlocker = View(context)
            clickBlocker?.layoutParams =
                RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            clickBlocker?.isClickable = true
        }
        binding.root.addView(clickBlocker)
    }

    private fun onRotateClick(v: View) {
        // Rotates 90° counter-clockwise, then refits the image so it still covers the crop frame.
        // Only gesture rotation is disabled in setupViews.
        binding.cropContainer.cropImageView.postRotate(-90f)
        binding.cropContainer.cropImageView.setImageToWrapCropBounds()
    }

    private fun onMirrorClick(v: View) {
        if (v.isThrottled()) return
        val isMirror = viewModel.mirror.value
        // Only flips the state; the mirror collector in loadData reloads the image.
        viewModel.setMirrorState(!isMirror)
    }

    private fun onNextClick(v: View) {
        if (v.isThrottled()) return
        // VIP users crop at once. Others see LimitUseDialog when the quota is reached and crop
        // only if they choose to continue.
        if (VipInfoManager.getInstance().isVip()) {
            cropAndSave()
        } else {
            if (QuotaLimits.isTpl2imgLimitOnlyReached()) {
                val dialog = LimitUseDialog.newInstance("ad_scenes_tpl_limit_count", "")
                dialog.setOnContinue {
                    cropAndSave()
                }
                dialog.show(childFragmentManager, null)
            } else {
                cropAndSave()
            }
        }
    }

    private fun onBackClick(v: View) {
        if (v.isThrottled()) return
        findNavController().navigateUp()
    }

    private fun onGenderClick(v: View) {
        if (v.isThrottled()) return
        val currentGender = viewModel.gender.value
        val currentSkin = viewModel.skin.value
        val dialog = GenderSelectorDialog.newInstance(currentGender, currentSkin)
        dialog.show(childFragmentManager, null)
        // The dialog posts its result under "genderRequest", and the chosen gender and skin are
        // written back to the view model.
        dialog.setFragmentResultListener("genderRequest") { _, result ->
            viewModel.setGender(result.getString("genderKey"))
            viewModel.setSkin(result.getString("skinKey"))
        }
    }

    override fun createBinding(container: ViewGroup?): PhotoClipBinding {
        return PhotoClipBinding.inflate(layoutInflater, container, false)
    }

    override fun loadData() {
        // Each mirror emission reloads the crop view. This includes the current value when
        // collection starts, and it happens again after every return to STARTED.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.mirror.collect { isMirror ->
                    val localMedia = localMedia
                    // A new timestamped file in cacheDir serves as the crop output for each load.
                    val savePath = File(requireActivity().cacheDir, "${System.currentTimeMillis()}.png")
                    if (!isMirror) {
                        binding.cropContainer.cropImageView.setImageUri(Uri.fromFile(File(localMedia.originPath)), Uri.fromFile(savePath))
                    } else {
                        var mirrorImagePath = localMedia.mirrorPath
                        // The mirror is produced once per picked photo. The decode, flip and save
                        // run on IO, and the result is kept in filesDir.
                        if (mirrorImagePath.isNullOrEmpty()) {
                            mirrorImagePath = withContext(Dispatchers.IO) {
                                val selectedRatio = viewModel.selectedRatio.value
                                val originBitmap = BitmapFactory.decodeFile(localMedia.originPath)
                                if (originBitmap != null) {
                                    val mirrorImg = ImageUtils.mirror(originBitmap)
                                    val outputFile =
                                        File(requireActivity().filesDir, "${System.currentTimeMillis()}.png")
                                    ImageUtils.saveJpeg(mirrorImg, 100, outputFile)
                                    localMedia.mirrorPath = outputFile.absolutePath
                                    localMedia.mirrorPath
                                } else {
                                    null
                                }
                            }
                        }
                        // When the original cannot be decoded the path stays null and the crop
                        // view keeps its previous image.
                        if (mirrorImagePath != null) {
                            binding.cropContainer.cropImageView.setImageUri(Uri.fromFile(File(mirrorImagePath)), Uri.fromFile(savePath))
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Pushes each new ratio list into the adapter.
                viewModel.ratios.collect { items ->
                    adapter.submitList(items)
                }
            }
        }
    }

    override fun setupViews() {
        binding.back.addScaleClick()
        binding.back.setTopMarginWithInset(true)
        binding.next.setBottomMarginWithInset(true)
        binding.recyclerView.adapter = adapter
        // Converts 10dp to pixels with rounding; for example, a density of 2.75 gives 27.5 + 0.5 =
        // 28 px.
        binding.recyclerView.addItemDecoration(SpaceItemDecoration((10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), 0))
        val selectedRatio = viewModel.selectedRatio.value
        // toFloat prevents integer division; a ratio with w 3 and h 4 gives 0.75 instead of 0.
        binding.cropContainer.cropImageView.targetAspectRatio = selectedRatio.w.toFloat() /selectedRatio.h
        binding.cropContainer.cropImageView.setTransformImageListener(transformListener)
        // The ratio's w and h also cap the result size in pixels, with a floor of 10 on each side.
        // For example, 3×4 becomes 10×10, while 1080×1440 stays as it is.
        binding.cropContainer.cropImageView.maxResultImageSizeX = if (selectedRatio.w < 10) 10 else selectedRatio.w
        binding.cropContainer.cropImageView.maxResultImageSizeY = if (selectedRatio.h >= 10) selectedRatio.h else 10
        binding.cropContainer.cropImageView.isRotateEnabled = false
    }

    override fun setupListeners() {
        binding.back.setOnClickListener {
            onBackClick(it)
        }
        binding.mirror.setOnClickListener {
            onMirrorClick(it)
        }
        binding.rotate.setOnClickListener {
            onRotateClick(it)
        }
        // Applies the same size caps and aspect ratio as setupViews whenever the user picks a
        // ratio.
        adapter.onRatioSelected = {
            viewModel.setSelectedRatio(it)
            binding.cropContainer.cropImageView.maxResultImageSizeX = if (it.w < 10) 10 else it.w
            binding.cropContainer.cropImageView.maxResultImageSizeY = if (it.h >= 10) it.h else 10
            binding.cropContainer.cropImageView.targetAspectRatio = it.w.toFloat()/it.h
        }
        binding.next.setOnClickListener {
            onNextClick(it)
        }
        binding.gender.setOnClickListener {
            onGenderClick(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated by super first, so the blocker can be added to its root. The
        // blocker starts clickable and blocks input until onLoadComplete.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        addClickBlocker()
        return view
    }

    override fun onDestroyView() {
        // Dropping the reference makes addClickBlocker build a new overlay for the next view.
        clickBlocker = null
        super.onDestroyView()
    }
}
