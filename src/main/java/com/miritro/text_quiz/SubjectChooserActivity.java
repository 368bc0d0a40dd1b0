/*
 * Lists the distinct subject names from the SubjectCategory catalogue and opens
 * SubSubjectCategotry for the tapped one, passing its name under INTENT_KEY1. Names appear in the
 * order they are first seen, so each subject shows once even when the catalogue has several
 * sub-subject entries for it.
 */
package com.miritro.text_quiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.miritro.adapter.SubjectAdapter;
import com.miritro.javafile.SubjectCategory;
import com.miritro.javafile.SubjectPojo;
import com.miritro.utility.SetHeader;

import id.leksono.ToeflITP.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class SubjectChooserActivity extends BaseFragmentActivity implements
		AdapterView.OnItemClickListener {

	private static final String ACTIVITY_HEADER = "Select Subject";
	/**
	 * Its value matches SubSubjectCategotry.INTENT_KEY1, which that screen reads.
	 */
	public static final String INTENT_KEY1 = "filename";
	private ListView subjectListView;
	private List<SubjectPojo> subjectList;
	private List<String> subjectName;
	private SubjectAdapter adapter;
	private InterstitialAd interstitial;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.subject_chooser_layout);
		SetHeader.handleHeader(findViewById(R.id.header_txt), SubjectChooserActivity.ACTIVITY_HEADER);
		 AdView adView = (AdView)this.findViewById(R.id.adView);
	        AdRequest adRequest = new AdRequest.Builder().build();
	        adView.loadAd(adRequest);
	        interstitial = new InterstitialAd(getBaseContext());
	 		interstitial.setAdUnitId(getResources().getString(R.string.interstitial_id));
	 		interstitial.loadAd(adRequest);
		findView();

	}

	/**
	 * To init Views and Variables
	 */
	public void findView() {
		subjectListView = (ListView) findViewById(R.id.subjectListView);
		subjectList = new ArrayList<SubjectPojo>();
		SubjectCategory subCat = new SubjectCategory();
		subjectList = subCat.populateSubjects();
		subjectNameList();
		adapter = new SubjectAdapter(SubjectChooserActivity.this, subjectName,
				subjectList);
		subjectListView.setAdapter(adapter);
		subjectListView.setOnItemClickListener(this);
	}

	/**
	 * To collect only Subject title from original object list
	 */
	private void subjectNameList() {
		List<String> temp = new ArrayList<String>();
		for (SubjectPojo pojo : subjectList) {
			temp.add(pojo.getSubjectName());
		}
		// LinkedHashSet drops repeats while keeping first-seen order, e.g. A, B, A, C becomes A,
		// B, C.
		subjectName = new ArrayList<String>(new LinkedHashSet<String>(temp));

	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position,
			long arg3) {
		Intent intent = new Intent(SubjectChooserActivity.this,
				SubSubjectCategotry.class);
		// The position is looked up in the deduplicated name list, not in subjectList, so each row
		// stands for one subject name.
		intent.putExtra(INTENT_KEY1, subjectName.get(position));
		startActivity(intent);
	}

}
