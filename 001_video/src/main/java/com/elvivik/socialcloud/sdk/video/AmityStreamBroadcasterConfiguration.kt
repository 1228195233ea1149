/*
 * Carries the orientation and resolution a broadcaster uses. Instances come only from Builder or
 * DEFAULT, and both start at portrait and 720p. Both fields are var, so a built instance can still
 * be changed afterwards.
 */
package com.elvivik.socialcloud.sdk.video

import android.content.res.Configuration

import com.elvivik.socialcloud.sdk.video.model.AmityBroadcastResolution

class AmityStreamBroadcasterConfiguration private constructor(
    var orientation: Int,
    var resolution: AmityBroadcastResolution
) {

    companion object {
        /**
         * A single shared instance with var fields, so a change made through it is seen by every
         * holder of DEFAULT.
         */
        val DEFAULT: AmityStreamBroadcasterConfiguration =
            AmityStreamBroadcasterConfiguration(Configuration.ORIENTATION_PORTRAIT, AmityBroadcastResolution.HD_720P)
    }

    class Builder {

        private var orientation: Int = Configuration.ORIENTATION_PORTRAIT
        private var resolution: AmityBroadcastResolution = AmityBroadcastResolution.HD_720P

        fun setOrientation(orientation: Int): Builder {
            this.orientation = orientation
            return this
        }

        fun setResolution(resolution: AmityBroadcastResolution): Builder {
            this.resolution = resolution
            return this
        }

        fun build(): AmityStreamBroadcasterConfiguration {
            return AmityStreamBroadcasterConfiguration(orientation, resolution)
        }
    }
}
