/*
 * Gives typed access to the forward_activity layout: its RelativeLayout root and the ListView
 * lvForwarding. Either inflate overload builds the tree and passes it to bind, which confirms the
 * list view exists under the root before building the instance. Callers holding an already
 * inflated view can use bind alone.
 */
package org.talvadex.firewall.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.talvadex.firewall.R;

public final class ForwardActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvForwarding;

  private ForwardActivityBinding(@NonNull RelativeLayout rootView, @NonNull ListView lvForwarding) {
    this.rootView = rootView;
    this.lvForwarding = lvForwarding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForwardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForwardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens at most once, in the addView call
    // guarded below.
    View root = inflater.inflate(R.layout.forward_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForwardActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.lvForwarding;
      ListView lvForwarding = ViewBindings.findChildViewById(rootView, R.id.lvForwarding);
      if (lvForwarding == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new ForwardActivityBinding((RelativeLayout) rootView, lvForwarding);
    }
    // Runs only after the lookup failed; id still holds R.id.lvForwarding, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
