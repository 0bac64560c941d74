/*
 * Binds the switch_game_dialog layout to typed fields: back and confirm image buttons, a game
 * icon, a CardView icon container and two text views, all under a RelativeLayout root. inflate
 * creates the tree and hands it to bind. bind checks the six children in a fixed order and builds
 * the binding only when every one is found; otherwise it throws with the first missing view's
 * resource name.
 */
package com.brinelia.free_games_new_games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinelia.free_games_new_games.R;

public final class SwitchGameDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView SBackBtn;

  @NonNull
  public final ImageView SConfirmBtn;

  @NonNull
  public final ImageView SGameIcon;

  /**
   * Found by its own id, separately from SGameIcon; bind does not check that the icon sits inside
   * this container.
   */
  @NonNull
  public final CardView iconContainer;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  private SwitchGameDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView SBackBtn,
      @NonNull ImageView SConfirmBtn, @NonNull ImageView SGameIcon,
      @NonNull CardView iconContainer, @NonNull TextView textView17, @NonNull TextView textView18) {
    this.rootView = rootView;
    this.SBackBtn = SBackBtn;
    this.SConfirmBtn = SConfirmBtn;
    this.SGameIcon = SGameIcon;
    this.iconContainer = iconContainer;
    this.textView17 = textView17;
    this.textView18 = textView18;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchGameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so a true attachToParent adds the root to parent exactly once
   * here and needs parent to be non-null. A given parent still shapes the root's layout params.
   */
  @NonNull
  public static SwitchGameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.switch_game_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order decides only which name is reported: if both SGameIcon and textView18 are missing, the
   * checks stop at SGameIcon and only that name appears. Each lookup searches the views below the
   * root at any depth, not the root itself.
   */
  @NonNull
  public static SwitchGameDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.SBackBtn;
      ImageView SBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (SBackBtn == null) {
        break missingId;
      }

      id = R.id.SConfirmBtn;
      ImageView SConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (SConfirmBtn == null) {
        break missingId;
      }

      id = R.id.SGameIcon;
      ImageView SGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (SGameIcon == null) {
        break missingId;
      }

      id = R.id.iconContainer;
      CardView iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      return new SwitchGameDialogBinding((RelativeLayout) rootView, SBackBtn, SConfirmBtn, SGameIcon,
          iconContainer, textView17, textView18);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
