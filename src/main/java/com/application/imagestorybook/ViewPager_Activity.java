/*
 * Pages through the images of one asset folder in a swipeable pager, starting at the position
 * passed in, with previous and next buttons that wrap around. onCreate lists the folder named by
 * the "Folder" extra into the static arrImagesStrings, which the inner TouchImageAdapter reads for
 * its page count and to open each page's asset. SaveBackground snapshots the pager and writes it
 * as a PNG to an app-named folder on external storage. The save button calls it directly, and the
 * share button sends the path it returns.
 */
package com.application.imagestorybook;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.util.ExtendedViewPager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mahendradroid.howtodrawallbeyblade.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ViewPager_Activity extends Activity
{
	int pos;
	ExtendedViewPager mViewPager;
	/**
	 * Static index of the last image, read by the prev and next listeners; onCreate sets it from
	 * the number of listed files.
	 */
	private static int LAST_IMAGE_INDEX;
	/**
	 * Holds the page view made most recently by instantiateItem; each new page overwrites it.
	 */
	static TouchImage_Activity img; 
	static Dialog dialog;
	TextView tv;
	/**
	 * Save folder path: the external storage root, a separator, then app_name, built once in
	 * onCreate and reused by SaveBackground.
	 */
	StringBuilder sb;
	ImageView imagesendmail,imagprev,imagenext,imgdown;
	private static String [] arrImagesStrings;
	private int currentPosition=0;
	String Foldername;
	private AdView mAdView;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_viewpager);
		
		sb = new StringBuilder();
	    sb.append(
	            Environment.getExternalStorageDirectory().toString())
	            .append(File.separator)
	            .append(getString(R.string.app_name));
	    
	    		mAdView=(AdView) findViewById(R.id.adView);		        
	    		AdRequest adrequestnow=new AdRequest.Builder().build();
			    mAdView.loadAd(adrequestnow);
			
		
		mViewPager = (ExtendedViewPager) findViewById(R.id.view_pager);
		imagprev=(ImageView)findViewById(R.id.prev_image);
	    imagesendmail=(ImageView)findViewById(R.id.share_image);
	    imagenext=(ImageView)findViewById(R.id.next_image);
	    imgdown=(ImageView)findViewById(R.id.setwall_down);
		
		Intent intent= getIntent();
		// Defaults to page 0 when the caller sent no position.
		pos= intent.getIntExtra("position", 0);
		Foldername= intent.getStringExtra("Folder");
		
		// Must run before the adapter is set, because getCount and instantiateItem read
		// arrImagesStrings.
		arrImagesStrings= listAssetFiles(Foldername);
		mViewPager.setAdapter(new TouchImageAdapter());
        // Called after setAdapter so the pager already has pages to move to.
        mViewPager.setCurrentItem(pos);
        // For example, 12 files give a LAST_IMAGE_INDEX of 11.
        LAST_IMAGE_INDEX = arrImagesStrings.length-1;
		
		Picasso.with(getApplicationContext()).load(Uri.parse("file:///android_asset/" + Foldername+"/"+ mViewPager));
       
        mViewPager.setOnPageChangeListener(new OnPageChangeListener()
        {
			@Override
			public void onPageSelected(int position) 
			{
				
			}
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) 
			{

			}
			@Override
			public void onPageScrollStateChanged(int state) 
			{

			}
		});
        
        
        imagprev.setOnClickListener(new OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				currentPosition = mViewPager.getCurrentItem(); 
                int positionToMoveTo = currentPosition - 1;
                // Going back from page 0 gives -1, which wraps to LAST_IMAGE_INDEX; with 12
                // images, prev moves from page 0 to page 11.
                if(positionToMoveTo < 0)
                {
                    positionToMoveTo = LAST_IMAGE_INDEX;
                }     
                mViewPager.setCurrentItem(positionToMoveTo);
			}
		});

	    imagenext.setOnClickListener(new OnClickListener() 
		{
			
			@Override
			public void onClick(View v)
			{
				currentPosition = mViewPager.getCurrentItem();
                int positionToMoveTo = currentPosition + 1;
                // Only the last page wraps: with 12 images, next moves from page 11 to page 0 and
                // otherwise to currentPosition + 1.
                if(currentPosition==LAST_IMAGE_INDEX)
                {
                    positionToMoveTo = 0;
                }
                mViewPager.setCurrentItem(positionToMoveTo);  
			}
		});

	    imagesendmail.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// Each share writes a fresh PNG; a null path means the file could not be opened,
				// and nothing is shared.
				String mPath=SaveBackground();
				if(mPath==null)
				{
					return;
				}
				
				File imgFile =  new File(mPath);
				{
		    		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		            shareIntent.setType("image/png");
		            shareIntent.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(imgFile));
		            startActivity(Intent.createChooser(shareIntent, "Share Image"));
		    	}
			}
		});
	    
	    imgdown.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{	
				// SaveBackground shows its own failure toast, so only success is reported here.
				if(SaveBackground()!=null)
				{
					Toast.makeText(ViewPager_Activity.this, "Image Save Sucessfull",Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	
	 /**
	  * Returns the folder's entries, or null when it is empty or cannot be listed; onCreate reads
	  * the result's length.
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
	
//-------------------------------------------------------------------------------- Save Image
	 public String  SaveBackground()
	 {
		 // Enabling and building the drawing cache lets getDrawingCache return a bitmap of what
		 // the pager shows now; the snapshot is taken before caching is turned off again.
		 mViewPager.invalidate();
		 mViewPager.setDrawingCacheEnabled(true);
		 mViewPager.buildDrawingCache();
		 
		 DisplayMetrics displaymetrics = new DisplayMetrics();
		 getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		 // The snapshot is stretched to the full display size, so a 1080x1500 pager on a 1080x1920
		 // display gives a 1080x1920 image.
		 int h = displaymetrics.heightPixels;
		 int w = displaymetrics.widthPixels;
		 Bitmap b = Bitmap.createScaledBitmap(Bitmap.createBitmap(mViewPager.getDrawingCache()),
		 w,h,true);
		 mViewPager.setDrawingCacheEnabled(false);
		 
		 FileOutputStream outStream = null;
		 File dir = new File(sb.toString());
         if(dir.isDirectory()) 
         {
         }

		 //create storage directory, if it doesn't exist
		 dir.mkdir();
		 
		 // The millisecond timestamp gives each save a new name, so saves made at different
		 // moments do not overwrite each other.
		 String fileName = "Story_Images_"+System.currentTimeMillis()+".png";
		 try 
		 {
		     // This throws FileNotFoundException when the folder is missing or cannot be written;
		     // the method then shows a toast and returns null.
		     outStream = new FileOutputStream(new File(dir, fileName));
		 }
		 catch (FileNotFoundException e)
		 {
		     e.printStackTrace();
		     Toast.makeText(this, "Image Save Failed",Toast.LENGTH_SHORT).show();
		     return null;
		 }
		 // PNG is lossless, so the quality value of 100 has no effect on the output.
		 b.compress(Bitmap.CompressFormat.PNG, 100, outStream);
		 
		 StringBuilder filePath = new StringBuilder();
         // Built from the same sb and fileName as the opened file, so it names the file just
         // written.
         filePath.append(sb.toString()).append(File.separator).append(fileName);
		 try
		 {
		     // Errors while flushing or closing are only logged, and the path is still returned.
		     outStream.flush();
		     outStream.close();
		 }
		 catch (IOException e)
		 {
		     e.printStackTrace();
		 }
		 
		 final String[] paths = new String[] { filePath.toString()};
         // Asks the media scanner to index the new file so gallery apps can list it; the
         // completion callback does nothing.
         MediaScannerConnection
                 .scanFile(this, paths, null, new MediaScannerConnection.OnScanCompletedListener() 
                 {

                     @Override
                     public void onScanCompleted(String path, Uri uri) 
                     {
                     }
                 });
		return filePath.toString();
	 }
	 
	//--------------------------------------- Touch Adapter
	
	public class TouchImageAdapter extends PagerAdapter 
	{
		
		@Override
		public int getCount() 
		{
			// One page for each listed file.
			return arrImagesStrings.length;
			
		}
		@Override
		public View instantiateItem(ViewGroup container, int position) 
		{
			// Each page is a new TouchImage_Activity view, which is also kept in the static img
			// field.
			img = new TouchImage_Activity(container.getContext());
			Drawable dr = null;
			InputStream ims = null;
			try 
			{
				// The asset path is the folder and the file name joined by "/", the same names
				// listAssetFiles returned.
				ims = getAssets().open(Foldername+"/"+arrImagesStrings[position]);
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			dr = Drawable.createFromStream(ims, null);
			try
			{
				// ims is still null here when opening the asset threw above.
				if(ims != null)
				{
					ims.close();
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			img.setImageDrawable(dr);
			// The page fills the container; the view itself is the key returned, which is why
			// isViewFromObject compares by identity and destroyItem removes the same object.
			container.addView(img, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			return img;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) 
		{
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) 
		{
			return view == object;
		}
	}
}
