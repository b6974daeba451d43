// Stand-ins for the device under Robolectric: its media library's filler, audio decoder, service binding and user.
package com.quanotia.tabbuttons.stubs

import android.Manifest
import android.content.ComponentName
import android.content.ContentValues
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore.Audio
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanotia.tabbuttons.activity.MainActivity
import com.quanotia.tabbuttons.service.PlayMusicService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** The media library, empty; add songs and playlists to it before launching the app. */
class MediaLibrary {
    init {
        Robolectric.setupContentProvider(MediaLibraryProvider::class.java, "media")
    }

    private val resolver = RuntimeEnvironment.getApplication().contentResolver

    fun addSong(title: String): Long =
        resolver.insert(Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply { put("title", title) })!!.lastPathSegment!!.toLong()

    fun addPlaylist(name: String, songIds: List<Long>) {
        val playlist = resolver.insert(Audio.Playlists.EXTERNAL_CONTENT_URI, ContentValues().apply { put("name", name) })
        songIds.forEach { resolver.insert(Uri.withAppendedPath(playlist, "members"), ContentValues().apply { put("audio_id", it) }) }
    }
}

/** Launches MainActivity bound to its service, with a duration for any song; [grant] answers the audio permission. */
fun launchApp(grant: Boolean = true): MainActivity {
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(180_000, 0) }
    val app = RuntimeEnvironment.getApplication()
    if (grant) shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
    val service = Robolectric.setupService(PlayMusicService::class.java)
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayMusicService::class.java), service.onBind(null))
    return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The views a user sees on the activity's screen. */
fun shownViews(activity: MainActivity): List<View> {
    val views = ArrayList<View>()
    fun walk(view: View) {
        if (!view.isShown) return
        views.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(activity.window.decorView)
    return views
}

fun idName(view: View): String = if (view.id > 0) view.resources.getResourceEntryName(view.id) else ""

/** Taps, as a user would, the shown view with [target] as its text or its id's name; "up" is the action bar's Up arrow. */
fun tap(activity: MainActivity, target: String) {
    if (target == "up") {
        activity.onSupportNavigateUp()
    } else {
        shownViews(activity).first { (it is TextView && it.text.toString() == target) || (it.isClickable && idName(it) == target) }.performClick()
    }
    idle()
}
