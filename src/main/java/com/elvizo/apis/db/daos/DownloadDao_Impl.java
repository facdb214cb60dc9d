/*
 * Room-style implementation of the download DAO over the downloadManager table. Each method builds
 * or binds its SQL and hands a Callable to CoroutinesRoom.execute, which runs it away from the
 * caller and resumes the given Continuation with the result. The insert uses a reusable
 * EntityInsertionAdapter inside a transaction. The two reads acquire a pooled RoomSQLiteQuery and
 * release it together with the cursor once the rows are read.
 */
package com.elvizo.apis.db.daos;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elvizo.apis.db.models.SingleDownload;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class DownloadDao_Impl implements DownloadDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<SingleDownload> __insertionAdapterOfSingleDownload;

    /**
     * No type converters are needed because every column is an int, a nullable int or a string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public DownloadDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfSingleDownload = new EntityInsertionAdapter<SingleDownload>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, SingleDownload singleDownload) {
                supportSQLiteStatement.bindLong(1, singleDownload.getId());
                supportSQLiteStatement.bindLong(2, singleDownload.getCatId());
                supportSQLiteStatement.bindLong(3, singleDownload.getImageId());
                if (singleDownload.getYear() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindLong(4, singleDownload.getYear().intValue());
                }
                if (singleDownload.getDay() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindLong(5, singleDownload.getDay().intValue());
                }
                if (singleDownload.getFavType() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, singleDownload.getFavType());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new key; OR IGNORE
                // skips a row that would break a constraint, and insertAndReturnId then yields -1.
                return "INSERT OR IGNORE INTO `downloadManager` (`id`,`cat_id`,`image_id`,`year`,`day`,`fav_type`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
    }

    @Override // com.elvizo.apis.db.daos.DownloadDao
    public Object insertOne(final SingleDownload singleDownload, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override // java.util.concurrent.Callable
            public Long call() throws Exception {
                // setTransactionSuccessful is reached only if the insert returns, so an exception
                // makes endTransaction roll back.
                DownloadDao_Impl.this.__db.beginTransaction();
                try {
                    long insertAndReturnId = DownloadDao_Impl.this.__insertionAdapterOfSingleDownload.insertAndReturnId(singleDownload);
                    DownloadDao_Impl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    DownloadDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.elvizo.apis.db.daos.DownloadDao
    public Object getTotalDownload(String type, int week, int year, Continuation<? super Integer> continuation) {
        // 3 is the number of bind arguments; indexes 1, 2 and 3 take the year, week and type in
        // that order.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(fav_type) FROM downloadManager where year=? and day=? and fav_type=?", 3);
        acquire.bindLong(1, year);
        // The week argument is matched against the day column.
        acquire.bindLong(2, week);
        // A null type binds NULL, and fav_type=NULL is never true in SQL, so the count is then 0.
        if (type == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, type);
        }
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() throws Exception {
                Integer num = null;
                Cursor query = DBUtil.query(DownloadDao_Impl.this.__db, acquire, false, null);
                try {
                    // COUNT returns one row even when nothing matches, so the result is normally 0
                    // rather than null.
                    if (query.moveToFirst()) {
                        if (!query.isNull(0)) {
                            num = Integer.valueOf(query.getInt(0));
                        }
                    }
                    return num;
                } finally {
                    // Releasing returns the query object to Room's shared pool, and it must not be
                    // used afterwards.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override // com.elvizo.apis.db.daos.DownloadDao
    public Object getPreviousDownload(int catId, int imgId, String type, int week, int year, Continuation<? super List<SingleDownload>> continuation) {
        // Five bind arguments, in the order year, week (matched to day), type, category id and
        // image id.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM downloadManager where year=? and day=? and fav_type=? and cat_id=? and image_id=?", 5);
        acquire.bindLong(1, year);
        acquire.bindLong(2, week);
        if (type == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, type);
        }
        acquire.bindLong(4, catId);
        acquire.bindLong(5, imgId);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<SingleDownload>>() {
            @Override // java.util.concurrent.Callable
            public List<SingleDownload> call() throws Exception {
                Cursor query = DBUtil.query(DownloadDao_Impl.this.__db, acquire, false, null);
                try {
                    // Column indexes are looked up by name once, so the loop does not depend on
                    // the column order of SELECT *.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "cat_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "image_id");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "year");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "day");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "fav_type");
                    // Sized from the cursor's row count; an empty result gives an empty list,
                    // never null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Nullable year, day and fav_type columns map to null; id, cat_id and
                        // image_id are read as ints.
                        arrayList.add(new SingleDownload(query.getInt(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow4)), query.isNull(columnIndexOrThrow5) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow5)), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }
}
