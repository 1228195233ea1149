/*
 * Finds the tv_number text view inside a widget layout. inflate adds the layout's views to the
 * supplied parent and binds that parent, so getRoot returns the parent rather than a separate
 * view. bind throws, naming tv_number, when the text view cannot be found under the root.
 */
package com.weldemex.taurus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.weldemex.taurus.R;

public final class WidgetLiveNumberBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvNumber;

  private WidgetLiveNumberBinding(@NonNull View rootView, @NonNull AppCompatTextView tvNumber) {
    this.rootView = rootView;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLiveNumberBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, because the @NonNull annotation is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the views to parent. The return value is not used because bind searches from
    // parent, which may also hold other children.
    inflater.inflate(R.layout.widget_live_number, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetLiveNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_number;
      AppCompatTextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      // Only reached when tv_number was found somewhere under rootView.
      return new WidgetLiveNumberBinding(rootView, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
