/*
 * Disposes a video stream by id through a new StreamBroadcasterRepository per call, returning the
 * repository's Completable unchanged.
 */
package com.elvivik.socialcloud.sdk.video.domain

import com.elvivik.socialcloud.sdk.video.StreamBroadcasterRepository

import io.reactivex.Completable

class DisposeVideoStreamingUC {

    fun execute(streamId: String): Completable {
        val repository = StreamBroadcasterRepository()
        return repository.disposeVideoStreaming(streamId)
    }
}
