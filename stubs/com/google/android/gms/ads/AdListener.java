// Stand-in for Google's ad library, which is not had here: the callback a loaded ad calls.
package com.google.android.gms.ads;

public class AdListener
{
	public void onAdLoaded()
	{
	}
}
