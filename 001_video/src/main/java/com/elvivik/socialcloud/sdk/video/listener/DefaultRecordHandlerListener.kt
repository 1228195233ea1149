/*
 * Implements the yasea record listener with every callback empty, so pause, resume, start and
 * finish events and argument or IO errors are ignored.
 */
package com.elvivik.socialcloud.sdk.video.listener

import java.io.IOException

import net.ossrs.yasea.SrsRecordHandler

class DefaultRecordHandlerListener: SrsRecordHandler.SrsRecordListener {

    override fun onRecordPause() {
    }

    override fun onRecordResume() {
    }

    override fun onRecordStarted(msg: String?) {
    }

    override fun onRecordFinished(msg: String?) {
    }

    override fun onRecordIllegalArgumentException(e: IllegalArgumentException?) {
    }

    override fun onRecordIOException(e: IOException?) {
    }
}
