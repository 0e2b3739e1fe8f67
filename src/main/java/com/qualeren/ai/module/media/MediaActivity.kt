/*
 * Lets the user pick a local photo and return it to the caller, or take a new one with the camera.
 * initViews connects the model-picture strip, the tabbed ViewPager2 and the click listeners to
 * MediaViewModel. initData collects the view model's flows and only then starts the loads. Picking
 * a media item finishes the activity with RESULT_OK. A camera request checks permission, creates
 * an output file, remembers where to save it and launches TakePicture; a successful shot is copied
 * to the camera directory, scanned and reported back to the view model.
 */
package com.qualeren.ai.module.media

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PermissionUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.qualeren.ai.ArtApplication
import com.qualeren.ai.base.base.BaseActivity
import com.qualeren.ai.base.utils.AppDirs
import com.qualeren.ai.base.utils.FileUtils as StorageUtils
import com.qualeren.ai.base.utils.addScaleClick
import com.qualeren.ai.cache.HomeCache
import com.qualeren.ai.data.model.media.LocalMedia
import com.qualeren.ai.module.media.viewmodel.MediaViewModel
import com.qualeren.ai.module.templates.adapter.MediaPageBean
import com.qualeren.ai.view.SpaceItemDecoration
import com.qualeren.ai.view.dialog.CameraPermissionDeniedDialog
import com.qualeren.art.ai.R
import com.bribeza.base.app.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import overdrawn.ActivityMediaBinding
import overdrawn.ItemMediaTabBinding
import lorvilix.TemplatePagerAdapter
import lorvilix.MediaListAdapter
import java.io.File

class MediaActivity : BaseActivity<ActivityMediaBinding>() {
    private val viewModel by viewModels<MediaViewModel>()
    /**
     * Set from the second value of createCameraOutput just before the camera launches and read in
     * the result callback; it is kept in the instance state because the activity may be recreated
     * while the camera app is in front.
     */
    private var pendingSavePath: String? = null
    /**
     * Registered in a field initializer so registration happens before the activity is STARTED,
     * which the Activity Result API requires.
     */
    private val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success ->
        if (success) {
            // Nothing is saved if the capture failed or no save path was recorded.
            pendingSavePath?.let { saveImgToSystemAlbum(it, this) }
        }
    }

    companion object {
        /**
         * Extra key under which the chosen LocalMedia is returned to the caller.
         */
        const val LOCAL_MEDIA = "local_media"
        private const val KEY_PENDING_SAVE_PATH = "pending_save_path"
        fun createIntent(context: Context): Intent {
            return Intent(context, MediaActivity::class.java)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_PENDING_SAVE_PATH, pendingSavePath)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        pendingSavePath = savedInstanceState.getString(KEY_PENDING_SAVE_PATH)
    }

    override fun createBinding(): ActivityMediaBinding {
        return ActivityMediaBinding.inflate(layoutInflater)
    }

    private val modelPictureAdapter by lazy {
        MediaListAdapter()
    }

    private lateinit var pagerAdapter: TemplatePagerAdapter

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Shows the indicator only on the selected tab; with four tabs and position 2, index 2
            // is shown and indices 0, 1 and 3 are hidden.
            repeat(binding.tabLayout.tabCount) { index ->
                binding.tabLayout.getTabAt(index)
                    ?.customView
                    ?.findViewById<View>(R.id.tabIndicator)
                    ?.isVisible = index == position
            }
        }
    }

    override fun onDestroy() {
        // Unregistered before super so the callback cannot touch the binding after the activity is
        // torn down.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroy()
    }

    override fun initViews() {
        binding.back.addScaleClick()
        binding.back.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // 5dp converted to whole pixels with rounding, using the system display metrics; at
        // density 2.75 this is 13.75 + 0.5 = 14.25, so 14 px.
        binding.modelPictureRecyclerView.addItemDecoration(
            SpaceItemDecoration((5 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), 0)
        )
        binding.modelPictureRecyclerView.adapter = modelPictureAdapter

        pagerAdapter = TemplatePagerAdapter(this)
        binding.viewPager.adapter = pagerAdapter
        // The tab configurator reads pagerAdapter.currentItems() by position, so tab names follow
        // whatever list initData last submitted.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position ->
            val mediaTab = pagerAdapter.currentItems()[position]
            tab.customView =
                ItemMediaTabBinding.inflate(layoutInflater, binding.tabLayout, false).also {
                    it.tabName.text = mediaTab.name
                }.root
        }.attach()

        modelPictureAdapter.setOnItemClickListener { picture: LocalMedia -> viewModel.onMediaClick(picture) }
        modelPictureAdapter.setOnHeaderClickListener { viewModel.onCameraClick() }
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun initData() {
        // Not tied to repeatOnLifecycle, so a click is acted on whenever the scope is alive; the
        // first emission ends the activity.
        lifecycleScope.launch {
            viewModel.mediaClickFlow().collect { media ->
                val intent = Intent().apply { putExtra(LOCAL_MEDIA, media) }
                setResult(RESULT_OK, intent)
                finish()
            }
        }

        lifecycleScope.launch {
            // Collection stops below STARTED and restarts each time the activity is started again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.modelPictureFlow().collect { pictures ->
                    modelPictureAdapter.submitItems(pictures)
                }
            }
        }

        lifecycleScope.launch {
            viewModel.folderFlow().collect { folders ->
                val mediaTabs = mutableListOf<MediaPageBean>()
                // Tab order is fixed: the face-photo tab, then the material tab, then one tab per
                // folder; each of the first two appears only when its source has content.
                if (HomeCache.galleryScanResult.isNotEmpty()) {
                    mediaTabs.add(
                        MediaPageBean(this@MediaActivity.getString(R.string.face_photo), isFacePhoto = true)
                    )
                }
                // Model pictures are reloaded on every folder emission, so the strip stays in step
                // with the directory checked next.
                viewModel.loadModelPictures()
                // A missing or unreadable directory gives a null listFiles(), which counts as
                // empty, so the material tab is left out.
                if (AppDirs.modelPictureDir().listFiles()?.isNotEmpty() == true) {
                    mediaTabs.add(
                        MediaPageBean(this@MediaActivity.getString(R.string.material), isModelPicture = true)
                    )
                }
                mediaTabs.addAll(folders.map { folder ->
                    MediaPageBean(folder.name)
                })
                pagerAdapter.submitItems(mediaTabs)
                if (mediaTabs.isNotEmpty()) {
                    // Keeps every page alive off-screen; the guard avoids passing 0, which
                    // ViewPager2 rejects with an exception.
                    binding.viewPager.offscreenPageLimit = mediaTabs.size
                }
            }
        }
        lifecycleScope.launch {
            viewModel.openCameraFlow().collect {
                openCamera()
            }
        }

        // The collectors above are already launched when the loads start, so their first results
        // are observed.
        viewModel.setMediaTypes(listOf(0))
        viewModel.loadMedia()
        viewModel.loadModelPictures()
        viewModel.loadFolders()
    }

    private fun openCamera() {
        requestCameraPermission {
            // Any failure while creating the output file or building the URI is swallowed and the
            // camera simply does not open.
            runCatching {
                val output = viewModel.createCameraOutput()
                output.first.path?.takeIf { it.isNotBlank() }
                    ?.let {
                        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            FileProvider.getUriForFile(
                                this, "com.qualeren.art.ai.provider", File(it)
                            )
                        } else {
                            output.first
                        }
                        // Stored before launch so the result callback, which may run in a
                        // recreated activity, can find the path.
                        pendingSavePath = output.second
                        ArtApplication.isHotStartEnabled = false
                        takePictureLauncher.launch(uri)
                    }
            }
        }
    }

    private fun requestCameraPermission(action: () -> Unit) {
        // With permission already granted the action runs at once; otherwise it runs only after
        // the user grants it, and a denial shows an explanatory dialog.
        if (!PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            PermissionUtils.permission(Manifest.permission.CAMERA).callback(object :
                PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    action()
                }

                override fun onDenied() {
                    // Showing the dialog can throw, for example after the fragment manager has
                    // saved its state, so the failure is ignored.
                    runCatching {
                        val cameraPermissionDeniedDialog =
                            CameraPermissionDeniedDialog.newInstance()
                        cameraPermissionDeniedDialog.show(supportFragmentManager, null)
                    }
                }
            }).request()
        } else {
            action()
        }
    }

    // Copies the captured photo into the album directory, removes the temporary file and triggers a media scan.
    private fun saveImgToSystemAlbum(path: String, context: Context) {
        // File work runs on the IO dispatcher. The new name is the current milliseconds plus
        // ".jpg" appended directly to storageDir, which must therefore end with a separator. If
        // the copy throws, the temporary file is not deleted.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val storageDir = StorageUtils.getCameraDir(context)
                val compressedPhotoPath =
                    storageDir + System.currentTimeMillis().toString() + ".jpg"
                StorageUtils.copyFile(path, compressedPhotoPath)
                FileUtils.delete(path)

                // The scanner calls back on its own thread with the path it scanned, which is
                // passed on to the view model.
                MediaScannerConnection.scanFile(
                    BaseApplication.instance,
                    arrayOf(compressedPhotoPath),
                    null
                ) { scanPath, _ ->
                    viewModel.onImageSaved(scanPath)
                }
            } catch (e: Exception) {
                // Failures are only logged; the user gets no feedback and the view model is not
                // notified.
                e.printStackTrace()
            }
        }
    }
}
