// Stand-in for AndEngine (GLES2 branch): an entity with an outline that can be touched. Draws nothing.
package org.andengine.entity.shape;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;

public interface IShape extends IEntity, ITouchArea {
}
