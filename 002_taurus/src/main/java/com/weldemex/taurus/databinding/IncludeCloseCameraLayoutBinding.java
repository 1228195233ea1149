/*
 * Holds the close-camera layout's ConstraintLayout root and its one image view. Both inflate
 * methods create a fresh root and pass it to bind. bind requires the view with ID iv_close_camera
 * and throws, naming that ID, if it is absent.
 */
package com.weldemex.taurus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldemex.taurus.R;

public final class IncludeCloseCameraLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCloseCamera;

  private IncludeCloseCameraLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCloseCamera) {
    this.rootView = rootView;
    this.ivCloseCamera = ivCloseCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCloseCameraLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCloseCameraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent, when given, only supplies layout
    // parameters. The addView below does the attaching and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_close_camera_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCloseCameraLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close_camera;
      AppCompatImageView ivCloseCamera = rootView.findViewById(id);
      if (ivCloseCamera == null) {
        break missingId;
      }

      // The cast assumes the root handed to bind is a ConstraintLayout; a root of any other type
      // fails here with ClassCastException.
      return new IncludeCloseCameraLayoutBinding((ConstraintLayout) rootView, ivCloseCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
