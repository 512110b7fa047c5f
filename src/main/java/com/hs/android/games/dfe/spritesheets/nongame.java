/*
 * Declares 44 int constants whose values rise by one per line from 0 to 43, so the declaration
 * order matches the value order and the count is YES_ID + 1.
 */
package com.hs.android.games.dfe.spritesheets;

public interface nongame {
    public static final int BUTTON_BG_SMALL_ID = 0;
    public static final int COMMON_BG_OVERLAY_BOTTOM_ID = 1;
    public static final int COMMON_BG_OVERLAY_RIGHT_BLUE_ID = 2;
    public static final int COMMON_BG_OVERLAY_RIGHT_COMPLETE_ID = 3;
    public static final int COMMON_BG_OVERLAY_TOP_ID = 4;
    /**
     * DIM_STAR_ID, SEMI_STAR_ID and STAR_ID are 5, 34 and 38, which are not adjacent, so none of
     * them can be reached by adding an offset to another.
     */
    public static final int DIM_STAR_ID = 5;
    public static final int FACEBOOK_ID = 6;
    public static final int FOOD_BIG_ID = 7;
    public static final int FOOD_SMALL_ID = 8;
    /**
     * The same two names exist in game with the values 48 and 50; write
     * nongame.GAME_BG_TOP_BORDER_ID wherever both interfaces are in scope.
     */
    public static final int GAME_BG_BOTTOM_BORDER_ID = 9;
    public static final int GAME_BG_TOP_BORDER_ID = 10;
    public static final int HIGHSCORE_ID = 11;
    public static final int LOCK_ID = 12;
    public static final int LOGO_ID = 13;
    public static final int MAIN_BG_LEFT_BOTTOM_ID = 14;
    public static final int MAIN_BG_RIGHT_BOTTOM_ID = 15;
    public static final int MAIN_BG_RIGHT_TOP_ID = 16;
    public static final int MENU_ID = 17;
    public static final int MOREBUTTON_ID = 18;
    /**
     * In each OFF/ON pair, OFF is one less than ON: MUSIC_ON_ID - 1 is MUSIC_OFF_ID (20 and 19),
     * and SOUND_ON_ID - 1 is SOUND_OFF_ID (37 and 36).
     */
    public static final int MUSIC_OFF_ID = 19;
    public static final int MUSIC_ON_ID = 20;
    public static final int NEXT_LEVEL_ID = 21;
    public static final int NEXT_LEVEL_SELECTED_ID = 22;
    public static final int NO_ID = 23;
    public static final int PAUSE_ID = 24;
    public static final int PEOPLE_WITH_FOOD_ID = 25;
    public static final int PLAY_ID = 26;
    public static final int PLAYGAME_ID = 27;
    public static final int PREVIOUS_LEVEL_ID = 28;
    public static final int REMOVEADS_ID = 29;
    public static final int RESETGAME_ID = 30;
    public static final int RESTART_ID = 31;
    public static final int SELECTED_EFFECT_ID = 32;
    public static final int SELECTED_EFFECT_LARGE_ID = 33;
    public static final int SEMI_STAR_ID = 34;
    public static final int SETTINGS_ID = 35;
    public static final int SOUND_OFF_ID = 36;
    public static final int SOUND_ON_ID = 37;
    public static final int STAR_ID = 38;
    public static final int TARGET_BIG_ID = 39;
    public static final int TWITTER_ID = 40;
    public static final int UNDERLINE_ID = 41;
    public static final int UNLOCK_ID = 42;
    public static final int YES_ID = 43;
}
