/*
 * Holds the views of the h_activity_app_ad screen, whose root is a ConstraintLayout. inflate
 * builds the tree and passes its root to bind. bind resolves fourteen children by id in
 * declaration order and uses the root itself as containerMain. Any absent child ends bind with a
 * NullPointerException naming the first missing id, so callers get either every field filled or no
 * instance.
 */
package com.brinelia.free_games_new_games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinelia.free_games_new_games.R;

public final class HActivityAppAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView actionBtn;

  @NonNull
  public final TextView appAction;

  @NonNull
  public final RelativeLayout appDataLayout;

  @NonNull
  public final TextView appDescription;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView closeAdBtn;

  @NonNull
  public final ConstraintLayout containerMain;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView infoBtn;

  /**
   * Only the reference is held here; the caller must give the list an adapter and a layout manager
   * before it can show any items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout screenshotsLayout;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Parameters follow the field order, and containerMain receives the same object as rootView.
   */
  private HActivityAppAdBinding(@NonNull ConstraintLayout rootView, @NonNull CardView actionBtn,
      @NonNull TextView appAction, @NonNull RelativeLayout appDataLayout,
      @NonNull TextView appDescription, @NonNull ImageView appIcon, @NonNull TextView appName,
      @NonNull ImageView closeAdBtn, @NonNull ConstraintLayout containerMain,
      @NonNull TextView countDown, @NonNull RelativeLayout headerLayout,
      @NonNull ImageView infoBtn, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout screenshotsLayout, @NonNull TextView textView3,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.appAction = appAction;
    this.appDataLayout = appDataLayout;
    this.appDescription = appDescription;
    this.appIcon = appIcon;
    this.appName = appName;
    this.closeAdBtn = closeAdBtn;
    this.containerMain = containerMain;
    this.countDown = countDown;
    this.headerLayout = headerLayout;
    this.infoBtn = infoBtn;
    this.recyclerView = recyclerView;
    this.screenshotsLayout = screenshotsLayout;
    this.textView3 = textView3;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HActivityAppAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HActivityAppAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the root is returned rather than parent, so bind
    // always receives the layout's own ConstraintLayout.
    View root = inflater.inflate(R.layout.h_activity_app_ad, parent, false);
    if (attachToParent) {
      // addView needs a non-null parent, so attachToParent true is only meaningful when a parent
      // was given.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HActivityAppAdBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.actionBtn;
      // Each step writes id before the lookup, so a failed check leaves exactly that id for the
      // message after the block.
      CardView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.appAction;
      TextView appAction = ViewBindings.findChildViewById(rootView, id);
      if (appAction == null) {
        break missingId;
      }

      id = R.id.appDataLayout;
      RelativeLayout appDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (appDataLayout == null) {
        break missingId;
      }

      id = R.id.appDescription;
      TextView appDescription = ViewBindings.findChildViewById(rootView, id);
      if (appDescription == null) {
        break missingId;
      }

      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.closeAdBtn;
      ImageView closeAdBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeAdBtn == null) {
        break missingId;
      }

      // containerMain is the root cast to ConstraintLayout, not a lookup, so it can never be
      // reported missing; id still holds R.id.closeAdBtn at this point, and nothing can fail on
      // that value.
      ConstraintLayout containerMain = (ConstraintLayout) rootView;

      id = R.id.countDown;
      TextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.infoBtn;
      ImageView infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The variable type requires the androidx RecyclerView class; a view with this id of any
      // other class throws ClassCastException at this assignment.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.screenshotsLayout;
      RelativeLayout screenshotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenshotsLayout == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout at the top of the layout; containerMain and
      // rootView end up as one object.
      return new HActivityAppAdBinding((ConstraintLayout) rootView, actionBtn, appAction,
          appDataLayout, appDescription, appIcon, appName, closeAdBtn, containerMain, countDown,
          headerLayout, infoBtn, recyclerView, screenshotsLayout, textView3, topLayout);
    }
    // Builds a readable name for the failing id, e.g.
    // "com.brinelia.free_games_new_games:id/countDown", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // If countDown is absent, every lookup through closeAdBtn succeeds, id then holds
    // R.id.countDown, and the exception text is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
