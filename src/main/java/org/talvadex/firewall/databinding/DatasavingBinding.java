/*
 * Gives typed access to the datasaving layout: a LinearLayout root and one required CheckBox.
 * inflate builds the view and passes it to bind, which returns a binding only if the CheckBox is
 * found under the root and otherwise throws NullPointerException naming its id.
 */
package org.talvadex.firewall.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import org.talvadex.firewall.R;

public final class DatasavingBinding implements ViewBinding {
  /**
   * Root view that getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDontAsk;

  private DatasavingBinding(@NonNull final LinearLayout rootView,
      @NonNull final CheckBox cbDontAsk) {
    this.rootView = rootView;
    this.cbDontAsk = cbDontAsk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatasavingBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatasavingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies layout parameters while the view stays detached; the root is attached
    // below, and only on request.
    final View root = inflater.inflate(R.layout.datasaving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatasavingBinding bind(@NonNull final View rootView) {
    // Breaks out when the view is missing; its id goes into the error below.
    int id;
    missingId: {
      id = R.id.cbDontAsk;
      final CheckBox cbDontAsk = ViewBindings.findChildViewById(rootView, id);
      if (cbDontAsk == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DatasavingBinding((LinearLayout) rootView, cbDontAsk);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
