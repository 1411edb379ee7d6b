package com.ralvotec.cache;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ralvotec.testing.SchoolHarness;
import com.ralvotec.ui.base.TTImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.school.SchoolServer;

/** An image view loads a picture from its URL (the stand-in server) once; a second view and a plain request get it from the cache. */
@RunWith(RobolectricTestRunner.class)
public class ImageCacheTest {

	@After
	public void tearDown() {
		SchoolHarness.stop();
	}

	@Test
	public void imageIsDownloadedOnceAndThenServedFromTheCache() throws Exception {
		SchoolServer server = SchoolHarness.start();
		final String url = server.store.users.get("100001").get("userIcon").getAsString();
		// addresses that are no URI end with an error and leave no download slot taken
		for (int i = 0; i < 5; i++) {
			new TTImageView(RuntimeEnvironment.getApplication()).loadImage(server.httpBase() + "/a b" + i + ".png");
		}
		final TTImageView first = new TTImageView(RuntimeEnvironment.getApplication());
		first.loadImage(url);
		assertTrue(SchoolHarness.idleUntil(() -> first.getDrawable() != null, 10000));
		assertTrue(ImageCache.getInstance().isCached(url));

		// no looper idle: the second view can only have got the picture from the cache
		TTImageView second = new TTImageView(RuntimeEnvironment.getApplication());
		second.loadImage(url);
		assertNotNull(second.getDrawable());

		// a cache hit for a request with listeners and no decoder reports success
		final boolean[] succeeded = new boolean[1];
		new Request(url, new RequestListenerAdapter() {
			@Override
			public void onSuccess(Request request) {
				succeeded[0] = true;
			}
		}).execute();
		assertTrue(succeeded[0]);
	}
}
