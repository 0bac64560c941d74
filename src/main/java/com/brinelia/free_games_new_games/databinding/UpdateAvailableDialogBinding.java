/*
 * Binds the update_available_dialog layout to typed fields: two TextViews used as the later and
 * update buttons plus a message view, all under a RelativeLayout root. inflate builds the tree and
 * passes it to bind, which either returns the binding with all three views or throws with the
 * resource name of the first one missing.
 */
package com.brinelia.free_games_new_games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinelia.free_games_new_games.R;

public final class UpdateAvailableDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView laterBtn2;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView updateBtn;

  private UpdateAvailableDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView laterBtn2, @NonNull TextView textView10, @NonNull TextView updateBtn) {
    this.rootView = rootView;
    this.laterBtn2 = laterBtn2;
    this.textView10 = textView10;
    this.updateBtn = updateBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateAvailableDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment happens here and not in the inflater, so the root is added once. A true
   * attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static UpdateAvailableDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.update_available_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Three lookups run in the order laterBtn2, textView10, updateBtn. For example, a layout missing
   * only updateBtn passes two checks, leaves id at R.id.updateBtn, and the thrown message carries
   * that resource name.
   */
  @NonNull
  public static UpdateAvailableDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.laterBtn2;
      TextView laterBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (laterBtn2 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.updateBtn;
      TextView updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      return new UpdateAvailableDialogBinding((RelativeLayout) rootView, laterBtn2, textView10,
          updateBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
