/*
 * Lists the sub-subjects of the subject named in the intent and, once the user enters a name,
 * starts the quiz for the chosen one. The catalogue is rebuilt from
 * SubjectCategory.populateSubjects and filtered to the entries whose subject name contains the
 * intent's name. The filtered list and the names given to the adapter are filled in the same loop,
 * so a clicked position indexes both. The entered name goes into the static userName, which the
 * score screen reads later.
 */
package com.miritro.text_quiz;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.miritro.adapter.SubSubjectAdapter;
import com.miritro.javafile.SubjectCategory;
import com.miritro.javafile.SubjectPojo;
import com.miritro.utility.SetHeader;

import id.leksono.ToeflITP.R;

import java.util.ArrayList;
import java.util.List;

public class SubSubjectCategotry extends BaseFragmentActivity implements
		AdapterView.OnItemClickListener {

	/**
	 * Same key as in SubjectChooserActivity: here it reads the subject name, and it is reused to
	 * pass a question paper to QuizActivity.
	 */
	public static final String INTENT_KEY1 = "filename";
	private ListView subjectListView;
	private List<SubjectPojo> subjectList;
	private List<String> subjectName;
	private String mainSubjectName;
	/**
	 * Static so Result can read it after the quiz; it is null until a name is entered in this
	 * screen's dialog.
	 */
	public static String userName;
	private SubSubjectAdapter adapter;
	List<SubjectPojo> subSubjectList;
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.subject_chooser_layout);
		mainSubjectName = getIntent().getStringExtra(INTENT_KEY1);
		SetHeader.handleHeader(findViewById(R.id.header_txt), mainSubjectName);
		
		AdView adView = (AdView)this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        
        interstitial = new InterstitialAd(getBaseContext());
		interstitial.setAdUnitId(getResources().getString(R.string.interstitial_id));
		interstitial.loadAd(adRequest);
		findView();

	}

	public void findView() {
		subjectListView = (ListView) findViewById(R.id.subjectListView);
		subjectList = new ArrayList<SubjectPojo>();
		SubjectCategory subCat = new SubjectCategory();
		subjectList = subCat.populateSubjects();
		subjectNameList();
		adapter = new SubSubjectAdapter(SubSubjectCategotry.this, mainSubjectName, subjectName,
				subjectList);
		subjectListView.setAdapter(adapter);
		subjectListView.setOnItemClickListener(this);
	}

	private void subjectNameList() {
		subSubjectList = new ArrayList<SubjectPojo>();
		subjectName = new ArrayList<String>();
		for (SubjectPojo pojo : subjectList) {
			// Matching uses contains, not equality, so a selected name "Reading" also matches
			// entries whose subject name is "Reading Advanced".
			if (pojo.getSubjectName().contains(
					getIntent().getStringExtra(INTENT_KEY1))) {
				subSubjectList.add(pojo);
				subjectName.add(pojo.getSubSubjectName());
			}
		}

	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position,
			long arg3) {
		
		// Every tap asks for a name before the quiz starts, even if one was entered before.
		showNameDialog(position);
	}
	
	private void showNameDialog(final int position){
		final Dialog dialog = new Dialog(SubSubjectCategotry.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.name_dialog);
		final EditText nameEdit = (EditText)dialog.findViewById(R.id.editName);
		ImageView forward = (ImageView)dialog.findViewById(R.id.btnEnter);
		forward.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String name = nameEdit.getText().toString();
				// An empty field keeps the dialog open and starts nothing; any other text, even
				// only spaces, is accepted.
				if(name==null || name.isEmpty())
					return;
				else
					userName = name;
					// The dialog closes before the quiz opens, and this screen stays on the back
					// stack because it is not finished.
					dialog.dismiss();
					Intent intent = new Intent(SubSubjectCategotry.this, QuizActivity.class);
					// The quiz receives the chosen entry's question paper under INTENT_KEY1, and
					// QuizActivity passes it to its loader.
					intent.putExtra(INTENT_KEY1, subSubjectList.get(position)
							.getSubjectQuestionPaper());
					startActivity(intent);
				
			}
		});
		dialog.show();
	}

}
