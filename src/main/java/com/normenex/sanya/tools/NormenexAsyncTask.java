/*
 * Background task base whose work step does nothing and returns null.
 */
package com.normenex.sanya.tools;

import android.os.AsyncTask;

public class NormenexAsyncTask extends AsyncTask<Object, Object, Object> {

	@Override
	protected Object doInBackground(Object... params) {

		return null;
	}

}
