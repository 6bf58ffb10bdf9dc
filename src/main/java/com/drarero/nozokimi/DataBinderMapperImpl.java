/*
 * Maps layout resource ids and view tags to binding objects for the Android data binding library.
 * getDataBinder translates a layout resource id through INTERNAL_LAYOUT_ID_LOOKUP into a local
 * constant from 1 to 29. It then checks the root view's tag against the expected "layout/<name>_0"
 * string and constructs the matching binding class. getLayoutId goes the other way, from a tag
 * string to a resource id through LayoutIdLookup, and convertBrIdToString turns a BR id into its
 * field name. All tables are static, filled once by static initializers, and only read afterwards.
 */
package com.drarero.nozokimi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding2.HelpFragmentBindingImpl;
import app.databinding2.MainBindingImpl;
import app.databinding2.ImageTextBindingImpl;
import app.databinding2.SettingsFragmentBinding;
import app.databinding2.ConfirmDialogBinding;
import app.databinding2.DescriptionBinding;
import app.databinding2.BannerBinding;
import app.databinding2.TalkFragmentBinding2;
import app.databinding2.EmptyPlaceBinding;
import app.databinding2.OrcaTalkBinding;
import app.databinding2.TalkFragmentBinding3;
import app.databinding2.ToolbarRecyclerBinding;
import app.databinding2.FragmentTwitterUserListBinding;
import app.databinding2.FragmentVoiceMessagePlayerBinding;
import app.databinding2.PhotoZoomBindingImpl;
import app.databinding2.ThumbnailItemBindingImpl;
import app.databinding2.MessageItemBinding;
import app.databinding2.ChatMessageBinding;
import app.databinding2.LineTalkItemBinding;
import app.databinding2.IconOnlyBinding;
import app.databinding2.NativeAdItemBinding;
import app.databinding2.ImageBannerItemBinding;
import app.databinding2.MessageItemBinding2;
import app.databinding2.OrcaIconItemBinding;
import app.databinding2.MessageContainerBinding;
import app.databinding2.TwitterIconItemBinding;
import app.databinding2.NavDrawerHeaderBinding;
import app.databinding2.NativeAdBindingImpl;
import app.databinding2.ViewSettingDividerBinding;

/**
 * Instances carry no fields of their own; every lookup reads the static tables below, so any
 * number of instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Nothing to initialise, because all state lives in static tables.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Returns further mappers alongside this one: the library's base-adapters mapper and the mapper
   * in the domain package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 2 matches the two mappers added below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // A fresh instance is created on every call; nothing is cached here.
    result.add(new com.drarero.nozokimi.domain.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single-root layout to its binding, or returns null when the layout id is not one of
   * the 29 known here. Example: R.layout.activity_main maps to 2 (LAYOUT_ACTIVITYMAIN); the tag
   * "layout/activity_main_0" then matches, and a MainBindingImpl is built on the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a missing key. Because the local constants start at 1, a
    // result of 0 unambiguously means an unknown layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag check entirely and fall through to the null return, so an
    // untagged view only fails here if its layout is known.
    if(localizedLayoutId > 0) {
      // The tag is the only proof that the view was inflated from the expected layout file, so it
      // is read before choosing a case.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with no tag is a hard error, not a null result, so a caller cannot
        // mistake it for an unknown layout.
        throw new RuntimeException("view must have a tag");
      }
      // Every constant from 1 to 29 has a case, so any positive local id reaches a branch that
      // either returns a binding or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHELP: {
          // equals is called on the string literal, so a tag that is not a String simply fails the
          // comparison and leads to the IllegalArgumentException below, not a ClassCastException.
          if ("layout/activity_help_0".equals(tag)) {
            return new HelpFragmentBindingImpl(bindingComponent, view);
          }
          // A mismatch, such as "layout/activity_help_1" or a tag from another layout, reports
          // both the layout name and the tag actually received.
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new SettingsFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_BALLOONPREMIUM: {
          if ("layout/balloon_premium_0".equals(tag)) {
            return new ConfirmDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for balloon_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_BALLOONVOICEOVER: {
          if ("layout/balloon_voice_over_0".equals(tag)) {
            return new DescriptionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for balloon_voice_over is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBANNER: {
          if ("layout/fragment_banner_0".equals(tag)) {
            return new BannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINETALK: {
          if ("layout/fragment_line_talk_0".equals(tag)) {
            // The binding class names do not follow the layout names, so the class chosen here is
            // tied to this layout only by this case.
            return new TalkFragmentBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_line_talk is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINEUSERLIST: {
          if ("layout/fragment_line_user_list_0".equals(tag)) {
            return new EmptyPlaceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_line_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORCATALK: {
          if ("layout/fragment_orca_talk_0".equals(tag)) {
            return new OrcaTalkBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_orca_talk is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORCAUSERLIST: {
          if ("layout/fragment_orca_user_list_0".equals(tag)) {
            return new TalkFragmentBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_orca_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTWITTERTALK: {
          if ("layout/fragment_twitter_talk_0".equals(tag)) {
            return new ToolbarRecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_twitter_talk is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTWITTERUSERLIST: {
          if ("layout/fragment_twitter_user_list_0".equals(tag)) {
            return new FragmentTwitterUserListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_twitter_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOICEMESSAGEPLAYER: {
          if ("layout/fragment_voice_message_player_0".equals(tag)) {
            return new FragmentVoiceMessagePlayerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voice_message_player is invalid. Received: " + tag);
        }
        // Each case repeats one pattern: compare the tag with the exact literal, construct the
        // binding, otherwise throw. A new layout needs a new case in this same form.
        case  LAYOUT_FRAGMENTZOOMEDTHUMBNAIL: {
          if ("layout/fragment_zoomed_thumbnail_0".equals(tag)) {
            return new PhotoZoomBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zoomed_thumbnail is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMLINEPHOTOMESSAGE: {
          if ("layout/list_item_line_photo_message_0".equals(tag)) {
            return new ThumbnailItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_line_photo_message is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMLINESTAMPMESSAGE: {
          if ("layout/list_item_line_stamp_message_0".equals(tag)) {
            return new MessageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_line_stamp_message is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMLINETEXTMESSAGE: {
          if ("layout/list_item_line_text_message_0".equals(tag)) {
            return new ChatMessageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_line_text_message is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMLINEUSER: {
          if ("layout/list_item_line_user_0".equals(tag)) {
            return new LineTalkItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_line_user is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMLINEVOICEMESSAGE: {
          if ("layout/list_item_line_voice_message_0".equals(tag)) {
            return new IconOnlyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_line_voice_message is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNATIVEAD: {
          if ("layout/list_item_native_ad_0".equals(tag)) {
            return new NativeAdItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_native_ad is invalid. Received: " + tag);
        }
        // The tag literal must match the key in LayoutIdLookup character for character, or
        // getLayoutId and this method would disagree about the same layout.
        case  LAYOUT_LISTITEMOFFERWALLSKYFALLAD: {
          if ("layout/list_item_offer_wall_skyfall_ad_0".equals(tag)) {
            return new ImageBannerItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_offer_wall_skyfall_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMORCAMESSAGE: {
          if ("layout/list_item_orca_message_0".equals(tag)) {
            return new MessageItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_orca_message is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMORCAUSER: {
          if ("layout/list_item_orca_user_0".equals(tag)) {
            return new OrcaIconItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_orca_user is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTWITTERMESSAGE: {
          if ("layout/list_item_twitter_message_0".equals(tag)) {
            return new MessageContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_twitter_message is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTWITTERUSER: {
          if ("layout/list_item_twitter_user_0".equals(tag)) {
            return new TwitterIconItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_twitter_user is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVDRAWERHEADER: {
          if ("layout/nav_drawer_header_0".equals(tag)) {
            return new NavDrawerHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nav_drawer_header is invalid. Received: " + tag);
        }
        case  LAYOUT_TOASTWITHICON: {
          if ("layout/toast_with_icon_0".equals(tag)) {
            return new ImageTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for toast_with_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNATIVEAD: {
          if ("layout/view_native_ad_0".equals(tag)) {
            return new NativeAdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_native_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSETTINGDIVIDER: {
          if ("layout/view_setting_divider_0".equals(tag)) {
            return new ViewSettingDividerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_setting_divider is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local id is 0, meaning the layout id is absent from
    // INTERNAL_LAYOUT_ID_LOOKUP; every positive id has returned or thrown above.
    return null;
  }

  /**
   * Multi-root variant of getDataBinder. A null or empty array gives null before any lookup is
   * made.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
        return null;
    }
    // Uses the same 0-means-unknown rule as the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the remaining views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view method, a known layout with an untagged first view throws instead
        // of returning null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case here builds a binding, so every path through this method that does not throw returns
    // null.
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: maps a tag string such as
   * "layout/toast_with_icon_0" to R.layout.toast_with_icon.
   */
  @Override
  public int getLayoutId(String tag) {
    // 0 doubles as the "no layout" answer, the same sentinel that INTERNAL_LAYOUT_ID_LOOKUP uses
    // for missing keys.
    if (tag == null) {
      return 0;
    }
    // Touching LayoutIdLookup here is what first triggers its static initializer, so the map is
    // built on first use rather than when this class loads.
    Integer tmpVal = LayoutIdLookup.tagToLayoutId.get(tag);
    // The null check avoids unboxing a missing entry, which would throw a NullPointerException.
    // Unknown tags, such as a "_1" suffix, therefore yield 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get yields null for an id that is not among the eight registered in InnerBrLookup.
   * As with getLayoutId, this holder's table is filled on first access.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Local ids start at 1 so that 0, the SparseIntArray default for a missing key, can mean "not
   * one of ours".
   */
  private static final int LAYOUT_ACTIVITYHELP = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYSETTINGS = 3;

  private static final int LAYOUT_BALLOONPREMIUM = 4;

  private static final int LAYOUT_BALLOONVOICEOVER = 5;

  private static final int LAYOUT_FRAGMENTBANNER = 6;

  private static final int LAYOUT_FRAGMENTLINETALK = 7;

  private static final int LAYOUT_FRAGMENTLINEUSERLIST = 8;

  private static final int LAYOUT_FRAGMENTORCATALK = 9;

  private static final int LAYOUT_FRAGMENTORCAUSERLIST = 10;

  private static final int LAYOUT_FRAGMENTTWITTERTALK = 11;

  private static final int LAYOUT_FRAGMENTTWITTERUSERLIST = 12;

  private static final int LAYOUT_FRAGMENTVOICEMESSAGEPLAYER = 13;

  private static final int LAYOUT_FRAGMENTZOOMEDTHUMBNAIL = 14;

  /**
   * The constants are consecutive and each one is used exactly once: as a value in
   * INTERNAL_LAYOUT_ID_LOOKUP and as a case label in getDataBinder.
   */
  private static final int LAYOUT_LISTITEMLINEPHOTOMESSAGE = 15;

  private static final int LAYOUT_LISTITEMLINESTAMPMESSAGE = 16;

  private static final int LAYOUT_LISTITEMLINETEXTMESSAGE = 17;

  private static final int LAYOUT_LISTITEMLINEUSER = 18;

  private static final int LAYOUT_LISTITEMLINEVOICEMESSAGE = 19;

  private static final int LAYOUT_LISTITEMNATIVEAD = 20;

  private static final int LAYOUT_LISTITEMOFFERWALLSKYFALLAD = 21;

  private static final int LAYOUT_LISTITEMORCAMESSAGE = 22;

  private static final int LAYOUT_LISTITEMORCAUSER = 23;

  private static final int LAYOUT_LISTITEMTWITTERMESSAGE = 24;

  private static final int LAYOUT_LISTITEMTWITTERUSER = 25;

  private static final int LAYOUT_NAVDRAWERHEADER = 26;

  private static final int LAYOUT_TOASTWITHICON = 27;

  private static final int LAYOUT_VIEWNATIVEAD = 28;

  /**
   * The highest constant, 29, equals the number of layouts and the capacity given to both lookup
   * tables.
   */
  private static final int LAYOUT_VIEWSETTINGDIVIDER = 29;

  /**
   * Keyed by resource id rather than by position, because resource ids are large, sparse integers.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Adding a layout means adding a new constant, a put here, a switch case in getDataBinder, and
    // a matching tag in LayoutIdLookup; leaving out any one breaks the round trip between tag and
    // binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.balloon_premium, LAYOUT_BALLOONPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.balloon_voice_over, LAYOUT_BALLOONVOICEOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_banner, LAYOUT_FRAGMENTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_line_talk, LAYOUT_FRAGMENTLINETALK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_line_user_list, LAYOUT_FRAGMENTLINEUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_orca_talk, LAYOUT_FRAGMENTORCATALK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_orca_user_list, LAYOUT_FRAGMENTORCAUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_twitter_talk, LAYOUT_FRAGMENTTWITTERTALK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_twitter_user_list, LAYOUT_FRAGMENTTWITTERUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voice_message_player, LAYOUT_FRAGMENTVOICEMESSAGEPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zoomed_thumbnail, LAYOUT_FRAGMENTZOOMEDTHUMBNAIL);
    // Each put pairs a resource id with exactly one local constant; if a resource id were put
    // twice, the later put would silently replace the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_line_photo_message, LAYOUT_LISTITEMLINEPHOTOMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_line_stamp_message, LAYOUT_LISTITEMLINESTAMPMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_line_text_message, LAYOUT_LISTITEMLINETEXTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_line_user, LAYOUT_LISTITEMLINEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_line_voice_message, LAYOUT_LISTITEMLINEVOICEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_native_ad, LAYOUT_LISTITEMNATIVEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_offer_wall_skyfall_ad, LAYOUT_LISTITEMOFFERWALLSKYFALLAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_orca_message, LAYOUT_LISTITEMORCAMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_orca_user, LAYOUT_LISTITEMORCAUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_twitter_message, LAYOUT_LISTITEMTWITTERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_twitter_user, LAYOUT_LISTITEMTWITTERUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_drawer_header, LAYOUT_NAVDRAWERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toast_with_icon, LAYOUT_TOASTWITHICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_native_ad, LAYOUT_VIEWNATIVEAD);
    // After this line the table holds 29 entries and is only read from then on.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_setting_divider, LAYOUT_VIEWSETTINGDIVIDER);
  }

  /**
   * Holder class, so the BR-name table is built only when convertBrIdToString first needs it.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 8 matches the eight names put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Each entry maps a BR id to a string equal to the BR field's own name, so
      // convertBrIdToString returns the field name unchanged.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.isPremium, "isPremium");
      sKeys.put(BR.progress, "progress");
      sKeys.put(BR.nativeAd, "nativeAd");
      sKeys.put(BR.enabled, "enabled");
      sKeys.put(BR.label, "label");
      // A new bindable name requires its own put here, or convertBrIdToString returns null for its
      // id.
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  /**
   * Abstract, so the class is never instantiated; it exists only to hold the static map and delay
   * building it until first access.
   */
  private abstract static class LayoutIdLookup {

    /**
     * The keys are exactly the tag literals that getDataBinder compares against, and the values
     * are the resource ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(29);

    static {
      // Every key follows the form "layout/" plus the layout name plus "_0", matching the literal
      // in the corresponding switch case.
      tagToLayoutId.put("layout/activity_help_0", R.layout.activity_help);
      tagToLayoutId.put("layout/activity_main_0", R.layout.activity_main);
      tagToLayoutId.put("layout/activity_settings_0", R.layout.activity_settings);
      tagToLayoutId.put("layout/balloon_premium_0", R.layout.balloon_premium);
      tagToLayoutId.put("layout/balloon_voice_over_0", R.layout.balloon_voice_over);
      tagToLayoutId.put("layout/fragment_banner_0", R.layout.fragment_banner);
      tagToLayoutId.put("layout/fragment_line_talk_0", R.layout.fragment_line_talk);
      tagToLayoutId.put("layout/fragment_line_user_list_0", R.layout.fragment_line_user_list);
      tagToLayoutId.put("layout/fragment_orca_talk_0", R.layout.fragment_orca_talk);
      tagToLayoutId.put("layout/fragment_orca_user_list_0", R.layout.fragment_orca_user_list);
      tagToLayoutId.put("layout/fragment_twitter_talk_0", R.layout.fragment_twitter_talk);
      tagToLayoutId.put("layout/fragment_twitter_user_list_0", R.layout.fragment_twitter_user_list);
      tagToLayoutId.put("layout/fragment_voice_message_player_0", R.layout.fragment_voice_message_player);
      tagToLayoutId.put("layout/fragment_zoomed_thumbnail_0", R.layout.fragment_zoomed_thumbnail);
      // The entries appear in the same order as the constants, which makes it easy to check that
      // this table and INTERNAL_LAYOUT_ID_LOOKUP stay one-to-one.
      tagToLayoutId.put("layout/list_item_line_photo_message_0", R.layout.list_item_line_photo_message);
      tagToLayoutId.put("layout/list_item_line_stamp_message_0", R.layout.list_item_line_stamp_message);
      tagToLayoutId.put("layout/list_item_line_text_message_0", R.layout.list_item_line_text_message);
      tagToLayoutId.put("layout/list_item_line_user_0", R.layout.list_item_line_user);
      tagToLayoutId.put("layout/list_item_line_voice_message_0", R.layout.list_item_line_voice_message);
      tagToLayoutId.put("layout/list_item_native_ad_0", R.layout.list_item_native_ad);
      tagToLayoutId.put("layout/list_item_offer_wall_skyfall_ad_0", R.layout.list_item_offer_wall_skyfall_ad);
      tagToLayoutId.put("layout/list_item_orca_message_0", R.layout.list_item_orca_message);
      tagToLayoutId.put("layout/list_item_orca_user_0", R.layout.list_item_orca_user);
      tagToLayoutId.put("layout/list_item_twitter_message_0", R.layout.list_item_twitter_message);
      tagToLayoutId.put("layout/list_item_twitter_user_0", R.layout.list_item_twitter_user);
      tagToLayoutId.put("layout/nav_drawer_header_0", R.layout.nav_drawer_header);
      tagToLayoutId.put("layout/toast_with_icon_0", R.layout.toast_with_icon);
      tagToLayoutId.put("layout/view_native_ad_0", R.layout.view_native_ad);
      // The final entry brings the map to 29 keys, one per local constant, so every layout that
      // getDataBinder accepts can also be found by its tag.
      tagToLayoutId.put("layout/view_setting_divider_0", R.layout.view_setting_divider);
    }
  }
}
