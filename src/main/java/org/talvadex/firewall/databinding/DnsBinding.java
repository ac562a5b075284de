/*
 * Gives typed access to the dns layout: a LinearLayout root holding one ImageView and six
 * TextViews, each exposed as a final field. inflate builds the tree and hands it to bind. bind
 * looks up all seven children in a fixed order and builds the instance only when every one is
 * present; otherwise it throws, naming the first missing id.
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

public final class DnsBinding implements ViewBinding {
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
    // Passing false keeps the inflater from attaching the root, though a parent still supplies
    // layout parameters. attachToParent then decides whether addView runs, and in that case parent
    // must not be null.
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
    // The labeled block lets any failed lookup jump with a single break to the one shared throw
    // below, instead of repeating the error code seven times.
    missingId: {
      // Lookups run in this order, so if both ivIcon and tvUid are absent, the error names ivIcon,
      // the first one checked.
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.ivIcon);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvAName;
      TextView tvAName = ViewBindings.findChildViewById(rootView, R.id.tvAName);
      if (tvAName == null) {
        break missingId;
      }

      id = R.id.tvQName;
      TextView tvQName = ViewBindings.findChildViewById(rootView, R.id.tvQName);
      if (tvQName == null) {
        break missingId;
      }

      id = R.id.tvResource;
      TextView tvResource = ViewBindings.findChildViewById(rootView, R.id.tvResource);
      if (tvResource == null) {
        break missingId;
      }

      id = R.id.tvTTL;
      TextView tvTTL = ViewBindings.findChildViewById(rootView, R.id.tvTTL);
      if (tvTTL == null) {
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

      // Reached only when all seven lookups returned non-null, which is what makes the @NonNull
      // fields hold.
      return new DnsBinding((LinearLayout) rootView, ivIcon, tvAName, tvQName, tvResource, tvTTL,
          tvTime, tvUid);
    }
    // getResourceName turns the int id into its full resource name, for example one ending in
    // id/tvTTL when that lookup failed, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
