/*
 * Defines and opens a SQLite database of nine tables through AndroidX Room, and hands out one
 * data-access object per DAO type. createOpenHelper wires an inner SchemaDelegate into a
 * RoomOpenHelper. That delegate builds or drops the tables, checks an existing file's columns
 * against the expected shape, and on open stores the handle and starts the invalidation tracker.
 * Each DAO getter builds its implementation lazily, caches it in a volatile field and guards
 * creation with a lock on this object. The same nine table names appear in createAllTables,
 * dropAllTables, onValidateSchema, clearAllTables and createInvalidationTracker, so all five lists
 * must change together when a table is added or renamed.
 */
package ai.healthtracker.android.base.core;

import ai.healthtracker.android.base.core.data.BMIRecordDao;
import ai.healthtracker.android.base.core.data.BMIRecordDao_AppDatabase_Impl;
import ai.healthtracker.android.base.core.data.BloodPressureDao;
import ai.healthtracker.android.base.core.data.BloodPressureDao_AppDatabase_Impl;
import ai.healthtracker.android.base.core.data.FunUsedDao;
import ai.healthtracker.android.base.core.data.FunUsedDao_AppDatabase_Impl;
import ai.healthtracker.android.base.core.data.InfoDao;
import ai.healthtracker.android.base.core.data.InfoDao_AppDatabase_Impl;
import ai.healthtracker.android.base.core.data.MedReminderDao;
import ai.healthtracker.android.base.core.data.MedReminderDao_AppDatabase_Impl;
import ai.healthtracker.android.base.core.data.NotificationUseDao;
import ai.healthtracker.android.base.core.data.NotificationUseDao_AppDatabase_Impl;
import ai.healthtracker.android.base.core.data.PressDao;
import ai.healthtracker.android.base.core.data.PressDao_AppDatabase_Impl;
import ai.healthtracker.android.base.core.data.ReminderDao;
import ai.healthtracker.android.base.core.data.ReminderDao_AppDatabase_Impl;
import ai.healthtracker.android.base.core.data.SugarDao;
import ai.healthtracker.android.base.core.data.SugarDao_AppDatabase_Impl;

import android.content.Context;

import androidx.annotation.NonNull;

import androidx.room.migration.AutoMigrationSpec;


import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.migration.Migration;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Concrete subclass of AppDatabase. The parent's abstract DAO accessors are answered here by the
 * cached implementations below. The schema, the invalidation tracker and the open helper are
 * supplied through the hook methods the Room base class calls while it builds the database.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * One cache slot per DAO, null until that DAO's getter first runs. They are volatile so that
     * the unlocked null check at the top of each getter sees an instance only after another thread
     * has fully published it inside the synchronized block. Nothing shown sets a slot back to
     * null, so once filled it keeps the same instance for the life of this database object.
     */
    public volatile BMIRecordDao_AppDatabase_Impl bmiRecordDao;
    public volatile BloodPressureDao_AppDatabase_Impl bloodPressureDao;
    public volatile FunUsedDao_AppDatabase_Impl funUsedDao;
    public volatile InfoDao_AppDatabase_Impl infoDao;
    public volatile MedReminderDao_AppDatabase_Impl medReminderDao;
    public volatile NotificationUseDao_AppDatabase_Impl notificationUseDao;
    public volatile PressDao_AppDatabase_Impl pressDao;
    public volatile ReminderDao_AppDatabase_Impl reminderDao;
    public volatile SugarDao_AppDatabase_Impl sugarDao;

    /**
     * Callback that RoomOpenHelper drives while opening the file: it creates or drops tables,
     * validates the schema and reacts to the open. The version passed to the constructor is the
     * schema version the file is expected to be at once opening finishes.
     */
    public class SchemaDelegate extends RoomOpenHelper.Delegate {
        public SchemaDelegate(int version) {
            super(version);
        }

        /**
         * Builds every table on a fresh file. Because of IF NOT EXISTS, the statements do not fail
         * on a file that already holds some of these tables, but such a table keeps whatever
         * columns it already had. No column has a DEFAULT clause and every one is NOT NULL, so an
         * insert that leaves any non-id column unset fails.
         */
        @Override
        public final void createAllTables(SupportSQLiteDatabase db) {
            // AUTOINCREMENT on each id makes SQLite hand out ids larger than any ever used in that
            // table and record the high mark in its sqlite_sequence table, so ids of deleted rows
            // are never reused.
            db.execSQL("CREATE TABLE IF NOT EXISTS `bpm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bpm_value` INTEGER NOT NULL, `bpm_state` TEXT NOT NULL, `time_zone` INTEGER NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `blood_pressure_records` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `systolic` INTEGER NOT NULL, `diastolic` INTEGER NOT NULL, `tag` INTEGER NOT NULL, `recordTime` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)");
            // `default` is an SQL keyword. The back-quotes around every column name are what let
            // it be used as a column, and this statement would be a syntax error without them.
            db.execSQL("CREATE TABLE IF NOT EXISTS `reminder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `min` INTEGER NOT NULL, `open` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `default` INTEGER NOT NULL, `fromuser` INTEGER NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `bmi_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `weight` REAL NOT NULL, `recordTime` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `fun_used_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `fun_flag` INTEGER NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `notification_use_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time_flag` TEXT NOT NULL, `can_refresh` INTEGER NOT NULL, `can_send_bpm` INTEGER NOT NULL, `can_send_bp` INTEGER NOT NULL, `can_send_bs` INTEGER NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `sugar` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sugar` REAL NOT NULL, `status` INTEGER NOT NULL, `time_zone` INTEGER NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `info_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `det_id` INTEGER NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `MedReminder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `isTaken` INTEGER NOT NULL, `takenTime` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)");
            // room_master_table holds the identity hash that RoomOpenHelper compares, on later
            // opens, with the hash handed to it in createOpenHelper. The literal written on the
            // next line must stay identical to that argument, or the check fails on every open.
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE on the fixed key 42 keeps exactly one row: running it again on a
            // file that already has the row overwrites it instead of adding a second one.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9b2e19bf1eacac1882663223c0b6f3ec')");
        }

        /**
         * Drops the nine data tables but leaves room_master_table in place, and createAllTables
         * rewrites its single row when the tables are rebuilt. This list must name the same tables
         * as createAllTables, or a rebuild would keep a stale table with its old columns because
         * of IF NOT EXISTS.
         */
        @Override
        public final void dropAllTables(SupportSQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS `bpm`");
            db.execSQL("DROP TABLE IF EXISTS `blood_pressure_records`");
            db.execSQL("DROP TABLE IF EXISTS `reminder`");
            db.execSQL("DROP TABLE IF EXISTS `bmi_record`");
            db.execSQL("DROP TABLE IF EXISTS `fun_used_record`");
            db.execSQL("DROP TABLE IF EXISTS `notification_use_record`");
            db.execSQL("DROP TABLE IF EXISTS `sugar`");
            db.execSQL("DROP TABLE IF EXISTS `info_record`");
            db.execSQL("DROP TABLE IF EXISTS `MedReminder`");
            List list = AppDatabase_Impl.this.mCallbacks;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    AppDatabase_Impl.this.mCallbacks.get(i).getClass();
                }
            }
        }

        @Override
        public final void onCreate(SupportSQLiteDatabase db) {
            List list = AppDatabase_Impl.this.mCallbacks;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    AppDatabase_Impl.this.mCallbacks.get(i).getClass();
                    Intrinsics.checkNotNullParameter(db, "db");
                }
            }
        }

        /**
         * Runs each time the file is opened. The handle is stored in mDatabase first, so the
         * database object holds the live connection before the invalidation tracker is set up on
         * the same handle. Registered callbacks hear about the open last, when the tracker is
         * already initialised.
         */
        @Override
        public final void onOpen(SupportSQLiteDatabase db) {
            AppDatabase_Impl.this.mDatabase = db;
            AppDatabase_Impl.this.internalInitInvalidationTracker(db);
            List list = AppDatabase_Impl.this.mCallbacks;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                }
            }
        }

        /**
         * Runs before migrations and removes the full-text sync triggers through DBUtil. None of
         * the tables created above is a full-text table.
         */
        @Override
        public final void onPreMigrate(SupportSQLiteDatabase db) {
            DBUtil.dropFtsSyncTriggers(db);
        }

        /**
         * A result of false makes RoomOpenHelper refuse the open and pass on the message built
         * here, so the text below is what a maintainer sees when a migration leaves a table in the
         * wrong shape.
         */
        @Override
        public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // Compares the expected shape of each table with what the file actually holds. It
            // stops at the first table that differs and names that table and its entity class,
            // followed by the expected and found descriptions. It reports success only after all
            // nine tables match. Each map's initial capacity equals that table's column count. In
            // each column, the primary key position 1 appears only on `id`, the AUTOINCREMENT
            // primary key, and true matches NOT NULL.
            HashMap hashMap = new HashMap(4);
            // The fifth argument is the column's default value. null matches createAllTables,
            // where no column has a DEFAULT clause. Declared types are compared too, so a file
            // whose bpm_value column were REAL would fail this check.
            hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            hashMap.put("bpm_value", new TableInfo.Column("bpm_value", "INTEGER", true, 0, null, 1));
            hashMap.put("bpm_state", new TableInfo.Column("bpm_state", "TEXT", true, 0, null, 1));
            hashMap.put("time_zone", new TableInfo.Column("time_zone", "INTEGER", true, 0, null, 1));
            // These two empty sets say that the expected table has no foreign keys and no indices.
            // Adding either to a table means adding it both here and to the matching CREATE
            // statement in createAllTables.
            HashSet putAndCreateSet = new HashSet(0);
            HashSet hashSet = new HashSet(0);
            TableInfo tableInfo = new TableInfo("bpm", hashMap, putAndCreateSet, hashSet);
            // Reads the shape the table has in db right now. For a table that does not exist at
            // all, the result has no columns and so can never equal the expected shape.
            TableInfo read = TableInfo.read(db, "bpm");
            if (!tableInfo.equals(read)) {
                // Worked example: if a file's bpm table lacked time_zone, the message starts with
                // bpm(ai.healthtracker.android.base.core.data.HeartRate), then lists four columns
                // under Expected and three under Found.
                return new RoomOpenHelper.ValidationResult(false, "bpm(ai.healthtracker.android.base.core.data.HeartRate).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
            HashMap hashMap2 = new HashMap(6);
            hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            hashMap2.put("systolic", new TableInfo.Column("systolic", "INTEGER", true, 0, null, 1));
            hashMap2.put("diastolic", new TableInfo.Column("diastolic", "INTEGER", true, 0, null, 1));
            hashMap2.put("tag", new TableInfo.Column("tag", "INTEGER", true, 0, null, 1));
            hashMap2.put("recordTime", new TableInfo.Column("recordTime", "INTEGER", true, 0, null, 1));
            hashMap2.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
            HashSet putAndCreateSet2 = new HashSet(0);
            HashSet hashSet2 = new HashSet(0);
            TableInfo tableInfo2 = new TableInfo("blood_pressure_records", hashMap2, putAndCreateSet2, hashSet2);
            TableInfo read2 = TableInfo.read(db, "blood_pressure_records");
            if (!tableInfo2.equals(read2)) {
                return new RoomOpenHelper.ValidationResult(false, "blood_pressure_records(ai.healthtracker.android.base.core.data.BloodPressureRecord).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
            }
            HashMap hashMap3 = new HashMap(8);
            hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            hashMap3.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
            hashMap3.put("hour", new TableInfo.Column("hour", "INTEGER", true, 0, null, 1));
            hashMap3.put("min", new TableInfo.Column("min", "INTEGER", true, 0, null, 1));
            hashMap3.put("open", new TableInfo.Column("open", "INTEGER", true, 0, null, 1));
            hashMap3.put("modified", new TableInfo.Column("modified", "INTEGER", true, 0, null, 1));
            // The keyword column `default` is matched here by its bare name, because the
            // back-quotes belong only to the SQL text in createAllTables and dropAllTables.
            hashMap3.put("default", new TableInfo.Column("default", "INTEGER", true, 0, null, 1));
            hashMap3.put("fromuser", new TableInfo.Column("fromuser", "INTEGER", true, 0, null, 1));
            HashSet putAndCreateSet3 = new HashSet(0);
            HashSet hashSet3 = new HashSet(0);
            TableInfo tableInfo3 = new TableInfo("reminder", hashMap3, putAndCreateSet3, hashSet3);
            TableInfo read3 = TableInfo.read(db, "reminder");
            if (!tableInfo3.equals(read3)) {
                return new RoomOpenHelper.ValidationResult(false, "reminder(ai.healthtracker.android.base.core.data.ReminderBean).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
            }
            HashMap hashMap4 = new HashMap(4);
            hashMap4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            hashMap4.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, 1));
            hashMap4.put("recordTime", new TableInfo.Column("recordTime", "INTEGER", true, 0, null, 1));
            hashMap4.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
            HashSet putAndCreateSet4 = new HashSet(0);
            HashSet hashSet4 = new HashSet(0);
            TableInfo tableInfo4 = new TableInfo("bmi_record", hashMap4, putAndCreateSet4, hashSet4);
            TableInfo read4 = TableInfo.read(db, "bmi_record");
            if (!tableInfo4.equals(read4)) {
                return new RoomOpenHelper.ValidationResult(false, "bmi_record(ai.healthtracker.android.base.core.data.BMIRecord).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
            }
            HashMap hashMap5 = new HashMap(3);
            hashMap5.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            hashMap5.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
            hashMap5.put("fun_flag", new TableInfo.Column("fun_flag", "INTEGER", true, 0, null, 1));
            HashSet putAndCreateSet5 = new HashSet(0);
            HashSet hashSet5 = new HashSet(0);
            TableInfo tableInfo5 = new TableInfo("fun_used_record", hashMap5, putAndCreateSet5, hashSet5);
            TableInfo read5 = TableInfo.read(db, "fun_used_record");
            if (!tableInfo5.equals(read5)) {
                return new RoomOpenHelper.ValidationResult(false, "fun_used_record(ai.healthtracker.android.base.core.data.FunUsedRecord).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5);
            }
            HashMap hashMap6 = new HashMap(6);
            hashMap6.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            hashMap6.put("time_flag", new TableInfo.Column("time_flag", "TEXT", true, 0, null, 1));
            hashMap6.put("can_refresh", new TableInfo.Column("can_refresh", "INTEGER", true, 0, null, 1));
            hashMap6.put("can_send_bpm", new TableInfo.Column("can_send_bpm", "INTEGER", true, 0, null, 1));
            hashMap6.put("can_send_bp", new TableInfo.Column("can_send_bp", "INTEGER", true, 0, null, 1));
            hashMap6.put("can_send_bs", new TableInfo.Column("can_send_bs", "INTEGER", true, 0, null, 1));
            HashSet putAndCreateSet6 = new HashSet(0);
            HashSet hashSet6 = new HashSet(0);
            TableInfo tableInfo6 = new TableInfo("notification_use_record", hashMap6, putAndCreateSet6, hashSet6);
            TableInfo read6 = TableInfo.read(db, "notification_use_record");
            if (!tableInfo6.equals(read6)) {
                return new RoomOpenHelper.ValidationResult(false, "notification_use_record(ai.healthtracker.android.base.core.data.NotificationUseRecord).\n Expected:\n" + tableInfo6 + "\n Found:\n" + read6);
            }
            HashMap hashMap7 = new HashMap(4);
            hashMap7.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            // Like weight in bmi_record, sugar is declared REAL, and the file must report that
            // type back for the comparison to pass.
            hashMap7.put("sugar", new TableInfo.Column("sugar", "REAL", true, 0, null, 1));
            hashMap7.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
            hashMap7.put("time_zone", new TableInfo.Column("time_zone", "INTEGER", true, 0, null, 1));
            HashSet putAndCreateSet7 = new HashSet(0);
            HashSet hashSet7 = new HashSet(0);
            TableInfo tableInfo7 = new TableInfo("sugar", hashMap7, putAndCreateSet7, hashSet7);
            TableInfo read7 = TableInfo.read(db, "sugar");
            if (!tableInfo7.equals(read7)) {
                return new RoomOpenHelper.ValidationResult(false, "sugar(ai.healthtracker.android.base.core.data.SugarBean).\n Expected:\n" + tableInfo7 + "\n Found:\n" + read7);
            }
            HashMap hashMap8 = new HashMap(2);
            hashMap8.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            hashMap8.put("det_id", new TableInfo.Column("det_id", "INTEGER", true, 0, null, 1));
            HashSet putAndCreateSet8 = new HashSet(0);
            HashSet hashSet8 = new HashSet(0);
            TableInfo tableInfo8 = new TableInfo("info_record", hashMap8, putAndCreateSet8, hashSet8);
            TableInfo read8 = TableInfo.read(db, "info_record");
            if (!tableInfo8.equals(read8)) {
                return new RoomOpenHelper.ValidationResult(false, "info_record(ai.healthtracker.android.base.core.data.InfoRecordBean).\n Expected:\n" + tableInfo8 + "\n Found:\n" + read8);
            }
            HashMap hashMap9 = new HashMap(6);
            hashMap9.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            hashMap9.put("hour", new TableInfo.Column("hour", "INTEGER", true, 0, null, 1));
            hashMap9.put("minute", new TableInfo.Column("minute", "INTEGER", true, 0, null, 1));
            hashMap9.put("isTaken", new TableInfo.Column("isTaken", "INTEGER", true, 0, null, 1));
            hashMap9.put("takenTime", new TableInfo.Column("takenTime", "INTEGER", true, 0, null, 1));
            hashMap9.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
            HashSet putAndCreateSet9 = new HashSet(0);
            HashSet hashSet9 = new HashSet(0);
            TableInfo tableInfo9 = new TableInfo("MedReminder", hashMap9, putAndCreateSet9, hashSet9);
            TableInfo read9 = TableInfo.read(db, "MedReminder");
            // The test for the last table is reversed. Each earlier mismatch has already returned,
            // so a match here means all nine tables passed and success is returned. Otherwise
            // control falls through to the MedReminder failure below.
            if (tableInfo9.equals(read9)) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            return new RoomOpenHelper.ValidationResult(false, "MedReminder(ai.healthtracker.android.base.core.data.MedReminder).\n Expected:\n" + tableInfo9 + "\n Found:\n" + read9);
        }

        /**
         * Does nothing once migrations finish, so no extra step runs between a migration and the
         * schema check or open.
         */
        @Override
        public final void onPostMigrate(SupportSQLiteDatabase db) {
        }
    }

    /**
     * Double-checked lazy creation. The first read skips the lock once the instance exists, and
     * the null test is repeated inside the lock because another thread may have built the instance
     * while this one waited. Worked example: two threads call this on a fresh database and both
     * see null; the first to take the lock creates and stores the instance, the second then finds
     * it set, and both return the same object. The other eight getters follow the same steps.
     */
    @Override
    public final BMIRecordDao BMIRecordDao() {
        BMIRecordDao_AppDatabase_Impl bMIRecordDao_AppDatabase_Impl;
        if (this.bmiRecordDao != null) {
            return this.bmiRecordDao;
        }
        synchronized (this) {
            if (this.bmiRecordDao == null) {
                this.bmiRecordDao = new BMIRecordDao_AppDatabase_Impl(this);
            }
            // The field is copied to a local inside the lock, so the return after the lock does
            // not read the volatile field a second time.
            bMIRecordDao_AppDatabase_Impl = this.bmiRecordDao;
        }
        return bMIRecordDao_AppDatabase_Impl;
    }

    /**
     * Named bloodDao but returns the PressDao, cached in its own pressDao slot. This is a
     * different type and object from what bloodPressureDao returns, so callers choose between the
     * two getters by DAO type, not by name.
     */
    @Override
    public final PressDao bloodDao() {
        PressDao_AppDatabase_Impl pressDao_AppDatabase_Impl;
        if (this.pressDao != null) {
            return this.pressDao;
        }
        synchronized (this) {
            if (this.pressDao == null) {
                this.pressDao = new PressDao_AppDatabase_Impl(this);
            }
            pressDao_AppDatabase_Impl = this.pressDao;
        }
        return pressDao_AppDatabase_Impl;
    }

    @Override
    public final BloodPressureDao bloodPressureDao() {
        BloodPressureDao_AppDatabase_Impl bloodPressureDao_AppDatabase_Impl;
        if (this.bloodPressureDao != null) {
            return this.bloodPressureDao;
        }
        synchronized (this) {
            if (this.bloodPressureDao == null) {
                this.bloodPressureDao = new BloodPressureDao_AppDatabase_Impl(this);
            }
            bloodPressureDao_AppDatabase_Impl = this.bloodPressureDao;
        }
        return bloodPressureDao_AppDatabase_Impl;
    }

    /**
     * Empties all nine tables in one transaction and then shrinks the file. The main-thread check
     * runs first because the deletes, the checkpoint and VACUUM can block for a long time.
     */
    @Override
    public final void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // A DELETE without WHERE keeps each table and its columns. Because of AUTOINCREMENT,
            // the counter in sqlite_sequence is not reset: if sugar last held id 57, the next
            // insert after clearing still gets 58, not 1.
            writableDatabase.execSQL("DELETE FROM `bpm`");
            writableDatabase.execSQL("DELETE FROM `blood_pressure_records`");
            writableDatabase.execSQL("DELETE FROM `reminder`");
            writableDatabase.execSQL("DELETE FROM `bmi_record`");
            writableDatabase.execSQL("DELETE FROM `fun_used_record`");
            writableDatabase.execSQL("DELETE FROM `notification_use_record`");
            writableDatabase.execSQL("DELETE FROM `sugar`");
            writableDatabase.execSQL("DELETE FROM `info_record`");
            writableDatabase.execSQL("DELETE FROM `MedReminder`");
            // Reached only if all nine deletes succeed. If any of them throws, endTransaction in
            // the finally block rolls the whole batch back, so this call never leaves some tables
            // emptied and others not. The exception still propagates after the finally steps have
            // run.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Forces a full write-ahead-log checkpoint so the deletions reach the main database
            // file. The returned cursor is closed at once, because only the query's side effect is
            // wanted.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. It therefore runs only when no outer
            // transaction is still open on this handle, for example one opened by a caller around
            // clearAllTables. VACUUM then rebuilds the file without the freed pages.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    /**
     * Lists the tables whose changes are reported to observers. The two empty maps mean that no
     * shadow tables and no views are tracked. A table left out of this list would change without
     * its observers being told.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "bpm", "blood_pressure_records", "reminder", "bmi_record", "fun_used_record", "notification_use_record", "sugar", "info_record", "MedReminder");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // RoomOpenHelper checks the file against the version 8 given to SchemaDelegate and
        // compares the stored identity hash with the first string, which must equal the literal
        // written in createAllTables. The second string is a further hash it also accepts.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new SchemaDelegate(8), "9b2e19bf1eacac1882663223c0b6f3ec", "d52c4155d478e60c488ab5670c0ac3c6");
        Context context = databaseConfiguration.context;
        // Throws a NullPointerException here if the configuration carries no context, before the
        // factory is reached.
        Intrinsics.checkNotNullParameter(context, "context");
        // The real SQLite helper comes from the factory in the configuration, with RoomOpenHelper
        // as its open callback and databaseConfiguration.name as the file name. The two false
        // arguments leave the no-backup-directory option and the data-loss-on-recovery option off.
        return databaseConfiguration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, databaseConfiguration.name, roomOpenHelper, false, false));
    }

    @Override
    public final FunUsedDao funUsedDao() {
        FunUsedDao_AppDatabase_Impl funUsedDao_AppDatabase_Impl;
        if (this.funUsedDao != null) {
            return this.funUsedDao;
        }
        synchronized (this) {
            if (this.funUsedDao == null) {
                this.funUsedDao = new FunUsedDao_AppDatabase_Impl(this);
            }
            funUsedDao_AppDatabase_Impl = this.funUsedDao;
        }
        return funUsedDao_AppDatabase_Impl;
    }

    /**
     * No automatic migrations are declared, so the result is empty whatever specs are passed in.
     * Arrays.asList over an empty array gives a fixed-size list that callers cannot add to.
     */
    @Override
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    /**
     * Empty, in line with getAutoMigrations: with no automatic migrations there is no spec class
     * that the builder has to be given.
     */
    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * Maps each of the nine DAO interfaces to the converter classes its implementation reports
     * needing. The Room base class uses this map to check that every listed converter was
     * registered with the builder, so a new DAO needs an entry here as well as a getter.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(PressDao.class, PressDao_AppDatabase_Impl.getRequiredConverters());
        hashMap.put(BloodPressureDao.class, BloodPressureDao_AppDatabase_Impl.getRequiredConverters());
        hashMap.put(ReminderDao.class, ReminderDao_AppDatabase_Impl.getRequiredConverters());
        hashMap.put(BMIRecordDao.class, BMIRecordDao_AppDatabase_Impl.getRequiredConverters());
        hashMap.put(FunUsedDao.class, FunUsedDao_AppDatabase_Impl.getRequiredConverters());
        hashMap.put(NotificationUseDao.class, NotificationUseDao_AppDatabase_Impl.getRequiredConverters());
        hashMap.put(SugarDao.class, SugarDao_AppDatabase_Impl.getRequiredConverters());
        hashMap.put(InfoDao.class, InfoDao_AppDatabase_Impl.getRequiredConverters());
        hashMap.put(MedReminderDao.class, MedReminderDao_AppDatabase_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public final InfoDao infoDao() {
        InfoDao_AppDatabase_Impl infoDao_AppDatabase_Impl;
        if (this.infoDao != null) {
            return this.infoDao;
        }
        synchronized (this) {
            if (this.infoDao == null) {
                this.infoDao = new InfoDao_AppDatabase_Impl(this);
            }
            infoDao_AppDatabase_Impl = this.infoDao;
        }
        return infoDao_AppDatabase_Impl;
    }

    /**
     * Same cached creation as the getters above; the constructor receives this database object.
     */
    @Override
    public final MedReminderDao medReminderDao() {
        MedReminderDao_AppDatabase_Impl medReminderDao_AppDatabase_Impl;
        if (this.medReminderDao != null) {
            return this.medReminderDao;
        }
        synchronized (this) {
            if (this.medReminderDao == null) {
                this.medReminderDao = new MedReminderDao_AppDatabase_Impl(this);
            }
            medReminderDao_AppDatabase_Impl = this.medReminderDao;
        }
        return medReminderDao_AppDatabase_Impl;
    }

    @Override
    public final NotificationUseDao notificationUseDao() {
        NotificationUseDao_AppDatabase_Impl notificationUseDao_AppDatabase_Impl;
        if (this.notificationUseDao != null) {
            return this.notificationUseDao;
        }
        synchronized (this) {
            if (this.notificationUseDao == null) {
                this.notificationUseDao = new NotificationUseDao_AppDatabase_Impl(this);
            }
            notificationUseDao_AppDatabase_Impl = this.notificationUseDao;
        }
        return notificationUseDao_AppDatabase_Impl;
    }

    /**
     * Same pattern once more. The instance stored in reminderDao is shared by every caller of this
     * database object.
     */
    @Override
    public final ReminderDao reminderDao() {
        ReminderDao_AppDatabase_Impl reminderDao_AppDatabase_Impl;
        if (this.reminderDao != null) {
            return this.reminderDao;
        }
        synchronized (this) {
            if (this.reminderDao == null) {
                this.reminderDao = new ReminderDao_AppDatabase_Impl(this);
            }
            reminderDao_AppDatabase_Impl = this.reminderDao;
        }
        return reminderDao_AppDatabase_Impl;
    }

    /**
     * Last of the nine getters. Once it has run, its slot holds the one SugarDao_AppDatabase_Impl
     * that every later call returns.
     */
    @Override
    public final SugarDao sugarDao() {
        SugarDao_AppDatabase_Impl sugarDao_AppDatabase_Impl;
        if (this.sugarDao != null) {
            return this.sugarDao;
        }
        synchronized (this) {
            if (this.sugarDao == null) {
                this.sugarDao = new SugarDao_AppDatabase_Impl(this);
            }
            sugarDao_AppDatabase_Impl = this.sugarDao;
        }
        return sugarDao_AppDatabase_Impl;
    }
}
