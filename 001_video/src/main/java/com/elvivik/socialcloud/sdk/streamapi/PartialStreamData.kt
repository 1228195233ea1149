/*
 * What getStreamData returns for a stream: its id, plus a broadcasting URL that may be null.
 */
package com.elvivik.socialcloud.sdk.streamapi

class PartialStreamData(
    val streamId: String,
    val broadcastingUrl: String?,
)
