package org.talvadex.firewall.databinding;

import C3.P_2;

import Z1.a_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.talvadex.firewall.R;

/**
 * Holds the views of the dns layout; bind() requires all seven ids to be present under a
 * LinearLayout root.
 */
public final class DnsBinding implements a_2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAName;

  @NonNull
  public final TextView tvQName;

  @NonNull
  public final TextView tvResource;

  @NonNull
  public final TextView tvTTL;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUid;

  private DnsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvAName, @NonNull TextView tvQName, @NonNull TextView tvResource,
      @NonNull TextView tvTTL, @NonNull TextView tvTime, @NonNull TextView tvUid) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvAName = tvAName;
    this.tvQName = tvQName;
    this.tvResource = tvResource;
    this.tvTTL = tvTTL;
    this.tvTime = tvTime;
    this.tvUid = tvUid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DnsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the parent supply layout params
    // without adding the view.
    View root = inflater.inflate(R.layout.dns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DnsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step sets id before its lookup, so on the first missing view the exception names that
    // one and the remaining lookups are skipped.
    missingId: {
      id = R.id.ivIcon;
      // Lookup order only decides which missing id is reported when several are absent; reordering
      // changes the message, not the result.
      ImageView ivIcon = (ImageView) P_2.e(R.id.ivIcon, rootView);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvAName;
      TextView tvAName = (TextView) P_2.e(R.id.tvAName, rootView);
      if (tvAName == null) {
        break missingId;
      }

      id = R.id.tvQName;
      TextView tvQName = (TextView) P_2.e(R.id.tvQName, rootView);
      if (tvQName == null) {
        break missingId;
      }

      id = R.id.tvResource;
      TextView tvResource = (TextView) P_2.e(R.id.tvResource, rootView);
      if (tvResource == null) {
        break missingId;
      }

      id = R.id.tvTTL;
      TextView tvTTL = (TextView) P_2.e(R.id.tvTTL, rootView);
      if (tvTTL == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) P_2.e(R.id.tvTime, rootView);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUid;
      TextView tvUid = (TextView) P_2.e(R.id.tvUid, rootView);
      if (tvUid == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the dns layout's root is not a LinearLayout.
      return new DnsBinding((LinearLayout) rootView, ivIcon, tvAName, tvQName, tvResource, tvTTL,
          tvTime, tvUid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
