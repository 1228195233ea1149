/*
 * Fetches a video stream by id as PartialStreamData from a StreamBroadcasterRepository created
 * fresh on each call, returning its Single as is.
 */
package com.elvivik.socialcloud.sdk.video.domain

import com.elvivik.socialcloud.sdk.streamapi.PartialStreamData
import com.elvivik.socialcloud.sdk.video.StreamBroadcasterRepository

import io.reactivex.Single

class GetVideoStreamingUC {

    fun execute(streamId: String): Single<PartialStreamData> {
        val repository = StreamBroadcasterRepository()
        return repository.getVideoStreaming(streamId)
    }
}
