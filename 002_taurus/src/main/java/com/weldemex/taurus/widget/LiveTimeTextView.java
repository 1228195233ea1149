/*
 * A horizontal, vertically centred row that inflates its own layout and shows a time string.
 * `setTime` also makes the view visible, so it can stay hidden in XML until the first time is
 * known.
 */
package com.weldemex.taurus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.weldemex.taurus.databinding.WidgetLiveTimeBinding;

/**
 * 自定义直播间时间显示控件
 */
public class LiveTimeTextView extends LinearLayoutCompat {

    /**
     * Package-private, so other classes in this package can reach the inner views directly.
     */
    WidgetLiveTimeBinding binding;

    public LiveTimeTextView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LiveTimeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveTimeTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化视图布局
     */
    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        binding = WidgetLiveTimeBinding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * 设置并显示直播时间
     */
    public void setTime(String time) {
        // Every call forces the view visible, even if it was hidden since the last call.
        setVisibility(View.VISIBLE);
        binding.tvTime.setText(time);
    }
}
