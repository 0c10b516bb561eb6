/*
 * Exercises mHandler and NormenexAsyncTask on Robolectric's main looper. The anonymous handler
 * records which hooks run in a shared buffer, and send clears that buffer and the toast record,
 * posts one message and drains the looper, so each assertion sees only that message's effects.
 */
package com.normenex.sanya.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.normenex.sanya.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

	private final Activity		activity	= Robolectric.buildActivity(Activity.class).setup().get();
	private final StringBuilder	hooks		= new StringBuilder();
	/**
	 * Each hook appends its own word and a space, so a single hook call yields exactly one word,
	 * for example "apn ".
	 */
	private final mHandler		handler		= new mHandler(activity) {
		public void apn_notexist() { hooks.append("apn "); }
		public void stream_exception() { hooks.append("stream "); }
		public void request_timeout() { hooks.append("timeout "); }
		public void network_error() { hooks.append("network "); }
	};

	private String send(int what) {
		hooks.setLength(0);
		ShadowToast.reset();
		handler.sendEmptyMessage(what);
		ShadowLooper.idleMainLooper();
		return hooks.toString();
	}

	@Test
	public void mHandlerShowsEachFailureToastAndCallsOnlyItsHook() {
		assertEquals("apn ", send(5));
		assertEquals(activity.getString(R.string.nonet), ShadowToast.getTextOfLatestToast());
		assertEquals("stream ", send(7));
		assertEquals(activity.getString(R.string.netexception), ShadowToast.getTextOfLatestToast());
		assertEquals("network ", send(8));
		assertEquals(activity.getString(R.string.netfailture), ShadowToast.getTextOfLatestToast());
		assertEquals("timeout ", send(9));
		assertEquals(activity.getString(R.string.timeout), ShadowToast.getTextOfLatestToast());
		// Code 6 is expected to call no hook and show no toast.
		assertEquals("", send(6));
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void asyncTaskExecuteHandsNullToOnPostExecute() throws Exception {
		final Object[] posted = { "not run" };
		new NormenexAsyncTask() {
			protected void onPostExecute(Object result) { posted[0] = result; }
		}.execute().get();
		// get waits only for the background work; onPostExecute is posted to the main looper and
		// runs here.
		ShadowLooper.idleMainLooper();
		assertNull(posted[0]);
	}
}
