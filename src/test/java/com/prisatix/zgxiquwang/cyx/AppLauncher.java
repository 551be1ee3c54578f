package com.prisatix.zgxiquwang.cyx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import site.SiteServer;

/**
 * Starts the app in Robolectric, its host here, with the site's stand-in server, follows it from the
 * launcher to its main screen and saves what the screen shows as target/one.png. Not a test: the
 * README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

	@Test
	public void start() throws Exception {
		HttpServer server = SiteServer.start(Paths.get("stubs/server/data"), 80);
		try {
			OneActivity one = StartTest.launch();
			Site.settle();
			View decor = one.getWindow().getDecorView();
			Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
			decor.draw(new Canvas(bitmap));
			try (OutputStream out = new FileOutputStream("target/one.png")) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		} finally {
			server.stop(0);
		}
	}
}
