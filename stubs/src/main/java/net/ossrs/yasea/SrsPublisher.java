/*
 * Stand-in for yasea's SrsPublisher: no camera device, encoder or RTMP protocol. It says in the
 * log (tag SrsPublisher) what it was asked to do, and publishing is a plain TCP connection to the
 * URL's host and port, whose events go to the RtmpHandler.
 */
package net.ossrs.yasea;

import android.util.Log;

import com.elvivik.socialcloud.sdk.video.model.AmityBroadcastResolution;
import com.elvivik.socialcloud.sdk.video.model.AmityStreamBroadcasterState;
import com.github.faucamp.simplertmp.RtmpHandler;

import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.URI;

public class SrsPublisher {

    private static final String TAG = "SrsPublisher";
    private static final int DEFAULT_RTMP_PORT = 1935;
    private static final int CONNECT_TIMEOUT_MS = 5000;

    private final SrsCameraView cameraView;
    private final PublishSubject<AmityStreamBroadcasterState> statusSubject;
    private SrsEncodeHandler encodeHandler;
    private SrsRecordHandler recordHandler;
    private RtmpHandler rtmpHandler;
    /**
     * The connection of the current publish; null once stopped, so its thread reports nothing.
     */
    private volatile Socket socket;

    public SrsPublisher(SrsCameraView cameraView, PublishSubject<AmityStreamBroadcasterState> statusSubject) {
        this.cameraView = cameraView;
        this.statusSubject = statusSubject;
    }

    public void setEncodeHandler(SrsEncodeHandler handler) {
        encodeHandler = handler;
    }

    public void setRecordHandler(SrsRecordHandler handler) {
        recordHandler = handler;
    }

    public void setRtmpHandler(RtmpHandler handler) {
        rtmpHandler = handler;
    }

    public PublishSubject<AmityStreamBroadcasterState> getStatusSubject() {
        return statusSubject;
    }

    public void setPreviewResolution(AmityBroadcastResolution resolution) {
        Log.i(TAG, "preview resolution " + resolution.getWidth() + "x" + resolution.getHeight());
    }

    public void setOutputResolution(AmityBroadcastResolution resolution) {
        Log.i(TAG, "output resolution " + resolution.getWidth() + "x" + resolution.getHeight());
    }

    public void setVideoBitrate(AmityBroadcastResolution resolution) {
        Log.i(TAG, "video bitrate " + resolution.getBitrate());
    }

    public int getCameraId() {
        return cameraView.getCameraId();
    }

    public void startCamera() {
        cameraView.startCamera();
        Log.i(TAG, "camera " + cameraView.getCameraId() + " started");
    }

    /**
     * A running camera is reopened with the new id; a stopped one only takes the id.
     */
    public void switchCameraFace(int cameraId) {
        boolean running = cameraView.isCameraRunning();
        cameraView.stopCamera();
        cameraView.setCameraId(cameraId);
        // Yasea's SrsPublisher restarts the camera here regardless; this stub restarts only one
        // that was running.
        if (running) {
            cameraView.startCamera();
        }
        Log.i(TAG, "camera switched to " + cameraId);
    }

    public void startAudio() {
        Log.i(TAG, "audio on");
    }

    public void stopAudio() {
        Log.i(TAG, "audio off");
    }

    public void startPublish(String rtmpUrl) {
        URI uri = parseRtmpUrl(rtmpUrl);
        if (uri == null) {
            rtmpHandler.notifyRtmpIllegalArgumentException(new IllegalArgumentException("not an rtmp url: " + rtmpUrl));
            return;
        }
        int port = uri.getPort() == -1 ? DEFAULT_RTMP_PORT : uri.getPort();
        Socket connection = new Socket();
        socket = connection;
        Log.i(TAG, "publishing started: " + rtmpUrl);
        rtmpHandler.notifyRtmpConnecting("connecting to " + rtmpUrl);
        new Thread(() -> {
            try {
                connection.connect(new InetSocketAddress(uri.getHost(), port), CONNECT_TIMEOUT_MS);
                rtmpHandler.notifyRtmpConnected("connected to " + rtmpUrl);
                InputStream input = connection.getInputStream();
                while (input.read() != -1) {
                    // The ingest's bytes are not read as RTMP; only the end of the stream matters.
                }
                throw new SocketException("connection closed by peer");
            } catch (IOException e) {
                if (socket == connection) {
                    rtmpHandler.notifyRtmpSocketException(e instanceof SocketException
                            ? (SocketException) e : new SocketException(e.toString()));
                }
            }
        }, TAG).start();
    }

    public void stopPublish() {
        Socket connection = socket;
        socket = null;
        if (connection != null) {
            try {
                connection.close();
            } catch (IOException ignored) {
                // Closing is best effort; the connection is dropped either way.
            }
        }
        Log.i(TAG, "publishing stopped");
        rtmpHandler.notifyRtmpStopped();
    }

    private static URI parseRtmpUrl(String rtmpUrl) {
        if (rtmpUrl == null) {
            return null;
        }
        try {
            URI uri = new URI(rtmpUrl);
            return "rtmp".equals(uri.getScheme()) && uri.getHost() != null ? uri : null;
        } catch (java.net.URISyntaxException e) {
            return null;
        }
    }
}
