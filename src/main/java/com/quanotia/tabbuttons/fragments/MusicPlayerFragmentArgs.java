/*
 * Rebuilds the two int values the music player receives, a song position and a song id, from an
 * incoming Bundle, and can write them back out. fromBundle is the entry point for a received
 * Bundle and refuses one that lacks either key. Builder is the only other way to create or change
 * an instance, and the instance copies the Builder's map when it is built. With no setters on the
 * outer class, a built instance keeps its values.
 */
package com.quanotia.tabbuttons.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MusicPlayerFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private MusicPlayerFragmentArgs() {
  }

  /**
   * putAll copies the Builder's entries, so later Builder setters do not reach an instance that
   * has already been built.
   */
  private MusicPlayerFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static MusicPlayerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MusicPlayerFragmentArgs __result = new MusicPlayerFragmentArgs();
    // Set before any key is read, so that any unparcelling the Bundle does uses this class's
    // loader.
    bundle.setClassLoader(MusicPlayerFragmentArgs.class.getClassLoader());
    // The checks run in this order, so a Bundle that lacks both keys reports only
    // selectedSongPosition, and an empty Bundle always throws.
    if (bundle.containsKey("selectedSongPosition")) {
      int selectedSongPosition;
      selectedSongPosition = bundle.getInt("selectedSongPosition");
      __result.arguments.put("selectedSongPosition", selectedSongPosition);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedSongPosition\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("selectedSongId")) {
      int selectedSongId;
      selectedSongId = bundle.getInt("selectedSongId");
      __result.arguments.put("selectedSongId", selectedSongId);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedSongId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getSelectedSongPosition() {
    // Every instance returned by fromBundle or build holds both keys, so this unboxing cast always
    // finds a value.
    return (int) arguments.get("selectedSongPosition");
  }

  @SuppressWarnings("unchecked")
  public int getSelectedSongId() {
    return (int) arguments.get("selectedSongId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes the same keys that fromBundle reads, so fromBundle(args.toBundle()) gives an object
    // equal to args.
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
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MusicPlayerFragmentArgs that = (MusicPlayerFragmentArgs) object;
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the same multiplier-31 fold as the action classes but with no action id. Position 0 and
    // id 0 give 31*1+0=31, then 31*31+0=961.
    result = 31 * result + getSelectedSongPosition();
    result = 31 * result + getSelectedSongId();
    return result;
  }

  @Override
  public String toString() {
    return "MusicPlayerFragmentArgs{"
        + "selectedSongPosition=" + getSelectedSongPosition()
        + ", selectedSongId=" + getSelectedSongId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's values, so changes made through this Builder
     * never touch that instance.
     */
    public Builder(MusicPlayerFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Both values are demanded up front, in line with fromBundle's rule that neither key may be
     * missing.
     */
    public Builder(int selectedSongPosition, int selectedSongId) {
      this.arguments.put("selectedSongPosition", selectedSongPosition);
      this.arguments.put("selectedSongId", selectedSongId);
    }

    @NonNull
    public MusicPlayerFragmentArgs build() {
      // Each build makes a separate instance from a copy of the map. One Builder can therefore
      // produce several differing results if values are set between builds.
      MusicPlayerFragmentArgs result = new MusicPlayerFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSelectedSongPosition(int selectedSongPosition) {
      this.arguments.put("selectedSongPosition", selectedSongPosition);
      return this;
    }

    @NonNull
    public Builder setSelectedSongId(int selectedSongId) {
      this.arguments.put("selectedSongId", selectedSongId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getSelectedSongPosition() {
      return (int) arguments.get("selectedSongPosition");
    }

    @SuppressWarnings("unchecked")
    public int getSelectedSongId() {
      return (int) arguments.get("selectedSongId");
    }
  }
}
