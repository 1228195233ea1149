/*
 * Wraps a chat item layout whose root is itself a TextView, so the holder's root and its
 * tvLiveChatMsg field are the same object. inflate creates that TextView and bind only casts it,
 * without searching for any ID.
 */
package com.weldemex.taurus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldemex.taurus.R;

public final class ItemLiveChatBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, so text set through either reference changes the one view.
   */
  @NonNull
  public final TextView tvLiveChatMsg;

  private ItemLiveChatBinding(@NonNull TextView rootView, @NonNull TextView tvLiveChatMsg) {
    this.rootView = rootView;
    this.tvLiveChatMsg = tvLiveChatMsg;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveChatBinding bind(@NonNull View rootView) {
    // No findViewById call runs here, and casting null would not throw, so this check is what
    // stops a null root from producing a holder.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView tvLiveChatMsg = (TextView) rootView;

    return new ItemLiveChatBinding((TextView) rootView, tvLiveChatMsg);
  }
}
