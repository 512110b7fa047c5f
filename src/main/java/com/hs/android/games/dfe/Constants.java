/*
 * Game-wide settings and type enums, gathered as interface fields so any class can read them. As
 * interface members they are implicitly public, static and final. The primitive and String
 * literals are compile-time constants, so code that reads them keeps the values it was compiled
 * with until it is rebuilt.
 */
package com.hs.android.games.dfe;

public interface Constants {
    public static final String CHARTBOOST_AMAZON_APP_ID = "YOUR_CHARTBOOST_AMAZON_APP_ID";
    public static final String CHARTBOOST_AMAZON_APP_SIG = "YOUR_CHARTBOOST_AMAZON_APP_SIGNATURE";
    public static final String CHARTBOOST_GOOGLE_PLAY_APP_ID = "YOUR_CHARTBOOST_GOOGLE_PLAY_APP_ID";
    public static final String CHARTBOOST_GOOGLE_PLAY_APP_SIG = "YOUR_CHARTBOOST_GOOGLE_PLAY_APP_SIGNATURE";
    /**
     * The camera size is copied from GameActivity rather than repeated here, so the two places
     * cannot drift apart.
     */
    public static final int CAMERA_HEIGHT = GameActivity.CAMERA_HEIGHT;
    public static final int CAMERA_WIDTH = GameActivity.CAMERA_WIDTH;
    public static final int PLAYER_TANK_TAG = 1;
    public static final String REMOVE_ADS_SKU = "com.hs.android.games.dfe.removeads";
    public static final String FLURRYAGENT_APP_ID = "YOUR_FLURRY_API_KEY";
    public static final String REVMOB_APP_ID = "YOUR_REVMOB_APP_ID";
    public static final String REVMOB_AMAZON_APP_ID = "YOUR_REVMOB_AMAZON_APP_ID";
    public static final String adwhirlId = "YOUR_ADWHIRL_ID";
    public static final String GAME_NAME = "Doodle Food Expedition";
    /**
     * These booleans are compile-time constants, so branches on them are fixed when the code is
     * compiled rather than switched at run time.
     */
    public static final boolean isTestAd = false;
    public static final boolean isGooglePlay = true;
    public static final boolean testPurchase = false;
    public static final String FONT = "NathansNotations.ttf";
    public static final String REMOVE_ADS_KEY = "RemoveAds";
    public static final String QUIT_MESSAGE = "Are you sure you want to quit?";
    public static final boolean debugDrawEnabled = false;
    /**
     * The two-star threshold (90) sits below the three-star one (95).
     */
    public static final int kTwoStarPercentage = 90;
    public static final int kThreeStarPercentage = 95;
    public static final int rotateLeverBy = 20;

    /**
     * Nested enums are implicitly static; their declaration order fixes ordinal() and the order of
     * values(), so any code that relies on either changes if they are reordered.
     */
    public enum CannonState {
        kCannonState_InAction,
        kCannonState_Transporting,
        kCannonState_Transported,
        kCannonState_Resting
    }

    public enum DeviceType {
        kXLarge,
        kLarge,
        kNormal,
        kSmall
    }

    /**
     * Mixes scene kinds with actions such as kQuit, kReset and kNone, all in one enum.
     */
    public enum LevelIndex {
        kLoadingScene,
        kLevelSelectionScene,
        kMainMenuScene,
        kGroupSelectionScene,
        kDefault,
        kSettings,
        kNone,
        kQuit,
        kLevelCompletionScene,
        kGameScene,
        kReset,
        kPauseScene,
        kSplashScene,
        kLogoScene
    }

    /**
     * Pairs with the CATEGORYBIT and MASKBITS constants in CollisionTypes, which have no entries
     * for WALL_SPIKED, WALL_BREAKABLE or BOUNDRY_WALL.
     */
    public enum ObjectType {
        PLAYER_CANNON,
        SYSTEM_CANNON,
        WALL_NON_SPIKED,
        WALL_SPIKED,
        CANNONBALL_SYSTEM_NON_SPIKED,
        CANNONBALL_SYSTEM_SPIKED,
        CANNONBALL_PLAYER,
        TARGET_LINE,
        FOOD_DESTINATION,
        BOUNDRY_WALL,
        WALL_BREAKABLE,
        TRANSPORTER,
        LEVER_HANDLE,
        LEVER_BASE
    }

    public enum WallMovementType {
        kWallMoveType_Linear,
        kWallMoveType_Rectangle
    }
}
