package com.dravimex.cricket;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.Random;

/**
 * The menu music and the click sound, and some shared statics: the current menu state, the
 * display size in pixels (see Start.onCreate) and the game's Random.
 */
public class SoundManager {
     /**
      * These are the screen numbers GraphicsUtil switches on; 0 is the splash.
      */
     public static int menuState = 0;
     public static int screenWidth = 0;
     public static int screenHeight = 0;
     public static boolean musicEnabled = true;
     public static Random random = new Random();
     /**
      * There is one shared player. resId is used only when it is created, so a later playMusic
      * with another resId keeps the first track.
      */
     static MediaPlayer music = null;

     /**
      * Starts the looped music unless it plays already; nothing plays while music is off or the
      * sound cannot be played.
      */
     public static void playMusic(Context context, int resId) {
          if (!musicEnabled) {
               return;
          }
          if (music == null) {
               music = MediaPlayer.create(context, resId);
               // create returns null when the sound can't be made; music then stays null and
               // nothing plays.
               if (music == null) {
                    return;
               }
               music.setLooping(true);
          }
          if (!music.isPlaying()) {
               music.start();
          }
     }

     /**
      * Pausing keeps the position, so playMusic resumes where it stopped.
      */
     public static void pauseMusic() {
          if (music != null && music.isPlaying()) {
               music.pause();
          }
     }

     public static void stopAll(Context context) {
          if (music != null) {
               music.stop();
               music.release();
               // Cleared so the next playMusic creates a fresh player.
               music = null;
          }
     }

     /**
      * Plays a short sound once, such as the button click, while music is on.
      */
     public static void playSound(Context context, int resId) {
          if (!musicEnabled) {
               return;
          }
          // Each call makes its own player, which releases itself when the sound ends.
          MediaPlayer player = MediaPlayer.create(context, resId);
          if (player != null) {
               player.setOnCompletionListener(MediaPlayer::release);
               player.start();
          }
     }
}
