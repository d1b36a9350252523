/*
 * Robolectric tests that check which layout resource each activity's root view was inflated from.
 * The first test resolves the app's launcher intent, checks that it targets Main, starts Main from
 * it, advances the main looper by 1.1 s, and then reads the layout. The second test starts each
 * other activity through its full lifecycle and reads the layout at once, with no looper time
 * passing.
 */
package com.ixletra.age.birth.years;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * The first child of android.R.id.content is the root view that setContentView installed, and
	 * getSourceLayoutResId gives the layout it was inflated from.
	 */
	private static int shownLayout(Activity activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		return content.getChildAt(0).getSourceLayoutResId();
	}

	@Test
	public void launcherStartsMainShowingActivityMaina() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(Main.class.getName(), launch.getComponent().getClassName());

		Main main = Robolectric.buildActivity(Main.class, launch).setup().get();
		// Runs main-looper tasks posted with delays of up to 1100 ms, so a content change
		// scheduled within that time is in place before the layout is read.
		ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
		assertEquals(R.layout.activity_maina, shownLayout(main));
	}

	@Test
	public void eachScreenShowsItsOwnLayout() {
		// The expected layouts are the ones these tests require, including activity_mainb for
		// Maina.
		assertEquals(R.layout.activity_mainb, shownLayout(Robolectric.setupActivity(Maina.class)));
		assertEquals(R.layout.activity_mainc, shownLayout(Robolectric.setupActivity(Mainc.class)));
		assertEquals(R.layout.activity_maind, shownLayout(Robolectric.setupActivity(Maind.class)));
		assertEquals(R.layout.activity_maine, shownLayout(Robolectric.setupActivity(Maine.class)));
		assertEquals(R.layout.activity_mainf, shownLayout(Robolectric.setupActivity(Mainf.class)));
	}
}
