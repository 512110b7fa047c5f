// Stand-in for AndEngine (GLES2 branch): builds the entity of one kind of level element.
package org.andengine.util.level;

import org.andengine.entity.IEntity;
import org.xml.sax.Attributes;

public interface IEntityLoader {
	public IEntity onLoadEntity(String pEntityName, Attributes pAttributes);
}
