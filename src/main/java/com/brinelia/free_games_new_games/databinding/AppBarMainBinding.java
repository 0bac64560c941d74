/*
 * Finds the views of app_bar_main below a root view and keeps them as typed fields. inflate builds
 * the view tree, attaches it if asked, and always hands it to bind. bind looks up eleven ids in a
 * fixed order. If all are found, it passes them and the root to the private constructor. If one is
 * missing, it leaves the lookup block and throws with that view's resource name.
 */
package com.brinelia.free_games_new_games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinelia.free_games_new_games.R;

/**
 * Typed handles to the views of app_bar_main, the home screen content included in activity_main.
 * The root must be a LinearLayout, and every field is non-null once bind returns.
 */
public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allContainer;

  @NonNull
  public final RecyclerView allGamesRV;

  @NonNull
  public final FrameLayout bannerFL;

  @NonNull
  public final LinearLayout networkErrorLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout recentContainer;

  @NonNull
  public final RecyclerView recentGamesRV;

  @NonNull
  public final Button retryBtn;

  @NonNull
  public final TextView toolbarMoreAppsBtn;

  @NonNull
  public final TextView toolbarRateBtn;

  @NonNull
  public final TextView toolbarShareBtn;

  private AppBarMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout allContainer,
      @NonNull RecyclerView allGamesRV, @NonNull FrameLayout bannerFL,
      @NonNull LinearLayout networkErrorLayout, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout recentContainer, @NonNull RecyclerView recentGamesRV,
      @NonNull Button retryBtn, @NonNull TextView toolbarMoreAppsBtn,
      @NonNull TextView toolbarRateBtn, @NonNull TextView toolbarShareBtn) {
    this.rootView = rootView;
    this.allContainer = allContainer;
    this.allGamesRV = allGamesRV;
    this.bannerFL = bannerFL;
    this.networkErrorLayout = networkErrorLayout;
    this.progressBar = progressBar;
    this.recentContainer = recentContainer;
    this.recentGamesRV = recentGamesRV;
    this.retryBtn = retryBtn;
    this.toolbarMoreAppsBtn = toolbarMoreAppsBtn;
    this.toolbarRateBtn = toolbarRateBtn;
    this.toolbarShareBtn = toolbarShareBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is handled separately below.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    // The tree is bound the same way whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Each check sets id before looking, so when a lookup fails, id still names that view. The
    // order only decides which id is reported when several are missing. For example, if both
    // allGamesRV and retryBtn are absent, allGamesRV is named.
    missingId: {
      id = R.id.allContainer;
      // Looks for the id among rootView's descendants. The result is cast to the declared type, so
      // a view of another type throws ClassCastException instead of breaking out.
      LinearLayout allContainer = ViewBindings.findChildViewById(rootView, id);
      if (allContainer == null) {
        break missingId;
      }

      id = R.id.allGamesRV;
      RecyclerView allGamesRV = ViewBindings.findChildViewById(rootView, id);
      if (allGamesRV == null) {
        break missingId;
      }

      id = R.id.bannerFL;
      FrameLayout bannerFL = ViewBindings.findChildViewById(rootView, id);
      if (bannerFL == null) {
        break missingId;
      }

      id = R.id.networkErrorLayout;
      LinearLayout networkErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recentContainer;
      LinearLayout recentContainer = ViewBindings.findChildViewById(rootView, id);
      if (recentContainer == null) {
        break missingId;
      }

      id = R.id.recentGamesRV;
      RecyclerView recentGamesRV = ViewBindings.findChildViewById(rootView, id);
      if (recentGamesRV == null) {
        break missingId;
      }

      id = R.id.retryBtn;
      Button retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.toolbarMoreAppsBtn;
      TextView toolbarMoreAppsBtn = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMoreAppsBtn == null) {
        break missingId;
      }

      id = R.id.toolbarRateBtn;
      TextView toolbarRateBtn = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRateBtn == null) {
        break missingId;
      }

      id = R.id.toolbarShareBtn;
      TextView toolbarShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShareBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new AppBarMainBinding((LinearLayout) rootView, allContainer, allGamesRV, bannerFL,
          networkErrorLayout, progressBar, recentContainer, recentGamesRV, retryBtn,
          toolbarMoreAppsBtn, toolbarRateBtn, toolbarShareBtn);
    }
    // getResourceName gives the full name, with the package, then ":id/", then the entry (e.g.
    // ":id/bannerFL"), so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here as a NullPointerException; no field is ever left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
