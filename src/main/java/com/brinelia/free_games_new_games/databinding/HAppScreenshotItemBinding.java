/*
 * Binds h_app_screenshot_item, a LinearLayout root holding a single ImageView named screenshot.
 * inflate builds the tree, and bind looks the image up by id, throwing a NullPointerException with
 * the id's resource name if it is absent. When used as a RecyclerView row, attachToParent must be
 * false, since the list adds item views itself.
 */
package com.brinelia.free_games_new_games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinelia.free_games_new_games.R;

public final class HAppScreenshotItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView screenshot;

  private HAppScreenshotItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView screenshot) {
    this.rootView = rootView;
    this.screenshot = screenshot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HAppScreenshotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HAppScreenshotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the row layout params that suit the parent
    // without adding it to the parent.
    View root = inflater.inflate(R.layout.h_app_screenshot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HAppScreenshotItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.screenshot;
      // The search covers the root's descendants; a view with this id that is not an ImageView
      // throws ClassCastException at this assignment.
      ImageView screenshot = ViewBindings.findChildViewById(rootView, id);
      if (screenshot == null) {
        break missingId;
      }

      // Requires the layout's top element to be a LinearLayout, otherwise the cast throws
      // ClassCastException.
      return new HAppScreenshotItemBinding((LinearLayout) rootView, screenshot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
