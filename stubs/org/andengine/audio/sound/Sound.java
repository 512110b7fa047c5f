// Stand-in for AndEngine (GLES2 branch): a sound asset; plays nothing.
package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioEntity;

public class Sound extends BaseAudioEntity {
}
