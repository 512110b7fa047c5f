// Stand-in for AdMob's old com.google.ads SDK: a plain placeholder banner, no network.
package com.google.ads;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Draws a solid rectangle with the word "Ad" and measures itself to its AdSize. Nothing is
 * fetched.
 */
public class AdView extends View {
	private static final int BACKGROUND = Color.rgb(30, 60, 110);
	private static final int TEXT = Color.WHITE;

	private final AdSize adSize;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adSize = adSize;
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void loadAd(AdRequest request) {
		invalidate();
	}

	public void destroy() {
	}

	private int dpToPx(int dp) {
		return Math.round(dp * getResources().getDisplayMetrics().density);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(resolveSize(dpToPx(adSize.getWidth()), widthMeasureSpec),
				resolveSize(dpToPx(adSize.getHeight()), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth();
		int h = getHeight();
		paint.setColor(BACKGROUND);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(0, 0, w, h, paint);
		paint.setColor(TEXT);
		paint.setTextSize(h * 0.6f);
		// Centre the text vertically on its ascent and descent.
		float y = h / 2f - (paint.ascent() + paint.descent()) / 2f;
		canvas.drawText("Ad", w / 2f, y, paint);
	}
}
