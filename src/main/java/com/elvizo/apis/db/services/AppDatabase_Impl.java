/*
 * Implements AppDatabase for Room: it creates, drops, validates and tracks the Favorite and
 * downloadManager tables, and hands out one DAO instance of each kind. createOpenHelper wraps a
 * RoomOpenHelper whose delegate carries schema version 7. On a fresh file that delegate runs
 * createAllTables; on an older file Room applies the registered migrations, and onValidateSchema
 * then compares the real tables with the expected ones. onOpen stores the opened database and
 * starts the invalidation tracker, which watches the same two tables, before passing the event to
 * registered callbacks. The DAOs are created lazily on first request and cached in volatile
 * fields.
 */
package com.elvizo.apis.db.services;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.elvizo.apis.db.daos.DownloadDao;
import com.elvizo.apis.db.daos.DownloadDao_Impl;
import com.elvizo.apis.db.daos.FavoriteDao;
import com.elvizo.apis.db.daos.FavoriteDao_Impl;
import com.elvizo.apis.db.models.SDColumn;
import com.elvizo.apis.db.models.SDTable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    private volatile FavoriteDao _favoriteDao;
    private volatile DownloadDao _downloadDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are tracked, so both maps start empty.
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // These are the tables whose changes notify observers; a new entity table has to be listed
        // here as well.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "Favorite", SDTable.TABLE_NAME);
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both DELETEs run in one transaction, so either both tables are emptied or neither
            // is.
            super.beginTransaction();
            db.execSQL("DELETE FROM `Favorite`");
            db.execSQL("DELETE FROM `downloadManager`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after endTransaction so the checkpoint sees the committed deletes; the result
            // cursor is closed at once.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 7 is the schema version and must equal the target of the last migration registered in
        // AppDatabase.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `Favorite` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `image_id` INTEGER NOT NULL, `cat_id` INTEGER NOT NULL, `thumb_url` TEXT NOT NULL, `image_url` TEXT NOT NULL, `type` INTEGER NOT NULL, `fav_type` TEXT DEFAULT '1', `obj_str` TEXT DEFAULT '')");
                db.execSQL("CREATE TABLE IF NOT EXISTS `downloadManager` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cat_id` INTEGER NOT NULL, `image_id` INTEGER NOT NULL, `year` INTEGER, `day` INTEGER, `fav_type` TEXT DEFAULT '1')");
                // Room keeps a row here holding the identity hash, the same value as the first
                // hash passed to RoomOpenHelper below, so a database created here passes the
                // identity check on later opens.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '14119b78aaeec9e79dd4364643a279ba')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `Favorite`");
                db.execSQL("DROP TABLE IF EXISTS `downloadManager`");
                // Registered callbacks, if any, hear of the destructive migration only after both
                // tables are dropped.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int i = 0;
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    while (i < size) {
                        AppDatabase_Impl.this.mCallbacks.get(i++).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int i = 0;
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    while (i < size) {
                        AppDatabase_Impl.this.mCallbacks.get(i++).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database and tracker are set before callbacks run, so a callback's queries
                // and observers see a ready instance.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int i = 0;
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    while (i < size) {
                        AppDatabase_Impl.this.mCallbacks.get(i++).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Clears Room's FTS sync triggers before any migration statement runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Expected Favorite columns give name, SQL type, NOT NULL flag, primary-key
                // position (1 only for id) and default text; fav_type and obj_str are the nullable
                // ones, with defaults '1' and '' as added by migrations 4-5 and 5-6.
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(8);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("image_id", new TableInfo.Column("image_id", "INTEGER", true, 0, null, 1));
                hashMap.put("cat_id", new TableInfo.Column("cat_id", "INTEGER", true, 0, null, 1));
                hashMap.put("thumb_url", new TableInfo.Column("thumb_url", "TEXT", true, 0, null, 1));
                hashMap.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, 1));
                hashMap.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                hashMap.put("fav_type", new TableInfo.Column("fav_type", "TEXT", false, 0, "'1'", 1));
                hashMap.put("obj_str", new TableInfo.Column("obj_str", "TEXT", false, 0, "''", 1));
                // No foreign keys or indices are expected for Favorite.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo _infoFavorite = new TableInfo("Favorite", hashMap, hashSet, hashSet2);
                TableInfo read = TableInfo.read(db, "Favorite");
                // Validation stops at the first mismatching table and returns a message with the
                // expected and found layouts, which RoomOpenHelper treats as a failed open.
                if (!_infoFavorite.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "Favorite(com.elvizo.apis.db.models.Favorite).\n Expected:\n" + _infoFavorite + "\n Found:\n" + read);
                }
                HashMap<String, TableInfo.Column> hashMap2 = new HashMap<>(6);
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("cat_id", new TableInfo.Column("cat_id", "INTEGER", true, 0, null, 1));
                hashMap2.put("image_id", new TableInfo.Column("image_id", "INTEGER", true, 0, null, 1));
                // year and day carry no NOT NULL flag, matching the nullable Integer fields of
                // SingleDownload.
                hashMap2.put(SDColumn.year, new TableInfo.Column(SDColumn.year, "INTEGER", false, 0, null, 1));
                hashMap2.put("day", new TableInfo.Column("day", "INTEGER", false, 0, null, 1));
                hashMap2.put("fav_type", new TableInfo.Column("fav_type", "TEXT", false, 0, "'1'", 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                TableInfo _infoDownloadManager = new TableInfo(SDTable.TABLE_NAME, hashMap2, hashSet3, hashSet4);
                TableInfo downloadManager_read = TableInfo.read(db, SDTable.TABLE_NAME);
                if (!_infoDownloadManager.equals(downloadManager_read)) {
                    return new RoomOpenHelper.ValidationResult(false, "downloadManager(com.elvizo.apis.db.models.SingleDownload).\n Expected:\n" + _infoDownloadManager + "\n Found:\n" + downloadManager_read);
                }
                // Reached only when both tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "14119b78aaeec9e79dd4364643a279ba", "d9d9aef5d08ebed3c26063ddc7126aad");
        // The helper takes configuration.name and uses the RoomOpenHelper above as its callback,
        // so every create, upgrade and open goes through the delegate.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No auto-migrations: all upgrades come from the migrations registered in
        // AppDatabase.create.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Each DAO reports the converter classes it needs, keyed by its interface.
        _typeConvertersMap.put(FavoriteDao.class, FavoriteDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(DownloadDao.class, DownloadDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public FavoriteDao favDao() {
        // Fast path without locking once the DAO exists; volatile makes the instance written
        // inside the lock visible here.
        if (this._favoriteDao != null) {
            return this._favoriteDao;
        }
        synchronized (this) {
            // Checked again under the lock so two threads racing past the first check still share
            // one instance.
            if (this._favoriteDao == null) {
                this._favoriteDao = new FavoriteDao_Impl(this);
            }
            return this._favoriteDao;
        }
    }

    @Override
    public DownloadDao downloadDao() {
        // Same lazy, double-checked creation as favDao, using its own field.
        if (this._downloadDao != null) {
            return this._downloadDao;
        }
        synchronized (this) {
            if (this._downloadDao == null) {
                this._downloadDao = new DownloadDao_Impl(this);
            }
            return this._downloadDao;
        }
    }
}
