package com.quanotia.tabbuttons.fragments

import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.quanotia.tabbuttons.adapter.showSongs
import com.quanotia.tabbuttons.model.favourites
import com.quanotia.tabbuttons.model.readSongs

class FavFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ids = favourites(requireContext()).toTypedArray()
        val selection = MediaStore.Audio.Media._ID + " IN (" + ids.joinToString(",") { "?" } + ")"
        return RecyclerView(inflater.context).apply {
            showSongs(readSongs(context, selection, ids)) { position, id ->
                findNavController().navigate(FavFragmentDirections.actionFavFragmentToMusicPlayerFragment(position, id))
            }
        }
    }
}
