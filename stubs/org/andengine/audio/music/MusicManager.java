// Stand-in for AndEngine (GLES2 branch): owner of the game's music; plays nothing.
package org.andengine.audio.music;

public class MusicManager {
}
