package com.quanotia.tabbuttons.fragments

import android.os.Bundle
import android.provider.MediaStore.Audio.Playlists.Members
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.quanotia.tabbuttons.adapter.showSongs
import com.quanotia.tabbuttons.model.chosenPlaylistId
import com.quanotia.tabbuttons.model.readSongs

class SongsInPlaylistFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val songs = readSongs(requireContext(), uri = Members.getContentUri("external", chosenPlaylistId), idColumn = Members.AUDIO_ID)
        return RecyclerView(inflater.context).apply {
            showSongs(songs) { position, id ->
                findNavController().navigate(
                    SongsInPlaylistFragmentDirections.actionSongsInPlaylistFragmentToMusicPlayerFragment(position, id))
            }
        }
    }
}
