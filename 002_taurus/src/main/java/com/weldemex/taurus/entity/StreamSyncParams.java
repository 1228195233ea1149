/*
 * Serializable set of stream sync values: stage and state strings, closed flags for audio, video
 * and the whole stream, and the online flag and id of a teaching user. Camera stream details are
 * not kept as an object: createCameraStream turns a CameraStreamParams into a JSON string with
 * GsonUtils and stores that text.
 */
package com.weldemex.taurus.entity;

import com.blankj.utilcode.util.GsonUtils;

import java.io.Serializable;

public class StreamSyncParams implements Serializable {
    /**
     * Holds JSON text, not a nested object, so serializing this class to JSON writes it as one
     * quoted, escaped string; it has no setter and is filled only by createCameraStream.
     */
    private String cameraStream;
    /**
     * Gson reads fields, so a Gson round trip uses the key isTeachingUserOnline, not the
     * teachingUserOnline that the setter name suggests.
     */
    private boolean isTeachingUserOnline;
    private String stage;
    private boolean streamAudioClosed;
    private boolean streamVideoClosed;
    private boolean streamClosed;
    private String streamState;
    private String teachingUserId;


    /**
     * Takes a snapshot: later changes to params are not reflected, so fill in every field before
     * calling it.
     */
    public void createCameraStream(CameraStreamParams params) {
        this.cameraStream = GsonUtils.toJson(params);
    }

    public String getCameraStream() {
        return cameraStream;
    }

    public boolean isTeachingUserOnline() {
        return isTeachingUserOnline;
    }

    public void setTeachingUserOnline(boolean teachingUserOnline) {
        isTeachingUserOnline = teachingUserOnline;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public boolean isStreamAudioClosed() {
        return streamAudioClosed;
    }

    public void setStreamAudioClosed(boolean streamAudioClosed) {
        this.streamAudioClosed = streamAudioClosed;
    }

    public boolean isStreamVideoClosed() {
        return streamVideoClosed;
    }

    public void setStreamVideoClosed(boolean streamVideoClosed) {
        this.streamVideoClosed = streamVideoClosed;
    }

    public boolean isStreamClosed() {
        return streamClosed;
    }

    public void setStreamClosed(boolean streamClosed) {
        this.streamClosed = streamClosed;
    }

    public String getStreamState() {
        return streamState;
    }

    public void setStreamState(String streamState) {
        this.streamState = streamState;
    }

    public String getTeachingUserId() {
        return teachingUserId;
    }

    public void setTeachingUserId(String teachingUserId) {
        this.teachingUserId = teachingUserId;
    }

    /**
     * Unset id and fixedDelay go into the JSON from createCameraStream as 0, the int default.
     */
    public static class CameraStreamParams implements Serializable {
        private int id;
        private String hlsPlayUrl;
        private String flvPlayUrl;
        private String type;
        private int fixedDelay;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getHlsPlayUrl() {
            return hlsPlayUrl;
        }

        public void setHlsPlayUrl(String hlsPlayUrl) {
            this.hlsPlayUrl = hlsPlayUrl;
        }

        public String getFlvPlayUrl() {
            return flvPlayUrl;
        }

        public void setFlvPlayUrl(String flvPlayUrl) {
            this.flvPlayUrl = flvPlayUrl;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getFixedDelay() {
            return fixedDelay;
        }

        public void setFixedDelay(int fixedDelay) {
            this.fixedDelay = fixedDelay;
        }
    }
}
