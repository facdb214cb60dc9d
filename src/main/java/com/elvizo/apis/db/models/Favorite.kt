package com.elvizo.apis.db.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of the Favorite table. favType tells which screen opens it ("1" image, "2" frame,
 * "3" wallpaper); objString holds the frame's JSON for type "2".
 */
@Entity(tableName = "Favorite")
data class Favorite(
    @PrimaryKey(autoGenerate = true) val id: Int,
    @ColumnInfo(name = "image_id") val imageId: Int,
    @ColumnInfo(name = "cat_id") val catId: Int,
    @ColumnInfo(name = "thumb_url") val thumbUrl: String,
    @ColumnInfo(name = "image_url") val imageUrl: String,
    val type: Int = 0,
    @ColumnInfo(name = "fav_type", defaultValue = "1") val favType: String? = "1",
    @ColumnInfo(name = "obj_str", defaultValue = "") val objString: String? = ""
)
