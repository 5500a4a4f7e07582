/*
 * Defines the reports table schema and lets SQLiteOpenHelper create it, or rebuild it when the
 * stored version is older. SqliteEventStore builds all of its queries from the table and column
 * constants here, so the two must stay in step.
 */
package com.soltefen.mobile.storage;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

/**
 * {@link SQLiteOpenHelper} implementation to handle DB Schema Create and Upgrade.
 * DB Name { {@link ReportsDbHelper#DB_NAME} } DB is versioned via { {@link #DB_VERSION} }
 */
public class ReportsDbHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "GB.db";

    public static final String TABLE_REPORTS = "reports";

    public static final String COLUMN_SESSION = "session";
    public static final String COLUMN_COUNTER = "counter";
    public static final String COLUMN_METADATA = "metadata";
    public static final String COLUMN_SNAPSHOT = "snapshot";
    public static final String COLUMN_ATTRS = "attrs";
    public static final String COLUMN_DATE = "date";


    /**
     * Rows are unique per (session, counter), so saving the same event number twice for a session
     * fails in insertOrThrow; SQLite fills in date at insert, and save's trimming of old rows goes
     * by it.
     */
    public static final String CREATE_TABLE_SQL =
            "CREATE TABLE " + TABLE_REPORTS + " ( " +
                    COLUMN_SESSION + " TEXT," +
                    COLUMN_COUNTER + " INTEGER," +
                    COLUMN_METADATA + " BLOB," +
                    COLUMN_ATTRS + " TEXT," +
                    COLUMN_SNAPSHOT + " BLOB," +
                    COLUMN_DATE + " DATETIME DEFAULT CURRENT_TIMESTAMP," +
                    "PRIMARY KEY ( " + COLUMN_SESSION + "," + COLUMN_COUNTER + " )" +
                    " )";

    public static final String DROP_TABLE_SQL =
            "DROP TABLE IF EXISTS " + TABLE_REPORTS;

    /**
     * Raising this value triggers onUpgrade, which drops the table and every stored report.
     */
    public static final int DB_VERSION = 62;

    public static final Logger LOG = LogFactory.getLogger(ReportsDbHelper.class);

    public ReportsDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            LOG.log('d', "On create database %s with create statement %s", DB_NAME, CREATE_TABLE_SQL);
            db.execSQL(CREATE_TABLE_SQL);
        } catch (SQLException sqle) {
            // A failing CREATE is only logged, which leaves the database without the reports table
            // for later queries.
            LOG.log('e',"Invalid sql statement", sqle, new Object[0]);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            LOG.log('w', "On upgrade from %d to %d", oldVersion, newVersion);
            // The upgrade is destructive: the table is dropped and recreated empty instead of
            // migrated, whatever oldVersion is.
            db.execSQL(DROP_TABLE_SQL);
            onCreate(db);
        } catch (SQLException e) {
            LOG.log('e',"Invalid sql statement", e, new Object[0]);
        }
    }
}
