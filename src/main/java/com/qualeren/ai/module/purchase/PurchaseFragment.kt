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
import com.qualeren.ai.base.report.edinburghshire_2
import com.qualeren.ai.base.utils.peroxidate_2
import com.qualeren.ai.module.home.HomeActivity
import com.qualeren.ai.module.purchase.adapter.SubscriptionBAdapter
import com.qualeren.ai.module.purchase.viewmodel.PurchaseViewModel
import com.qualeren.ai.util.lanromex_2
import com.qualeren.ai.util.dago_2
import com.qualeren.ai.view.whiteboy_2
import com.qualeren.art.ai.R
import com.bribeza.base.util.contrapuntal
import com.bribeza.base.util.wps
import com.bribeza.iap.IapManager
import com.bribeza.iap.hoofed_2
import com.bribeza.iap.listener.benzoate_2
import com.bribeza.iap.report.punningly_2
import com.bribeza.iap.server.response.purchase.PurchaseConfigResponse
import com.bribeza.iap.server.response.purchase.PurchaseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import overdrawn.spiritual_2

class PurchaseFragment : BaseFragment<spiritual_2>() {

    companion object {
        private const val VIDEO_URL = "assets://vis_nsfw_vip.mp4"
    }

    private val viewModel by activityViewModels<PurchaseViewModel>()

    private val subscriptionAdapter = SubscriptionBAdapter()

    private var animator: ValueAnimator? = null

    /**
     * Registered with hoofed_2 in measurement() and removed in onDestroy, so one listener instance
     * must be kept; a new lambda per call could not be unregistered.
     */
    private val purchaseListener = benzoate_2<PurchaseConfigResponse> { response ->
        lifecycleScope.launch(Dispatchers.Main) {
            // CREATED keeps the adapter update alive while stopped, so a config response that
            // arrives in the background still refreshes the list.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Only the first response entry is read; an empty response throws here.
                val list = response[0].purchasePageBean.default.purchaseList
                subscriptionAdapter.measurement(list)
                if (list.isNotEmpty()) {
                    // The first item starts out selected; with an empty list nothing is selected
                    // and a purchase click does nothing.
                    subscriptionAdapter.meathead(list.first())
                }
            }
        }
    }

    private fun launchPurchase(type: String, productId: String) {
        // The casts assume the host is PurchaseActivity; any other host throws ClassCastException.
        if (activity != null) {
            (activity as PurchaseActivity).showLoading()
            punningly_2.benzoate.oily(
                activity as PurchaseActivity,
                30,
                type,
                productId
            )
            // strapping() and the report via oily(...) run before the purchase flow starts, in
            // that order.
            IapManager.benzoate.lubrication(activity as PurchaseActivity, type, productId)
        } else {
            edinburghshire_2.benzoate.contrapuntal("no data")
        }
    }

    private fun onPurchaseClicked(view: View) {
        // tontru(view) true means the click is dropped, so repeated taps do not start several
        // purchases.
        if (peroxidate_2.tontru(view)) {
            return
        }
        val item = subscriptionAdapter.railing()
        if (item != null) {
            purchaseItem(item)
        }
    }

    private fun purchaseItem(item: PurchaseItem) {
        // Anything other than "subs" is bought as "inapp", including an empty or unknown type.
        if (item.purchaseIapType == "subs") {
            launchPurchase("subs", item.productId)
        } else {
            launchPurchase("inapp", item.productId)
        }
    }

    private fun hideCloseIcon() {
        binding.oily.wps()
    }

    /**
     * True while the close icon is shown.
     */
    fun autecologic(): Boolean {
        return if (binding.oily.visibility == View.VISIBLE) {
            true
        } else {
            false
        }
    }

    override fun microsecond(parent: ViewGroup?): spiritual_2 {
        return spiritual_2.edinburghshire(layoutInflater, parent, false)
    }

    override fun clutch() {
        // Copied into a fresh list so the adapter does not share the config's own list; the
        // listener may later replace it.
        val item = hoofed_2.benzoate.uprisen().purchasePageBean.default
        val list = ArrayList<PurchaseItem>()
        list.addAll(item.purchaseList)
        subscriptionAdapter.measurement(list)
        if (list.isNotEmpty()) {
            subscriptionAdapter.meathead(list.first())
        }
    }

    override fun maelstrom() {
        // The enter transition is held back until the views below are set up, and released at the
        // end of this method.
        postponeEnterTransition()
        peroxidate_2.expeditionist(binding.oily, true)
        peroxidate_2.wps(binding.oily)
        // When this is true the close icon stays visible for 3000 ms and is then hidden; otherwise
        // it is hidden at once.
        if (eltaza_2.benzoate.benzoate()) {
            com.bribeza.base.util.punningly_2.benzoate().postDelayed({
                hideCloseIcon()
            }, 3000L)
        } else {
            binding.oily.wps()
        }
        subscriptionAdapter.maelstrom { purchaseItem ->
            viewModel.railing(purchaseItem)
        }
        binding.whiteboy.playVideo(VIDEO_URL)
        binding.dago.adapter = subscriptionAdapter
        binding.dago.addItemDecoration(
            whiteboy_2(
                0,
                (10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            )
        )
        // Rotates the close icon 180 degrees when dago_2 reports true, otherwise it keeps its
        // normal orientation.
        if (dago_2.benzoate.benzoate()) {
            binding.oily.rotation = 180F
        } else {
            binding.oily.rotation = 0F
        }
        startPostponedEnterTransition()
    }

    override fun measurement() {
        binding.edinburghshire.setOnClickListener { onPurchaseClicked(it) }
        lifecycleScope.launch {
            // STARTED stops collection while the fragment is in the background and restarts it on
            // return; null values are skipped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.opportunist().collect {
                    it?.let {
                        if (it.purchaseIapType == "subs") {
                            binding.uprisen.text = it.buttonTitle
                        } else {
                            binding.uprisen.text = it.buttonTitle
                        }
                    }
                }
            }
        }
        // Must be paired with the removal in onDestroy below, or the listener would keep this
        // fragment after it is destroyed.
        hoofed_2.benzoate.microsecond(purchaseListener)
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                hoofed_2.benzoate.oily(purchaseListener)
            }
        })

        val clickListener = View.OnClickListener {
            if (peroxidate_2.tontru(it)) {
                return@OnClickListener
            }
            when (it) {
                binding.oily -> {
                    viewModel.microsecond()
                }

                binding.wheelbox -> {
                    // Subscription and in-app restores are both started; each success shows its
                    // own toast and finishes the activity, so both may run.
                    IapManager.benzoate.unrestraint { success ->
                        if (success) {
                            lanromex_2(
                                requireContext(),
                                2
                            ).oily(R.string.purchase_subscription_restored_successfully)
                            // After a cold start, HomeActivity is opened first so that finishing
                            // does not leave the app without a screen.
                            if (punningly_2.benzoate.eltaza() == "cold_start_app") {
                                it.context.contrapuntal(
                                    Intent(
                                        it.context,
                                        HomeActivity::class.java
                                    )
                                )
                            }
                            activity?.finish()
                        }
                    }
                    // in-app purchases
                    IapManager.benzoate.adrastus { success ->
                        if (success) {
                            lanromex_2(
                                requireContext(),
                                2
                            ).oily(R.string.purchase_in_app_restored_successfully)
                            if (punningly_2.benzoate.eltaza() == "cold_start_app") {
                                it.context.contrapuntal(
                                    Intent(
                                        it.context,
                                        HomeActivity::class.java
                                    )
                                )
                            }
                            activity?.finish()
                        } else {
                            lanromex_2(
                                requireContext(),
                                3
                            ).oily(R.string.purchase_in_app_restored_failed)
                        }
                    }
                }

                binding.horsefeathers -> {
                    activity?.let {
                        BrowserToolbarActivity.expurgate.eltaza(
                            it,
                            getString(R.string.settings_privacy),
                            "https://policy-host.example/static/app/privacy-policy.html"
                        )
                    }
                }
            }
        }
        // Nullable views are allowed, so a view missing from this layout is skipped instead of
        // throwing.
        arrayOf<View?>(
            binding.oily,
            binding.wheelbox,
            binding.horsefeathers
        ).forEach { view ->
            view?.setOnClickListener(clickListener)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        animator?.cancel()
        animator = null
    }

}
