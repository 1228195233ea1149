/*
 * Offers three choices, mapped to the listener's onCancel, onConfirm and onExit, in a dialog whose
 * layout onCreate inflates on the first show. Every button forwards to the optional listener set
 * by setFinishListener and then dismisses, so at most one callback fires per press. Closing by a
 * back press or an outside tap fires none.
 */
package com.weldemex.taurus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.weldemex.taurus.R;

public class FinishLiveDialog extends Dialog {
    private AppCompatTextView tvMessage;
    private AppCompatTextView btnCancel;
    private AppCompatTextView btnConfirm;
    private AppCompatTextView btnExit;

    private OnFinishListener mOnFinishListener;

    public FinishLiveDialog(@NonNull Context context) {
        super(context);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_background);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_finish_live);
        tvMessage =  findViewById(R.id.tv_message);
        btnCancel = findViewById(R.id.btn_cancel);
        btnConfirm = findViewById(R.id.btn_confirm);
        btnExit = findViewById(R.id.btn_exit);
        btnCancel.setOnClickListener(view -> {
            if (mOnFinishListener != null) {
                mOnFinishListener.onCancel();
            }
            dismiss();
        });
        btnConfirm.setOnClickListener(view -> {
            if (mOnFinishListener != null) {
                mOnFinishListener.onConfirm();
            }
            dismiss();
        });
        // Exit is a third outcome distinct from confirm; both close the dialog, and only the
        // callback differs.
        btnExit.setOnClickListener(view -> {
            if (mOnFinishListener != null) {
                mOnFinishListener.onExit();
            }
            dismiss();
        });
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * With no stored message, text passed before onCreate binds tvMessage is dropped, so call it
     * after show().
     */
    public FinishLiveDialog setMessage(String message) {
        if (tvMessage != null) {
            tvMessage.setText(message);
        }
        return this;
    }

    public FinishLiveDialog setFinishListener(OnFinishListener listener) {
        this.mOnFinishListener = listener;
        return this;
    }

    public interface OnFinishListener {
        void onConfirm();
        void onExit();
        void onCancel();
    }
}
