/*
 * Wraps the sure layout, whose only required child is one TextView, giving typed access to it and
 * to the root. inflate builds the view tree and delegates to bind. bind finds the text view,
 * throws a NullPointerException naming its ID if it is absent, and otherwise builds the instance.
 * The root must be a LinearLayout for the cast in bind to succeed.
 */
package org.talvadex.firewall.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.talvadex.firewall.R;

public final class SureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExplanation;

  private SureBinding(@NonNull LinearLayout rootView, @NonNull TextView tvExplanation) {
    this.rootView = rootView;
    this.tvExplanation = tvExplanation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned and bound; addView below attaches it
    // when asked.
    View root = inflater.inflate(R.layout.sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SureBinding bind(@NonNull View rootView) {
    // Looks up the required child view; a missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tvExplanation;
      TextView tvExplanation = ViewBindings.findChildViewById(rootView, R.id.tvExplanation);
      if (tvExplanation == null) {
        break missingId;
      }

      return new SureBinding((LinearLayout) rootView, tvExplanation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
