/*
 * Share screen whose four text views act when a touch is released: one saves a promo image and
 * offers it through the system share chooser, one opens a Facebook page, one opens a Play Store
 * developer listing, and one sends a text message aimed at WhatsApp. onCreate decodes the promo
 * drawable into Sbitmap and only then starts AddTaskdown, which writes that same bitmap into a
 * folder on external storage behind a progress dialog the user cannot cancel. The back key shows a
 * StartApp ad and calls mm.ShowAppWall before the default back handling runs.
 */
package com.ixletra.age.birth.years;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mobmatrix.mmappwall.MM;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareFb extends Activity implements  View.OnTouchListener{


	public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	public static final String[] PERMISSIONS = {"publish_stream","read_stream", "offline_access" };

	ImageView IV;

	Bitmap Sbitmap;
	Bitmap bit;
	/**
	 * Constructed during field initialization with this activity, which happens before onCreate
	 * initialises the StartApp SDK.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);

	TextView Share , fb ,  more , whatsapp;

	public ProgressDialog mProgress; 
	public Handler mRunOnUi = new Handler();
	public byte[] image;

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			mProgress.dismiss();
			if (msg.what == 1) {
				Toast.makeText(ShareFb.this, "Facebook logout failed",
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(ShareFb.this, "Disconnected from Facebook",
						Toast.LENGTH_SHORT).show();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", true);
		setContentView(R.layout.sharefb);
		mm = new MM(this); 
		

		Share = (TextView) findViewById(R.id.share);
		Share.setOnTouchListener(this);
		
		fb = (TextView) findViewById(R.id.fb);
		fb.setOnTouchListener(this);

		more = (TextView) findViewById(R.id.more);
		more.setOnTouchListener(this);

		whatsapp = (TextView) findViewById(R.id.whatsapp);
		whatsapp.setOnTouchListener(this);

		// Sbitmap is the single in-memory image that both the share action and the background
		// write compress; every later use depends on this decode having run.
		Sbitmap = BitmapFactory.decodeResource(getResources(),R.drawable.promo01);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		Sbitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
		// Started after Sbitmap is assigned because the background write reads that field;
		// starting the task any earlier would hand downloadFile2 a null bitmap.
		new AddTaskdown().execute();
		
		mProgress = new ProgressDialog(this);
	}



	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			
		}
		// Only the release of a touch triggers an action, so a tap fires once rather than on both
		// press and release.
		if (event.getAction() == MotionEvent.ACTION_UP) {

			// Views are matched by identity against the fields assigned in onCreate.
			if (v == Share) {

				final Intent share = new Intent(Intent.ACTION_SEND);

				
				
				share.setType("image/*");  
				
				
					// The bitmap is recompressed at full quality on every share tap, not cached.
					ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					Sbitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
					// Written at full JPEG quality to Ad.jpg in the external storage root; on a write
					// error a toast shows and the chooser does not open.
					File f = new File(Environment.getExternalStorageDirectory()
							+ File.separator + "Ad.jpg");
					try {
						// createNewFile returns false when Ad.jpg already exists; the stream
						// opened next truncates the file, so each share overwrites the previous
						// image.
						f.createNewFile();
						fo = new FileOutputStream(f);
						fo.write(bytes.toByteArray());
						fo.close();
					} catch (IOException e) {
						e.printStackTrace();
						Toast.makeText(this, "Image could not be saved", Toast.LENGTH_SHORT).show();
						return true;
					}
					share.putExtra(Intent.EXTRA_STREAM,
							Uri.parse("file:///sdcard/" + "Ad.jpg"));
					share.putExtra(Intent.EXTRA_TITLE, "Age Scanner");
					share.putExtra(Intent.EXTRA_SUBJECT,
							"Age Scanner");
					share.putExtra(Intent.EXTRA_TEXT,
							"This is very interesting application. Age Scanner");
					startActivity(Intent.createChooser(share, "share"));

			

			}
			if (v == fb) {

					 Intent intent = new Intent(Intent.ACTION_VIEW,
							    Uri.parse("https://www.facebook.com/"));
							startActivity(intent);
					
				}
			if (v == more) {


				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
				startActivity(intent);


			}

		
			

			if (v == whatsapp) {
				
				Intent waIntent = new Intent(Intent.ACTION_SEND);
				waIntent.setType("text/plain");
				String text = "This is very interesting application. Happy New Year Cards And SMS. https://play.google.com/store/apps/details?id=com.example.app&rdid=com.example.app&rdot=1&feature=md";
				// Setting the package limits the intent to that single app as its handler.
				waIntent.setPackage("com.whatsapp");
				if (waIntent != null) {
					waIntent.putExtra(Intent.EXTRA_TEXT, text);
					startActivity(Intent.createChooser(waIntent, "Share with"));

				}else {
					Toast.makeText(this, "WhatsApp not Installed",Toast.LENGTH_SHORT).show();
				}

			}


		}
		// Returning true consumes every touch event, so these views never receive click handling
		// of their own.
		return true;

	}
	MM mm ;

	// Saves the promo bitmap to external storage while a progress dialog is shown.
	class AddTaskdown extends AsyncTask<Void, Void, Void> {

		private ProgressDialog dialog;

		@Override
		protected void onPreExecute() {
			dialog = new ProgressDialog(ShareFb.this);
			dialog.setMessage("Retrieving data ...");
			dialog.setIndeterminate(true);
			// With cancel disabled, back cannot dismiss the dialog; only onPostExecute closes it
			// once the write has finished.
			dialog.setCancelable(false);
			dialog.show();
		}

		@Override
		protected Void doInBackground(Void... unused) {

			
			// Runs on a worker thread; any exception from the write is caught inside
			// downloadFile2, so onPostExecute still runs and dismisses the dialog.
			downloadFile2("android.resource://" + getPackageName() + "/" + R.drawable.promo01);
			
			return null;
		}

		@Override
		protected void onProgressUpdate(Void... unused) {

		}

		@Override
		protected void onPostExecute(Void unused) {
			dialog.dismiss();
		}

	}
	FileOutputStream fo;
	String filepath;
	/**
	 * Writes Sbitmap as a JPEG into a folder named " Swiss Ball Exercise" (with a leading space)
	 * at the external storage root, using the integer resource id of promo01 followed by .jpg as
	 * the file name.
	 */
	void downloadFile2(String fileUrl) {
		File direct = new File(Environment.getExternalStorageDirectory()
				+ "/ Swiss Ball Exercise");

		if (!direct.exists()) {
			// The result of mkdir is ignored; if the folder cannot be made, opening the stream
			// below throws FileNotFoundException, which is only logged.
			if (direct.mkdir())
				;
		}

		filepath = Environment.getExternalStorageDirectory().getAbsolutePath();
		try {
			FileOutputStream fos = new FileOutputStream(filepath
					+ "/ Swiss Ball Exercise/" + R.drawable.promo01 + ".jpg");
			// Quality 75 here, while the share path writes the same bitmap at 100.
			Sbitmap.compress(Bitmap.CompressFormat.JPEG, 75, fos);
			fos.flush();
			fos.close();

		} catch (FileNotFoundException e) {

			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		}
	
	}


	@Override
	public void onResume() {
		super.onResume();
		// Passes the activity's resume event on to the ad object.
		startAppAd.onResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The current ad is shown first and the next one requested afterwards, then the wall
			// is shown, all before super applies the usual back behaviour.
			startAppAd.showAd();
			startAppAd.loadAd();
			mm.ShowAppWall(this);
			
		}
		return super.onKeyDown(keyCode, event);
	}
	LinearLayout ll;

}
