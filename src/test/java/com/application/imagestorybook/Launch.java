/*
 * Follows the app's real launch path and saves screenshots. The launcher activity comes from the
 * package manager and is built and drawn. The main looper is then polled until that activity
 * starts another one, which is built from the started intent and drawn once its first picture has
 * loaded. write renders the window's decor view into an ARGB bitmap and saves it as a PNG.
 */
package com.application.imagestorybook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: does the host's part. Launches the manifest's launcher activity, follows the
 * activity it starts to the home screen and writes a PNG of each screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch
{
	@Test
	public void start() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		// Taking the class from the manifest's launch intent means a change of launcher activity
		// needs no change here.
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> splashClass = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		Activity splash = Robolectric.buildActivity(splashClass, launcher).setup().get();
		write(splash, "1-splash");

		Intent next = null;
		// Polls every 100 ms, with no time limit, until the launcher activity starts another one.
		while (next == null)
		{
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(splash).getNextStartedActivity();
		}
		// Built from the started intent itself, so that intent's extras reach the activity.
		Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		// Waits through the test helper until a home_image view has its picture.
		JobsTest.loaded((ImageView) home.findViewById(com.mahendradroid.howtodrawallbeyblade.R.id.home_image));
		// Picasso fades each image in over 200 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		write(home, "2-home");
	}

	private static void write(Activity activity, String name) throws Exception
	{
		View root = activity.getWindow().getDecorView();
		// Sized by the decor view's laid-out size, so the activity must be set up first;
		// createBitmap rejects a width or height of zero.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		// Also creates target when it is missing, and does nothing if the folder already exists.
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png")))
		{
			// PNG is lossless, so the quality value of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + new File(dir, name + ".png").getAbsolutePath());
	}
}
