/* Stand-in for the UMS pay plug-in's entry activity: it shows the order that it was given and never pays; Back returns RESULT_CANCELED. */
package com.hxcr.umspay.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class Initialize extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String[] fields = String.valueOf(getIntent().getStringExtra("xml")).split("\\|");
		TextView text = new TextView(this);
		text.setText("UMS pay stand-in: order " + (fields.length > 1 ? fields[1] : "?") + ", " + (fields.length > 2 ? fields[2] : "?")
				+ ". No payment is made here.");
		setContentView(text);
		setResult(RESULT_CANCELED);
	}
}
