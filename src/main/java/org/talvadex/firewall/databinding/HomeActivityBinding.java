/*
 * Gives typed access to the home_activity layout. Its CoordinatorLayout root holds four
 * CheckBoxes, a LinearLayout, a framework Switch, three SwitchCompat toggles and a TextView. Both
 * inflate overloads build the tree and delegate to bind, which looks up the ten children one by
 * one and builds the binding only when all of them exist. Any absent child stops bind at once with
 * a NullPointerException naming it, so a caller never receives a partly filled binding.
 */
package org.talvadex.firewall.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import org.talvadex.firewall.R;

public final class HomeActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CheckBox cbFiltering;

  @NonNull
  public final CheckBox cbLogging;

  @NonNull
  public final CheckBox cbNotify;

  @NonNull
  public final CheckBox cbShowSystem;

  @NonNull
  public final LinearLayout llOptions;

  /**
   * swEnabled is typed as the framework android.widget.Switch, while swLockdown, swLog and
   * swMalware are SwitchCompat. Code handling all four toggles together can share no type narrower
   * than CompoundButton.
   */
  @NonNull
  public final Switch swEnabled;

  @NonNull
  public final SwitchCompat swLockdown;

  @NonNull
  public final SwitchCompat swLog;

  @NonNull
  public final SwitchCompat swMalware;

  @NonNull
  public final TextView tvNotifications;

  /**
   * Private, so every instance comes from bind, which has already checked that all ten views are
   * non-null.
   */
  private HomeActivityBinding(@NonNull CoordinatorLayout rootView, @NonNull CheckBox cbFiltering,
      @NonNull CheckBox cbLogging, @NonNull CheckBox cbNotify, @NonNull CheckBox cbShowSystem,
      @NonNull LinearLayout llOptions, @NonNull Switch swEnabled, @NonNull SwitchCompat swLockdown,
      @NonNull SwitchCompat swLog, @NonNull SwitchCompat swMalware,
      @NonNull TextView tvNotifications) {
    this.rootView = rootView;
    this.cbFiltering = cbFiltering;
    this.cbLogging = cbLogging;
    this.cbNotify = cbNotify;
    this.cbShowSystem = cbShowSystem;
    this.llOptions = llOptions;
    this.swEnabled = swEnabled;
    this.swLockdown = swLockdown;
    this.swLog = swLog;
    this.swMalware = swMalware;
    this.tvNotifications = tvNotifications;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the root detached; a given parent only supplies layout parameters.
    // addView runs below only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The block has one normal exit, the return at its end; every other path leaves through a
    // break to the throw below.
    missingId: {
      id = R.id.cbFiltering;
      CheckBox cbFiltering = ViewBindings.findChildViewById(rootView, R.id.cbFiltering);
      if (cbFiltering == null) {
        break missingId;
      }

      id = R.id.cbLogging;
      CheckBox cbLogging = ViewBindings.findChildViewById(rootView, R.id.cbLogging);
      if (cbLogging == null) {
        break missingId;
      }

      id = R.id.cbNotify;
      CheckBox cbNotify = ViewBindings.findChildViewById(rootView, R.id.cbNotify);
      if (cbNotify == null) {
        break missingId;
      }

      id = R.id.cbShowSystem;
      CheckBox cbShowSystem = ViewBindings.findChildViewById(rootView, R.id.cbShowSystem);
      if (cbShowSystem == null) {
        break missingId;
      }

      id = R.id.llOptions;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, R.id.llOptions);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.swEnabled;
      // A view found under this id that is not a Switch fails on this assignment with a
      // ClassCastException, not with the missing-view error.
      Switch swEnabled = ViewBindings.findChildViewById(rootView, R.id.swEnabled);
      if (swEnabled == null) {
        break missingId;
      }

      id = R.id.swLockdown;
      SwitchCompat swLockdown = ViewBindings.findChildViewById(rootView, R.id.swLockdown);
      if (swLockdown == null) {
        break missingId;
      }

      id = R.id.swLog;
      SwitchCompat swLog = ViewBindings.findChildViewById(rootView, R.id.swLog);
      if (swLog == null) {
        break missingId;
      }

      id = R.id.swMalware;
      SwitchCompat swMalware = ViewBindings.findChildViewById(rootView, R.id.swMalware);
      if (swMalware == null) {
        break missingId;
      }

      id = R.id.tvNotifications;
      TextView tvNotifications = ViewBindings.findChildViewById(rootView, R.id.tvNotifications);
      if (tvNotifications == null) {
        break missingId;
      }

      // The root cast needs a CoordinatorLayout; any other root type throws a ClassCastException
      // here.
      return new HomeActivityBinding((CoordinatorLayout) rootView, cbFiltering, cbLogging, cbNotify,
          cbShowSystem, llOptions, swEnabled, swLockdown, swLog, swMalware, tvNotifications);
    }
    // Example: if only tvNotifications is absent, all nine earlier checks pass, id ends as
    // R.id.tvNotifications, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
