/*
 * Shows an account screen that lists linked sign-in platforms and offers logout, VIP unbind and
 * account deletion. Logout and unbind each open a confirmation dialog, and the view model is
 * called only when that dialog returns a true result under its request key. Each login state from
 * UserManager rebuilds the account list from the cached user info and the auth manager's current
 * or cached user. Tapping an unlinked entry starts the matching sign-in flow.
 */
package com.qualeren.ai.module.login

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.setFragmentResultListener
import com.qualeren.ai.base.utils.setTopMarginWithInset
import com.qualeren.ai.cache.HomeCache
import com.qualeren.ai.common.UserManager
import com.qualeren.ai.module.login.adapter.PlatAccountListAdapter
import com.qualeren.ai.module.login.bean.response.AccountLoginInfo
import com.qualeren.ai.module.login.dialog.LogoutDialog
import com.qualeren.ai.module.login.dialog.VipUnbindDialog
import com.qualeren.ai.module.login.viewmodel.LoginViewModel
import com.qualeren.art.ai.R
import com.bribeza.base.auth.BaseAuthManager
import overdrawn.ActivityAccountBinding

class AccountActivity : BaseSignInActivity<ActivityAccountBinding>() {

    private val viewModel: LoginViewModel by viewModels()
    private val adapter:PlatAccountListAdapter by lazy {
        PlatAccountListAdapter()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AccountActivity::class.java))
        }
    }

    override fun createBinding(): ActivityAccountBinding {
        return ActivityAccountBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.back.setTopMarginWithInset(true)

        binding.back.setOnClickListener {
            finish()
        }
        binding.logoutButton.setOnClickListener {
            val dialog = LogoutDialog.newInstance()
            dialog.showDialog(supportFragmentManager, null)
            // The result is read as "logoutResult" from the bundle sent under "logoutRequest". A
            // missing key reads as false, so logout runs only on an explicit true.
            dialog.setFragmentResultListener("logoutRequest") { _, bundle ->
                val result = bundle.getBoolean("logoutResult")
                if (result) {
                    viewModel.logout()
                }
            }
        }
        binding.unbindAccountButton.setOnClickListener {
            val dialog = VipUnbindDialog.newInstance()
            dialog.showDialog(supportFragmentManager, null)
            // This follows the same pattern as logout, but with its own request and result keys so
            // the two dialogs' results stay apart.
            dialog.setFragmentResultListener("vipUnbindRequest") {
                _,bundle->
                val result = bundle.getBoolean("vipUnbindResult")
                if (result) {
                    viewModel.unbindAccount()
                }
            }
        }
        binding.deleteAccountButton.setOnClickListener {
            DeleteAccountActivity.start(this)
        }
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        super.initData()
        // Every emitted login state rebuilds the buttons and the list, so a later login or logout
        // refreshes the screen without restarting it.
        UserManager.loginState().observe(this) {
            updateAccounts(it)
        }
    }

    private fun updateAccounts(loginState:Boolean) {
        // INVISIBLE rather than GONE keeps the space of the button and divider, so the layout does
        // not shift when logged out.
        binding.logoutButton.visibility = if (loginState) View.VISIBLE else View.INVISIBLE
        binding.logoutDivider.visibility = if (loginState) View.VISIBLE else View.INVISIBLE

        val accountList = mutableListOf<AccountLoginInfo>()

        // Google is the only entry built. It counts as bound whenever the cached user has a google
        // record, even one with an empty mail.
        val googleInfo = AccountLoginInfo("Google")
        val googleBind = HomeCache.getLoginUserInfo().google
        if (googleBind != null) {
            var email = googleBind.mail
            // With an empty mail, the "%@" placeholder in the resource string is replaced by
            // "Google" to show a linked-without-email text instead.
            if (email.isEmpty()) email = getString(R.string.already_linked_to_xx).replace("%@", "Google", false)
            googleInfo.email = email
            googleInfo.isBind = true
        }
        // Only the first platform in the user's profile counts. A null anywhere in this chain
        // leaves login false.
        BaseAuthManager.currentUserOrCached()?.userProfile?.plat?.firstOrNull()?.let {
            if (it == "Google") googleInfo.login = true
        }
        accountList.add(googleInfo)


        adapter.setData(accountList)
        // The listener is replaced on every rebuild. Bound entries ignore taps, so only an unbound
        // Google entry starts signInWithGoogle.
        adapter.setOnItemClickListener {
            if (!it.isBind) {
                when(it.type) {
                    "Google" -> signInWithGoogle()
                    "Facebook" -> {

                    }
                    else -> {}
                }
            }
        }
    }
}
