// Stand-in for AndEngine (GLES2 branch): alpha from 1 to 0.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class FadeOutModifier extends SingleValueSpanEntityModifier {
	public FadeOutModifier(final float pDuration) {
		super(pDuration, 1, 0, null, null);
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pValue) {
		pItem.setAlpha(pValue);
	}
}
