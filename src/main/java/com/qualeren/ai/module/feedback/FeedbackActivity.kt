/*
 * Shows a feedback chat screen where the user sends typed text, a preset topic or a picked image
 * to the view model and sees the resulting message list. initViews wires both lists and every
 * click handler. initData starts collectors on the view model's messages and topics flows before
 * asking it to fetch messages, so list changes reach the screen through those flows rather than
 * through the send calls. A non-blank "source" extra is reported once on creation with position
 * -1, and again with the topic's position on each topic tap.
 */
package com.qualeren.ai.module.feedback

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.qualeren.ai.ArtApplication
import com.qualeren.ai.base.base.BaseActivity
import com.qualeren.ai.base.report.FeedbackReport
import com.qualeren.ai.module.feedback.adapter.FeedbackListAdapter
import com.qualeren.ai.module.feedback.adapter.TopicAdapter
import com.qualeren.ai.module.feedback.viewmodel.FeedbackViewModel
import com.qualeren.ai.util.UriPathResolver
import com.qualeren.ai.view.SpaceItemDecoration
import com.qualeren.ai.view.dialog.PhotoDialog
import com.qualeren.art.ai.R
import kotlinx.coroutines.launch
import overdrawn.ActivityFeedbackBinding

class FeedbackActivity : BaseActivity<ActivityFeedbackBinding>() {
    companion object {
        /**
         * The default empty source means no feedback report is made, since both report sites skip
         * blank sources.
         */
        fun start(context: Context, source: String = "") {
            Intent(context, FeedbackActivity::class.java).also {
                it.putExtra("source", source)
                context.startActivity(it)
            }
        }
    }

    /**
     * Lazy so the intent is read only once the activity exists; null when started without the
     * "source" key.
     */
    private val source: String? by lazy {
        intent.getStringExtra("source")
    }
    override fun createBinding(): ActivityFeedbackBinding {
        return ActivityFeedbackBinding.inflate(layoutInflater)
    }

    private val viewModel: FeedbackViewModel by viewModels()

    private val messageAdapter: FeedbackListAdapter by lazy {
        FeedbackListAdapter()
    }

    private val topicAdapter: TopicAdapter by lazy {
        TopicAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!source.isNullOrBlank()){
            FeedbackReport.reportDebugFeedback(-1, source ?: "")
        }
    }


    override fun initViews() {
        title = getString(R.string.title_feedback)
        // Converts 14 dp to pixels with rounding: at density 3.0, 14*3+0.5 = 42.5 truncates to 42.
        // It uses the system display density, not the activity's resources.
        binding.messageList.addItemDecoration(
            SpaceItemDecoration(
                0,
                (14 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            )
        )
        binding.messageList.adapter = messageAdapter
        // Converts 5 dp the same way, passed as the first argument, where the message list passes
        // zero.
        binding.topicList.addItemDecoration(
            SpaceItemDecoration(
                (5 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                0
            )
        )
        binding.topicList.adapter = topicAdapter
        binding.sendButton.setOnClickListener {
            val message = binding.inputText.text?.toString()
            // Blank or whitespace-only input is ignored and the field keeps its text.
            if (!message.isNullOrBlank()) {
                lifecycleScope.launch {
                    binding.inputText.setText("")
                    viewModel.sendMessage(message)
                    // Scrolls to the last item the adapter holds at this moment; the messages
                    // collector also scrolls after each new list is applied.
                    binding.messageList.scrollToPosition(messageAdapter.itemCount - 1)
                }
            }
        }
        binding.albumButton.setOnClickListener {
            albumLauncher.launch(Unit)
        }

        binding.backButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        messageAdapter.setOnImageClickListener {
            PhotoDialog.newInstance(it).show(supportFragmentManager, null)
        }
        // Lets the adapter ask the view model to resend a given message item.
        messageAdapter.setOnReportListener {
            viewModel.resendMessage(it)
        }

        topicAdapter.setOnTopicClickListener { position, item ->
            lifecycleScope.launch {
                if (!source.isNullOrBlank()){
                    FeedbackReport.reportDebugFeedback(position, source ?: "")
                }
                viewModel.sendMessage(item.title)
                binding.messageList.scrollToPosition(messageAdapter.itemCount - 1)
            }
        }
    }

    override fun initData() {
        // flows
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and restarts when it
            // returns there. Each list scrolls to its last item once the adapter has applied it.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.messages.collect {
                    messageAdapter.submitList(it) {
                        binding.messageList.scrollToPosition(messageAdapter.itemCount - 1)
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.topics.collect {
                    topicAdapter.submitList(it)
                }
            }
        }
        // Called after the collectors are launched, so fetched messages arrive through the
        // messages flow.
        viewModel.fetchFeedbackMessages()
    }


    /**
     * Registered as a field initializer so it exists before the activity is STARTED, as
     * registerForActivityResult requires. A null Uri does nothing, and a null or blank resolved
     * path is dropped.
     */
    private val albumLauncher = registerForActivityResult(AlbumContract()) {
        if (null != it) {
            lifecycleScope.launch {
                val path = UriPathResolver.getPath(this@FeedbackActivity, it)
                if (!path.isNullOrBlank()) {
                    viewModel.postImageMessage(path)
                }
            }
        }
    }

    /**
     * Opens the system content picker for any image type and returns the result intent's data Uri,
     * or null. ArtApplication.isHotStartEnabled is set to false each time the picker intent is
     * created.
     */
    inner class AlbumContract : ActivityResultContract<Unit, Uri?>() {
        override fun createIntent(context: Context, input: Unit): Intent {
            ArtApplication.isHotStartEnabled = false
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.setType("image/*")
            return intent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            return intent?.data
        }
    }
}
