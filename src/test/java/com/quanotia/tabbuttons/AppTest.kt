package com.quanotia.tabbuttons

import android.Manifest
import android.content.Intent
import android.telephony.TelephonyManager
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.quanotia.tabbuttons.activity.MainActivity
import com.quanotia.tabbuttons.fragments.TabFragmentDirections
import com.quanotia.tabbuttons.model.musicService
import com.quanotia.tabbuttons.service.PlayMusicService
import com.quanotia.tabbuttons.stubs.MediaLibrary
import com.quanotia.tabbuttons.stubs.idle
import com.quanotia.tabbuttons.stubs.launchApp
import com.quanotia.tabbuttons.stubs.shownViews
import com.quanotia.tabbuttons.stubs.tap
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

fun MainActivity.destination() = findNavController(R.id.myNavHostFragment).currentDestination!!.id

fun MainActivity.shows(text: String) = shownViews(this).any { it is TextView && it.text.toString() == text }

@RunWith(RobolectricTestRunner::class)
class TabsTest {

    @Test
    fun startShowsTabsUnderActionBarAndBindsService() {
        musicService = null
        val activity = launchApp()
        assertEquals(R.id.tabFragment, activity.destination())
        assertEquals("Tab Buttons", activity.supportActionBar!!.title.toString())
        assertNotNull(musicService)
        assertEquals(PlayMusicService::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedService.component!!.className)
    }

    @Test
    fun tabButtonsSwitchBetweenSongsAndPlaylists() {
        MediaLibrary().addSong("Alpha")
        val activity = launchApp()
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        assertTrue(activity.shows("Alpha"))
        tap(activity, "Playlists")
        assertEquals(1, pager.currentItem)
        assertTrue(activity.shows("Favourites"))
        tap(activity, "Songs")
        assertEquals(0, pager.currentItem)
        assertTrue(activity.shows("Alpha"))
    }

    @Test
    fun upLeavesEveryScreenButTheTabs() {
        val activity = launchApp()
        assertFalse(activity.onSupportNavigateUp())
        activity.findNavController(R.id.myNavHostFragment).navigate(TabFragmentDirections.actionTabFragmentToFavFragment())
        idle()
        assertEquals("Favourites", activity.supportActionBar!!.title.toString())
        tap(activity, "up")
        assertEquals(R.id.tabFragment, activity.destination())
    }
}

/** The playing song's name, and whether it plays. */
fun playing() = musicService!!.listOfSongs[musicService!!.songPosition].songName to musicService!!.mediaPlayer!!.isPlaying

fun MainActivity.icon(id: Int) = shadowOf(findViewById<ImageView>(id).drawable).createdFromResId

@RunWith(RobolectricTestRunner::class)
class PlayerTest {

    private fun start(): MainActivity {
        val library = MediaLibrary()
        listOf("Charlie", "Alpha", "Bravo").forEach { library.addSong(it) }
        return launchApp()
    }

    @Test
    fun tappingASongPlaysItOnThePlayer() {
        val activity = start()
        tap(activity, "Bravo")
        assertEquals(R.id.musicPlayerFragment, activity.destination())
        assertEquals(listOf("Alpha", "Bravo", "Charlie"), musicService!!.listOfSongs.map { it.songName })
        assertEquals("Bravo" to true, playing())
        assertEquals("Bravo", activity.findViewById<TextView>(R.id.songNameId).text)
    }

    @Test
    fun playerPausesAndStepsWrappingAtBothEnds() {
        val activity = start()
        tap(activity, "Charlie")
        tap(activity, "playPauseButton")
        assertEquals("Charlie" to false, playing())
        assertEquals(R.drawable.ic_baseline_play_circle_filled_24, activity.icon(R.id.playPauseButton))
        tap(activity, "nextButton")
        assertEquals("Alpha" to true, playing())
        assertEquals(R.drawable.ic_baseline_pause_circle_filled_24, activity.icon(R.id.playPauseButton))
        tap(activity, "previousButton")
        assertEquals("Charlie", activity.findViewById<TextView>(R.id.songNameId).text)
        tap(activity, "backButton")
        assertEquals(R.id.tabFragment, activity.destination())
        assertNull(activity.findNavController(R.id.myNavHostFragment).previousBackStackEntry)
    }

    @Test
    fun miniPlayerShowsAndPausesTheSong() {
        val activity = start()
        tap(activity, "Alpha")
        tap(activity, "up")
        assertEquals("Alpha", activity.findViewById<TextView>(R.id.songNameBottom).text)
        assertEquals(R.drawable.ic_pause_bottom, activity.icon(R.id.playPauseButtonBottom))
        tap(activity, "playPauseButtonBottom")
        assertEquals("Alpha" to false, playing())
        assertEquals(R.drawable.ic_play_bottom, activity.icon(R.id.playPauseButtonBottom))
    }

    @Test
    fun songsLoadOnceThePermissionIsGranted() {
        MediaLibrary().addSong("Alpha")
        val activity = launchApp(grant = false)
        assertFalse(activity.shows("Alpha"))
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0))
        idle()
        assertTrue(activity.shows("Alpha"))
    }
}

@RunWith(RobolectricTestRunner::class)
class NotificationTest {

    private fun playAlpha(): MainActivity {
        MediaLibrary().run { addSong("Alpha"); addSong("Bravo") }
        return launchApp().also { tap(it, "Alpha") }
    }

    @Test
    fun notificationActionsPauseAndStep() {
        playAlpha()
        val service = shadowOf(musicService!!)
        val actions = service.lastForegroundNotification.actions
        assertEquals(listOf("previous", "PLAY", "next", "exit"), actions.map { shadowOf(it.actionIntent).savedIntent.action })
        actions[1].actionIntent.send()
        idle()
        assertEquals("Alpha" to false, playing())
        assertEquals(R.drawable.ic_baseline_play_arrow_24, service.lastForegroundNotification.actions[1].getIcon().resId)
        actions[2].actionIntent.send()
        idle()
        assertEquals("Bravo" to true, playing())
    }

    @Test
    fun callsPauseThenResume() {
        val activity = playAlpha()
        for ((state, plays) in listOf(TelephonyManager.EXTRA_STATE_RINGING to false, TelephonyManager.EXTRA_STATE_IDLE to true, null to false, TelephonyManager.EXTRA_STATE_IDLE to false)) {
            if (state == null) tap(activity, "playPauseButton") else activity.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra("state", state))
            idle()
            assertEquals("Alpha" to plays, playing())
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class FavouritesAndPlaylistsTest {

    @Test
    fun favouritesListMarkedSongsAndPlayTheOneTapped() {
        MediaLibrary().run { listOf("Alpha", "Bravo", "Charlie").forEach { addSong(it) } }
        val activity = launchApp()
        listOf("Alpha", "Charlie").forEach { tap(activity, it); tap(activity, "Add to favourites"); tap(activity, "up") }
        listOf("Playlists", "Favourites", "Charlie", "Remove from favourites").forEach { tap(activity, it) }
        assertEquals("Charlie" to true, playing())
        tap(activity, "up")
        assertEquals(listOf(true, false, false), listOf("Alpha", "Bravo", "Charlie").map { activity.shows(it) })
    }

    @Test
    fun playlistListsItsSongsAndPlaysTheOneTapped() {
        val library = MediaLibrary()
        val ids = listOf("Alpha", "Bravo", "Charlie").map { library.addSong(it) }
        library.addPlaylist("Road", listOf(ids[2], ids[0]))
        library.addPlaylist("Work", listOf(ids[1]))
        val activity = launchApp()
        listOf("Playlists", "Road", "Charlie").forEach { tap(activity, it) }
        assertEquals(listOf("Alpha", "Charlie"), musicService!!.listOfSongs.map { it.songName })
        assertEquals("Charlie" to true, playing())
    }
}
