/*
 * Holds one process-wide StreamFunctionInterface that setup must supply before any repository
 * call; until then, or after setup(null), getFunction throws NullPointerException.
 */
package com.elvivik.socialcloud.sdk.video

import com.elvivik.socialcloud.sdk.streamapi.StreamFunctionInterface

class StreamBroadcasterClient {

    companion object {

        private var broadcasterFunction: StreamFunctionInterface? = null

        fun setup(broadcasterFunction: StreamFunctionInterface?) {
            Companion.broadcasterFunction = broadcasterFunction
        }

        fun getFunction() = broadcasterFunction!!
    }
}
