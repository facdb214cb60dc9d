/*
 * Wraps the app's Room database in a lazily created, process-wide instance and forwards favorite
 * and download operations to the two DAOs. Suspending methods take a Kotlin Continuation and
 * return either the result or the coroutine-suspended marker, so they are meant to be called from
 * Kotlin coroutines. The favorites LiveData is built once in the constructor and shared by every
 * caller of getAllFavorites and getLiveData.
 */
package com.elvizo.apis.db;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.elvizo.apis.db.models.Favorite;
import com.elvizo.apis.db.models.SingleDownload;
import com.elvizo.apis.db.services.AppDatabase;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

final public class DatabaseManager {
    /**
     * Set by the first getInstance(Context) call and reused afterwards; the Context passed to
     * later calls is ignored.
     */
    private static DatabaseManager instance;

    public final static Companion Companion = new Companion();

    private AppDatabase db;
    private final LiveData allFavorites;
    private final String tag = "DatabaseManager";


    /**
     * Resolves to the matching download rows for one category, image, type, week and year; an
     * empty list means no earlier download.
     */
    public final Object isPreviouslyDownloaded(int cat, int imgId, String type, int week, int year, Continuation<? super List<SingleDownload>> continuation) {
        return db.downloadDao().getPreviousDownload(cat,imgId,type, week, year, continuation);
    }

    /**
     * Counts download rows of one type for the given week and year; the DAO compares the week with
     * the stored day column.
     */
    public final Object getPreviousDownload(String type, int week, int year, Continuation<? super Integer> continuation) {
        Log.d(tag, "count prev. download " + type + " " + week + " " + year);
        return db.downloadDao().getTotalDownload(type, week, year, continuation);
    }

    public static final class Companion {
        private Companion() {}

        public final DatabaseManager getInstance() {
            return DatabaseManager.instance;
        }

        /**
         * Creates an instance only when none exists; a second call returns the first object even
         * if it is given a different Context.
         */
        public final DatabaseManager getInstance(Context context) {
            if (getInstance() == null) {
                DatabaseManager.Companion.setInstance(new DatabaseManager(context));
            }
            return getInstance();
        }

        public final void setInstance(DatabaseManager databaseManager) {
            DatabaseManager.instance = databaseManager;
        }
    }

    public static DatabaseManager getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public DatabaseManager(Context context) {
        this.db = AppDatabase.Companion.create(context, false);
        // Querying once here gives every observer one shared LiveData that Room refreshes when the
        // favorite table changes.
        this.allFavorites = db.favDao().getAll();
    }

    public final AppDatabase getDb() {
        return this.db;
    }

    public final void setDb(AppDatabase appDatabase) {
        this.db = appDatabase;
    }

    public final Object insert(Favorite favorite, Continuation<? super Unit> continuation) {
        Object insertOne = getDb().favDao().insertOne(favorite, (Continuation) continuation);
        // A suspended call is passed on; a finished one yields Unit
        return insertOne == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? insertOne : Unit.INSTANCE;
    }

    /**
     * Deletes by image id, not by row id, so every favorite with that image id is removed;
     * resolves to the deleted row count.
     */
    public final Object delete(Favorite favorite, Continuation<? super Integer> continuation) {
        return getDb().favDao().deleteSingle(favorite.getImageId(), continuation);
    }

    public final Object insertDownload(SingleDownload mySingleDownload, Continuation<? super Long> continuation) {
        return getDb().downloadDao().insertOne(mySingleDownload, continuation);
    }

    public final LiveData getAllFavorites() {
        return this.allFavorites;
    }

    /**
     * Blocks the calling thread; Room throws if this is called inside a suspending transaction.
     */
    public final List<Favorite> getCatLike(int catId) {
        return getDb().favDao().getCategoryLike(catId);
    }

    /**
     * Same object as getAllFavorites.
     */
    public final LiveData getLiveData() {
        return this.allFavorites;
    }

    public final String getTag() {
        return this.tag;
    }
}
