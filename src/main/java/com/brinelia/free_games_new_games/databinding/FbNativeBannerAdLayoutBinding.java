/*
 * Keeps direct references to the views of the fb_native_banner_ad_layout layout so callers do not
 * repeat lookups. Either inflate overload builds the view tree and passes it to bind. bind looks
 * up each of the six required children by id in a fixed order and builds the holder only when all
 * of them are found. A missing child ends bind with a NullPointerException, so a returned instance
 * never has a null field, and the root must be a LinearLayout because bind casts it.
 */
package com.brinelia.free_games_new_games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.ads.MediaView;
import com.brinelia.free_games_new_games.R;

public final class FbNativeBannerAdLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adChoicesContainer;

  @NonNull
  public final Button nativeAdCallToAction;

  @NonNull
  public final TextView nativeAdSocialContext;

  @NonNull
  public final TextView nativeAdSponsoredLabel;

  @NonNull
  public final TextView nativeAdTitle;

  @NonNull
  public final MediaView nativeIconView;

  /**
   * Private, so every instance comes from bind after its checks; the views are stored as given,
   * with no further checks.
   */
  private FbNativeBannerAdLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adChoicesContainer, @NonNull Button nativeAdCallToAction,
      @NonNull TextView nativeAdSocialContext, @NonNull TextView nativeAdSponsoredLabel,
      @NonNull TextView nativeAdTitle, @NonNull MediaView nativeIconView) {
    this.rootView = rootView;
    this.adChoicesContainer = adChoicesContainer;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdSocialContext = nativeAdSocialContext;
    this.nativeAdSponsoredLabel = nativeAdSponsoredLabel;
    this.nativeAdTitle = nativeAdTitle;
    this.nativeIconView = nativeIconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that was passed to bind, which is the top of the tree whose children are
    // held in the public fields.
    return rootView;
  }

  @NonNull
  public static FbNativeBannerAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the XML root do not become layout params, so the
    // caller has to add the root to a container and give it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbNativeBannerAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params that fit
    // the parent but leaves attaching to the next step; when attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.fb_native_banner_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbNativeBannerAdLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ad_choices_container;
      // findChildViewById searches below the root, not the root itself; the result is cast to the
      // variable's type, so a view with this id but another class throws ClassCastException here
      // instead of reaching the null check.
      RelativeLayout adChoicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (adChoicesContainer == null) {
        break missingId;
      }

      id = R.id.native_ad_call_to_action;
      Button nativeAdCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdCallToAction == null) {
        break missingId;
      }

      id = R.id.native_ad_social_context;
      TextView nativeAdSocialContext = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSocialContext == null) {
        break missingId;
      }

      id = R.id.native_ad_sponsored_label;
      TextView nativeAdSponsoredLabel = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSponsoredLabel == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      id = R.id.native_icon_view;
      MediaView nativeIconView = ViewBindings.findChildViewById(rootView, id);
      if (nativeIconView == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; any other type
      // throws ClassCastException rather than the missing-view exception.
      return new FbNativeBannerAdLayoutBinding((LinearLayout) rootView, adChoicesContainer,
          nativeAdCallToAction, nativeAdSocialContext, nativeAdSponsoredLabel, nativeAdTitle,
          nativeIconView);
    }
    // The message uses the resource name, e.g.
    // "com.brinelia.free_games_new_games:id/native_ad_title", rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is ever named: once the block is left, the lookups after the failing one are not
    // attempted.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
