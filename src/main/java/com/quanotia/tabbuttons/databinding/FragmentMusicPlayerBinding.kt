package com.quanotia.tabbuttons.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.quanotia.tabbuttons.R

/** Hand-written view binding of fragment_music_player: the views that code outside the layout uses. */
class FragmentMusicPlayerBinding(val root: View) {
    val imageView: ImageView = root.findViewById(R.id.imageView)
    val songNameId: TextView = root.findViewById(R.id.songNameId)
    val playPauseButton: ImageButton = root.findViewById(R.id.playPauseButton)
    val previousButton: Button = root.findViewById(R.id.previousButton)
    val nextButton: Button = root.findViewById(R.id.nextButton)
    val favButton: Button = root.findViewById(R.id.favButton)
    val backButton: Button = root.findViewById(R.id.backButton)
}
