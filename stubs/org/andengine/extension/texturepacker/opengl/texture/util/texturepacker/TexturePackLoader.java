// Stand-in for AndEngine's TexturePacker extension: reads TexturePacker's AndEngine XML
// (<texture file width height> holding <textureregion id src x y width height/>) from the assets;
// a region keeps its id, source name and size. The atlas image named by the texture must exist. A
// file that can't be read or parsed throws TexturePackParseException.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;

import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.util.SAXUtils;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class TexturePackLoader {
	private final String mAssetBasePath;

	public TexturePackLoader(final TextureManager pTextureManager, final String pAssetBasePath) {
		this.mAssetBasePath = pAssetBasePath;
	}

	public TexturePack loadFromAsset(final AssetManager pAssetManager, final String pAssetPath) throws TexturePackParseException {
		final Texture[] texture = new Texture[1];
		final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
		try (InputStream in = pAssetManager.open(this.mAssetBasePath + pAssetPath)) {
			SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
				@Override
				public void startElement(final String pUri, final String pLocalName, final String pQualifiedName, final Attributes pAttributes) throws SAXException {
					final String name = pLocalName.isEmpty() ? pQualifiedName : pLocalName;
					if (name.equals("texture")) {
						final String file = SAXUtils.getAttributeOrThrow(pAttributes, "file");
						try {
							// The atlas image is only opened and closed to show it exists, never
							// decoded, and the TextureManager given is ignored; AndEngine loads
							// the image into a texture.
							pAssetManager.open(TexturePackLoader.this.mAssetBasePath + file).close();
						} catch (final Exception e) {
							throw new SAXException("Missing texture image: " + file, e);
						}
						texture[0] = new Texture();
					} else if (name.equals("textureregion")) {
						if (texture[0] == null) {
							throw new SAXException("textureregion outside a texture");
						}
						// A region keeps only its id, source and size; AndEngine's regions also
						// keep their place on the atlas and their rotation.
						library.put(new TexturePackTextureRegion(texture[0], SAXUtils.getIntAttributeOrThrow(pAttributes, "width"),
								SAXUtils.getIntAttributeOrThrow(pAttributes, "height"), SAXUtils.getIntAttributeOrThrow(pAttributes, "id"),
								SAXUtils.getAttributeOrThrow(pAttributes, "src")));
					}
				}
			});
		} catch (final Exception e) {
			throw new TexturePackParseException("Could not read texture pack: " + pAssetPath, e);
		}
		if (texture[0] == null) {
			throw new TexturePackParseException("No texture in texture pack: " + pAssetPath, null);
		}
		return new TexturePack(texture[0], library);
	}
}
