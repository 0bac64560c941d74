/*
 * Binds h_banner_ad_view, a ConstraintLayout root with one ImageView for the banner content.
 * inflate builds the tree and passes the root to bind. bind finds the image by id and returns the
 * holder, or throws a NullPointerException naming banner_content_iv when the image is absent, so
 * the field is never null.
 */
package com.brinelia.free_games_new_games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinelia.free_games_new_games.R;

public final class HBannerAdViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerContentIv;

  private HBannerAdViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerContentIv) {
    this.rootView = rootView;
    this.bannerContentIv = bannerContentIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HBannerAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HBannerAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the banner's own root rather than parent, and adding
    // to parent happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.h_banner_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HBannerAdViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.banner_content_iv;
      // Looks only below the root, so the root itself never matches this id; a matching view of
      // another class throws ClassCastException here.
      ImageView bannerContentIv = ViewBindings.findChildViewById(rootView, id);
      if (bannerContentIv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new HBannerAdViewBinding((ConstraintLayout) rootView, bannerContentIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the id through getResourceName rather than giving the raw int.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
