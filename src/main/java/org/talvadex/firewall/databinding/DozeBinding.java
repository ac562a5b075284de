/*
 * Binds the doze layout, a LinearLayout root with one CheckBox, cbDontAsk, so callers can read and
 * set it through a field. inflate creates the views and delegates to bind, which throws if the
 * checkbox cannot be found under the root.
 */
package org.talvadex.firewall.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.talvadex.firewall.R;

public final class DozeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDontAsk;

  private DozeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbDontAsk) {
    this.rootView = rootView;
    this.cbDontAsk = cbDontAsk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DozeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DozeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.doze, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DozeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.cbDontAsk;
      CheckBox cbDontAsk = ViewBindings.findChildViewById(rootView, R.id.cbDontAsk);
      if (cbDontAsk == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DozeBinding((LinearLayout) rootView, cbDontAsk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
