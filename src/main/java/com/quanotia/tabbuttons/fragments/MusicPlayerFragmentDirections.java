/*
 * Supplies the single navigation action from the music player to the tab fragment, which carries
 * only its action id and passes no arguments.
 */
package com.quanotia.tabbuttons.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.quanotia.tabbuttons.R;

public class MusicPlayerFragmentDirections {
  private MusicPlayerFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMusicPlayerFragmentToTabFragment() {
    return new ActionOnlyNavDirections(R.id.action_musicPlayerFragment_to_tabFragment);
  }
}
