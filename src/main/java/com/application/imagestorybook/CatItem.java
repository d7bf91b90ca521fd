/*
 * Holds one home-grid entry: its id, asset image path, shown name and asset folder.
 */
package com.application.imagestorybook;

public class CatItem
{
	public int Id;
	public String Image;
	public String Name;
	public String Folder;

	public CatItem(int id, String image, String name, String folder)
	{
		Id = id;
		Image = image;
		Name = name;
		Folder = folder;
	}
}
