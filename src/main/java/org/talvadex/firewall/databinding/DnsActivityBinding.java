/*
 * Wraps the dns_activity layout so callers get its RelativeLayout root and its ListView lvDns as
 * typed fields instead of looking them up by id. Both inflate overloads build the view tree and
 * pass it to bind, which finds the child, checks that it exists and builds the instance. Code that
 * already holds an inflated view can call bind directly.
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

public final class DnsActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvDns;

  private DnsActivityBinding(@NonNull RelativeLayout rootView, @NonNull ListView lvDns) {
    this.rootView = rootView;
    this.lvDns = lvDns;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DnsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DnsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so a parent only supplies layout parameters; the next step does
    // the attaching, and only when asked.
    View root = inflater.inflate(R.layout.dns_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DnsActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.lvDns;
      ListView lvDns = ViewBindings.findChildViewById(rootView, R.id.lvDns);
      if (lvDns == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new DnsActivityBinding((RelativeLayout) rootView, lvDns);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
