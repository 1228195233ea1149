/*
 * Checks entity rules: how the online count is shown, how the connect host is prefixed,
 * serializing of room params, and when a camera stream's JSON is captured.
 */
package com.weldemex.taurus;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weldemex.taurus.entity.LiveCounter;
import com.weldemex.taurus.entity.RoomParams;
import com.weldemex.taurus.entity.StreamSyncParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EntityTest {

    @Test
    public void onlineLeavesOutTheStreamerAndNeverGoesBelowZero() {
        LiveCounter counter = new LiveCounter();
        // Each pair is a raw value and the value shown: raw minus one, never below zero, so 5
        // shows as 4 and -3 as 0.
        int[][] rawAndShown = {{5, 4}, {1, 0}, {0, 0}, {-3, 0}};
        for (int[] pair : rawAndShown) {
            counter.setOnline(pair[0]);
            assertEquals(pair[1], counter.getOnline());
        }
    }

    @Test
    public void connectHostIsASecureWebSocketAddress() {
        RoomParams.Connect connect = new RoomParams.Connect();
        connect.setHost("live.example.com:443/mqtt");
        assertEquals("wss://live.example.com:443/mqtt", connect.getHost());
    }

    @Test
    public void roomParamsWithFeaturesSerializes() throws Exception {
        RoomParams params = new RoomParams();
        params.setFeatures(new RoomParams.Features());
        params.getFeatures().setFilm(true);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // A Java serialization round trip that keeps the features and their film flag.
        new ObjectOutputStream(bytes).writeObject(params);

        Object read = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertTrue(((RoomParams) read).getFeatures().isFilm());
    }

    @Test
    public void cameraStreamIsTheParamsAsJsonWhenCreated() {
        StreamSyncParams.CameraStreamParams params = new StreamSyncParams.CameraStreamParams();
        params.setId(7);
        params.setFlvPlayUrl("http://play/7.flv");
        StreamSyncParams sync = new StreamSyncParams();
        sync.createCameraStream(params);
        // The id changes after createCameraStream, but the JSON still holds 7, so the stream is
        // captured when it is created.
        params.setId(8);

        JsonObject json = JsonParser.parseString(sync.getCameraStream()).getAsJsonObject();
        assertEquals(7, json.get("id").getAsInt());
        assertEquals("http://play/7.flv", json.get("flvPlayUrl").getAsString());
    }
}
