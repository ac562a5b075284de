/*
 * Wraps the actionlog layout, exposing only its root LinearLayout. No children are looked up, so
 * bind only checks that the root is present and casts it.
 */
package org.talvadex.firewall.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.talvadex.firewall.R;

public final class ActionlogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActionlogBinding(@NonNull final LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionlogBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionlogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates detached and then attaches to the parent only when attachToParent is true.
    final View root = inflater.inflate(R.layout.actionlog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionlogBinding bind(@NonNull final View rootView) {
    // A null root fails here with the message rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new ActionlogBinding((LinearLayout) rootView);
  }
}
