/*
 * Gives typed access to the views of the rule layout, so screen code can read and set its
 * checkboxes, buttons, images and texts through fields. Both inflate overloads produce the root
 * view and pass it to bind, and bind can also wrap a view inflated elsewhere. bind resolves the
 * children one by one in alphabetical order of their field names. It either throws a
 * NullPointerException naming the first missing ID or passes every reference to the private
 * constructor. The instance only holds references, and all its fields are final.
 */
package org.talvadex.firewall.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.talvadex.firewall.R;
import org.talvadex.firewall.ui.component.ExpandedListView;

/**
 * Each public field is non-null after construction, because bind calls the constructor only once
 * every lookup has succeeded; callers need no null checks on them.
 */
public final class RuleBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot. Unlike the log binding, no public field here
   * aliases the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClearAccess;

  /**
   * A plain Button, unlike the ImageButton fields. Changing the layout's widget class for this ID
   * requires changing this type and the matching local in bind.
   */
  @NonNull
  public final Button btnRelated;

  @NonNull
  public final ImageButton btnRuleClear;

  /**
   * The CheckBox fields expose checked state directly. bind has already cast each one to CheckBox,
   * so no instanceof check is needed.
   */
  @NonNull
  public final CheckBox cbApply;

  @NonNull
  public final CheckBox cbNotify;

  @NonNull
  public final CheckBox cbOther;

  @NonNull
  public final CheckBox cbRoaming;

  @NonNull
  public final CheckBox cbScreenOther;

  @NonNull
  public final CheckBox cbScreenWifi;

  @NonNull
  public final CheckBox cbWifi;

  /**
   * ImageButton fields are resolved into ImageButton locals, so swapping one to a plain Button in
   * the layout makes bind fail with ClassCastException.
   */
  @NonNull
  public final ImageButton ibDatasaver;

  @NonNull
  public final ImageButton ibLaunch;

  @NonNull
  public final ImageButton ibSettings;

  @NonNull
  public final ImageView ivExpander;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLive;

  /**
   * Typed CheckBox despite its prefix, so it offers checked state. The type, not the name, decides
   * what the layout must contain under this ID.
   */
  @NonNull
  public final CheckBox ivLockdown;

  @NonNull
  public final ImageView ivNotify;

  @NonNull
  public final ImageView ivOtherLegend;

  @NonNull
  public final ImageView ivRoaming;

  @NonNull
  public final ImageView ivScreenOther;

  @NonNull
  public final ImageView ivScreenWifi;

  @NonNull
  public final ImageView ivWifiLegend;

  /**
   * The LinearLayout fields are required children distinct from the root, which is kept only in
   * rootView.
   */
  @NonNull
  public final LinearLayout llApplication;

  @NonNull
  public final LinearLayout llConfiguration;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llNotify;

  @NonNull
  public final LinearLayout llPackage;

  @NonNull
  public final LinearLayout llRoaming;

  @NonNull
  public final LinearLayout llScreenOther;

  @NonNull
  public final LinearLayout llScreenWifi;

  @NonNull
  public final LinearLayout llUid;

  @NonNull
  public final LinearLayout llVersion;

  /**
   * Typed as ExpandedListView from the ui.component package. The layout must place that class or a
   * subclass under this ID; a plain ListView there makes bind fail with ClassCastException.
   */
  @NonNull
  public final ExpandedListView lvAccess;

  @NonNull
  public final RelativeLayout rlLockdown;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDisabled;

  @NonNull
  public final TextView tvHosts;

  @NonNull
  public final TextView tvInstallationDate;

  @NonNull
  public final TextView tvInternet;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPackage;

  @NonNull
  public final TextView tvPackageTitle;

  @NonNull
  public final TextView tvRemarkDownload;

  @NonNull
  public final TextView tvRemarkMessaging;

  @NonNull
  public final TextView tvRoaming;

  @NonNull
  public final TextView tvTargetSdkVersion;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final TextView tvUidTitle;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionTitle;

  /**
   * A TextView despite the tx prefix. bind resolves it last, so it is reported only when every
   * other view was found.
   */
  @NonNull
  public final TextView txRuleClear;

  /**
   * Parameter order must match the argument list in bind exactly. With many TextView and
   * LinearLayout parameters, swapping two of the same type still compiles but binds one view to
   * the other's field.
   */
  private RuleBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnClearAccess,
      @NonNull Button btnRelated, @NonNull ImageButton btnRuleClear, @NonNull CheckBox cbApply,
      @NonNull CheckBox cbNotify, @NonNull CheckBox cbOther, @NonNull CheckBox cbRoaming,
      @NonNull CheckBox cbScreenOther, @NonNull CheckBox cbScreenWifi, @NonNull CheckBox cbWifi,
      @NonNull ImageButton ibDatasaver, @NonNull ImageButton ibLaunch,
      @NonNull ImageButton ibSettings, @NonNull ImageView ivExpander, @NonNull ImageView ivIcon,
      @NonNull ImageView ivLive, @NonNull CheckBox ivLockdown, @NonNull ImageView ivNotify,
      @NonNull ImageView ivOtherLegend, @NonNull ImageView ivRoaming,
      @NonNull ImageView ivScreenOther, @NonNull ImageView ivScreenWifi,
      @NonNull ImageView ivWifiLegend, @NonNull LinearLayout llApplication,
      @NonNull LinearLayout llConfiguration, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llNotify, @NonNull LinearLayout llPackage,
      @NonNull LinearLayout llRoaming, @NonNull LinearLayout llScreenOther,
      @NonNull LinearLayout llScreenWifi, @NonNull LinearLayout llUid,
      @NonNull LinearLayout llVersion, @NonNull ExpandedListView lvAccess,
      @NonNull RelativeLayout rlLockdown, @NonNull TextView tvDescription,
      @NonNull TextView tvDisabled, @NonNull TextView tvHosts,
      @NonNull TextView tvInstallationDate, @NonNull TextView tvInternet, @NonNull TextView tvName,
      @NonNull TextView tvPackage, @NonNull TextView tvPackageTitle,
      @NonNull TextView tvRemarkDownload, @NonNull TextView tvRemarkMessaging,
      @NonNull TextView tvRoaming, @NonNull TextView tvTargetSdkVersion, @NonNull TextView tvUid,
      @NonNull TextView tvUidTitle, @NonNull TextView tvVersion, @NonNull TextView tvVersionTitle,
      @NonNull TextView txRuleClear) {
    // Assignments only; the constructor does no null checks and relies on bind having already
    // rejected missing views.
    this.rootView = rootView;
    this.btnClearAccess = btnClearAccess;
    this.btnRelated = btnRelated;
    this.btnRuleClear = btnRuleClear;
    this.cbApply = cbApply;
    this.cbNotify = cbNotify;
    this.cbOther = cbOther;
    this.cbRoaming = cbRoaming;
    this.cbScreenOther = cbScreenOther;
    this.cbScreenWifi = cbScreenWifi;
    this.cbWifi = cbWifi;
    this.ibDatasaver = ibDatasaver;
    this.ibLaunch = ibLaunch;
    this.ibSettings = ibSettings;
    this.ivExpander = ivExpander;
    this.ivIcon = ivIcon;
    this.ivLive = ivLive;
    this.ivLockdown = ivLockdown;
    this.ivNotify = ivNotify;
    this.ivOtherLegend = ivOtherLegend;
    this.ivRoaming = ivRoaming;
    this.ivScreenOther = ivScreenOther;
    this.ivScreenWifi = ivScreenWifi;
    this.ivWifiLegend = ivWifiLegend;
    this.llApplication = llApplication;
    this.llConfiguration = llConfiguration;
    this.llFilter = llFilter;
    this.llNotify = llNotify;
    this.llPackage = llPackage;
    this.llRoaming = llRoaming;
    this.llScreenOther = llScreenOther;
    this.llScreenWifi = llScreenWifi;
    this.llUid = llUid;
    this.llVersion = llVersion;
    this.lvAccess = lvAccess;
    this.rlLockdown = rlLockdown;
    this.tvDescription = tvDescription;
    this.tvDisabled = tvDisabled;
    this.tvHosts = tvHosts;
    this.tvInstallationDate = tvInstallationDate;
    this.tvInternet = tvInternet;
    this.tvName = tvName;
    this.tvPackage = tvPackage;
    this.tvPackageTitle = tvPackageTitle;
    this.tvRemarkDownload = tvRemarkDownload;
    this.tvRemarkMessaging = tvRemarkMessaging;
    this.tvRoaming = tvRoaming;
    this.tvTargetSdkVersion = tvTargetSdkVersion;
    this.tvUid = tvUid;
    this.tvUidTitle = tvUidTitle;
    this.tvVersion = tvVersion;
    this.tvVersionTitle = tvVersionTitle;
    this.txRuleClear = txRuleClear;
  }

  /**
   * Returns the view passed to bind, which is the same object the inflater returned.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's own layout_ attributes are not turned into layout parameters,
   * and the view comes back unattached.
   */
  @NonNull
  public static RuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout root rather
    // than parent and bind receives the right view. Parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind checks it, so a bind failure leaves the inflated view
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree matches the layout, not only one from inflate. The root must be a
   * LinearLayout, since the cast in the constructor call otherwise throws ClassCastException.
   */
  @NonNull
  public static RuleBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup uses break missingId to jump past the return to the error path below. id
    // still holds the ID of the lookup that failed, because it is set before each call.
    missingId: {
      // Lookups follow alphabetical field order, so with several views missing, the first in that
      // order is reported: if both cbWifi and tvName were absent, the message names cbWifi's ID.
      id = R.id.btnClearAccess;
      // The local's declared type decides the cast applied to the generic lookup, so a view of
      // another class under this ID throws ClassCastException here instead of yielding null.
      ImageButton btnClearAccess = ViewBindings.findChildViewById(rootView, R.id.btnClearAccess);
      if (btnClearAccess == null) {
        break missingId;
      }

      id = R.id.btnRelated;
      Button btnRelated = ViewBindings.findChildViewById(rootView, R.id.btnRelated);
      if (btnRelated == null) {
        break missingId;
      }

      id = R.id.btnRuleClear;
      ImageButton btnRuleClear = ViewBindings.findChildViewById(rootView, R.id.btnRuleClear);
      if (btnRuleClear == null) {
        break missingId;
      }

      id = R.id.cbApply;
      CheckBox cbApply = ViewBindings.findChildViewById(rootView, R.id.cbApply);
      if (cbApply == null) {
        break missingId;
      }

      id = R.id.cbNotify;
      CheckBox cbNotify = ViewBindings.findChildViewById(rootView, R.id.cbNotify);
      if (cbNotify == null) {
        break missingId;
      }

      id = R.id.cbOther;
      CheckBox cbOther = ViewBindings.findChildViewById(rootView, R.id.cbOther);
      if (cbOther == null) {
        break missingId;
      }

      id = R.id.cbRoaming;
      CheckBox cbRoaming = ViewBindings.findChildViewById(rootView, R.id.cbRoaming);
      if (cbRoaming == null) {
        break missingId;
      }

      id = R.id.cbScreenOther;
      CheckBox cbScreenOther = ViewBindings.findChildViewById(rootView, R.id.cbScreenOther);
      if (cbScreenOther == null) {
        break missingId;
      }

      id = R.id.cbScreenWifi;
      CheckBox cbScreenWifi = ViewBindings.findChildViewById(rootView, R.id.cbScreenWifi);
      if (cbScreenWifi == null) {
        break missingId;
      }

      id = R.id.cbWifi;
      CheckBox cbWifi = ViewBindings.findChildViewById(rootView, R.id.cbWifi);
      if (cbWifi == null) {
        break missingId;
      }

      id = R.id.ibDatasaver;
      ImageButton ibDatasaver = ViewBindings.findChildViewById(rootView, R.id.ibDatasaver);
      if (ibDatasaver == null) {
        break missingId;
      }

      id = R.id.ibLaunch;
      ImageButton ibLaunch = ViewBindings.findChildViewById(rootView, R.id.ibLaunch);
      if (ibLaunch == null) {
        break missingId;
      }

      id = R.id.ibSettings;
      ImageButton ibSettings = ViewBindings.findChildViewById(rootView, R.id.ibSettings);
      if (ibSettings == null) {
        break missingId;
      }

      id = R.id.ivExpander;
      ImageView ivExpander = ViewBindings.findChildViewById(rootView, R.id.ivExpander);
      if (ivExpander == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.ivIcon);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivLive;
      ImageView ivLive = ViewBindings.findChildViewById(rootView, R.id.ivLive);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.ivLockdown;
      // Declared CheckBox to match the field, so a plain ImageView under this ID fails the cast
      // despite the iv prefix.
      CheckBox ivLockdown = ViewBindings.findChildViewById(rootView, R.id.ivLockdown);
      if (ivLockdown == null) {
        break missingId;
      }

      id = R.id.ivNotify;
      ImageView ivNotify = ViewBindings.findChildViewById(rootView, R.id.ivNotify);
      if (ivNotify == null) {
        break missingId;
      }

      id = R.id.ivOtherLegend;
      ImageView ivOtherLegend = ViewBindings.findChildViewById(rootView, R.id.ivOtherLegend);
      if (ivOtherLegend == null) {
        break missingId;
      }

      id = R.id.ivRoaming;
      ImageView ivRoaming = ViewBindings.findChildViewById(rootView, R.id.ivRoaming);
      if (ivRoaming == null) {
        break missingId;
      }

      id = R.id.ivScreenOther;
      ImageView ivScreenOther = ViewBindings.findChildViewById(rootView, R.id.ivScreenOther);
      if (ivScreenOther == null) {
        break missingId;
      }

      id = R.id.ivScreenWifi;
      ImageView ivScreenWifi = ViewBindings.findChildViewById(rootView, R.id.ivScreenWifi);
      if (ivScreenWifi == null) {
        break missingId;
      }

      id = R.id.ivWifiLegend;
      ImageView ivWifiLegend = ViewBindings.findChildViewById(rootView, R.id.ivWifiLegend);
      if (ivWifiLegend == null) {
        break missingId;
      }

      // Layout containers are required just like leaf views, so bind fails even if only a grouping
      // LinearLayout is removed from the layout.
      id = R.id.llApplication;
      LinearLayout llApplication = ViewBindings.findChildViewById(rootView, R.id.llApplication);
      if (llApplication == null) {
        break missingId;
      }

      id = R.id.llConfiguration;
      LinearLayout llConfiguration = ViewBindings.findChildViewById(rootView, R.id.llConfiguration);
      if (llConfiguration == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, R.id.llFilter);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.llNotify;
      LinearLayout llNotify = ViewBindings.findChildViewById(rootView, R.id.llNotify);
      if (llNotify == null) {
        break missingId;
      }

      id = R.id.llPackage;
      LinearLayout llPackage = ViewBindings.findChildViewById(rootView, R.id.llPackage);
      if (llPackage == null) {
        break missingId;
      }

      id = R.id.llRoaming;
      LinearLayout llRoaming = ViewBindings.findChildViewById(rootView, R.id.llRoaming);
      if (llRoaming == null) {
        break missingId;
      }

      id = R.id.llScreenOther;
      LinearLayout llScreenOther = ViewBindings.findChildViewById(rootView, R.id.llScreenOther);
      if (llScreenOther == null) {
        break missingId;
      }

      id = R.id.llScreenWifi;
      LinearLayout llScreenWifi = ViewBindings.findChildViewById(rootView, R.id.llScreenWifi);
      if (llScreenWifi == null) {
        break missingId;
      }

      id = R.id.llUid;
      LinearLayout llUid = ViewBindings.findChildViewById(rootView, R.id.llUid);
      if (llUid == null) {
        break missingId;
      }

      id = R.id.llVersion;
      LinearLayout llVersion = ViewBindings.findChildViewById(rootView, R.id.llVersion);
      if (llVersion == null) {
        break missingId;
      }

      id = R.id.lvAccess;
      // Found before rlLockdown and the TextViews, so if it is absent, any later missing IDs are
      // hidden from the error message.
      ExpandedListView lvAccess = ViewBindings.findChildViewById(rootView, R.id.lvAccess);
      if (lvAccess == null) {
        break missingId;
      }

      id = R.id.rlLockdown;
      RelativeLayout rlLockdown = ViewBindings.findChildViewById(rootView, R.id.rlLockdown);
      if (rlLockdown == null) {
        break missingId;
      }

      // The TextView lookups begin here. A layout that uses a TextView subclass such as Button
      // under one of these IDs still passes the cast.
      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tvDescription);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDisabled;
      TextView tvDisabled = ViewBindings.findChildViewById(rootView, R.id.tvDisabled);
      if (tvDisabled == null) {
        break missingId;
      }

      id = R.id.tvHosts;
      TextView tvHosts = ViewBindings.findChildViewById(rootView, R.id.tvHosts);
      if (tvHosts == null) {
        break missingId;
      }

      id = R.id.tvInstallationDate;
      TextView tvInstallationDate = ViewBindings.findChildViewById(rootView, R.id.tvInstallationDate);
      if (tvInstallationDate == null) {
        break missingId;
      }

      id = R.id.tvInternet;
      TextView tvInternet = ViewBindings.findChildViewById(rootView, R.id.tvInternet);
      if (tvInternet == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPackage;
      TextView tvPackage = ViewBindings.findChildViewById(rootView, R.id.tvPackage);
      if (tvPackage == null) {
        break missingId;
      }

      id = R.id.tvPackageTitle;
      TextView tvPackageTitle = ViewBindings.findChildViewById(rootView, R.id.tvPackageTitle);
      if (tvPackageTitle == null) {
        break missingId;
      }

      id = R.id.tvRemarkDownload;
      TextView tvRemarkDownload = ViewBindings.findChildViewById(rootView, R.id.tvRemarkDownload);
      if (tvRemarkDownload == null) {
        break missingId;
      }

      id = R.id.tvRemarkMessaging;
      TextView tvRemarkMessaging = ViewBindings.findChildViewById(rootView, R.id.tvRemarkMessaging);
      if (tvRemarkMessaging == null) {
        break missingId;
      }

      id = R.id.tvRoaming;
      TextView tvRoaming = ViewBindings.findChildViewById(rootView, R.id.tvRoaming);
      if (tvRoaming == null) {
        break missingId;
      }

      id = R.id.tvTargetSdkVersion;
      TextView tvTargetSdkVersion = ViewBindings.findChildViewById(rootView, R.id.tvTargetSdkVersion);
      if (tvTargetSdkVersion == null) {
        break missingId;
      }

      // The search covers only this rule tree, so a log row elsewhere in the window with the same
      // ID name cannot satisfy it.
      id = R.id.tvUid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, R.id.tvUid);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.tvUidTitle;
      TextView tvUidTitle = ViewBindings.findChildViewById(rootView, R.id.tvUidTitle);
      if (tvUidTitle == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, R.id.tvVersion);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvVersionTitle;
      TextView tvVersionTitle = ViewBindings.findChildViewById(rootView, R.id.tvVersionTitle);
      if (tvVersionTitle == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every field's view was found.
      id = R.id.txRuleClear;
      TextView txRuleClear = ViewBindings.findChildViewById(rootView, R.id.txRuleClear);
      if (txRuleClear == null) {
        break missingId;
      }

      // Passes the root cast to LinearLayout, then each local in the constructor's parameter
      // order. Nothing is built on any failure path, so no partial binding escapes.
      return new RuleBinding((LinearLayout) rootView, btnClearAccess, btnRelated, btnRuleClear,
          cbApply, cbNotify, cbOther, cbRoaming, cbScreenOther, cbScreenWifi, cbWifi, ibDatasaver,
          ibLaunch, ibSettings, ivExpander, ivIcon, ivLive, ivLockdown, ivNotify, ivOtherLegend,
          ivRoaming, ivScreenOther, ivScreenWifi, ivWifiLegend, llApplication, llConfiguration,
          llFilter, llNotify, llPackage, llRoaming, llScreenOther, llScreenWifi, llUid, llVersion,
          lvAccess, rlLockdown, tvDescription, tvDisabled, tvHosts, tvInstallationDate, tvInternet,
          tvName, tvPackage, tvPackageTitle, tvRemarkDownload, tvRemarkMessaging, tvRoaming,
          tvTargetSdkVersion, tvUid, tvUidTitle, tvVersion, tvVersionTitle, txRuleClear);
    }
    // getResourceName maps the failing ID to a package:type/entry string; a missing tvHosts, for
    // example, gives a message ending in id/tvHosts. This call throws Resources.NotFoundException
    // if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as a NullPointerException at bind time, where the layout and
    // binding disagree, rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
