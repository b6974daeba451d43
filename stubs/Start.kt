// The app's start, through Maven under Robolectric: fills the media library from the
// folder -Dmusic, launches MainActivity, prints its screen and notification, then taps each of -Dtaps in turn.
package com.quanotia.tabbuttons.stubs

import android.app.Notification
import android.widget.ImageView
import android.widget.TextView
import com.quanotia.tabbuttons.activity.MainActivity
import com.quanotia.tabbuttons.model.musicService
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
        musicService?.let { shadowOf(it).lastForegroundNotification }?.let { notification ->
            println("  notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE) + " " + notification.actions.map { it.title })
        }
    }
}
