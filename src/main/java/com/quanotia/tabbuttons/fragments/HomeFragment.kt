package com.quanotia.tabbuttons.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.quanotia.tabbuttons.adapter.showSongs
import com.quanotia.tabbuttons.model.readSongs

/** The device's songs. It navigates by its own NavController, as it outlives the [tabView] it was given. */
class HomeFragment(@Suppress("UNUSED_PARAMETER") tabView: View) : Fragment() {

    private val askPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) showSongs()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (ContextCompat.checkSelfPermission(requireContext(), AUDIO_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            showSongs()
        } else {
            askPermission.launch(AUDIO_PERMISSION)
        }
    }

    private fun showSongs() = (requireView() as RecyclerView).showSongs(readSongs(requireContext())) { position, id ->
        findNavController()
            .navigate(TabFragmentDirections.actionTabFragmentToMusicPlayerFragment(position, id))
    }

    private companion object {
        val AUDIO_PERMISSION = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_AUDIO
            else Manifest.permission.READ_EXTERNAL_STORAGE
    }
}
