/*
 * Looks up the thirteen views of the check-in panel layout once and keeps them in final fields, so
 * callers can reach them without calling findViewById again. inflate adds the layout's views into
 * a parent the caller supplies, then hands that same parent to bind, so the parent becomes the
 * root. bind checks every required ID in a fixed order. It then either builds the holder through
 * the private constructor or throws, naming the first ID it could not find.
 */
package com.weldemex.taurus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldemex.taurus.R;

public final class IncludeCheckInLayoutBinding implements ViewBinding {
  /**
   * The view bind was given. When the holder comes from inflate, this is the caller's parent and
   * not a view belonging only to this layout, so it may also hold unrelated children.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clCheckInfoPanel;

  @NonNull
  public final AppCompatEditText etCheckInDuration;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llCheckInNumber;

  @NonNull
  public final LinearLayout llCheckInRate;

  @NonNull
  public final LinearLayout llEditCheckInTime;

  @NonNull
  public final LinearLayout llTotalNum;

  @NonNull
  public final AppCompatTextView tvCheckInCountdown;

  @NonNull
  public final AppCompatTextView tvCheckInNumber;

  @NonNull
  public final AppCompatTextView tvCheckRate;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final AppCompatTextView tvStartCheckIn;

  @NonNull
  public final AppCompatTextView tvStopCheckIn;

  /**
   * Private, so holders only come from bind, which has already confirmed that each argument is
   * non-null.
   */
  private IncludeCheckInLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clCheckInfoPanel, @NonNull AppCompatEditText etCheckInDuration,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout llCheckInNumber,
      @NonNull LinearLayout llCheckInRate, @NonNull LinearLayout llEditCheckInTime,
      @NonNull LinearLayout llTotalNum, @NonNull AppCompatTextView tvCheckInCountdown,
      @NonNull AppCompatTextView tvCheckInNumber, @NonNull AppCompatTextView tvCheckRate,
      @NonNull AppCompatTextView tvNumber, @NonNull AppCompatTextView tvStartCheckIn,
      @NonNull AppCompatTextView tvStopCheckIn) {
    this.rootView = rootView;
    this.clCheckInfoPanel = clCheckInfoPanel;
    this.etCheckInDuration = etCheckInDuration;
    this.ivClose = ivClose;
    this.llCheckInNumber = llCheckInNumber;
    this.llCheckInRate = llCheckInRate;
    this.llEditCheckInTime = llEditCheckInTime;
    this.llTotalNum = llTotalNum;
    this.tvCheckInCountdown = tvCheckInCountdown;
    this.tvCheckInNumber = tvCheckInNumber;
    this.tvCheckRate = tvCheckRate;
    this.tvNumber = tvNumber;
    this.tvStartCheckIn = tvStartCheckIn;
    this.tvStopCheckIn = tvStopCheckIn;
  }

  /**
   * Returns the same object bind received, so a holder made by inflate hands back the parent
   * ViewGroup.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCheckInLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this explicit check gives a null
    // parent a clear "parent" message before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent. Its return value is not kept
    // because bind searches from parent.
    inflater.inflate(R.layout.include_check_in_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeCheckInLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out while id still holds the ID that was not found, so
    // the code after the block can report it. Reaching the return inside the block means all
    // thirteen views exist.
    missingId: {
      // findViewById searches rootView and its descendants, and the lookups run in this order. If
      // both tv_check_rate and tv_stop_check_in are absent, the first eight lookups succeed and
      // the block is left at tv_check_rate, so only that name appears in the message.
      id = R.id.cl_check_info_panel;
      ConstraintLayout clCheckInfoPanel = rootView.findViewById(id);
      if (clCheckInfoPanel == null) {
        break missingId;
      }

      id = R.id.et_check_in_duration;
      AppCompatEditText etCheckInDuration = rootView.findViewById(id);
      if (etCheckInDuration == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_check_in_number;
      LinearLayout llCheckInNumber = rootView.findViewById(id);
      if (llCheckInNumber == null) {
        break missingId;
      }

      id = R.id.ll_check_in_rate;
      LinearLayout llCheckInRate = rootView.findViewById(id);
      if (llCheckInRate == null) {
        break missingId;
      }

      id = R.id.ll_edit_check_in_time;
      LinearLayout llEditCheckInTime = rootView.findViewById(id);
      if (llEditCheckInTime == null) {
        break missingId;
      }

      id = R.id.ll_total_num;
      LinearLayout llTotalNum = rootView.findViewById(id);
      if (llTotalNum == null) {
        break missingId;
      }

      id = R.id.tv_check_in_countdown;
      AppCompatTextView tvCheckInCountdown = rootView.findViewById(id);
      if (tvCheckInCountdown == null) {
        break missingId;
      }

      id = R.id.tv_check_in_number;
      AppCompatTextView tvCheckInNumber = rootView.findViewById(id);
      if (tvCheckInNumber == null) {
        break missingId;
      }

      id = R.id.tv_check_rate;
      AppCompatTextView tvCheckRate = rootView.findViewById(id);
      if (tvCheckRate == null) {
        break missingId;
      }

      id = R.id.tv_number;
      AppCompatTextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_start_check_in;
      AppCompatTextView tvStartCheckIn = rootView.findViewById(id);
      if (tvStartCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_stop_check_in;
      AppCompatTextView tvStopCheckIn = rootView.findViewById(id);
      if (tvStopCheckIn == null) {
        break missingId;
      }

      return new IncludeCheckInLayoutBinding(rootView, clCheckInfoPanel, etCheckInDuration, ivClose,
          llCheckInNumber, llCheckInRate, llEditCheckInTime, llTotalNum, tvCheckInCountdown,
          tvCheckInNumber, tvCheckRate, tvNumber, tvStartCheckIn, tvStopCheckIn);
    }
    // getResourceName turns the numeric ID left in id into its resource name, so the message is
    // readable. The failure surfaces as an unchecked NullPointerException instead of a holder with
    // a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
