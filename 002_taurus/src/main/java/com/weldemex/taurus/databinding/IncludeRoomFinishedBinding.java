/*
 * Holds the room-finished layout's ConstraintLayout root together with its error icon and error
 * text views. Callers either inflate a fresh root, optionally adding it to a parent, or pass an
 * existing root to bind. bind checks both IDs in order and throws, naming the first one missing.
 */
package com.weldemex.taurus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldemex.taurus.R;

public final class IncludeRoomFinishedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivRoomErrorIcon;

  @NonNull
  public final AppCompatTextView tvRoomErrorInfo;

  private IncludeRoomFinishedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRoomErrorIcon, @NonNull AppCompatTextView tvRoomErrorInfo) {
    this.rootView = rootView;
    this.ivRoomErrorIcon = ivRoomErrorIcon;
    this.tvRoomErrorInfo = tvRoomErrorInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRoomFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRoomFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false so it does not attach. parent, when present, only provides
    // layout parameters. The addView below does the attaching and needs a non-null parent if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_room_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRoomFinishedBinding bind(@NonNull View rootView) {
    int id;
    // iv_room_error_icon is checked before tv_room_error_info, so when both are missing the
    // message names the icon.
    missingId: {
      id = R.id.iv_room_error_icon;
      AppCompatImageView ivRoomErrorIcon = rootView.findViewById(id);
      if (ivRoomErrorIcon == null) {
        break missingId;
      }

      id = R.id.tv_room_error_info;
      AppCompatTextView tvRoomErrorInfo = rootView.findViewById(id);
      if (tvRoomErrorInfo == null) {
        break missingId;
      }

      // Cast to ConstraintLayout: binding a root of any other type throws ClassCastException.
      return new IncludeRoomFinishedBinding((ConstraintLayout) rootView, ivRoomErrorIcon,
          tvRoomErrorInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
