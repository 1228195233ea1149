/*
 * A horizontal, vertically centred row that inflates its own layout and shows whatever signal text
 * it is given, word for word.
 */
package com.weldemex.taurus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.weldemex.taurus.databinding.WidgetLiveSignalBinding;

/**
 * 自定义直播间信号显示控件
 */
public class LiveSignalTextView extends LinearLayoutCompat {

    private WidgetLiveSignalBinding binding;

    public LiveSignalTextView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LiveSignalTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveSignalTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化视图布局
     */
    private void init(Context context) {
        // Orientation and gravity are set before inflating, so the inflated children are laid out
        // in one centred row.
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        // 使用ViewBinding绑定布局
        binding = WidgetLiveSignalBinding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * 设置信号显示文本
     *
     * @param signalText 显示的文本内容
     */
    public void setLiveSignalText(String signalText) {
        // The text replaces the previous value as is; no formatting is added.
        binding.tvSignal.setText(signalText);
    }
}
