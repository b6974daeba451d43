package com.quanotia.tabbuttons.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.quanotia.tabbuttons.R
import com.quanotia.tabbuttons.broadcastReceiver.NotificationReceiver
import com.quanotia.tabbuttons.databinding.FragmentMusicPlayerBinding
import com.quanotia.tabbuttons.model.favourites
import com.quanotia.tabbuttons.model.musicService
import com.quanotia.tabbuttons.model.toggleFavourite
import java.lang.ref.WeakReference

class MusicPlayerFragment : Fragment() {

    lateinit var musicBinding: FragmentMusicPlayerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        musicBinding = FragmentMusicPlayerBinding(inflater.inflate(R.layout.fragment_music_player, container, false))
        val args = MusicPlayerFragmentArgs.fromBundle(requireArguments())
        val service = musicService!!
        service.musicFragment = WeakReference(this)
        // One song back, so that the receiver's "next" prepares, shows and plays the chosen song.
        service.songPosition = args.selectedSongPosition - 1
        send("next")

        musicBinding.playPauseButton.setOnClickListener { send("PLAY") }
        musicBinding.nextButton.setOnClickListener { send("next") }
        musicBinding.previousButton.setOnClickListener { send("previous") }
        musicBinding.backButton.setOnClickListener {
            findNavController().navigate(MusicPlayerFragmentDirections.actionMusicPlayerFragmentToTabFragment())
        }
        showFavourite(args.selectedSongId)
        musicBinding.favButton.setOnClickListener {
            toggleFavourite(requireContext(), args.selectedSongId)
            showFavourite(args.selectedSongId)
        }
        return musicBinding.root
    }

    private fun showFavourite(id: Int) = musicBinding.favButton.setText(
        if (id.toString() in favourites(requireContext())) R.string.remove_favourite else R.string.add_favourite)

    private fun send(action: String) = NotificationReceiver().onReceive(requireContext(), Intent(action))
}
