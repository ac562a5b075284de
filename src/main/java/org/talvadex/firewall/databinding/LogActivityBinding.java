/*
 * Binds the log_activity layout, a RelativeLayout with the ListView lvLog and a plain View
 * vwPopupAnchor, exposed as fields. inflate builds the tree and passes it to bind, which checks
 * lvLog and then vwPopupAnchor and throws, naming the first one absent.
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

public final class LogActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvLog;

  /**
   * Typed only as View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View vwPopupAnchor;

  private LogActivityBinding(@NonNull RelativeLayout rootView, @NonNull ListView lvLog,
      @NonNull View vwPopupAnchor) {
    this.rootView = rootView;
    this.lvLog = lvLog;
    this.vwPopupAnchor = vwPopupAnchor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the root detached. The guarded addView below attaches it only when asked, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.log_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.lvLog;
      ListView lvLog = ViewBindings.findChildViewById(rootView, R.id.lvLog);
      if (lvLog == null) {
        break missingId;
      }

      // Reached only when lvLog was found; if both views are absent, the message names lvLog
      // instead.
      id = R.id.vwPopupAnchor;
      View vwPopupAnchor = ViewBindings.findChildViewById(rootView, R.id.vwPopupAnchor);
      if (vwPopupAnchor == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new LogActivityBinding((RelativeLayout) rootView, lvLog, vwPopupAnchor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
