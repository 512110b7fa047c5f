// Stand-in for AndEngine (GLES2 branch): SAX-parses a level asset and calls the entity loader
// registered for each element's name with its attributes; the entities returned are attached to
// the entity of the enclosing element.
package org.andengine.util.level;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.andengine.entity.IEntity;
import org.andengine.util.debug.Debug;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class LevelLoader {
	private String mAssetBasePath = "";
	private final HashMap<String, IEntityLoader> mEntityLoaders = new HashMap<String, IEntityLoader>();

	public void setAssetBasePath(final String pAssetBasePath) {
		this.mAssetBasePath = pAssetBasePath;
	}

	public void registerEntityLoader(final String pEntityName, final IEntityLoader pEntityLoader) {
		this.mEntityLoaders.put(pEntityName, pEntityLoader);
	}

	public IEntity loadLevelFromAsset(final AssetManager pAssetManager, final String pAssetPath) throws IOException {
		final IEntity[] root = new IEntity[1];
		final ArrayDeque<IEntity> parents = new ArrayDeque<IEntity>();
		try (InputStream in = pAssetManager.open(this.mAssetBasePath + pAssetPath)) {
			SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
				private final ArrayDeque<Boolean> mPushed = new ArrayDeque<Boolean>();

				@Override
				public void startElement(final String pUri, final String pLocalName, final String pQualifiedName, final Attributes pAttributes) {
					final String name = pLocalName.isEmpty() ? pQualifiedName : pLocalName;
					final IEntityLoader loader = LevelLoader.this.mEntityLoaders.get(name);
					IEntity entity = null;
					if (loader != null) {
						entity = loader.onLoadEntity(name, pAttributes);
					} else {
						Debug.w("Unexpected tag: '" + name + "'.");
					}
					if (entity != null) {
						if (parents.isEmpty()) {
							root[0] = entity;
						} else {
							parents.peek().attachChild(entity);
						}
						parents.push(entity);
					}
					this.mPushed.push(entity != null);
				}

				@Override
				public void endElement(final String pUri, final String pLocalName, final String pQualifiedName) {
					if (this.mPushed.pop()) {
						parents.pop();
					}
				}
			});
		} catch (final SAXException | ParserConfigurationException e) {
			throw new IOException(e);
		}
		return root[0];
	}
}
