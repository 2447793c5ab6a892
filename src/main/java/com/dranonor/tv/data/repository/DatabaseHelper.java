/*
 * Adds small query, insert and update helpers to SQLiteOpenHelper, and each helper runs its single
 * statement in its own transaction. Subclasses pass in a database name and their create
 * statements, and onUpgrade reruns those statements. onOpen turns on foreign keys for writable
 * connections, so a channel_config row must reference an existing channel row.
 */
package com.dranonor.tv.data.repository;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;

/**
 * Base SQLite helper at schema version 3. The create statements given to the constructor are the
 * statements onCreate runs.
 */
public abstract class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Assigned after the super constructor returns. This is in time because onCreate runs lazily,
     * on the first getReadableDatabase or getWritableDatabase call.
     */
    private String[] createStatements;

    private DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        this(context, name, factory, version, null);
    }

    private DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    /**
     * The 3 is the schema version; a device holding a lower version gets onUpgrade called with its
     * old version.
     */
    DatabaseHelper(Context context, String name, String ... createStatements) {
        this(context, name, null, 3);
        this.createStatements = createStatements;
    }

    /**
     * A null database falls back to the readable one. Returns the column value of the first
     * matching row, or 0 when nothing matches; a SQL NULL also reads as 0 through getLong.
     */
    long queryLong(SQLiteDatabase database, String table, String column, String selection, String[] selectionArgs) {
        database = database != null ? database : getReadableDatabase();
        database.beginTransaction();
        long result = 0;
        try {
            SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
            builder.setTables(table);

            Cursor cursor = builder.query(database, new String[] {column}, selection, selectionArgs, null, null, null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    result = cursor.getLong(cursor.getColumnIndexOrThrow(column));
                }
                cursor.close();
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

        return result;
    }

    /**
     * Walks the ids in ascending order and returns the first gap. For example, ids 1, 2, 4: result
     * 1 matches 1 and becomes 2, matches 2 and becomes 3, then 4 − 3 > 0 breaks, giving 3. Ids 1,
     * 2, 3 give 4, and an empty table gives 1.
     */
    long nextFreeId(String table, String column) {
        long result = 1;
        Cursor cursor = query(table, new String[]{column}, null, null, null, column + " asc", null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    if (cursor.getInt(cursor.getColumnIndexOrThrow(column)) - result > 0) {
                        break;
                    }
                    result++;
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return result;
    }

    /**
     * The caller owns the returned cursor and must close it. No HAVING clause is passed.
     */
    Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String orderBy, String limit) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(table);

        Cursor result;

        SQLiteDatabase database = getReadableDatabase();
        database.beginTransaction();

        try {
            result = builder.query(database, columns, selection, selectionArgs, groupBy, null, orderBy, limit);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return result;
    }

    boolean update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        boolean updated;

        SQLiteDatabase database = getWritableDatabase();
        database.beginTransaction();
        try {
            // True only when at least one row changed; a where clause that matches nothing gives
            // false.
            updated = database.update(table, values, whereClause, whereArgs) > 0;
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return updated;
    }

    boolean insert(String table, String nullColumnHack, ContentValues values) {
        boolean inserted;

        SQLiteDatabase database = getWritableDatabase();
        database.beginTransaction();

        try {
            // SQLiteDatabase.insert returns -1 on failure.
            inserted = database.insert(table, nullColumnHack, values) != -1l;
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

        return inserted;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // All create statements apply atomically; because they use "if not exists", they can run
        // again on an existing database.
        database.beginTransaction();
        try {
            for (String statement : createStatements) {
                database.execSQL(statement);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Skipped on read-only connections.
        if (!db.isReadOnly()) {
            db.execSQL("PRAGMA foreign_keys = ON;");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // From version 1, the channel table is dropped and rebuilt, which loses its rows, and the
        // missing tables are then created. From version 2, onCreate only adds tables that do not
        // yet exist and leaves existing ones untouched. Any other old version changes nothing.
        switch (oldVersion) {
            case 1:
                db.beginTransaction();
                try {
                    db.execSQL("drop table if exists channel");
                    onCreate(db);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                break;
            case 2:
                db.beginTransaction();
                try {
                    onCreate(db);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                break;
            default:
                break;
        }
    }
}
