/*
 * Holds the state of a feedback chat screen: a list of messages and a fixed list of topics with
 * canned replies, both exposed as read-only StateFlows. Sending text or an image first appends a
 * local user message to the list. It then either answers from a matching topic or calls the
 * repository through sendMessages; an image is first downscaled and uploaded to get an access URL.
 * Results are written back by copying the list and replacing the message, matched by messageId,
 * with a new state. fetchFeedbackMessages replaces the whole list with the server's messages
 * behind a local tip, so local messages not in that result are dropped.
 */
package com.qualeren.ai.module.feedback.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.qualeren.ai.cache.HomeCache
import com.qualeren.ai.common.Resource
import com.qualeren.ai.common.Status
import com.qualeren.ai.common.UnreadManager
import com.qualeren.ai.module.feedback.bean.FeedbackMessage
import com.qualeren.ai.module.feedback.bean.FeedbackTopic
import com.qualeren.ai.module.feedback.bean.request.AddFeedbackMessage
import com.qualeren.ai.module.feedback.bean.request.AddFeedbackParams
import com.qualeren.ai.module.feedback.bean.request.FeedbackListParams
import com.qualeren.ai.module.feedback.bean.FeedbackUnreadResponse
import com.qualeren.ai.module.feedback.repository.FeedbackRemoteDataSource
import com.qualeren.ai.module.feedback.repository.FeedbackRepository
import com.qualeren.ai.module.templates.repository.UploadPhotoRepository
import com.qualeren.art.ai.R
import com.qualeren.ai.util.ImageUtils
import com.bribeza.base.app.BaseApplication
import com.bribeza.base.util.opportunist_2
import karelian.UploadParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeedbackViewModel : ViewModel() {

    /**
     * Passed as both the width and the height bound to ImageUtils.downscaleToCache whenever an
     * image is uploaded.
     */
    private val maxFileSize = 1200

    /**
     * Computed once when the view model is created and put into every list request and every send,
     * so all of this instance's messages go to the same conversation.
     */
    private val conversationId =
        opportunist_2.peroxidate(BaseApplication.instance)

    private val feedbackRepository = FeedbackRepository(FeedbackRemoteDataSource())

    private val uploadPhotoRepository = UploadPhotoRepository()

    /**
     * Backing list for messages; every change builds a new list and emits it, so collectors of
     * messages see each update as a new value.
     */
    private val mutableMessages = MutableStateFlow<List<FeedbackMessage>>(listOf())

    val messages = mutableMessages.asStateFlow()

    /**
     * Titles double as quick-reply texts: sendMessage compares the sent text with each title
     * exactly, so a title with a leading space only matches text with the same space.
     */
    private val mutableTopics = MutableStateFlow(
        listOf(FeedbackTopic("Improve effect","We understand that the results may not quite meet your expectations. You can try the following methods to improve the effect:\n1. Increase the weight of keywords. The format looks like this (one boy: 1.1). If the value is too high, it may cause the screen to crash. Please be careful when debugging..\n2.CFG Scale or Sampling Steps parameters can improve the results. Please see the parameter introduction for details.\n3. The style of the generated image may also be a factor. We highly recommend you explore the above options for better results.",),
            FeedbackTopic("Cannot use vip function", "1. Please confirm that you have a real and valid order. You need to purchase a membership to use the membership function.\n2. If there are real and valid orders, please ensure that the network is smooth and try to restart the app multiple times. If the network is normal, the membership status will be reacquired.\n3. Please confirm whether the VIP rights have been bound to the account, and check whether the account has been logged in. After binding the rights, you need to log in to your account to use it. For detailed operation methods, please see the \"Multiple device login\" topic\nIf none of the above resolves your issue, please provide the order number for purchasing the membership. Our technical staff will solve this problem as soon as possible.\nThe Google Play order number can be viewed in the email address where you purchased the account. Or view it in google play, google play view path: google play -> account -> payments & subscriptions -> subscriptions and then select your package to view . The order number is a string of numbers starting with \"GPA.\"",),
            FeedbackTopic("Multiple device login","1. Open the VisualArtAI application with the device you paid for\n2. Click \"my space\"\n3. Click Settings in the upper right corner\n4. Click account\n5. Log in to your google purchase account\n6. Log in to the account you logged in in the previous step on the new device that needs to synchronize benefits.\nAfter completing the above operations, you can share your PRO rights on multiple devices. If you log out, you will lose the membership rights. Please bind according to actual needs.",),
            FeedbackTopic("gender nonconformity","If the gender of the generated image does not match, you can try the following two methods:\n1. Increase the keyword weight. The format looks like this (one boy: 1.1). If the value is too high, it may cause the screen to crash. Please be careful when debugging.\n2. There may be conflicts in the content of the prompt words. For example, (beautiful) is a description that AI mostly recognizes as a female. If you enter (one boy), the gender may be inconsistent. In this case, you need to delete some controversial keywords .",),
            FeedbackTopic(" Subscription refund","Dear user, I am really sorry for the inconvenience caused to you. The following path to unsubscribe:\n1. open google play\n2. choose account\n3. payments & subscriptions\n4. subscriptions."),
        )
    )

    val topics = mutableTopics.asStateFlow()

    // newState: 0 sending, 1 sent, 2 failed
    private fun updateMessageState(messageId : Long, newState: Int) {
        // Runs in its own coroutine, so callers go on before the new state is emitted.
        viewModelScope.launch {
            val list = mutableMessages.value.toMutableList()
            // Every message with this id is replaced, not only the first; copy keeps the other
            // fields and changes only state.
            for (index in list.indices) {
                val message = list[index]
                if (message.messageId == messageId) {
                    list[index] = message.copy(state = newState)
                }
            }
            mutableMessages.emit(list)
        }
    }

    /**
     * Appends an assistant message with the localized auto-reply text, used after the server
     * reports a successful send.
     */
    private fun insertWaitMessage() {
        viewModelScope.launch {
            val autoReply = FeedbackMessage()
            // The id is the current time in milliseconds, as for user messages, while commentTime
            // is in seconds, e.g. 1234567 ms gives commentTime 1234.
            autoReply.messageId = System.currentTimeMillis()
            autoReply.text = BaseApplication.instance
                .getString(R.string.feedback_auto_reply)
            autoReply.messageType = "assistant"
            autoReply.commentTime = System.currentTimeMillis() / 1000
            val list = mutableMessages.value.toMutableList()
            list.add(autoReply)
            mutableMessages.emit(list)
        }
    }

    /**
     * Same as insertWaitMessage, but the reply text comes from the chosen topic.
     */
    private fun insertTopicMessage(topic: FeedbackTopic) {
        viewModelScope.launch {
            val autoReply = FeedbackMessage()
            autoReply.messageId = System.currentTimeMillis()
            autoReply.text = topic.reply
            autoReply.messageType = "assistant"
            autoReply.commentTime = System.currentTimeMillis() / 1000
            val list = mutableMessages.value.toMutableList()
            list.add(autoReply)
            mutableMessages.emit(list)
        }
    }

    /**
     * Requests an upload target in the feedback folder with a .png extension, uploads a downscaled
     * copy of the file to its uploadUrl and returns its accessUrl for the message.
     */
    private suspend fun obtainUploadUrl(filePath: String, maxSize: Int): String {
        val uploadParams = UploadParams()
        uploadParams.folder = "feedback"
        uploadParams.extension = ".png"
        // A failure in either network call is caught here and ends in the plain Exception at the
        // bottom, which callers catch with runCatching to mark the message failed.
        val desiredUrl = runCatching {
            uploadPhotoRepository.getUploadUrl(uploadParams)
        }
        if (desiredUrl.isSuccess) {
            // A null result from getUploadUrl also falls through to the throw.
            desiredUrl.getOrNull()?.let {
                // Downscaling reads and writes files, so it runs on the IO dispatcher; the upload
                // sends the cached copy, not the file at the original path.
                val uploadFile = withContext(Dispatchers.IO) { ImageUtils.downscaleToCache(filePath, maxSize, maxSize) }
                val realUrl = runCatching {
                    uploadPhotoRepository.uploadPhoto(it.uploadUrl, uploadFile)
                }
                if (realUrl.isSuccess) {
                    return it.accessUrl
                }
            }
        }
        throw Exception()
    }

    /**
     * Shows the image at once from its local path, then uploads it and sends the resulting URL;
     * the local message keeps the path, which resendMessage uses to decide whether to upload
     * again.
     */
    suspend fun postImageMessage(path: String) {
        val messageId = System.currentTimeMillis()
        val addFeedbackMessage = AddFeedbackMessage()
        val feedbackMessage = FeedbackMessage()
        feedbackMessage.messageId = messageId
        feedbackMessage.image = path
        feedbackMessage.commentTime = messageId / 1000
        feedbackMessage.messageType = "user"
        val list = mutableMessages.value.toMutableList()
        list.add(feedbackMessage)
        mutableMessages.emit(list)
        // If the upload fails, nothing is sent and the message is marked failed.
        val fileImage = runCatching { obtainUploadUrl(path, maxFileSize) }
        if (fileImage.isFailure) {
            updateMessageState(messageId, 2)
            return
        }
        addFeedbackMessage.image = fileImage.getOrNull()
        // Each Resource from the repository is checked: ERROR marks the message failed, SUCCESS
        // appends the auto-reply, and other statuses are ignored.
        sendMessages(addFeedbackMessage).collect {
            if (it.status == Status.ERROR) {
                updateMessageState(messageId, 2)
            } else if (it.status == Status.SUCCESS) {
                insertWaitMessage()
            }
        }
    }

    /**
     * Marks the message as sending again, then repeats the send: text messages are sent as they
     * are, and image messages are uploaded first unless the image is already an http URL.
     */
    fun resendMessage(message: FeedbackMessage) {
        viewModelScope.launch {
            updateMessageState(message.messageId, 0)
            val addFeedbackMessage = AddFeedbackMessage()
            // A blank image field means a text message.
            if (message.image.isBlank()) {
                addFeedbackMessage.text = message.text
                sendMessages(addFeedbackMessage).collect {
                    if (it.status == Status.ERROR) {
                        updateMessageState(message.messageId, 2)

                    } else if (it.status == Status.SUCCESS) {
                        updateMessageState(message.messageId, 1)
                        insertWaitMessage()
                    }
                }
            } else {
                val fileImage = runCatching {
                     // An image starting with http is taken as already uploaded and sent as it is;
                     // anything else is treated as a local path and uploaded.
                     if (message.image.startsWith("http")) {
                        message.image
                    } else {
                        obtainUploadUrl(message.image, maxFileSize)
                    }
                }
                if (fileImage.isFailure) {
                    updateMessageState(message.messageId, 2)
                    // Ends only this coroutine; the message stays marked failed.
                    return@launch
                }
                addFeedbackMessage.image = fileImage.getOrNull()
                sendMessages(addFeedbackMessage).collect {
                    if (it.status == Status.ERROR) {
                        updateMessageState(message.messageId, 2)
                    } else if (it.status == Status.SUCCESS) {
                        // On success a resend is marked sent before the auto-reply is appended.
                        updateMessageState(message.messageId, 1)
                        insertWaitMessage()
                    }

                }
            }

        }
    }

    /***
     * 发送文字消息
     */
    suspend fun sendMessage(text: String) {
        // The send time in milliseconds serves as the local message id, so two sends in the same
        // millisecond share an id and a state update changes both.
        val messageId = System.currentTimeMillis()
        val addFeedbackMessage = AddFeedbackMessage()
        addFeedbackMessage.text = text
        val feedbackMessage = FeedbackMessage()
        feedbackMessage.messageId = messageId
        feedbackMessage.text = text
        feedbackMessage.commentTime = messageId / 1000
        feedbackMessage.messageType = "user"
        val list = mutableMessages.value.toMutableList()
        list.add(feedbackMessage)
        mutableMessages.emit(list)
        // Text equal to a topic title is answered locally: after a 600 ms pause the topic's reply
        // is appended and nothing goes to the server, so the user message keeps its initial state.
        val topicFlow = mutableTopics.value.firstOrNull { it.title == text }
        if (topicFlow != null) {
            delay(600)
            insertTopicMessage(topicFlow)
            return
        }
        sendMessages(addFeedbackMessage).collect {
            if (it.status == Status.ERROR) {
                updateMessageState(messageId, 2)
            } else if (it.status == Status.SUCCESS) {
                insertWaitMessage()
            }
        }
    }

    /**
     * 获取我的所有反馈消息
     */
    fun fetchFeedbackMessages() {
        // Each list from the repository replaces the whole message list, with a local tip at the
        // top.
        viewModelScope.launch {
            feedbackRepository.getMessages(FeedbackListParams(conversationId)).collect {
                val newList = mutableListOf<FeedbackMessage>()
                val initTip = FeedbackMessage()
                // The tip gets the fixed id -1 and no commentTime; it is rebuilt on each emission
                // and never sent.
                initTip.messageId = -1L
                initTip.text = BaseApplication.instance.getString(R.string.feedback_tip)
                initTip.messageType = "assistant"
                newList.add(initTip)
                newList.addAll(it)
                mutableMessages.emit(newList)
                // After each load, the unread state is updated with a new default
                // FeedbackUnreadResponse, and the current time in seconds is saved as the last
                // feedback message time.
                UnreadManager.update(FeedbackUnreadResponse())
                val nowTime = System.currentTimeMillis()
                HomeCache.setFeedbackLastMessageTime(nowTime / 1000)
            }
        }
    }

    /***
     * 发送消息
     * @param messages 消息内容 可以是图片，也可以是文字，可以是多个
     */
    suspend fun sendMessages(vararg messages: AddFeedbackMessage): Flow<Resource<out Any>> {
        // Puts all given messages into one request for this conversation and returns the
        // repository's Flow, which callers collect to learn the status of the send.
        val feedbackParams = AddFeedbackParams()
        feedbackParams.conversationId = conversationId
        feedbackParams.messages.addAll(messages)
        return feedbackRepository.send(feedbackParams)
    }
}
