package com.weldemex.taurus.entity;

import java.io.Serializable;

public class RoomParams implements Serializable {
    private String protocol;
    private String token;
    /**
     * Null until setConnect runs, so callers reading the host or topics must check it first.
     */
    private Connect connect;
    private Features features;
    /**
     * Kept as a raw string beside the structured Features object; this class neither parses it nor
     * relates the two.
     */
    private String featureFlags;

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    /**
     * Returned exactly as stored; no format or expiry is checked here.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Connect getConnect() {
        return connect;
    }

    public void setConnect(Connect connect) {
        this.connect = connect;
    }

    public Features getFeatures() {
        return features;
    }

    public void setFeatures(Features features) {
        this.features = features;
    }

    public String getFeatureFlags() {
        return featureFlags;
    }

    public void setFeatureFlags(String featureFlags) {
        this.featureFlags = featureFlags;
    }

    /**
     * All Connect fields are plain strings, and the topic names are returned exactly as they were
     * set.
     */
    public static class Connect implements Serializable {
        private String secRTopic;
        private String priWTopic;
        private String password;
        private String priRTopic;
        private String clientId;
        private String host;
        private String adminRTopic;
        private String username;
        private String secWTopic;

        public String getSecRTopic() {
            return secRTopic;
        }

        public void setSecRTopic(String secRTopic) {
            this.secRTopic = secRTopic;
        }

        public String getPriWTopic() {
            return priWTopic;
        }

        public void setPriWTopic(String priWTopic) {
            this.priWTopic = priWTopic;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getPriRTopic() {
            return priRTopic;
        }

        public void setPriRTopic(String priRTopic) {
            this.priRTopic = priRTopic;
        }

        public String getClientId() {
            return clientId;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public String getHost() {
            return "wss://" + host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public String getAdminRTopic() {
            return adminRTopic;
        }

        public void setAdminRTopic(String adminRTopic) {
            this.adminRTopic = adminRTopic;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getSecWTopic() {
            return secWTopic;
        }

        public void setSecWTopic(String secWTopic) {
            this.secWTopic = secWTopic;
        }
    }

    /**
     * Feature switches, serializable like Connect and the outer class.
     */
    public static class Features implements Serializable {
        private boolean virtualUser;
        private boolean replayTrim;
        private boolean survey;
        private boolean chatExport;
        private boolean miniClass;
        private boolean film;
        /**
         * The one numeric entry among the switches; like them it has no default beyond Java's, so
         * it reads 0 until setClientVersion runs.
         */
        private int clientVersion;
        private boolean teachingSwitch;
        private boolean schoolContent;

        /**
         * Boolean getters use the is prefix; an unset switch reads false, which callers cannot
         * tell apart from one that was explicitly turned off.
         */
        public boolean isVirtualUser() {
            return virtualUser;
        }

        public boolean isReplayTrim() {
            return replayTrim;
        }

        public boolean isSurvey() {
            return survey;
        }

        public boolean isChatExport() {
            return chatExport;
        }

        public boolean isMiniClass() {
            return miniClass;
        }

        public boolean isFilm() {
            return film;
        }

        public int getClientVersion() {
            return clientVersion;
        }

        public boolean isTeachingSwitch() {
            return teachingSwitch;
        }

        public boolean isSchoolContent() {
            return schoolContent;
        }

        public void setVirtualUser(boolean virtualUser) {
            this.virtualUser = virtualUser;
        }

        public void setReplayTrim(boolean replayTrim) {
            this.replayTrim = replayTrim;
        }

        public void setSurvey(boolean survey) {
            this.survey = survey;
        }

        public void setChatExport(boolean chatExport) {
            this.chatExport = chatExport;
        }

        public void setMiniClass(boolean miniClass) {
            this.miniClass = miniClass;
        }

        public void setFilm(boolean film) {
            this.film = film;
        }

        public void setClientVersion(int clientVersion) {
            this.clientVersion = clientVersion;
        }

        public void setTeachingSwitch(boolean teachingSwitch) {
            this.teachingSwitch = teachingSwitch;
        }

        public void setSchoolContent(boolean schoolContent) {
            this.schoolContent = schoolContent;
        }
    }
}
