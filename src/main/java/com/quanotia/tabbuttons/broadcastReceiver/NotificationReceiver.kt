/*
 * Handles broadcasts that control the shared musicService: notification actions "PLAY", "next",
 * "previous" and "exit", plus phone-state broadcasts carrying a "state" extra. Each playback
 * change updates the play/pause icons in the music and tab fragments that musicService refers to,
 * drives its mediaPlayer and reposts the notification. A file-level flag records whether music was
 * playing when a call rang or went off-hook, so that music resumes on the next idle state.
 */
package com.quanotia.tabbuttons.broadcastReceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quanotia.tabbuttons.R
import com.quanotia.tabbuttons.model.musicService
import kotlin.system.exitProcess

/**
 * Set only on ringing or off-hook while the player is playing; read and cleared on idle.
 */
private var playingBeforeCall = false

class NotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Both the action and the "state" extra are checked on every broadcast, and a null intent
        // throws here.
        when (intent!!.action) {
            "PLAY" -> if (musicService!!.mediaPlayer!!.isPlaying) pauseMusic() else playMusic()
            "next" -> nextPreviousButtonsMusic(true, context!!)
            "previous" -> nextPreviousButtonsMusic(false, context!!)
            "exit" -> {
                musicService!!.stopForeground(true)
                musicService = null
                // Stops the foreground service and clears the shared reference first, then ends
                // the whole process with status 1.
                exitProcess(1)
            }
        }

        // Pause during an incoming or active call, resume once the phone is idle again if it was playing
        try {
            // Any exception in this block, such as a null musicService, is caught and ignored, so
            // the state broadcast then does nothing.
            when (intent.getStringExtra("state")){
                TelephonyManager.EXTRA_STATE_RINGING -> {
                    if(musicService!!.mediaPlayer!=null){
                        // pauseMusic runs even if nothing was playing, and this branch never
                        // clears the flag.
                        if (musicService!!.mediaPlayer!!.isPlaying) playingBeforeCall = true
                        pauseMusic()
                    }
                }
                TelephonyManager.EXTRA_STATE_OFFHOOK -> {
                    if(musicService!!.mediaPlayer!=null){
                        if (musicService!!.mediaPlayer!!.isPlaying) playingBeforeCall = true
                        pauseMusic()
                    }
                }
                TelephonyManager.EXTRA_STATE_IDLE -> {
                    // Example: ringing while playing sets the flag, off-hook keeps it, and idle
                    // clears it and calls playMusic once.
                    if(musicService!!.mediaPlayer!=null && playingBeforeCall){
                        playingBeforeCall = false
                        playMusic()
                    }
                }
            }
        }catch (e:Exception){ }
    }


    private fun playMusic(){
        // get() may return null, so a missing fragment or binding only skips the icon update while
        // playback still starts.
        musicService!!.musicFragment.get()?.musicBinding?.playPauseButton?.setImageResource(R.drawable.ic_baseline_pause_circle_filled_24)
        musicService!!.tabFragment.get()?.tabBinding?.playPauseButtonBottom?.setImageResource(R.drawable.ic_pause_bottom)
        musicService!!.mediaPlayer!!.start()
        musicService!!.showNotification(R.drawable.ic_pause_notification, 1f)
    }
    private fun pauseMusic(){
        musicService!!.musicFragment.get()?.musicBinding?.playPauseButton?.setImageResource(R.drawable.ic_baseline_play_circle_filled_24)
        musicService!!.tabFragment.get()?.tabBinding?.playPauseButtonBottom?.setImageResource(R.drawable.ic_play_bottom)
        musicService!!.mediaPlayer!!.pause()
        musicService!!.showNotification(R.drawable.ic_baseline_play_arrow_24, 0f)

    }

    private fun nextPreviousButtonsMusic(increment:Boolean, context: Context){
        // The position changes before createMediaPlayer, so the new player, the artwork and the
        // name below all use the same songPosition.
        musicService!!.setSongPosition(increment)
        musicService!!.createMediaPlayer()
        musicService!!.musicFragment.get()?.musicBinding?.imageView?.let {
            Glide.with(context)
                .load(musicService!!.listOfSongs[musicService!!.songPosition].songPhoto)
                .apply(RequestOptions().placeholder(R.drawable.diskimg).centerCrop())
                .into(it)
        }
        // The name is read once and written to both fragments.
        val songName = musicService!!.listOfSongs[musicService!!.songPosition].songName
        musicService!!.musicFragment.get()?.musicBinding?.songNameId?.text = songName
        musicService!!.musicFragment.get()?.musicBinding?.songNameId?.isSelected = true
        musicService!!.tabFragment.get()?.tabBinding?.songNameBottom?.text = songName
        // Switching tracks always ends in playing, whatever the previous state was.
        playMusic()
    }
}
