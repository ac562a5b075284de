/*
 * Wraps the forward layout, a LinearLayout row with five TextViews (tvDPort, tvProtocol, tvRAddr,
 * tvRPort and tvRUid) as final fields. Callers inflate it or bind an existing view. bind checks
 * the five children in order and either returns a complete binding or throws, naming the first one
 * missing.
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

public final class ForwardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDPort;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvRAddr;

  @NonNull
  public final TextView tvRPort;

  @NonNull
  public final TextView tvRUid;

  /**
   * Private, so instances come only from bind, which guarantees none of the arguments is null.
   */
  private ForwardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDPort,
      @NonNull TextView tvProtocol, @NonNull TextView tvRAddr, @NonNull TextView tvRPort,
      @NonNull TextView tvRUid) {
    this.rootView = rootView;
    this.tvDPort = tvDPort;
    this.tvProtocol = tvProtocol;
    this.tvRAddr = tvRAddr;
    this.tvRPort = tvRPort;
    this.tvRUid = tvRUid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps layout parameters from the parent without attaching. The addView below
    // attaches only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.forward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForwardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Breaking out of this block skips the return, so the code after the block runs only on a
    // failed lookup.
    missingId: {
      // Order matters only for the message: if tvDPort and tvRUid are both absent, the checks stop
      // at tvDPort and name it.
      id = R.id.tvDPort;
      TextView tvDPort = ViewBindings.findChildViewById(rootView, R.id.tvDPort);
      if (tvDPort == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, R.id.tvProtocol);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tvRAddr;
      TextView tvRAddr = ViewBindings.findChildViewById(rootView, R.id.tvRAddr);
      if (tvRAddr == null) {
        break missingId;
      }

      id = R.id.tvRPort;
      TextView tvRPort = ViewBindings.findChildViewById(rootView, R.id.tvRPort);
      if (tvRPort == null) {
        break missingId;
      }

      id = R.id.tvRUid;
      TextView tvRUid = ViewBindings.findChildViewById(rootView, R.id.tvRUid);
      if (tvRUid == null) {
        break missingId;
      }

      return new ForwardBinding((LinearLayout) rootView, tvDPort, tvProtocol, tvRAddr, tvRPort,
          tvRUid);
    }
    // getResourceName gives the full package-qualified name for the stored id, such as one ending
    // in id/tvRPort.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
