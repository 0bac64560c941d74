/*
 * Exposes the views of the activity_gameplay layout as typed fields. Either inflate or bind ends
 * in the constructor. The constructor asks mapBindings for an array in which each view sits in the
 * slot that sViewsWithIds gives its id, and it casts each slot into its field. mDirtyFlags records
 * whether a rebind is pending. invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports it, all under the same lock. The layout has no expressions, so
 * binding only switches that flag.
 */
package com.brinelia.free_games_new_games.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brinelia.free_games_new_games.R;

/**
 * Data binding for activity_gameplay, created by DataBindingUtil through DataBinderMapperImpl. The
 * layout declares no variables or expressions, so the binding only holds its views; a view the
 * layout lacks is left null.
 */
public class ActivityGameplayBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Null because the layout includes no other layouts, so mapBindings creates no nested
    // bindings.
    sIncludes = null;
    // Index 0 is the root, matched by its "layout/activity_gameplay_0" tag.
    sViewsWithIds = new SparseIntArray();
    // Each value is the bindings-array slot that mapBindings fills with the view of that id. The
    // constructor reads the same slots, so the two lists must change together.
    sViewsWithIds.put(R.id.gpCloseBtn, 1);
    sViewsWithIds.put(R.id.gpShareGameBtn, 2);
    sViewsWithIds.put(R.id.gpGameIcon, 3);
    sViewsWithIds.put(R.id.gpGameName, 4);
    sViewsWithIds.put(R.id.playersCountTV, 5);
    sViewsWithIds.put(R.id.playBtn, 6);
    sViewsWithIds.put(R.id.playBtnTV, 7);
    sViewsWithIds.put(R.id.adContainer, 8);
    sViewsWithIds.put(R.id.suggestionContainer, 9);
    sViewsWithIds.put(R.id.gpSuggestedGamesRV, 10);
  }

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView gpCloseBtn;

  @NonNull
  public final ImageView gpGameIcon;

  @NonNull
  public final TextView gpGameName;

  @NonNull
  public final TextView gpShareGameBtn;

  @NonNull
  public final RecyclerView gpSuggestedGamesRV;

  @NonNull
  public final CardView playBtn;

  @NonNull
  public final TextView playBtnTV;

  @NonNull
  public final TextView playersCountTV;

  @NonNull
  public final LinearLayout suggestionContainer;

  /**
   * Starts with every bit set, but invalidateAll in the constructor sets it to 1. Any nonzero
   * value means a rebind is pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityGameplayBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 is the array size: slot 0 for the root, plus slots 1 to 10 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes,
        sViewsWithIds));
  }

  private ActivityGameplayBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // The 0 is the number of observable fields this binding watches, which is why onFieldChange
    // ignores every change.
    super(bindingComponent, root, 0);
    // Each cast assumes the view with that id has this type; a view of another type throws
    // ClassCastException here.
    this.gpCloseBtn = (TextView) bindings[1];
    this.gpShareGameBtn = (TextView) bindings[2];
    this.gpGameIcon = (ImageView) bindings[3];
    this.gpGameName = (TextView) bindings[4];
    this.playersCountTV = (TextView) bindings[5];
    this.playBtn = (CardView) bindings[6];
    this.playBtnTV = (TextView) bindings[7];
    this.adContainer = (FrameLayout) bindings[8];
    this.suggestionContainer = (LinearLayout) bindings[9];
    this.gpSuggestedGamesRV = (RecyclerView) bindings[10];
    setRootTag(root);
    // Schedules the first executeBindings. With no expressions, that run only clears mDirtyFlags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Uses the same lock as hasPendingBindings and executeBindings, so the flag is never read
    // half-updated.
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Example: right after construction the flags are 1, so this returns true until
    // executeBindings sets them back to 0.
    synchronized (this) {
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
  public static ActivityGameplayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component, so the binding is built with no per-call component.
    return ViewDataBinding.<ActivityGameplayBinding>inflateInternal(inflater,
        R.layout.activity_gameplay, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameplayBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component and the activity_gameplay layout
    // id.
    return (ActivityGameplayBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_gameplay);
  }
}
