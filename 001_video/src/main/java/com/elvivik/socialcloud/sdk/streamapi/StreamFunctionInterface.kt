package com.elvivik.socialcloud.sdk.streamapi

import com.elvivik.socialcloud.sdk.socket.model.SocketRequest
import com.elvivik.socialcloud.sdk.socket.model.SocketResponse

import io.reactivex.Single

/**
 * The stream server as the SDK sees it; the SDK's caller hands one to StreamBroadcasterClient.setup.
 */
interface StreamFunctionInterface {

    /**
     * One request, one answer: the Single emits the server's response or fails.
     */
    fun rpc(request: SocketRequest): Single<SocketResponse>

    fun getStreamData(streamId: String): Single<PartialStreamData>
}
