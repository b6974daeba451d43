package com.quanotia.tabbuttons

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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

fun MainActivity.destination() = findNavController(R.id.myNavHostFragment).currentDestination!!.id

fun MainActivity.shows(text: String) = shownViews(this).any { it is android.widget.TextView && it.text.toString() == text }

@RunWith(RobolectricTestRunner::class)
class TabsTest {

    @Test
    fun startShowsTabsUnderActionBarAndBindsService() {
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
