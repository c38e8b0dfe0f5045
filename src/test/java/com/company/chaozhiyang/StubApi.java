package com.company.chaozhiyang;

import android.os.Looper;

import com.company.chaozhiyang.http.NetWorkManager;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the stub API server (stubs/server) in-process, and waiting for Rx replies that
 * arrive on Robolectric's paused main looper.
 */
public final class StubApi {
    /**
     * One server is shared by every test in the JVM, and start() is the only place that sets it.
     */
    private static ApiServer server;

    /**
     * Starts the server once per test JVM on a free port, resets its state to stubs/data and points
     * NetWorkManager at it (call it in @Before, after the Application has started).
     */
    public static synchronized ApiServer start() {
        try {
            if (server == null) {
                // Port 0 lets the OS choose a free port, so tests never clash with StartApp's
                // fixed 8765. port() reports the port chosen.
                server = new ApiServer(ApiServer.defaultDataDir()).start("127.0.0.1", 0);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Runs on every call, including the first, so each test sees stubs/data without the
        // changes made by earlier tests.
        server.reset();
        NetWorkManager.getInstance().init(baseUrl());
        return server;
    }

    /** This device loses (true) or regains its network: the app's requests fail to connect. */
    public static void offline(boolean down) {
        int closedPort;
        // The port is bound and released at once, so nothing listens there. Connections to it are
        // refused, as with no network.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        NetWorkManager.getInstance().init(down ? "http://127.0.0.1:" + closedPort + "/" : baseUrl());
    }

    public static String baseUrl() {
        // Valid only after start(); until then server is null.
        return "http://127.0.0.1:" + server.port() + "/";
    }

    /** Runs the main looper, 1 ms of app time per step, until done is true; fails after 10 s. */
    public static void await(BooleanSupplier done) {
        // Uses a wall-clock deadline because app time only moves 1 ms per step.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // App time moves on a little while waiting, as on a device: a frame's sync barrier
            // (the Choreographer runs on app time) would otherwise hold the reply back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("no reply from the stub API server within 10 s");
            }
            try {
                // Gives the server and the I/O threads real time to answer. The reply is handled
                // only once it has been posted to the main looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
