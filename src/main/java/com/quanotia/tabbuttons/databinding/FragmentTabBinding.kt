package com.quanotia.tabbuttons.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.quanotia.tabbuttons.R

/** Hand-written view binding of fragment_tab: the views that code outside the layout uses. */
class FragmentTabBinding(val root: View) {
    val songsButton: Button = root.findViewById(R.id.songsButton)
    val playlistsButton: Button = root.findViewById(R.id.playlistsButton)
    val viewPager: ViewPager2 = root.findViewById(R.id.viewPager)
    val songNameBottom: TextView = root.findViewById(R.id.songNameBottom)
    val playPauseButtonBottom: ImageButton = root.findViewById(R.id.playPauseButtonBottom)
}
