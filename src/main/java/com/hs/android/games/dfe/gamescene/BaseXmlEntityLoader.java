/*
 * Gives IXmlEntityLoader implementations an empty onEndEntity so subclasses need not override it.
 */
package com.hs.android.games.dfe.gamescene;

public abstract class BaseXmlEntityLoader implements IXmlEntityLoader {

	@Override
	public void onEndEntity(final String pLocalName) { }
}
