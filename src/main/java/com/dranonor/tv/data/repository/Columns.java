/*
 * Column names shared by both tables. _ID comes from BaseColumns, and _ID and TIME are used in
 * both channel and channel_config.
 */
package com.dranonor.tv.data.repository;

import android.provider.BaseColumns;

interface Columns extends BaseColumns {

    String HASH = "hash";
    String URL = "url";
    String TITLE = "title";
    String DETAILS = "details";
    String CATEGORY = "category";
    String STATUS = "status";
    String LIVE = "live";

    String TIME = "time";

    String CHANNEL_ID = "channel_id";
    String CHECK_TIME = "check_time";
}
