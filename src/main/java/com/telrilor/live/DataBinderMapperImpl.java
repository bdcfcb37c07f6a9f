/*
 * Maps layout resource ids and layout root tags to concrete ViewDataBinding classes for thirty
 * layouts, for use by the Android data binding runtime. A layout id is first turned into a small
 * local id through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that local id then checks the root
 * view's tag string and builds the matching binding, and unknown ids yield null. getLayoutId runs
 * the other way, from a tag string to the resource id through InnerLayoutIdLookup, and
 * convertBrIdToString names bindable ids through InnerBrLookup. All tables are static, filled once
 * in static initializers and only read afterwards, and collectDependencies returns two further
 * mapper instances.
 */
package com.telrilor.live;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrilor.live.databinding.LayoutBlacklistPopupBindingImpl;
import com.telrilor.live.databinding.LayoutDialogLuckyBagAddressBindingImpl;
import com.telrilor.live.databinding.LayoutDialogLuckyBagHadJoinBindingImpl;
import com.telrilor.live.databinding.LayoutDialogLuckyBagNotReawrdBindingImpl;
import com.telrilor.live.databinding.LayoutDialogLuckyBagUnJoinBindingImpl;
import com.telrilor.live.databinding.LayoutDialogLuckyRewardBindingImpl;
import com.telrilor.live.databinding.LayoutDialogLuckyRewardPeoplesBindingImpl;
import com.telrilor.live.databinding.LayoutLiveAnchorInfoBindingImpl;
import com.telrilor.live.databinding.LayoutLiveAnchorInfoDialogBindingImpl;
import com.telrilor.live.databinding.LayoutLiveAnchorRoomInfoListBindingImpl;
import com.telrilor.live.databinding.LayoutLiveCloseOptionBindingImpl;
import com.telrilor.live.databinding.LayoutLiveEditInputPopUpBindingImpl;
import com.telrilor.live.databinding.LayoutLiveFinishBindingImpl;
import com.telrilor.live.databinding.LayoutLiveGoodsListDialogBindingImpl;
import com.telrilor.live.databinding.LayoutLiveLinkMicDialogBindingImpl;
import com.telrilor.live.databinding.LayoutLiveLinkPlayDialogBindingImpl;
import com.telrilor.live.databinding.LayoutLiveMenuMorePopUpBindingImpl;
import com.telrilor.live.databinding.LayoutLiveMicrophoneAutoInfoDialogBindingImpl;
import com.telrilor.live.databinding.LayoutLiveMicrophoneAutoListDialogBindingImpl;
import com.telrilor.live.databinding.LayoutLiveMicrophoneReserveInputNumDialogBindingImpl;
import com.telrilor.live.databinding.LayoutLiveMicrophoneTypePopUpBindingImpl;
import com.telrilor.live.databinding.LayoutLivePlayMenuMoreDialogBindingImpl;
import com.telrilor.live.databinding.LayoutLiveReportDialogBindingImpl;
import com.telrilor.live.databinding.LayoutLiveReportSubmitBindingImpl;
import com.telrilor.live.databinding.LayoutLiveRequestMicrophonePopUpBindingImpl;
import com.telrilor.live.databinding.LayoutLiveSilenceListDialogBindingImpl;
import com.telrilor.live.databinding.LayoutLiveSilenceSetDialogBindingImpl;
import com.telrilor.live.databinding.LayoutMicrophoneSingleRequestPopupBindingImpl;
import com.telrilor.live.databinding.LayoutReportHistoryRecordBindingImpl;
import com.telrilor.live.databinding.LayoutUserLikeNumPopUpBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each of the thirty layouts appears in four places that must agree: a LAYOUT_ constant, a put
 * into INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. Adding or renaming a layout means touching all four. A missing table entry
 * gives null, and a missing tag entry makes getLayoutId return 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 through 30 without gaps and start at 1, not 0. SparseIntArray.get returns
   * 0 for a key it lacks, so 0 must stay free to mean "not one of these layouts".
   */
  private static final int LAYOUT_LAYOUTBLACKLISTPOPUP = 1;
  private static final int LAYOUT_LAYOUTDIALOGLUCKYBAGADDRESS = 2;
  private static final int LAYOUT_LAYOUTDIALOGLUCKYBAGHADJOIN = 3;
  private static final int LAYOUT_LAYOUTDIALOGLUCKYBAGNOTREAWRD = 4;
  private static final int LAYOUT_LAYOUTDIALOGLUCKYBAGUNJOIN = 5;
  private static final int LAYOUT_LAYOUTDIALOGLUCKYREWARD = 6;
  private static final int LAYOUT_LAYOUTDIALOGLUCKYREWARDPEOPLES = 7;
  private static final int LAYOUT_LAYOUTLIVEANCHORINFO = 8;
  private static final int LAYOUT_LAYOUTLIVEANCHORINFODIALOG = 9;
  private static final int LAYOUT_LAYOUTLIVEANCHORROOMINFOLIST = 10;
  private static final int LAYOUT_LAYOUTLIVECLOSEOPTION = 11;
  private static final int LAYOUT_LAYOUTLIVEEDITINPUTPOPUP = 12;
  private static final int LAYOUT_LAYOUTLIVEFINISH = 13;
  private static final int LAYOUT_LAYOUTLIVEGOODSLISTDIALOG = 14;
  private static final int LAYOUT_LAYOUTLIVELINKMICDIALOG = 15;
  private static final int LAYOUT_LAYOUTLIVELINKPLAYDIALOG = 16;
  private static final int LAYOUT_LAYOUTLIVEMENUMOREPOPUP = 17;
  private static final int LAYOUT_LAYOUTLIVEMICROPHONEAUTOINFODIALOG = 18;
  private static final int LAYOUT_LAYOUTLIVEMICROPHONEAUTOLISTDIALOG = 19;
  private static final int LAYOUT_LAYOUTLIVEMICROPHONERESERVEINPUTNUMDIALOG = 20;
  private static final int LAYOUT_LAYOUTLIVEMICROPHONETYPEPOPUP = 21;
  private static final int LAYOUT_LAYOUTLIVEPLAYMENUMOREDIALOG = 22;
  private static final int LAYOUT_LAYOUTLIVEREPORTDIALOG = 23;
  private static final int LAYOUT_LAYOUTLIVEREPORTSUBMIT = 24;
  private static final int LAYOUT_LAYOUTLIVEREQUESTMICROPHONEPOPUP = 25;
  private static final int LAYOUT_LAYOUTLIVESILENCELISTDIALOG = 26;
  private static final int LAYOUT_LAYOUTLIVESILENCESETDIALOG = 27;
  private static final int LAYOUT_LAYOUTMICROPHONESINGLEREQUESTPOPUP = 28;
  private static final int LAYOUT_LAYOUTREPORTHISTORYRECORD = 29;
  private static final int LAYOUT_LAYOUTUSERLIKENUMPOPUP = 30;
  /**
   * Keys are R.layout resource ids and values are the local ids above, and a SparseIntArray keeps
   * both as plain ints without boxing. The table is only read after the static block, and class
   * initialization makes the filled table visible to every thread.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);
  static {
    // Each put pairs one layout resource with its local id, so the switch in getDataBinder can
    // branch on the small fixed constants instead of on resource ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_blacklist_popup, LAYOUT_LAYOUTBLACKLISTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_lucky_bag_address, LAYOUT_LAYOUTDIALOGLUCKYBAGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_lucky_bag_had_join, LAYOUT_LAYOUTDIALOGLUCKYBAGHADJOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_lucky_bag_not_reawrd, LAYOUT_LAYOUTDIALOGLUCKYBAGNOTREAWRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_lucky_bag_un_join, LAYOUT_LAYOUTDIALOGLUCKYBAGUNJOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_lucky_reward, LAYOUT_LAYOUTDIALOGLUCKYREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_lucky_reward_peoples, LAYOUT_LAYOUTDIALOGLUCKYREWARDPEOPLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_anchor_info, LAYOUT_LAYOUTLIVEANCHORINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_anchor_info_dialog, LAYOUT_LAYOUTLIVEANCHORINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_anchor_room_info_list, LAYOUT_LAYOUTLIVEANCHORROOMINFOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_close_option, LAYOUT_LAYOUTLIVECLOSEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_edit_input_pop_up, LAYOUT_LAYOUTLIVEEDITINPUTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_finish, LAYOUT_LAYOUTLIVEFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_goods_list_dialog, LAYOUT_LAYOUTLIVEGOODSLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_link_mic_dialog, LAYOUT_LAYOUTLIVELINKMICDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_link_play_dialog, LAYOUT_LAYOUTLIVELINKPLAYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_menu_more_pop_up, LAYOUT_LAYOUTLIVEMENUMOREPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_microphone_auto_info_dialog, LAYOUT_LAYOUTLIVEMICROPHONEAUTOINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_microphone_auto_list_dialog, LAYOUT_LAYOUTLIVEMICROPHONEAUTOLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_microphone_reserve_input_num_dialog, LAYOUT_LAYOUTLIVEMICROPHONERESERVEINPUTNUMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_microphone_type_pop_up, LAYOUT_LAYOUTLIVEMICROPHONETYPEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_play_menu_more_dialog, LAYOUT_LAYOUTLIVEPLAYMENUMOREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_report_dialog, LAYOUT_LAYOUTLIVEREPORTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_report_submit, LAYOUT_LAYOUTLIVEREPORTSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_request_microphone_pop_up, LAYOUT_LAYOUTLIVEREQUESTMICROPHONEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_silence_list_dialog, LAYOUT_LAYOUTLIVESILENCELISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_silence_set_dialog, LAYOUT_LAYOUTLIVESILENCESETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_microphone_single_request_popup, LAYOUT_LAYOUTMICROPHONESINGLEREQUESTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_history_record, LAYOUT_LAYOUTREPORTHISTORYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_like_num_pop_up, LAYOUT_LAYOUTUSERLIKENUMPOPUP);
  }
  /**
   * Builds the binding for a layout with a single root view. The layout id is mapped to a local
   * id, and an id not in the table gives 0, so the method returns null without touching the view.
   * For a known id, the root view must carry the tag string for exactly that layout or an
   * exception is thrown. A view inflated from one layout therefore cannot be bound under another
   * layout's id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.layout_live_finish maps to 13 and enters the switch at
    // LAYOUT_LAYOUTLIVEFINISH. An unrelated resource id maps to the default 0 and goes straight to
    // the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong to this table, so views from other
      // layouts never have their tag read here.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked, so this is treated as an error
      // rather than answered with null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases are keyed by the local constants, one per layout. Each case either returns a new
      // binding or throws, so no case falls through into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTBLACKLISTPOPUP: {
          // Calling equals on the literal means a tag that is not a String simply compares unequal
          // and reaches the throw, with no cast error. The "_0" suffix is part of the expected
          // value, so "layout/layout_blacklist_popup" on its own is rejected.
          if ("layout/layout_blacklist_popup_0".equals(tag)) {
            return new LayoutBlacklistPopupBindingImpl(component, view);
          }
          // The message includes the received tag. For example, "layout/layout_live_finish_0"
          // arriving under this case shows which layout the view was really inflated from.
          throw new IllegalArgumentException("The tag for layout_blacklist_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGLUCKYBAGADDRESS: {
          if ("layout/layout_dialog_lucky_bag_address_0".equals(tag)) {
            return new LayoutDialogLuckyBagAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_lucky_bag_address is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGLUCKYBAGHADJOIN: {
          if ("layout/layout_dialog_lucky_bag_had_join_0".equals(tag)) {
            return new LayoutDialogLuckyBagHadJoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_lucky_bag_had_join is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGLUCKYBAGNOTREAWRD: {
          if ("layout/layout_dialog_lucky_bag_not_reawrd_0".equals(tag)) {
            return new LayoutDialogLuckyBagNotReawrdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_lucky_bag_not_reawrd is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGLUCKYBAGUNJOIN: {
          if ("layout/layout_dialog_lucky_bag_un_join_0".equals(tag)) {
            return new LayoutDialogLuckyBagUnJoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_lucky_bag_un_join is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGLUCKYREWARD: {
          if ("layout/layout_dialog_lucky_reward_0".equals(tag)) {
            return new LayoutDialogLuckyRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_lucky_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGLUCKYREWARDPEOPLES: {
          if ("layout/layout_dialog_lucky_reward_peoples_0".equals(tag)) {
            return new LayoutDialogLuckyRewardPeoplesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_lucky_reward_peoples is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVEANCHORINFO: {
          if ("layout/layout_live_anchor_info_0".equals(tag)) {
            return new LayoutLiveAnchorInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_anchor_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVEANCHORINFODIALOG: {
          if ("layout/layout_live_anchor_info_dialog_0".equals(tag)) {
            return new LayoutLiveAnchorInfoDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_anchor_info_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVEANCHORROOMINFOLIST: {
          if ("layout/layout_live_anchor_room_info_list_0".equals(tag)) {
            return new LayoutLiveAnchorRoomInfoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_anchor_room_info_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVECLOSEOPTION: {
          if ("layout/layout_live_close_option_0".equals(tag)) {
            return new LayoutLiveCloseOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_close_option is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVEEDITINPUTPOPUP: {
          if ("layout/layout_live_edit_input_pop_up_0".equals(tag)) {
            return new LayoutLiveEditInputPopUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_edit_input_pop_up is invalid. Received: " + tag);
        }
        // Same pattern as every other case: the tag "layout/layout_live_finish_0" returns a
        // LayoutLiveFinishBindingImpl built from component and view, and any other tag throws
        // IllegalArgumentException.
        case  LAYOUT_LAYOUTLIVEFINISH: {
          if ("layout/layout_live_finish_0".equals(tag)) {
            return new LayoutLiveFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVEGOODSLISTDIALOG: {
          if ("layout/layout_live_goods_list_dialog_0".equals(tag)) {
            return new LayoutLiveGoodsListDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_goods_list_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVELINKMICDIALOG: {
          if ("layout/layout_live_link_mic_dialog_0".equals(tag)) {
            return new LayoutLiveLinkMicDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_link_mic_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVELINKPLAYDIALOG: {
          if ("layout/layout_live_link_play_dialog_0".equals(tag)) {
            return new LayoutLiveLinkPlayDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_link_play_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVEMENUMOREPOPUP: {
          if ("layout/layout_live_menu_more_pop_up_0".equals(tag)) {
            return new LayoutLiveMenuMorePopUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_menu_more_pop_up is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVEMICROPHONEAUTOINFODIALOG: {
          if ("layout/layout_live_microphone_auto_info_dialog_0".equals(tag)) {
            return new LayoutLiveMicrophoneAutoInfoDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_microphone_auto_info_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVEMICROPHONEAUTOLISTDIALOG: {
          if ("layout/layout_live_microphone_auto_list_dialog_0".equals(tag)) {
            return new LayoutLiveMicrophoneAutoListDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_microphone_auto_list_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVEMICROPHONERESERVEINPUTNUMDIALOG: {
          if ("layout/layout_live_microphone_reserve_input_num_dialog_0".equals(tag)) {
            return new LayoutLiveMicrophoneReserveInputNumDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_microphone_reserve_input_num_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVEMICROPHONETYPEPOPUP: {
          if ("layout/layout_live_microphone_type_pop_up_0".equals(tag)) {
            return new LayoutLiveMicrophoneTypePopUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_microphone_type_pop_up is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVEPLAYMENUMOREDIALOG: {
          if ("layout/layout_live_play_menu_more_dialog_0".equals(tag)) {
            return new LayoutLivePlayMenuMoreDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_play_menu_more_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVEREPORTDIALOG: {
          if ("layout/layout_live_report_dialog_0".equals(tag)) {
            return new LayoutLiveReportDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_report_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVEREPORTSUBMIT: {
          if ("layout/layout_live_report_submit_0".equals(tag)) {
            return new LayoutLiveReportSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_report_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVEREQUESTMICROPHONEPOPUP: {
          if ("layout/layout_live_request_microphone_pop_up_0".equals(tag)) {
            return new LayoutLiveRequestMicrophonePopUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_request_microphone_pop_up is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVESILENCELISTDIALOG: {
          if ("layout/layout_live_silence_list_dialog_0".equals(tag)) {
            return new LayoutLiveSilenceListDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_silence_list_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVESILENCESETDIALOG: {
          if ("layout/layout_live_silence_set_dialog_0".equals(tag)) {
            return new LayoutLiveSilenceSetDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_silence_set_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMICROPHONESINGLEREQUESTPOPUP: {
          if ("layout/layout_microphone_single_request_popup_0".equals(tag)) {
            return new LayoutMicrophoneSingleRequestPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_microphone_single_request_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREPORTHISTORYRECORD: {
          if ("layout/layout_report_history_record_0".equals(tag)) {
            return new LayoutReportHistoryRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_report_history_record is invalid. Received: " + tag);
        }
        // This is the last of the thirty cases. Every local id from 1 to 30 has a case, and each
        // case returns or throws, so control leaves the switch only if the table held a value with
        // no case.
        case  LAYOUT_LAYOUTUSERLIKENUMPOPUP: {
          if ("layout/layout_user_like_num_pop_up_0".equals(tag)) {
            return new LayoutUserLikeNumPopUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_like_num_pop_up is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP. Null tells the caller that
    // this mapper has no binding for the id.
    return null;
  }

  /**
   * Variant for layouts whose content spans several root views. Every path here ends in null,
   * because no layout is handled by this overload. Its only effect is to throw when a known layout
   * id comes with an untagged first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before any lookup, which also keeps the views[0] read below
    // within range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the rest of the array is never looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: given a root tag string, it returns the layout
   * resource id. Example: "layout/layout_live_report_dialog_0" gives
   * R.layout.layout_live_report_dialog. A null tag, or any string not among the thirty keys (such
   * as one without the "_0" suffix), gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The lookup result stays an Integer and is checked for null before unboxing. HashMap.get
    // returns null for an unknown key, and unboxing that null would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the property name for a bindable id by reading the table in InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Only local ids 0 and 1 have a name. Any other id is absent from the SparseArray, so null
    // is returned.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on: first the one from the androidx base adapters package,
   * then the one from the library package. Every call builds a new list holding fresh instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.telrilor.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the bindable-id names in a nested class means the table is filled on the first use of
   * convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Id 0 names "_all", the id that stands for every bindable property; id 1 names "viewModel".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The SparseArray was created with room for one entry, and it grows on the second put, so
      // both names end up stored.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Tag-to-resource-id table for getLayoutId. It sits in a nested class, so it is built only when
   * getLayoutId first reads it with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the thirty tags below. The capacity is only a hint, so more entries can be added
     * without changing it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Each key is the same string that the matching switch case in getDataBinder compares
      // against, and each value is the same R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps. A key
      // that differs by one character makes getLayoutId return 0 for that layout's tag.
      sKeys.put("layout/layout_blacklist_popup_0", R.layout.layout_blacklist_popup);
      sKeys.put("layout/layout_dialog_lucky_bag_address_0", R.layout.layout_dialog_lucky_bag_address);
      sKeys.put("layout/layout_dialog_lucky_bag_had_join_0", R.layout.layout_dialog_lucky_bag_had_join);
      sKeys.put("layout/layout_dialog_lucky_bag_not_reawrd_0", R.layout.layout_dialog_lucky_bag_not_reawrd);
      sKeys.put("layout/layout_dialog_lucky_bag_un_join_0", R.layout.layout_dialog_lucky_bag_un_join);
      sKeys.put("layout/layout_dialog_lucky_reward_0", R.layout.layout_dialog_lucky_reward);
      sKeys.put("layout/layout_dialog_lucky_reward_peoples_0", R.layout.layout_dialog_lucky_reward_peoples);
      sKeys.put("layout/layout_live_anchor_info_0", R.layout.layout_live_anchor_info);
      sKeys.put("layout/layout_live_anchor_info_dialog_0", R.layout.layout_live_anchor_info_dialog);
      sKeys.put("layout/layout_live_anchor_room_info_list_0", R.layout.layout_live_anchor_room_info_list);
      sKeys.put("layout/layout_live_close_option_0", R.layout.layout_live_close_option);
      sKeys.put("layout/layout_live_edit_input_pop_up_0", R.layout.layout_live_edit_input_pop_up);
      sKeys.put("layout/layout_live_finish_0", R.layout.layout_live_finish);
      sKeys.put("layout/layout_live_goods_list_dialog_0", R.layout.layout_live_goods_list_dialog);
      sKeys.put("layout/layout_live_link_mic_dialog_0", R.layout.layout_live_link_mic_dialog);
      sKeys.put("layout/layout_live_link_play_dialog_0", R.layout.layout_live_link_play_dialog);
      sKeys.put("layout/layout_live_menu_more_pop_up_0", R.layout.layout_live_menu_more_pop_up);
      sKeys.put("layout/layout_live_microphone_auto_info_dialog_0", R.layout.layout_live_microphone_auto_info_dialog);
      sKeys.put("layout/layout_live_microphone_auto_list_dialog_0", R.layout.layout_live_microphone_auto_list_dialog);
      sKeys.put("layout/layout_live_microphone_reserve_input_num_dialog_0", R.layout.layout_live_microphone_reserve_input_num_dialog);
      sKeys.put("layout/layout_live_microphone_type_pop_up_0", R.layout.layout_live_microphone_type_pop_up);
      sKeys.put("layout/layout_live_play_menu_more_dialog_0", R.layout.layout_live_play_menu_more_dialog);
      sKeys.put("layout/layout_live_report_dialog_0", R.layout.layout_live_report_dialog);
      sKeys.put("layout/layout_live_report_submit_0", R.layout.layout_live_report_submit);
      sKeys.put("layout/layout_live_request_microphone_pop_up_0", R.layout.layout_live_request_microphone_pop_up);
      sKeys.put("layout/layout_live_silence_list_dialog_0", R.layout.layout_live_silence_list_dialog);
      sKeys.put("layout/layout_live_silence_set_dialog_0", R.layout.layout_live_silence_set_dialog);
      sKeys.put("layout/layout_microphone_single_request_popup_0", R.layout.layout_microphone_single_request_popup);
      sKeys.put("layout/layout_report_history_record_0", R.layout.layout_report_history_record);
      // This is the last of thirty entries, one per layout in INTERNAL_LAYOUT_ID_LOOKUP, so every
      // layout that getDataBinder can bind can also be found from its tag.
      sKeys.put("layout/layout_user_like_num_pop_up_0", R.layout.layout_user_like_num_pop_up);
    }
  }
}
