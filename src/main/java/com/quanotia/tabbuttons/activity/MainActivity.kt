/*
 * Hosts the app's navigation screen and holds a binding to the music playback service. On creation
 * it binds and starts PlayMusicService, then links the action bar to the nav host so the up button
 * follows the navigation graph. Once connected, the service is stored in the shared musicService
 * property with a weak reference back to this activity; disconnection clears it.
 */
package com.quanotia.tabbuttons.activity

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import com.quanotia.tabbuttons.R
import com.quanotia.tabbuttons.model.musicService
import com.quanotia.tabbuttons.service.PlayMusicService
import java.lang.ref.WeakReference

class MainActivity : AppCompatActivity(), ServiceConnection {

    private lateinit var appBarConfiguration: AppBarConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val service = Intent(this, PlayMusicService::class.java)
        // BIND_AUTO_CREATE creates the service if needed, and startService keeps it running after
        // this activity unbinds.
        bindService(service,this,BIND_AUTO_CREATE)
        startService(service)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.myNavHostFragment) as NavHostFragment? ?: return

        val navController = navHostFragment.navController
        // Marking tabFragment as top-level means no up arrow appears there.
        appBarConfiguration = AppBarConfiguration(setOf(R.id.tabFragment))
        setupActionBarWithNavController(navController, appBarConfiguration)
    }

    override fun onSupportNavigateUp(): Boolean =
        findNavController(R.id.myNavHostFragment).navigateUp(appBarConfiguration) || super.onSupportNavigateUp()

    override fun onDestroy() {
        super.onDestroy()
        unbindService(this)
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // The cast expects the binder returned by PlayMusicService itself.
        val binder = service as PlayMusicService.MyBinder
        musicService = binder.currentService()
        musicService!!.setMainActivity(WeakReference(this))
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        musicService = null
    }
}
