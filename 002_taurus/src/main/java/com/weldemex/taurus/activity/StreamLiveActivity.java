/*
 * Runs the live-broadcast screen. It registers an InMemoryStreamServer built from the
 * stream_ingest_url string with StreamBroadcasterClient, builds a broadcaster on the layout's
 * camera view, and starts the preview once camera and microphone permissions are granted. The
 * start, finish and back buttons each go through a dialog before startLive or stopLive publishes
 * or stops the stream, and isLive records which of the two ran last. A main-looper Handler drives
 * the elapsed live time, the broadcaster's state stream drives the signal text, and a five-second
 * poll of the server's live counter drives the online numbers. onDestroy ends both subscriptions
 * and stops a running live.
 */
package com.weldemex.taurus.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.Utils;
import com.elvivik.socialcloud.sdk.video.AmityStreamBroadcaster;
import com.elvivik.socialcloud.sdk.video.StreamBroadcaster;
import com.elvivik.socialcloud.sdk.video.StreamBroadcasterClient;
import com.elvivik.socialcloud.sdk.video.model.AmityStreamBroadcasterState;
import com.weldemex.taurus.R;
import com.weldemex.taurus.adapter.LiveChatAdapter;
import com.weldemex.taurus.databinding.ActivityStreamLiveBinding;
import com.weldemex.taurus.databinding.DialogPermissionBinding;
import com.weldemex.taurus.dialog.ConfirmLiveDialog;
import com.weldemex.taurus.dialog.ExitDialog;
import com.weldemex.taurus.dialog.FinishLiveDialog;
import com.weldemex.taurus.entity.ChatLiveMessage;
import com.weldemex.taurus.entity.LiveCounter;
import com.weldemex.taurus.net.APIRequest;
import com.weldemex.taurus.net.SingleObserver;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import stubs.InMemoryStreamServer;

/**
 * The live screen: camera preview, publishing through the video SDK, live time, signal, online
 * number, chat and the more-functions and check-in panels.
 */
public class StreamLiveActivity extends AppCompatActivity {
    /**
     * Intent extra holding the live title; when it is absent, live_default_title is used.
     */
    public static final String EXTRA_TITLE = "title";
    /**
     * Matched in onRequestPermissionsResult, so only this request can start the preview.
     */
    private static final int REQUEST_PERMISSIONS = 1;
    /**
     * hasPermissions requires every entry to be granted.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    /**
     * The first poll runs at once, then one runs every 5 seconds.
     */
    private static final long COUNTER_POLL_SECONDS = 5;

    private ActivityStreamLiveBinding binding;
    private StreamBroadcaster broadcaster;
    private APIRequest apiRequest;
    private final LiveChatAdapter chatAdapter = new LiveChatAdapter();
    private String title;
    /**
     * True from startLive until stopLive. The back dialog and onDestroy check it, so they call
     * stopPublish only while live.
     */
    private boolean isLive;
    private Disposable stateDisposable;
    private Subscription counterSubscription;
    /**
     * Tied to the main looper, so each tick can update the time view directly.
     */
    private final Handler liveTimeHandler = new Handler(Looper.getMainLooper());
    /**
     * Elapsed live seconds; startLive resets it to 0.
     */
    private long liveSeconds;
    /**
     * Each run adds a second, shows it and posts itself again 1000 ms later. stopLive removes it,
     * so only one chain runs per live.
     */
    private final Runnable liveTimeTick = new Runnable() {
        @Override
        public void run() {
            liveSeconds++;
            binding.llTime.setTime(formatLiveTime(liveSeconds));
            liveTimeHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // utilcode's own initialising provider is not in this manifest.
        Utils.init(getApplication());
        binding = ActivityStreamLiveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        apiRequest = new APIRequest();

        // The server is registered before the broadcaster is built, the same order the SDK tests
        // use. No configuration is set on the builder here.
        StreamBroadcasterClient.Companion.setup(new InMemoryStreamServer(getString(R.string.stream_ingest_url)));
        broadcaster = new AmityStreamBroadcaster.Builder(binding.glsurfaceviewCamera).build();
        // Every state the broadcaster emits replaces the signal text through signalText.
        stateDisposable = broadcaster.getStateFlowable()
                .subscribe(state -> binding.llLiveSignal.setLiveSignalText(signalText(state)));

        title = getIntent().getStringExtra(EXTRA_TITLE);
        if (title == null) {
            title = getString(R.string.live_default_title);
        }
        binding.tvTitle.setText(title);

        // The live starts only when the dialog is confirmed.
        binding.tvStartLive.setOnClickListener(v -> new ConfirmLiveDialog(this)
                .setOnConfirmListener(new ConfirmLiveDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        startLive();
                    }

                    @Override
                    public void onCancel() {
                        // Nothing starts.
                    }
                }).show());
        // Both finish paths stop publishing. Confirm keeps the screen and shows the room error
        // view with the finished text, while exit closes the screen.
        binding.tvFinishLive.setOnClickListener(v -> new FinishLiveDialog(this)
                .setFinishListener(new FinishLiveDialog.OnFinishListener() {
                    @Override
                    public void onConfirm() {
                        stopLive();
                        binding.includeRoomError.getRoot().setVisibility(View.VISIBLE);
                        binding.includeRoomError.tvRoomErrorInfo.setText(R.string.live_finished);
                    }

                    @Override
                    public void onExit() {
                        stopLive();
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        // The live goes on.
                    }
                }).show());
        // Stops publishing only if a live is running, then closes the screen.
        binding.ivBack.setOnClickListener(v -> new ExitDialog(this)
                .setOnConfirmListener(new ExitDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (isLive) {
                            stopLive();
                        }
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        // The screen stays.
                    }
                }).show());

        // Reads the toggle after it changed: enabled turns audio on, disabled turns it off.
        binding.widgetMic.setOnToggleChangeListener(() -> {
            if (binding.widgetMic.isToggleEnabled()) {
                broadcaster.startAudio();
            } else {
                broadcaster.stopAudio();
            }
        });
        // This only shows or hides the close-camera cover; the broadcaster is not called.
        binding.widgetCamera.setOnToggleChangeListener(() -> binding.includeCloseCameraLayout.getRoot()
                .setVisibility(binding.widgetCamera.isToggleEnabled() ? View.GONE : View.VISIBLE));
        // Every toggle switches to the next camera.
        binding.widgetCameraReverse.setOnToggleChangeListener(() -> broadcaster.switchCamera());

        binding.ivFunction.setOnClickListener(v -> binding.moreFunctionLayout.showWithAnim());
        // The more-functions panel closes first, then the check-in layout is reset and shown.
        binding.moreFunctionLayout.setCheckInOnClickListener(v -> {
            binding.moreFunctionLayout.closeWithAnim();
            binding.checkInLayout.initLayout();
            binding.checkInLayout.showWithAnim();
        });

        binding.rvLiveChat.setLayoutManager(new LinearLayoutManager(this));
        binding.rvLiveChat.setAdapter(chatAdapter);
        binding.etChatInput.setOnEditorActionListener((v, actionId, event) -> {
            // Only the send action is handled; returning false leaves other actions to the default
            // handling.
            if (actionId != EditorInfo.IME_ACTION_SEND) {
                return false;
            }
            // Input is trimmed, so "  hi " is added as "hi" and an all-space input adds nothing.
            // The field is cleared either way.
            String msg = binding.etChatInput.getText().toString().trim();
            if (!msg.isEmpty()) {
                chatAdapter.addData(new ChatLiveMessage(msg));
                // Scrolls to the newly added last message.
                binding.rvLiveChat.scrollToPosition(chatAdapter.getItemCount() - 1);
            }
            binding.etChatInput.setText("");
            return true;
        });

        // The ticks fire on the main thread, and each one starts a counter request. The online
        // value goes to both the live number and the check-in panel. An error from a request ends
        // the polling, and SingleObserver logs it.
        counterSubscription = Observable.interval(0, COUNTER_POLL_SECONDS, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .flatMap(tick -> apiRequest.getLiveCounter())
                .subscribe(new SingleObserver<LiveCounter>() {
                    @Override
                    public void onNext(LiveCounter counter) {
                        binding.llLiveNumber.setLiveNumber(counter.getOnline());
                        binding.checkInLayout.updateOnlineNumber(counter.getOnline());
                    }
                });

        // Without both permissions, the dialog is shown instead of the preview.
        if (hasPermissions()) {
            broadcaster.startPreview();
        } else {
            showPermissionDialog();
        }
    }

    /**
     * Returns false at the first permission that is not granted.
     */
    private boolean hasPermissions() {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void showPermissionDialog() {
        DialogPermissionBinding dialogBinding = DialogPermissionBinding.inflate(getLayoutInflater());
        Dialog dialog = new Dialog(this);
        dialog.setContentView(dialogBinding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_background);
        // The dialog cannot be cancelled, so only its two buttons close it. Cancel also closes the
        // screen.
        dialog.setCancelable(false);
        dialogBinding.btnConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_PERMISSIONS);
        });
        dialogBinding.btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The preview starts only for this request and only when every permission is now granted;
        // otherwise the screen stays without a preview.
        if (requestCode == REQUEST_PERMISSIONS && hasPermissions()) {
            broadcaster.startPreview();
        }
    }

    /**
     * Starts publishing, marks the live, swaps the start button for the finish button, shows
     * 00:00:00 and schedules the first tick one second later.
     */
    private void startLive() {
        broadcaster.startPublishNewStream(title, "");
        isLive = true;
        binding.tvStartLive.setVisibility(View.GONE);
        binding.tvFinishLive.setVisibility(View.VISIBLE);
        liveSeconds = 0;
        binding.llTime.setTime(formatLiveTime(liveSeconds));
        liveTimeHandler.postDelayed(liveTimeTick, 1000);
    }

    private void stopLive() {
        broadcaster.stopPublish();
        isLive = false;
        // Removing the pending tick stops the timer, and the last shown time stays on screen.
        liveTimeHandler.removeCallbacks(liveTimeTick);
    }

    private static String formatLiveTime(long seconds) {
        // Hours are not wrapped. For example, 3725 seconds shows as 01:02:05.
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * Every state that is neither CONNECTED nor CONNECTING shows the disconnected text.
     */
    private String signalText(AmityStreamBroadcasterState state) {
        if (state instanceof AmityStreamBroadcasterState.CONNECTED) {
            return getString(R.string.signal_connected);
        }
        if (state instanceof AmityStreamBroadcasterState.CONNECTING) {
            return getString(R.string.signal_connecting);
        }
        return getString(R.string.signal_disconnected);
    }

    @Override
    protected void onDestroy() {
        stateDisposable.dispose();
        counterSubscription.unsubscribe();
        // Stops publishing when the screen is destroyed during a live.
        if (isLive) {
            stopLive();
        }
        super.onDestroy();
    }
}
