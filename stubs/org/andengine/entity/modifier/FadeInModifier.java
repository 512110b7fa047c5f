// Stand-in for AndEngine (GLES2 branch): alpha from 0 to 1.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class FadeInModifier extends SingleValueSpanEntityModifier {
	public FadeInModifier(final float pDuration) {
		super(pDuration, 0, 1, null, null);
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pValue) {
		pItem.setAlpha(pValue);
	}
}
