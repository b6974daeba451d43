package com.quanotia.tabbuttons.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.quanotia.tabbuttons.R
import com.quanotia.tabbuttons.adapter.ViewPagerAdapter
import com.quanotia.tabbuttons.broadcastReceiver.NotificationReceiver
import com.quanotia.tabbuttons.databinding.FragmentTabBinding
import com.quanotia.tabbuttons.model.musicService
import java.lang.ref.WeakReference

class TabFragment : Fragment() {

    lateinit var tabBinding: FragmentTabBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        tabBinding = FragmentTabBinding(inflater.inflate(R.layout.fragment_tab, container, false))
        tabBinding.viewPager.adapter = ViewPagerAdapter(childFragmentManager, lifecycle, tabBinding.root)
        tabBinding.songsButton.setOnClickListener { tabBinding.viewPager.currentItem = 0 }
        tabBinding.playlistsButton.setOnClickListener { tabBinding.viewPager.currentItem = 1 }

        // The mini player: the current song, with a button that plays or pauses it as the notification does.
        musicService?.let { service ->
            service.tabFragment = WeakReference(this)
            service.mediaPlayer?.let {
                tabBinding.songNameBottom.text = service.listOfSongs[service.songPosition].songName
                tabBinding.playPauseButtonBottom.setImageResource(
                    if (it.isPlaying) R.drawable.ic_pause_bottom else R.drawable.ic_play_bottom)
            }
        }
        tabBinding.playPauseButtonBottom.setOnClickListener {
            if (musicService?.mediaPlayer != null) NotificationReceiver().onReceive(context, Intent("PLAY"))
        }
        return tabBinding.root
    }
}
