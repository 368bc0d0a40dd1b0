/*
 * Lists main subjects, one row per label, and shows each one's logo and how many SubjectPojo
 * entries belong to it. An entry belongs to a row when the row label contains the entry's subject
 * name.
 */
package com.miritro.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miritro.javafile.SubjectPojo;

import id.leksono.ToeflITP.R;

import java.util.List;

public class SubjectAdapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    private List<String> list;
    private List<SubjectPojo> subjectList;

    public SubjectAdapter(Activity activity, List<String> list, List<SubjectPojo> subjectList) {
        this.list = list;
        this.subjectList = subjectList;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        if (view == null) {
            view = inflater.inflate(R.layout.subject_item, viewGroup, false);
        }
        TextView textView = (TextView) view.findViewById(R.id.subjectNameTextView);
        ImageView imageView = (ImageView) view.findViewById(R.id.imgSubjectLogo);
        TextView txtQuestionCount = (TextView) view.findViewById(R.id.noOfQuestionTextView);
        // The count view is made visible here; SubSubjectAdapter inflates the same layout and
        // leaves this view untouched.
        txtQuestionCount.setVisibility(View.VISIBLE);
        textView.setText("" + list.get(i));
        int subLogoId = 0;
        int subCount = 0;
        // Counts matching entries and keeps the logo of the last match. With the list from
        // SubjectCategory, the row "TOEFL 1" matches four entries and shows "4 Module". A label
        // with no match gets a count of 0 and logo id 0.
        for (int j = 0; j < subjectList.size(); j++) {
            if (list.get(i).contains(subjectList.get(j).getSubjectName())) {
                subCount++;
                subLogoId = subjectList.get(j).getSubjectLogo();
            }
        }
        txtQuestionCount.setText(subCount + " Module");
        imageView.setImageResource(subLogoId);
        return view;
    }
}
