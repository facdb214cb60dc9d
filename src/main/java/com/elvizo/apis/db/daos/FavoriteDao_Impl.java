/*
 * Room-style implementation of the favorite DAO over the Favorite table. Writes run through
 * CoroutinesRoom.execute inside a transaction, using a reusable insertion adapter and a shared
 * prepared DELETE statement. getAll and loadAllByIds return LiveData from the invalidation
 * tracker, which reruns the query whenever the favorite table changes. Because of that, their
 * pooled query object stays bound until the Callable is finalized. getCategoryLike is the one
 * synchronous read and blocks the calling thread.
 */
package com.elvizo.apis.db.daos;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elvizo.apis.db.models.Favorite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class FavoriteDao_Impl implements FavoriteDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Favorite> __insertionAdapterOfFavorite;
    /**
     * Compiled once and shared; each use acquires and binds it, and must release it so the next
     * call can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteSingle;

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public FavoriteDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfFavorite = new EntityInsertionAdapter<Favorite>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Favorite favorite) {
                supportSQLiteStatement.bindLong(1, favorite.getId());
                supportSQLiteStatement.bindLong(2, favorite.getImageId());
                supportSQLiteStatement.bindLong(3, favorite.getCatId());
                if (favorite.getThumbUrl() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, favorite.getThumbUrl());
                }
                if (favorite.getImageUrl() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, favorite.getImageUrl());
                }
                supportSQLiteStatement.bindLong(6, favorite.getType());
                if (favorite.getFavType() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, favorite.getFavType());
                }
                if (favorite.getObjString() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, favorite.getObjString());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // An id of 0 becomes NULL through nullif so SQLite generates the key; OR IGNORE
                // skips a conflicting row instead of failing, and the returned id is then -1.
                return "INSERT OR IGNORE INTO `Favorite` (`id`,`image_id`,`cat_id`,`thumb_url`,`image_url`,`type`,`fav_type`,`obj_str`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }
        };
        // Matches on image_id, so one delete removes every favorite row with that image id, not
        // just one.
        this.__preparedStmtOfDeleteSingle = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM favorite where image_id=?";
            }
        };
    }

    @Override // com.elvizo.apis.db.daos.FavoriteDao
    public Object insertOne(final Favorite favorite, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override // java.util.concurrent.Callable
            public Long call() throws Exception {
                // The transaction commits only when setTransactionSuccessful is reached; if the
                // insert throws, endTransaction rolls back.
                FavoriteDao_Impl.this.__db.beginTransaction();
                try {
                    long insertAndReturnId = FavoriteDao_Impl.this.__insertionAdapterOfFavorite.insertAndReturnId(favorite);
                    FavoriteDao_Impl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    FavoriteDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.elvizo.apis.db.daos.FavoriteDao
    public Object deleteSingle(final int imageId, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() throws Exception {
                // Acquired and bound inside the Callable and released in the finally block after
                // endTransaction, so the shared statement is returned even when the delete throws.
                SupportSQLiteStatement acquire = FavoriteDao_Impl.this.__preparedStmtOfDeleteSingle.acquire();
                acquire.bindLong(1, imageId);
                FavoriteDao_Impl.this.__db.beginTransaction();
                try {
                    // executeUpdateDelete gives the number of rows removed, which is 0 when no
                    // favorite has that image id.
                    Integer valueOf = Integer.valueOf(acquire.executeUpdateDelete());
                    FavoriteDao_Impl.this.__db.setTransactionSuccessful();
                    return valueOf;
                } finally {
                    FavoriteDao_Impl.this.__db.endTransaction();
                    FavoriteDao_Impl.this.__preparedStmtOfDeleteSingle.release(acquire);
                }
            }
        }, continuation);
    }

    @Override // com.elvizo.apis.db.daos.FavoriteDao
    public LiveData getAll() {
        // Newest first by id; the query has no arguments, so it is created with 0 bind slots.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM favorite ORDER BY id DESC", 0);
        // The table list tells the tracker which changes trigger a requery; false means the query
        // does not run in a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"favorite"}, false, new Callable<List<Favorite>>() {
            @Override // java.util.concurrent.Callable
            public List<Favorite> call() throws Exception {
                // The query reruns on each invalidation, so the cursor is closed every time while
                // the query object itself is kept.
                Cursor query = DBUtil.query(FavoriteDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "image_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "cat_id");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "thumb_url");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "image_url");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "fav_type");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "obj_str");
                    // Sized from the row count; an empty table yields an empty list.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new Favorite(query.getInt(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7), query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            // Every rerun reuses the same query object, so it is released only when this Callable
            // is garbage-collected.
            protected void finalize() {
                acquire.release();
            }
        });
    }

    @Override // com.elvizo.apis.db.daos.FavoriteDao
    public List<Favorite> getCategoryLike(int catId) {
        // Bound with the category id; rows come back newest first.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM favorite where cat_id=? ORDER BY id DESC", 1);
        acquire.bindLong(1, catId);
        // Room throws if this blocking read is called from inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "image_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "cat_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "thumb_url");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "image_url");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "fav_type");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "obj_str");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new Favorite(query.getInt(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7), query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8)));
            }
            return arrayList;
        } finally {
            // Both the cursor and the pooled query are released here, because this read runs only
            // once.
            query.close();
            acquire.release();
        }
    }

    @Override // com.elvizo.apis.db.daos.FavoriteDao
    public LiveData loadAllByIds(int[] ids) {
        // The IN list is built to the array's length: ids {4, 9} give "IN (?,?)", with 4 bound at
        // index 1 and 9 at index 2.
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT * FROM favorite WHERE id IN (");
        // An empty array produces "IN ()" with zero bind slots.
        int length = ids.length;
        StringUtil.appendPlaceholders(newStringBuilder, length);
        newStringBuilder.append(")");
        // The bind count must equal the placeholders just appended; the added 0 means there are no
        // other arguments.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), length + 0);
        int i = 1;
        // Bind indexes are 1-based, so i starts at 1.
        for (int id : ids) {
            acquire.bindLong(i, id);
            i++;
        }
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"favorite"}, false, new Callable<List<Favorite>>() {
            @Override // java.util.concurrent.Callable
            public List<Favorite> call() throws Exception {
                // Reruns with the same bound ids on every change to the favorite table.
                Cursor query = DBUtil.query(FavoriteDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "image_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "cat_id");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "thumb_url");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "image_url");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "fav_type");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "obj_str");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new Favorite(query.getInt(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7), query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            // Released only at finalization, because the bound query serves every rerun of the
            // live query.
            protected void finalize() {
                acquire.release();
            }
        });
    }
}
