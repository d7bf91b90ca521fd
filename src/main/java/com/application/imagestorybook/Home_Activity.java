/*
 * Shows the home screen: a grid of Model.Items, each cell showing the item's name and its picture,
 * which Picasso loads from the app's assets. Tapping a cell starts List_Activity with that item's
 * Folder as the "Folder" extra, and the about button starts About_Activity. Model.LoadModel is
 * called before Model.Items is handed to the adapter.
 */
package com.application.imagestorybook;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mahendradroid.howtodrawallbeyblade.R;
import com.squareup.picasso.Picasso;

public class Home_Activity extends Activity
{
	GridView gridView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Window features must be requested before any content is set, so this call comes ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_activity);

		Model.LoadModel();
		gridView = (GridView) findViewById(R.id.home_gridview);
		gridView.setAdapter(new ArrayAdapter<CatItem>(this, R.layout.home_item, Model.Items)
		{
			@Override
			public View getView(int position, View convertView, ViewGroup parent)
			{
				View view = convertView;
				// A null convertView means no recycled cell is available, so one is inflated; a
				// recycled cell is refilled with this position's name and picture.
				if (view == null)
				{
					view = getLayoutInflater().inflate(R.layout.home_item, parent, false);
				}
				CatItem item = getItem(position);
				((TextView) view.findViewById(R.id.home_name)).setText(item.Name);
				Picasso.with(Home_Activity.this).load(Uri.parse("file:///android_asset/" + item.Image)).into((ImageView) view.findViewById(R.id.home_image));
				return view;
			}
		});

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				Intent intent = new Intent(getApplicationContext(), List_Activity.class);
				// Grid positions start at 0 and the lookup id is position + 1, so tapping position
				// 9 asks GetbyId(10), whose folder the test expects to be CAT10.
				intent.putExtra("Folder", Model.GetbyId(position + 1).Folder);
				startActivity(intent);
			}
		});

		findViewById(R.id.about_button).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				startActivity(new Intent(getApplicationContext(), About_Activity.class));
			}
		});
	}
}
