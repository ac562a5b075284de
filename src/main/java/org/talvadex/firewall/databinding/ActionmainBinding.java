/*
 * Gives typed access to the actionmain layout: a LinearLayout root and three required image views.
 * inflate builds the view from the layout and hands it to bind, which finds each image view by id.
 * The first id that is not found is reported by name in a NullPointerException, and nothing is
 * returned in that case.
 */
package org.talvadex.firewall.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.talvadex.firewall.R;

public final class ActionmainBinding implements ViewBinding {
  /**
   * Root view that getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMetered;

  @NonNull
  public final ImageView ivQueue;

  private ActionmainBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView ivIcon,
      @NonNull final ImageView ivMetered, @NonNull final ImageView ivQueue) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivMetered = ivMetered;
    this.ivQueue = ivQueue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionmainBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionmainBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only shapes the layout parameters here; the root is added to it just below, and
    // only when requested.
    final View root = inflater.inflate(R.layout.actionmain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionmainBinding bind(@NonNull final View rootView) {
    // Stops at the first missing view; its id goes into the error below.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several ids are missing the error names the first
      // one: ivIcon, then ivMetered, then ivQueue.
      id = R.id.ivIcon;
      final ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivMetered;
      final ImageView ivMetered = ViewBindings.findChildViewById(rootView, id);
      if (ivMetered == null) {
        break missingId;
      }

      id = R.id.ivQueue;
      final ImageView ivQueue = ViewBindings.findChildViewById(rootView, id);
      if (ivQueue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActionmainBinding((LinearLayout) rootView, ivIcon, ivMetered, ivQueue);
    }
    // Resolves the failing id to its resource name for the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
