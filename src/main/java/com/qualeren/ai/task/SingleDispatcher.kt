package com.qualeren.ai.task

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ExecutorCoroutineDispatcher

object SingleDispatcher : ExecutorCoroutineDispatcher() {
    /**
     * Created on first dispatch; despite the object's name, two threads run blocks, so work sent
     * here may run concurrently.
     */
    private val myExecutor: Executor by lazy {
        Executors.newFixedThreadPool(2)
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
