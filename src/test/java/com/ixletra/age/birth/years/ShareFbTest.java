/*
 * Robolectric tests of ShareFb's touch actions, of its back key, and of the promo-image save that
 * runs behind a progress dialog at startup. Each test gets a fresh activity from the @Before
 * method, which has already gone through setup. The touchUp helper sends a touch-up to a view and
 * returns the next activity the touch started. The chosen helper unwraps a chooser intent so that
 * each test can check the intent inside it.
 */
package com.ixletra.age.birth.years;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class ShareFbTest {

	private ShareFb activity;

	@Before
	public void start() {
		// Setup runs the activity's whole startup, so the progress dialog and its save have
		// already begun before each test body runs.
		activity = Robolectric.buildActivity(ShareFb.class).setup().get();
	}

	/**
	 * Only ACTION_UP is sent, because the handlers act on touch-up. The method returns null when
	 * the touch started no activity.
	 */
	private Intent touchUp(int id) {
		View view = activity.findViewById(id);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Asserts that the intent is a chooser with the given title and returns the wrapped intent
	 * from EXTRA_INTENT.
	 */
	private static Intent chosen(Intent chooser, String title) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void openingSavesThePromoImageInItsFolderBehindTheProgressDialog() throws InterruptedException {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Retrieving data ...",
				((ShadowProgressDialog) shadowOf(dialog)).getMessage().toString());
		// Polls at most 100 times with 50 ms sleeps, about 5 s in all. The sleep lets work on
		// other threads progress, and idle runs whatever those threads posted to the main thread,
		// such as the dialog's dismissal.
		for (int i = 0; i < 100 && dialog.isShowing(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(dialog.isShowing());
		// The file name is the numeric resource id of promo01 plus ".jpg". The folder name,
		// leading space included, must match exactly.
		File saved = new File(Environment.getExternalStorageDirectory(),
				" Swiss Ball Exercise/" + R.drawable.promo01 + ".jpg");
		assertTrue(saved.length() > 0);
	}

	@Test
	public void shareOnTouchUpWritesAdJpgAndOpensTheChooser() throws IOException {
		View share = activity.findViewById(R.id.share);
		// A touch-down alone must start nothing.
		share.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertNull(shadowOf(activity).getNextStartedActivity());

		Intent send = chosen(touchUp(R.id.share), "share");
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		assertEquals(Uri.parse("file:///sdcard/Ad.jpg"), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals("Age Scanner", send.getStringExtra(Intent.EXTRA_TITLE));
		assertEquals("Age Scanner", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("This is very interesting application. Age Scanner",
				send.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(new File(Environment.getExternalStorageDirectory(), "Ad.jpg").length() > 0);
		// An invalid descriptor shows that the output stream was closed after the write.
		assertFalse(activity.fo.getFD().valid());
	}

	@Test
	public void shareShowsAnErrorAndNoChooserWhenAdJpgCannotBeWritten() {
		// A directory named Ad.jpg makes opening that path as a file fail, which drives the error
		// toast and skips the chooser.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "Ad.jpg").mkdir());
		assertNull(touchUp(R.id.share));
		assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void facebookAndMoreAppsOpenTheirPages() {
		Intent fb = touchUp(R.id.fb);
		assertEquals(Intent.ACTION_VIEW, fb.getAction());
		assertEquals(Uri.parse("https://www.facebook.com/"), fb.getData());

		Intent more = touchUp(R.id.more);
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"),
				more.getData());
	}

	@Test
	public void whatsappSharesTheTextThroughWhatsapp() {
		Intent send = chosen(touchUp(R.id.whatsapp), "Share with");
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// Setting a package limits the send to the WhatsApp app.
		assertEquals("com.whatsapp", send.getPackage());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("This is very interesting application."));
	}

	@Test
	public void backOpensTheAppWallThenFinishes() {
		// Both key-down and key-up are sent, yet exactly one MM log entry must appear, so the app
		// wall is requested only once before the activity finishes.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(1, ShadowLog.getLogsForTag("MM").size());
		assertTrue(activity.isFinishing());
	}
}
