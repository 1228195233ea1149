/*
 * Maps RTMP callbacks to broadcaster states on a shared subject and runs automatic reconnection. A
 * socket error pauses publishing, restarts the preview, marks the status DISCONNECTED and starts a
 * one-second poll. On each tick where the status is DISCONNECTED, the device is online and no
 * resume is pending, the poll schedules resumePublish a second later. A successful connection
 * marks CONNECTED, resets both flags and disposes the poll.
 */
package com.elvivik.socialcloud.sdk.video.listener

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import com.elvivik.socialcloud.sdk.video.AmityStreamBroadcaster
import com.elvivik.socialcloud.sdk.video.model.AmityStreamBroadcasterState
import com.github.faucamp.simplertmp.RtmpHandler

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.single.SingleTimer
import io.reactivex.subjects.PublishSubject

import java.io.IOException
import java.net.SocketException
import java.util.concurrent.TimeUnit

class EkoRtmpListener(
    val context: Context,
    private val broadcaster: AmityStreamBroadcaster,
    private val statusSubject: PublishSubject<AmityStreamBroadcasterState>
) : RtmpHandler.RtmpListener {

    /**
     * Only the socket-error handler sets DISCONNECTED here, so only it arms the resume check; the
     * connecting callback publishes CONNECTING without changing this field.
     */
    var currentStatus: AmityStreamBroadcasterState? = AmityStreamBroadcasterState.CONNECTING()
    /**
     * Guards reconnect so that one polling loop runs at a time; it is cleared only on a successful
     * connection.
     */
    var isReconnecting: Boolean = false
    var isPublishing: Boolean = false
    var reconnectionDisposable: Disposable? = null

    override fun onRtmpConnecting(msg: String?) {
        statusSubject.onNext(AmityStreamBroadcasterState.CONNECTING())
    }

    override fun onRtmpConnected(msg: String?) {
        currentStatus = AmityStreamBroadcasterState.CONNECTED()
        statusSubject.onNext(AmityStreamBroadcasterState.CONNECTED())
        isReconnecting = false
        isPublishing = false
        // Stops the polling loop once connected; a later socket error starts a new one because
        // isReconnecting was reset above.
        reconnectionDisposable?.run {
            if (!isDisposed) {
                reconnectionDisposable?.dispose()
            }
        }
    }

    override fun onRtmpVideoStreaming() {
    }

    override fun onRtmpAudioStreaming() {
    }

    override fun onRtmpStopped() {

    }

    override fun onRtmpDisconnected() {

    }

    override fun onRtmpVideoFpsChanged(fps: Double) {
    }


    override fun onRtmpVideoBitrateChanged(bitrate: Double) {
    }


    override fun onRtmpAudioBitrateChanged(bitrate: Double) {
    }

    /**
     * Sets the status to DISCONNECTED so that polling ticks pass the check in tryResumeBroadcast;
     * reconnect does nothing if a loop is already running.
     */
    override fun onRtmpSocketException(e: SocketException?) {
        isPublishing = false
        broadcaster.pausePublish()
        broadcaster.startPreview()
        currentStatus = AmityStreamBroadcasterState.DISCONNECTED()
        statusSubject.onNext(AmityStreamBroadcasterState.DISCONNECTED())
        reconnect()
    }

    /**
     * IO and argument or state errors only report DISCONNECTED and leave currentStatus untouched,
     * so no new reconnect loop starts; an IO error of a resume lets a running loop try again.
     */
    override fun onRtmpIOException(e: IOException?) {
        isPublishing = false
        statusSubject.onNext(AmityStreamBroadcasterState.DISCONNECTED())
    }

    override fun onRtmpIllegalArgumentException(e: IllegalArgumentException?) {
        statusSubject.onNext(AmityStreamBroadcasterState.DISCONNECTED())
    }

    override fun onRtmpIllegalStateException(e: IllegalStateException?) {
        statusSubject.onNext(AmityStreamBroadcasterState.DISCONNECTED())
    }


    // Polls every second until the connection is re-established
    private fun reconnect() {
        if (!isReconnecting) {
            isReconnecting = true
            statusSubject.onNext(AmityStreamBroadcasterState.CONNECTING())
            // An exception thrown by a tick reaches the empty error handler and ends the loop
            // without a report; otherwise it runs until onRtmpConnected disposes it.
            reconnectionDisposable = Flowable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ tryResumeBroadcast() }, {})
        }
    }

    /**
     * isPublishing allows one pending resume at a time; it is cleared on a successful connection
     * and when a resume fails with a socket or IO error, so the next poll tries again.
     */
    private fun tryResumeBroadcast() {
        if (
            currentStatus is AmityStreamBroadcasterState.DISCONNECTED
            && isOnline(context) && !isPublishing
        ) {
            isPublishing = true
            // Waits one more second before resuming, so the first resume attempt comes about two
            // seconds after the socket error: one second for the first interval tick plus this
            // delay.
            SingleTimer(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ broadcaster.resumePublish() }, {})
        }
    }

    /**
     * Treats the device as online only when the active network has cellular or Wi-Fi transport on
     * API 23 and later, or when the legacy network info reports connected or connecting on older
     * versions; an Ethernet-only network counts as offline on API 23 and later.
     */
    fun isOnline(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val n = cm.activeNetwork
            if (n != null) {
                // A network without capabilities counts as offline.
                val nc = cm.getNetworkCapabilities(n)
                nc != null && (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || nc.hasTransport(
                    NetworkCapabilities.TRANSPORT_WIFI
                ))
            } else false
        } else {
            val netInfo = cm.activeNetworkInfo
            netInfo != null && netInfo.isConnectedOrConnecting
        }
    }
}
