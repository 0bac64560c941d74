/*
 * Binds the game_item card layout: inflate builds the tree, then bind fetches three children by id
 * and wraps them together with the root. The root CardView is stored twice, as rootView and as
 * trendGameContainer, so both refer to the same object. A missing child makes bind throw a
 * NullPointerException that names the first absent id, checked in the order imageView3, icon,
 * title.
 */
package com.brinelia.free_games_new_games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinelia.free_games_new_games.R;

public final class GameItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView imageView3;

  @NonNull
  public final CardView trendGameContainer;

  @NonNull
  public final ImageView trendGameIconIV;

  @NonNull
  public final TextView trendGameTitleTV;

  private GameItemBinding(@NonNull CardView rootView, @NonNull CardView imageView3,
      @NonNull CardView trendGameContainer, @NonNull ImageView trendGameIconIV,
      @NonNull TextView trendGameTitleTV) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.trendGameContainer = trendGameContainer;
    this.trendGameIconIV = trendGameIconIV;
    this.trendGameTitleTV = trendGameTitleTV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get matching layout params; the root is added to parent
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.imageView3;
      CardView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // No lookup and no null check happen here: the container is the root itself, cast to
      // CardView, so a root of another type throws ClassCastException before the icon and title
      // lookups run.
      CardView trendGameContainer = (CardView) rootView;

      id = R.id.trend_game_icon_i_v;
      ImageView trendGameIconIV = ViewBindings.findChildViewById(rootView, id);
      if (trendGameIconIV == null) {
        break missingId;
      }

      id = R.id.trend_game_title_t_v;
      TextView trendGameTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (trendGameTitleTV == null) {
        break missingId;
      }

      // rootView and trendGameContainer receive the same object, so changes made through either
      // field affect the same card.
      return new GameItemBinding((CardView) rootView, imageView3, trendGameContainer,
          trendGameIconIV, trendGameTitleTV);
    }
    // getResourceName turns the int in id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
