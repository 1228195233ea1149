/*
 * Binds the dialog_permission layout to typed fields for its LinearLayout root and the text views
 * btn_cancel, btn_confirm and tv_message. inflate creates the views and passes the root to bind,
 * which finds each child by ID and throws a NullPointerException naming the first missing one, so
 * a returned binding never has a null field.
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
 * @className:com.weldemex.taurus.databinding.DialogPermissionBinding
 */
public final class DialogPermissionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView btnCancel;

    @NonNull
    public final AppCompatTextView btnConfirm;

    @NonNull
    public final AppCompatTextView tvMessage;

    /**
     * Private: only bind creates instances, after checking that each child exists.
     */
    private DialogPermissionBinding(@NonNull LinearLayout rootView,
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
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and root layout parameters from XML are
        // not resolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by addView rather than by the inflater, so bind gets this layout's
        // root and not parent; attachToParent true with a null parent throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPermissionBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its resource name.
        int id;
        // id holds the ID being looked up, so a break leaves it on the first absent view; if
        // btn_cancel is missing, the other two lookups never run.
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

            // Unchecked cast: a layout whose root is not a LinearLayout throws a
            // ClassCastException here.
            return new DialogPermissionBinding((LinearLayout) rootView, btnCancel, btnConfirm,
                    tvMessage);
        }
        // The last attempted ID is expanded to its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
