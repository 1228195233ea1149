/*
 * Stand-in for the stream server behind StreamFunctionInterface, kept in memory: it creates
 * stream records, answers them by id and ends them on dispose. New streams are published to the
 * ingest base URL given to it, followed by the stream id.
 */
package stubs;

import com.elvivik.socialcloud.sdk.socket.model.SocketRequest;
import com.elvivik.socialcloud.sdk.socket.model.SocketResponse;
import com.elvivik.socialcloud.sdk.streamapi.PartialStreamData;
import com.elvivik.socialcloud.sdk.streamapi.StreamFunctionInterface;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Single;

import java.util.Map;
import java.util.NoSuchElementException;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class InMemoryStreamServer implements StreamFunctionInterface {

    private final Gson gson = new Gson();
    private final String ingestBaseUrl;
    private final Map<String, JsonObject> records = new ConcurrentHashMap<>();

    public InMemoryStreamServer(String ingestBaseUrl) {
        this.ingestBaseUrl = ingestBaseUrl;
    }

    /**
     * Each record holds the request's fields, the stream id, the streamer URL and whether it
     * ended.
     */
    public Map<String, JsonObject> getRecords() {
        return records;
    }

    @Override
    public Single<SocketResponse> rpc(SocketRequest request) {
        return Single.fromCallable(() -> {
            JsonObject fields = gson.toJsonTree(request).getAsJsonObject();
            switch (request.method()) {
                case "v3/video-streaming.create":
                    return create(fields);
                case "v3/video-streaming.dispose":
                    find(fields.get("streamId").getAsString()).addProperty("ended", true);
                    return new SocketResponse(new JsonObject());
                default:
                    throw new IllegalArgumentException("unknown method " + request.method());
            }
        });
    }

    @Override
    public Single<PartialStreamData> getStreamData(String streamId) {
        return Single.fromCallable(() -> {
            JsonObject record = find(streamId);
            return new PartialStreamData(streamId, record.get("streamerUrl").getAsString());
        });
    }

    private SocketResponse create(JsonObject record) {
        String streamId = UUID.randomUUID().toString();
        String url = ingestBaseUrl + streamId;
        record.addProperty("streamId", streamId);
        record.addProperty("streamerUrl", url);
        record.addProperty("ended", false);
        records.put(streamId, record);

        JsonObject streamerUrl = new JsonObject();
        streamerUrl.addProperty("url", url);
        JsonObject stream = new JsonObject();
        stream.addProperty("streamId", streamId);
        stream.add("streamerUrl", streamerUrl);
        JsonArray streams = new JsonArray();
        streams.add(stream);
        JsonObject data = new JsonObject();
        data.add("videoStreamings", streams);
        return new SocketResponse(data);
    }

    private JsonObject find(String streamId) {
        JsonObject record = records.get(streamId);
        if (record == null) {
            throw new NoSuchElementException("no stream " + streamId);
        }
        return record;
    }
}
