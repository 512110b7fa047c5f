// Stand-in for AndEngine (GLES2 branch): logging through Android's Log.
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
	private static final String TAG = "AndEngine";

	public static void w(final String pMessage) { Log.w(TAG, pMessage); }
	public static void e(final Throwable pThrowable) { Log.e(TAG, "Exception", pThrowable); }
	public static void e(final String pMessage, final Throwable pThrowable) { Log.e(TAG, pMessage, pThrowable); }
}
