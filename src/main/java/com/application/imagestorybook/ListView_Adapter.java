package com.application.imagestorybook;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ListView_Adapter extends ArrayAdapter<List_Item>
{
	private Activity activity;
	private int layout;
	private String Foldername;

	public ListView_Adapter(Activity act, int resource, ArrayList<List_Item> arrayList, String folder)
	{
		super(act, resource, arrayList);
		activity = act;
		layout = resource;
		Foldername = folder;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = convertView;
		if (view == null)
		{
			// Passing false takes layout params from the parent without attaching the view.
			view = activity.getLayoutInflater().inflate(layout, parent, false);
		}
		Picasso.with(activity).load(Uri.parse("file:///android_asset/" + Foldername + "/" + getItem(position).getimg())).into((ImageView) view);
		return view;
	}
}
