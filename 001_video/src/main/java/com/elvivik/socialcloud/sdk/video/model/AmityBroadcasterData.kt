/*
 * Holds a stream's id and a mutable, nullable broadcasting URL.
 */
package com.elvivik.socialcloud.sdk.video.model

class AmityBroadcasterData(
    var streamId: String,
    var broadcastingUrl: String?,
)
