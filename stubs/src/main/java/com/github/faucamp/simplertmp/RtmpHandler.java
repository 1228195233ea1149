/*
 * Stand-in for simplertmp's RtmpHandler: hands the stand-in publisher's connection events to the
 * listener on the main looper.
 */
package com.github.faucamp.simplertmp;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.SocketException;

public class RtmpHandler extends Handler {

    /**
     * The listener is held by a strong reference here, unlike the library's RtmpHandler, which
     * holds it through a WeakReference.
     */
    private final RtmpListener listener;

    public RtmpHandler(RtmpListener listener) {
        super(Looper.getMainLooper());
        this.listener = listener;
    }

    public void notifyRtmpConnecting(String msg) {
        post(() -> listener.onRtmpConnecting(msg));
    }

    public void notifyRtmpConnected(String msg) {
        post(() -> listener.onRtmpConnected(msg));
    }

    public void notifyRtmpStopped() {
        post(listener::onRtmpStopped);
    }

    public void notifyRtmpSocketException(SocketException e) {
        post(() -> listener.onRtmpSocketException(e));
    }

    public void notifyRtmpIllegalArgumentException(IllegalArgumentException e) {
        post(() -> listener.onRtmpIllegalArgumentException(e));
    }

    public interface RtmpListener {

        void onRtmpConnecting(String msg);

        void onRtmpConnected(String msg);

        void onRtmpVideoStreaming();

        void onRtmpAudioStreaming();

        void onRtmpStopped();

        void onRtmpDisconnected();

        void onRtmpVideoFpsChanged(double fps);

        void onRtmpVideoBitrateChanged(double bitrate);

        void onRtmpAudioBitrateChanged(double bitrate);

        void onRtmpSocketException(SocketException e);

        void onRtmpIOException(IOException e);

        void onRtmpIllegalArgumentException(IllegalArgumentException e);

        void onRtmpIllegalStateException(IllegalStateException e);
    }
}
