/*
 * Provides the concrete database class behind BloodBase: it creates the nine DAO objects on
 * demand, builds the SQLite open helper that creates, drops and checks nine record tables, and
 * tracks changes to those tables. On open, the delegate inside createOpenHelper runs
 * createAllTables for a new file, onValidateSchema for an existing one, and onOpen every time,
 * which stores the database and starts the invalidation tracker. The table list appears in six
 * places: the create, drop, validate, tracker, clear and converter code. A table added or renamed
 * in one place must change in all of them, or validation fails or a table goes untracked or
 * uncleared.
 */
package ai.healthtracker.android.base.core.data;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import automigration.AutoMigrationSpec;
import helpers.DatabaseHelpers;
import migration.Migration;
import room.DatabaseConfiguration;
import room.InvalidationTracker;
import room.RoomOpenHelper;
import roomutil.TableInfo;
import sqlite.SupportSQLiteDatabase;
import sqlite.SupportSQLiteOpenHelper;

/**
 * Each DAO getter hands its implementation this database instance, so every DAO runs its queries
 * through the same open helper and transaction state.
 */
@SuppressWarnings("unchecked")
public final class BloodBase_Impl extends BloodBase {
  /**
   * The nine DAO fields are volatile so that a reference written inside a synchronized block is
   * seen fully built by threads that read it on the unsynchronized fast path; each stays null
   * until its getter is first called.
   */
  private volatile PressDao _pressDao;

  private volatile BloodPressureDao _bloodPressureDao;

  private volatile ReminderDao _reminderDao;

  private volatile BMIRecordDao _bMIRecordDao;

  private volatile FunUsedDao _funUsedDao;

  private volatile NotificationUseDao _notificationUseDao;

  private volatile SugarDao _sugarDao;

  private volatile InfoDao _infoDao;

  private volatile MedReminderDao _medReminderDao;

  /**
   * Double-checked lazy creation: the first caller builds PressDao_BloodBase_Impl, and every later
   * caller on any thread gets that same instance.
   */
  @Override
  public PressDao bloodDao() {
    // Fast path with no lock once the DAO exists; this relies on the field being volatile.
    if (_pressDao != null) {
      return _pressDao;
    } else {
      // All nine getters lock the same monitor, this, so two threads creating different DAOs at
      // once still wait for each other briefly.
      synchronized(this) {
        // Re-checked under the lock because another thread may have created the DAO while this one
        // waited; without it two instances could be built and one lost.
        if(_pressDao == null) {
          _pressDao = new PressDao_BloodBase_Impl(this);
        }
        return _pressDao;
      }
    }
  }

  /**
   * Same once-only creation as bloodDao, caching a BloodPressureDao_BloodBase_Impl bound to this
   * database.
   */
  @Override
  public BloodPressureDao bloodPressureDao() {
    if (_bloodPressureDao != null) {
      return _bloodPressureDao;
    } else {
      synchronized(this) {
        if(_bloodPressureDao == null) {
          _bloodPressureDao = new BloodPressureDao_BloodBase_Impl(this);
        }
        return _bloodPressureDao;
      }
    }
  }

  /**
   * Same pattern; the cached ReminderDao_BloodBase_Impl serves the reminder table.
   */
  @Override
  public ReminderDao reminderDao() {
    if (_reminderDao != null) {
      return _reminderDao;
    } else {
      synchronized(this) {
        if(_reminderDao == null) {
          _reminderDao = new ReminderDao_BloodBase_Impl(this);
        }
        return _reminderDao;
      }
    }
  }

  /**
   * Same pattern for the BMI record DAO; the method name starts with a capital letter as it stands
   * in BloodBase.
   */
  @Override
  public BMIRecordDao BMIRecordDao() {
    if (_bMIRecordDao != null) {
      return _bMIRecordDao;
    } else {
      synchronized(this) {
        if(_bMIRecordDao == null) {
          _bMIRecordDao = new BMIRecordDao_BloodBase_Impl(this);
        }
        return _bMIRecordDao;
      }
    }
  }

  /**
   * Same pattern; one FunUsedDao_BloodBase_Impl per database instance.
   */
  @Override
  public FunUsedDao funUsedDao() {
    if (_funUsedDao != null) {
      return _funUsedDao;
    } else {
      synchronized(this) {
        if(_funUsedDao == null) {
          _funUsedDao = new FunUsedDao_BloodBase_Impl(this);
        }
        return _funUsedDao;
      }
    }
  }

  /**
   * Same pattern; one NotificationUseDao_BloodBase_Impl per database instance.
   */
  @Override
  public NotificationUseDao notificationUseDao() {
    if (_notificationUseDao != null) {
      return _notificationUseDao;
    } else {
      synchronized(this) {
        if(_notificationUseDao == null) {
          _notificationUseDao = new NotificationUseDao_BloodBase_Impl(this);
        }
        return _notificationUseDao;
      }
    }
  }

  /**
   * Same pattern; one SugarDao_BloodBase_Impl per database instance.
   */
  @Override
  public SugarDao sugarDao() {
    if (_sugarDao != null) {
      return _sugarDao;
    } else {
      synchronized(this) {
        if(_sugarDao == null) {
          _sugarDao = new SugarDao_BloodBase_Impl(this);
        }
        return _sugarDao;
      }
    }
  }

  /**
   * Same pattern; one InfoDao_BloodBase_Impl per database instance.
   */
  @Override
  public InfoDao infoDao() {
    if (_infoDao != null) {
      return _infoDao;
    } else {
      synchronized(this) {
        if(_infoDao == null) {
          _infoDao = new InfoDao_BloodBase_Impl(this);
        }
        return _infoDao;
      }
    }
  }

  /**
   * Same pattern; one MedReminderDao_BloodBase_Impl per database instance.
   */
  @Override
  public MedReminderDao medReminderDao() {
    if (_medReminderDao != null) {
      return _medReminderDao;
    } else {
      synchronized(this) {
        if(_medReminderDao == null) {
          _medReminderDao = new MedReminderDao_BloodBase_Impl(this);
        }
        return _medReminderDao;
      }
    }
  }

  /**
   * Wraps the schema callbacks below in a RoomOpenHelper, then asks the configured factory to
   * build the real SQLite open helper around it.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Column names, types and NOT NULL flags here must match the expected maps in
        // onValidateSchema exactly, or an existing database built from these statements fails
        // validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bpm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bpm_value` INTEGER NOT NULL, `bpm_state` TEXT NOT NULL, `time_zone` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `blood_pressure_records` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `systolic` INTEGER NOT NULL, `diastolic` INTEGER NOT NULL, `tag` INTEGER NOT NULL, `recordTime` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)");
        // The `default` column needs its backquotes because DEFAULT is an SQL keyword; the other
        // names are quoted the same way for consistency.
        db.execSQL("CREATE TABLE IF NOT EXISTS `reminder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `min` INTEGER NOT NULL, `open` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `default` INTEGER NOT NULL, `fromuser` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `bmi_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `weight` REAL NOT NULL, `recordTime` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `fun_used_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `fun_flag` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `notification_use_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time_flag` TEXT NOT NULL, `can_refresh` INTEGER NOT NULL, `can_send_bpm` INTEGER NOT NULL, `can_send_bp` INTEGER NOT NULL, `can_send_bs` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `sugar` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sugar` REAL NOT NULL, `status` INTEGER NOT NULL, `time_zone` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `info_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `det_id` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `MedReminder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `isTaken` INTEGER NOT NULL, `takenTime` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)");
        // The master table is created alongside the data tables but is not dropped in
        // dropAllTables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row, so running this again overwrites the
        // stored hash instead of adding a second row; the literal is the same as the first string
        // passed at the end of this helper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9b2e19bf1eacac1882663223c0b6f3ec')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops only the nine data tables; IF EXISTS makes each statement a no-op for a table
        // already gone.
        db.execSQL("DROP TABLE IF EXISTS `bpm`");
        db.execSQL("DROP TABLE IF EXISTS `blood_pressure_records`");
        db.execSQL("DROP TABLE IF EXISTS `reminder`");
        db.execSQL("DROP TABLE IF EXISTS `bmi_record`");
        db.execSQL("DROP TABLE IF EXISTS `fun_used_record`");
        db.execSQL("DROP TABLE IF EXISTS `notification_use_record`");
        db.execSQL("DROP TABLE IF EXISTS `sugar`");
        db.execSQL("DROP TABLE IF EXISTS `info_record`");
        db.execSQL("DROP TABLE IF EXISTS `MedReminder`");
        // Callbacks are only walked when the list was set; a null list skips the loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // callbacks do no work here; each one is only null-checked
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // callbacks do no work here; each one is only null-checked
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The database is stored before the tracker starts and before callbacks run, so anything
        // they call through this class already sees the open database.
        mDatabase = db;
        // Starts change tracking for the tables named in createInvalidationTracker on this
        // connection.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks receive onOpen in list order, after the tracker is ready.
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Runs before any migration step; what it prepares is up to DatabaseHelpers.
        DatabaseHelpers.prepareForMigration(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Compares each table's expected layout with what TableInfo.read finds in the file, table by
      // table, and stops at the first mismatch, so only one broken table is reported per open.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Initial capacity equals the column count, 4 for bpm.
        final HashMap<String, TableInfo.Column> _columnsBpm = new HashMap<String, TableInfo.Column>(4);
        // The first argument is 1 only for id, the column declared PRIMARY KEY in createAllTables,
        // and 0 for the others; true matches each column's NOT NULL.
        _columnsBpm.put("id", new TableInfo.Column(1, "id", "INTEGER", null, true, 1));
        _columnsBpm.put("bpm_value", new TableInfo.Column(0, "bpm_value", "INTEGER", null, true, 1));
        _columnsBpm.put("bpm_state", new TableInfo.Column(0, "bpm_state", "TEXT", null, true, 1));
        _columnsBpm.put("time_zone", new TableInfo.Column(0, "time_zone", "INTEGER", null, true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBpm = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBpm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBpm = new TableInfo("bpm", _columnsBpm, _foreignKeysBpm, _indicesBpm);
        // Reads the live layout of bpm from the opened database for comparison.
        final TableInfo _existingBpm = TableInfo.read(db, "bpm");
        // Any difference in columns, types, key position, nullability, foreign keys or indices
        // fails validation.
        if (! _infoBpm.equals(_existingBpm)) {
          // The message names the table and, in parentheses, the entity class it maps to, here
          // HeartRate for bpm, followed by both layouts for comparison.
          return new RoomOpenHelper.ValidationResult(false, "bpm(ai.healthtracker.android.base.core.data.HeartRate).\n"
                  + " Expected:\n" + _infoBpm + "\n"
                  + " Found:\n" + _existingBpm);
        }
        // Six entries, matching the six columns of blood_pressure_records.
        final HashMap<String, TableInfo.Column> _columnsBloodPressureRecords = new HashMap<String, TableInfo.Column>(6);
        _columnsBloodPressureRecords.put("id", new TableInfo.Column(1, "id", "INTEGER", null, true, 1));
        _columnsBloodPressureRecords.put("systolic", new TableInfo.Column(0, "systolic", "INTEGER", null, true, 1));
        _columnsBloodPressureRecords.put("diastolic", new TableInfo.Column(0, "diastolic", "INTEGER", null, true, 1));
        _columnsBloodPressureRecords.put("tag", new TableInfo.Column(0, "tag", "INTEGER", null, true, 1));
        _columnsBloodPressureRecords.put("recordTime", new TableInfo.Column(0, "recordTime", "INTEGER", null, true, 1));
        _columnsBloodPressureRecords.put("timestamp", new TableInfo.Column(0, "timestamp", "INTEGER", null, true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBloodPressureRecords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBloodPressureRecords = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBloodPressureRecords = new TableInfo("blood_pressure_records", _columnsBloodPressureRecords, _foreignKeysBloodPressureRecords, _indicesBloodPressureRecords);
        final TableInfo _existingBloodPressureRecords = TableInfo.read(db, "blood_pressure_records");
        // Reached only when bpm matched; a mismatch here reports blood_pressure_records and skips
        // every later table.
        if (! _infoBloodPressureRecords.equals(_existingBloodPressureRecords)) {
          return new RoomOpenHelper.ValidationResult(false, "blood_pressure_records(ai.healthtracker.android.base.core.data.BloodPressureRecord).\n"
                  + " Expected:\n" + _infoBloodPressureRecords + "\n"
                  + " Found:\n" + _existingBloodPressureRecords);
        }
        // Eight columns; the reminder table has the widest layout in this schema.
        final HashMap<String, TableInfo.Column> _columnsReminder = new HashMap<String, TableInfo.Column>(8);
        _columnsReminder.put("id", new TableInfo.Column(1, "id", "INTEGER", null, true, 1));
        _columnsReminder.put("type", new TableInfo.Column(0, "type", "INTEGER", null, true, 1));
        _columnsReminder.put("hour", new TableInfo.Column(0, "hour", "INTEGER", null, true, 1));
        _columnsReminder.put("min", new TableInfo.Column(0, "min", "INTEGER", null, true, 1));
        _columnsReminder.put("open", new TableInfo.Column(0, "open", "INTEGER", null, true, 1));
        _columnsReminder.put("modified", new TableInfo.Column(0, "modified", "INTEGER", null, true, 1));
        // The map key is the bare name default, without the backquotes used in the CREATE
        // statement.
        _columnsReminder.put("default", new TableInfo.Column(0, "default", "INTEGER", null, true, 1));
        _columnsReminder.put("fromuser", new TableInfo.Column(0, "fromuser", "INTEGER", null, true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReminder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReminder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReminder = new TableInfo("reminder", _columnsReminder, _foreignKeysReminder, _indicesReminder);
        final TableInfo _existingReminder = TableInfo.read(db, "reminder");
        if (! _infoReminder.equals(_existingReminder)) {
          return new RoomOpenHelper.ValidationResult(false, "reminder(ai.healthtracker.android.base.core.data.ReminderBean).\n"
                  + " Expected:\n" + _infoReminder + "\n"
                  + " Found:\n" + _existingReminder);
        }
        // Four columns; weight is the only REAL column besides sugar.
        final HashMap<String, TableInfo.Column> _columnsBmiRecord = new HashMap<String, TableInfo.Column>(4);
        _columnsBmiRecord.put("id", new TableInfo.Column(1, "id", "INTEGER", null, true, 1));
        // REAL here matches the REAL type in the bmi_record CREATE statement; storing weight as
        // INTEGER there would fail this check.
        _columnsBmiRecord.put("weight", new TableInfo.Column(0, "weight", "REAL", null, true, 1));
        _columnsBmiRecord.put("recordTime", new TableInfo.Column(0, "recordTime", "INTEGER", null, true, 1));
        _columnsBmiRecord.put("timestamp", new TableInfo.Column(0, "timestamp", "INTEGER", null, true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBmiRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBmiRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBmiRecord = new TableInfo("bmi_record", _columnsBmiRecord, _foreignKeysBmiRecord, _indicesBmiRecord);
        final TableInfo _existingBmiRecord = TableInfo.read(db, "bmi_record");
        if (! _infoBmiRecord.equals(_existingBmiRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "bmi_record(ai.healthtracker.android.base.core.data.BMIRecord).\n"
                  + " Expected:\n" + _infoBmiRecord + "\n"
                  + " Found:\n" + _existingBmiRecord);
        }
        // Three columns for fun_used_record.
        final HashMap<String, TableInfo.Column> _columnsFunUsedRecord = new HashMap<String, TableInfo.Column>(3);
        _columnsFunUsedRecord.put("id", new TableInfo.Column(1, "id", "INTEGER", null, true, 1));
        _columnsFunUsedRecord.put("time", new TableInfo.Column(0, "time", "INTEGER", null, true, 1));
        _columnsFunUsedRecord.put("fun_flag", new TableInfo.Column(0, "fun_flag", "INTEGER", null, true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFunUsedRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFunUsedRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFunUsedRecord = new TableInfo("fun_used_record", _columnsFunUsedRecord, _foreignKeysFunUsedRecord, _indicesFunUsedRecord);
        final TableInfo _existingFunUsedRecord = TableInfo.read(db, "fun_used_record");
        if (! _infoFunUsedRecord.equals(_existingFunUsedRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "fun_used_record(ai.healthtracker.android.base.core.data.FunUsedRecord).\n"
                  + " Expected:\n" + _infoFunUsedRecord + "\n"
                  + " Found:\n" + _existingFunUsedRecord);
        }
        // Six columns; time_flag is TEXT while the four flag columns after it are INTEGER.
        final HashMap<String, TableInfo.Column> _columnsNotificationUseRecord = new HashMap<String, TableInfo.Column>(6);
        _columnsNotificationUseRecord.put("id", new TableInfo.Column(1, "id", "INTEGER", null, true, 1));
        // TEXT must agree with the CREATE statement, which declares time_flag TEXT NOT NULL.
        _columnsNotificationUseRecord.put("time_flag", new TableInfo.Column(0, "time_flag", "TEXT", null, true, 1));
        _columnsNotificationUseRecord.put("can_refresh", new TableInfo.Column(0, "can_refresh", "INTEGER", null, true, 1));
        _columnsNotificationUseRecord.put("can_send_bpm", new TableInfo.Column(0, "can_send_bpm", "INTEGER", null, true, 1));
        _columnsNotificationUseRecord.put("can_send_bp", new TableInfo.Column(0, "can_send_bp", "INTEGER", null, true, 1));
        _columnsNotificationUseRecord.put("can_send_bs", new TableInfo.Column(0, "can_send_bs", "INTEGER", null, true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationUseRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationUseRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationUseRecord = new TableInfo("notification_use_record", _columnsNotificationUseRecord, _foreignKeysNotificationUseRecord, _indicesNotificationUseRecord);
        final TableInfo _existingNotificationUseRecord = TableInfo.read(db, "notification_use_record");
        if (! _infoNotificationUseRecord.equals(_existingNotificationUseRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "notification_use_record(ai.healthtracker.android.base.core.data.NotificationUseRecord).\n"
                  + " Expected:\n" + _infoNotificationUseRecord + "\n"
                  + " Found:\n" + _existingNotificationUseRecord);
        }
        // The table and one of its columns are both named sugar; the map key refers to the column.
        final HashMap<String, TableInfo.Column> _columnsSugar = new HashMap<String, TableInfo.Column>(4);
        _columnsSugar.put("id", new TableInfo.Column(1, "id", "INTEGER", null, true, 1));
        // Declared REAL, so fractional sugar readings keep their decimals.
        _columnsSugar.put("sugar", new TableInfo.Column(0, "sugar", "REAL", null, true, 1));
        _columnsSugar.put("status", new TableInfo.Column(0, "status", "INTEGER", null, true, 1));
        _columnsSugar.put("time_zone", new TableInfo.Column(0, "time_zone", "INTEGER", null, true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSugar = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSugar = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSugar = new TableInfo("sugar", _columnsSugar, _foreignKeysSugar, _indicesSugar);
        final TableInfo _existingSugar = TableInfo.read(db, "sugar");
        if (! _infoSugar.equals(_existingSugar)) {
          return new RoomOpenHelper.ValidationResult(false, "sugar(ai.healthtracker.android.base.core.data.SugarBean).\n"
                  + " Expected:\n" + _infoSugar + "\n"
                  + " Found:\n" + _existingSugar);
        }
        // Smallest table in the schema: id plus det_id.
        final HashMap<String, TableInfo.Column> _columnsInfoRecord = new HashMap<String, TableInfo.Column>(2);
        _columnsInfoRecord.put("id", new TableInfo.Column(1, "id", "INTEGER", null, true, 1));
        _columnsInfoRecord.put("det_id", new TableInfo.Column(0, "det_id", "INTEGER", null, true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInfoRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInfoRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInfoRecord = new TableInfo("info_record", _columnsInfoRecord, _foreignKeysInfoRecord, _indicesInfoRecord);
        final TableInfo _existingInfoRecord = TableInfo.read(db, "info_record");
        if (! _infoInfoRecord.equals(_existingInfoRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "info_record(ai.healthtracker.android.base.core.data.InfoRecordBean).\n"
                  + " Expected:\n" + _infoInfoRecord + "\n"
                  + " Found:\n" + _existingInfoRecord);
        }
        // Six columns for the MedReminder table.
        final HashMap<String, TableInfo.Column> _columnsMedReminder = new HashMap<String, TableInfo.Column>(6);
        _columnsMedReminder.put("id", new TableInfo.Column(1, "id", "INTEGER", null, true, 1));
        _columnsMedReminder.put("hour", new TableInfo.Column(0, "hour", "INTEGER", null, true, 1));
        _columnsMedReminder.put("minute", new TableInfo.Column(0, "minute", "INTEGER", null, true, 1));
        _columnsMedReminder.put("isTaken", new TableInfo.Column(0, "isTaken", "INTEGER", null, true, 1));
        _columnsMedReminder.put("takenTime", new TableInfo.Column(0, "takenTime", "INTEGER", null, true, 1));
        _columnsMedReminder.put("timestamp", new TableInfo.Column(0, "timestamp", "INTEGER", null, true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMedReminder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMedReminder = new HashSet<TableInfo.Index>(0);
        // The table name keeps its mixed case, exactly as in the CREATE and DROP statements and
        // the tracker list.
        final TableInfo _infoMedReminder = new TableInfo("MedReminder", _columnsMedReminder, _foreignKeysMedReminder, _indicesMedReminder);
        final TableInfo _existingMedReminder = TableInfo.read(db, "MedReminder");
        if (! _infoMedReminder.equals(_existingMedReminder)) {
          return new RoomOpenHelper.ValidationResult(false, "MedReminder(ai.healthtracker.android.base.core.data.MedReminder).\n"
                  + " Expected:\n" + _infoMedReminder + "\n"
                  + " Found:\n" + _existingMedReminder);
        }
        // Reached only when all nine tables matched their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9b2e19bf1eacac1882663223c0b6f3ec", "d52c4155d478e60c488ab5670c0ac3c6");
    // Builds the helper configuration from the caller's context and database name, with the
    // RoomOpenHelper above as the open callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(
        configuration.context, configuration.name, _openCallback, false, false);
    // The factory from the configuration decides which SQLite implementation backs the returned
    // helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Builds the tracker that watches the nine tables for writes so observers can be told of
   * changes.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because this schema declares no shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the created tables exactly, including MedReminder's case, or writes
    // to a misnamed table go unreported.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "bpm","blood_pressure_records","reminder","bmi_record","fun_used_record","notification_use_record","sugar","info_record","MedReminder");
  }

  /**
   * Empties every data table in one transaction, then compacts the file; the master table and the
   * schema stay in place.
   */
  @Override
  public void clearAllTables() {
    // Blocking work on the database, so calls from the main thread are refused before anything is
    // touched.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The nine DELETE statements share one transaction, so a failure part way leaves all tables
    // unchanged.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `bpm`");
      _db.execSQL("DELETE FROM `blood_pressure_records`");
      _db.execSQL("DELETE FROM `reminder`");
      _db.execSQL("DELETE FROM `bmi_record`");
      _db.execSQL("DELETE FROM `fun_used_record`");
      _db.execSQL("DELETE FROM `notification_use_record`");
      _db.execSQL("DELETE FROM `sugar`");
      _db.execSQL("DELETE FROM `info_record`");
      _db.execSQL("DELETE FROM `MedReminder`");
      // Marks success only after all nine deletes ran; if any throws, endTransaction rolls the
      // whole batch back.
      super.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so the transaction is always closed before the cleanup
      // below.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint; the returned cursor is closed at once because
      // only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so when this call ran within an outer
      // transaction that is still open, the compaction step is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the type converters its implementation declares it needs, one entry
   * for each of the nine DAOs.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PressDao.class, PressDao_BloodBase_Impl.getRequiredConverters());
    _typeConvertersMap.put(BloodPressureDao.class, BloodPressureDao_BloodBase_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReminderDao.class, ReminderDao_BloodBase_Impl.getRequiredConverters());
    _typeConvertersMap.put(BMIRecordDao.class, BMIRecordDao_BloodBase_Impl.getRequiredConverters());
    _typeConvertersMap.put(FunUsedDao.class, FunUsedDao_BloodBase_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationUseDao.class, NotificationUseDao_BloodBase_Impl.getRequiredConverters());
    _typeConvertersMap.put(SugarDao.class, SugarDao_BloodBase_Impl.getRequiredConverters());
    _typeConvertersMap.put(InfoDao.class, InfoDao_BloodBase_Impl.getRequiredConverters());
    _typeConvertersMap.put(MedReminderDao.class, MedReminderDao_BloodBase_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Always an empty set: no auto-migration specs are required for this schema.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * No auto-migrations are supplied, whatever specs are passed in.
   */
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Arrays.asList over a zero-length array yields a fixed-size empty list, so callers cannot add
    // migrations to it.
    return Arrays.asList(new Migration[0]);
  }
}
