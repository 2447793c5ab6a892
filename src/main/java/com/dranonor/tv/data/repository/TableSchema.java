/*
 * SQL create statements and projection arrays for the channel and channel_config tables, built
 * with String.format from the Columns names. Both statements use "if not exists", so
 * DatabaseHelper can run them again during an upgrade.
 */
package com.dranonor.tv.data.repository;

interface TableSchema extends Columns {

    /**
     * The placeholders take, in order, the table name, then _id, time, hash, url, title, details,
     * category, status and live, then the primary-key column. Only hash and url are text not null,
     * and hash carries no unique constraint; saveChannel keeps hashes unique by looking them up
     * first.
     */
    String CREATE_CHANNEL_TABLE = String.format("create table if not exists %s (" +
                    "%s int not null default 0, " +
                    "%s int not null default 0, " +
                    "%s text not null, " +
                    "%s text not null, " +
                    "%s text, " +
                    "%s text, " +
                    "%s text, " +
                    "%s text, " +
                    "%s int not null default 0, " +
                    "primary key (%s) " +
                    ")",
            "channel",
            Columns._ID,
            Columns.TIME, Columns.HASH, Columns.URL, Columns.TITLE, Columns.DETAILS, Columns.CATEGORY, Columns.STATUS, Columns.LIVE,
            Columns._ID );

    /**
     * This order differs from the table's (category comes before details), but readChannel reads
     * by column name, so the order has no effect.
     */
    String CHANNEL_COLUMNS[] = new String[] {Columns._ID, Columns.TIME, Columns.HASH, Columns.URL, Columns.TITLE, Columns.CATEGORY, Columns.DETAILS, Columns.STATUS, Columns.LIVE };


    String CREATE_CHANNEL_CONFIG_TABLE = String.format("create table if not exists %s (" +
                    "%s int not null default 0, " +
                    "%s int not null default 0, " +
                    "%s int not null default 0, " +
                    "%s int not null default 0, " +
                    "primary key (%s), " +
                    "foreign key (%s) references %s (%s) " +
                    ")",
            "channel_config",
            Columns._ID,
            Columns.TIME, Columns.CHANNEL_ID, Columns.CHECK_TIME,
            Columns._ID,
            Columns.CHANNEL_ID, "channel", Columns._ID);

    String CHANNEL_CONFIG_COLUMNS[] = new String[] { Columns._ID, Columns.TIME, Columns.CHANNEL_ID, Columns.CHECK_TIME };
}
