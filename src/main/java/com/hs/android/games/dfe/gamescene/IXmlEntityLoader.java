/*
 * Callbacks for the start of each XML element, with its SAX attributes, and for its end.
 */
package com.hs.android.games.dfe.gamescene;

import org.xml.sax.Attributes;

public interface IXmlEntityLoader {
	public void onStartEntity(String name, Attributes attributes);

	public void onEndEntity(String name);
}
