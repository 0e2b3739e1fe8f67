package com.qualeren.ai.task

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ExecutorCoroutineDispatcher

object SingleDispatcher : ExecutorCoroutineDispatcher() {
    /**
     * Created on first dispatch; one thread runs blocks, so work sent here runs one at a time.
     */
    private val myExecutor: Executor by lazy {
        Executors.newSingleThreadExecutor()
    }

    private fun currentExecutor(): Executor {
        return myExecutor
    }

    override val executor: Executor
        get() {
            return currentExecutor()
        }

    /**
     * Left empty so the shared pool cannot be shut down through this dispatcher.
     */
    override fun close() {
    }
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        executor.execute(block)
    }

}
