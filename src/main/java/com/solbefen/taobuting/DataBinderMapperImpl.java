/*
 * Builds data binding objects for 65 layouts from a layout resource id and the root view's tag,
 * maps tag strings back to resource ids, and names binding variables by index. A static
 * SparseIntArray turns each resource id into a dense internal number from 1 to 65. getDataBinder
 * requires a non-null tag, divides that number into blocks of 50 to pick one of two switch
 * methods, and the matching case builds a binding only if the tag equals its expected string.
 * getLayoutId goes the other way through a HashMap in a nested class, and convertBrIdToString
 * reads a two-entry SparseArray. collectDependencies returns four more mappers, newly created on
 * each call.
 */
package com.solbefen.taobuting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solbefen.taobuting.databinding.LayoutActivityMessageCenterBindingImpl;
import com.solbefen.taobuting.databinding.LayoutAppSettingBindingImpl;
import com.solbefen.taobuting.databinding.LayoutAppUpdateBindingImpl;
import com.solbefen.taobuting.databinding.LayoutBindPhoneBindingImpl;
import com.solbefen.taobuting.databinding.LayoutBlacklistBindingImpl;
import com.solbefen.taobuting.databinding.LayoutCommunityTopicBindingImpl;
import com.solbefen.taobuting.databinding.LayoutDialogShortLiveCommentBindingImpl;
import com.solbefen.taobuting.databinding.LayoutH5WebviewActivityBindingImpl;
import com.solbefen.taobuting.databinding.LayoutH5WebviewMallBindingImpl;
import com.solbefen.taobuting.databinding.LayoutLiveAnchorShortVideoListBindingImpl;
import com.solbefen.taobuting.databinding.LayoutLiveLaunchNowBindingImpl;
import com.solbefen.taobuting.databinding.LayoutLiveLaunchPageViewBindingImpl;
import com.solbefen.taobuting.databinding.LayoutLiveLaunchPreviewBindingImpl;
import com.solbefen.taobuting.databinding.LayoutLiveMicrophoneReserveAgreeDialogBindingImpl;
import com.solbefen.taobuting.databinding.LayoutLiveMicrophoneReserveAwaitDialogBindingImpl;
import com.solbefen.taobuting.databinding.LayoutLiveMicrophoneReserveBindingImpl;
import com.solbefen.taobuting.databinding.LayoutLiveMicrophoneReserveHistoryBindingImpl;
import com.solbefen.taobuting.databinding.LayoutLiveMicrophoneReserveRefuseDialogBindingImpl;
import com.solbefen.taobuting.databinding.LayoutLiveMicrophoneReserveRuleBindingImpl;
import com.solbefen.taobuting.databinding.LayoutLiveMicrophoneReserveSignUpBindingImpl;
import com.solbefen.taobuting.databinding.LayoutLiveSearchAllBindingImpl;
import com.solbefen.taobuting.databinding.LayoutLiveSearchAnchorBindingImpl;
import com.solbefen.taobuting.databinding.LayoutLiveSearchPageBindingImpl;
import com.solbefen.taobuting.databinding.LayoutLiveSearchRoomBindingImpl;
import com.solbefen.taobuting.databinding.LayoutLoginPwBindingImpl;
import com.solbefen.taobuting.databinding.LayoutLoginRegisterBindingImpl;
import com.solbefen.taobuting.databinding.LayoutLoginTstBindBindingImpl;
import com.solbefen.taobuting.databinding.LayoutLoginTstCodeBindPhoneBindingImpl;
import com.solbefen.taobuting.databinding.LayoutLoginTstCodeBindingImpl;
import com.solbefen.taobuting.databinding.LayoutMainLivePageActivityBindingImpl;
import com.solbefen.taobuting.databinding.LayoutMainLivePageBindingImpl;
import com.solbefen.taobuting.databinding.LayoutMainPageBindingImpl;
import com.solbefen.taobuting.databinding.LayoutMainShortLivePageBindingImpl;
import com.solbefen.taobuting.databinding.LayoutMessageListBindingImpl;
import com.solbefen.taobuting.databinding.LayoutMessageListItemBindingImpl;
import com.solbefen.taobuting.databinding.LayoutMessageUdeskPopupBindingImpl;
import com.solbefen.taobuting.databinding.LayoutMidifyPwBindingImpl;
import com.solbefen.taobuting.databinding.LayoutMineBindingImpl;
import com.solbefen.taobuting.databinding.LayoutModifyPhoneBindingImpl;
import com.solbefen.taobuting.databinding.LayoutMyAccountBindingImpl;
import com.solbefen.taobuting.databinding.LayoutMyAccountModifyPhonePopupBindingImpl;
import com.solbefen.taobuting.databinding.LayoutMyFansListBindingImpl;
import com.solbefen.taobuting.databinding.LayoutMyFollowListBindingImpl;
import com.solbefen.taobuting.databinding.LayoutMyLiveListBindingImpl;
import com.solbefen.taobuting.databinding.LayoutMyLivePagerBindingImpl;
import com.solbefen.taobuting.databinding.LayoutNicknameUpdateBindingImpl;
import com.solbefen.taobuting.databinding.LayoutPageLiveAdvanceBindingImpl;
import com.solbefen.taobuting.databinding.LayoutPageLiveBroadcastBindingImpl;
import com.solbefen.taobuting.databinding.LayoutPageLiveFollowBindingImpl;
import com.solbefen.taobuting.databinding.LayoutPageLivePlayBackBindingImpl;
import com.solbefen.taobuting.databinding.LayoutPopupSelectPictureBindingImpl;
import com.solbefen.taobuting.databinding.LayoutSelectGoodsListBindingImpl;
import com.solbefen.taobuting.databinding.LayoutSelectGoodsManagerBindingImpl;
import com.solbefen.taobuting.databinding.LayoutSetTopicListPopUpBindingImpl;
import com.solbefen.taobuting.databinding.LayoutShortLiveDetailBindingImpl;
import com.solbefen.taobuting.databinding.LayoutShortLivePagerBindingImpl;
import com.solbefen.taobuting.databinding.LayoutShortVideoAuditReasonBindingImpl;
import com.solbefen.taobuting.databinding.LayoutShortVideoCommentEdtBindingImpl;
import com.solbefen.taobuting.databinding.LayoutShortVideoGoodsDialogBindingImpl;
import com.solbefen.taobuting.databinding.LayoutShortVideoIssueBindingImpl;
import com.solbefen.taobuting.databinding.LayoutShortVideoIssueSelectGoodsBindingImpl;
import com.solbefen.taobuting.databinding.LayoutShortVideoListBindingImpl;
import com.solbefen.taobuting.databinding.LayoutShortVideoMenuMoreDialogBindingImpl;
import com.solbefen.taobuting.databinding.LayoutShortVideoPicDetailBindingImpl;
import com.solbefen.taobuting.databinding.LayoutShortVideoUserLikeListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup state is static and is filled only in static initializers, so an instance has no
 * fields of its own and every instance shares the same tables; the overridden methods only read
 * those tables and build new objects.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers run from 1 to 65 with no gaps, in the alphabetical order of the layout names.
   * None is 0 because INTERNAL_LAYOUT_ID_LOOKUP returns 0 for a resource id it lacks, and
   * getDataBinder treats 0 as a layout it does not handle. Inserting a layout in that order shifts
   * every later number by one and can push an entry across the 50 boundary, so its case would have
   * to move to the other switch method.
   */
  private static final int LAYOUT_LAYOUTACTIVITYMESSAGECENTER = 1;

  private static final int LAYOUT_LAYOUTAPPSETTING = 2;

  private static final int LAYOUT_LAYOUTAPPUPDATE = 3;

  private static final int LAYOUT_LAYOUTBINDPHONE = 4;

  private static final int LAYOUT_LAYOUTBLACKLIST = 5;

  private static final int LAYOUT_LAYOUTCOMMUNITYTOPIC = 6;

  private static final int LAYOUT_LAYOUTDIALOGSHORTLIVECOMMENT = 7;

  private static final int LAYOUT_LAYOUTH5WEBVIEWACTIVITY = 8;

  private static final int LAYOUT_LAYOUTH5WEBVIEWMALL = 9;

  private static final int LAYOUT_LAYOUTLIVEANCHORSHORTVIDEOLIST = 10;

  private static final int LAYOUT_LAYOUTLIVELAUNCHNOW = 11;

  private static final int LAYOUT_LAYOUTLIVELAUNCHPAGEVIEW = 12;

  private static final int LAYOUT_LAYOUTLIVELAUNCHPREVIEW = 13;

  private static final int LAYOUT_LAYOUTLIVEMICROPHONERESERVE = 14;

  private static final int LAYOUT_LAYOUTLIVEMICROPHONERESERVEAGREEDIALOG = 15;

  private static final int LAYOUT_LAYOUTLIVEMICROPHONERESERVEAWAITDIALOG = 16;

  private static final int LAYOUT_LAYOUTLIVEMICROPHONERESERVEHISTORY = 17;

  private static final int LAYOUT_LAYOUTLIVEMICROPHONERESERVEREFUSEDIALOG = 18;

  private static final int LAYOUT_LAYOUTLIVEMICROPHONERESERVERULE = 19;

  private static final int LAYOUT_LAYOUTLIVEMICROPHONERESERVESIGNUP = 20;

  private static final int LAYOUT_LAYOUTLIVESEARCHALL = 21;

  private static final int LAYOUT_LAYOUTLIVESEARCHANCHOR = 22;

  private static final int LAYOUT_LAYOUTLIVESEARCHPAGE = 23;

  private static final int LAYOUT_LAYOUTLIVESEARCHROOM = 24;

  private static final int LAYOUT_LAYOUTLOGINPW = 25;

  private static final int LAYOUT_LAYOUTLOGINREGISTER = 26;

  private static final int LAYOUT_LAYOUTLOGINTSTBIND = 27;

  private static final int LAYOUT_LAYOUTLOGINTSTCODE = 28;

  private static final int LAYOUT_LAYOUTLOGINTSTCODEBINDPHONE = 29;

  /**
   * 30 and 31 belong to two layouts whose names differ only by a trailing word; only the resource
   * id passed in decides which of the two cases runs.
   */
  private static final int LAYOUT_LAYOUTMAINLIVEPAGE = 30;

  private static final int LAYOUT_LAYOUTMAINLIVEPAGEACTIVITY = 31;

  private static final int LAYOUT_LAYOUTMAINPAGE = 32;

  private static final int LAYOUT_LAYOUTMAINSHORTLIVEPAGE = 33;

  private static final int LAYOUT_LAYOUTMESSAGELIST = 34;

  private static final int LAYOUT_LAYOUTMESSAGELISTITEM = 35;

  private static final int LAYOUT_LAYOUTMESSAGEUDESKPOPUP = 36;

  private static final int LAYOUT_LAYOUTMIDIFYPW = 37;

  private static final int LAYOUT_LAYOUTMINE = 38;

  private static final int LAYOUT_LAYOUTMODIFYPHONE = 39;

  private static final int LAYOUT_LAYOUTMYACCOUNT = 40;

  private static final int LAYOUT_LAYOUTMYACCOUNTMODIFYPHONEPOPUP = 41;

  private static final int LAYOUT_LAYOUTMYFANSLIST = 42;

  private static final int LAYOUT_LAYOUTMYFOLLOWLIST = 43;

  private static final int LAYOUT_LAYOUTMYLIVELIST = 44;

  private static final int LAYOUT_LAYOUTMYLIVEPAGER = 45;

  private static final int LAYOUT_LAYOUTNICKNAMEUPDATE = 46;

  private static final int LAYOUT_LAYOUTPAGELIVEADVANCE = 47;

  private static final int LAYOUT_LAYOUTPAGELIVEBROADCAST = 48;

  private static final int LAYOUT_LAYOUTPAGELIVEFOLLOW = 49;

  /**
   * Top of the first block: (50 - 1) / 50 is 0, so this id is still handled by
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_LAYOUTPAGELIVEPLAYBACK = 50;

  /**
   * First id of the second block: (51 - 1) / 50 is 1, so this id and every later one go to
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_LAYOUTPOPUPSELECTPICTURE = 51;

  private static final int LAYOUT_LAYOUTSELECTGOODSLIST = 52;

  private static final int LAYOUT_LAYOUTSELECTGOODSMANAGER = 53;

  private static final int LAYOUT_LAYOUTSETTOPICLISTPOPUP = 54;

  private static final int LAYOUT_LAYOUTSHORTLIVEDETAIL = 55;

  private static final int LAYOUT_LAYOUTSHORTLIVEPAGER = 56;

  private static final int LAYOUT_LAYOUTSHORTVIDEOAUDITREASON = 57;

  private static final int LAYOUT_LAYOUTSHORTVIDEOCOMMENTEDT = 58;

  private static final int LAYOUT_LAYOUTSHORTVIDEOGOODSDIALOG = 59;

  private static final int LAYOUT_LAYOUTSHORTVIDEOISSUE = 60;

  private static final int LAYOUT_LAYOUTSHORTVIDEOISSUESELECTGOODS = 61;

  private static final int LAYOUT_LAYOUTSHORTVIDEOLIST = 62;

  private static final int LAYOUT_LAYOUTSHORTVIDEOMENUMOREDIALOG = 63;

  private static final int LAYOUT_LAYOUTSHORTVIDEOPICDETAIL = 64;

  /**
   * Highest number. A 101st layout would give (101 - 1) / 50 = 2, and getDataBinder's switch has
   * no case for 2, so it would return null for that layout.
   */
  private static final int LAYOUT_LAYOUTSHORTVIDEOUSERLIKELIST = 65;

  /**
   * Keys are R.layout resource ids and values are the internal numbers above. The capacity of 65
   * equals the number of puts below, so the array does not have to grow while the static block
   * fills it. A miss reads as 0 rather than throwing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(65);

  static {
    // Runs once when the class is initialized, before any method can read the table. Each put
    // pairs a resource id with the constant of the same name. If two puts shared a key, the later
    // one would replace the earlier and one layout would lose its number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_message_center, LAYOUT_LAYOUTACTIVITYMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_app_setting, LAYOUT_LAYOUTAPPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_app_update, LAYOUT_LAYOUTAPPUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bind_phone, LAYOUT_LAYOUTBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_blacklist, LAYOUT_LAYOUTBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_community_topic, LAYOUT_LAYOUTCOMMUNITYTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_short_live_comment, LAYOUT_LAYOUTDIALOGSHORTLIVECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_h5_webview_activity, LAYOUT_LAYOUTH5WEBVIEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_h5_webview_mall, LAYOUT_LAYOUTH5WEBVIEWMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_anchor_short_video_list, LAYOUT_LAYOUTLIVEANCHORSHORTVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_launch_now, LAYOUT_LAYOUTLIVELAUNCHNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_launch_page_view, LAYOUT_LAYOUTLIVELAUNCHPAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_launch_preview, LAYOUT_LAYOUTLIVELAUNCHPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_microphone_reserve, LAYOUT_LAYOUTLIVEMICROPHONERESERVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_microphone_reserve_agree_dialog, LAYOUT_LAYOUTLIVEMICROPHONERESERVEAGREEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_microphone_reserve_await_dialog, LAYOUT_LAYOUTLIVEMICROPHONERESERVEAWAITDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_microphone_reserve_history, LAYOUT_LAYOUTLIVEMICROPHONERESERVEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_microphone_reserve_refuse_dialog, LAYOUT_LAYOUTLIVEMICROPHONERESERVEREFUSEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_microphone_reserve_rule, LAYOUT_LAYOUTLIVEMICROPHONERESERVERULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_microphone_reserve_sign_up, LAYOUT_LAYOUTLIVEMICROPHONERESERVESIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_search_all, LAYOUT_LAYOUTLIVESEARCHALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_search_anchor, LAYOUT_LAYOUTLIVESEARCHANCHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_search_page, LAYOUT_LAYOUTLIVESEARCHPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_search_room, LAYOUT_LAYOUTLIVESEARCHROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_login_pw, LAYOUT_LAYOUTLOGINPW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_login_register, LAYOUT_LAYOUTLOGINREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_login_tst_bind, LAYOUT_LAYOUTLOGINTSTBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_login_tst_code, LAYOUT_LAYOUTLOGINTSTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_login_tst_code_bind_phone, LAYOUT_LAYOUTLOGINTSTCODEBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_live_page, LAYOUT_LAYOUTMAINLIVEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_live_page_activity, LAYOUT_LAYOUTMAINLIVEPAGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_page, LAYOUT_LAYOUTMAINPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_short_live_page, LAYOUT_LAYOUTMAINSHORTLIVEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_message_list, LAYOUT_LAYOUTMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_message_list_item, LAYOUT_LAYOUTMESSAGELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_message_udesk_popup, LAYOUT_LAYOUTMESSAGEUDESKPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_midify_pw, LAYOUT_LAYOUTMIDIFYPW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mine, LAYOUT_LAYOUTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_modify_phone, LAYOUT_LAYOUTMODIFYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_account, LAYOUT_LAYOUTMYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_account_modify_phone_popup, LAYOUT_LAYOUTMYACCOUNTMODIFYPHONEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_fans_list, LAYOUT_LAYOUTMYFANSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_follow_list, LAYOUT_LAYOUTMYFOLLOWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_live_list, LAYOUT_LAYOUTMYLIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_live_pager, LAYOUT_LAYOUTMYLIVEPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_nickname_update, LAYOUT_LAYOUTNICKNAMEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_page_live_advance, LAYOUT_LAYOUTPAGELIVEADVANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_page_live_broadcast, LAYOUT_LAYOUTPAGELIVEBROADCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_page_live_follow, LAYOUT_LAYOUTPAGELIVEFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_page_live_play_back, LAYOUT_LAYOUTPAGELIVEPLAYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_popup_select_picture, LAYOUT_LAYOUTPOPUPSELECTPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_select_goods_list, LAYOUT_LAYOUTSELECTGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_select_goods_manager, LAYOUT_LAYOUTSELECTGOODSMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_set_topic_list_pop_up, LAYOUT_LAYOUTSETTOPICLISTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_short_live_detail, LAYOUT_LAYOUTSHORTLIVEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_short_live_pager, LAYOUT_LAYOUTSHORTLIVEPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_short_video_audit_reason, LAYOUT_LAYOUTSHORTVIDEOAUDITREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_short_video_comment_edt, LAYOUT_LAYOUTSHORTVIDEOCOMMENTEDT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_short_video_goods_dialog, LAYOUT_LAYOUTSHORTVIDEOGOODSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_short_video_issue, LAYOUT_LAYOUTSHORTVIDEOISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_short_video_issue_select_goods, LAYOUT_LAYOUTSHORTVIDEOISSUESELECTGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_short_video_list, LAYOUT_LAYOUTSHORTVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_short_video_menu_more_dialog, LAYOUT_LAYOUTSHORTVIDEOMENUMOREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_short_video_pic_detail, LAYOUT_LAYOUTSHORTVIDEOPICDETAIL);
    // Last of the 65 entries. A layout left out of this block gets 0 from the lookup, and
    // getDataBinder returns null for it without throwing, even if a switch case exists for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_short_video_user_like_list, LAYOUT_LAYOUTSHORTVIDEOUSERLIKELIST);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts one exact tag string and throws
   * IllegalArgumentException, naming the layout and the received tag, for any other tag.
   * getDataBinder has already rejected a null tag, so tag is non-null on every path into this
   * method.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The case labels are the private constants, so a case and the table entry that yields its
    // number must refer to the same constant. Otherwise the switch matches a different case or
    // none.
    switch(internalId) {
      case  LAYOUT_LAYOUTACTIVITYMESSAGECENTER: {
        // The string literal is the receiver of equals, so a tag of another type, such as an
        // Integer, compares false and leads to the exception below rather than to a
        // ClassCastException.
        if ("layout/layout_activity_message_center_0".equals(tag)) {
          // A new binding object is created on each successful call and nothing here keeps it, so
          // two calls for the same view give two separate objects.
          return new LayoutActivityMessageCenterBindingImpl(component, view);
        }
        // String concatenation calls the tag's toString. A tag of "layout/other_0" therefore
        // produces a message ending in "Received: layout/other_0".
        throw new IllegalArgumentException("The tag for layout_activity_message_center is invalid. Received: " + tag);
      }
      // Every case has the same shape: compare the tag, return a new binding on a match, throw
      // otherwise. Each block ends in return or throw, so control never falls through into the
      // next case.
      case  LAYOUT_LAYOUTAPPSETTING: {
        if ("layout/layout_app_setting_0".equals(tag)) {
          return new LayoutAppSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_app_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAPPUPDATE: {
        if ("layout/layout_app_update_0".equals(tag)) {
          return new LayoutAppUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_app_update is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBINDPHONE: {
        if ("layout/layout_bind_phone_0".equals(tag)) {
          return new LayoutBindPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bind_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBLACKLIST: {
        if ("layout/layout_blacklist_0".equals(tag)) {
          return new LayoutBlacklistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_blacklist is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMUNITYTOPIC: {
        if ("layout/layout_community_topic_0".equals(tag)) {
          return new LayoutCommunityTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_topic is invalid. Received: " + tag);
      }
      // Worked path: a resource id that maps to 7 gives (7 - 1) / 50 = 0 in getDataBinder, which
      // routes it here, and this case accepts only the tag for layout_dialog_short_live_comment
      // with the "_0" suffix.
      case  LAYOUT_LAYOUTDIALOGSHORTLIVECOMMENT: {
        if ("layout/layout_dialog_short_live_comment_0".equals(tag)) {
          return new LayoutDialogShortLiveCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_short_live_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTH5WEBVIEWACTIVITY: {
        if ("layout/layout_h5_webview_activity_0".equals(tag)) {
          return new LayoutH5WebviewActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_h5_webview_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTH5WEBVIEWMALL: {
        if ("layout/layout_h5_webview_mall_0".equals(tag)) {
          return new LayoutH5WebviewMallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_h5_webview_mall is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIVEANCHORSHORTVIDEOLIST: {
        if ("layout/layout_live_anchor_short_video_list_0".equals(tag)) {
          return new LayoutLiveAnchorShortVideoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_anchor_short_video_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIVELAUNCHNOW: {
        if ("layout/layout_live_launch_now_0".equals(tag)) {
          return new LayoutLiveLaunchNowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_launch_now is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIVELAUNCHPAGEVIEW: {
        if ("layout/layout_live_launch_page_view_0".equals(tag)) {
          return new LayoutLiveLaunchPageViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_launch_page_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIVELAUNCHPREVIEW: {
        if ("layout/layout_live_launch_preview_0".equals(tag)) {
          return new LayoutLiveLaunchPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_launch_preview is invalid. Received: " + tag);
      }
      // This tag is a prefix of the five longer microphone-reserve tags in the cases below. equals
      // compares the whole string, so a view tagged for one of those dialogs is rejected here with
      // an exception, not accepted.
      case  LAYOUT_LAYOUTLIVEMICROPHONERESERVE: {
        if ("layout/layout_live_microphone_reserve_0".equals(tag)) {
          return new LayoutLiveMicrophoneReserveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_microphone_reserve is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIVEMICROPHONERESERVEAGREEDIALOG: {
        if ("layout/layout_live_microphone_reserve_agree_dialog_0".equals(tag)) {
          return new LayoutLiveMicrophoneReserveAgreeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_microphone_reserve_agree_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIVEMICROPHONERESERVEAWAITDIALOG: {
        if ("layout/layout_live_microphone_reserve_await_dialog_0".equals(tag)) {
          return new LayoutLiveMicrophoneReserveAwaitDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_microphone_reserve_await_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIVEMICROPHONERESERVEHISTORY: {
        if ("layout/layout_live_microphone_reserve_history_0".equals(tag)) {
          return new LayoutLiveMicrophoneReserveHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_microphone_reserve_history is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIVEMICROPHONERESERVEREFUSEDIALOG: {
        if ("layout/layout_live_microphone_reserve_refuse_dialog_0".equals(tag)) {
          return new LayoutLiveMicrophoneReserveRefuseDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_microphone_reserve_refuse_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIVEMICROPHONERESERVERULE: {
        if ("layout/layout_live_microphone_reserve_rule_0".equals(tag)) {
          return new LayoutLiveMicrophoneReserveRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_microphone_reserve_rule is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIVEMICROPHONERESERVESIGNUP: {
        if ("layout/layout_live_microphone_reserve_sign_up_0".equals(tag)) {
          return new LayoutLiveMicrophoneReserveSignUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_microphone_reserve_sign_up is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIVESEARCHALL: {
        if ("layout/layout_live_search_all_0".equals(tag)) {
          return new LayoutLiveSearchAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_search_all is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIVESEARCHANCHOR: {
        if ("layout/layout_live_search_anchor_0".equals(tag)) {
          return new LayoutLiveSearchAnchorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_search_anchor is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIVESEARCHPAGE: {
        if ("layout/layout_live_search_page_0".equals(tag)) {
          return new LayoutLiveSearchPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_search_page is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIVESEARCHROOM: {
        if ("layout/layout_live_search_room_0".equals(tag)) {
          return new LayoutLiveSearchRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_search_room is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOGINPW: {
        if ("layout/layout_login_pw_0".equals(tag)) {
          return new LayoutLoginPwBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_login_pw is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOGINREGISTER: {
        if ("layout/layout_login_register_0".equals(tag)) {
          return new LayoutLoginRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_login_register is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOGINTSTBIND: {
        if ("layout/layout_login_tst_bind_0".equals(tag)) {
          return new LayoutLoginTstBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_login_tst_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOGINTSTCODE: {
        if ("layout/layout_login_tst_code_0".equals(tag)) {
          return new LayoutLoginTstCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_login_tst_code is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOGINTSTCODEBINDPHONE: {
        if ("layout/layout_login_tst_code_bind_phone_0".equals(tag)) {
          return new LayoutLoginTstCodeBindPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_login_tst_code_bind_phone is invalid. Received: " + tag);
      }
      // The tags of cases 30 and 31 differ only by their ending. A root view tagged for case 31
      // but passed with the resource id that maps to 30 fails this check and throws.
      case  LAYOUT_LAYOUTMAINLIVEPAGE: {
        if ("layout/layout_main_live_page_0".equals(tag)) {
          return new LayoutMainLivePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_main_live_page is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMAINLIVEPAGEACTIVITY: {
        if ("layout/layout_main_live_page_activity_0".equals(tag)) {
          return new LayoutMainLivePageActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_main_live_page_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMAINPAGE: {
        if ("layout/layout_main_page_0".equals(tag)) {
          return new LayoutMainPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_main_page is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMAINSHORTLIVEPAGE: {
        if ("layout/layout_main_short_live_page_0".equals(tag)) {
          return new LayoutMainShortLivePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_main_short_live_page is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMESSAGELIST: {
        if ("layout/layout_message_list_0".equals(tag)) {
          return new LayoutMessageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_message_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMESSAGELISTITEM: {
        if ("layout/layout_message_list_item_0".equals(tag)) {
          return new LayoutMessageListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_message_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMESSAGEUDESKPOPUP: {
        if ("layout/layout_message_udesk_popup_0".equals(tag)) {
          return new LayoutMessageUdeskPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_message_udesk_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMIDIFYPW: {
        if ("layout/layout_midify_pw_0".equals(tag)) {
          return new LayoutMidifyPwBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_midify_pw is invalid. Received: " + tag);
      }
      // Worked path: getLayoutId("layout/layout_mine_0") gives R.layout.layout_mine, the table
      // turns that into 38, and (38 - 1) / 50 = 0 picks this method. This case then accepts that
      // same tag and builds LayoutMineBindingImpl.
      case  LAYOUT_LAYOUTMINE: {
        if ("layout/layout_mine_0".equals(tag)) {
          return new LayoutMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMODIFYPHONE: {
        if ("layout/layout_modify_phone_0".equals(tag)) {
          return new LayoutModifyPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_modify_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMYACCOUNT: {
        if ("layout/layout_my_account_0".equals(tag)) {
          return new LayoutMyAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_my_account is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMYACCOUNTMODIFYPHONEPOPUP: {
        if ("layout/layout_my_account_modify_phone_popup_0".equals(tag)) {
          return new LayoutMyAccountModifyPhonePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_my_account_modify_phone_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMYFANSLIST: {
        if ("layout/layout_my_fans_list_0".equals(tag)) {
          return new LayoutMyFansListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_my_fans_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMYFOLLOWLIST: {
        if ("layout/layout_my_follow_list_0".equals(tag)) {
          return new LayoutMyFollowListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_my_follow_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMYLIVELIST: {
        if ("layout/layout_my_live_list_0".equals(tag)) {
          return new LayoutMyLiveListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_my_live_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMYLIVEPAGER: {
        if ("layout/layout_my_live_pager_0".equals(tag)) {
          return new LayoutMyLivePagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_my_live_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNICKNAMEUPDATE: {
        if ("layout/layout_nickname_update_0".equals(tag)) {
          return new LayoutNicknameUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_nickname_update is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPAGELIVEADVANCE: {
        if ("layout/layout_page_live_advance_0".equals(tag)) {
          return new LayoutPageLiveAdvanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_page_live_advance is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPAGELIVEBROADCAST: {
        if ("layout/layout_page_live_broadcast_0".equals(tag)) {
          return new LayoutPageLiveBroadcastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_page_live_broadcast is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPAGELIVEFOLLOW: {
        if ("layout/layout_page_live_follow_0".equals(tag)) {
          return new LayoutPageLiveFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_page_live_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPAGELIVEPLAYBACK: {
        if ("layout/layout_page_live_play_back_0".equals(tag)) {
          return new LayoutPageLivePlayBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_page_live_play_back is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId lies outside 1 to 50. getDataBinder never sends such an id
    // here, because it picks this method only when (id - 1) / 50 is 0 and the table holds no id
    // below 1.
    return null;
  }

  /**
   * Handles internal ids 51 to 65 with the same tag check and exceptions as
   * internalGetViewDataBinding0. Its range matches the (id - 1) / 50 = 1 branch in getDataBinder,
   * so a case must sit in the method that matches its number's block.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_LAYOUTPOPUPSELECTPICTURE: {
        if ("layout/layout_popup_select_picture_0".equals(tag)) {
          return new LayoutPopupSelectPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_popup_select_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSELECTGOODSLIST: {
        if ("layout/layout_select_goods_list_0".equals(tag)) {
          return new LayoutSelectGoodsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_select_goods_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSELECTGOODSMANAGER: {
        if ("layout/layout_select_goods_manager_0".equals(tag)) {
          return new LayoutSelectGoodsManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_select_goods_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTOPICLISTPOPUP: {
        if ("layout/layout_set_topic_list_pop_up_0".equals(tag)) {
          return new LayoutSetTopicListPopUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_set_topic_list_pop_up is invalid. Received: " + tag);
      }
      // (55 - 1) / 50 = 1, so layout_short_live_detail reaches this case only through this method.
      // The same case placed in the first method would never run, because getDataBinder would
      // still call this one, which would return null.
      case  LAYOUT_LAYOUTSHORTLIVEDETAIL: {
        if ("layout/layout_short_live_detail_0".equals(tag)) {
          return new LayoutShortLiveDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_short_live_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHORTLIVEPAGER: {
        if ("layout/layout_short_live_pager_0".equals(tag)) {
          return new LayoutShortLivePagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_short_live_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHORTVIDEOAUDITREASON: {
        if ("layout/layout_short_video_audit_reason_0".equals(tag)) {
          return new LayoutShortVideoAuditReasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_short_video_audit_reason is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHORTVIDEOCOMMENTEDT: {
        if ("layout/layout_short_video_comment_edt_0".equals(tag)) {
          return new LayoutShortVideoCommentEdtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_short_video_comment_edt is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHORTVIDEOGOODSDIALOG: {
        if ("layout/layout_short_video_goods_dialog_0".equals(tag)) {
          return new LayoutShortVideoGoodsDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_short_video_goods_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHORTVIDEOISSUE: {
        if ("layout/layout_short_video_issue_0".equals(tag)) {
          return new LayoutShortVideoIssueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_short_video_issue is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHORTVIDEOISSUESELECTGOODS: {
        if ("layout/layout_short_video_issue_select_goods_0".equals(tag)) {
          return new LayoutShortVideoIssueSelectGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_short_video_issue_select_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHORTVIDEOLIST: {
        if ("layout/layout_short_video_list_0".equals(tag)) {
          return new LayoutShortVideoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_short_video_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHORTVIDEOMENUMOREDIALOG: {
        if ("layout/layout_short_video_menu_more_dialog_0".equals(tag)) {
          return new LayoutShortVideoMenuMoreDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_short_video_menu_more_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHORTVIDEOPICDETAIL: {
        if ("layout/layout_short_video_pic_detail_0".equals(tag)) {
          return new LayoutShortVideoPicDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_short_video_pic_detail is invalid. Received: " + tag);
      }
      // Last case; this block covers fifteen ids, 51 to 65.
      case  LAYOUT_LAYOUTSHORTVIDEOUSERLIKELIST: {
        if ("layout/layout_short_video_user_like_list_0".equals(tag)) {
          return new LayoutShortVideoUserLikeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_short_video_user_like_list is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 51 to 65. The table holds no id above 65, so getDataBinder
    // never sends one here.
    return null;
  }

  /**
   * Three outcomes for one root view. It returns null when the resource id is not in the table,
   * and throws RuntimeException when the id is known but the view has no tag. Otherwise the block
   * method returns a new binding or throws IllegalArgumentException for a tag that does not match.
   * getTag is called directly on view, so view must be non-null whenever layoutId is known.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id comes back as 0 from SparseIntArray.get, and the test below treats
    // that as a miss.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is found in the table, so a view with no tag passed with
      // another layout's id yields null, not an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag raises RuntimeException here. A tag that is present but wrong raises
        // IllegalArgumentException later, in the block method.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits 1 to 65 into blocks of 50: id 1 gives 0, id 50 gives 49 / 50 = 0,
      // id 51 gives 1, and id 65 gives 64 / 50 = 1. A block number with no case leaves the switch
      // and ends at the final null.
      switch ((localizedLayoutId - 1) / 50) {
        case 0: {
          // Passes the internal number, not the resource id, because the cases are labelled with
          // the internal constants.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null, not an exception, is the result for any resource id this mapper does not know.
    return null;
  }

  /**
   * Takes several root views for one layout. A null or empty array returns null before any lookup.
   * For a known id, only views[0] is examined, and a missing tag there throws. Every path that
   * does not throw returns null, including a known id with a valid tag, because no binding is
   * constructed in this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first, so the views[0] access below never runs on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; views from index 1 onward are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the string checks in the switch cases: maps an exact tag to its R.layout id through
   * InnerLayoutIdLookup. It returns 0 for a null or unknown tag, the same value
   * INTERNAL_LAYOUT_ID_LOOKUP uses for a miss.
   */
  @Override
  public int getLayoutId(String tag) {
    // No null key is stored, so the map would miss anyway. Returning here gives the same 0, and if
    // no earlier call has read the map, it also leaves InnerLayoutIdLookup uninitialized.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static block, so the 65-entry
    // map is built on the first call with a non-null tag, not when this class is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only a non-null value; returning tmpVal directly would throw NullPointerException on
    // a miss. "layout/layout_mine_0" gives R.layout.layout_mine, while "layout/layout_mine_1"
    // gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable index into its name through InnerBrLookup. Index 0 gives "_all",
   * index 1 gives "viewModel", and any other index gives null without an exception, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the four other mappers this one depends on, the androidx base adapters mapper first
   * and three from other packages after it. Each call creates a new ArrayList and new mapper
   * instances, so a caller may change the returned list without affecting later calls. The
   * capacity of 4 equals the number of adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.telrilor.library.DataBinderMapperImpl());
    result.add(new com.telrilor.live.DataBinderMapperImpl());
    result.add(new com.solbefen.taobuting.shortlive.superplayer.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the index-to-name table in its own nested class means it is filled the first time
   * convertBrIdToString reads sKeys, not when the outer class is initialized.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two entries below. The class is private, so only this file can reach
     * sKeys, and nothing here writes to it after the static block.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Indexes start at 0 and have no gaps, and convertBrIdToString returns exactly these two
      // names.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Maps tag strings to resource ids, the inverse of the literal checks in the two switch methods.
   * Each key must equal the string its case compares against. Otherwise getLayoutId would report a
   * resource id whose case then rejects the same tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 65 equals the number of entries put below, and the map is filled once when this
     * nested class is initialized.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(65);

    static {
      // Each key is the full tag: "layout/", then the layout name, then "_0". Each value is the
      // same R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to an internal number, so passing
      // getLayoutId's result to getDataBinder reaches the case that accepts this tag.
      sKeys.put("layout/layout_activity_message_center_0", R.layout.layout_activity_message_center);
      sKeys.put("layout/layout_app_setting_0", R.layout.layout_app_setting);
      sKeys.put("layout/layout_app_update_0", R.layout.layout_app_update);
      sKeys.put("layout/layout_bind_phone_0", R.layout.layout_bind_phone);
      sKeys.put("layout/layout_blacklist_0", R.layout.layout_blacklist);
      sKeys.put("layout/layout_community_topic_0", R.layout.layout_community_topic);
      sKeys.put("layout/layout_dialog_short_live_comment_0", R.layout.layout_dialog_short_live_comment);
      sKeys.put("layout/layout_h5_webview_activity_0", R.layout.layout_h5_webview_activity);
      sKeys.put("layout/layout_h5_webview_mall_0", R.layout.layout_h5_webview_mall);
      sKeys.put("layout/layout_live_anchor_short_video_list_0", R.layout.layout_live_anchor_short_video_list);
      sKeys.put("layout/layout_live_launch_now_0", R.layout.layout_live_launch_now);
      sKeys.put("layout/layout_live_launch_page_view_0", R.layout.layout_live_launch_page_view);
      sKeys.put("layout/layout_live_launch_preview_0", R.layout.layout_live_launch_preview);
      sKeys.put("layout/layout_live_microphone_reserve_0", R.layout.layout_live_microphone_reserve);
      sKeys.put("layout/layout_live_microphone_reserve_agree_dialog_0", R.layout.layout_live_microphone_reserve_agree_dialog);
      sKeys.put("layout/layout_live_microphone_reserve_await_dialog_0", R.layout.layout_live_microphone_reserve_await_dialog);
      sKeys.put("layout/layout_live_microphone_reserve_history_0", R.layout.layout_live_microphone_reserve_history);
      sKeys.put("layout/layout_live_microphone_reserve_refuse_dialog_0", R.layout.layout_live_microphone_reserve_refuse_dialog);
      sKeys.put("layout/layout_live_microphone_reserve_rule_0", R.layout.layout_live_microphone_reserve_rule);
      sKeys.put("layout/layout_live_microphone_reserve_sign_up_0", R.layout.layout_live_microphone_reserve_sign_up);
      sKeys.put("layout/layout_live_search_all_0", R.layout.layout_live_search_all);
      sKeys.put("layout/layout_live_search_anchor_0", R.layout.layout_live_search_anchor);
      sKeys.put("layout/layout_live_search_page_0", R.layout.layout_live_search_page);
      sKeys.put("layout/layout_live_search_room_0", R.layout.layout_live_search_room);
      sKeys.put("layout/layout_login_pw_0", R.layout.layout_login_pw);
      sKeys.put("layout/layout_login_register_0", R.layout.layout_login_register);
      sKeys.put("layout/layout_login_tst_bind_0", R.layout.layout_login_tst_bind);
      sKeys.put("layout/layout_login_tst_code_0", R.layout.layout_login_tst_code);
      sKeys.put("layout/layout_login_tst_code_bind_phone_0", R.layout.layout_login_tst_code_bind_phone);
      sKeys.put("layout/layout_main_live_page_0", R.layout.layout_main_live_page);
      sKeys.put("layout/layout_main_live_page_activity_0", R.layout.layout_main_live_page_activity);
      sKeys.put("layout/layout_main_page_0", R.layout.layout_main_page);
      sKeys.put("layout/layout_main_short_live_page_0", R.layout.layout_main_short_live_page);
      sKeys.put("layout/layout_message_list_0", R.layout.layout_message_list);
      sKeys.put("layout/layout_message_list_item_0", R.layout.layout_message_list_item);
      sKeys.put("layout/layout_message_udesk_popup_0", R.layout.layout_message_udesk_popup);
      sKeys.put("layout/layout_midify_pw_0", R.layout.layout_midify_pw);
      // Example of the round trip: this key gives R.layout.layout_mine, the outer table gives 38,
      // and case 38 in internalGetViewDataBinding0 accepts this exact string.
      sKeys.put("layout/layout_mine_0", R.layout.layout_mine);
      sKeys.put("layout/layout_modify_phone_0", R.layout.layout_modify_phone);
      sKeys.put("layout/layout_my_account_0", R.layout.layout_my_account);
      sKeys.put("layout/layout_my_account_modify_phone_popup_0", R.layout.layout_my_account_modify_phone_popup);
      sKeys.put("layout/layout_my_fans_list_0", R.layout.layout_my_fans_list);
      sKeys.put("layout/layout_my_follow_list_0", R.layout.layout_my_follow_list);
      sKeys.put("layout/layout_my_live_list_0", R.layout.layout_my_live_list);
      sKeys.put("layout/layout_my_live_pager_0", R.layout.layout_my_live_pager);
      sKeys.put("layout/layout_nickname_update_0", R.layout.layout_nickname_update);
      sKeys.put("layout/layout_page_live_advance_0", R.layout.layout_page_live_advance);
      sKeys.put("layout/layout_page_live_broadcast_0", R.layout.layout_page_live_broadcast);
      sKeys.put("layout/layout_page_live_follow_0", R.layout.layout_page_live_follow);
      sKeys.put("layout/layout_page_live_play_back_0", R.layout.layout_page_live_play_back);
      sKeys.put("layout/layout_popup_select_picture_0", R.layout.layout_popup_select_picture);
      sKeys.put("layout/layout_select_goods_list_0", R.layout.layout_select_goods_list);
      sKeys.put("layout/layout_select_goods_manager_0", R.layout.layout_select_goods_manager);
      sKeys.put("layout/layout_set_topic_list_pop_up_0", R.layout.layout_set_topic_list_pop_up);
      sKeys.put("layout/layout_short_live_detail_0", R.layout.layout_short_live_detail);
      sKeys.put("layout/layout_short_live_pager_0", R.layout.layout_short_live_pager);
      sKeys.put("layout/layout_short_video_audit_reason_0", R.layout.layout_short_video_audit_reason);
      sKeys.put("layout/layout_short_video_comment_edt_0", R.layout.layout_short_video_comment_edt);
      sKeys.put("layout/layout_short_video_goods_dialog_0", R.layout.layout_short_video_goods_dialog);
      sKeys.put("layout/layout_short_video_issue_0", R.layout.layout_short_video_issue);
      sKeys.put("layout/layout_short_video_issue_select_goods_0", R.layout.layout_short_video_issue_select_goods);
      sKeys.put("layout/layout_short_video_list_0", R.layout.layout_short_video_list);
      sKeys.put("layout/layout_short_video_menu_more_dialog_0", R.layout.layout_short_video_menu_more_dialog);
      sKeys.put("layout/layout_short_video_pic_detail_0", R.layout.layout_short_video_pic_detail);
      // Last of the 65 keys. Any tag not listed, including one that differs only in its suffix,
      // gives 0 from getLayoutId.
      sKeys.put("layout/layout_short_video_user_like_list_0", R.layout.layout_short_video_user_like_list);
    }
  }
}
