package com.prisatix.zgxiquwang.cyx;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garraren.baidumap.MyThreadFactory;
import com.sun.net.httpserver.HttpServer;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import site.SiteServer;

/** The site's stand-in server on port 80 over a folder that each test fills, and waits for the app's work. */
final class Site {
	static HttpServer server;
	static Path root;

	static void start() throws Exception {
		root = Files.createTempDirectory("site");
		server = SiteServer.start(root, 80);
	}

	static void stop() {
		server.stop(0);
	}

	/** The server answers url with content from now on; null takes the file away. */
	static void put(String url, String content) throws Exception {
		put(url, content == null ? null : content.getBytes(StandardCharsets.UTF_8));
	}

	static void put(String url, byte[] content) throws Exception {
		URL u = new URL(url);
		Path file = root.resolve(u.getHost() + u.getPath());
		Files.createDirectories(file.getParent());
		Files.deleteIfExists(file);
		if (content != null) {
			Files.write(file, content);
		}
	}

	/** Lets the app's background work finish and the main thread handle what it posted. */
	static void settle() throws Exception {
		MyThreadFactory.getInstance().submit(() -> { }).get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void await(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}
}
