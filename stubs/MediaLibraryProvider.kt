// Stand-in for the device's media library (MediaStore): a ContentProvider for authority "media" over an
// in-memory SQLite database with the audio, playlists and playlist-members tables that the app queries.
package com.quanotia.tabbuttons.stubs

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri

class MediaLibraryProvider : ContentProvider() {

    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = object : SQLiteOpenHelper(context, null, null, 1) {
            override fun onCreate(db: SQLiteDatabase) {
                db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, album_id INTEGER, is_music INTEGER DEFAULT 1)")
                db.execSQL("CREATE TABLE playlists (_id INTEGER PRIMARY KEY, name TEXT)")
                db.execSQL("CREATE TABLE members (playlist_id INTEGER, audio_id INTEGER)")
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }.writableDatabase
        return true
    }

    /** external/audio/media, external/audio/playlists or external/audio/playlists/ID/members (joined with audio). */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) =
        if (uri.lastPathSegment == "members") {
            db.query("members JOIN audio ON audio._id = audio_id", projection,
                "playlist_id = ?" + (selection?.let { " AND ($it)" } ?: ""),
                arrayOf(uri.pathSegments[3]) + (selectionArgs ?: emptyArray()), null, null, sortOrder)
        } else {
            db.query(uri.pathSegments[2].replace("media", "audio"), projection, selection, selectionArgs, null, null, sortOrder)
        }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val table = if (uri.lastPathSegment == "members") "members" else uri.pathSegments[2].replace("media", "audio")
        if (table == "members") values!!.put("playlist_id", uri.pathSegments[3])
        return ContentUris.withAppendedId(uri, db.insert(table, null, values))
    }

    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}
