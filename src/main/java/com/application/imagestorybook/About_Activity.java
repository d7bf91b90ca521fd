/*
 * Shows the about screen without a title bar, which is requested before the content view is set
 * from about_activity.
 */
package com.application.imagestorybook;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.mahendradroid.howtodrawallbeyblade.R;

public class About_Activity extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_activity);

	}
}
