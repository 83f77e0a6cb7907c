/*
 * Turns a layout resource and its inflated root view into the matching typed binding object for
 * the Android data binding library, and answers the reverse lookups the library asks for. A call
 * to getDataBinder first translates the R.layout id into a private index from 1 to 41 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that index, checks that the root view's tag
 * equals the expected "layout/<name>_0" string, and constructs the binding class for that layout.
 * getLayoutId runs the other way, from tag string to R.layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString reads InnerBrLookup. collectDependencies hands back the mappers of other
 * modules so that layouts this class does not know can be resolved by them.
 */
package com.sylelin.cn;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylelin.cn.databinding.ActivityAppH5BindingImpl;
import com.sylelin.cn.databinding.ActivityBindPhoneBindingImpl;
import com.sylelin.cn.databinding.ActivityFindPwdBindingImpl;
import com.sylelin.cn.databinding.ActivityLoginBindingImpl;
import com.sylelin.cn.databinding.ActivityMainBindingImpl;
import com.sylelin.cn.databinding.ActivityMessageBindingImpl;
import com.sylelin.cn.databinding.ActivityMessageDetailsBindingImpl;
import com.sylelin.cn.databinding.ActivityMyOrganizationBindingImpl;
import com.sylelin.cn.databinding.ActivityPersonalBindingImpl;
import com.sylelin.cn.databinding.ActivityPersonalEditBindingImpl;
import com.sylelin.cn.databinding.ActivityPlaceDetailsBindingImpl;
import com.sylelin.cn.databinding.ActivityQrLoginBindingImpl;
import com.sylelin.cn.databinding.ActivityRegisterBindingImpl;
import com.sylelin.cn.databinding.ActivityResetPwdBindingImpl;
import com.sylelin.cn.databinding.ActivitySearchBindingImpl;
import com.sylelin.cn.databinding.ActivitySignUpBindingImpl;
import com.sylelin.cn.databinding.ActivitySplashBindingImpl;
import com.sylelin.cn.databinding.ActivitySuggestionBindingImpl;
import com.sylelin.cn.databinding.ActivitySystemSettingsBindingImpl;
import com.sylelin.cn.databinding.ActivityTest2BindingImpl;
import com.sylelin.cn.databinding.ActivityWelcomeBindingImpl;
import com.sylelin.cn.databinding.ActivityWxEntryBindingImpl;
import com.sylelin.cn.databinding.DialogLogOutBindingImpl;
import com.sylelin.cn.databinding.DialogPlaceOperateBindingImpl;
import com.sylelin.cn.databinding.DialogUnBindWxBindingImpl;
import com.sylelin.cn.databinding.FragmentCodeLayoutBindingImpl;
import com.sylelin.cn.databinding.FragmentEquipBindingImpl;
import com.sylelin.cn.databinding.FragmentEquipGroupBindingImpl;
import com.sylelin.cn.databinding.FragmentLoginPwdBindingImpl;
import com.sylelin.cn.databinding.FragmentMineBindingImpl;
import com.sylelin.cn.databinding.FragmentPlaceServerBindingImpl;
import com.sylelin.cn.databinding.FragmentRemoteBindingImpl;
import com.sylelin.cn.databinding.FragmentTestBindingImpl;
import com.sylelin.cn.databinding.FragmentWelcomeBindingImpl;
import com.sylelin.cn.databinding.LoginSendCodeBindingImpl;
import com.sylelin.cn.databinding.PopEquipOrganizationBindingImpl;
import com.sylelin.cn.databinding.PopRemoteMoreBindingImpl;
import com.sylelin.cn.databinding.PopShareBindingImpl;
import com.sylelin.cn.databinding.PopTestBindingImpl;
import com.sylelin.cn.databinding.PwdLayoutBindingImpl;
import com.sylelin.cn.databinding.ToolBarLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each of the 41 layouts in this module has three entries that must agree: a private index
 * constant, a row in INTERNAL_LAYOUT_ID_LOOKUP, and a switch case in getDataBinder. A fourth
 * entry, a tag row in InnerLayoutIdLookup, is also needed. Adding a layout in only some of these
 * places either returns null for it or throws at bind time.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The indexes start at 1 rather than 0 on purpose. SparseIntArray.get answers 0 for a missing
   * key, and getDataBinder treats 0 as "not one of this module's layouts". Every index must
   * therefore stay positive and unique.
   */
  private static final int LAYOUT_ACTIVITYAPPH5 = 1;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 2;

  private static final int LAYOUT_ACTIVITYFINDPWD = 3;

  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYMESSAGE = 6;

  private static final int LAYOUT_ACTIVITYMESSAGEDETAILS = 7;

  private static final int LAYOUT_ACTIVITYMYORGANIZATION = 8;

  private static final int LAYOUT_ACTIVITYPERSONAL = 9;

  private static final int LAYOUT_ACTIVITYPERSONALEDIT = 10;

  private static final int LAYOUT_ACTIVITYPLACEDETAILS = 11;

  private static final int LAYOUT_ACTIVITYQRLOGIN = 12;

  private static final int LAYOUT_ACTIVITYREGISTER = 13;

  private static final int LAYOUT_ACTIVITYRESETPWD = 14;

  private static final int LAYOUT_ACTIVITYSEARCH = 15;

  private static final int LAYOUT_ACTIVITYSIGNUP = 16;

  private static final int LAYOUT_ACTIVITYSPLASH = 17;

  private static final int LAYOUT_ACTIVITYSUGGESTION = 18;

  private static final int LAYOUT_ACTIVITYSYSTEMSETTINGS = 19;

  private static final int LAYOUT_ACTIVITYTEST2 = 20;

  private static final int LAYOUT_ACTIVITYWELCOME = 21;

  private static final int LAYOUT_ACTIVITYWXENTRY = 22;

  private static final int LAYOUT_DIALOGLOGOUT = 23;

  private static final int LAYOUT_DIALOGPLACEOPERATE = 24;

  private static final int LAYOUT_DIALOGUNBINDWX = 25;

  private static final int LAYOUT_FRAGMENTCODELAYOUT = 26;

  private static final int LAYOUT_FRAGMENTEQUIP = 27;

  private static final int LAYOUT_FRAGMENTEQUIPGROUP = 28;

  private static final int LAYOUT_FRAGMENTLOGINPWD = 29;

  private static final int LAYOUT_FRAGMENTMINE = 30;

  private static final int LAYOUT_FRAGMENTPLACESERVER = 31;

  private static final int LAYOUT_FRAGMENTREMOTE = 32;

  private static final int LAYOUT_FRAGMENTTEST = 33;

  private static final int LAYOUT_FRAGMENTWELCOME = 34;

  private static final int LAYOUT_LOGINSENDCODE = 35;

  private static final int LAYOUT_POPEQUIPORGANIZATION = 36;

  private static final int LAYOUT_POPREMOTEMORE = 37;

  private static final int LAYOUT_POPSHARE = 38;

  private static final int LAYOUT_POPTEST = 39;

  private static final int LAYOUT_PWDLAYOUT = 40;

  private static final int LAYOUT_TOOLBARLAYOUT = 41;

  /**
   * Keys are R.layout resource ids, which are large and sparse. Values are the small private
   * indexes above, which the switch in getDataBinder can use as case labels. The 41 passed to the
   * constructor is only an initial capacity, matching the number of puts below; the array still
   * grows if more are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

  static {
    // Each put pairs one R.layout id with the index of the same layout. Two layouts must never
    // share an index, or the second would be bound with the first one's tag check and binding
    // class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_h5, LAYOUT_ACTIVITYAPPH5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_pwd, LAYOUT_ACTIVITYFINDPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_details, LAYOUT_ACTIVITYMESSAGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_organization, LAYOUT_ACTIVITYMYORGANIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal, LAYOUT_ACTIVITYPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_edit, LAYOUT_ACTIVITYPERSONALEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_place_details, LAYOUT_ACTIVITYPLACEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_login, LAYOUT_ACTIVITYQRLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_pwd, LAYOUT_ACTIVITYRESETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_suggestion, LAYOUT_ACTIVITYSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_settings, LAYOUT_ACTIVITYSYSTEMSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test2, LAYOUT_ACTIVITYTEST2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx_entry, LAYOUT_ACTIVITYWXENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_log_out, LAYOUT_DIALOGLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_place_operate, LAYOUT_DIALOGPLACEOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_un_bind_wx, LAYOUT_DIALOGUNBINDWX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_code_layout, LAYOUT_FRAGMENTCODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_equip, LAYOUT_FRAGMENTEQUIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_equip_group, LAYOUT_FRAGMENTEQUIPGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_pwd, LAYOUT_FRAGMENTLOGINPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_place_server, LAYOUT_FRAGMENTPLACESERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remote, LAYOUT_FRAGMENTREMOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test, LAYOUT_FRAGMENTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_send_code, LAYOUT_LOGINSENDCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_equip_organization, LAYOUT_POPEQUIPORGANIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_remote_more, LAYOUT_POPREMOTEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_share, LAYOUT_POPSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_test, LAYOUT_POPTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pwd_layout, LAYOUT_PWDLAYOUT);
    // This is the last of 41 entries, which is why the capacity above is 41; index 41 also closes
    // the range checked by the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_bar_layout, LAYOUT_TOOLBARLAYOUT);
  }

  /**
   * Builds the binding for a layout inflated as a single root view. It returns null when layoutId
   * is not one of this module's layouts, which tells the data binding runtime that this mapper
   * does not handle that id. It throws when the layout is known but the view is not tagged for it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module or library is absent here, so this yields 0. For example,
    // R.layout.activity_login yields 4, LAYOUT_ACTIVITYLOGIN.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any value of 1 or more means the layout belongs to this module; 0 skips straight to the null
    // return below.
    if(localizedLayoutId > 0) {
      // The root view's tag is how the binding proves that the view really came from the expected
      // layout file; a view inflated some other way carries no such tag.
      final Object tag = view.getTag();
      // A missing tag is reported before the switch, so for every known layout an untagged view
      // fails with the same RuntimeException message, whatever its index.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case returns a new binding or throws, so no known index falls out of the switch. An
      // index with no case would end at the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPH5: {
          // The literal is the receiver of equals, so a non-String tag simply fails the comparison
          // instead of causing a cast error. The match is exact, suffix included:
          // "layout/activity_app_h5" without "_0" is rejected.
          if("layout/activity_app_h5_0".equals(tag)) {
            return new ActivityAppH5BindingImpl(component, view);
          }
          // The message names the layout that was expected and prints the tag actually found. This
          // lets a maintainer see which view was passed for the wrong layout id.
          throw new IllegalArgumentException("The tag for activity_app_h5 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONE: {
          if("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDPWD: {
          if("layout/activity_find_pwd_0".equals(tag)) {
            return new ActivityFindPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_pwd is invalid. Received: " + tag);
        }
        // Worked path: layoutId R.layout.activity_login gives index 4. A view tagged
        // "layout/activity_login_0" then gets an ActivityLoginBindingImpl. The same view tagged
        // "layout/activity_main_0" throws IllegalArgumentException.
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGEDETAILS: {
          if("layout/activity_message_details_0".equals(tag)) {
            return new ActivityMessageDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYORGANIZATION: {
          if("layout/activity_my_organization_0".equals(tag)) {
            return new ActivityMyOrganizationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_organization is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONAL: {
          if("layout/activity_personal_0".equals(tag)) {
            return new ActivityPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALEDIT: {
          if("layout/activity_personal_edit_0".equals(tag)) {
            return new ActivityPersonalEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLACEDETAILS: {
          if("layout/activity_place_details_0".equals(tag)) {
            return new ActivityPlaceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_place_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRLOGIN: {
          if("layout/activity_qr_login_0".equals(tag)) {
            return new ActivityQrLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qr_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPWD: {
          if("layout/activity_reset_pwd_0".equals(tag)) {
            return new ActivityResetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if("layout/activity_sign_up_0".equals(tag)) {
            return new ActivitySignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUGGESTION: {
          if("layout/activity_suggestion_0".equals(tag)) {
            return new ActivitySuggestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_suggestion is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEMSETTINGS: {
          if("layout/activity_system_settings_0".equals(tag)) {
            return new ActivitySystemSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST2: {
          if("layout/activity_test2_0".equals(tag)) {
            return new ActivityTest2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        // As in every case, the binding class is built from the same component and view that were
        // passed in, so any DataBindingComponent supplied by the caller reaches the binding
        // unchanged.
        case  LAYOUT_ACTIVITYWXENTRY: {
          if("layout/activity_wx_entry_0".equals(tag)) {
            return new ActivityWxEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wx_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGOUT: {
          if("layout/dialog_log_out_0".equals(tag)) {
            return new DialogLogOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_log_out is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPLACEOPERATE: {
          if("layout/dialog_place_operate_0".equals(tag)) {
            return new DialogPlaceOperateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_place_operate is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUNBINDWX: {
          if("layout/dialog_un_bind_wx_0".equals(tag)) {
            return new DialogUnBindWxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_un_bind_wx is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCODELAYOUT: {
          if("layout/fragment_code_layout_0".equals(tag)) {
            return new FragmentCodeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_code_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEQUIP: {
          if("layout/fragment_equip_0".equals(tag)) {
            return new FragmentEquipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_equip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEQUIPGROUP: {
          if("layout/fragment_equip_group_0".equals(tag)) {
            return new FragmentEquipGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_equip_group is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINPWD: {
          if("layout/fragment_login_pwd_0".equals(tag)) {
            return new FragmentLoginPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLACESERVER: {
          if("layout/fragment_place_server_0".equals(tag)) {
            return new FragmentPlaceServerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_place_server is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMOTE: {
          if("layout/fragment_remote_0".equals(tag)) {
            return new FragmentRemoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remote is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEST: {
          if("layout/fragment_test_0".equals(tag)) {
            return new FragmentTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELCOME: {
          if("layout/fragment_welcome_0".equals(tag)) {
            return new FragmentWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINSENDCODE: {
          if("layout/login_send_code_0".equals(tag)) {
            return new LoginSendCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_send_code is invalid. Received: " + tag);
        }
        case  LAYOUT_POPEQUIPORGANIZATION: {
          if("layout/pop_equip_organization_0".equals(tag)) {
            return new PopEquipOrganizationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_equip_organization is invalid. Received: " + tag);
        }
        case  LAYOUT_POPREMOTEMORE: {
          if("layout/pop_remote_more_0".equals(tag)) {
            return new PopRemoteMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_remote_more is invalid. Received: " + tag);
        }
        case  LAYOUT_POPSHARE: {
          if("layout/pop_share_0".equals(tag)) {
            return new PopShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_share is invalid. Received: " + tag);
        }
        case  LAYOUT_POPTEST: {
          if("layout/pop_test_0".equals(tag)) {
            return new PopTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_test is invalid. Received: " + tag);
        }
        case  LAYOUT_PWDLAYOUT: {
          if("layout/pwd_layout_0".equals(tag)) {
            return new PwdLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pwd_layout is invalid. Received: " + tag);
        }
        // The final case covers index 41, the highest value in INTERNAL_LAYOUT_ID_LOOKUP. A new
        // layout needs index 42, a lookup row and its own case here.
        case  LAYOUT_TOOLBARLAYOUT: {
          if("layout/tool_bar_layout_0".equals(tag)) {
            return new ToolBarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_bar_layout is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the layout id is unknown to this module, that is when the lookup
    // returned 0.
    return null;
  }

  /**
   * The variant for layouts inflated into several root views. Only the first view's tag is
   * inspected, and the switch has no cases. Every path therefore ends in null, unless views is
   * non-null and non-empty, the layout is known and the first view has no tag; in that case it
   * throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is only read when at
    // least one element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same translation as the single-view method: unknown layout ids give 0 and skip to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only element 0 is read; tags on any later views in the array are not examined here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, even a correctly tagged view of a known layout falls through to the null
      // return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root view's tag string back to its R.layout id, the reverse of the tag checks in
   * getDataBinder. Both a null tag and an unknown tag give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key lookup and return null anyway; returning early makes the
    // null case explicit and skips the lookup.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/pop_share_0" gives R.layout.pop_share, while "layout/pop_share" with no
    // "_0" suffix is absent and gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary unboxes only when a value was found, so a missing key becomes 0 instead of a
    // NullPointerException from unboxing null.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric binding-variable id back to its name. Only id 0 is registered, so this returns
   * "_all" for 0 and null for any other id, because SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the libraries and modules this module depends on, so that layouts they
   * own, which this class returns null for, can still be bound. Each call builds a new list
   * holding new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four adds below; it is only a starting size and does not limit
    // the list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // This first entry is the data binding library's own base-adapter mapper; the other three come
    // from separately packaged modules that carry their own DataBinderMapperImpl classes.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.ralrafen.DataBinderMapperImpl());
    result.add(new com.sylelin.ktxbase.DataBinderMapperImpl());
    // The caller receives a mutable ArrayList, but changing it has no effect on later calls, since
    // each call starts a fresh list.
    return result;
  }

  /**
   * Kept in a nested class so its table is only built when convertBrIdToString first touches it,
   * rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only binding-variable id known here, and it maps to the name "_all".
      sKeys.put(0, "_all");
    }
  }

  /**
   * Kept apart from the outer class so that this 41-entry map is built only on the first
   * getLayoutId call, by the nested class's own static initializer.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings tested in getDataBinder, and values are the R.layout ids. The
     * 41 is the initial capacity; at the default 0.75 load factor the map has room for 41 entries
     * only after rounding up, so it may still resize once.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      // Each key here must be character for character the same as the string compared in the
      // matching getDataBinder case. Otherwise a tag accepted there would map to 0 here, or the
      // reverse.
      sKeys.put("layout/activity_app_h5_0", com.sylelin.cn.R.layout.activity_app_h5);
      sKeys.put("layout/activity_bind_phone_0", com.sylelin.cn.R.layout.activity_bind_phone);
      sKeys.put("layout/activity_find_pwd_0", com.sylelin.cn.R.layout.activity_find_pwd);
      sKeys.put("layout/activity_login_0", com.sylelin.cn.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.sylelin.cn.R.layout.activity_main);
      sKeys.put("layout/activity_message_0", com.sylelin.cn.R.layout.activity_message);
      sKeys.put("layout/activity_message_details_0", com.sylelin.cn.R.layout.activity_message_details);
      sKeys.put("layout/activity_my_organization_0", com.sylelin.cn.R.layout.activity_my_organization);
      sKeys.put("layout/activity_personal_0", com.sylelin.cn.R.layout.activity_personal);
      sKeys.put("layout/activity_personal_edit_0", com.sylelin.cn.R.layout.activity_personal_edit);
      sKeys.put("layout/activity_place_details_0", com.sylelin.cn.R.layout.activity_place_details);
      sKeys.put("layout/activity_qr_login_0", com.sylelin.cn.R.layout.activity_qr_login);
      sKeys.put("layout/activity_register_0", com.sylelin.cn.R.layout.activity_register);
      sKeys.put("layout/activity_reset_pwd_0", com.sylelin.cn.R.layout.activity_reset_pwd);
      sKeys.put("layout/activity_search_0", com.sylelin.cn.R.layout.activity_search);
      sKeys.put("layout/activity_sign_up_0", com.sylelin.cn.R.layout.activity_sign_up);
      sKeys.put("layout/activity_splash_0", com.sylelin.cn.R.layout.activity_splash);
      sKeys.put("layout/activity_suggestion_0", com.sylelin.cn.R.layout.activity_suggestion);
      sKeys.put("layout/activity_system_settings_0", com.sylelin.cn.R.layout.activity_system_settings);
      sKeys.put("layout/activity_test2_0", com.sylelin.cn.R.layout.activity_test2);
      sKeys.put("layout/activity_welcome_0", com.sylelin.cn.R.layout.activity_welcome);
      sKeys.put("layout/activity_wx_entry_0", com.sylelin.cn.R.layout.activity_wx_entry);
      sKeys.put("layout/dialog_log_out_0", com.sylelin.cn.R.layout.dialog_log_out);
      sKeys.put("layout/dialog_place_operate_0", com.sylelin.cn.R.layout.dialog_place_operate);
      sKeys.put("layout/dialog_un_bind_wx_0", com.sylelin.cn.R.layout.dialog_un_bind_wx);
      sKeys.put("layout/fragment_code_layout_0", com.sylelin.cn.R.layout.fragment_code_layout);
      sKeys.put("layout/fragment_equip_0", com.sylelin.cn.R.layout.fragment_equip);
      sKeys.put("layout/fragment_equip_group_0", com.sylelin.cn.R.layout.fragment_equip_group);
      sKeys.put("layout/fragment_login_pwd_0", com.sylelin.cn.R.layout.fragment_login_pwd);
      sKeys.put("layout/fragment_mine_0", com.sylelin.cn.R.layout.fragment_mine);
      sKeys.put("layout/fragment_place_server_0", com.sylelin.cn.R.layout.fragment_place_server);
      sKeys.put("layout/fragment_remote_0", com.sylelin.cn.R.layout.fragment_remote);
      sKeys.put("layout/fragment_test_0", com.sylelin.cn.R.layout.fragment_test);
      sKeys.put("layout/fragment_welcome_0", com.sylelin.cn.R.layout.fragment_welcome);
      sKeys.put("layout/login_send_code_0", com.sylelin.cn.R.layout.login_send_code);
      sKeys.put("layout/pop_equip_organization_0", com.sylelin.cn.R.layout.pop_equip_organization);
      sKeys.put("layout/pop_remote_more_0", com.sylelin.cn.R.layout.pop_remote_more);
      sKeys.put("layout/pop_share_0", com.sylelin.cn.R.layout.pop_share);
      sKeys.put("layout/pop_test_0", com.sylelin.cn.R.layout.pop_test);
      sKeys.put("layout/pwd_layout_0", com.sylelin.cn.R.layout.pwd_layout);
      // This last entry closes the set of 41 tags, one per layout listed in
      // INTERNAL_LAYOUT_ID_LOOKUP, each pointing at the same R.layout id that table uses as its
      // key.
      sKeys.put("layout/tool_bar_layout_0", com.sylelin.cn.R.layout.tool_bar_layout);
    }
  }
}
