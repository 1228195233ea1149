/*
 * An image button that shows one of two background drawables, chosen from XML attributes,
 * depending on an on/off state. A click flips the state, redraws and notifies the listener, but
 * only when a listener is set. `setToggleEnabled` changes the state from code without notifying
 * anyone.
 */
package com.weldemex.taurus.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.weldemex.taurus.R;

/**
 * LiveFunctionWidget 控件
 * 实现点击切换背景图的效果
 */
public class LiveFunctionWidget extends AppCompatImageView {

    /**
     * Starts false, and both icon ids start at 0 when there are no XML attributes;
     * `setBackgroundResource(0)` then clears the background.
     */
    private boolean isToggleEnabled;
    private int enabledIconRes;
    private int disabledIconRes;

    public LiveFunctionWidget(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public LiveFunctionWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LiveFunctionWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 初始化控件
     *
     * @param context 上下文
     * @param attrs   自定义属性集
     */
    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LiveFunctionWidget);
            try {
                // Microphone icons are the defaults when the layout does not give its own
                // drawables.
                enabledIconRes = typedArray.getResourceId(R.styleable.LiveFunctionWidget_enableSrc, R.drawable.icon_enable_live_mic);
                disabledIconRes = typedArray.getResourceId(R.styleable.LiveFunctionWidget_disableSrc, R.drawable.icon_disabled_live_mic);
                isToggleEnabled = typedArray.getBoolean(R.styleable.LiveFunctionWidget_isToggleEnabled, false);
            } finally {
                // Recycling in `finally` releases the `TypedArray` even if reading an attribute
                // throws.
                typedArray.recycle();
            }
        }

        // 初始化第一个图标
        updateButtonState();

        // 点击切换状态，仅在设置了监听器时生效
        setOnClickListener(v -> {
            if (mOnToggleChangeListener != null) {
                // Flip, redraw, then notify, so a listener reading `isToggleEnabled()` sees the
                // new state.
                isToggleEnabled = !isToggleEnabled;
                updateButtonState();
                mOnToggleChangeListener.onToggleChanged();
            }
        });

    }

    /**
     * 获取当前开关状态
     */
    public boolean isToggleEnabled() {
        return isToggleEnabled;
    }

    /**
     * Programmatic change: redraws but does not call the listener, so it cannot trigger a feedback
     * loop.
     */
    public void setToggleEnabled(boolean enabled) {
        isToggleEnabled = enabled;
        updateButtonState();
    }

    private void updateButtonState() {
        // The icon is set as background, not as the image source.
        setBackgroundResource(isToggleEnabled ? enabledIconRes : disabledIconRes);
    }

    // 定义监听器接口
    public interface OnToggleChangeListener {
        void onToggleChanged();
    }

    private OnToggleChangeListener mOnToggleChangeListener;

    // 提供方法来设置监听器
    public void setOnToggleChangeListener(OnToggleChangeListener listener) {
        mOnToggleChangeListener = listener;
    }


}
