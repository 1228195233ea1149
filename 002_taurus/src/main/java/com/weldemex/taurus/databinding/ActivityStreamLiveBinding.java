/*
 * Binds the live-streaming screen layout to typed fields. inflate builds the view tree from
 * activity_stream_live and hands its root to bind, which looks up each required child by ID and
 * passes them all to the private constructor. The two included sub-layouts are wrapped in their
 * own binding objects, and the root itself doubles as rootLayout. If any looked-up child is
 * absent, bind throws a NullPointerException naming that view's resource instead of returning a
 * partly filled binding, so callers either get every field non-null or no binding at all.
 */
package com.weldemex.taurus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldemex.taurus.R;
import com.weldemex.taurus.widget.CheckInLayout;
import com.weldemex.taurus.widget.LiveFunctionWidget;
import com.weldemex.taurus.widget.LiveNumberTextView;
import com.weldemex.taurus.widget.LiveSignalTextView;
import com.weldemex.taurus.widget.LiveTimeTextView;
import com.weldemex.taurus.widget.MoreFunctionLayout;

import net.ossrs.yasea.SrsCameraView;

/**
 * @className:com.weldemex.taurus.databinding.ActivityStreamLiveBinding
 */
public final class ActivityStreamLiveBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot; it is the same object stored in rootLayout, since
     * bind takes both from the view it is given.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckInLayout checkInLayout;

    @NonNull
    public final AppCompatEditText etChatInput;

    /**
     * Camera preview view from the yasea streaming library, found by ID like the plain widgets.
     */
    @NonNull
    public final SrsCameraView glsurfaceviewCamera;

    /**
     * Holds a nested binding built from the included view, not the raw view, so the include's own
     * children are reached through this object.
     */
    @NonNull
    public final IncludeCloseCameraLayoutBinding includeCloseCameraLayout;

    /**
     * Nested binding for the view with ID include_room_error, built with
     * IncludeRoomFinishedBinding rather than a class named after that ID.
     */
    @NonNull
    public final IncludeRoomFinishedBinding includeRoomError;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivFunction;

    @NonNull
    public final LinearLayoutCompat llFunctionalArea;

    @NonNull
    public final LiveNumberTextView llLiveNumber;

    @NonNull
    public final LiveSignalTextView llLiveSignal;

    @NonNull
    public final LiveTimeTextView llTime;

    @NonNull
    public final LinearLayoutCompat llTitleFunctional;

    @NonNull
    public final MoreFunctionLayout moreFunctionLayout;

    @NonNull
    public final ConstraintLayout rlTitle;

    /**
     * Refers to the root view itself rather than to a found child; bind fills it by casting the
     * root, not by a lookup.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView rvLiveChat;

    @NonNull
    public final TextView tvFinishLive;

    @NonNull
    public final TextView tvStartLive;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final LiveFunctionWidget widgetCamera;

    @NonNull
    public final LiveFunctionWidget widgetCameraReverse;

    @NonNull
    public final LiveFunctionWidget widgetMic;

    /**
     * Private so that instances come only from bind, which has already checked each looked-up
     * argument for null.
     */
    private ActivityStreamLiveBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckInLayout checkInLayout, @NonNull AppCompatEditText etChatInput,
            @NonNull SrsCameraView glsurfaceviewCamera,
            @NonNull IncludeCloseCameraLayoutBinding includeCloseCameraLayout,
            @NonNull IncludeRoomFinishedBinding includeRoomError,
            @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivFunction,
            @NonNull LinearLayoutCompat llFunctionalArea, @NonNull LiveNumberTextView llLiveNumber,
            @NonNull LiveSignalTextView llLiveSignal, @NonNull LiveTimeTextView llTime,
            @NonNull LinearLayoutCompat llTitleFunctional,
            @NonNull MoreFunctionLayout moreFunctionLayout, @NonNull ConstraintLayout rlTitle,
            @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView rvLiveChat,
            @NonNull TextView tvFinishLive, @NonNull TextView tvStartLive,
            @NonNull AppCompatTextView tvTitle, @NonNull LiveFunctionWidget widgetCamera,
            @NonNull LiveFunctionWidget widgetCameraReverse,
            @NonNull LiveFunctionWidget widgetMic) {
        this.rootView = rootView;
        this.checkInLayout = checkInLayout;
        this.etChatInput = etChatInput;
        this.glsurfaceviewCamera = glsurfaceviewCamera;
        this.includeCloseCameraLayout = includeCloseCameraLayout;
        this.includeRoomError = includeRoomError;
        this.ivBack = ivBack;
        this.ivFunction = ivFunction;
        this.llFunctionalArea = llFunctionalArea;
        this.llLiveNumber = llLiveNumber;
        this.llLiveSignal = llLiveSignal;
        this.llTime = llTime;
        this.llTitleFunctional = llTitleFunctional;
        this.moreFunctionLayout = moreFunctionLayout;
        this.rlTitle = rlTitle;
        this.rootLayout = rootLayout;
        this.rvLiveChat = rvLiveChat;
        this.tvFinishLive = tvFinishLive;
        this.tvStartLive = tvStartLive;
        this.tvTitle = tvTitle;
        this.widgetCamera = widgetCamera;
        this.widgetCameraReverse = widgetCameraReverse;
        this.widgetMic = widgetMic;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind received; nothing is inflated again.
        return rootView;
    }

    @NonNull
    public static ActivityStreamLiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout parameters declared on the root in XML are not
        // resolved against any container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStreamLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and then added by hand: this keeps the layout
        // parameters from parent while bind still receives the layout's own root, not the parent.
        // With attachToParent true and a null parent, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_stream_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStreamLiveBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its resource name.
        int id;
        // id is assigned before each lookup so that, on any break, it holds exactly the ID that
        // failed; for example if et_chat_input is absent, id ends as R.id.et_chat_input and every
        // later lookup is skipped.
        missingId: {
            id = R.id.check_in_layout;
            CheckInLayout checkInLayout = rootView.findViewById(id);
            if (checkInLayout == null) {
                break missingId;
            }

            id = R.id.et_chat_input;
            AppCompatEditText etChatInput = rootView.findViewById(id);
            if (etChatInput == null) {
                break missingId;
            }

            id = R.id.glsurfaceview_camera;
            SrsCameraView glsurfaceviewCamera = rootView.findViewById(id);
            if (glsurfaceviewCamera == null) {
                break missingId;
            }

            id = R.id.include_close_camera_layout;
            View includeCloseCameraLayout = rootView.findViewById(id);
            if (includeCloseCameraLayout == null) {
                break missingId;
            }
            // The field stores this wrapper around the included view rather than the view found
            // under include_close_camera_layout.
            IncludeCloseCameraLayoutBinding binding_includeCloseCameraLayout = IncludeCloseCameraLayoutBinding.bind(includeCloseCameraLayout);

            id = R.id.include_room_error;
            View includeRoomError = rootView.findViewById(id);
            if (includeRoomError == null) {
                break missingId;
            }
            // Same wrapping for the error include; the raw view found under include_room_error
            // becomes that binding's root.
            IncludeRoomFinishedBinding binding_includeRoomError = IncludeRoomFinishedBinding.bind(includeRoomError);

            id = R.id.iv_back;
            AppCompatImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_function;
            AppCompatImageView ivFunction = rootView.findViewById(id);
            if (ivFunction == null) {
                break missingId;
            }

            id = R.id.ll_functional_area;
            LinearLayoutCompat llFunctionalArea = rootView.findViewById(id);
            if (llFunctionalArea == null) {
                break missingId;
            }

            id = R.id.ll_live_number;
            LiveNumberTextView llLiveNumber = rootView.findViewById(id);
            if (llLiveNumber == null) {
                break missingId;
            }

            id = R.id.ll_live_signal;
            LiveSignalTextView llLiveSignal = rootView.findViewById(id);
            if (llLiveSignal == null) {
                break missingId;
            }

            id = R.id.ll_time;
            LiveTimeTextView llTime = rootView.findViewById(id);
            if (llTime == null) {
                break missingId;
            }

            id = R.id.ll_title_functional;
            LinearLayoutCompat llTitleFunctional = rootView.findViewById(id);
            if (llTitleFunctional == null) {
                break missingId;
            }

            id = R.id.more_function_layout;
            MoreFunctionLayout moreFunctionLayout = rootView.findViewById(id);
            if (moreFunctionLayout == null) {
                break missingId;
            }

            id = R.id.rl_title;
            ConstraintLayout rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            // No lookup or null check here: the root is cast directly, so a root that is not a
            // ConstraintLayout fails with a ClassCastException rather than the missing-view
            // message.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.rv_live_chat;
            RecyclerView rvLiveChat = rootView.findViewById(id);
            if (rvLiveChat == null) {
                break missingId;
            }

            id = R.id.tv_finish_live;
            TextView tvFinishLive = rootView.findViewById(id);
            if (tvFinishLive == null) {
                break missingId;
            }

            id = R.id.tv_start_live;
            TextView tvStartLive = rootView.findViewById(id);
            if (tvStartLive == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.widget_camera;
            LiveFunctionWidget widgetCamera = rootView.findViewById(id);
            if (widgetCamera == null) {
                break missingId;
            }

            id = R.id.widget_camera_reverse;
            LiveFunctionWidget widgetCameraReverse = rootView.findViewById(id);
            if (widgetCameraReverse == null) {
                break missingId;
            }

            id = R.id.widget_mic;
            LiveFunctionWidget widgetMic = rootView.findViewById(id);
            if (widgetMic == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups succeeded; the root is cast again for the
            // private rootView field.
            return new ActivityStreamLiveBinding((ConstraintLayout) rootView, checkInLayout,
                    etChatInput, glsurfaceviewCamera, binding_includeCloseCameraLayout,
                    binding_includeRoomError, ivBack, ivFunction, llFunctionalArea, llLiveNumber,
                    llLiveSignal, llTime, llTitleFunctional, moreFunctionLayout, rlTitle,
                    rootLayout, rvLiveChat, tvFinishLive, tvStartLive, tvTitle, widgetCamera,
                    widgetCameraReverse, widgetMic);
        }
        // getResourceName gives the full package:type/entry form, so a missing chat input would be
        // reported as <package>:id/et_chat_input.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that does not match this binding thus fails at bind time with a named view,
        // rather than later at a field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
