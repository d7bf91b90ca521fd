/*
 * Holds one image file name, which the list adapter reads through getimg.
 */
package com.application.imagestorybook;

public class List_Item
{
	private String img;

	public String getimg()
	{
		return img;
	}

	public void setimg(String img)
	{
		this.img = img;
	}
}
