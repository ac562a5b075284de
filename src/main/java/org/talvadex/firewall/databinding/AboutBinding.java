/*
 * Gives typed access to the about layout: its root LinearLayout plus four required children, a
 * button and three text views. Callers either inflate the layout through inflate, which builds the
 * view detached and adds it to the parent only when asked, or wrap a view that is already inflated
 * with bind. bind looks each child up by id and throws NullPointerException naming the first id it
 * cannot find, so a layout that drops one of these ids fails at bind time.
 */
package org.talvadex.firewall.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.talvadex.firewall.R;

public final class AboutBinding implements ViewBinding {
  /**
   * Root view that getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRate;

  @NonNull
  public final TextView tvEula;

  @NonNull
  public final TextView tvVersionCode;

  @NonNull
  public final TextView tvVersionName;

  private AboutBinding(@NonNull final LinearLayout rootView, @NonNull final Button btnRate,
      @NonNull final TextView tvEula, @NonNull final TextView tvVersionCode,
      @NonNull final TextView tvVersionName) {
    this.rootView = rootView;
    this.btnRate = btnRate;
    this.tvEula = tvEula;
    this.tvVersionCode = tvVersionCode;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies layout parameters even though the view stays detached here; attaching
    // happens on the next line, and only when requested.
    final View root = inflater.inflate(R.layout.about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutBinding bind(@NonNull final View rootView) {
    // Stops at the first missing view; its id goes into the error below.
    int id;
    missingId: {
      id = R.id.btnRate;
      final Button btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.tvEula;
      final TextView tvEula = ViewBindings.findChildViewById(rootView, id);
      if (tvEula == null) {
        break missingId;
      }

      id = R.id.tvVersionCode;
      final TextView tvVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionCode == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      final TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new AboutBinding((LinearLayout) rootView, btnRate, tvEula, tvVersionCode,
          tvVersionName);
    }
    // Turns the numeric id of the missing view into its resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
