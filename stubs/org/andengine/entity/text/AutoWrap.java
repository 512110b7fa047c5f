// Stand-in for AndEngine (GLES2 branch): how a text wraps its lines.
package org.andengine.entity.text;

public enum AutoWrap {
	NONE, WORDS
}
