/*
 * Turns broadcaster stream operations into calls on the function held by StreamBroadcasterClient.
 * That function is fetched again on every call, so setup must come first. Creation sends an RPC
 * with the resolution's readable name and maps the socket response to a stream id and broadcasting
 * URL. Fetching returns the stream data as it comes. Disposal keeps only completion or error.
 */
package com.elvivik.socialcloud.sdk.video

import com.elvivik.socialcloud.sdk.socket.model.SocketResponse
import com.elvivik.socialcloud.sdk.streamapi.PartialStreamData
import com.elvivik.socialcloud.sdk.video.model.AmityBroadcastResolution
import com.elvivik.socialcloud.sdk.video.model.AmityBroadcasterData
import com.elvivik.socialcloud.sdk.video.request.CreateVideoStreamingRequest
import com.elvivik.socialcloud.sdk.video.request.DisposeVideoStreamingRequest

import io.reactivex.Completable
import io.reactivex.Single

internal class StreamBroadcasterRepository() {

    fun createVideoStreaming(
        title: String,
        description: String,
        resolution: AmityBroadcastResolution,
        thumbnailFileId: String? = null
    ): Single<AmityBroadcasterData> {
        return StreamBroadcasterClient.getFunction()
            .rpc(CreateVideoStreamingRequest(title, description, resolution.readableName, thumbnailFileId))
            .map { parseBroadcasterData(it) }
    }

    fun getVideoStreaming(streamId: String): Single<PartialStreamData> {
        return StreamBroadcasterClient.getFunction()
                .getStreamData(streamId)
    }

    fun disposeVideoStreaming(streamId: String): Completable {
        return StreamBroadcasterClient.getFunction()
            .rpc(DisposeVideoStreamingRequest(streamId))
            .ignoreElement()
    }

    /**
     * Both values come from the first entry of the videoStreamings array. An empty array or a
     * missing key throws inside map, and the Single delivers that as an error.
     */
    private fun parseBroadcasterData(socketResponse: SocketResponse): AmityBroadcasterData {
        val streamId = parseStreamId(socketResponse)
        val broadcastingUrl = parseBroadcasterUrl(socketResponse)
        return AmityBroadcasterData(streamId, broadcastingUrl)
    }

    private fun parseBroadcasterUrl(socketResponse: SocketResponse): String {
        return socketResponse.data["videoStreamings"].asJsonArray[0].asJsonObject.getAsJsonObject("streamerUrl").get("url").asString
    }

    private fun parseStreamId(socketResponse: SocketResponse): String {
        return socketResponse.data["videoStreamings"].asJsonArray[0].asJsonObject["streamId"].asString
    }
}
