/*
 * A sliding panel that runs a timed check-in: the start button sends the entered number of seconds
 * to the API, and on success `startCheckInCountdown` takes over. That method swaps the visible
 * controls, starts a one-second countdown and polls the check-in count every 3 seconds. Each poll
 * updates the count and a rate against the online number pushed in through `updateOnlineNumber`.
 * The check-in ends either by the stop button or by the timer finishing: both drop the polling,
 * ask the server to stop using the stored `CheckInInfo` and bring back the close button. Detaching
 * the view cancels the timer and the polling.
 */
package com.weldemex.taurus.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.taurus.databinding.IncludeCheckInLayoutBinding;
import com.weldemex.taurus.entity.CheckInInfo;
import com.weldemex.taurus.net.APIRequest;
import com.weldemex.taurus.net.SingleObserver;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CheckInLayout extends ConstraintLayout {

    private IncludeCheckInLayoutBinding binding;
    /**
     * Serves every server call here: start, stop and the stats fetch.
     */
    private final APIRequest mAPIRequest = new APIRequest();
    /**
     * Set only after a successful start request; both stop paths skip the server call while it is
     * still null.
     */
    private CheckInInfo mCheckInInfo;
    /**
     * Subscription of the stats polling; null or unsubscribed means no poll is running, which
     * `startPeriodicCheckInStats` checks before building a new one.
     */
    private Subscription mSubscribe;
    private CountDownTimer mCheckInCountdownTimer;
    private Handler mUIHandler;
    /**
     * Last online count from `updateOnlineNumber`, used as the rate denominator; it stays 0 until
     * first set, so the rate shows 0% until then.
     */
    private int mOnline;

    public CheckInLayout(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public CheckInLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CheckInLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public CheckInLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Any click listener makes the layout clickable, so taps on its empty areas are consumed
        // here instead of reaching the views underneath.
        setOnClickListener(v -> {
            //处理点击事件拦截
        });
        mUIHandler = new Handler(Looper.getMainLooper());
        binding = IncludeCheckInLayoutBinding.inflate(LayoutInflater.from(context), this);
        binding.ivClose.setOnClickListener(v -> {
            closeWithAnim();
        });
        binding.tvStartCheckIn.setOnClickListener(v -> {
            try {
                // Duration in seconds; text that is not an integer throws here, and the catch
                // below makes the click do nothing.
                int duration = Integer.parseInt(binding.etCheckInDuration.getText().toString());
                mAPIRequest.startCheckInfo(duration).subscribe(new SingleObserver<CheckInInfo>() {
                    @Override
                    public void onNext(CheckInInfo checkInInfo) {
                        mCheckInInfo = checkInInfo;
                        startCheckInCountdown(duration);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("发起签到失败：" + e.getMessage());
                    }
                });
            } catch (Exception ignore) {
            }
        });
        binding.tvStopCheckIn.setOnClickListener(v -> {
            // Cancelling first stops `onFinish` from running later and sending a second stop
            // request.
            if (mCheckInCountdownTimer != null) {
                mCheckInCountdownTimer.cancel();
            }
            //取消定时器功能的订阅流
            if (mSubscribe != null) {
                mSubscribe.unsubscribe();
            }
            // The stop request sends the online number held in the `CheckInInfo`, not `mOnline`.
            if (mCheckInInfo != null) {
                mAPIRequest.stopCheckIn(mCheckInInfo.getId(), mCheckInInfo.getOnlineNum()).subscribe(new SingleObserver<Map<String, String>>() {
                    @Override
                    public void onNext(Map<String, String> result) {
                        //结束签到无需处理数据
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("结束签到失败：" + e.getMessage());
                    }
                });
            }
            // Leaves the panel in its ended state; the start controls stay hidden until
            // `initLayout` is called.
            binding.tvStopCheckIn.setVisibility(GONE);
            binding.tvCheckInCountdown.setText("签到已结束");
            binding.ivClose.setVisibility(VISIBLE);
            stopPeriodicCheckInStats();
        });
    }

    /**
     * Resets the panel to its pre-start state with the stats hidden; call it before showing the
     * panel for a new check-in.
     */
    public void initLayout() {
        binding.tvStartCheckIn.setVisibility(VISIBLE);
        binding.tvStopCheckIn.setVisibility(GONE);
        binding.clCheckInfoPanel.setVisibility(GONE);
        binding.ivClose.setVisibility(VISIBLE);
        binding.llEditCheckInTime.setVisibility(VISIBLE);
    }

    private void startCheckInCountdown(int duration) {
        binding.ivClose.setVisibility(GONE);
        binding.llEditCheckInTime.setVisibility(GONE);
        binding.tvStartCheckIn.setVisibility(GONE);
        binding.tvStopCheckIn.setVisibility(VISIBLE);
        binding.clCheckInfoPanel.setVisibility(VISIBLE);
        // Seconds to milliseconds; the long literal keeps large durations from overflowing int,
        // e.g. 60 becomes 60000.
        long durationMillis = duration * 1000L;
        // Drops any earlier countdown so two timers never write the same label.
        if (mCheckInCountdownTimer != null) {
            mCheckInCountdownTimer.cancel();
        }

        mCheckInCountdownTimer = new CountDownTimer(durationMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59400 ms left shows as 59s.
                int secondsRemaining = (int) (millisUntilFinished / 1000);
                binding.tvCheckInCountdown.setText("签到中... " + secondsRemaining + "s");
            }

            @Override
            public void onFinish() {
                binding.tvCheckInCountdown.setText("签到已结束");
                //取消定时器功能的订阅流
                if (mSubscribe != null) {
                    mSubscribe.unsubscribe();
                }

                if (mCheckInInfo != null) {
                    // One more stats fetch after polling has stopped, so the shown count reflects
                    // the end; the rate is not refreshed here.
                    mAPIRequest.getCheckInfoStats().subscribe(new SingleObserver<Integer>() {
                        @Override
                        public void onNext(Integer integer) {
                            updateCheckInStats(integer);
                        }
                    });
                    mAPIRequest.stopCheckIn(mCheckInInfo.getId(), mCheckInInfo.getOnlineNum()).subscribe(new SingleObserver<Map<String, String>>() {
                        @Override
                        public void onNext(Map<String, String> result) {
                            //结束签到无需处理数据
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showShort("结束签到失败：" + e.getMessage());
                        }
                    });
                }
                binding.ivClose.setVisibility(VISIBLE);
                binding.tvStopCheckIn.setVisibility(GONE);
                stopPeriodicCheckInStats();
            }
        };
        mCheckInCountdownTimer.start();
        // Polling starts together with the countdown and is stopped on both end paths.
        startPeriodicCheckInStats();
    }

    private void startPeriodicCheckInStats() {
        // A live subscription is kept as is, so repeated starts never stack a second poll.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) return;
        // `interval(0, 3)` fires at once and then every 3 seconds; each tick is turned into one
        // stats request, and `flatMap` merges the replies as they arrive.
        mSubscribe = Observable.interval(0, 3, TimeUnit.SECONDS)
                .flatMap(new Func1<Long, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(Long aLong) {
                        return mAPIRequest.getCheckInfoStats();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        updateCheckInStats(integer);
                        // The rate uses whatever online count was last pushed in, not a value from
                        // the stats reply.
                        updateSignRate(mOnline, integer);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // In Rx an error ends the whole interval stream, so polling stops after
                        // the first failed request.
                        Log.e("CheckInStats", "Error fetching stats", e);
                        ToastUtils.showShort("获取签到数据失败");
                    }
                });
    }

    /**
     * Called from outside with the current online count; it updates the label now and the rate on
     * the next poll.
     */
    public void updateOnlineNumber(int online) {
        mOnline = online;
        binding.tvNumber.setText(String.valueOf(online));
    }

    private void stopPeriodicCheckInStats() {
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) mSubscribe.isUnsubscribed();
        // Clearing the reference lets the next `startPeriodicCheckInStats` pass its guard and
        // build a fresh poll.
        mSubscribe = null;
    }

    /**
     * 更新签到统计数据
     *
     * @param stats 已签到人数
     */
    private void updateCheckInStats(Integer stats) {
        binding.tvCheckInNumber.setText(String.valueOf(stats));
    }

    private void updateSignRate(int enroll, int checkInNumber) {
        // No online count, or more check-ins than people online, shows 0% instead of a ratio.
        if (enroll <= 0 || checkInNumber > enroll) {
            binding.tvCheckRate.setText("0%");
            return;
        }
        // Truncating integer percent, e.g. 7 of 30 gives 700 / 30 = 23%.
        int rate = (checkInNumber * 100) / enroll;
        binding.tvCheckRate.setText(rate + "%");
    }

    public void closeWithAnim() {
        // Slides right by the view's own width, then hides it once the animation ends.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX", 0, this.getWidth());
        animator.setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
            }
        });
        animator.start();
    }

    public void showWithAnim() {
        // Starts a full screen width to the right and slides to 0; it is made visible first so it
        // is drawn during the slide.
        float translationX = ScreenUtils.getScreenWidth();
        setVisibility(VISIBLE);
        setTranslationX(translationX);
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX", translationX, 0);
        animator.setDuration(300);
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the screen ends a running countdown and its polling, so neither touches the
        // detached views or holds the activity.
        if (mCheckInCountdownTimer != null) {
            mCheckInCountdownTimer.cancel();
        }
        if (mSubscribe != null) {
            mSubscribe.unsubscribe();
        }
    }

}
