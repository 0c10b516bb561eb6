/*
 * Tests MyImageView's local and network loading with real files and a local HTTP server. Helpers
 * build a PNG of known width, write bytes to a temporary file and read the width of the shown
 * bitmap, so each test can tell which image is displayed. Failed loads are checked by asserting
 * that the earlier drawable is still the same object.
 */
package com.normenex.sanya.weight;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MyImageViewTest {

	@Rule
	public TemporaryFolder	folder	= new TemporaryFolder();

	private final MyImageView	view	= new MyImageView(RuntimeEnvironment.getApplication());

	private static byte[] png(int width) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Width identifies the image; height is fixed at 2.
		Bitmap.createBitmap(width, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	private String file(String name, byte[] bytes) throws Exception {
		return Files.write(folder.getRoot().toPath().resolve(name), bytes).toString();
	}

	private int shownWidth() {
		return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
	}

	@Test
	public void loadNativeImageShowsAPngAndKeepsItForUnreadableFiles() throws Exception {
		view.loadNativeImage(file("a.png", png(3)));
		assertEquals(3, shownWidth());
		Drawable shown = view.getDrawable();
		view.loadNativeImage(folder.getRoot() + "/missing.png");
		view.loadNativeImage(file("empty.png", new byte[0]));
		view.loadNativeImage(file("text.png", "not an image".getBytes()));
		assertSame(shown, view.getDrawable());
	}

	@Test
	public void loadNetworkImageSavesAndShowsItAndKeepsItWhenTheFetchFails() throws Exception {
		// Running AsyncTask work inline makes the download finish inside loadNetworkImage, before
		// the server is stopped.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		byte[] image = png(5);
		// Port 0 lets the system choose a free port, read back through getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/a.png", exchange -> {
			exchange.sendResponseHeaders(200, image.length);
			exchange.getResponseBody().write(image);
			exchange.close();
		});
		server.start();
		String saved = folder.getRoot() + "/a.png";
		view.loadNetworkImage("http://127.0.0.1:" + server.getAddress().getPort() + "/a.png", saved);
		server.stop(0);
		// Runs the posted completion callback so the view is updated before the checks.
		ShadowLooper.idleMainLooper();
		assertArrayEquals(image, Files.readAllBytes(folder.getRoot().toPath().resolve("a.png")));
		assertEquals(5, shownWidth());

		Drawable shown = view.getDrawable();
		int closedPort;
		// Binding and then closing a socket yields a port with no listener, so the fetch fails
		// with a refused connection.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		view.loadNetworkImage("http://127.0.0.1:" + closedPort + "/b.png", folder.getRoot() + "/b.png");
		ShadowLooper.idleMainLooper();
		assertSame(shown, view.getDrawable());
	}
}
