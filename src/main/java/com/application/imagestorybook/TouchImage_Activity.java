/*
 * Turns pinch and drag gestures into a matrix on the picture. The ScaleGestureDetector feeds each
 * pinch step to onScale, which keeps zoom and matrix in step, and onTouchEvent pans the matrix on
 * drags while zoomed. zoom is the factor over the fitted picture, so zoom == 1 marks the fitted
 * state that isZoomed and ExtendedViewPager read.
 */
package com.application.imagestorybook;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * A pager page: the image shows fitted, a pinch zooms it in up to MAX_ZOOM times (never below
 * fitted), and a drag moves it while it is zoomed.
 */
public class TouchImage_Activity extends ImageView
{
	private static final float MAX_ZOOM = 4f;
	private float zoom = 1f;
	private float lastX, lastY;
	private Matrix matrix = new Matrix();
	private ScaleGestureDetector detector;

	public TouchImage_Activity(Context context)
	{
		super(context);
		detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener()
		{
			@Override
			public boolean onScale(ScaleGestureDetector d)
			{
				// Clamps the product: zoom 3 with factor 2 gives 4, and zoom 1.2 with factor 0.5
				// gives 1.
				float next = Math.max(1f, Math.min(MAX_ZOOM, zoom * d.getScaleFactor()));
				if (zoom == 1f)
				{
					// Zoom starts from the fitted picture.
					matrix.set(getImageMatrix());
					setScaleType(ScaleType.MATRIX);
				}
				// Scales by next/zoom about the pinch focus, so the matrix stays at the fitted
				// scale times zoom; at the clamp, the ratio is 1.
				matrix.postScale(next / zoom, next / zoom, d.getFocusX(), d.getFocusY());
				zoom = next;
				setImageMatrix(matrix);
				if (zoom == 1f)
				{
					// Back at 1, the view fits the picture again, dropping any pan.
					setScaleType(ScaleType.FIT_CENTER);
				}
				return true;
			}
		});
	}

	public boolean isZoomed()
	{
		return zoom > 1f;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		detector.onTouchEvent(event);
		// Moves during a pinch are left to the scale, so a pinch does not also pan.
		if (event.getActionMasked() == MotionEvent.ACTION_MOVE && isZoomed() && !detector.isInProgress())
		{
			matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
			setImageMatrix(matrix);
		}
		// Kept on every event, down included, so each drag measures from its own touch.
		lastX = event.getX();
		lastY = event.getY();
		return true;
	}
}
