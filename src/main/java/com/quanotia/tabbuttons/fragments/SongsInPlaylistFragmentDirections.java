/*
 * Builds the navigation request from the songs-in-playlist fragment to the music player, carrying
 * a song position and a song id as ints. The factory method is the only way to get an action
 * object, and it fills both map entries at once. Setters change entries in place. The navigation
 * library then calls getArguments for a Bundle under keys that match what
 * MusicPlayerFragmentArgs.fromBundle requires, and getActionId for the route.
 */
package com.quanotia.tabbuttons.fragments;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.quanotia.tabbuttons.R;

import java.util.HashMap;

public class SongsInPlaylistFragmentDirections {
  private SongsInPlaylistFragmentDirections() {
  }

  /**
   * Takes both values because the receiving side treats each as required, and neither has a
   * default.
   */
  @NonNull
  public static ActionSongsInPlaylistFragmentToMusicPlayerFragment actionSongsInPlaylistFragmentToMusicPlayerFragment(
      int selectedSongPosition, int selectedSongId) {
    return new ActionSongsInPlaylistFragmentToMusicPlayerFragment(selectedSongPosition, selectedSongId);
  }

  public static class ActionSongsInPlaylistFragmentToMusicPlayerFragment implements NavDirections {
    /**
     * Holds the values as boxed Integers in a raw map, so each getter and getArguments casts them
     * back to int.
     */
    private final HashMap arguments = new HashMap();

    private ActionSongsInPlaylistFragmentToMusicPlayerFragment(int selectedSongPosition,
        int selectedSongId) {
      this.arguments.put("selectedSongPosition", selectedSongPosition);
      this.arguments.put("selectedSongId", selectedSongId);
    }

    @NonNull
    public ActionSongsInPlaylistFragmentToMusicPlayerFragment setSelectedSongPosition(
        int selectedSongPosition) {
      // Replaces the value on this object itself, not on a copy, and returns this so that calls
      // chain.
      this.arguments.put("selectedSongPosition", selectedSongPosition);
      return this;
    }

    @NonNull
    public ActionSongsInPlaylistFragmentToMusicPlayerFragment setSelectedSongId(int selectedSongId) {
      this.arguments.put("selectedSongId", selectedSongId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle on every call, holding the same two keys. A setter called after this
      // returns does not alter a Bundle already handed out.
      Bundle __result = new Bundle();
      if (arguments.containsKey("selectedSongPosition")) {
        int selectedSongPosition = (int) arguments.get("selectedSongPosition");
        __result.putInt("selectedSongPosition", selectedSongPosition);
      }
      if (arguments.containsKey("selectedSongId")) {
        int selectedSongId = (int) arguments.get("selectedSongId");
        __result.putInt("selectedSongId", selectedSongId);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Constant for the class, which is why equals can check the class before it compares ids.
      return R.id.action_songsInPlaylistFragment_to_musicPlayerFragment;
    }

    @SuppressWarnings("unchecked")
    public int getSelectedSongPosition() {
      // The constructor always puts this key, so the unboxing cast never finds null.
      return (int) arguments.get("selectedSongPosition");
    }

    @SuppressWarnings("unchecked")
    public int getSelectedSongId() {
      return (int) arguments.get("selectedSongId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSongsInPlaylistFragmentToMusicPlayerFragment that = (ActionSongsInPlaylistFragmentToMusicPlayerFragment) object;
      // Presence checks come before value checks for each key, and the action id is compared last,
      // after both values match.
      if (arguments.containsKey("selectedSongPosition") != that.arguments.containsKey("selectedSongPosition")) {
        return false;
      }
      if (getSelectedSongPosition() != that.getSelectedSongPosition()) {
        return false;
      }
      if (arguments.containsKey("selectedSongId") != that.arguments.containsKey("selectedSongId")) {
        return false;
      }
      if (getSelectedSongId() != that.getSelectedSongId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Starts at 1 and folds with 31, wrapping on overflow. Position 4 and id 7 give 31+4=35,
      // then 35*31+7=1092, then 1092*31=33852 plus the action id.
      result = 31 * result + getSelectedSongPosition();
      result = 31 * result + getSelectedSongId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id as well as both values, so two actions from different fragments can be
      // told apart in logs.
      return "ActionSongsInPlaylistFragmentToMusicPlayerFragment(actionId=" + getActionId() + "){"
          + "selectedSongPosition=" + getSelectedSongPosition()
          + ", selectedSongId=" + getSelectedSongId()
          + "}";
    }
  }
}
