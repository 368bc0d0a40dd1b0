/*
 * Shows the score of the finished quiz. It sorts the entries of the static
 * OnCrawlButtonClick.answerList into skipped, correct and wrong counts, then shows the user's name
 * from SubSubjectCategotry.userName and the correct count out of App.QUESTION_LIMIT. One button
 * opens AnswerActivity over the same answer list. The other sends the score as plain text through
 * the system share chooser.
 */
package com.miritro.text_quiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.miritro.javafile.App;
import com.miritro.utility.AnswerList;
import com.miritro.utility.OnCrawlButtonClick;
import com.miritro.utility.SetHeader;

import id.leksono.ToeflITP.R;

public class Result extends Activity {

	private static final String HEADER = "Score";
	
	private ImageButton shareButton, detailButton;
	
	private TextView nameText, scoreText;
	
	private InterstitialAd interstitial;
	
	/**
	 * Each counter starts at zero and is raised only by answerEvaluater, which runs once per
	 * creation.
	 */
	private int skippedQue = 0, wrongAns = 0, correctAns = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A process restarted here has lost the answers, so there is no score.
		if (OnCrawlButtonClick.answerList == null) {
			finish();
			return;
		}
		setContentView(R.layout.result);
		AdView adView = (AdView)this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        
        interstitial = new InterstitialAd(getBaseContext());
		interstitial.setAdUnitId(getResources().getString(R.string.interstitial_id));
		interstitial.loadAd(adRequest);
		// Order matters: answers are counted, then the views are found, then renderViews writes
		// the counts into those views.
		answerEvaluater();
		setView();
		renderViews();
	}
	
	private void setView(){
		SetHeader.handleHeader(findViewById(R.id.header_txt), Result.HEADER);
		nameText = (TextView)findViewById(R.id.textName);
		scoreText = (TextView)findViewById(R.id.textscore);
		
		detailButton = (ImageButton)findViewById(R.id.btnShowAns);
		shareButton = (ImageButton)findViewById(R.id.btnShareScore);
		
		detailButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {		
                Intent intent = new Intent(Result.this, AnswerActivity.class);
				startActivity(intent);
			}
		});
		
		shareButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				shareScore();	
			}
		});
		
	}
	
	public void renderViews(){
		// The denominator is the configured limit, not the number of answers, e.g. 7 correct shows
		// "7/" followed by the limit.
		scoreText.setText(correctAns+"/"+App.QUESTION_LIMIT);
		nameText.setText(""+nameFormat(SubSubjectCategotry.userName));
	}
	
	public void answerEvaluater(){

		// Skipped is checked before correctness, so a skipped entry never counts as correct or
		// wrong; every entry lands in exactly one counter.
		for(AnswerList answerlist: OnCrawlButtonClick.answerList){
			if(answerlist.isSkipped()){
				skippedQue++;
			}else {
				if(answerlist.isCorrect()){
					correctAns++;
				}else{
					wrongAns++;
				}
			}
		}
	}

	public void shareScore(){

		// Builds a message giving the formatted name, the correct count out of the limit and the
		// app name, followed by a line inviting others to get the app.
		String extra = nameFormat(SubSubjectCategotry.userName)
				+" scored "+correctAns+" out of "+App.QUESTION_LIMIT+" in "+App.APP_NAME+"\nGet "+App.APP_NAME
				+" https://www.yourappadress.com";

		Intent intent = new Intent(Intent.ACTION_SEND);
	    intent.setType("text/plain");
	    intent.putExtra(Intent.EXTRA_TEXT, extra);
	    // The chooser lists every app that accepts ACTION_SEND with text/plain.
	    startActivity(Intent.createChooser(intent, "Share score using"));
	}	
	
	/**
	 * Capitalises the first letter of each space separated word and collapses empty words, e.g.
	 * "ann  lee" becomes "Ann Lee"; a null name, lost with the process, gives "".
	 */
	private String nameFormat(String name){
		if (name == null)
			return "";
		StringBuffer nameBuffer = new StringBuffer();
		char[] stringArray;
		    String[] words = name.split(" ");
		    for (String word : words){
		        stringArray = word.trim().toCharArray();
		        if (stringArray.length == 0)
		            continue;
				// Only the first character changes case; the rest keep the user's casing, so
				// "mcDONALD" becomes "McDONALD".
				stringArray[0] = Character.toUpperCase(stringArray[0]);
		        word = new String(stringArray);
		        nameBuffer.append(word).append(" ");
		    }
		return nameBuffer.toString().trim();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
