/*
 * Shows the finished quiz's recorded answers as a list under an "Answer" header, with a banner ad
 * and an interstitial ad request from Google Mobile Ads. The list is fed straight from the static
 * OnCrawlButtonClick.answerList, so that list must still hold the quiz's answers when this screen
 * opens. The back image finishes the activity and returns to the score screen that started it.
 */
package com.miritro.text_quiz;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.miritro.adapter.ResultListAdapter;
import com.miritro.utility.OnCrawlButtonClick;
import com.miritro.utility.SetHeader;

import id.leksono.ToeflITP.R;

public class AnswerActivity extends Activity {

	private static final String HEADER = "Answer";
	
	private ImageView btnBack;

	private InterstitialAd interstitial;
	
	private ResultListAdapter adapter;

	private ListView correctAnsList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_answer);
		AdView adView = (AdView)this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        
        interstitial = new InterstitialAd(getBaseContext());
		interstitial.setAdUnitId(getResources().getString(R.string.interstitial_id));
		interstitial.loadAd(adRequest);
		SetHeader.handleHeader(findViewById(R.id.header_txt), AnswerActivity.HEADER);
        btnBack = (ImageView) findViewById(R.id.imgBack);
        
        correctAnsList=(ListView)findViewById(R.id.list_correct_ans);
        // The answers come from shared static state, not from intent extras, so nothing needs to
        // be passed in when Result opens this screen.
        adapter = new ResultListAdapter(OnCrawlButtonClick.answerList, AnswerActivity.this);
        correctAnsList.setAdapter(adapter);
        
        btnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
	}
}
