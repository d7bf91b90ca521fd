// Stand-in for Google's ad library, which is not had here: a load tells the listener at once
// that the ad is loaded, as a served ad would; there is nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd
{
	private AdListener listener;

	public InterstitialAd(Context context)
	{
	}

	/**
	 * Ignored here; the library requires it before loadAd.
	 */
	public void setAdUnitId(String adUnitId)
	{
	}

	public void setAdListener(AdListener adListener)
	{
		listener = adListener;
	}

	public void loadAd(AdRequest request)
	{
		listener.onAdLoaded();
	}

	public void show()
	{
	}
}
