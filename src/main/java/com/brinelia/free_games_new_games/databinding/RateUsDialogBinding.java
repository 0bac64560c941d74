/*
 * Binds the rate_us_dialog layout to typed fields: two text buttons, a rating bar and two text
 * views under a RelativeLayout root. Both inflate paths end in bind, which looks up each child by
 * id and then either builds the binding from all five or throws an error naming the first one it
 * could not find. Callers read the public fields to wire listeners and use getRoot to hand the
 * whole tree to a dialog.
 */
package com.brinelia.free_games_new_games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinelia.free_games_new_games.R;

public final class RateUsDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView laterBtn;

  @NonNull
  public final TextView rateNowBtn;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  private RateUsDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView laterBtn,
      @NonNull TextView rateNowBtn, @NonNull RatingBar ratingBar, @NonNull TextView textView11,
      @NonNull TextView textView12) {
    this.rootView = rootView;
    this.laterBtn = laterBtn;
    this.rateNowBtn = rateNowBtn;
    this.ratingBar = ratingBar;
    this.textView11 = textView11;
    this.textView12 = textView12;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateUsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, so the root is added here exactly once. A true
   * attachToParent with a null parent fails at addView. A non-null parent still supplies the
   * root's layout params.
   */
  @NonNull
  public static RateUsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rate_us_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first miss, leaving id set to that view, so the
   * error names it. For example, a layout lacking ratingBar passes two checks and throws with
   * ratingBar's resource name. The root must be a RelativeLayout, or the cast throws.
   */
  @NonNull
  public static RateUsDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.laterBtn;
      TextView laterBtn = ViewBindings.findChildViewById(rootView, id);
      if (laterBtn == null) {
        break missingId;
      }

      id = R.id.rateNowBtn;
      TextView rateNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateNowBtn == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      return new RateUsDialogBinding((RelativeLayout) rootView, laterBtn, rateNowBtn, ratingBar,
          textView11, textView12);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
