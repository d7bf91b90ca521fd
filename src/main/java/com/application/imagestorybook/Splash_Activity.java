/*
 * Shows the splash layout for about two seconds on a background thread, then closes itself and
 * opens Home_Activity.
 */
package com.application.imagestorybook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.mahendradroid.howtodrawallbeyblade.R;

public class Splash_Activity extends Activity
{
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		
		Thread splashThread = new Thread()
		{
			@Override
			public void run()
			{
				try
				{
					// Waits in 20 steps of 100 ms, 2000 ms in all; an interrupt ends the wait
					// early, and the finally block still moves on to the home screen.
					int waited = 0;
					while(waited < 2000)
					{
						sleep(100);
						waited += 100;
					}
				}
				
				catch(InterruptedException e)
				{
					
				}
				
				finally
				{
					finish();
					Intent intent=new Intent(getApplicationContext(), Home_Activity.class);
					startActivity(intent);
				}
				
			}
		};
		splashThread.start();
	}
}
