/*
 * Binds the suggested_game_item layout, a CardView holding one icon ImageView, to typed fields.
 * Either inflate path passes the new tree to bind, which requires the icon to be present and the
 * root to be a CardView.
 */
package com.brinelia.free_games_new_games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinelia.free_games_new_games.R;

public final class SuggestedGameItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView suggestedIconIV;

  private SuggestedGameItemBinding(@NonNull CardView rootView,
      @NonNull ImageView suggestedIconIV) {
    this.rootView = rootView;
    this.suggestedIconIV = suggestedIconIV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestedGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done here rather than by the inflater, so the view is added to parent exactly
   * once. A true attachToParent needs a non-null parent, and a given parent also supplies the
   * root's layout params.
   */
  @NonNull
  public static SuggestedGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.suggested_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one child to find, the only missing-view failure is suggestedIconIV, reported by its
   * resource name in a NullPointerException. A root that is not a CardView throws at the cast
   * instead.
   */
  @NonNull
  public static SuggestedGameItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.suggestedIconIV;
      ImageView suggestedIconIV = ViewBindings.findChildViewById(rootView, id);
      if (suggestedIconIV == null) {
        break missingId;
      }

      return new SuggestedGameItemBinding((CardView) rootView, suggestedIconIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
