package android.databinding;

class DataBinderMapper$InnerBrLookup {
  /**
   * A key's array position is its id for convertBrIdToString, so inserting or reordering entries
   * shifts every later id.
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

  private DataBinderMapper$InnerBrLookup() {}
}
