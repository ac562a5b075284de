/*
 * Implements AppDatabase for Room: it builds the SQLite open helper, creates each table's DAO
 * lazily, and sets up table change tracking. When the file opens, RoomOpenHelper calls the
 * delegate to create all five tables on a fresh file, to check each table's columns against the
 * expected schema, and to notify registered callbacks. onOpen stores the database and starts the
 * invalidation tracker before those callbacks run. The same five table names appear in
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables,
 * so a schema change must update each of them and the version number.
 */
package org.talvadex.firewall.data.local.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

@Suppress("UNCHECKED_CAST")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO is created on first access and then reused; Kotlin's lazy is synchronized by default,
   * so concurrent first calls still produce one instance.
   */
  private val _logDao: Lazy<LogDao> = lazy {
    LogDao_Impl(this)
  }

  private val _accessDao: Lazy<AccessDao> = lazy {
    AccessDao_Impl(this)
  }

  private val _dnsDao: Lazy<DnsDao> = lazy {
    DnsDao_Impl(this)
  }

  private val _forwardDao: Lazy<ForwardDao> = lazy {
    ForwardDao_Impl(this)
  }

  private val _appDao: Lazy<AppDao> = lazy {
    AppDao_Impl(this)
  }

  /**
   * RoomDatabase calls this during init with the builder's configuration. It returns a helper from
   * the configured factory that wraps the delegate below, so table creation, validation and
   * callbacks happen when the file is first opened.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Delegate version 23 must equal the @Database version; the open helper compares it with the
    // version stored in the file to decide whether to create, upgrade or simply open.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(23) {
      // Runs only for a new database file, and IF NOT EXISTS makes a second run harmless. Each NOT
      // NULL here matches a non-null entity field; for example, access requires uid, version,
      // protocol, daddr, dport, time and block.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `version` INTEGER, `protocol` INTEGER, `flags` TEXT, `saddr` TEXT, `sport` INTEGER, `daddr` TEXT, `dport` INTEGER, `dname` TEXT, `uid` INTEGER, `data` TEXT, `allowed` INTEGER, `connection` INTEGER, `interactive` INTEGER)")
        // id is AUTOINCREMENT, so the default id of 0 in AccessEntity lets SQLite assign the key
        // on insert. allowed, sent, received and connections stay nullable, matching their Int?
        // and Long? fields.
        db.execSQL("CREATE TABLE IF NOT EXISTS `access` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `version` INTEGER NOT NULL, `protocol` INTEGER NOT NULL, `daddr` TEXT NOT NULL, `dport` INTEGER NOT NULL, `time` INTEGER NOT NULL, `allowed` INTEGER, `block` INTEGER NOT NULL, `sent` INTEGER, `received` INTEGER, `connections` INTEGER)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `dns` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `qname` TEXT NOT NULL, `aname` TEXT NOT NULL, `resource` TEXT NOT NULL, `ttl` INTEGER NOT NULL, `uid` INTEGER)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `forward` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `protocol` INTEGER NOT NULL, `dport` INTEGER NOT NULL, `raddr` TEXT, `rport` INTEGER NOT NULL, `ruid` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `app` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageName` TEXT, `label` TEXT, `system` INTEGER NOT NULL, `internet` INTEGER NOT NULL, `enabled` INTEGER NOT NULL)")
        // room_master_table keeps the schema identity string in row 42. On later opens the helper
        // compares that row with the identity string passed to RoomOpenHelper below, so the two
        // literals must stay identical.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '320590f95607bce7799c95ab1c35b95a')")
      }

      // Used for a destructive migration. Once all five tables are dropped, the builder callbacks
      // hear about it, and the helper then rebuilds the schema through createAllTables.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `log`")
        db.execSQL("DROP TABLE IF EXISTS `access`")
        db.execSQL("DROP TABLE IF EXISTS `dns`")
        db.execSQL("DROP TABLE IF EXISTS `forward`")
        db.execSQL("DROP TABLE IF EXISTS `app`")
        // mCallbacks holds the callbacks added on the builder and may be null, hence the check.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // Runs after createAllTables on a new file, so builder callbacks can seed data into tables
      // that already exist.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // Stores the open connection first, then sets up the invalidation tracker on it, so change
        // observers are ready before any user callback runs a query.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // Removes FTS sync triggers before migrations run; none of the five tables here is an FTS
      // table.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // Left empty: with no FTS tables, no triggers need to be recreated after a migration.
      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Called after tables are created or migrated. It compares each table's real columns,
      // foreign keys and indices with what its entity expects, and returns a failed result at the
      // first mismatch. The failure message names the table and its entity class and shows both
      // the expected and the found layout, and Room then refuses to open the database.
      public override fun onValidateSchema(db: SupportSQLiteDatabase):
          RoomOpenHelper.ValidationResult {
        // Column arguments are name, SQL type, notNull, primary-key position, default value and
        // origin. id is at key position 1 and every other column is at 0, and notNull must match
        // the NOT NULL flags in createAllTables. The capacity of 15 equals the log table's column
        // count.
        val _columnsLog: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(15)
        _columnsLog.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLog.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLog.put("version", TableInfo.Column("version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLog.put("protocol", TableInfo.Column("protocol", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLog.put("flags", TableInfo.Column("flags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLog.put("saddr", TableInfo.Column("saddr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLog.put("sport", TableInfo.Column("sport", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLog.put("daddr", TableInfo.Column("daddr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLog.put("dport", TableInfo.Column("dport", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLog.put("dname", TableInfo.Column("dname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLog.put("uid", TableInfo.Column("uid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLog.put("data", TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLog.put("allowed", TableInfo.Column("allowed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLog.put("connection", TableInfo.Column("connection", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLog.put("interactive", TableInfo.Column("interactive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLog: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesLog: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        // Neither foreign keys nor indices are expected, so the table must declare none.
        val _infoLog: TableInfo = TableInfo("log", _columnsLog, _foreignKeysLog, _indicesLog)
        val _existingLog: TableInfo = read(db, "log")
        if (!_infoLog.equals(_existingLog)) {
          return RoomOpenHelper.ValidationResult(false, "log(org.talvadex.firewall.data.local.database.LogEntity).\n"
                  + " Expected:\n" + _infoLog + "\n"
                  + " Found:\n" + _existingLog)
        }
        // Twelve columns; allowed, sent, received and connections are the only nullable ones,
        // matching the nullable fields of AccessEntity.
        val _columnsAccess: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(12)
        _columnsAccess.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccess.put("uid", TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccess.put("version", TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccess.put("protocol", TableInfo.Column("protocol", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccess.put("daddr", TableInfo.Column("daddr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccess.put("dport", TableInfo.Column("dport", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccess.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccess.put("allowed", TableInfo.Column("allowed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccess.put("block", TableInfo.Column("block", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccess.put("sent", TableInfo.Column("sent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccess.put("received", TableInfo.Column("received", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccess.put("connections", TableInfo.Column("connections", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAccess: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesAccess: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoAccess: TableInfo = TableInfo("access", _columnsAccess, _foreignKeysAccess, _indicesAccess)
        val _existingAccess: TableInfo = read(db, "access")
        if (!_infoAccess.equals(_existingAccess)) {
          return RoomOpenHelper.ValidationResult(false, "access(org.talvadex.firewall.data.local.database.AccessEntity).\n"
                  + " Expected:\n" + _infoAccess + "\n"
                  + " Found:\n" + _existingAccess)
        }
        // Seven columns; in dns only uid may be null, while qname, aname, resource and ttl are
        // required.
        val _columnsDns: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        _columnsDns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDns.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDns.put("qname", TableInfo.Column("qname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDns.put("aname", TableInfo.Column("aname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDns.put("resource", TableInfo.Column("resource", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDns.put("ttl", TableInfo.Column("ttl", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDns.put("uid", TableInfo.Column("uid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDns: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesDns: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoDns: TableInfo = TableInfo("dns", _columnsDns, _foreignKeysDns, _indicesDns)
        val _existingDns: TableInfo = read(db, "dns")
        if (!_infoDns.equals(_existingDns)) {
          return RoomOpenHelper.ValidationResult(false, "dns(org.talvadex.firewall.data.local.database.DnsEntity).\n"
                  + " Expected:\n" + _infoDns + "\n"
                  + " Found:\n" + _existingDns)
        }
        // Six columns; in forward only raddr may be null.
        val _columnsForward: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        _columnsForward.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsForward.put("protocol", TableInfo.Column("protocol", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsForward.put("dport", TableInfo.Column("dport", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsForward.put("raddr", TableInfo.Column("raddr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsForward.put("rport", TableInfo.Column("rport", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsForward.put("ruid", TableInfo.Column("ruid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysForward: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesForward: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoForward: TableInfo = TableInfo("forward", _columnsForward, _foreignKeysForward, _indicesForward)
        val _existingForward: TableInfo = read(db, "forward")
        if (!_infoForward.equals(_existingForward)) {
          return RoomOpenHelper.ValidationResult(false, "forward(org.talvadex.firewall.data.local.database.ForwardEntity).\n"
                  + " Expected:\n" + _infoForward + "\n"
                  + " Found:\n" + _existingForward)
        }
        // Six columns; packageName and label may be null, while system, internet and enabled are
        // required.
        val _columnsApp: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        _columnsApp.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApp.put("packageName", TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApp.put("label", TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApp.put("system", TableInfo.Column("system", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApp.put("internet", TableInfo.Column("internet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApp.put("enabled", TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysApp: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesApp: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoApp: TableInfo = TableInfo("app", _columnsApp, _foreignKeysApp, _indicesApp)
        val _existingApp: TableInfo = read(db, "app")
        if (!_infoApp.equals(_existingApp)) {
          return RoomOpenHelper.ValidationResult(false, "app(org.talvadex.firewall.data.local.database.AppEntity).\n"
                  + " Expected:\n" + _infoApp + "\n"
                  + " Found:\n" + _existingApp)
        }
        // All five tables matched, so validation passes with no message.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "320590f95607bce7799c95ab1c35b95a", "18dbe712fead11481d940484bab914c4")
    // config.name carries the file name set on the builder, which AppDatabase.getInstance sets to
    // "firewall". The factory then decides which SQLite helper implementation backs it.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Lists the tables Room watches for writes, so observable queries run again when any of them
   * changes. The maps are empty because there are no FTS shadow tables or views.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "log", "access", "dns",
        "forward", "app")
  }

  /**
   * Deletes every row from all five tables in one transaction but keeps the tables.
   * assertNotMainThread throws when this is called on the main thread, unless the builder allowed
   * main-thread queries.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `log`")
      _db.execSQL("DELETE FROM `access`")
      _db.execSQL("DELETE FROM `dns`")
      _db.execSQL("DELETE FROM `forward`")
      _db.execSQL("DELETE FROM `app`")
      super.setTransactionSuccessful()
    } finally {
      // endTransaction runs even when a DELETE throws; because success was never marked, the
      // deletions roll back. The checkpoint then writes the write-ahead log into the main file so
      // that VACUUM can reclaim the freed pages.
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open on this connection, for example when clearAllTables is called from within
      // another transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the type converter classes its implementation requires; Room checks
   * this map against the converters supplied on the builder.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    val _typeConvertersMap: HashMap<Class<out Any>, List<Class<out Any>>> = HashMap<Class<out Any>, List<Class<out Any>>>()
    _typeConvertersMap.put(LogDao::class.java, LogDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AccessDao::class.java, AccessDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DnsDao::class.java, DnsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ForwardDao::class.java, ForwardDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AppDao::class.java, AppDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * No auto-migrations exist, so Room receives none to add to its migration path.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
    return _autoMigrations
  }

  /**
   * Each accessor returns its lazily built DAO, so repeated calls on one database share a single
   * instance.
   */
  public override fun logDao(): LogDao = _logDao.value

  public override fun accessDao(): AccessDao = _accessDao.value

  public override fun dnsDao(): DnsDao = _dnsDao.value

  public override fun forwardDao(): ForwardDao = _forwardDao.value

  public override fun appDao(): AppDao = _appDao.value
}
