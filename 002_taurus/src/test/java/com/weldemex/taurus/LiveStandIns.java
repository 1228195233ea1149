/*
 * Starts the two servers that the app's string resources point at, and holds them for one test.
 * The first is a LiveApiServer on the port of R.string.api_base_url. The second is a loopback
 * ServerSocket on the port of R.string.stream_ingest_url, and a background thread moves each
 * connection it accepts into connections until the socket is closed. Tests read connections to see
 * that the publisher reached the ingest. The static helpers drive Robolectric's main looper, which
 * only runs queued work when it is told to.
 */
package com.weldemex.taurus;

import android.content.Context;
import android.os.Looper;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.LiveApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The stand-ins where the app's string resources point: the HTTP server, and a listening socket
 * as the RTMP ingest whose accepted connections are kept.
 */
public final class LiveStandIns implements Closeable {
    public final LiveApiServer api;
    public final BlockingQueue<Socket> connections = new LinkedBlockingQueue<>();
    private final ServerSocket ingest = new ServerSocket();

    public LiveStandIns(Context context) throws IOException {
        api = new LiveApiServer(URI.create(context.getString(R.string.api_base_url)).getPort());
        api.start();
        // This must be set before bind to have effect. It lets the next test bind the same port
        // while the previous test's closed connections still hold it.
        ingest.setReuseAddress(true);
        ingest.bind(new InetSocketAddress("127.0.0.1", URI.create(context.getString(R.string.stream_ingest_url)).getPort()));
        new Thread(() -> {
            try {
                while (true) {
                    // accept blocks on this thread, so tests poll the thread-safe queue from the
                    // main thread. Closing ingest in close() makes accept throw, which ends the
                    // loop.
                    connections.add(ingest.accept());
                }
            } catch (IOException closed) {
                // The ingest was closed.
            }
        }).start();
    }

    /**
     * Runs the main looper, its clock going with real time, until the condition holds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // Fails the test once 10 seconds of real time have passed without the condition
            // holding.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Both steps are needed: idling moves the looper's clock so delayed main-thread work
            // runs, and the sleep gives real time to work on other threads, such as the socket
            // connect and HTTP calls.
            idleFor(10);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    @Override
    public void close() throws IOException {
        // A delay of 0 stops the HTTP server without waiting for exchanges still open.
        api.stop();
        ingest.close();
        // Closing the ingest's end of each kept connection ends the peer's read with end of
        // stream.
        for (Socket connection : connections) {
            connection.close();
        }
    }
}
