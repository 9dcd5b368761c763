/*
 * Starts the package's launcher activity under Robolectric, draws its window into a bitmap and
 * saves it as target/screen.png.
 */
package com.belnenix.yiban;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.view.*;
import java.io.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.annotation.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.belnenix.yiban");
		// Takes the first activity that answers the MAIN/LAUNCHER intent; if none is found, this
		// throws IndexOutOfBoundsException.
		String launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.name;
		View window = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), intent).setup().get().getWindow().getDecorView();
		Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(screen));
		// PNG is lossless, so the quality of 100 has no effect. The target folder must already
		// exist.
		screen.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screen.png"));
		System.out.println("Saved target/screen.png");
	}
}
