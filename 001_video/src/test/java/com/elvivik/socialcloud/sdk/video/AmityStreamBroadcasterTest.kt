/*
 * Drives AmityStreamBroadcaster under Robolectric against an InMemoryStreamServer whose ingest URL
 * points at a loopback ServerSocket, so each publish shows up as an accepted socket. A background
 * thread moves every accepted socket into connections, each built broadcaster records its state
 * names into states, and SrsPublisher log lines are the other output the tests read. Tests move
 * the main looper by hand: idleFor for fixed delays, and waitFor, which also sleeps in real time
 * so socket threads can progress. setUp registers the server with StreamBroadcasterClient before
 * any build, and tearDown stops publishing and closes the listener.
 */
package com.elvivik.socialcloud.sdk.video

import android.content.res.Configuration
import android.hardware.Camera
import android.os.Looper

import com.elvivik.socialcloud.sdk.socket.model.SocketRequest
import com.elvivik.socialcloud.sdk.socket.model.SocketResponse
import com.elvivik.socialcloud.sdk.streamapi.PartialStreamData
import com.elvivik.socialcloud.sdk.streamapi.StreamFunctionInterface
import com.elvivik.socialcloud.sdk.video.model.AmityBroadcastResolution
import com.elvivik.socialcloud.sdk.video.model.AmityStreamBroadcasterState
import com.elvivik.socialcloud.sdk.video.request.CreateVideoStreamingRequest
import com.google.gson.JsonParser

import io.reactivex.Single

import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

import net.ossrs.yasea.SrsCameraView

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowLog

import stubs.InMemoryStreamServer

@RunWith(RobolectricTestRunner::class)
class AmityStreamBroadcasterTest {

    /**
     * Port 0 lets the system pick a free port, and the backlog is 50. Binding to loopback keeps
     * the listener local, and its localPort goes into the server's ingest URL below.
     */
    private val ingest = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    private val connections = LinkedBlockingQueue<Socket>()
    /**
     * With this base URL, publishing logs end in /live/ followed by the stream id, as
     * publishesExistingStreamById checks.
     */
    private val server = InMemoryStreamServer("rtmp://127.0.0.1:${ingest.localPort}/live/")
    private val cameraView = SrsCameraView(RuntimeEnvironment.getApplication())
    /**
     * Simple class names of every emitted state, in order, for example "CONNECTING" then
     * "CONNECTED".
     */
    private val states = mutableListOf<String>()
    /**
     * Kept so tearDown can stop whatever the test built.
     */
    private var broadcaster: StreamBroadcaster? = null

    @Before
    fun setUp() {
        // Each accepted socket goes into the queue. Once accept throws, for example because the
        // listener was closed, runCatching yields null and the loop breaks, which ends the thread.
        Thread { while (true) connections.put(runCatching { ingest.accept() }.getOrNull() ?: break) }.start()
        // The broadcaster is built after this call and so talks to this server. Some tests call
        // setup again before their own build to replace it.
        StreamBroadcasterClient.setup(server)
    }

    @After
    fun tearDown() {
        // The safe call skips this when nothing was built.
        broadcaster?.stopPublish()
        // Closing the listener makes the pending accept throw, which ends the accept thread.
        ingest.close()
    }

    /**
     * The state subscription is made before the broadcaster is returned, so states holds every
     * state from the first publish on.
     */
    private fun build(configuration: AmityStreamBroadcasterConfiguration = AmityStreamBroadcasterConfiguration.DEFAULT) =
        AmityStreamBroadcaster.Builder(cameraView).setConfiguration(configuration).build().apply {
            getStateFlowable().subscribe { states.add(it.javaClass.simpleName) }
            broadcaster = this
        }

    /** Runs the main looper, its clock going with real time, until the condition holds. */
    private fun waitFor(condition: () -> Boolean) {
        // Ten-second deadline. Each round advances the main looper by 10 ms and sleeps 10 ms of
        // real time, so work posted to the looper and socket threads both move on.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    /**
     * Advances only the main looper clock; no real time passes.
     */
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS)

    private fun logs() = ShadowLog.getLogsForTag("SrsPublisher").map { it.msg }

    /**
     * Waits for both an accepted socket and a CONNECTED state, then removes the socket from the
     * queue. Later waits on connections.isNotEmpty() therefore see only new connections.
     */
    private fun publishNewStream(broadcaster: StreamBroadcaster): Socket {
        broadcaster.startPublishNewStream("title", "description")
        waitFor { connections.isNotEmpty() && "CONNECTED" in states }
        return connections.take()
    }

    @Test
    fun buildsFromCameraViewAndConfiguration() {
        val configuration = AmityStreamBroadcasterConfiguration.Builder()
            .setOrientation(Configuration.ORIENTATION_LANDSCAPE)
            .setResolution(AmityBroadcastResolution.SD_480P)
            .build()
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, configuration.orientation)
        // DEFAULT is 720p portrait, so the 480p landscape values above differ from it.
        assertEquals(AmityBroadcastResolution.HD_720P, AmityStreamBroadcasterConfiguration.DEFAULT.resolution)
        assertEquals(Configuration.ORIENTATION_PORTRAIT, AmityStreamBroadcasterConfiguration.DEFAULT.orientation)

        build(configuration)

        // Building alone applies the configuration: 854x480 and 1200000 are SD_480P's width,
        // height and bitrate.
        assertTrue(logs().containsAll(listOf("preview resolution 854x480", "output resolution 854x480", "video bitrate 1200000")))
        idleFor(300)
        // Even 300 ms after building, the camera is off.
        assertFalse("building does not start the camera", cameraView.isCameraRunning)
    }

    @Test
    fun previewStartsCameraLaterAndOnceUntilPaused() {
        val broadcaster = build()
        broadcaster.startPreview()
        broadcaster.startPreview()
        // At 299 ms the camera is still off and at 300 ms it runs, so startPreview starts it 300
        // ms after the call. A second call made while one is pending starts nothing more.
        idleFor(299)
        assertFalse(cameraView.isCameraRunning)
        idleFor(1)
        assertTrue(cameraView.isCameraRunning)
        broadcaster.startPreview()
        idleFor(300)
        // A call while the camera already runs starts nothing more either, so one start is logged.
        assertEquals(1, logs().count { it == "camera 0 started" })

        // After pausePublish, startPreview opens the camera again, giving a second start log.
        broadcaster.pausePublish()
        broadcaster.startPreview()
        idleFor(300)
        assertEquals(2, logs().count { it == "camera 0 started" })
    }

    @Test
    fun publishesNewStreamAndStopDisposesIt() {
        val broadcaster = build()
        val connection = publishNewStream(broadcaster)

        // Exactly one record is created; its resolution is HD_720P's readableName, because the
        // default configuration is used.
        val record = server.records.values.single()
        assertEquals("title", record["title"].asString)
        assertEquals("720p", record["resolution"].asString)
        assertEquals(listOf("CONNECTING", "CONNECTED"), states)

        broadcaster.stopPublish()
        waitFor { record["ended"].asBoolean }
        // A read of -1 means the broadcaster closed its end of the ingest connection.
        assertEquals(-1, connection.getInputStream().read())
        assertTrue("publishing stopped" in logs())
    }

    @Test
    fun publishesExistingStreamById() {
        // Creates the stream through the server directly, then reads its id from the first entry
        // of videoStreamings.
        val created = server.rpc(CreateVideoStreamingRequest("old", "", "720p")).blockingGet()
        val streamId = created.data["videoStreamings"].asJsonArray[0].asJsonObject["streamId"].asString
        val broadcaster = build()

        // The unknown id comes first. The single check below shows that only the known id produced
        // a publish.
        broadcaster.startPublish("unknown")
        idleFor(100)
        broadcaster.startPublish(streamId)
        waitFor { connections.isNotEmpty() }

        assertTrue(logs().single { it.startsWith("publishing started") }.endsWith("/live/$streamId"))
    }

    @Test
    fun pauseClosesConnectionAndResumeReconnects() {
        val broadcaster = build()
        val connection = publishNewStream(broadcaster)

        broadcaster.pausePublish()
        // Pausing has already closed the ingest connection by the time pausePublish returns.
        assertEquals(-1, connection.getInputStream().read())
        broadcaster.resumePublish()
        waitFor { connections.isNotEmpty() }
    }

    @Test
    fun switchCameraCyclesIds() {
        // Two cameras make the ids cycle 0, 1, 0.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo())
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo())
        val broadcaster = build()

        broadcaster.switchCamera()
        assertEquals(1, cameraView.cameraId)
        broadcaster.switchCamera()
        assertEquals(0, cameraView.cameraId)
    }

    @Test
    fun audioTurnsOnAndOff() {
        val broadcaster = build()
        broadcaster.stopAudio()
        broadcaster.startAudio()
        assertEquals(listOf("audio off", "audio on"), logs().filter { it.startsWith("audio") })
    }

    @Test
    fun nonRtmpUrlReportsDisconnected() {
        StreamBroadcasterClient.setup(InMemoryStreamServer("http://127.0.0.1/live/"))
        // With an http URL, only DISCONNECTED is reported and no CONNECTING precedes it.
        build().startPublishNewStream("title", "")
        waitFor { states.isNotEmpty() }
        assertEquals(listOf("DISCONNECTED"), states)
    }

    @Test
    fun updateConfigurationSetsOutputAndReopensCamera() {
        val broadcaster = build()
        broadcaster.startPreview()
        idleFor(300)

        broadcaster.updateConfiguration(
            AmityStreamBroadcasterConfiguration.Builder().setResolution(AmityBroadcastResolution.FHD_1080P).build())
        idleFor(300)

        // The new configuration sets output size and bitrate from FHD_1080P and reopens camera 0,
        // which is running again afterwards.
        assertTrue(logs().containsAll(listOf("output resolution 1920x1080", "video bitrate 4500000", "camera switched to 0")))
        assertTrue(cameraView.isCameraRunning)
    }

    @Test
    fun reconnectsAfterSocketFailure() {
        val broadcaster = build()
        // Closing the socket from the ingest side makes the broadcaster see a failure.
        publishNewStream(broadcaster).close()

        // Six states is the full sequence below, ending in CONNECTED on a new connection. Two
        // "publishing started" lines show that publishing resumed exactly once.
        waitFor { connections.isNotEmpty() && states.size == 6 }
        assertEquals(listOf("CONNECTING", "CONNECTED", "DISCONNECTED", "CONNECTING", "CONNECTING", "CONNECTED"), states)
        assertTrue("preview restarted", cameraView.isCameraRunning)
        assertEquals("resumed once", 2, logs().count { it.startsWith("publishing started") })
    }

    @Test
    fun reconnectRetriesAfterAFailedResume() {
        val broadcaster = build()
        val connection = publishNewStream(broadcaster)
        val port = ingest.localPort
        // With the listener closed, the resume after the socket failure cannot connect, so a
        // second DISCONNECTED and a second "publishing started" are awaited.
        ingest.close()
        connection.close()
        waitFor { logs().count { it.startsWith("publishing started") } == 2 && states.count { it == "DISCONNECTED" } == 2 }

        // Reopening the same port shows that the broadcaster keeps retrying and reaches CONNECTED.
        // use closes this listener when the block ends.
        ServerSocket(port, 50, InetAddress.getLoopbackAddress()).use { reopened ->
            Thread { connections.put(runCatching { reopened.accept() }.getOrNull() ?: return@Thread) }.start()
            waitFor { connections.isNotEmpty() && states.last() == "CONNECTED" }
        }
    }

    @Test
    fun malformedCreateResponsePublishesNothingAndReportsDisconnected() {
        // rpc answers with an empty videoStreamings list, and getStreamData never emits.
        StreamBroadcasterClient.setup(object : StreamFunctionInterface {
            override fun rpc(request: SocketRequest) =
                Single.just(SocketResponse(JsonParser.parseString("{\"videoStreamings\":[]}").asJsonObject))

            override fun getStreamData(streamId: String): Single<PartialStreamData> = Single.never()
        })
        build().startPublishNewStream("title", "")
        waitFor { states.isNotEmpty() }
        // Nothing is published, and the only state is DISCONNECTED.
        assertTrue(logs().none { it.startsWith("publishing started") })
        assertEquals(listOf("DISCONNECTED"), states)
    }
}
