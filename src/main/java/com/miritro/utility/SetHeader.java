package com.miritro.utility;

import android.view.View;
import android.widget.TextView;

public class SetHeader {
	
	/**
	 * Set the title of the page
	 * @param v header view, expected to be a TextView
	 * @param title text to show
	 */
	public static void handleHeader(View v, String title){
		// The cast throws ClassCastException if v is not a TextView.
		TextView tv =  (TextView) v;
		tv.setText(title);
	}

}
