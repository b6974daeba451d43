/*
 * Offers the three navigation actions that leave the tab fragment: one to the music player with a
 * song position and song id, and two to other fragments with no arguments. The argument-less
 * routes return a ready-made action holding only an id. The music-player route returns a nested
 * action object that keeps its two ints in a private map and turns them into a Bundle on request.
 * Its Bundle keys have to match the keys MusicPlayerFragmentArgs.fromBundle requires.
 */
package com.quanotia.tabbuttons.fragments;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.quanotia.tabbuttons.R;

import java.util.HashMap;

public class TabFragmentDirections {
  private TabFragmentDirections() {
  }

  @NonNull
  public static ActionTabFragmentToMusicPlayerFragment actionTabFragmentToMusicPlayerFragment(
      int selectedSongPosition, int selectedSongId) {
    return new ActionTabFragmentToMusicPlayerFragment(selectedSongPosition, selectedSongId);
  }

  /**
   * An id-only action, so the destination receives no arguments from this route.
   */
  @NonNull
  public static NavDirections actionTabFragmentToFavFragment() {
    return new ActionOnlyNavDirections(R.id.action_tabFragment_to_favFragment);
  }

  @NonNull
  public static NavDirections actionTabFragmentToSongsInPlaylistFragment() {
    return new ActionOnlyNavDirections(R.id.action_tabFragment_to_songsInPlaylistFragment);
  }

  public static class ActionTabFragmentToMusicPlayerFragment implements NavDirections {
    /**
     * Values live as boxed Integers in a raw map under the Bundle key names, and each read casts
     * them back.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so the static factory above is the only way in, and both keys are always set from
     * the start.
     */
    private ActionTabFragmentToMusicPlayerFragment(int selectedSongPosition, int selectedSongId) {
      this.arguments.put("selectedSongPosition", selectedSongPosition);
      this.arguments.put("selectedSongId", selectedSongId);
    }

    @NonNull
    public ActionTabFragmentToMusicPlayerFragment setSelectedSongPosition(int selectedSongPosition) {
      // Mutates this object and returns it, so a caller can adjust values after the factory call
      // before navigating.
      this.arguments.put("selectedSongPosition", selectedSongPosition);
      return this;
    }

    @NonNull
    public ActionTabFragmentToMusicPlayerFragment setSelectedSongId(int selectedSongId) {
      this.arguments.put("selectedSongId", selectedSongId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Built anew on each call from the current map, so the Bundle reflects the latest setter
      // values at the moment it is requested.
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
      // The same id for every object of this class, which makes the id check in equals redundant
      // once the class check has passed.
      return R.id.action_tabFragment_to_musicPlayerFragment;
    }

    @SuppressWarnings("unchecked")
    public int getSelectedSongPosition() {
      // Safe to unbox, because the constructor stores both keys and no method removes them.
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
      ActionTabFragmentToMusicPlayerFragment that = (ActionTabFragmentToMusicPlayerFragment) object;
      // A key present on one side only counts as unequal before any value is compared, and the
      // action id is checked last.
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
      // Folds position, then id, then action id with multiplier 31 from 1, with int overflow
      // wrapping. Position 1 and id 3 give 31+1=32, then 32*31+3=995, then 995*31=30845 plus the
      // action id.
      result = 31 * result + getSelectedSongPosition();
      result = 31 * result + getSelectedSongId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Puts the action id first and then both values, matching the order that equals and hashCode
      // use.
      return "ActionTabFragmentToMusicPlayerFragment(actionId=" + getActionId() + "){"
          + "selectedSongPosition=" + getSelectedSongPosition()
          + ", selectedSongId=" + getSelectedSongId()
          + "}";
    }
  }
}
