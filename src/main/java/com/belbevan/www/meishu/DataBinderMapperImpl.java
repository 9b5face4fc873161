/*
 * Resolves Android data-binding objects for this app's layouts. A layout resource id is first
 * turned into a local index from 1 to 31, and that index plus the root view's tag picks which
 * binding class to construct. The same tag strings also map back to resource ids through a second
 * table, and binding-variable ids map to names through a third. All three tables are static and
 * filled once in static initializers, and the methods shown only read them. Only the single-view
 * lookup constructs a binding; the view-array lookup validates its input and then returns null.
 */
package com.belbevan.www.meishu;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.belbevan.www.meishu.databinding.ActivityAddAddressBindingImpl;
import com.belbevan.www.meishu.databinding.ActivityBindPhoneBindingImpl;
import com.belbevan.www.meishu.databinding.ActivityCodeLoginBindingImpl;
import com.belbevan.www.meishu.databinding.ActivityCommitOrderBindingImpl;
import com.belbevan.www.meishu.databinding.ActivityCommonInfoBindingImpl;
import com.belbevan.www.meishu.databinding.ActivityCourseDetailsBindingImpl;
import com.belbevan.www.meishu.databinding.ActivityForgetPswBindingImpl;
import com.belbevan.www.meishu.databinding.ActivityForgetpsw2BindingImpl;
import com.belbevan.www.meishu.databinding.ActivityGlobalSearchBindingImpl;
import com.belbevan.www.meishu.databinding.ActivityMainBindingImpl;
import com.belbevan.www.meishu.databinding.ActivityOrderDetailsBindingImpl;
import com.belbevan.www.meishu.databinding.ActivityPayResultBindingImpl;
import com.belbevan.www.meishu.databinding.ActivityPhotoViewBindingImpl;
import com.belbevan.www.meishu.databinding.ActivityPingjiaBindingImpl;
import com.belbevan.www.meishu.databinding.ActivityPswLoginBindingImpl;
import com.belbevan.www.meishu.databinding.ActivityRegisterBindingImpl;
import com.belbevan.www.meishu.databinding.ActivitySettingBindingImpl;
import com.belbevan.www.meishu.databinding.ActivityShareBindingImpl;
import com.belbevan.www.meishu.databinding.ActivityUserCourseBindingImpl;
import com.belbevan.www.meishu.databinding.ActivityUserInfoBindingImpl;
import com.belbevan.www.meishu.databinding.ActivityVerifyCodeBindingImpl;
import com.belbevan.www.meishu.databinding.ActivityVideoPlayBindingImpl;
import com.belbevan.www.meishu.databinding.FragmentHomeBindingImpl;
import com.belbevan.www.meishu.databinding.FragmentHomeCommonBindingImpl;
import com.belbevan.www.meishu.databinding.FragmentHomeRecommendBindingImpl;
import com.belbevan.www.meishu.databinding.FragmentInfoBindingImpl;
import com.belbevan.www.meishu.databinding.FragmentMeBindingImpl;
import com.belbevan.www.meishu.databinding.FragmentShangkeBindingImpl;
import com.belbevan.www.meishu.databinding.HeaderCourseDetailsBindingImpl;
import com.belbevan.www.meishu.databinding.LayoutRecyclerviewOnlyBindingImpl;
import com.belbevan.www.meishu.databinding.LayoutRecyclerviewWithRefreshBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1, not 0, because getDataBinder reads a missing key from
   * INTERNAL_LAYOUT_ID_LOOKUP as 0 and treats any value not above 0 as an unknown layout. Each
   * index must stay distinct and match exactly one case in the single-view switch.
   */
  private static final int LAYOUT_ACTIVITYADDADDRESS = 1;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 2;

  private static final int LAYOUT_ACTIVITYCODELOGIN = 3;

  private static final int LAYOUT_ACTIVITYCOMMITORDER = 4;

  private static final int LAYOUT_ACTIVITYCOMMONINFO = 5;

  private static final int LAYOUT_ACTIVITYCOURSEDETAILS = 6;

  private static final int LAYOUT_ACTIVITYFORGETPSW = 7;

  private static final int LAYOUT_ACTIVITYFORGETPSW2 = 8;

  private static final int LAYOUT_ACTIVITYGLOBALSEARCH = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYORDERDETAILS = 11;

  private static final int LAYOUT_ACTIVITYPAYRESULT = 12;

  private static final int LAYOUT_ACTIVITYPHOTOVIEW = 13;

  private static final int LAYOUT_ACTIVITYPINGJIA = 14;

  private static final int LAYOUT_ACTIVITYPSWLOGIN = 15;

  private static final int LAYOUT_ACTIVITYREGISTER = 16;

  private static final int LAYOUT_ACTIVITYSETTING = 17;

  private static final int LAYOUT_ACTIVITYSHARE = 18;

  private static final int LAYOUT_ACTIVITYUSERCOURSE = 19;

  private static final int LAYOUT_ACTIVITYUSERINFO = 20;

  private static final int LAYOUT_ACTIVITYVERIFYCODE = 21;

  private static final int LAYOUT_ACTIVITYVIDEOPLAY = 22;

  private static final int LAYOUT_FRAGMENTHOME = 23;

  private static final int LAYOUT_FRAGMENTHOMECOMMON = 24;

  private static final int LAYOUT_FRAGMENTHOMERECOMMEND = 25;

  private static final int LAYOUT_FRAGMENTINFO = 26;

  private static final int LAYOUT_FRAGMENTME = 27;

  private static final int LAYOUT_FRAGMENTSHANGKE = 28;

  private static final int LAYOUT_HEADERCOURSEDETAILS = 29;

  private static final int LAYOUT_LAYOUTRECYCLERVIEWONLY = 30;

  /**
   * Highest index. It equals the number of layouts, 31, which is also the initial capacity given
   * to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.
   */
  private static final int LAYOUT_LAYOUTRECYCLERVIEWWITHREFRESH = 31;

  /**
   * Maps an R.layout resource id to its local index. The sparse array keeps its keys sorted and
   * finds them by binary search, so a lookup costs about log2 of the 31 entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Runs once, when the class is initialized. A layout put here without a matching case in
    // getDataBinder would get a positive index that no case handles and would fall through to
    // null. It also needs a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbevan.www.meishu.R.layout.activity_add_address, LAYOUT_ACTIVITYADDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbevan.www.meishu.R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbevan.www.meishu.R.layout.activity_code_login, LAYOUT_ACTIVITYCODELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbevan.www.meishu.R.layout.activity_commit_order, LAYOUT_ACTIVITYCOMMITORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbevan.www.meishu.R.layout.activity_common_info, LAYOUT_ACTIVITYCOMMONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbevan.www.meishu.R.layout.activity_course_details, LAYOUT_ACTIVITYCOURSEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbevan.www.meishu.R.layout.activity_forget_psw, LAYOUT_ACTIVITYFORGETPSW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbevan.www.meishu.R.layout.activity_forgetpsw2, LAYOUT_ACTIVITYFORGETPSW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbevan.www.meishu.R.layout.activity_global_search, LAYOUT_ACTIVITYGLOBALSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbevan.www.meishu.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbevan.www.meishu.R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbevan.www.meishu.R.layout.activity_pay_result, LAYOUT_ACTIVITYPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbevan.www.meishu.R.layout.activity_photo_view, LAYOUT_ACTIVITYPHOTOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbevan.www.meishu.R.layout.activity_pingjia, LAYOUT_ACTIVITYPINGJIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbevan.www.meishu.R.layout.activity_psw_login, LAYOUT_ACTIVITYPSWLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbevan.www.meishu.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbevan.www.meishu.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbevan.www.meishu.R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbevan.www.meishu.R.layout.activity_user_course, LAYOUT_ACTIVITYUSERCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbevan.www.meishu.R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbevan.www.meishu.R.layout.activity_verify_code, LAYOUT_ACTIVITYVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbevan.www.meishu.R.layout.activity_video_play, LAYOUT_ACTIVITYVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbevan.www.meishu.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbevan.www.meishu.R.layout.fragment_home_common, LAYOUT_FRAGMENTHOMECOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbevan.www.meishu.R.layout.fragment_home_recommend, LAYOUT_FRAGMENTHOMERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbevan.www.meishu.R.layout.fragment_info, LAYOUT_FRAGMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbevan.www.meishu.R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbevan.www.meishu.R.layout.fragment_shangke, LAYOUT_FRAGMENTSHANGKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbevan.www.meishu.R.layout.header_course_details, LAYOUT_HEADERCOURSEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbevan.www.meishu.R.layout.layout_recyclerview_only, LAYOUT_LAYOUTRECYCLERVIEWONLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbevan.www.meishu.R.layout.layout_recyclerview_with_refresh, LAYOUT_LAYOUTRECYCLERVIEWWITHREFRESH);
  }

  /**
   * Builds the binding for one root view. The resource id becomes a local index, and the view's
   * tag must be the exact string for that layout; only then is the matching binding class
   * constructed with the component and view. Example: R.layout.activity_main gives 10, the switch
   * picks LAYOUT_ACTIVITYMAIN, and a tag of layout/activity_main_0 returns a new
   * ActivityMainBindingImpl. Returns null for layouts not in the table and throws for a missing or
   * mismatched tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id that was never put, so an unknown layout id becomes 0
    // here rather than failing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag check entirely, so a view without a tag is rejected only when
    // its layout is one this mapper knows.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag is rejected before the switch with a plain RuntimeException. This is distinct
      // from the IllegalArgumentException thrown for a tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so none falls through to the next. All 31
      // stored indices have a case, so a known layout never reaches the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDADDRESS: {
          // Calling equals on the literal lets the tag be any Object, since a non-String tag
          // simply fails the match. The string must be identical to the key stored for this layout
          // in InnerLayoutIdLookup.
          if ("layout/activity_add_address_0".equals(tag)) {
            return new ActivityAddAddressBindingImpl(component, view);
          }
          // The message includes the received tag, so a view inflated from a different layout
          // shows which tag it actually carried.
          throw new IllegalArgumentException("The tag for activity_add_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONE: {
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCODELOGIN: {
          if ("layout/activity_code_login_0".equals(tag)) {
            return new ActivityCodeLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_code_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMITORDER: {
          if ("layout/activity_commit_order_0".equals(tag)) {
            return new ActivityCommitOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_commit_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONINFO: {
          if ("layout/activity_common_info_0".equals(tag)) {
            return new ActivityCommonInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEDETAILS: {
          if ("layout/activity_course_details_0".equals(tag)) {
            return new ActivityCourseDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPSW: {
          if ("layout/activity_forget_psw_0".equals(tag)) {
            return new ActivityForgetPswBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_psw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPSW2: {
          if ("layout/activity_forgetpsw2_0".equals(tag)) {
            return new ActivityForgetpsw2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgetpsw2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGLOBALSEARCH: {
          if ("layout/activity_global_search_0".equals(tag)) {
            return new ActivityGlobalSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_global_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAILS: {
          if ("layout/activity_order_details_0".equals(tag)) {
            return new ActivityOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYRESULT: {
          if ("layout/activity_pay_result_0".equals(tag)) {
            return new ActivityPayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOVIEW: {
          if ("layout/activity_photo_view_0".equals(tag)) {
            return new ActivityPhotoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPINGJIA: {
          if ("layout/activity_pingjia_0".equals(tag)) {
            return new ActivityPingjiaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pingjia is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPSWLOGIN: {
          if ("layout/activity_psw_login_0".equals(tag)) {
            return new ActivityPswLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_psw_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARE: {
          if ("layout/activity_share_0".equals(tag)) {
            return new ActivityShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERCOURSE: {
          if ("layout/activity_user_course_0".equals(tag)) {
            return new ActivityUserCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYCODE: {
          if ("layout/activity_verify_code_0".equals(tag)) {
            return new ActivityVerifyCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAY: {
          if ("layout/activity_video_play_0".equals(tag)) {
            return new ActivityVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECOMMON: {
          if ("layout/fragment_home_common_0".equals(tag)) {
            return new FragmentHomeCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_common is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMERECOMMEND: {
          if ("layout/fragment_home_recommend_0".equals(tag)) {
            return new FragmentHomeRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFO: {
          if ("layout/fragment_info_0".equals(tag)) {
            return new FragmentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHANGKE: {
          if ("layout/fragment_shangke_0".equals(tag)) {
            return new FragmentShangkeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shangke is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERCOURSEDETAILS: {
          if ("layout/header_course_details_0".equals(tag)) {
            return new HeaderCourseDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_course_details is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECYCLERVIEWONLY: {
          if ("layout/layout_recyclerview_only_0".equals(tag)) {
            return new LayoutRecyclerviewOnlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recyclerview_only is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECYCLERVIEWWITHREFRESH: {
          if ("layout/layout_recyclerview_with_refresh_0".equals(tag)) {
            return new LayoutRecyclerviewWithRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recyclerview_with_refresh is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id was not in INTERNAL_LAYOUT_ID_LOOKUP. Callers get null rather than
    // an exception for layouts outside this table.
    return null;
  }

  /**
   * View-array form of the lookup. It returns null for a null or empty array, requires the first
   * view to carry a tag when the layout is known, and then switches on the index. The switch has
   * no cases, so every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before indexing, so views[0] below cannot fail on a null or zero-length array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Follows the same rule as the single-view method: a missing id reads as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the tags of the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases listed, a known layout whose first view is tagged still ends at the return
      // below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id through InnerLayoutIdLookup. Both a null
   * tag and an unknown tag return 0, so 0 means no match. Example: layout/fragment_me_0 yields
   * R.layout.fragment_me, while layout/fragment_me_1 yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns before touching InnerLayoutIdLookup, so a null tag never triggers that holder's
    // static initializer.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs its static block, so the 31-entry map is
    // built only when a tag lookup actually happens.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, because returning tmpVal directly for an absent key
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup. Only key 0 is stored, giving
   * _all to match BR._all; SparseArray.get returns null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a new one-element list holding a new instance of the base adapters library's
   * mapper. Nothing is cached between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder, so the id-to-name table is built only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 is only a starting size; the table holds one entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Key 0 must equal BR._all for the name to correspond to that constant.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-resource-id table, initialized on first use by getLayoutId. Its keys
   * must be exactly the tag strings tested in getDataBinder. Each value must be the resource id
   * that INTERNAL_LAYOUT_ID_LOOKUP maps to the same local index, so that a tag and its layout id
   * round-trip.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 31 equals the entry count. With the default load factor of 0.75 the
     * threshold is 24, so the map still resizes once while being filled.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Each key is layout/ plus the layout name plus _0. A duplicate key would silently replace
      // the earlier value, since HashMap.put overwrites.
      sKeys.put("layout/activity_add_address_0", com.belbevan.www.meishu.R.layout.activity_add_address);
      sKeys.put("layout/activity_bind_phone_0", com.belbevan.www.meishu.R.layout.activity_bind_phone);
      sKeys.put("layout/activity_code_login_0", com.belbevan.www.meishu.R.layout.activity_code_login);
      sKeys.put("layout/activity_commit_order_0", com.belbevan.www.meishu.R.layout.activity_commit_order);
      sKeys.put("layout/activity_common_info_0", com.belbevan.www.meishu.R.layout.activity_common_info);
      sKeys.put("layout/activity_course_details_0", com.belbevan.www.meishu.R.layout.activity_course_details);
      sKeys.put("layout/activity_forget_psw_0", com.belbevan.www.meishu.R.layout.activity_forget_psw);
      sKeys.put("layout/activity_forgetpsw2_0", com.belbevan.www.meishu.R.layout.activity_forgetpsw2);
      sKeys.put("layout/activity_global_search_0", com.belbevan.www.meishu.R.layout.activity_global_search);
      sKeys.put("layout/activity_main_0", com.belbevan.www.meishu.R.layout.activity_main);
      sKeys.put("layout/activity_order_details_0", com.belbevan.www.meishu.R.layout.activity_order_details);
      sKeys.put("layout/activity_pay_result_0", com.belbevan.www.meishu.R.layout.activity_pay_result);
      sKeys.put("layout/activity_photo_view_0", com.belbevan.www.meishu.R.layout.activity_photo_view);
      sKeys.put("layout/activity_pingjia_0", com.belbevan.www.meishu.R.layout.activity_pingjia);
      sKeys.put("layout/activity_psw_login_0", com.belbevan.www.meishu.R.layout.activity_psw_login);
      sKeys.put("layout/activity_register_0", com.belbevan.www.meishu.R.layout.activity_register);
      sKeys.put("layout/activity_setting_0", com.belbevan.www.meishu.R.layout.activity_setting);
      sKeys.put("layout/activity_share_0", com.belbevan.www.meishu.R.layout.activity_share);
      sKeys.put("layout/activity_user_course_0", com.belbevan.www.meishu.R.layout.activity_user_course);
      sKeys.put("layout/activity_user_info_0", com.belbevan.www.meishu.R.layout.activity_user_info);
      sKeys.put("layout/activity_verify_code_0", com.belbevan.www.meishu.R.layout.activity_verify_code);
      sKeys.put("layout/activity_video_play_0", com.belbevan.www.meishu.R.layout.activity_video_play);
      sKeys.put("layout/fragment_home_0", com.belbevan.www.meishu.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_common_0", com.belbevan.www.meishu.R.layout.fragment_home_common);
      sKeys.put("layout/fragment_home_recommend_0", com.belbevan.www.meishu.R.layout.fragment_home_recommend);
      sKeys.put("layout/fragment_info_0", com.belbevan.www.meishu.R.layout.fragment_info);
      sKeys.put("layout/fragment_me_0", com.belbevan.www.meishu.R.layout.fragment_me);
      sKeys.put("layout/fragment_shangke_0", com.belbevan.www.meishu.R.layout.fragment_shangke);
      sKeys.put("layout/header_course_details_0", com.belbevan.www.meishu.R.layout.header_course_details);
      sKeys.put("layout/layout_recyclerview_only_0", com.belbevan.www.meishu.R.layout.layout_recyclerview_only);
      // Last of the 31 entries. The entry count here, the count in INTERNAL_LAYOUT_ID_LOOKUP and
      // the number of cases in the switch must stay equal for every layout to round-trip.
      sKeys.put("layout/layout_recyclerview_with_refresh_0", com.belbevan.www.meishu.R.layout.layout_recyclerview_with_refresh);
    }
  }
}
