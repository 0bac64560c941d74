/*
 * Binds h_activity_page_ad, whose root is a ConstraintLayout that is also exposed as
 * containerMain. inflate builds the tree and hands the root to bind, which looks up five children
 * by id in declaration order. The first child it cannot find ends bind with a NullPointerException
 * naming that id, so a returned instance has every field set.
 */
package com.brinelia.free_games_new_games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinelia.free_games_new_games.R;

public final class HActivityPageAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * closeAdBtn is a FrameLayout here, while the app ad screen binds the same id as an ImageView,
   * so code shared between the two bindings cannot treat this field as an image.
   */
  @NonNull
  public final FrameLayout closeAdBtn;

  @NonNull
  public final ConstraintLayout containerMain;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final FrameLayout countDownFl;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView pageContentIv;

  /**
   * Parameters follow the field order; containerMain and rootView are given the same object by
   * bind.
   */
  private HActivityPageAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout closeAdBtn, @NonNull ConstraintLayout containerMain,
      @NonNull TextView countDown, @NonNull FrameLayout countDownFl,
      @NonNull RelativeLayout headerLayout, @NonNull ImageView pageContentIv) {
    this.rootView = rootView;
    this.closeAdBtn = closeAdBtn;
    this.containerMain = containerMain;
    this.countDown = countDown;
    this.countDownFl = countDownFl;
    this.headerLayout = headerLayout;
    this.pageContentIv = pageContentIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HActivityPageAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HActivityPageAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root instead of parent, which is what
    // bind expects to receive.
    View root = inflater.inflate(R.layout.h_activity_page_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HActivityPageAdBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.closeAdBtn;
      FrameLayout closeAdBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeAdBtn == null) {
        break missingId;
      }

      // Not looked up: the root itself serves as containerMain, so this line cannot trigger the
      // missing-view exception, though a non-ConstraintLayout root fails the cast.
      ConstraintLayout containerMain = (ConstraintLayout) rootView;

      id = R.id.countDown;
      TextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      // The layout id is count_down_fl, while the field is countDownFl; a search for one name will
      // not turn up the other.
      id = R.id.count_down_fl;
      FrameLayout countDownFl = ViewBindings.findChildViewById(rootView, id);
      if (countDownFl == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.page_content_iv;
      ImageView pageContentIv = ViewBindings.findChildViewById(rootView, id);
      if (pageContentIv == null) {
        break missingId;
      }

      // The root cast is repeated for the rootView field; both casts act on the same object.
      return new HActivityPageAdBinding((ConstraintLayout) rootView, closeAdBtn, containerMain,
          countDown, countDownFl, headerLayout, pageContentIv);
    }
    // The exception names the missing id by its resource name, e.g.
    // "com.brinelia.free_games_new_games:id/count_down_fl".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id is reported; later ones are never looked up after the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
