package com.weldemex.taurus;

import android.Manifest;
import android.app.Application;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.elvivik.socialcloud.sdk.video.StreamBroadcasterClient;
import com.google.gson.JsonObject;
import com.weldemex.taurus.activity.StreamLiveActivity;
import com.weldemex.taurus.databinding.ActivityStreamLiveBinding;
import com.weldemex.taurus.databinding.IncludeCheckInLayoutBinding;
import com.weldemex.taurus.databinding.IncludeMoreFunctionLayoutBinding;
import com.weldemex.taurus.databinding.WidgetLiveNumberBinding;
import com.weldemex.taurus.databinding.WidgetLiveSignalBinding;
import com.weldemex.taurus.databinding.WidgetLiveTimeBinding;
import com.weldemex.taurus.dialog.ConfirmLiveDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import stubs.InMemoryStreamServer;

import static com.weldemex.taurus.LiveStandIns.idleFor;
import static com.weldemex.taurus.LiveStandIns.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StreamLiveActivityTest {
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    private final Application app = RuntimeEnvironment.getApplication();
    private LiveStandIns standIns;
    private ActivityController<StreamLiveActivity> controller;
    private ActivityStreamLiveBinding binding;

    @Before
    public void setUp() throws IOException {
        standIns = new LiveStandIns(app);
    }

    @After
    public void tearDown() throws IOException {
        controller.pause().stop().destroy();
        standIns.close();
    }

    /**
     * With granted false the permissions stay denied, which makes the activity show its permission
     * dialog. setup() runs the activity through create, start, resume and visible before the
     * binding is taken from root_layout.
     */
    private StreamLiveActivity launch(boolean granted) {
        if (granted) {
            shadowOf(app).grantPermissions(PERMISSIONS);
        }
        controller = Robolectric.buildActivity(StreamLiveActivity.class).setup();
        binding = ActivityStreamLiveBinding.bind(controller.get().findViewById(R.id.root_layout));
        return controller.get();
    }

    /**
     * Acts on the most recently shown dialog, so call it right after the click that opens the
     * dialog.
     */
    private static void clickDialog(int buttonId) {
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private String signal() {
        return text(WidgetLiveSignalBinding.bind(binding.llLiveSignal).tvSignal);
    }

    private String liveTime() {
        return text(WidgetLiveTimeBinding.bind(binding.llTime).tvTime);
    }

    /**
     * Uses screen position plus measured size, so views in different parents can be tested for
     * overlap.
     */
    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /**
     * The stub publisher logs each request under this tag, so the messages show what the activity
     * asked of it.
     */
    private List<String> publisherLog() {
        return ShadowLog.getLogsForTag("SrsPublisher").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /** Starts the live through its confirm dialog; answers the created stream's record. */
    private JsonObject startLive() {
        binding.tvStartLive.performClick();
        clickDialog(R.id.btn_confirm);
        // Waits for two things, because the publisher connects on its own thread: the ingest has
        // accepted a connection, and the signal widget shows "信号良好".
        waitFor(() -> !standIns.connections.isEmpty() && "信号良好".equals(signal()));
        InMemoryStreamServer server = (InMemoryStreamServer) StreamBroadcasterClient.Companion.getFunction();
        // Takes the first record, so it relies on the stream created by this start being the only
        // one the server holds.
        return server.getRecords().values().iterator().next();
    }

    @Test
    public void opensWithPreviewWhenGranted() {
        StreamLiveActivity activity = launch(true);
        // Gives delayed main-looper work 300 ms of looper time before the preview is checked.
        idleFor(300);
        assertTrue(binding.glsurfaceviewCamera.isCameraRunning());
        assertEquals("我的直播间", text(binding.tvTitle));
        // With both permissions already granted, no dialog is shown at all.
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void permissionDialogAsksAndPreviewStartsOnceGranted() {
        StreamLiveActivity activity = launch(false);
        clickDialog(R.id.btn_confirm);
        // The request must name both permissions, camera first, as in PERMISSIONS.
        assertArrayEquals(PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        idleFor(300);
        // While the permissions are still denied, the preview stays off.
        assertFalse(binding.glsurfaceviewCamera.isCameraRunning());

        shadowOf(app).grantPermissions(PERMISSIONS);
        // Robolectric does not answer permission requests itself, so the test delivers the result
        // with the same request code; 0 is PackageManager.PERMISSION_GRANTED for each permission.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                PERMISSIONS, new int[]{0, 0});
        idleFor(300);
        assertTrue(binding.glsurfaceviewCamera.isCameraRunning());
    }

    @Test
    public void permissionDialogCancelClosesScreen() {
        StreamLiveActivity activity = launch(false);
        clickDialog(R.id.btn_cancel);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startLivePublishesNewStreamAndTicksLiveTime() {
        launch(true);
        binding.tvStartLive.performClick();
        clickDialog(R.id.btn_confirm);
        // The live time starts at zero as soon as the live is confirmed.
        assertEquals("00:00:00", liveTime());
        // 3500 ms of looper time puts the clock past the third one-second tick but short of the
        // fourth, so the text must read 00:00:03.
        idleFor(3500);
        assertEquals("00:00:03", liveTime());
        assertEquals(View.GONE, binding.tvStartLive.getVisibility());
        assertEquals(View.VISIBLE, binding.tvFinishLive.getVisibility());
        Rect finish = onScreen(binding.tvFinishLive);
        // Both overlap checks compare screen rectangles built by onScreen with the finish
        // button's.
        assertFalse("chat input under finish", Rect.intersects(finish, onScreen(binding.etChatInput)));
        assertFalse("function icon under finish", Rect.intersects(finish, onScreen(binding.ivFunction)));

        // The stream's create call and its connect run off the main thread, so the test polls
        // rather than idles.
        waitFor(() -> !standIns.connections.isEmpty());
        InMemoryStreamServer server = (InMemoryStreamServer) StreamBroadcasterClient.Companion.getFunction();
        // The create request's fields are kept in the record, so its title shows what the activity
        // sent.
        assertEquals("我的直播间", server.getRecords().values().iterator().next().get("title").getAsString());
    }

    @Test
    public void confirmDialogShowsMessageSetBeforeShow() {
        // The message is set before show, which builds the dialog's views, and it must still reach
        // tv_message.
        new ConfirmLiveDialog(launch(true)).setMessage("现在开播？").show();
        assertEquals("现在开播？", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)));
    }

    @Test
    public void finishDialogCancelKeepsLiveAndConfirmStopsIt() {
        launch(true);
        JsonObject stream = startLive();
        binding.tvFinishLive.performClick();
        clickDialog(R.id.btn_cancel);
        // Half a second of looper time lets any stop that cancel might have queued run before
        // ended is checked.
        idleFor(500);
        assertFalse(stream.get("ended").getAsBoolean());

        binding.tvFinishLive.performClick();
        clickDialog(R.id.btn_confirm);
        // ended turns true only when the activity disposes the stream on the in-memory server.
        waitFor(() -> stream.get("ended").getAsBoolean());
        assertEquals(View.VISIBLE, binding.includeRoomError.getRoot().getVisibility());
        assertEquals("直播已结束", text(binding.includeRoomError.tvRoomErrorInfo));
        // With the live stopped, 2000 ms more of looper time must leave the shown time unchanged.
        String stoppedAt = liveTime();
        idleFor(2000);
        assertEquals(stoppedAt, liveTime());
    }

    @Test
    public void finishDialogExitStopsAndCloses() {
        StreamLiveActivity activity = launch(true);
        JsonObject stream = startLive();
        binding.tvFinishLive.performClick();
        clickDialog(R.id.btn_exit);
        waitFor(() -> stream.get("ended").getAsBoolean());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backConfirmStopsLiveAndCloses() {
        StreamLiveActivity activity = launch(true);
        JsonObject stream = startLive();
        // The back arrow asks through the same confirm dialog before it stops the live.
        binding.ivBack.performClick();
        clickDialog(R.id.btn_confirm);
        waitFor(() -> stream.get("ended").getAsBoolean());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void micToggleTurnsAudioOffAndOn() {
        launch(true);
        binding.widgetMic.performClick();
        binding.widgetMic.performClick();
        // Only messages starting with audio are kept, because the publisher also logs resolutions,
        // bitrate and camera changes. The order off then on shows the mic starts on.
        assertEquals(List.of("audio off", "audio on"),
                publisherLog().stream().filter(msg -> msg.startsWith("audio")).collect(Collectors.toList()));
    }

    @Test
    public void cameraToggleShowsAndHidesClosedCameraLayout() {
        launch(true);
        binding.widgetCamera.performClick();
        assertEquals(View.VISIBLE, binding.includeCloseCameraLayout.getRoot().getVisibility());
        binding.widgetCamera.performClick();
        assertEquals(View.GONE, binding.includeCloseCameraLayout.getRoot().getVisibility());
    }

    @Test
    public void cameraReverseSwitchesCamera() {
        // Two cameras are registered, ids 0 and 1, so the activity has a second camera to switch
        // to.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowCamera.addCameraInfo(1, new Camera.CameraInfo());
        launch(true);
        binding.widgetCameraReverse.performClick();
        // One click moves from camera 0 to 1.
        assertEquals(1, binding.glsurfaceviewCamera.getCameraId());
    }

    @Test
    public void signalTextFollowsBroadcasterState() throws IOException {
        launch(true);
        // Before any start, the signal widget shows "未连接".
        assertEquals("未连接", signal());
        startLive();
        // Takes the only kept connection and closes its ingest end. The publisher then reads end
        // of stream and reports a socket error, which should show "连接中". A reconnect adds a new
        // connection to the emptied queue, which the second wait requires.
        standIns.connections.remove().close();
        waitFor(() -> "连接中".equals(signal()));
        waitFor(() -> !standIns.connections.isEmpty() && "信号良好".equals(signal()));
    }

    @Test
    public void onlineNumberComesFromJoinedViewers() {
        for (int i = 0; i < 3; i++) {
            standIns.api.join();
        }
        launch(true);
        waitFor(() -> "3人在线".equals(text(WidgetLiveNumberBinding.bind(binding.llLiveNumber).tvNumber)));
        assertEquals("3", text(IncludeCheckInLayoutBinding.bind(binding.checkInLayout).tvNumber));
    }

    @Test
    public void moreFunctionsCheckInEntryOpensCheckInPanel() {
        launch(true);
        binding.ivFunction.performClick();
        assertEquals(View.VISIBLE, binding.moreFunctionLayout.getVisibility());
        IncludeMoreFunctionLayoutBinding.bind(binding.moreFunctionLayout).llCheckIn.performClick();
        // Gives the panel switch 400 ms of looper time before the visibilities are checked.
        idleFor(400);
        assertEquals(View.GONE, binding.moreFunctionLayout.getVisibility());
        assertEquals(View.VISIBLE, binding.checkInLayout.getVisibility());
    }

    @Test
    public void checkInCountsToRateAndStops() {
        // Four joined viewers become the check-in's online count, so three check-ins later give 3
        // of 4, which is 75%.
        for (int i = 0; i < 4; i++) {
            standIns.api.join();
        }
        launch(true);
        IncludeCheckInLayoutBinding checkIn = IncludeCheckInLayoutBinding.bind(binding.checkInLayout);
        waitFor(() -> "4".equals(text(checkIn.tvNumber)));

        // An empty duration must send no request: no check-in runs and the start button stays
        // shown.
        checkIn.tvStartCheckIn.performClick();
        idleFor(500);
        assertFalse("empty duration sends nothing", standIns.api.isCheckInRunning());
        assertEquals(View.VISIBLE, checkIn.tvStartCheckIn.getVisibility());

        // A duration of 0 reaches the server, which refuses it, and the app must report the
        // failure in a toast.
        checkIn.etCheckInDuration.setText("0");
        checkIn.tvStartCheckIn.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertTrue(text(toast).startsWith("发起签到失败"));

        checkIn.etCheckInDuration.setText("60");
        checkIn.tvStartCheckIn.performClick();
        waitFor(() -> checkIn.tvStopCheckIn.getVisibility() == View.VISIBLE);
        // Each check-in is accepted only because the 60-second check-in is running.
        for (int i = 0; i < 3; i++) {
            assertTrue(standIns.api.checkIn());
        }
        waitFor(() -> "75%".equals(text(checkIn.tvCheckRate)));
        assertEquals("3", text(checkIn.tvCheckInNumber));
        // Stopping early sends the running check-in's id, which the server needs to end it.
        checkIn.tvStopCheckIn.performClick();
        waitFor(() -> !standIns.api.isCheckInRunning());
        assertEquals("签到已结束", text(checkIn.tvCheckInCountdown));

        // Resets the panel so that a second check-in can be started from it.
        binding.checkInLayout.initLayout();
        checkIn.etCheckInDuration.setText("2");
        checkIn.tvStartCheckIn.performClick();
        waitFor(() -> standIns.api.isCheckInRunning());
        waitFor(() -> !standIns.api.isCheckInRunning());
        assertEquals("签到已结束", text(checkIn.tvCheckInCountdown));
        assertEquals(View.GONE, checkIn.tvStopCheckIn.getVisibility());
    }

    @Test
    public void chatAddsTypedMessageWithEmojiAndSkipsEmptyOne() {
        launch(true);
        binding.etChatInput.setText("");
        // Sending an empty input must add no row.
        binding.etChatInput.onEditorAction(EditorInfo.IME_ACTION_SEND);
        binding.etChatInput.setText("你好[微笑]");
        binding.etChatInput.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The idle lets the RecyclerView lay out its row so that getChildAt(0) exists.
        idleFor(100);

        assertEquals(1, binding.rvLiveChat.getAdapter().getItemCount());
        TextView row = binding.rvLiveChat.getChildAt(0).findViewById(R.id.tv_live_chat_msg);
        // The [微笑] tag must become a single emoji, written here as its surrogate pair, with the
        // rest of the text kept.
        assertEquals("你好\uD83D\uDE42", text(row));
        // After sending, the input must be cleared.
        assertEquals("", text(binding.etChatInput));
    }
}
