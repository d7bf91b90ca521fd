/*
 * Changes only the ViewPager's check on whether a child can scroll, so a TouchImage_Activity page
 * takes the drag exactly when it is zoomed.
 */
package com.example.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.application.imagestorybook.TouchImage_Activity;

/** A pager that leaves the drag to a zoomed page, so that it moves instead of turning the page. */
public class ExtendedViewPager extends ViewPager
{
	public ExtendedViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected boolean canScroll(View v, boolean checkV, int dx, int x, int y)
	{
		// A zoomed page reports it can scroll, so no page swipe starts; other views get the usual
		// check.
		if (v instanceof TouchImage_Activity)
		{
			return ((TouchImage_Activity) v).isZoomed();
		}
		return super.canScroll(v, checkV, dx, x, y);
	}
}
