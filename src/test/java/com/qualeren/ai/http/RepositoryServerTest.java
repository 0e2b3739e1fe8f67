/*
 * Calls AiArtRepository.checkSensitive, a Kotlin suspend function, from Java against StubServer.
 * StubServer is started once for the class and stopped after the last test. call bridges the
 * suspend call into a CompletableFuture and keeps running Robolectric's main looper while it
 * waits, so any work the call posts to the main thread can run. One test expects the server to
 * name the flagged words; the other expects an empty prompt's server error to come back as an
 * ERROR Resource carrying the server's message.
 */
package com.qualeren.ai.http;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bribeza.base.app.BaseApplication;
import com.qualeren.ai.common.Resource;
import com.qualeren.ai.common.Status;
import com.qualeren.ai.module.aiart.bean.response.SensitiveCheckResult;
import com.qualeren.ai.module.aiart.repository.AiArtRepository;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;

import godwit.SensitiveCheckRequest;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.future.FutureKt;
import stubserver.StubServer;

/**
 * A repository call through the app's own client (config asset, the androidx.startup initializer
 * that BaseApplication runs, Retrofit wiring) against the backend stand-in, and a server error
 * reaching the caller.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RepositoryServerTest {

    @BeforeClass
    public static void startServer() {
        // Runs once, before any test, so that every call finds the server up.
        StubServer.startFromConfig();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stopAll();
    }

    @Test
    public void sensitiveCheckIsAnsweredByTheServer() throws Exception {
        Resource<SensitiveCheckResult> result = call(c ->
                AiArtRepository.INSTANCE.checkSensitive(new SensitiveCheckRequest("A nude portrait, bikini", 0), c));
        assertEquals(Status.SUCCESS, result.getStatus());
        // Both flagged words must come back, and in this order.
        assertEquals(Arrays.asList("nude", "bikini"), result.getData().getNsfwWords());
    }

    @Test
    public void serverErrorReachesTheCallerAsAnErrorResource() throws Exception {
        Resource<SensitiveCheckResult> result = call(c ->
                AiArtRepository.INSTANCE.checkSensitive(new SensitiveCheckRequest("", 0), c));
        assertEquals(Status.ERROR, result.getStatus());
        assertEquals("content is empty", result.getMessage());
    }

    /** Runs a suspend call from the main thread, running the main looper until it ends. */
    @SuppressWarnings("unchecked")
    private static <T> T call(Function1<Continuation<T>, Object> block) throws Exception {
        // Starts the block on the Unconfined dispatcher, so it runs on the calling thread until it
        // first suspends. The cast passes the coroutine's continuation on with the type that block
        // expects.
        CompletableFuture<T> future = FutureKt.future(GlobalScope.INSTANCE, Dispatchers.getUnconfined(),
                CoroutineStart.DEFAULT, (scope, c) -> block.invoke((Continuation<T>) c));
        // Sets a deadline 20 s of real time from now.
        long end = System.currentTimeMillis() + 20_000;
        // Each pass runs 10 ms of main-looper time, then sleeps 5 ms of real time so other threads
        // can get on and post their results back.
        while (!future.isDone() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
        // If the deadline passed first, this waits 1 more second and then throws TimeoutException.
        // A failure inside the call is rethrown as ExecutionException.
        return future.get(1, java.util.concurrent.TimeUnit.SECONDS);
    }
}
