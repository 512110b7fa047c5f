/*
 * Collision filter bits for the game's physics objects: each CATEGORYBIT value is a distinct
 * single bit, and each MASKBITS value is an OR of the categories that an object kind is set to
 * meet.
 */
package com.hs.android.games.dfe;

public interface CollisionTypes {
    public static final short CATEGORYBIT_CANNON = 2048;
    public static final short CATEGORYBIT_CANNONBALL_PLAYER = 2;
    public static final short CATEGORYBIT_CANNONBALL_SYSTEM_NON_SPIKED = 256;
    public static final short CATEGORYBIT_CANNONBALL_SYSTEM_SPIKED = 128;
    public static final short CATEGORYBIT_CIRCLE = 8;
    public static final short CATEGORYBIT_FOODESTINATION = 1024;
    public static final short CATEGORYBIT_LEVER_BASE = 32;
    public static final short CATEGORYBIT_LEVER_HANDLE = 64;
    public static final short CATEGORYBIT_TARGETLINE = 16;
    public static final short CATEGORYBIT_TRANSPORTER = 512;
    public static final short CATEGORYBIT_WALL = 4;
    /**
     * 4084 sets every listed category except 8 and 2, so player cannonballs meet all kinds but
     * circles and other player cannonballs.
     */
    public static final short MASKBITS_CANNONBALL_PLAYER = 4084;
    public static final short MASKBITS_CANNON = 2;
    /**
     * 386 = 256 + 128 + 2, the three cannonball categories.
     */
    public static final short MASKBITS_WALL = 386;
    /**
     * 630 = 512 + 64 + 32 + 16 + 4 + 2: transporters, both lever parts, target lines, walls and
     * player cannonballs.
     */
    public static final short MASKBITS_CANNONBALL_SYSTEM_SPIKED = 630;
    public static final short MASKBITS_CANNONBALL_SYSTEM_NON_SPIKED = 630;
    public static final short MASKBITS_TARGET_LINE = 386;
    public static final short MASKBIT_FOODESTINATION = 2;
    public static final short MASKBITS_TRANSPORTER = 386;
    public static final short MASKBITS_LEVER_HANDLE = 386;
    public static final short MASKBITS_LEVER_BASE = 386;
}
