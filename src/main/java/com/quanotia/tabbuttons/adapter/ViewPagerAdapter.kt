/*
 * Supplies a ViewPager2 with two pages: position 0 builds a HomeFragment and position 1 a
 * PlaylistFragment, both given the same View passed into the adapter; any other position gets a
 * blank Fragment.
 */
package com.quanotia.tabbuttons.adapter

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quanotia.tabbuttons.fragments.HomeFragment
import com.quanotia.tabbuttons.fragments.PlaylistFragment

class ViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, private val view: View) :FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun createFragment(position: Int): Fragment {
        return when(position){
            0 -> HomeFragment(view)
            1 -> PlaylistFragment(view)
            else -> Fragment()
        }
    }

    /**
     * Must stay in step with the cases in createFragment, or extra pages show blank fragments.
     */
    override fun getItemCount(): Int = 2
}
