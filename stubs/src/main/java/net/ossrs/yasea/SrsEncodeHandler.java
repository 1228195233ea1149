/*
 * Stand-in for yasea's encode handler: the stand-in publisher has no encoder, so it keeps the
 * listener and reports nothing to it.
 */
package net.ossrs.yasea;

public class SrsEncodeHandler {

    private final SrsEncodeListener listener;

    public SrsEncodeHandler(SrsEncodeListener listener) {
        this.listener = listener;
    }

    public interface SrsEncodeListener {

        void onNetworkWeak();

        void onNetworkResume();

        void onEncodeIllegalArgumentException(IllegalArgumentException e);
    }
}
