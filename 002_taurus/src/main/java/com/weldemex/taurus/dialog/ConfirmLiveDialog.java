/*
 * Shows a confirmation prompt with a message and two buttons, and reports which button was
 * pressed. setMessage and setOnConfirmListener can be chained before show(). onCreate, which runs
 * on the first show, inflates the layout, applies any stored message and wires both buttons. Each
 * button calls the optional listener and then dismisses the dialog.
 */
package com.weldemex.taurus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.weldemex.taurus.R;

public class ConfirmLiveDialog extends Dialog {
    private AppCompatTextView tvMessage;
    private AppCompatTextView btnCancel;
    private AppCompatTextView btnConfirm;
    private String message;

    private OnConfirmListener confirmListener;

    public ConfirmLiveDialog(@NonNull Context context) {
        super(context);
        // The window exists from construction, so the background can be set before the first show.
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_background);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_live);
        tvMessage = findViewById(R.id.tv_message);
        btnCancel = findViewById(R.id.btn_cancel);
        btnConfirm = findViewById(R.id.btn_confirm);
        // Applies text given to setMessage before the views existed; a null message leaves the
        // view untouched.
        if (message != null) {
            tvMessage.setText(message);
        }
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
        // A back press or an outside tap closes the dialog without going through the button
        // handlers, so neither listener method runs then.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Called before the first show(), the text is kept and set once onCreate has run.
     */
    public ConfirmLiveDialog setMessage(String message) {
        this.message = message;
        if (tvMessage != null) {
            tvMessage.setText(message);
        }
        return this;
    }

    public ConfirmLiveDialog setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public interface OnConfirmListener {
        void onConfirm();
        void onCancel();
    }
}
