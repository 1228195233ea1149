/*
 * Stand-in for yasea's record handler: the stand-in publisher records nothing, so it keeps the
 * listener and reports nothing to it.
 */
package net.ossrs.yasea;

import java.io.IOException;

public class SrsRecordHandler {

    private final SrsRecordListener listener;

    public SrsRecordHandler(SrsRecordListener listener) {
        this.listener = listener;
    }

    public interface SrsRecordListener {

        void onRecordPause();

        void onRecordResume();

        void onRecordStarted(String msg);

        void onRecordFinished(String msg);

        void onRecordIllegalArgumentException(IllegalArgumentException e);

        void onRecordIOException(IOException e);
    }
}
