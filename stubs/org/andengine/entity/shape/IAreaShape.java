// Stand-in for AndEngine (GLES2 branch): a shape with a width and height. Draws nothing.
package org.andengine.entity.shape;

public interface IAreaShape extends IShape {
	public float getWidth();
	public float getHeight();
	public float getWidthScaled();
	public float getHeightScaled();
}
