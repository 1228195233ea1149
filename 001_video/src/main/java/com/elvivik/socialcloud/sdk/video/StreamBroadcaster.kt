/*
 * Lets a caller preview, publish a new or existing stream, switch camera, toggle audio, pause and
 * resume, and follow connection states through getStateFlowable. updateConfiguration replaces
 * resolution and bitrate while the broadcaster is in use.
 */
package com.elvivik.socialcloud.sdk.video

import com.elvivik.socialcloud.sdk.video.model.AmityStreamBroadcasterState

import io.reactivex.Flowable

/**
 * What a caller can do with a broadcaster that AmityStreamBroadcaster.Builder built.
 */
interface StreamBroadcaster {

    fun startPreview()

    fun startPublishNewStream(title: String, description: String)

    fun startPublish(streamId: String)

    fun switchCamera()

    fun stopPublish()

    fun startAudio()

    fun stopAudio()

    fun pausePublish()

    fun resumePublish()

    fun getStateFlowable(): Flowable<AmityStreamBroadcasterState>

    fun updateConfiguration(configuration: AmityStreamBroadcasterConfiguration)
}
