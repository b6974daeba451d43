package com.quanotia.tabbuttons.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quanotia.tabbuttons.R
import com.quanotia.tabbuttons.model.Song
import com.quanotia.tabbuttons.model.musicService

/** Rows of names, songs or playlists; a tap hands the row's position to [onClick]. */
class SongAdapter(private val names: List<String>, private val onClick: (Int) -> Unit) :
    RecyclerView.Adapter<SongAdapter.Holder>() {

    class Holder(val name: TextView) : RecyclerView.ViewHolder(name)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.song_row, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.name.text = names[position]
        holder.name.setOnClickListener { onClick(position) }
    }

    override fun getItemCount() = names.size
}

/** Lists [songs]; tapping one hands the list to the service and opens the player on it through [open]. */
fun RecyclerView.showSongs(songs: ArrayList<Song>, open: (position: Int, id: Int) -> Unit) {
    layoutManager = LinearLayoutManager(context)
    adapter = SongAdapter(songs.map { it.songName }) {
        musicService!!.listOfSongs = songs
        open(it, songs[it].id)
    }
}
