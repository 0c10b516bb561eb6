/*
 * Under Robolectric, checks that the application built from the manifest is the one stored by
 * onCreate, and that StringValue's update URL and database path hold the expected version and
 * external storage location.
 */
package com.normenex.sanya.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.normenex.sanya.tools.StringValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NormenexApplicationTest {

	@Test
	public void startsFromManifestWithItsVersion() {
		assertSame(RuntimeEnvironment.getApplication(), NormenexApplication.getInstance());
		// The URL itself is the failure message.
		assertTrue(StringValue.updateUrl, StringValue.updateUrl.endsWith("&version=2.2"));
		assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/LvrenData/4268/4268.guide.v22.22.22.sqlite", StringValue.SQLFILE_PATH);
	}
}
