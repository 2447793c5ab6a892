/*
 * Links data-binding layouts to their generated binding classes and binding ids to property names.
 * getLayoutId turns a root-view tag such as "layout/activity_main_0" into a layout resource id,
 * and getDataBinder switches on those same ids to call the matching binding class's static bind
 * with the view and component. convertBrIdToString reads a fixed name table by index. No state
 * changes after class loading, so the methods can be called in any order.
 */
package android.databinding;

import android.view.View;

import com.dranonor.tv.R;
import com.dranonor.tv.databinding.ActivityMainBinding;
import com.dranonor.tv.databinding.ActivityPlayBinding;
import com.dranonor.tv.databinding.ActivityToolsBinding;
import com.dranonor.tv.databinding.ChannelAddAutoBinding;
import com.dranonor.tv.databinding.ChannelAddManualBinding;
import com.dranonor.tv.databinding.ChannelCategoryBinding;
import com.dranonor.tv.databinding.ChannelHomeItemBinding;
import com.dranonor.tv.databinding.ContentCategoryBinding;
import com.dranonor.tv.databinding.ContentChannelAddAutoBinding;
import com.dranonor.tv.databinding.ContentItemCheckedCategoryBinding;
import com.dranonor.tv.databinding.FragmentChannelEditBinding;
import com.dranonor.tv.databinding.FragmentChannelHomeBinding;
import com.dranonor.tv.databinding.FragmentTvToolsBinding;
import com.dranonor.tv.databinding.PlayBinding;
import com.dranonor.tv.databinding.ToolsBinding;

class DataBinderMapper {

  final static int TARGET_MIN_SDK = 17;

  public DataBinderMapper() {}

  /**
   * Uses the binding id directly as an array index into InnerBrLookup.sKeys.
   */
  String convertBrIdToString(int localId) {
    // Rejects out-of-range ids with null instead of throwing. With 21 names, id 0 gives "_all", id
    // 12 gives "name", and id 21 or -1 gives null.
    if (localId < 0 || localId >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[localId];
  }

  /**
   * Each case hands the view to one generated class, whose name does not always follow the layout
   * name: content_play binds with PlayBinding and fragment_channel_add_auto with
   * ChannelAddAutoBinding.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    switch(layoutId) {
      case R.layout.activity_main:
        return ActivityMainBinding.bind(view, bindingComponent);
      case R.layout.activity_play:
        return ActivityPlayBinding.bind(view, bindingComponent);
      case R.layout.activity_tools:
        return ActivityToolsBinding.bind(view, bindingComponent);
      case R.layout.content_category:
        return ContentCategoryBinding.bind(view, bindingComponent);
      case R.layout.content_channel_add_auto:
        return ContentChannelAddAutoBinding.bind(view, bindingComponent);
      case R.layout.content_channel_category:
        return ChannelCategoryBinding.bind(view, bindingComponent);
      case R.layout.content_item_channel_home:
        return ChannelHomeItemBinding.bind(view, bindingComponent);
      case R.layout.content_item_checked_category:
        return ContentItemCheckedCategoryBinding.bind(view, bindingComponent);
      case R.layout.content_play:
        return PlayBinding.bind(view, bindingComponent);
      case R.layout.content_tools:
        return ToolsBinding.bind(view, bindingComponent);
      case R.layout.fragment_channel_add_auto:
        return ChannelAddAutoBinding.bind(view, bindingComponent);
      case R.layout.fragment_channel_add_manual:
        return ChannelAddManualBinding.bind(view, bindingComponent);
      case R.layout.fragment_channel_edit:
        return FragmentChannelEditBinding.bind(view, bindingComponent);
      case R.layout.fragment_channel_home:
        return FragmentChannelHomeBinding.bind(view, bindingComponent);
      case R.layout.fragment_tv_tools:
        return FragmentTvToolsBinding.bind(view, bindingComponent);
    }
    // Any layout id not listed above, including 0 from an unknown tag, ends here, so callers must
    // handle a null binding.
    return null;
  }

  /**
   * Returns null for every input, so no layout here can be bound from several root views.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  // Maps a layout tag to its layout resource id; 0 when the tag is unknown.
  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Only exact matches count. Each known tag ends in "_0", so "layout/activity_main_1" or a tag
    // with different case falls through to 0.
    switch(tag) {
      case "layout/fragment_channel_add_auto_0":
        return R.layout.fragment_channel_add_auto;
      case "layout/fragment_tv_tools_0":
        return R.layout.fragment_tv_tools;
      case "layout/activity_tools_0":
        return R.layout.activity_tools;
      case "layout/fragment_channel_add_manual_0":
        return R.layout.fragment_channel_add_manual;
      case "layout/content_tools_0":
        return R.layout.content_tools;
      case "layout/content_channel_category_0":
        return R.layout.content_channel_category;
      case "layout/content_channel_add_auto_0":
        return R.layout.content_channel_add_auto;
      case "layout/content_item_checked_category_0":
        return R.layout.content_item_checked_category;
      case "layout/activity_main_0":
        return R.layout.activity_main;
      case "layout/activity_play_0":
        return R.layout.activity_play;
      case "layout/fragment_channel_edit_0":
        return R.layout.fragment_channel_edit;
      case "layout/fragment_channel_home_0":
        return R.layout.fragment_channel_home;
      case "layout/content_play_0":
        return R.layout.content_play;
      case "layout/content_item_channel_home_0":
        return R.layout.content_item_channel_home;
      case "layout/content_category_0":
        return R.layout.content_category;
    }
    return 0;
  }

  /**
   * Private holder whose only content is the name table.
   */
  private static class InnerBrLookup {
    /**
     * The position of each name is its binding id. "_all" sits at 0 and the rest follow in
     * alphabetical order. Inserting or removing a name shifts every later id, which changes what
     * convertBrIdToString returns for them.
     */
    static String[] sKeys = new String[]{
        "_all",
        "category",
        "channel",
        "channelCategory",
        "checked",
        "color",
        "colorPrimaryDarkId",
        "colorPrimaryId",
        "count",
        "deadCount",
        "live",
        "liveCount",
        "name",
        "recyclerViewItemClickListener",
        "saved",
        "selected",
        "title",
        "total",
        "uid",
        "url",
        "value"
      };

    /**
     * Private constructor, so the class can't be instantiated and sKeys is reached only
     * statically.
     */
    private InnerBrLookup() {}
  }
}
