/*
 * Binds the dialog_finish_live layout to typed fields: a LinearLayout root plus five text views,
 * btn_cancel, btn_confirm, btn_exit, tv_content and tv_message. inflate builds the views and hands
 * the root to bind, which looks up the children in that order and throws a NullPointerException
 * naming the first one missing, so a returned binding always has all five fields set.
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
 * @className:com.weldemex.taurus.databinding.DialogFinishLiveBinding
 */
public final class DialogFinishLiveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView btnCancel;

    @NonNull
    public final AppCompatTextView btnConfirm;

    @NonNull
    public final AppCompatTextView btnExit;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatTextView tvMessage;

    /**
     * Private so that construction goes through bind, which has verified each of the five
     * children.
     */
    private DialogFinishLiveBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnConfirm,
            @NonNull AppCompatTextView btnExit, @NonNull AppCompatTextView tvContent,
            @NonNull AppCompatTextView tvMessage) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.btnExit = btnExit;
        this.tvContent = tvContent;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFinishLiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so nothing is attached and XML
        // root layout parameters are not resolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFinishLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the view is added manually so bind receives the layout's
        // own root rather than parent. attachToParent true with a null parent fails at addView
        // with a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_finish_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFinishLiveBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its resource name.
        int id;
        // id is updated before every lookup, so a break reports exactly the failed view; for
        // example if btn_exit is absent after cancel and confirm were found, id ends as
        // R.id.btn_exit and tv_content and tv_message are skipped.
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

            id = R.id.btn_exit;
            AppCompatTextView btnExit = rootView.findViewById(id);
            if (btnExit == null) {
                break missingId;
            }

            id = R.id.tv_content;
            AppCompatTextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_message;
            AppCompatTextView tvMessage = rootView.findViewById(id);
            if (tvMessage == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the unchecked cast throws a
            // ClassCastException if the layout root is not a LinearLayout.
            return new DialogFinishLiveBinding((LinearLayout) rootView, btnCancel, btnConfirm,
                    btnExit, tvContent, tvMessage);
        }
        // id still names the failed lookup; getResourceName expands it to the full package:id/name
        // form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
