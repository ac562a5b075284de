/*
 * Gives typed access to the base_activity layout: a ConstraintLayout root with a bottom navigation
 * view and a FrameLayout container. Both children are found by their underscored ids,
 * bottom_navigation and content_container, and are exposed under camel-case field names. A missing
 * child stops bind with a NullPointerException naming the id, so a binding is returned only when
 * both views exist.
 */
package org.talvadex.firewall.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.talvadex.firewall.R;

public final class BaseActivityBinding implements ViewBinding {
  /**
   * Root view that getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout contentContainer;

  private BaseActivityBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final BottomNavigationView bottomNavigation,
      @NonNull final FrameLayout contentContainer) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates with the parent for layout parameters but detached; the root is added only when
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.base_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityBinding bind(@NonNull final View rootView) {
    // Stops at the first missing view; its id goes into the error below.
    int id;
    missingId: {
      // The resource id keeps the underscore spelling of the layout, while the field uses camel
      // case; a lookup must use the id's form.
      id = R.id.bottom_navigation;
      final BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.content_container;
      final FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new BaseActivityBinding((ConstraintLayout) rootView, bottomNavigation, contentContainer);
    }
    // Resolves the failing id to its resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
