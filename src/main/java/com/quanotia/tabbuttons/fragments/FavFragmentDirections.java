/*
 * Builds the navigation request that leads from the favourites fragment to the music player and
 * carries two ints, a song position and a song id. The static factory creates an action object
 * that keeps both values boxed in a private map. The navigation library reads getArguments for the
 * Bundle and getActionId for the route. The Bundle keys must stay the ones
 * MusicPlayerFragmentArgs.fromBundle requires, or the receiving screen throws.
 */
package com.quanotia.tabbuttons.fragments;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.quanotia.tabbuttons.R;

import java.util.HashMap;

public class FavFragmentDirections {
  private FavFragmentDirections() {
  }

  /**
   * Both values are required, so every action object starts with both keys in its map, and the
   * getters, equals and hashCode below rely on that to unbox without meeting null.
   */
  @NonNull
  public static ActionFavFragmentToMusicPlayerFragment actionFavFragmentToMusicPlayerFragment(
      int selectedSongPosition, int selectedSongId) {
    return new ActionFavFragmentToMusicPlayerFragment(selectedSongPosition, selectedSongId);
  }

  public static class ActionFavFragmentToMusicPlayerFragment implements NavDirections {
    /**
     * A raw map of boxed Integers under the same string keys the Bundle uses, so every read casts
     * back to int.
     */
    private final HashMap arguments = new HashMap();

    private ActionFavFragmentToMusicPlayerFragment(int selectedSongPosition, int selectedSongId) {
      this.arguments.put("selectedSongPosition", selectedSongPosition);
      this.arguments.put("selectedSongId", selectedSongId);
    }

    @NonNull
    public ActionFavFragmentToMusicPlayerFragment setSelectedSongPosition(int selectedSongPosition) {
      // Overwrites the entry on this same object and returns it, so setter calls can be chained.
      this.arguments.put("selectedSongPosition", selectedSongPosition);
      return this;
    }

    @NonNull
    public ActionFavFragmentToMusicPlayerFragment setSelectedSongId(int selectedSongId) {
      this.arguments.put("selectedSongId", selectedSongId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so a later setter call shows in the next Bundle but
      // not in one already returned.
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
      return R.id.action_favFragment_to_musicPlayerFragment;
    }

    @SuppressWarnings("unchecked")
    public int getSelectedSongPosition() {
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
      ActionFavFragmentToMusicPlayerFragment that = (ActionFavFragmentToMusicPlayerFragment) object;
      // Key presence is compared before values, and the constructor always sets both keys, so in
      // practice the value comparisons decide the result.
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
      // Every object of this class returns the same id, so once the class check above has passed,
      // this comparison never fails.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The fields are folded with multiplier 31 from a seed of 1, and ints overflow silently. For
      // position 2 and id 5 this gives 31+2=33, then 33*31+5=1028, then 1028*31=31868 plus the
      // action id.
      result = 31 * result + getSelectedSongPosition();
      result = 31 * result + getSelectedSongId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFavFragmentToMusicPlayerFragment(actionId=" + getActionId() + "){"
          + "selectedSongPosition=" + getSelectedSongPosition()
          + ", selectedSongId=" + getSelectedSongId()
          + "}";
    }
  }
}
