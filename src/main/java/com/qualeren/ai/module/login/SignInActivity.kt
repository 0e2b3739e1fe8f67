/*
 * Sign-in screen with two buttons. The back button closes the screen, and the sign-in button
 * starts the Google sign-in flow through signInWithGoogle, which this class inherits from
 * BaseSignInActivity.
 */
package com.qualeren.ai.module.login

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.qualeren.ai.base.utils.isThrottled
import com.qualeren.ai.module.login.viewmodel.LoginViewModel
import overdrawn.ActivitySignInBinding

class SignInActivity : BaseSignInActivity<ActivitySignInBinding>() {

    private val viewModel: LoginViewModel by viewModels()

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SignInActivity::class.java))
        }
    }

    override fun createBinding() = ActivitySignInBinding.inflate(LayoutInflater.from(this))

    override fun initViews() {
        binding.back.isEnabled = true
        binding.back.setOnClickListener(::onBackClick)
        binding.signIn.setOnClickListener(::onSignInClick)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onSignInClick(view: View) {
        // If isThrottled reports true for this view, the tap is ignored, so a rapid repeated tap
        // does not call signInWithGoogle again.
        if (view.isThrottled()) {
            return
        }
        signInWithGoogle()
    }
}
