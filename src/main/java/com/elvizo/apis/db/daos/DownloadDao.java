/*
 * Suspending data access for download records: count rows by type and period, look up earlier
 * downloads of one image, and insert a row.
 */
package com.elvizo.apis.db.daos;

import com.elvizo.apis.db.models.SingleDownload;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface DownloadDao {
    Object getTotalDownload(String type, int week, int year, Continuation<? super Integer> continuation);

    Object getPreviousDownload(int catId, int imgId, String type, int week, int year, Continuation<? super List<SingleDownload>> continuation);

    Object insertOne(SingleDownload singleDownload, Continuation<? super Long> continuation);
}
