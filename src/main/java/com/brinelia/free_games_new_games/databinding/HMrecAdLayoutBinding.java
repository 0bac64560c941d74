/*
 * Binds h_mrec_ad_layout, a FrameLayout root with one ImageView for the MREC content. inflate
 * builds the tree and passes the root to bind. bind looks the image up by id and either returns
 * the holder or throws a NullPointerException naming mrec_content_iv when it is missing.
 */
package com.brinelia.free_games_new_games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinelia.free_games_new_games.R;

public final class HMrecAdLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mrecContentIv;

  private HMrecAdLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView mrecContentIv) {
    this.rootView = rootView;
    this.mrecContentIv = mrecContentIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HMrecAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HMrecAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false yields layout params that match parent while
    // still returning this layout's root to bind.
    View root = inflater.inflate(R.layout.h_mrec_ad_layout, parent, false);
    if (attachToParent) {
      // addView requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HMrecAdLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.mrec_content_iv;
      // Searches the root's descendants; a matching view that is not an ImageView throws
      // ClassCastException at this assignment.
      ImageView mrecContentIv = ViewBindings.findChildViewById(rootView, id);
      if (mrecContentIv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new HMrecAdLayoutBinding((FrameLayout) rootView, mrecContentIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only this one id can fail in this method, so the message always names mrec_content_iv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
