/*
 * Shows the media list from the activity-scoped MediaViewModel in a RecyclerView and forwards item
 * taps back to that view model. The BaseFragment hooks split the work: createBinding inflates the
 * layout, setupViews attaches the adapter and spacing, and loadData wires clicks and starts
 * collecting the media flow.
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
import overdrawn.FragmentMediaBinding
import lorvilix.SelectableMediaAdapter

class FacePhotoFragment : BaseFragment<FragmentMediaBinding>() {

    companion object {
        fun newInstance(): FacePhotoFragment {
            return FacePhotoFragment()
        }
    }

    /**
     * activityViewModels returns the activity's instance, so fragments in the same activity share
     * this state.
     */
    private val mediaViewModel: MediaViewModel by activityViewModels()

    /**
     * Lazy, so setupViews and loadData get the same adapter whichever touches it first.
     */
    private val adapter by lazy { SelectableMediaAdapter() }
    override fun loadData() {
        adapter.setOnItemClickListener {
            mediaViewModel.onMediaClick(it)
        }

        lifecycleScope.launch {
            // Collection runs only while the fragment is at least STARTED. It is cancelled on stop
            // and restarted on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mediaViewModel.mediaFlow().collect {
                    adapter.submitList(it)
                }
            }
        }
    }

    override fun createBinding(container: ViewGroup?): FragmentMediaBinding {
        return FragmentMediaBinding.inflate(layoutInflater, container, false)
    }

    override fun setupViews() {
        binding.recyclerView.adapter = adapter
        // The spacing is 5dp rounded to pixels. At density 2.75, 5 × 2.75 + 0.5 = 14.25, which
        // truncates to 14 px, passed as both spacing arguments.
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(4,
                (5 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                (5 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            )
        )
    }

    override fun setupListeners() {

    }
}
