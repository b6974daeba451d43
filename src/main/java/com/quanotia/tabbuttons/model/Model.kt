package com.quanotia.tabbuttons.model

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import com.quanotia.tabbuttons.service.PlayMusicService

var musicService: PlayMusicService? = null

/** The playlist last opened on the Playlists page; SongsInPlaylistFragment lists its songs. */
var chosenPlaylistId = 0L

data class Song(val id: Int, val songName: String, val songPhoto: Uri, val songUri: Uri)

/**
 * Reads songs from the device's media library, by title. [uri] is the audio table or a playlist's
 * members, whose song id is in [idColumn].
 */
fun readSongs(
    context: Context,
    selection: String = MediaStore.Audio.Media.IS_MUSIC + " != 0",
    selectionArgs: Array<String>? = null,
    uri: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
    idColumn: String = MediaStore.Audio.Media._ID
): ArrayList<Song> {
    val songs = ArrayList<Song>()
    val projection = arrayOf(idColumn, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ALBUM_ID)
    context.contentResolver.query(uri, projection, selection, selectionArgs, MediaStore.Audio.Media.TITLE)?.use {
        while (it.moveToNext()) {
            val id = it.getLong(0)
            songs.add(Song(id.toInt(), it.getString(1),
                Uri.parse("content://media/external/audio/albumart/" + it.getLong(2)),
                ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)))
        }
    }
    return songs
}

private fun favouritePrefs(context: Context) = context.getSharedPreferences("favourites", Context.MODE_PRIVATE)

/** Ids of the favourite songs, kept in SharedPreferences. */
fun favourites(context: Context): MutableSet<String> =
    favouritePrefs(context).getStringSet("ids", null)?.toMutableSet() ?: mutableSetOf()

/** Adds the song to the favourites, or takes it out if it is there. */
fun toggleFavourite(context: Context, id: Int) {
    val ids = favourites(context)
    if (!ids.remove(id.toString())) ids.add(id.toString())
    favouritePrefs(context).edit().putStringSet("ids", ids).apply()
}
