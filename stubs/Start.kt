// The app's start on this machine (run by the README's start command through Maven under Robolectric, the
// app's host here): fills the media library from the folder -Dmusic names (each audio file a song named by
// its file name, each subfolder a playlist of its files), launches MainActivity as a user whose answer to the
// audio permission is yes, and prints the screen; then, for each of -Dtaps (comma-separated), taps the view
// showing that text or with that id name ("up" is the action bar's Up arrow) and prints the screen again.
package com.quanotia.tabbuttons.stubs

import android.widget.ImageView
import android.widget.TextView
import com.quanotia.tabbuttons.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class Start {

    private val audio = setOf("mp3", "ogg", "wav", "m4a", "flac", "aac", "opus")

    @Test
    fun start() {
        val library = MediaLibrary()
        val folder = File(System.getProperty("music") ?: error("name a music folder: -Dmusic=FOLDER"))
        fun songs(dir: File) = dir.listFiles()!!.filter { it.isFile && it.extension.lowercase() in audio }.map { library.addSong(it.nameWithoutExtension) }
        songs(folder)
        folder.listFiles()!!.filter { it.isDirectory }.forEach { library.addPlaylist(it.name, songs(it)) }

        val activity = launchApp()
        printScreen(activity)
        System.getProperty("taps")?.split(",")?.filter { it.isNotBlank() }?.forEach { tap ->
            println("> tap " + tap.trim())
            tap(activity, tap.trim())
            printScreen(activity)
        }
    }

    private fun printScreen(activity: MainActivity) {
        println("[" + activity.supportActionBar!!.title + "]")
        for (view in shownViews(activity)) {
            if (view is TextView && view.text.isNotEmpty()) println("  " + view.text)
            val icon = if (view is ImageView && view.drawable != null) shadowOf(view.drawable).createdFromResId else 0
            if (view.isClickable && icon > 0) println("  (" + idName(view) + ": " + view.resources.getResourceEntryName(icon) + ")")
        }
    }
}
