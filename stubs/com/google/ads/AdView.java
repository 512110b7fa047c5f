// Stand-in for AdMob's old com.google.ads SDK: a plain placeholder banner, no network.
package com.google.ads;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Draws a solid rectangle with the word "Ad" and measures itself to its AdSize. Nothing is
 * fetched; loadAd only remembers the request so a test can see that the game asked for an ad.
 */
public class AdView extends View {
	private static final int BACKGROUND = Color.rgb(30, 60, 110);
	private static final int TEXT = Color.WHITE;

	private final AdSize adSize;
	private final String adUnitId;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private AdRequest lastRequest;
	private int loadCount;
	private boolean destroyed;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adSize = adSize;
		this.adUnitId = adUnitId;
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void loadAd(AdRequest request) {
		lastRequest = request;
		loadCount++;
		invalidate();
	}

	public void destroy() {
		destroyed = true;
	}

	public AdSize getAdSize() {
		return adSize;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	/** The request given to the last loadAd, or null if none was made. */
	public AdRequest getLastRequest() {
		return lastRequest;
	}

	public boolean isLoaded() {
		return lastRequest != null;
	}

	public int getLoadCount() {
		return loadCount;
	}

	public boolean isDestroyed() {
		return destroyed;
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
