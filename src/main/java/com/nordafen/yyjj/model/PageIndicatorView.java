/*
 * The dot radius is a quarter of the view height, and centres are four radii apart, so the gap
 * between dots equals one dot. Each setter invalidates the view so the dots are redrawn with the
 * new count or page.
 */
package com.nordafen.yyjj.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The page indicator under a gallery: one dot a page, the current one in another colour.
 */
public class PageIndicatorView extends View {
	private int totalPage;
	/**
	 * Zero-based. A value outside 0 to totalPage - 1 leaves every dot grey.
	 */
	private int currentPage;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PageIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
		invalidate();
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float radius = getHeight() / 4f;
		float step = radius * 4;
		// Centres the row. For example, width 200, height 20 and 3 pages give radius 5 and step
		// 20, so x is (200 - 40) / 2 = 80 and the dots sit at 80, 100 and 120.
		float x = (getWidth() - step * (totalPage - 1)) / 2;
		// With totalPage 0 nothing is drawn.
		for (int i = 0; i < totalPage; i++) {
			paint.setColor(i == currentPage ? Color.WHITE : Color.GRAY);
			canvas.drawCircle(x + step * i, getHeight() / 2f, radius, paint);
		}
	}
}
