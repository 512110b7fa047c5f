// Stand-in for AndEngine (GLES2 branch): owner of the game's sounds; plays nothing.
package org.andengine.audio.sound;

public class SoundManager {
}
