/*
 * Implements the yasea encode listener with empty callbacks, so weak-network, resume and encode
 * argument errors are ignored.
 */
package com.elvivik.socialcloud.sdk.video.listener

import net.ossrs.yasea.SrsEncodeHandler

class DefaultEncodeHandlerListener : SrsEncodeHandler.SrsEncodeListener {

    override fun onNetworkWeak() {
    }

    override fun onNetworkResume() {
    }

    override fun onEncodeIllegalArgumentException(e: IllegalArgumentException?) {
    }
}
