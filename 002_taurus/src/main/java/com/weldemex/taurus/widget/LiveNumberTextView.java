/*
 * A horizontal row that inflates its own layout and shows the online count as the number followed
 * by a fixed suffix, e.g. 12 becomes "12" plus that suffix. Orientation and vertical centring are
 * applied on each `setLiveNumber` call rather than at construction.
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

import com.weldemex.taurus.databinding.WidgetLiveNumberBinding;

/**
 * 自定义在线回显数量的控件，包含 人在线
 */
public class LiveNumberTextView extends LinearLayoutCompat {

    private WidgetLiveNumberBinding binding;

    public LiveNumberTextView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LiveNumberTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveNumberTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化视图布局
     */
    private void init(Context context) {
        // Inflating with this view as parent attaches the layout's children directly to it.
        binding = WidgetLiveNumberBinding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * 设置直播间人数显示格式
     */
    public void setLiveNumber(int number) {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // `%d` is formatted with the default locale.
        binding.tvNumber.setText(String.format("%d人在线", number));
    }
}
