// Stand-in for AndEngine (GLES2 branch): a texture, which here only loads.
package org.andengine.opengl.texture;

public interface ITexture {
	public void load();
}
