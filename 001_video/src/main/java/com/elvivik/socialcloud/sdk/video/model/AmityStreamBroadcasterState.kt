/*
 * Sealed set of broadcaster states; each state is a plain class, so instances compare by identity,
 * not equality.
 */
package com.elvivik.socialcloud.sdk.video.model

sealed class AmityStreamBroadcasterState {
    class IDLE : AmityStreamBroadcasterState()
    class CONNECTING : AmityStreamBroadcasterState()
    class CONNECTED : AmityStreamBroadcasterState()
    class DISCONNECTED : AmityStreamBroadcasterState()
}
