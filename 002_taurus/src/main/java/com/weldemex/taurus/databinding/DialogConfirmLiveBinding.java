/*
 * Binds the dialog_confirm_live layout, a LinearLayout holding the text views btn_cancel,
 * btn_confirm and tv_message, to typed fields. inflate creates the views and passes the root to
 * bind, which finds the three children by ID and fails fast with a NullPointerException naming the
 * first one that is missing.
 */
package com.weldemex.taurus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.weldemex.taurus.R;

/**
 * @className:com.weldemex.taurus.databinding.DialogConfirmLiveBinding
 */
public final class DialogConfirmLiveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView btnCancel;

    @NonNull
    public final AppCompatTextView btnConfirm;

    @NonNull
    public final AppCompatTextView tvMessage;

    /**
     * Private: instances come only from bind, after each child has been found non-null.
     */
    private DialogConfirmLiveBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView btnCancel,
            @NonNull AppCompatTextView btnConfirm, @NonNull AppCompatTextView tvMessage) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfirmLiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so root layout parameters from XML are not
        // applied to any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater; the view is added afterwards so bind
        // still receives the layout's LinearLayout root rather than parent. A null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.dialog_confirm_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfirmLiveBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its resource name.
        int id;
        // Lookups run in the order cancel, confirm, message, and id tracks the current one, so
        // only the first absent view is reported.
        missingId: {
            id = R.id.btn_cancel;
            AppCompatTextView btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            AppCompatTextView btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.tv_message;
            AppCompatTextView tvMessage = rootView.findViewById(id);
            if (tvMessage == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type fails here
            // with a ClassCastException.
            return new DialogConfirmLiveBinding((LinearLayout) rootView, btnCancel, btnConfirm,
                    tvMessage);
        }
        // id still holds the failed lookup's ID, turned into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
