/*
 * Holds typed references to the views of one log row, so callers reach them through fields instead
 * of repeated lookups. Both inflate overloads build the view tree and hand its root to bind, and
 * bind can also wrap a view inflated elsewhere. bind resolves each required child by ID. It throws
 * a NullPointerException naming the first ID it cannot find, or else passes every reference to the
 * private constructor. An instance therefore exists only when every view is present, and all its
 * fields are final and set once.
 */
package org.talvadex.firewall.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.talvadex.firewall.R;

public final class LogBinding implements ViewBinding {
  /**
   * The inflated root. It is the same object that logRow refers to, because bind casts the root
   * itself into both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivConnection;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivInteractive;

  /**
   * Refers to the same LinearLayout object as rootView and getRoot(), so callers can use either.
   */
  @NonNull
  public final LinearLayout logRow;

  @NonNull
  public final TextView tvDAddr;

  @NonNull
  public final TextView tvDPort;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvFlags;

  @NonNull
  public final TextView tvOrganization;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvSAddr;

  @NonNull
  public final TextView tvSPort;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUid;

  /**
   * Private, so instances come only from bind, after each reference has passed its null check.
   */
  private LogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivConnection,
      @NonNull ImageView ivIcon, @NonNull ImageView ivInteractive, @NonNull LinearLayout logRow,
      @NonNull TextView tvDAddr, @NonNull TextView tvDPort, @NonNull TextView tvData,
      @NonNull TextView tvFlags, @NonNull TextView tvOrganization, @NonNull TextView tvProtocol,
      @NonNull TextView tvSAddr, @NonNull TextView tvSPort, @NonNull TextView tvTime,
      @NonNull TextView tvUid) {
    this.rootView = rootView;
    this.ivConnection = ivConnection;
    this.ivIcon = ivIcon;
    this.ivInteractive = ivInteractive;
    this.logRow = logRow;
    this.tvDAddr = tvDAddr;
    this.tvDPort = tvDPort;
    this.tvData = tvData;
    this.tvFlags = tvFlags;
    this.tvOrganization = tvOrganization;
    this.tvProtocol = tvProtocol;
    this.tvSAddr = tvSAddr;
    this.tvSPort = tvSPort;
    this.tvTime = tvTime;
    this.tvUid = tvUid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout root rather
    // than parent. Parent still supplies layout parameters, and the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Can wrap a view inflated elsewhere, as long as its tree contains every required ID and the
   * root is a LinearLayout.
   */
  @NonNull
  public static LogBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. Because id is set
    // before each call, it still holds the failing ID; success returns from inside.
    missingId: {
      id = R.id.ivConnection;
      ImageView ivConnection = ViewBindings.findChildViewById(rootView, R.id.ivConnection);
      if (ivConnection == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.ivIcon);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivInteractive;
      ImageView ivInteractive = ViewBindings.findChildViewById(rootView, R.id.ivInteractive);
      if (ivInteractive == null) {
        break missingId;
      }

      // Cast rather than looked up, because the row is the root itself. No null check applies, but
      // a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout logRow = (LinearLayout) rootView;

      // Lookups follow alphabetical field order, so if tvDAddr and tvTime were both missing, only
      // tvDAddr's ID would be reported.
      id = R.id.tvDAddr;
      TextView tvDAddr = ViewBindings.findChildViewById(rootView, R.id.tvDAddr);
      if (tvDAddr == null) {
        break missingId;
      }

      id = R.id.tvDPort;
      TextView tvDPort = ViewBindings.findChildViewById(rootView, R.id.tvDPort);
      if (tvDPort == null) {
        break missingId;
      }

      id = R.id.tvData;
      TextView tvData = ViewBindings.findChildViewById(rootView, R.id.tvData);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tvFlags;
      TextView tvFlags = ViewBindings.findChildViewById(rootView, R.id.tvFlags);
      if (tvFlags == null) {
        break missingId;
      }

      id = R.id.tvOrganization;
      TextView tvOrganization = ViewBindings.findChildViewById(rootView, R.id.tvOrganization);
      if (tvOrganization == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, R.id.tvProtocol);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tvSAddr;
      TextView tvSAddr = ViewBindings.findChildViewById(rootView, R.id.tvSAddr);
      if (tvSAddr == null) {
        break missingId;
      }

      id = R.id.tvSPort;
      TextView tvSPort = ViewBindings.findChildViewById(rootView, R.id.tvSPort);
      if (tvSPort == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tvTime);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, R.id.tvUid);
      if (tvUid == null) {
        break missingId;
      }

      return new LogBinding((LinearLayout) rootView, ivConnection, ivIcon, ivInteractive, logRow,
          tvDAddr, tvDPort, tvData, tvFlags, tvOrganization, tvProtocol, tvSAddr, tvSPort, tvTime,
          tvUid);
    }
    // getResourceName turns the failing ID into a package:type/entry string; a missing tvUid, for
    // example, gives a message ending in id/tvUid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
