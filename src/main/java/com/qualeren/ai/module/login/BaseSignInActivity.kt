/*
 * An abstract base for sign-in screens that talks to one activity-scoped LoginViewModel, covering
 * Google sign-in, logout, account deletion and unbinding. initData starts four coroutines, one per
 * result flow of the ViewModel. Each coroutine maps LOADING, SUCCESS and ERROR to the loading
 * indicator, the VipInfoManager and UserManager singletons, and a jump to HomeActivity through
 * benzoate_2.eltaza. signInWithGoogle only hands an id token to the ViewModel. The outcome,
 * including any account binding, is handled later by the signInResult collector, so these
 * coroutines must be running before results arrive.
 */
package com.qualeren.ai.module.login

import android.content.Intent
import androidx.activity.viewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.qualeren.ai.base.base.BaseActivity
import com.qualeren.ai.base.report.DebugReport
import com.qualeren.ai.common.Status
import com.qualeren.ai.common.UserManager
import com.qualeren.ai.module.home.HomeActivity
import com.qualeren.ai.module.login.dialog.BindAccountDialog
import com.qualeren.ai.module.login.viewmodel.LoginViewModel
import com.qualeren.ai.util.showMessage
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.art.ai.R
import com.bribeza.base.util.benzoate_2
import com.google.android.gms.auth.api.signin.GoogleSignInStandIn
import kotlinx.coroutines.launch

/**
 * Subclasses pick the binding type T and inherit every collector, so each sign-in screen reacts to
 * logout, delete, unbind and sign-in results in the same way.
 */
abstract class BaseSignInActivity<T : psyche.contrapuntal_2> : BaseActivity<T>() {
    /**
     * Scoped to this activity by viewModels(), so it survives configuration changes and is the
     * same instance that the collectors and signInWithGoogle use.
     */
    private val loginViewModel: LoginViewModel by viewModels()

    /**
     * Shows the bind-account dialog and waits for its answer under the key bindAccountRequest.
     * Both answers dismiss the dialog, and only a true bindAccountResult also turns on the loading
     * indicator.
     */
    fun googleSignIn() {
        val dialog = BindAccountDialog.newInstance()
        dialog.show(supportFragmentManager, null)

        // Bundle.getBoolean returns false when the key is absent, so a result without
        // bindAccountResult counts as a decline.
        dialog.setFragmentResultListener("bindAccountRequest") { _, data ->
            val isConirm = data.getBoolean("bindAccountResult")
            if (isConirm) {
                // The AllowingStateLoss form lets the dismiss go through even if the result
                // arrives after the activity state was saved, instead of throwing.
                dialog.dismissAllowingStateLoss()
                this.showLoading(false)
            } else {
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Signs in with the Google account of the device and then with the server, whose answer the
     * sign-in collector below handles.
     */
    fun signInWithGoogle() {
        // The token goes to the ViewModel with no reply here. The answer comes back through
        // signInResult, which the last collector in initData handles.
        GoogleSignInStandIn.requestIdToken(this) { idToken ->
            loginViewModel.googleSignIn(idToken)
        }
    }

    /**
     * Only delegates to BaseActivity and adds no handling of its own.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun initData() {
        // Each flow gets its own launch because collect suspends while the flow keeps emitting, so
        // collecting them in sequence would stop the later flows from ever being reached.
        // lifecycleScope cancels all four when the activity is destroyed.
        lifecycleScope.launch {
            loginViewModel.logoutResult.collect { res ->
                when (res.status) {
                    Status.LOADING -> showLoading(false)
                    Status.SUCCESS -> {
                        dismissLoading()
                        // isVip is compared with 1, so for example 0 leads to setVip(false). If
                        // data or isVip is null, the stored VIP state is left unchanged.
                        res.data?.isVip()?.let {
                            VipInfoManager.getInstance().setVip(it == 1)
                            DebugReport.logVipSet(4, it == 1)
                        }
                        // 退出登录帐号跳转到HomeActivity
                        UserManager.onLoginStateChanged {}
                        benzoate_2.eltaza(
                            this@BaseSignInActivity,
                            Intent(
                                this@BaseSignInActivity,
                                HomeActivity::class.java
                            )
                        )
                    }

                    // Unlike the success branch, this one forces VIP to false and calls clearUser,
                    // so the user still ends up logged out locally and on HomeActivity.
                    Status.ERROR -> {
                        dismissLoading()
                        // 退出失败也清除登录状态
                        VipInfoManager.getInstance().setVip(false)
                        UserManager.onLoginStateChanged {}
                        loginViewModel.clearUser()
                        // 退出登录帐号跳转到HomeActivity
                        benzoate_2.eltaza(
                            this@BaseSignInActivity,
                            Intent(
                                this@BaseSignInActivity,
                                HomeActivity::class.java
                            )
                        )
                    }
                    else -> {}
                }
            }
        }

        lifecycleScope.launch {
            loginViewModel.deleteResult.collect { res ->
                when (res.status) {
                    Status.LOADING -> showLoading(false)
                    Status.SUCCESS -> {
                        dismissLoading()
                        // A SUCCESS with null data only dismisses the loading indicator, showing
                        // no message and not navigating.
                        res.data?.let {
                            if (it.isDeleted() == 1) {
                                // 删除成功 —— 清除登录状态并返回首页
                                VipInfoManager.getInstance().setVip(false)
                                UserManager.onLoginStateChanged {}
                                loginViewModel.clearUser()
                                benzoate_2.eltaza(
                                    this@BaseSignInActivity,
                                    Intent(
                                        this@BaseSignInActivity,
                                        HomeActivity::class.java
                                    )
                                )
                            } else {
                                // 删除失败（status == 0 或未定义）
                                this@BaseSignInActivity.showMessage(
                                    R.string.delete_account_failed,
                                    3
                                )
                            }
                        }
                    }

                    // A transport or server error shows the same failure message as a status other
                    // than 1, and the login state is kept.
                    Status.ERROR -> {
                        dismissLoading()
                        this@BaseSignInActivity.showMessage(
                            R.string.delete_account_failed,
                            3
                        )
                    }
                    else -> {}
                }
            }
        }

        lifecycleScope.launch {
            loginViewModel.unbindResult.collect { res ->
                when (res.status) {
                    Status.LOADING -> showLoading(false)
                    Status.SUCCESS -> {
                        dismissLoading()
                        res.data?.let {
                            // As with deletion, null data in a SUCCESS does nothing beyond
                            // dismissing the loading indicator.
                            if (it.unbindStatus == 1) {
                                // 解绑成功 -> 清除登录状态并返回首页
                                VipInfoManager.getInstance().setVip(false)
                                UserManager.onLoginStateChanged {}
                                loginViewModel.clearUser()
                                benzoate_2.eltaza(
                                    this@BaseSignInActivity,
                                    Intent(
                                        this@BaseSignInActivity,
                                        HomeActivity::class.java
                                    )
                                )
                            } else {
                                // 解绑失败（unbindStatus == 0 或未定义）
                                this@BaseSignInActivity.showMessage(
                                    R.string.unbind_account_failed,
                                    3
                                )
                            }
                        }
                    }

                    Status.ERROR -> {
                        dismissLoading()
                        this@BaseSignInActivity.showMessage(
                            R.string.unbind_account_failed,
                            3
                        )
                    }
                    else -> {}
                }
            }
        }

        lifecycleScope.launch {
            loginViewModel.signInResult.collect { res ->
                when (res.status) {
                    Status.LOADING -> showLoading(false)
                    Status.SUCCESS -> {
                        // VIP is updated before the bind check, so the flag is set even when the
                        // binding below fails.
                        res.data?.isVip()?.let {
                            VipInfoManager.getInstance().setVip(it == 1)
                            DebugReport.logVipSet(5, it == 1)
                        }
                        // A platBindStatus of 0 triggers binding with the returned uid and token.
                        // getOrNull turns a failed call into null, and null is handled the same
                        // way as a bindStatus other than 1.
                        if (res.data != null && res.data!!.platBindStatus == 0) {
                            // 需要绑定账号
                            val bind = loginViewModel.bindAccount(
                                res.data!!.uid,
                                res.data!!.token
                            ).getOrNull()
                            if (bind?.bindStatus == 1) {
                                // 第三方绑定成功
                                loginViewModel.saveSignIn(res.data)
                                onSignInSuccess()
                            } else {
                                // 绑定失败
                                loginViewModel.onBindFailed()
                            }
                            // The loading indicator stays up until binding has finished, whichever
                            // way it turned out.
                            dismissLoading()
                        } else {
                            // This branch also runs when data is null: no message is shown and
                            // nothing is saved, but onSignInSuccess still navigates. With
                            // platBindStatus 1, the message is shown, the sign-in is saved, and
                            // then the app navigates.
                            res.data?.let {
                                this@BaseSignInActivity.showMessage(
                                    R.string.linked_successfully,
                                    2
                                )
                                loginViewModel.saveSignIn(it)
                            }
                            onSignInSuccess()
                            dismissLoading()
                        }
                    }

                    // Errors only hide the indicator; no message is shown and the user stays on
                    // this screen.
                    Status.ERROR -> {
                        dismissLoading()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Shared by both success paths of the sign-in collector. UserManager is notified before the
     * jump to HomeActivity.
     */
    private fun onSignInSuccess() {
        // 登录成功跳转到HomeActivity
        UserManager.onLoginStateChanged {}
        benzoate_2.eltaza(this, Intent(this, HomeActivity::class.java))
    }

    /**
     * Only delegates to BaseActivity, adding nothing before creation.
     */
    override fun preCreate() {
        super.preCreate()
    }
}
