/*
 * Binds the dialog_exit_live layout to typed fields for its LinearLayout root and the text views
 * btn_cancel, btn_confirm and tv_message. inflate builds the views and passes the root to bind,
 * which checks all three children and throws a NullPointerException with the resource name of the
 * first missing one instead of returning a binding with null fields.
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
 * @className:com.weldemex.taurus.databinding.DialogExitLiveBinding
 */
public final class DialogExitLiveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView btnCancel;

    @NonNull
    public final AppCompatTextView btnConfirm;

    @NonNull
    public final AppCompatTextView tvMessage;

    /**
     * Reachable only through bind, so every field set here is already known to be non-null.
     */
    private DialogExitLiveBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnConfirm,
            @NonNull AppCompatTextView tvMessage) {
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
    public static DialogExitLiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for an unattached inflation with no parent container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExitLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding by hand means bind always sees this layout's root;
        // passing true with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_exit_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogExitLiveBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its resource name.
        int id;
        // Each lookup first records its ID in id; a break leaves id on the view that was missing,
        // e.g. R.id.btn_confirm when cancel exists but confirm does not, and tv_message is then
        // never looked up.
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

            // The root is cast to LinearLayout without a check, so a layout with another root type
            // throws a ClassCastException here.
            return new DialogExitLiveBinding((LinearLayout) rootView, btnCancel, btnConfirm,
                    tvMessage);
        }
        // Converts the last attempted ID into its full resource name to make the failure message
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
