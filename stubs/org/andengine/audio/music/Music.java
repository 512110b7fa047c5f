// Stand-in for AndEngine (GLES2 branch): a music asset; plays nothing.
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
}
