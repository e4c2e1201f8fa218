/*
 * Runs the app's home screen under Robolectric with native graphics, so the decor view can be
 * drawn into a real bitmap. It then saves that bitmap as a PNG and prints the screen's texts, plus
 * those of any dialog still showing.
 */
package cn.ralrotra.client2407215;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The app's start (README): the server stand-in, then the launcher under Robolectric. It waits for
 * home, writes target/screen.png and prints the texts on the screen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

	@Test
	public void start() throws Exception {
		System.out.println("shop server stand-in on " + server.url());
		final main home = startHome();
		// Drawing before the splash view is GONE would capture the loading screen instead of home.
		waitFor("the splash to hide", new java.util.concurrent.Callable<Boolean>() {
			public Boolean call() {
				return main.getLoadingView(home).getVisibility() == View.GONE;
			}
		});
		View screen = home.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, and NATIVE graphics mode makes draw
		// produce real pixels.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream("target/screen.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("screen: " + texts(screen));
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing())
			System.out.println("dialog: " + texts(dialog.getWindow().getDecorView()));
		System.out.println("screenshot: target/screen.png");
	}
}
