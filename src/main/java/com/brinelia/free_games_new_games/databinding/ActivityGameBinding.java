/*
 * Gives typed access to the activity_game views. A static table maps each view id to a slot,
 * mapBindings walks the root and fills a 12-slot array, and the private constructor casts slots 1
 * through 11 into the fields before tagging the root and marking the binding dirty. With nothing
 * to evaluate, executeBindings only clears the dirty flag. The inflate and bind factories differ
 * only in whether the view is inflated here or already exists.
 */
package com.brinelia.free_games_new_games.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brinelia.free_games_new_games.R;

/**
 * Data binding for activity_game, created by DataBindingUtil through DataBinderMapperImpl. The
 * layout declares no variables or expressions, so the binding only holds its views; a view the
 * layout lacks is left null.
 */
public class ActivityGameBinding extends ViewDataBinding {
  /**
   * Null because the layout includes no other binding layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the array that mapBindings fills.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Index 0 is the root, matched by its "layout/activity_game_0" tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.gamesNV, 1);
    sViewsWithIds.put(R.id.homeBtnIV, 2);
    sViewsWithIds.put(R.id.suggestedGamesRV, 3);
    sViewsWithIds.put(R.id.gamesNVL, 4);
    sViewsWithIds.put(R.id.homeBtnIVL, 5);
    sViewsWithIds.put(R.id.suggestedGamesRVL, 6);
    sViewsWithIds.put(R.id.webView, 7);
    sViewsWithIds.put(R.id.loadingLayout, 8);
    sViewsWithIds.put(R.id.gameIcon, 9);
    sViewsWithIds.put(R.id.gameName, 10);
    sViewsWithIds.put(R.id.progressCounter, 11);
  }

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final LinearLayout gamesNV;

  @NonNull
  public final LinearLayout gamesNVL;

  @NonNull
  public final ImageView homeBtnIV;

  @NonNull
  public final ImageView homeBtnIVL;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final TextView progressCounter;

  @NonNull
  public final RecyclerView suggestedGamesRV;

  @NonNull
  public final RecyclerView suggestedGamesRVL;

  @NonNull
  public final WebView webView;

  /**
   * Starts with all bits set, so the binding reads as pending; invalidateAll narrows it to bit 0
   * and executeBindings clears it.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityGameBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 slots: index 0 for the root and 1 through 11 for the ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes,
        sViewsWithIds));
  }

  private ActivityGameBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // The 0 means no observable fields are tracked.
    super(bindingComponent, root, 0);
    // Each cast has to match the view type in the layout, or construction throws
    // ClassCastException.
    this.gamesNV = (LinearLayout) bindings[1];
    this.homeBtnIV = (ImageView) bindings[2];
    this.suggestedGamesRV = (RecyclerView) bindings[3];
    this.gamesNVL = (LinearLayout) bindings[4];
    this.homeBtnIVL = (ImageView) bindings[5];
    this.suggestedGamesRVL = (RecyclerView) bindings[6];
    this.webView = (WebView) bindings[7];
    this.loadingLayout = (RelativeLayout) bindings[8];
    this.gameIcon = (ImageView) bindings[9];
    this.gameName = (TextView) bindings[10];
    this.progressCounter = (TextView) bindings[11];
    // Tags the root with this binding so that binding the same view again can find it.
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, which here only clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Every read and write of mDirtyFlags after construction takes this object's lock.
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until executeBindings runs.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is registered, so no field change concerns this binding.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // No expressions to evaluate.
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not applied to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set on DataBindingUtil, if there is one.
    return ViewDataBinding.<ActivityGameBinding>inflateInternal(inflater, R.layout.activity_game,
        root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View view) {
    // For a view already inflated from activity_game; the layout id lets DataBindingUtil pick this
    // class.
    return (ActivityGameBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_game);
  }
}
