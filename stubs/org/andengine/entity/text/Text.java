// Stand-in for AndEngine (GLES2 branch): a text whose size comes from its font's metrics. It holds
// at most the characters of its first text, or the capacity given, as AndEngine's buffer does.
// Draws nothing, so the alignment of its lines is not kept.
package org.andengine.entity.text;

import java.util.ArrayList;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.text.exception.OutOfCharactersException;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;

public class Text extends RectangularShape {
	private final Font mFont;
	private final int mCharactersMaximum;
	private final TextOptions mTextOptions;
	private CharSequence mText;
	private final ArrayList<String> mLines = new ArrayList<String>();

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), new TextOptions(), pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pCharactersMaximum, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pCharactersMaximum, new TextOptions(), pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), pTextOptions, pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pCharactersMaximum, final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		this.mFont = pFont;
		this.mCharactersMaximum = pCharactersMaximum;
		this.mTextOptions = pTextOptions;
		this.setText(pText);
	}

	public CharSequence getText() { return this.mText; }

	public void setText(final CharSequence pText) {
		int characters = 0;
		for (int i = 0; i < pText.length(); i++) {
			if (pText.charAt(i) != '\n') {
				characters++;
			}
		}
		if (characters > this.mCharactersMaximum) {
			throw new OutOfCharactersException("Characters: maximum: '" + this.mCharactersMaximum + "' required: '" + characters + "'.");
		}
		this.mText = pText;
		this.updateLines();
	}

	public void setHorizontalAlign(final HorizontalAlign pHorizontalAlign) { }

	public void setAutoWrap(final AutoWrap pAutoWrap) {
		this.mTextOptions.mAutoWrap = pAutoWrap;
		this.updateLines();
	}

	public void setAutoWrapWidth(final float pAutoWrapWidth) {
		this.mTextOptions.mAutoWrapWidth = pAutoWrapWidth;
		this.updateLines();
	}

	// Splits the text into lines, wrapping words at the auto-wrap width when it wraps. As in
	// AndEngine, a text that wraps is as wide as its auto-wrap width, and one that doesn't as its
	// widest line; it is as high as its lines.
	private void updateLines() {
		this.mLines.clear();
		final boolean wrap = this.mTextOptions.mAutoWrap != AutoWrap.NONE;
		for (final String paragraph : this.mText.toString().split("\n", -1)) {
			if (!wrap) {
				this.mLines.add(paragraph);
				continue;
			}
			String line = "";
			for (final String word : paragraph.split(" ")) {
				final String candidate = line.isEmpty() ? word : line + " " + word;
				if (!line.isEmpty() && this.mFont.measureText(candidate) > this.mTextOptions.mAutoWrapWidth) {
					this.mLines.add(line);
					line = word;
				} else {
					line = candidate;
				}
			}
			this.mLines.add(line);
		}
		float width = this.mTextOptions.mAutoWrapWidth;
		if (!wrap) {
			width = 0;
			for (final String line : this.mLines) {
				width = Math.max(width, this.mFont.measureText(line));
			}
		}
		this.setSize(width, this.mLines.size() * this.mFont.getLineHeight());
	}
}
