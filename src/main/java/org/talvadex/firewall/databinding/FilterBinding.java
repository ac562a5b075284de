/*
 * Binds the filter layout, whose only bound view is its LinearLayout root, so bind performs no
 * child lookups and just wraps the root.
 */
package org.talvadex.firewall.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.talvadex.firewall.R;

public final class FilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FilterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast and be stored, breaking the @NonNull
    // contract of getRoot, because no child lookup touches rootView first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with a ClassCastException.
    return new FilterBinding((LinearLayout) rootView);
  }
}
