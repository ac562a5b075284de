/*
 * Gives typed access to the access layout: a LinearLayout root plus six required children, namely
 * an image view, a nested LinearLayout and four text views. Either inflate call goes through bind,
 * which looks the children up by id in the fixed order below and stops at the first one absent.
 * That absent id becomes the NullPointerException message, so renaming an id in the layout without
 * changing this lookup breaks binding at once.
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
import android.widget.TextView;

import org.talvadex.firewall.R;

public final class AccessBinding implements ViewBinding {
  /**
   * Root view that getRoot returns; the children below are all found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBlock;

  @NonNull
  public final LinearLayout llTraffic;

  @NonNull
  public final TextView tvConnections;

  @NonNull
  public final TextView tvDest;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTraffic;

  private AccessBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView ivBlock,
      @NonNull final LinearLayout llTraffic, @NonNull final TextView tvConnections,
      @NonNull final TextView tvDest, @NonNull final TextView tvTime,
      @NonNull final TextView tvTraffic) {
    this.rootView = rootView;
    this.ivBlock = ivBlock;
    this.llTraffic = llTraffic;
    this.tvConnections = tvConnections;
    this.tvDest = tvDest;
    this.tvTime = tvTime;
    this.tvTraffic = tvTraffic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates detached while still passing the parent, so the root receives the parent's layout
    // parameters; adding it to the parent is a separate step.
    final View root = inflater.inflate(R.layout.access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessBinding bind(@NonNull final View rootView) {
    // Stops at the first missing view; its id goes into the error below.
    int id;
    missingId: {
      id = R.id.ivBlock;
      final ImageView ivBlock = ViewBindings.findChildViewById(rootView, id);
      if (ivBlock == null) {
        break missingId;
      }

      // A nested LinearLayout is looked up as a child like any other view, and its own children
      // are not bound here.
      id = R.id.llTraffic;
      final LinearLayout llTraffic = ViewBindings.findChildViewById(rootView, id);
      if (llTraffic == null) {
        break missingId;
      }

      id = R.id.tvConnections;
      final TextView tvConnections = ViewBindings.findChildViewById(rootView, id);
      if (tvConnections == null) {
        break missingId;
      }

      id = R.id.tvDest;
      final TextView tvDest = ViewBindings.findChildViewById(rootView, id);
      if (tvDest == null) {
        break missingId;
      }

      id = R.id.tvTime;
      final TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTraffic;
      final TextView tvTraffic = ViewBindings.findChildViewById(rootView, id);
      if (tvTraffic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new AccessBinding((LinearLayout) rootView, ivBlock, llTraffic, tvConnections, tvDest,
          tvTime, tvTraffic);
    }
    // Converts the id of the first missing child into its resource name for the error text.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
