/*
 * Base activity for the subject screens: each creation loads a font from the app's assets into the
 * static mainFont, so it can be reached after any subclass starts. It also declares icon and title
 * view fields for subclasses.
 */
package com.miritro.text_quiz;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.TextView;

@SuppressLint("NewApi")
public class BaseFragmentActivity extends FragmentActivity {

	protected ImageView icon;
	protected TextView title;

	public static Typeface mainFont;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainFont = Typeface.createFromAsset(getAssets(),
				"fonts/Franklin Gothic.otf");
		
	}

}
