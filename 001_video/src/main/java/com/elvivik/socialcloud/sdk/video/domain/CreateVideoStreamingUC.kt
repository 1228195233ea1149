/*
 * Creates a video stream by passing the title, description, resolution and optional thumbnail file
 * id to the repository and returning its Single unchanged.
 */
package com.elvivik.socialcloud.sdk.video.domain

import com.elvivik.socialcloud.sdk.video.StreamBroadcasterRepository
import com.elvivik.socialcloud.sdk.video.model.AmityBroadcastResolution
import com.elvivik.socialcloud.sdk.video.model.AmityBroadcasterData

import io.reactivex.Single

class CreateVideoStreamingUC {

    fun execute(title: String,
                description: String,
                resolution: AmityBroadcastResolution,
                thumbnailFileId: String? = null): Single<AmityBroadcasterData> {
        // A new repository is built on every call; none is kept between calls.
        val repository = StreamBroadcasterRepository()
        return repository.createVideoStreaming(title, description, resolution, thumbnailFileId)
    }
}
