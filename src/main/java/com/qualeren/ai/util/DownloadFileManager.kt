/*
 * Runs each download as a coroutine on a shared IO scope and reports it through one replaying
 * shared flow per URL. startDownload clears that flow's replay, streams the response body to the
 * path and emits copies of a changing DownloadInfo; observe reads the same flow.
 */
package com.qualeren.ai.util

import com.qualeren.ai.http.FileApiClient
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.launch

/**
 * Downloads a URL to a file in the background and tells its progress: observe(url) gives the
 * DownloadInfo of the URL's latest download (percent 0..100, or the exception it failed with),
 * the last state first, so a collector that comes after the end still sees it; the flow ends
 * after 100 or a failure.
 */
object DownloadFileManager {

    /**
     * SupervisorJob keeps one failed download from cancelling the scope for the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val states = ConcurrentHashMap<String, MutableSharedFlow<DownloadInfo>>()

    /**
     * Concurrent callers for one URL get the same flow, and the flow stays in the map once made.
     */
    private fun stateOf(url: String): MutableSharedFlow<DownloadInfo> =
        states.getOrPut(url) { MutableSharedFlow(replay = 1, extraBufferCapacity = 64) }

    fun observe(url: String): Flow<DownloadInfo> = stateOf(url).transformWhile {
        emit(it)
        it.percent < 100 && it.exception == null
    }

    fun startDownload(url: String, path: String) {
        val state = stateOf(url)
        // Clears the last download's final state, so a new observer does not end at once on an old
        // 100 or failure.
        state.resetReplayCache()
        scope.launch {
            val info = DownloadInfo(url, path, System.currentTimeMillis(), percent = 0)
            try {
                val body = FileApiClient.api().download(url)
                val total = body.contentLength()
                info.size = total
                val file = File(path)
                file.parentFile?.mkdirs()
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8 * 1024)
                        var done = 0L
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            done += read
                            if (total > 0) {
                                // Capped at 99 so 100 is sent only after the stream ends; e.g.
                                // 5,000 of 20,000 bytes gives 25.
                                val percent = (done * 100 / total).toInt().coerceAtMost(99)
                                if (percent > info.percent) {
                                    info.percent = percent
                                    // A copy, since info keeps changing after the emit.
                                    state.emit(info.copy())
                                }
                            }
                        }
                        // With an unknown length (contentLength -1), no percent was sent, and size
                        // becomes the bytes read.
                        if (total <= 0) info.size = done
                    }
                }
                info.percent = 100
                state.emit(info.copy())
            } catch (e: Throwable) {
                e.printStackTrace()
                // Removes a partial file, so a failed download leaves nothing at the path.
                File(path).delete()
                info.exception = e
                state.emit(info.copy())
            }
        }
    }
}
