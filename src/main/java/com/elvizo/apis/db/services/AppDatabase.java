/*
 * Declares the Room database that serves favorites and download records through two DAO accessors
 * and is built through Companion.create. Three hand-written migrations, each a single SQL
 * statement, carry the schema from version 4 to 7. They are kept in static fields and reached
 * through the companion getters. create chooses between an in-memory database, which registers no
 * migrations, and the file wishes.db, which registers all three so a file at version 4, 5 or 6 can
 * be brought to 7.
 */
package com.elvizo.apis.db.services;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.elvizo.apis.db.daos.DownloadDao;
import com.elvizo.apis.db.daos.FavoriteDao;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AppDatabase extends RoomDatabase {

    public static final Companion Companion;

    private static final Migration MIGRATION_4_5;

    private static final Migration MIGRATION_5_6;

    private static final Migration MIGRATION_6_7;

    public abstract FavoriteDao favDao();

    public abstract DownloadDao downloadDao();

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Migration getMIGRATION_4_5() {
            return MIGRATION_4_5;
        }

        public final Migration getMIGRATION_5_6() {
            return MIGRATION_5_6;
        }

        public final Migration getMIGRATION_6_7() {
            return MIGRATION_6_7;
        }

        public final AppDatabase create(Context context, boolean useInMemory) {
            RoomDatabase.Builder databaseBuilder;
            if (useInMemory) {
                databaseBuilder = Room.inMemoryDatabaseBuilder(context, AppDatabase.class);
            } else {
                // A file below version 4 has no registered path, since only the steps 4-5, 5-6 and
                // 6-7 are added.
                databaseBuilder = Room.databaseBuilder(context, AppDatabase.class, "wishes.db").addMigrations(getMIGRATION_4_5(), getMIGRATION_5_6(), getMIGRATION_6_7());
            }

            // Queries on this instance may run on the main thread; build returns a RoomDatabase,
            // so the result is cast back to AppDatabase.
            return (AppDatabase) databaseBuilder.allowMainThreadQueries().build();
        }
    }

    static {
        Companion = new Companion(null);
        MIGRATION_4_5 = (new Migration(4, 5) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                // Existing Favorite rows get fav_type '1', the same default the schema check
                // expects for that column.
                database.execSQL("ALTER TABLE Favorite ADD COLUMN fav_type TEXT default '1'");
            }
        });
        MIGRATION_5_6 = (new Migration(5, 6) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("ALTER TABLE Favorite ADD COLUMN obj_str TEXT default ''");
            }
        });
        MIGRATION_6_7 = (new Migration(6, 7) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                // The column list and defaults match the expected downloadManager layout in the
                // schema check, so a migrated file validates the same as a newly created one.
                database.execSQL("CREATE TABLE IF NOT EXISTS downloadManager (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cat_id` INTEGER NOT NULL, `image_id` INTEGER NOT NULL, `year` INTEGER, `day` INTEGER, `fav_type` TEXT DEFAULT '1')");
            }
        });
    }
}
