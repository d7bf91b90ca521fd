/*
 * Holds a fixed, shared list of 35 CatItem entries and looks them up by id. LoadModel rebuilds the
 * static Items list from scratch, and GetbyId reads it, so LoadModel must run first or Items is
 * still null when GetbyId iterates it.
 */
package com.application.imagestorybook;

import java.util.ArrayList;

public class Model 
{
	/**
	 * Static, so every caller shares the one list; a second LoadModel call replaces it with a new
	 * list instead of adding duplicates.
	 */
	public static ArrayList<CatItem>Items;
	
	public static void LoadModel() 
	{
		// A new list is made on each call, so earlier references to Items keep the old list.
		Items = new ArrayList<CatItem>();

		// Each entry takes an id, a .png file name, a display string and a code string; ids run
		// from 1 to 35 in order, so id n sits at index n-1.
		Items.add(new CatItem(1, "Zomb.png", "Zomb", "CAT1"));
		Items.add(new CatItem(2,"Lupinex.png", "Lupinex", "CAT2"));
		Items.add(new CatItem(3,"Kenny.png", "Kenny", "CAT3"));
		Items.add(new CatItem(4,"Andrew.png", "Andrew", "CAT4"));
		Items.add(new CatItem(5,"Sanguinex.png", "Sanguinex", "CAT5"));
		Items.add(new CatItem(6,"Johnny McGregor.png", "Johnny McGregor", "CAT6"));
		Items.add(new CatItem(7,"Max Tate.png", "Max Tate", "CAT7"));
		Items.add(new CatItem(8,"Mariah.png", "Mariah", "CAT8"));
		Items.add(new CatItem(9,"Ray Kon.png", "Ray Kon", "CAT9"));
		Items.add(new CatItem(10,"Mr. Dickenson.png", "Mr. Dickenson", "CAT10"));
		Items.add(new CatItem(11,"Spencer.png", "Spencer", "CAT11"));
		Items.add(new CatItem(12,"Ryu Granger.png", "Ryu Granger", "CAT12"));
		Items.add(new CatItem(13,"Tyson Granger.png", "Tyson Granger", "CAT13"));
		Items.add(new CatItem(14,"Tala.png", "Tala", "CAT14"));
		Items.add(new CatItem(15,"Steven.png", "Steven", "CAT15"));
		Items.add(new CatItem(16,"Voltaire Hiwatari.png", "Voltaire Hiwatari", "CAT16"));
		Items.add(new CatItem(17,"Enrique.png", "Enrique", "CAT17"));
		Items.add(new CatItem(18,"Andy.png", "Andy", "CAT18"));
		Items.add(new CatItem(19,"Eddy.png", "Eddy", "CAT19"));
		Items.add(new CatItem(20,"Lee.png", "Lee", "CAT20"));
		Items.add(new CatItem(21,"Kevin.png", "Kevin", "CAT21"));
		Items.add(new CatItem(22,"Judy Tate.png", "Judy Tate", "CAT22"));
		Items.add(new CatItem(23,"Kai Hiwatari.png", "Kai Hiwatari", "CAT23"));
		Items.add(new CatItem(24,"Ian Papov.png", "Ian Papov", "CAT24"));
		Items.add(new CatItem(25,"Boris Balkov.png", "Boris Balkov", "CAT25"));
		Items.add(new CatItem(26,"Bryan Kuznetsov.png", "Bryan Kuznetsov", "CAT26"));
		Items.add(new CatItem(27,"Carlos.png", "Carlos", "CAT27"));
		Items.add(new CatItem(28,"Gary.png", "Gary", "CAT28"));
		Items.add(new CatItem(29,"Tony.png", "Tony", "CAT29"));
		Items.add(new CatItem(30,"Taro Tate.png", "Taro Tate", "CAT30"));
		Items.add(new CatItem(31,"Oliver.png", "Oliver", "CAT31"));
		Items.add(new CatItem(32,"Michael Summers.png", "Michael Summers", "CAT32"));
		Items.add(new CatItem(33,"Robert Jurgens.png", "Robert Jurgens", "CAT33"));
		Items.add(new CatItem(34,"Emily Watson.png", "Emily Watson", "CAT34"));
		Items.add(new CatItem(35,"Cenotaph.png", "Cenotaph", "CAT35"));
	}
	
	/**
	 * Scans Items in order and returns the first entry whose Id matches, or null when none does;
	 * for example GetbyId(7) checks seven entries and returns the seventh, while GetbyId(0) or
	 * GetbyId(36) scans all 35 and returns null.
	 */
	public static CatItem GetbyId(int id)
	{
		for(CatItem item : Items)
		{
			if(item.Id==id)
			return item;
		}
		return null;
	}
}
