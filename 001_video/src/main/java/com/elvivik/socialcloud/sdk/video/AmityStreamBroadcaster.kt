/*
 * Drives a live RTMP broadcast from a camera view. A Builder wires an SrsPublisher to the view,
 * the chosen configuration and one status subject. The broadcaster then runs use cases that
 * create, fetch or dispose the remote stream, and passes the returned broadcasting URL to the
 * publisher. Network calls run on the io scheduler, their results are applied on the main thread,
 * and camera calls are made there too. broadcasterData is the only link between a start call and
 * the later calls, and states from the RTMP listener and from failed stream requests all reach
 * callers through getStateFlowable.
 */
package com.elvivik.socialcloud.sdk.video

import android.hardware.Camera

import com.elvivik.socialcloud.sdk.video.domain.CreateVideoStreamingUC
import com.elvivik.socialcloud.sdk.video.domain.DisposeVideoStreamingUC
import com.elvivik.socialcloud.sdk.video.domain.GetVideoStreamingUC
import com.elvivik.socialcloud.sdk.video.listener.DefaultEncodeHandlerListener
import com.elvivik.socialcloud.sdk.video.listener.DefaultRecordHandlerListener
import com.elvivik.socialcloud.sdk.video.listener.EkoRtmpListener
import com.elvivik.socialcloud.sdk.video.model.AmityBroadcasterData
import com.elvivik.socialcloud.sdk.video.model.AmityStreamBroadcasterState
import com.github.faucamp.simplertmp.RtmpHandler

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import net.ossrs.yasea.SrsEncodeHandler
import net.ossrs.yasea.SrsPublisher
import net.ossrs.yasea.SrsRecordHandler

class AmityStreamBroadcaster private constructor(private val srsPublisher: SrsPublisher) :
    StreamBroadcaster {

    /**
     * Holds the last stream that was created or fetched. It is null until a start request
     * succeeds, and stopPublish never clears it.
     */
    private var broadcasterData: AmityBroadcasterData? = null
    /**
     * Stops startPreview from opening the camera twice; pausePublish resets it, so the next
     * startPreview opens the camera again.
     */
    private var isCameraStart: Boolean = false

    private lateinit var configuration: AmityStreamBroadcasterConfiguration

    override fun startPreview() {
        if (!isCameraStart) {
            isCameraStart = true
            // The camera starts 300 ms later on the main thread. The flag is already set, so
            // startPreview calls made during the wait do nothing.
            Single.timer(PREVIEW_CAMERA_FOR_ANDROID_Q_MILLIS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .doOnSuccess {
                        srsPublisher.startCamera()
                    }
                    .subscribe()
        }
    }

    override fun startPublishNewStream(title: String, description: String) {
        // The new stream uses the resolution of the latest configuration. A failure starts no
        // publish, reports DISCONNECTED and leaves broadcasterData at its previous value.
        CreateVideoStreamingUC().execute(title, description, configuration.resolution)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { broadcasterData ->
                    this.broadcasterData = broadcasterData
                    srsPublisher.startPublish(broadcasterData.broadcastingUrl)
                },
                {
                    srsPublisher.getStatusSubject().onNext(AmityStreamBroadcasterState.DISCONNECTED())
                }
            )
    }

    override fun startPublish(streamId: String) {
        // Connects to an existing stream by id; as with a new stream, a failure reports DISCONNECTED.
        GetVideoStreamingUC().execute(streamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { streamData ->
                            this.broadcasterData = AmityBroadcasterData(streamData.streamId, streamData.broadcastingUrl)
                            srsPublisher.startPublish(streamData.broadcastingUrl)
                        },
                        {
                            srsPublisher.getStatusSubject().onNext(AmityStreamBroadcasterState.DISCONNECTED())
                        }
                )
    }

    override fun switchCamera() {
        // Steps to the next camera id and wraps to 0 after the last one; with two cameras, id 1
        // becomes (1 + 1) % 2 = 0.
        srsPublisher.switchCameraFace((srsPublisher.cameraId + 1) % Camera.getNumberOfCameras())
    }

    override fun stopPublish() {
        srsPublisher.stopPublish()
        // The remote stream is disposed only if one was created or fetched; as with publishing,
        // errors are ignored.
        broadcasterData?.let {
            DisposeVideoStreamingUC().execute(it.streamId)
                .subscribeOn(Schedulers.io())
                .subscribe({}, {})
        }
    }

    override fun startAudio() {
        srsPublisher.startAudio()
    }

    override fun stopAudio() {
        srsPublisher.stopAudio()
    }

    override fun pausePublish() {
        isCameraStart = false
        // Stops RTMP output without disposing the remote stream, so resumePublish can reconnect to
        // the same URL.
        srsPublisher.stopPublish()
    }

    override fun resumePublish() {
        // Needs broadcasterData from an earlier successful start; if no start has succeeded, the
        // !! throws NullPointerException.
        srsPublisher.startPublish(broadcasterData!!.broadcastingUrl)
    }

    override fun getStateFlowable(): Flowable<AmityStreamBroadcasterState> {
        // The subject is a hot PublishSubject, so a subscriber gets only the states emitted after
        // it subscribes; BUFFER keeps every state for slow consumers instead of dropping any.
        return srsPublisher.getStatusSubject().toFlowable(BackpressureStrategy.BUFFER)
    }

    override fun updateConfiguration(configuration: AmityStreamBroadcasterConfiguration) {
        this.configuration = configuration
        // The publisher takes the resolution at once, but the running camera picks it up only
        // through refreshCamera.
        srsPublisher.setOutputResolution(configuration.resolution)
        srsPublisher.setVideoBitrate(configuration.resolution)
        refreshCamera()
    }

    private fun refreshCamera() {
        // Reopens the current camera after a short delay so the new settings take effect
        Single.timer(PREVIEW_CAMERA_FOR_ANDROID_Q_MILLIS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .doOnSuccess {
                srsPublisher.switchCameraFace(srsPublisher.cameraId)
            }
            .subscribe()
    }

    class Builder(private val amityCameraView: AmityCameraView) {

        /**
         * Without setConfiguration, the broadcaster gets the Builder defaults of portrait and
         * 720p.
         */
        private var configuration: AmityStreamBroadcasterConfiguration = AmityStreamBroadcasterConfiguration.Builder().build()

        /**
         * The publisher and the RTMP listener share this subject, so both report into the one
         * stream that getStateFlowable exposes.
         */
        private var statusSubject: PublishSubject<AmityStreamBroadcasterState> = PublishSubject.create()

        fun setConfiguration(configuration: AmityStreamBroadcasterConfiguration): Builder {
            this.configuration = configuration
            return this
        }

        fun build(): StreamBroadcaster {
            val srsPublisher = SrsPublisher(amityCameraView, statusSubject).apply {
                setEncodeHandler(SrsEncodeHandler(DefaultEncodeHandlerListener()))
                setRecordHandler(SrsRecordHandler(DefaultRecordHandlerListener()))
                // The preview resolution is set only here, once; later updateConfiguration calls
                // change the output resolution and bitrate but not this.
                setPreviewResolution(configuration.resolution)
            }
            return AmityStreamBroadcaster(srsPublisher).apply {
                // Sets configuration before any publish call can read the lateinit field, and
                // schedules a camera refresh.
                this.updateConfiguration(this@Builder.configuration)
                val rtmpListener = EkoRtmpListener(amityCameraView.context, this, statusSubject)
                srsPublisher.setRtmpHandler(RtmpHandler(rtmpListener))
            }
        }
    }

    companion object {

        private const val PREVIEW_CAMERA_FOR_ANDROID_Q_MILLIS = 300L
    }
}
