/*
 * Socket request carrying the title, description and resolution of a new video stream;
 * thumbnailFileId may be omitted and defaults to null.
 */
package com.elvivik.socialcloud.sdk.video.request

import com.elvivik.socialcloud.sdk.socket.model.SocketRequest

class CreateVideoStreamingRequest(
    val title: String,
    val description: String,
    val resolution: String,
    val thumbnailFileId: String? = null,
) : SocketRequest {
    /**
     * Fixed method name identifying this request.
     */
    override fun method(): String = "v3/video-streaming.create"
}
