package com.quanotia.tabbuttons.fragments

import android.os.Bundle
import android.provider.MediaStore.Audio.Playlists
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quanotia.tabbuttons.R
import com.quanotia.tabbuttons.adapter.SongAdapter
import com.quanotia.tabbuttons.model.chosenPlaylistId

/** Favourites, then the device's playlists; it navigates as HomeFragment does. */
class PlaylistFragment(@Suppress("UNUSED_PARAMETER") tabView: View) : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ids = ArrayList<Long>()
        val names = arrayListOf(getString(R.string.favourites))
        requireContext().contentResolver.query(Playlists.EXTERNAL_CONTENT_URI,
            arrayOf(Playlists._ID, Playlists.NAME), null, null, Playlists.NAME)?.use {
            while (it.moveToNext()) {
                ids.add(it.getLong(0))
                names.add(it.getString(1))
            }
        }
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = SongAdapter(names) {
                val navController = findNavController()
                if (it == 0) {
                    navController.navigate(TabFragmentDirections.actionTabFragmentToFavFragment())
                } else {
                    chosenPlaylistId = ids[it - 1]
                    navController.navigate(TabFragmentDirections.actionTabFragmentToSongsInPlaylistFragment())
                }
            }
        }
    }
}
