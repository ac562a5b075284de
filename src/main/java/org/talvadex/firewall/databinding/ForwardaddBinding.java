/*
 * Binds the forwardadd layout: a LinearLayout holding three EditTexts, a ProgressBar and two
 * Spinners, all exposed as final fields for the code that fills and reads them. inflate creates
 * the tree and delegates to bind. bind looks up the six children in a fixed order and returns a
 * binding only if all are found; otherwise it throws with the name of the first absent one.
 */
package org.talvadex.firewall.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.talvadex.firewall.R;

public final class ForwardaddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDPort;

  @NonNull
  public final EditText etRAddr;

  @NonNull
  public final EditText etRPort;

  @NonNull
  public final ProgressBar pbRUid;

  @NonNull
  public final Spinner spProtocol;

  @NonNull
  public final Spinner spRUid;

  /**
   * Private, so every instance passes through the null checks in bind.
   */
  private ForwardaddBinding(@NonNull LinearLayout rootView, @NonNull EditText etDPort,
      @NonNull EditText etRAddr, @NonNull EditText etRPort, @NonNull ProgressBar pbRUid,
      @NonNull Spinner spProtocol, @NonNull Spinner spRUid) {
    this.rootView = rootView;
    this.etDPort = etDPort;
    this.etRAddr = etRAddr;
    this.etRPort = etRPort;
    this.pbRUid = pbRUid;
    this.spProtocol = spProtocol;
    this.spRUid = spRUid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForwardaddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForwardaddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when a parent is given. Layout parameters come from the
    // parent, but the addView below is the only attach, and it runs only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.forwardadd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForwardaddBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.etDPort;
      EditText etDPort = ViewBindings.findChildViewById(rootView, R.id.etDPort);
      if (etDPort == null) {
        break missingId;
      }

      id = R.id.etRAddr;
      EditText etRAddr = ViewBindings.findChildViewById(rootView, R.id.etRAddr);
      if (etRAddr == null) {
        break missingId;
      }

      id = R.id.etRPort;
      EditText etRPort = ViewBindings.findChildViewById(rootView, R.id.etRPort);
      if (etRPort == null) {
        break missingId;
      }

      // The lookup matches by id only, and its result is assigned to the declared type. A view
      // with this id but another class therefore fails with a ClassCastException rather than the
      // missing-view error.
      id = R.id.pbRUid;
      ProgressBar pbRUid = ViewBindings.findChildViewById(rootView, R.id.pbRUid);
      if (pbRUid == null) {
        break missingId;
      }

      id = R.id.spProtocol;
      Spinner spProtocol = ViewBindings.findChildViewById(rootView, R.id.spProtocol);
      if (spProtocol == null) {
        break missingId;
      }

      id = R.id.spRUid;
      Spinner spRUid = ViewBindings.findChildViewById(rootView, R.id.spRUid);
      if (spRUid == null) {
        break missingId;
      }

      // Reachable only once all six lookups have succeeded.
      return new ForwardaddBinding((LinearLayout) rootView, etDPort, etRAddr, etRPort, pbRUid,
          spProtocol, spRUid);
    }
    // id is always set by this point, because every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
