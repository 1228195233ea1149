/*
 * Two-button prompt built from its own layout: onCreate, which runs on the first show, wires
 * cancel and confirm to an optional listener and dismisses after either. Unlike ConfirmLiveDialog,
 * it stores no message.
 */
package com.weldemex.taurus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.weldemex.taurus.R;

public class ExitDialog extends Dialog {
    private AppCompatTextView tvMessage;
    private AppCompatTextView btnCancel;
    private AppCompatTextView btnConfirm;

    private OnConfirmListener confirmListener;

    public ExitDialog(@NonNull Context context) {
        super(context);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_background);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exit_live);
        tvMessage = findViewById(R.id.tv_message);
        btnCancel = findViewById(R.id.btn_cancel);
        btnConfirm = findViewById(R.id.btn_confirm);
        // The listener is called before dismiss, so it runs while the dialog is still showing.
        btnCancel.setOnClickListener(view -> {
            if (confirmListener != null) {
                confirmListener.onCancel();
            }
            dismiss();
        });
        btnConfirm.setOnClickListener(view -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            dismiss();
        });
        // A back press or an outside tap closes it without calling onCancel.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * The text is not stored: before onCreate has set tvMessage the call changes nothing, so call
     * it after show().
     */
    public ExitDialog setMessage(String message) {
        if (tvMessage != null) {
            tvMessage.setText(message);
        }
        return this;
    }

    public ExitDialog setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public interface OnConfirmListener {
        void onConfirm();
        void onCancel();
    }
}
