/*
 * Shows the model pictures in a four-column grid and passes each tap to the activity-scoped
 * MediaViewModel. setupViews attaches the adapter and the grid spacing, setupListeners wires the
 * click, and loadData collects the view model's model-picture flow into the adapter, replacing the
 * whole list on each emission.
 */
package com.qualeren.ai.module.media

import android.content.res.Resources
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.qualeren.ai.base.base.BaseFragment
import com.qualeren.ai.module.media.viewmodel.MediaViewModel
import com.qualeren.ai.view.GridSpacingItemDecoration
import kotlinx.coroutines.launch
import lorvilix.SelectableMediaAdapter
import overdrawn.FragmentMediaBinding

/**
 * The model pictures page of the picker tabs: the downloaded model pictures the shared
 * MediaViewModel loads, in the same grid as the face photos; a tap selects one.
 */
class ModelPicturesFragment : BaseFragment<FragmentMediaBinding>() {

    companion object {
        fun newInstance(): ModelPicturesFragment {
            return ModelPicturesFragment()
        }
    }

    /**
     * activityViewModels gives every fragment of the host activity the same instance, so a
     * selection made here is seen by the other picker tabs.
     */
    private val mediaViewModel: MediaViewModel by activityViewModels()

    private val adapter by lazy { SelectableMediaAdapter() }

    override fun createBinding(container: ViewGroup?): FragmentMediaBinding {
        return FragmentMediaBinding.inflate(layoutInflater, container, false)
    }

    override fun setupViews() {
        binding.recyclerView.adapter = adapter
        // Each spacing is 5 dp rounded to pixels. At density 3.0 that is 5 × 3 + 0.5 = 15.5,
        // truncated to 15 px, and the same value is used for both spacing arguments.
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(4,
                (5 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                (5 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            )
        )
    }

    override fun setupListeners() {
        adapter.setOnItemClickListener {
            mediaViewModel.onMediaClick(it)
        }
    }

    override fun loadData() {
        lifecycleScope.launch {
            // Collection runs only while the lifecycle is at least STARTED, and it starts again on
            // each return to STARTED, so lists are not submitted while the screen is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mediaViewModel.modelPictureFlow().collect {
                    adapter.submitList(it)
                }
            }
        }
    }
}
