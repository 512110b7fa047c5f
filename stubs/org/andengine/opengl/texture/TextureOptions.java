// Stand-in for AndEngine (GLES2 branch): how a texture is filtered. Nothing is drawn, so the options
// only stand for themselves.
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions DEFAULT = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();

	private TextureOptions() {
	}
}
