/*
 * Shows a purchase page. The item list comes from the current purchase config when data loads, and
 * is replaced whenever the config manager notifies the registered listener. Tapping an item pushes
 * it into the activity-scoped view model, whose selected-item flow sets the continue button text.
 * Tapping continue sends the adapter's selected item to the IAP manager as a "subs" or "inapp"
 * purchase. Close, restore and hint share one throttled click listener, and the config listener
 * lives from setupListeners until the fragment's lifecycle reaches onDestroy.
 */
package com.qualeren.ai.module.purchase

import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.qualeren.ai.base.base.BaseFragment
import com.qualeren.ai.base.base.BrowserToolbarActivity
import com.qualeren.ai.base.cloud.eltaza_2
import com.qualeren.ai.base.report.DebugReport
import com.qualeren.ai.base.utils.addScaleClick
import com.qualeren.ai.base.utils.isThrottled
import com.qualeren.ai.base.utils.setTopMarginWithInset
import com.qualeren.ai.module.home.HomeActivity
import com.qualeren.ai.module.purchase.adapter.SubscriptionBAdapter
import com.qualeren.ai.module.purchase.viewmodel.PurchaseViewModel
import com.qualeren.ai.util.CustomToast
import com.qualeren.ai.util.ClutchGate
import com.qualeren.ai.view.SpaceItemDecoration
import com.qualeren.art.ai.R
import com.bribeza.base.util.visible
import com.bribeza.iap.IapManager
import com.bribeza.iap.PurchaseConfigManager
import com.bribeza.iap.listener.benzoate_2
import com.bribeza.iap.report.PageReport
import com.bribeza.iap.server.response.purchase.PurchaseConfigResponse
import com.bribeza.iap.server.response.purchase.PurchaseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import overdrawn.PurchaseFragmentBinding

class PurchaseFragment : BaseFragment<PurchaseFragmentBinding>() {

    companion object {
        private const val VIDEO_URL = "assets://vis_nsfw_vip.mp4"
    }

    /**
     * Scoped to the activity, so sendClose and the selected item are seen by the host activity and
     * any other fragment using the same view model.
     */
    private val viewModel by activityViewModels<PurchaseViewModel>()

    /**
     * Created once per fragment instance, so the same adapter, with its data and selection, is
     * reattached each time setupViews runs.
     */
    private val subscriptionAdapter = SubscriptionBAdapter()

    private var animator: ValueAnimator? = null

    /**
     * Each notification launches a main-dispatcher coroutine, so the adapter is updated on the UI
     * thread whichever thread the manager calls from.
     */
    private val purchaseListener = benzoate_2<PurchaseConfigResponse> { response ->
        lifecycleScope.launch(Dispatchers.Main) {
            // The block runs whenever the lifecycle is at least CREATED and is cancelled when it
            // drops below that.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Takes the default page's list from the first response entry, replaces the
                // adapter data and preselects the first item; an empty list leaves no selection.
                val list = response[0].purchasePageBean.default.purchaseList
                subscriptionAdapter.data = list
                if (list.isNotEmpty()) {
                    subscriptionAdapter.selectItem(list.first())
                }
            }
        }
    }

    /**
     * Shows the host's loading state, reports a page event with the fixed value 30 plus type and
     * product, then starts the purchase flow. The casts assume the host is a PurchaseActivity;
     * with no attached activity only an error is logged.
     */
    private fun launchPurchase(type: String, productId: String) {
        if (activity != null) {
            (activity as PurchaseActivity).showLoading()
            PageReport.reportPage(
                activity as PurchaseActivity,
                30,
                type,
                productId
            )
            IapManager.launchPayWrap(activity as PurchaseActivity, type, productId)
        } else {
            DebugReport.logIapInfoError("no data")
        }
    }

    /**
     * Repeated taps caught by the throttle are dropped, and with no selected item the tap does
     * nothing.
     */
    private fun onPurchaseClicked(view: View) {
        if (view.isThrottled()) {
            return
        }
        val item = subscriptionAdapter.selectedItem
        if (item != null) {
            purchaseItem(item)
        }
    }

    /**
     * Only an exact "subs" goes out as a subscription; any other type value is launched as
     * "inapp".
     */
    private fun purchaseItem(item: PurchaseItem) {
        if (item.purchaseIapType == "subs") {
            launchPurchase("subs", item.productId)
        } else {
            launchPurchase("inapp", item.productId)
        }
    }

    private fun hideCloseIcon() {
        binding.ivClose.visible()
    }

    /**
     * True only while the close icon is VISIBLE; INVISIBLE and GONE both give false.
     */
    fun autecologic(): Boolean {
        return if (binding.ivClose.visibility == View.VISIBLE) {
            true
        } else {
            false
        }
    }

    override fun createBinding(container: ViewGroup?): PurchaseFragmentBinding {
        return PurchaseFragmentBinding.inflate(layoutInflater, container, false)
    }

    /**
     * Copies the default page list into a new ArrayList so the adapter does not hold the config's
     * own list object, then preselects the first entry if there is one.
     */
    override fun loadData() {
        val item = PurchaseConfigManager.currentConfig().purchasePageBean.default
        val list = ArrayList<PurchaseItem>()
        list.addAll(item.purchaseList)
        subscriptionAdapter.data = list
        if (list.isNotEmpty()) {
            subscriptionAdapter.selectItem(list.first())
        }
    }

    override fun setupViews() {
        // Holding the enter transition until startPostponedEnterTransition below lets it begin
        // only after the views are configured.
        postponeEnterTransition()
        binding.ivClose.setTopMarginWithInset(true)
        binding.ivClose.addScaleClick()
        // When this check is true the close icon appears after a 3000 ms delay on the main
        // handler; otherwise it is shown at once.
        if (eltaza_2.benzoate.benzoate()) {
            com.bribeza.base.util.MainHandler.getMainHandler().postDelayed({
                hideCloseIcon()
            }, 3000L)
        } else {
            binding.ivClose.visible()
        }
        subscriptionAdapter.onItemClick = { purchaseItem ->
            viewModel.selectItem(purchaseItem)
        }
        binding.headVideo.playVideo(VIDEO_URL)
        binding.rvPurchaseList.adapter = subscriptionAdapter
        // Converts 10 dp to pixels with the system density, rounding by adding 0.5 before
        // truncation; at density 2.75, 27.5 + 0.5 gives 28 px.
        binding.rvPurchaseList.addItemDecoration(
            SpaceItemDecoration(
                0,
                (10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            )
        )
        if (ClutchGate.isEnabled()) {
            binding.ivClose.rotation = 180F
        } else {
            binding.ivClose.rotation = 0F
        }
        startPostponedEnterTransition()
    }

    override fun setupListeners() {
        binding.continueContainer.setOnClickListener { onPurchaseClicked(it) }
        // Collection runs only while the fragment is STARTED; null emissions leave the button text
        // as it was.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getSelectedItem().collect {
                    it?.let {
                        if (it.purchaseIapType == "subs") {
                            binding.btnContinue.text = it.buttonTitle
                        } else {
                            binding.btnContinue.text = it.buttonTitle
                        }
                    }
                }
            }
        }
        // Paired with the onDestroy observer below, so the manager stops calling into this
        // fragment once its lifecycle is destroyed.
        PurchaseConfigManager.addListener(purchaseListener)
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                PurchaseConfigManager.removeListener(purchaseListener)
            }
        })

        // One listener serves three views: throttled clicks return early, then the view's identity
        // picks the action.
        val clickListener = View.OnClickListener {
            if (it.isThrottled()) {
                return@OnClickListener
            }
            when (it) {
                binding.ivClose -> {
                    viewModel.sendClose()
                }

                binding.tvRestore -> {
                    // The subscription and in-app restores are both started by the same tap and
                    // run independently. Each success shows its own toast, opens HomeActivity when
                    // the recorded entrance is "cold_start_app", and finishes the activity. Only
                    // the in-app restore shows a failure toast.
                    IapManager.restoreSubs { success ->
                        if (success) {
                            CustomToast(
                                requireContext(),
                                2
                            ).showResText(R.string.purchase_subscription_restored_successfully)
                            if (PageReport.pageEntrance == "cold_start_app") {
                                com.bribeza.base.util.benzoate_2.contrapuntal(
                                    it.context, Intent(
                                        it.context,
                                        HomeActivity::class.java
                                    )
                                )
                            }
                            activity?.finish()
                        }
                    }
                    // in-app purchases
                    IapManager.restoreInapp { success ->
                        if (success) {
                            CustomToast(
                                requireContext(),
                                2
                            ).showResText(R.string.purchase_in_app_restored_successfully)
                            if (PageReport.pageEntrance == "cold_start_app") {
                                com.bribeza.base.util.benzoate_2.contrapuntal(
                                    it.context, Intent(
                                        it.context,
                                        HomeActivity::class.java
                                    )
                                )
                            }
                            activity?.finish()
                        } else {
                            CustomToast(
                                requireContext(),
                                3
                            ).showResText(R.string.purchase_in_app_restored_failed)
                        }
                    }
                }

                binding.tvHint -> {
                    activity?.let {
                        BrowserToolbarActivity.start(
                            it,
                            getString(R.string.settings_privacy),
                            "https://policy-host.example/static/app/privacy-policy.html"
                        )
                    }
                }
            }
        }
        // The array is typed as nullable views, and the safe call skips any entry that is null.
        arrayOf<View?>(
            binding.ivClose,
            binding.tvRestore,
            binding.tvHint
        ).forEach { view ->
            view?.setOnClickListener(clickListener)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling and clearing here stops any running animation from outliving the destroyed
        // view.
        animator?.cancel()
        animator = null
    }

}
