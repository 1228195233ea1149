/*
 * Binds the four views of the more-function panel: two image views, a LinearLayout and a text
 * view. inflate puts the layout's views directly into the given parent and binds that parent, so
 * getRoot returns the parent itself. bind looks the IDs up in a fixed order and stops at the first
 * one that is absent.
 */
package com.weldemex.taurus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.weldemex.taurus.R;

public final class IncludeMoreFunctionLayoutBinding implements ViewBinding {
  /**
   * Whatever view bind was given; when the holder is built by inflate, this is the caller's
   * parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivCheckIn;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llCheckIn;

  @NonNull
  public final AppCompatTextView tvMoreFunctionText;

  private IncludeMoreFunctionLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivCheckIn, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout llCheckIn, @NonNull AppCompatTextView tvMoreFunctionText) {
    this.rootView = rootView;
    this.ivCheckIn = ivCheckIn;
    this.ivClose = ivClose;
    this.llCheckIn = llCheckIn;
    this.tvMoreFunctionText = tvMoreFunctionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMoreFunctionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, because the @NonNull annotation is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached directly to parent. The returned view is not kept because bind
    // searches from parent.
    inflater.inflate(R.layout.include_more_function_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeMoreFunctionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order decides the error: if iv_check_in and ll_check_in are both absent, the block is exited
    // with id still at iv_check_in, and only that name is reported.
    missingId: {
      id = R.id.iv_check_in;
      AppCompatImageView ivCheckIn = rootView.findViewById(id);
      if (ivCheckIn == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_check_in;
      LinearLayout llCheckIn = rootView.findViewById(id);
      if (llCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_more_function_text;
      AppCompatTextView tvMoreFunctionText = rootView.findViewById(id);
      if (tvMoreFunctionText == null) {
        break missingId;
      }

      return new IncludeMoreFunctionLayoutBinding(rootView, ivCheckIn, ivClose, llCheckIn,
          tvMoreFunctionText);
    }
    // Converts the numeric ID left in id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
