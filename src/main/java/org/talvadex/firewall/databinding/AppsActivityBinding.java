/*
 * Gives typed access to the apps_activity layout: a RelativeLayout root holding a RecyclerView, a
 * SwipeRefreshLayout and a plain View. inflate creates the view tree from that layout and passes
 * it to bind, which locates the three children by id. If any child is absent, bind stops at that
 * one and throws NullPointerException with its resource name, so a successfully built binding
 * always holds all three views.
 */
package org.talvadex.firewall.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.talvadex.firewall.R;

public final class AppsActivityBinding implements ViewBinding {
  /**
   * Root view that getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvApplication;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Held only as a generic View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View vwPopupAnchor;

  private AppsActivityBinding(@NonNull final RelativeLayout rootView,
      @NonNull final RecyclerView rvApplication,
      @NonNull final SwipeRefreshLayout swipeRefresh, @NonNull final View vwPopupAnchor) {
    this.rootView = rootView;
    this.rvApplication = rvApplication;
    this.swipeRefresh = swipeRefresh;
    this.vwPopupAnchor = vwPopupAnchor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppsActivityBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppsActivityBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent provides the root's layout parameters without attaching it; attachment is the
    // separate step below.
    final View root = inflater.inflate(R.layout.apps_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppsActivityBinding bind(@NonNull final View rootView) {
    // Stops at the first missing view; its id goes into the error below.
    int id;
    missingId: {
      id = R.id.rvApplication;
      final RecyclerView rvApplication = ViewBindings.findChildViewById(rootView, id);
      if (rvApplication == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // This lookup runs only after the RecyclerView was found; an earlier failure skips it and
      // reports that earlier id instead.
      final SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.vwPopupAnchor;
      final View vwPopupAnchor = ViewBindings.findChildViewById(rootView, id);
      if (vwPopupAnchor == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new AppsActivityBinding((RelativeLayout) rootView, rvApplication, swipeRefresh, vwPopupAnchor);
    }
    // Maps the numeric id to its resource name for the error text.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
