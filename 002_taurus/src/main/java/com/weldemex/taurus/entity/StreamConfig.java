/*
 * Gson-mapped description of a stream: its id, name, type, position and status, two secrets,
 * WebRTC connection details, RTMP push endpoints, and HLS and FLV play URLs. Each field carries
 * @SerializedName with a key equal to its own name, and every getter and setter passes values
 * through unchanged. Being Serializable, a parsed instance can be stored in a Bundle with
 * putSerializable.
 */
package com.weldemex.taurus.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StreamConfig implements Serializable {
    /**
     * The explicit key keeps the JSON mapping fixed even if the Java field is renamed; when a key
     * is absent, Gson leaves the field at its default, so id reads 0 and strings read null.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    /**
     * type, position and status are free strings, not checked against any set of values, so any
     * text the JSON carries is accepted.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("position")
    private String position;
    @SerializedName("status")
    private String status;
    @SerializedName("secret")
    private String secret;
    @SerializedName("adminSecret")
    private String adminSecret;
    /**
     * Nothing in this class links the WebRTC fields, so each may be null on its own if its key is
     * missing.
     */
    @SerializedName("webrtcVendor")
    private String webrtcVendor;
    @SerializedName("webrtcServer")
    private String webrtcServer;
    @SerializedName("webrtcPushUrl")
    private String webrtcPushUrl;
    @SerializedName("webrtcAppId")
    private String webrtcAppId;
    @SerializedName("webrtcToken")
    private String webrtcToken;
    @SerializedName("webrtcUserId")
    private String webrtcUserId;
    /**
     * Push and play URLs come back exactly as set, scheme included, unlike
     * RoomParams.Connect.getHost, which adds one.
     */
    @SerializedName("rtmpPushUrl")
    private String rtmpPushUrl;
    @SerializedName("rtmpIntranetPushUrl")
    private String rtmpIntranetPushUrl;
    /**
     * Server and key are kept apart and never joined here; a caller that needs a single push
     * target has to combine them itself.
     */
    @SerializedName("rtmpObsPushServer")
    private String rtmpObsPushServer;
    @SerializedName("rtmpObsPushKey")
    private String rtmpObsPushKey;
    /**
     * Same names and types as the URL fields of StreamSyncParams.CameraStreamParams, so values can
     * be copied across one to one.
     */
    @SerializedName("hlsPlayUrl")
    private String hlsPlayUrl;
    @SerializedName("flvPlayUrl")
    private String flvPlayUrl;
    /**
     * Gson ignores JSON keys that match no field here, so any extra keys in the input are dropped
     * without error.
     */
    @SerializedName("talkStreamToken")
    private String talkStreamToken;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getAdminSecret() {
        return adminSecret;
    }

    public void setAdminSecret(String adminSecret) {
        this.adminSecret = adminSecret;
    }

    public String getWebrtcVendor() {
        return webrtcVendor;
    }

    public void setWebrtcVendor(String webrtcVendor) {
        this.webrtcVendor = webrtcVendor;
    }

    public String getWebrtcServer() {
        return webrtcServer;
    }

    public void setWebrtcServer(String webrtcServer) {
        this.webrtcServer = webrtcServer;
    }

    public String getWebrtcPushUrl() {
        return webrtcPushUrl;
    }

    public void setWebrtcPushUrl(String webrtcPushUrl) {
        this.webrtcPushUrl = webrtcPushUrl;
    }

    public String getWebrtcAppId() {
        return webrtcAppId;
    }

    public void setWebrtcAppId(String webrtcAppId) {
        this.webrtcAppId = webrtcAppId;
    }

    public String getWebrtcToken() {
        return webrtcToken;
    }

    public void setWebrtcToken(String webrtcToken) {
        this.webrtcToken = webrtcToken;
    }

    public String getWebrtcUserId() {
        return webrtcUserId;
    }

    public void setWebrtcUserId(String webrtcUserId) {
        this.webrtcUserId = webrtcUserId;
    }

    public String getRtmpPushUrl() {
        return rtmpPushUrl;
    }

    public void setRtmpPushUrl(String rtmpPushUrl) {
        this.rtmpPushUrl = rtmpPushUrl;
    }

    public String getRtmpIntranetPushUrl() {
        return rtmpIntranetPushUrl;
    }

    public void setRtmpIntranetPushUrl(String rtmpIntranetPushUrl) {
        this.rtmpIntranetPushUrl = rtmpIntranetPushUrl;
    }

    public String getRtmpObsPushServer() {
        return rtmpObsPushServer;
    }

    public void setRtmpObsPushServer(String rtmpObsPushServer) {
        this.rtmpObsPushServer = rtmpObsPushServer;
    }

    public String getRtmpObsPushKey() {
        return rtmpObsPushKey;
    }

    public void setRtmpObsPushKey(String rtmpObsPushKey) {
        this.rtmpObsPushKey = rtmpObsPushKey;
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

    public String getTalkStreamToken() {
        return talkStreamToken;
    }

    public void setTalkStreamToken(String talkStreamToken) {
        this.talkStreamToken = talkStreamToken;
    }
}
