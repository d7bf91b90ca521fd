/*
 * Drives the app's screens under Robolectric with native graphics: each test builds an activity
 * from an intent, acts on its views and checks the started intents, adapter counts, toasts, saved
 * files or image matrices. Picasso and the splash delay run on real time, so tests alternate
 * sleeping with idling the main looper. touch builds multi-pointer MotionEvents and dispatches
 * them, and both drag and the pinch sequence are made from it.
 */
package com.application.imagestorybook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.util.ExtendedViewPager;
import com.mahendradroid.howtodrawallbeyblade.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JobsTest
{
	/**
	 * Event clock for touch, raised 20 ms per event so gesture detectors see time pass; JUnit
	 * makes a new instance per test, so it restarts at 0 each test.
	 */
	private long time;

	@Test
	public void splashShowsAboutTwoSecondsThenOpensHome() throws Exception
	{
		Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).create().get();
		long start = System.currentTimeMillis();
		Intent home = null;
		// Polls every 50 ms for up to 5 seconds of wall time, idling the main looper each time,
		// until the splash starts an activity.
		while (home == null && System.currentTimeMillis() - start < 5000)
		{
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			home = shadowOf(splash).getNextStartedActivity();
		}
		// The start may come no sooner than 1900 ms, a bound just under the two seconds the name
		// gives.
		assertTrue(System.currentTimeMillis() - start >= 1900);
		assertEquals(Home_Activity.class.getName(), home.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void homeListsItemsAndOpensTheirFolderAndAbout() throws Exception
	{
		Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
		GridView grid = home.findViewById(R.id.home_gridview);
		assertEquals(35, grid.getAdapter().getCount());
		assertEquals("Zomb", ((TextView) grid.getChildAt(0).findViewById(R.id.home_name)).getText().toString());
		assertNotNull(loaded((ImageView) grid.getChildAt(0).findViewById(R.id.home_image)));

		// Position 9 goes through the click listener to GetbyId(10), whose folder must be CAT10.
		grid.performItemClick(null, 9, 9);
		Intent list = shadowOf(home).getNextStartedActivity();
		assertEquals(List_Activity.class.getName(), list.getComponent().getClassName());
		assertEquals("CAT10", list.getStringExtra("Folder"));

		home.findViewById(R.id.about_button).performClick();
		Intent about = shadowOf(home).getNextStartedActivity();
		// The started intent is built into a live activity so that its first content child's text
		// can be read.
		About_Activity aboutActivity = Robolectric.buildActivity(About_Activity.class, about).setup().get();
		ViewGroup content = aboutActivity.findViewById(android.R.id.content);
		assertEquals("Image Story Book", ((TextView) content.getChildAt(0)).getText().toString());
	}

	@Test
	public void listShowsFolderFilesAndOpensPagerAtTapped() throws Exception
	{
		List_Activity list = Robolectric.buildActivity(List_Activity.class, new Intent().putExtra("Folder", "CAT2")).setup().get();
		GridView grid = list.findViewById(R.id.home_gridview);
		// One cell per entry of the CAT2 asset folder.
		assertEquals(list.getAssets().list("CAT2").length, grid.getAdapter().getCount());
		assertNotNull(loaded((ImageView) grid.getChildAt(0)));

		// Tapping position 2 must start the pager at that same position, with the folder passed
		// along.
		grid.performItemClick(null, 2, 2);
		Intent pager = shadowOf(list).getNextStartedActivity();
		assertEquals(ViewPager_Activity.class.getName(), pager.getComponent().getClassName());
		assertEquals(2, pager.getIntExtra("position", -1));
		assertEquals("CAT2", pager.getStringExtra("Folder"));
	}

	@Test
	public void pagerOpensAtPositionAndWrapsAround()
	{
		// CAT3 is taken to give three pages: from 1, prev goes to 0, prev again wraps to 2, and
		// next from 2 wraps to 0.
		ViewPager_Activity activity = pager(1);
		ExtendedViewPager pager = activity.findViewById(R.id.view_pager);
		assertEquals(1, pager.getCurrentItem());
		activity.findViewById(R.id.prev_image).performClick();
		assertEquals(0, pager.getCurrentItem());
		activity.findViewById(R.id.prev_image).performClick();
		assertEquals(2, pager.getCurrentItem());
		activity.findViewById(R.id.next_image).performClick();
		assertEquals(0, pager.getCurrentItem());
	}

	@Test
	public void saveWritesPngIntoAppFolder() throws Exception
	{
		ViewPager_Activity activity = pager(0);
		activity.findViewById(R.id.setwall_down).performClick();
		// One save must leave exactly one file in an "Image Story Book" folder under external
		// storage.
		File folder = new File(Environment.getExternalStorageDirectory(), "Image Story Book");
		File[] saved = folder.listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().matches("Story_Images_\\d+\\.png"));
		// A PNG file's signature has the ASCII letters PNG at bytes 1 to 3.
		assertEquals("PNG", new String(Files.readAllBytes(saved[0].toPath()), 1, 3, "US-ASCII"));
		assertEquals("Image Save Sucessfull", ShadowToast.getTextOfLatestToast());

		// A file where the folder should be: the PNG can't be written, and the user is told so.
		assertTrue(saved[0].delete() && folder.delete() && folder.createNewFile());
		activity.findViewById(R.id.setwall_down).performClick();
		assertEquals("Image Save Failed", ShadowToast.getTextOfLatestToast());
		// Sharing after a failed save must start no activity.
		activity.findViewById(R.id.share_image).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void shareSavesAndOffersTheFile()
	{
		ViewPager_Activity activity = pager(0);
		activity.findViewById(R.id.share_image).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertTrue(new File(uri.getPath()).isFile());
	}

	@Test
	public void pinchZoomsPageAndPagerLeavesItsDrag()
	{
		ExtendedViewPager pager = pager(0).findViewById(R.id.view_pager);
		// Unzoomed, a 220 px leftward drag must turn the pager to page 1.
		drag(pager, 250, 30);
		assertEquals(1, pager.getCurrentItem());

		pager.setCurrentItem(0, false);
		ImageView page = (ImageView) pager.getChildAt(0);
		float fitted = values(page)[Matrix.MSCALE_X];
		touch(pager, MotionEvent.ACTION_DOWN, 10, 100);
		// The pointer index sits above ACTION_POINTER_INDEX_SHIFT, so this is pointer 1 going down
		// at x 50 while pointer 0 stays at x 10.
		touch(pager, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 100, 50, 100);
		// Pointer 1 moves to 90, 130 and on to 290, so the finger span grows from 40 px to 280 px
		// and the detector reads a zoom in.
		for (int x = 90; x <= 310; x += 40)
		{
			touch(pager, MotionEvent.ACTION_MOVE, 10, 100, x, 100);
		}
		touch(pager, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 100, 310, 100);
		touch(pager, MotionEvent.ACTION_UP, 10, 100);
		float[] zoomed = values(page);
		assertTrue(zoomed[Matrix.MSCALE_X] > fitted);

		// Zoomed, the same drag must pan the picture left instead of turning the page: the item
		// stays 0 and the x translation falls.
		drag(pager, 250, 30);
		assertEquals(0, pager.getCurrentItem());
		assertTrue(values(page)[Matrix.MTRANS_X] < zoomed[Matrix.MTRANS_X]);
	}

	@Test
	public void getByIdWithNoMatchGivesNull()
	{
		Model.LoadModel();
		// Ids outside the 35 items, 0 below and 36 above, must give null.
		assertNull(Model.GetbyId(0));
		assertNull(Model.GetbyId(36));
	}

	private static ViewPager_Activity pager(int position)
	{
		// Opens the pager over the CAT3 folder at the given page.
		Intent intent = new Intent().putExtra("position", position).putExtra("Folder", "CAT3");
		return Robolectric.buildActivity(ViewPager_Activity.class, intent).setup().get();
	}

	/** Picasso delivers on a timer of its own thread: waits until the view has its image. */
	static Object loaded(ImageView view) throws InterruptedException
	{
		// At most 50 tries, each a 20 ms sleep plus 250 ms of idled looper time; gives null if no
		// drawable arrived.
		for (int i = 0; i < 50 && view.getDrawable() == null; i++)
		{
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
		}
		return view.getDrawable();
	}

	private static float[] values(ImageView view)
	{
		float[] values = new float[9];
		view.getImageMatrix().getValues(values);
		return values;
	}

	/**
	 * Down at fromX, then five evenly spaced moves, then up at toX: from 250 to 30 the moves fall
	 * at 206, 162, 118, 74 and 30.
	 */
	private void drag(View view, float fromX, float toX)
	{
		touch(view, MotionEvent.ACTION_DOWN, fromX, 100);
		for (int i = 1; i <= 5; i++)
		{
			touch(view, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 5, 100);
		}
		touch(view, MotionEvent.ACTION_UP, toX, 100);
	}

	/** Sends the view one touch event with a pointer at each x, y pair. */
	private void touch(View view, int action, float... xy)
	{
		// One pointer per x, y pair; integer division drops an odd trailing value.
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xy.length / 2];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
		for (int i = 0; i < properties.length; i++)
		{
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Down time stays 0 while each event's time rises by 20 ms.
		time += 20;
		// After the coordinates come meta state, button state, x and y precision (1 each), device
		// id, edge flags, source and flags, all 0.
		view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, properties.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}
}
