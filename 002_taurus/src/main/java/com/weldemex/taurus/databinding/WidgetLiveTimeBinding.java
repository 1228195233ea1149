/*
 * Finds the tv_time text view of a time widget layout. inflate places the layout's views inside
 * the given parent and binds that parent, so getRoot returns the parent rather than a separate
 * view. bind throws, naming tv_time, when the text view is missing.
 */
package com.weldemex.taurus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.weldemex.taurus.R;

public final class WidgetLiveTimeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvTime;

  private WidgetLiveTimeBinding(@NonNull View rootView, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLiveTimeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check, because @NonNull gives no run-time guarantee.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent. The returned view is ignored since bind
    // searches from parent.
    inflater.inflate(R.layout.widget_live_time, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetLiveTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_time;
      AppCompatTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new WidgetLiveTimeBinding(rootView, tvTime);
    }
    // Turns the numeric ID into its resource name so the exception names tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
