/*
 * Shows the files of one asset folder as a grid and opens the pager at the tapped image. onCreate
 * reads the folder name from the "Folder" extra, lists that asset folder, wraps each file name in
 * a List_Item and hands the list and folder name to ListView_Adapter. A tap sends the grid
 * position and the same folder to ViewPager_Activity, which lists the folder again, so the
 * position indexes the same order of files. The screen also loads a banner ad and an interstitial
 * that shows itself as soon as it has loaded.
 */
package com.application.imagestorybook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.mahendradroid.howtodrawallbeyblade.R;

import java.io.IOException;
import java.util.ArrayList;

public class List_Activity extends Activity
{
	ArrayList <List_Item> arritem;
	GridView gridView;
	ListView_Adapter objAdapter;
	private String[] arrImagesStrings;
	String Foldername;
	private AdView mAdView;

	private InterstitialAd mInterstitial;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_activity);

		mAdView=(AdView) findViewById(R.id.adView);		        
		AdRequest adrequestnow=new AdRequest.Builder().build();
		mAdView.loadAd(adrequestnow);
		// initInters must run before reqInters, because reqInters loads into the mInterstitial
		// field that initInters creates.
		initInters();
		reqInters();

		gridView = (GridView) findViewById(R.id.home_gridview);
		arritem = new ArrayList<List_Item>();
		Intent intent= getIntent();
		Foldername= intent.getStringExtra("Folder");
		arrImagesStrings= listAssetFiles(Foldername);

		for (int i = 0; i<arrImagesStrings.length ; i++) 
		{
			List_Item item = new List_Item();	
			item.setimg(arrImagesStrings[i]);
			arritem.add(item);
		}
		objAdapter = new ListView_Adapter(List_Activity.this,R.layout.list_item,arritem,Foldername);
		gridView.setAdapter(objAdapter);

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{

			@Override
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id) 
			{
				Intent intentdraw = new Intent(getApplicationContext(), ViewPager_Activity.class);
				intentdraw.putExtra("position", position);
				intentdraw.putExtra("Folder", Foldername);
				Log.e("id", "" + Foldername);
				startActivity(intentdraw);

			}
		});
	}
	private void reqInters()
	{
		AdRequest adreq= new AdRequest.Builder().build();
		mInterstitial.loadAd(adreq);
	}

	private void initInters()
	{
		mInterstitial=new InterstitialAd(this);
		mInterstitial.setAdUnitId(getResources().getString(R.string.admob_publisher_interstitial_id));
		mInterstitial.setAdListener(new AdListener()
		{
			@Override
			public void onAdLoaded()
			{
				super.onAdLoaded();
				// Showing from onAdLoaded makes the interstitial appear over this screen as soon
				// as loading finishes, with no further trigger.
				mInterstitial.show();
			}
		});
	}

	/**
	 * Returns the entries of the asset folder at path, or null when it is empty or cannot be
	 * listed; onCreate reads the result's length, so the Folder extra must name a folder with at
	 * least one entry.
	 */
	private String[] listAssetFiles(String path)
	{
		try
		{
			String [] list = this.getAssets().list(path);
			if (list.length > 0)
			{
				// This is a folder
				System.out.println(list.length);
				return list;
			}
		}

		catch (IOException e)
		{
			return null;
		}
		return null;
	}
}
