package org.talvadex.firewall.databinding;

import C3.P_2;

import Z1.a_2;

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
 * Holds the views of the rule layout, each looked up once in bind. Every field is non-null once an
 * instance exists, so callers need no null checks.
 */
public final class RuleBinding implements a_2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClearAccess;

  @NonNull
  public final Button btnRelated;

  @NonNull
  public final ImageButton btnRuleClear;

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
   * The name starts with iv, but the view is a CheckBox, and bind casts it to that type.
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
   * This is the custom list type from the ui.component package. The layout must declare that exact
   * class or the cast in bind fails.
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

  @NonNull
  public final TextView txRuleClear;

  /**
   * Private so that instances come only from bind, which checks first that all required views
   * exist. Arguments follow the same order as the fields and the lookups.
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RuleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so the root of the rule layout comes back rather
    // than the parent. Attaching by hand below keeps the parent's layout params and still gives
    // bind the right view.
    View root = inflater.inflate(R.layout.rule, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RuleBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by its ID.
    int id;
    // Lookups run in a fixed order and stop at the first view that is missing. If several are
    // absent, only the earliest in this sequence is named in the exception.
    missingId: {
      // The id is set before each lookup so that the error path below can name the view that
      // failed.
      id = R.id.btnClearAccess;
      ImageButton btnClearAccess = (ImageButton) P_2.e(R.id.btnClearAccess, rootView);
      if (btnClearAccess == null) {
        break missingId;
      }

      id = R.id.btnRelated;
      Button btnRelated = (Button) P_2.e(R.id.btnRelated, rootView);
      if (btnRelated == null) {
        break missingId;
      }

      id = R.id.btnRuleClear;
      ImageButton btnRuleClear = (ImageButton) P_2.e(R.id.btnRuleClear, rootView);
      if (btnRuleClear == null) {
        break missingId;
      }

      id = R.id.cbApply;
      CheckBox cbApply = (CheckBox) P_2.e(R.id.cbApply, rootView);
      if (cbApply == null) {
        break missingId;
      }

      id = R.id.cbNotify;
      CheckBox cbNotify = (CheckBox) P_2.e(R.id.cbNotify, rootView);
      if (cbNotify == null) {
        break missingId;
      }

      id = R.id.cbOther;
      CheckBox cbOther = (CheckBox) P_2.e(R.id.cbOther, rootView);
      if (cbOther == null) {
        break missingId;
      }

      id = R.id.cbRoaming;
      CheckBox cbRoaming = (CheckBox) P_2.e(R.id.cbRoaming, rootView);
      if (cbRoaming == null) {
        break missingId;
      }

      id = R.id.cbScreenOther;
      CheckBox cbScreenOther = (CheckBox) P_2.e(R.id.cbScreenOther, rootView);
      if (cbScreenOther == null) {
        break missingId;
      }

      id = R.id.cbScreenWifi;
      CheckBox cbScreenWifi = (CheckBox) P_2.e(R.id.cbScreenWifi, rootView);
      if (cbScreenWifi == null) {
        break missingId;
      }

      id = R.id.cbWifi;
      CheckBox cbWifi = (CheckBox) P_2.e(R.id.cbWifi, rootView);
      if (cbWifi == null) {
        break missingId;
      }

      id = R.id.ibDatasaver;
      ImageButton ibDatasaver = (ImageButton) P_2.e(R.id.ibDatasaver, rootView);
      if (ibDatasaver == null) {
        break missingId;
      }

      id = R.id.ibLaunch;
      ImageButton ibLaunch = (ImageButton) P_2.e(R.id.ibLaunch, rootView);
      if (ibLaunch == null) {
        break missingId;
      }

      id = R.id.ibSettings;
      ImageButton ibSettings = (ImageButton) P_2.e(R.id.ibSettings, rootView);
      if (ibSettings == null) {
        break missingId;
      }

      id = R.id.ivExpander;
      ImageView ivExpander = (ImageView) P_2.e(R.id.ivExpander, rootView);
      if (ivExpander == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) P_2.e(R.id.ivIcon, rootView);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivLive;
      ImageView ivLive = (ImageView) P_2.e(R.id.ivLive, rootView);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.ivLockdown;
      // This view is cast to CheckBox, in line with its field type. Changing it in the layout to a
      // plain ImageView would throw ClassCastException here, not the missing-view exception.
      CheckBox ivLockdown = (CheckBox) P_2.e(R.id.ivLockdown, rootView);
      if (ivLockdown == null) {
        break missingId;
      }

      id = R.id.ivNotify;
      ImageView ivNotify = (ImageView) P_2.e(R.id.ivNotify, rootView);
      if (ivNotify == null) {
        break missingId;
      }

      id = R.id.ivOtherLegend;
      ImageView ivOtherLegend = (ImageView) P_2.e(R.id.ivOtherLegend, rootView);
      if (ivOtherLegend == null) {
        break missingId;
      }

      id = R.id.ivRoaming;
      ImageView ivRoaming = (ImageView) P_2.e(R.id.ivRoaming, rootView);
      if (ivRoaming == null) {
        break missingId;
      }

      id = R.id.ivScreenOther;
      ImageView ivScreenOther = (ImageView) P_2.e(R.id.ivScreenOther, rootView);
      if (ivScreenOther == null) {
        break missingId;
      }

      id = R.id.ivScreenWifi;
      ImageView ivScreenWifi = (ImageView) P_2.e(R.id.ivScreenWifi, rootView);
      if (ivScreenWifi == null) {
        break missingId;
      }

      id = R.id.ivWifiLegend;
      ImageView ivWifiLegend = (ImageView) P_2.e(R.id.ivWifiLegend, rootView);
      if (ivWifiLegend == null) {
        break missingId;
      }

      id = R.id.llApplication;
      LinearLayout llApplication = (LinearLayout) P_2.e(R.id.llApplication, rootView);
      if (llApplication == null) {
        break missingId;
      }

      id = R.id.llConfiguration;
      LinearLayout llConfiguration = (LinearLayout) P_2.e(R.id.llConfiguration, rootView);
      if (llConfiguration == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = (LinearLayout) P_2.e(R.id.llFilter, rootView);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.llNotify;
      LinearLayout llNotify = (LinearLayout) P_2.e(R.id.llNotify, rootView);
      if (llNotify == null) {
        break missingId;
      }

      id = R.id.llPackage;
      LinearLayout llPackage = (LinearLayout) P_2.e(R.id.llPackage, rootView);
      if (llPackage == null) {
        break missingId;
      }

      id = R.id.llRoaming;
      LinearLayout llRoaming = (LinearLayout) P_2.e(R.id.llRoaming, rootView);
      if (llRoaming == null) {
        break missingId;
      }

      id = R.id.llScreenOther;
      LinearLayout llScreenOther = (LinearLayout) P_2.e(R.id.llScreenOther, rootView);
      if (llScreenOther == null) {
        break missingId;
      }

      id = R.id.llScreenWifi;
      LinearLayout llScreenWifi = (LinearLayout) P_2.e(R.id.llScreenWifi, rootView);
      if (llScreenWifi == null) {
        break missingId;
      }

      id = R.id.llUid;
      LinearLayout llUid = (LinearLayout) P_2.e(R.id.llUid, rootView);
      if (llUid == null) {
        break missingId;
      }

      id = R.id.llVersion;
      LinearLayout llVersion = (LinearLayout) P_2.e(R.id.llVersion, rootView);
      if (llVersion == null) {
        break missingId;
      }

      id = R.id.lvAccess;
      // A view with this ID that is a plain ListView, not the subclass, fails this cast.
      ExpandedListView lvAccess = (ExpandedListView) P_2.e(R.id.lvAccess, rootView);
      if (lvAccess == null) {
        break missingId;
      }

      id = R.id.rlLockdown;
      RelativeLayout rlLockdown = (RelativeLayout) P_2.e(R.id.rlLockdown, rootView);
      if (rlLockdown == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) P_2.e(R.id.tvDescription, rootView);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDisabled;
      TextView tvDisabled = (TextView) P_2.e(R.id.tvDisabled, rootView);
      if (tvDisabled == null) {
        break missingId;
      }

      id = R.id.tvHosts;
      TextView tvHosts = (TextView) P_2.e(R.id.tvHosts, rootView);
      if (tvHosts == null) {
        break missingId;
      }

      id = R.id.tvInstallationDate;
      TextView tvInstallationDate = (TextView) P_2.e(R.id.tvInstallationDate, rootView);
      if (tvInstallationDate == null) {
        break missingId;
      }

      id = R.id.tvInternet;
      TextView tvInternet = (TextView) P_2.e(R.id.tvInternet, rootView);
      if (tvInternet == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) P_2.e(R.id.tvName, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPackage;
      TextView tvPackage = (TextView) P_2.e(R.id.tvPackage, rootView);
      if (tvPackage == null) {
        break missingId;
      }

      id = R.id.tvPackageTitle;
      TextView tvPackageTitle = (TextView) P_2.e(R.id.tvPackageTitle, rootView);
      if (tvPackageTitle == null) {
        break missingId;
      }

      id = R.id.tvRemarkDownload;
      TextView tvRemarkDownload = (TextView) P_2.e(R.id.tvRemarkDownload, rootView);
      if (tvRemarkDownload == null) {
        break missingId;
      }

      id = R.id.tvRemarkMessaging;
      TextView tvRemarkMessaging = (TextView) P_2.e(R.id.tvRemarkMessaging, rootView);
      if (tvRemarkMessaging == null) {
        break missingId;
      }

      id = R.id.tvRoaming;
      TextView tvRoaming = (TextView) P_2.e(R.id.tvRoaming, rootView);
      if (tvRoaming == null) {
        break missingId;
      }

      id = R.id.tvTargetSdkVersion;
      TextView tvTargetSdkVersion = (TextView) P_2.e(R.id.tvTargetSdkVersion, rootView);
      if (tvTargetSdkVersion == null) {
        break missingId;
      }

      id = R.id.tvUid;
      TextView tvUid = (TextView) P_2.e(R.id.tvUid, rootView);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.tvUidTitle;
      TextView tvUidTitle = (TextView) P_2.e(R.id.tvUidTitle, rootView);
      if (tvUidTitle == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = (TextView) P_2.e(R.id.tvVersion, rootView);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvVersionTitle;
      TextView tvVersionTitle = (TextView) P_2.e(R.id.tvVersionTitle, rootView);
      if (tvVersionTitle == null) {
        break missingId;
      }

      id = R.id.txRuleClear;
      TextView txRuleClear = (TextView) P_2.e(R.id.txRuleClear, rootView);
      if (txRuleClear == null) {
        break missingId;
      }

      // The root must be a LinearLayout. If it is some other type, this cast throws
      // ClassCastException only after every child lookup has passed.
      return new RuleBinding((LinearLayout) rootView, btnClearAccess, btnRelated, btnRuleClear,
          cbApply, cbNotify, cbOther, cbRoaming, cbScreenOther, cbScreenWifi, cbWifi, ibDatasaver,
          ibLaunch, ibSettings, ivExpander, ivIcon, ivLive, ivLockdown, ivNotify, ivOtherLegend,
          ivRoaming, ivScreenOther, ivScreenWifi, ivWifiLegend, llApplication, llConfiguration,
          llFilter, llNotify, llPackage, llRoaming, llScreenOther, llScreenWifi, llUid, llVersion,
          lvAccess, rlLockdown, tvDescription, tvDisabled, tvHosts, tvInstallationDate, tvInternet,
          tvName, tvPackage, tvPackageTitle, tvRemarkDownload, tvRemarkMessaging, tvRoaming,
          tvTargetSdkVersion, tvUid, tvUidTitle, tvVersion, tvVersionTitle, txRuleClear);
    }
    // The resource name is reported rather than the number, so the message names the layout ID
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
