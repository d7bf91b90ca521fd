package com.application.imagestorybook;

import android.content.Context;
import android.widget.ImageView;

/** A pager page: the image shows fitted. */
public class TouchImage_Activity extends ImageView
{
	public TouchImage_Activity(Context context)
	{
		super(context);
	}
}
