/*
 * Lists the sub-subjects (levels) of one main subject, one row per label in the given string list.
 * Each row's icon is picked from the SubjectPojo entries. Matching uses String.contains on both
 * names rather than equality.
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

public class SubSubjectAdapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    private List<String> list;
    private String mainSubjectName;
    private List<SubjectPojo> subjectList;

    public SubSubjectAdapter(Activity activity, String mainSubjectName, List<String> list, List<SubjectPojo> subjectList) {
        this.list = list;
        this.mainSubjectName = mainSubjectName;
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
        textView.setText("" + list.get(i));
        // An entry sets the icon when its subject name contains mainSubjectName and the row label
        // contains its sub-subject name, and a later match overwrites an earlier one. With main
        // subject "TOEFL 1" and row "Level 2", the entry ("TOEFL 1", "Level 2") supplies its
        // sub-subject logo.
        for (SubjectPojo pojo : subjectList) {
            if (pojo.getSubjectName().contains(mainSubjectName)) {
                if (list.get(i).contains(pojo.getSubSubjectName())) {
                    imageView.setImageResource(pojo.getSubSubjectLogo());
                }
            }
        }
        return view;
    }
}
