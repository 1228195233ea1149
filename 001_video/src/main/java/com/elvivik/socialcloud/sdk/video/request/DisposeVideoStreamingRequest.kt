/*
 * Socket request that names the video stream to dispose by its streamId.
 */
package com.elvivik.socialcloud.sdk.video.request

import com.elvivik.socialcloud.sdk.socket.model.SocketRequest

class DisposeVideoStreamingRequest(
    val streamId: String,
) : SocketRequest {
    override fun method(): String = "v3/video-streaming.dispose"
}
