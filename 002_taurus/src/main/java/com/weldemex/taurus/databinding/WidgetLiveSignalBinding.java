/*
 * Finds the tv_signal text view of a signal widget layout. inflate merges the layout's views into
 * the caller's parent and then binds that parent, so the holder's root is the parent itself. bind
 * throws, naming tv_signal, if the text view is not under the root.
 */
package com.weldemex.taurus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.weldemex.taurus.R;

public final class WidgetLiveSignalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvSignal;

  private WidgetLiveSignalBinding(@NonNull View rootView, @NonNull AppCompatTextView tvSignal) {
    this.rootView = rootView;
    this.tvSignal = tvSignal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLiveSignalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at run time, so a null parent is rejected here with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views land inside parent, which is why bind searches from parent rather than
    // from the return value.
    inflater.inflate(R.layout.widget_live_signal, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetLiveSignalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_signal;
      AppCompatTextView tvSignal = rootView.findViewById(id);
      if (tvSignal == null) {
        break missingId;
      }

      // Reached only after tv_signal was found; rootView is stored as given, without any cast.
      return new WidgetLiveSignalBinding(rootView, tvSignal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
