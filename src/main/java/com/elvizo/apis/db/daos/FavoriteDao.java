/*
 * Data access for saved favorites: a suspending insert and delete by image, a live list of all
 * favorites, a blocking per-category query, and a live lookup by row ids.
 */
package com.elvizo.apis.db.daos;

import androidx.lifecycle.LiveData;

import com.elvizo.apis.db.models.Favorite;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface FavoriteDao {
    Object insertOne(Favorite favorite, Continuation<? super Long> continuation);

    Object deleteSingle(int imageId, Continuation<? super Integer> continuation);

    LiveData getAll();

    List<Favorite> getCategoryLike(int catId);

    LiveData loadAllByIds(int[] ids);
}
