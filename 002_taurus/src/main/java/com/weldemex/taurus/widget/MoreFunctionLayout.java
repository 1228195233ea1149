/*
 * A panel that slides in from the right edge of the screen and slides back out when its close icon
 * is tapped. The check-in item's click is handed to the caller through
 * `setCheckInOnClickListener`. Its show and close animations match those of the check-in panel.
 */
package com.weldemex.taurus.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.weldemex.taurus.databinding.IncludeMoreFunctionLayoutBinding;

public class MoreFunctionLayout extends ConstraintLayout {

    private IncludeMoreFunctionLayoutBinding binding;

    public MoreFunctionLayout(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public MoreFunctionLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MoreFunctionLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public MoreFunctionLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Any click listener makes the layout clickable, so taps on empty areas are consumed here
        // instead of falling through to the views below.
        setOnClickListener(v -> {
            //处理点击事件拦截
        });
        binding = IncludeMoreFunctionLayoutBinding.inflate(LayoutInflater.from(context), this);
        binding.ivClose.setOnClickListener(v -> {
            closeWithAnim();
        });
    }

    /**
     * Each call replaces the check-in item's previous listener; the panel stays open unless the
     * listener closes it.
     */
    public void setCheckInOnClickListener(View.OnClickListener listener) {
        binding.llCheckIn.setOnClickListener(listener);
    }

    public void showWithAnim() {
        // Starts a full screen width to the right and animates to 0 over 300 ms; it is made
        // visible first so it is drawn while sliding.
        float translationX = ScreenUtils.getScreenWidth();
        setVisibility(VISIBLE);
        setTranslationX(translationX);
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX", translationX, 0);
        animator.setDuration(300);
        animator.start();
    }

    public void closeWithAnim() {
        // Slides right by the view's own width over 300 ms, and is set to GONE only when the
        // animation ends.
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

}
