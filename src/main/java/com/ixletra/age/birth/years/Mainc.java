/*
 * Shows the activity_mainc layout and, one second after onCreate, calls playMusica once.
 */
package com.ixletra.age.birth.years;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

public class Mainc extends Activity  {
	private MediaPlayer mp;
	TextView tv;
	AnimationDrawable animation ;


	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_mainc);
		// Built with no looper argument, the Handler binds to the UI thread running onCreate, so
		// the delayed runnable runs on that thread too.
		Handler myHandler = new Handler();

		Runnable runnableforadd = new Runnable() {
			
			@Override
			public void run() {
				playMusica();

			}
		};
		myHandler.postDelayed(runnableforadd, 1000);
	}
	
	private void playMusica()
	{
	}
	
	
}
