/*
 * Shows a quiz result list with one row per recorded answer: the question text, the correct answer
 * and the user's answer. Each AnswerList entry holds an index into QuizActivity.randomOrderList,
 * and getView and getCorrectAns both use it to reach the question and its options. That list must
 * therefore still hold the questions the answers point to.
 */
package com.miritro.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miritro.javafile.App;
import com.miritro.text_quiz.QuizActivity;
import com.miritro.utility.AnswerList;

import id.leksono.ToeflITP.R;

import java.util.List;

public class ResultListAdapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    private List<AnswerList> answerList;

    public ResultListAdapter(List<AnswerList> answerList, Activity activity) {
        this.answerList = answerList;
        this.activity = activity;
        inflater = LayoutInflater.from(this.activity);
    }

    @Override
    public int getCount() {
        // The row count is the question limit, not the list size, so answerList must hold at least
        // App.QUESTION_LIMIT entries or getItem and getView go out of range.
        return App.QUESTION_LIMIT;
    }

    @Override
    public Object getItem(int i) {
        return answerList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        if (view == null) {
            view = inflater.inflate(R.layout.result_list_item, viewGroup, false);

        }
        TextView questionTextView = (TextView) view.findViewById(R.id.list_txt_question);
        TextView yourAnsTextView = (TextView) view.findViewById(R.id.list_txt_your_ans);
        TextView correctAnsTextView = (TextView) view.findViewById(R.id.list_txt_correct_ans);
        questionTextView.setText("" + QuizActivity.randomOrderList.get(answerList.get(i).getIndex()).getQuestion());

        if (answerList.get(i).isSkipped()) {

            correctAnsTextView.setText("" + getCorrectAns(i));
            // A recycled row may arrive with this view hidden, so every branch sets its
            // visibility; without VISIBLE below, a later answered row would stay hidden.
            yourAnsTextView.setVisibility(View.GONE);
        } else {
            correctAnsTextView.setText("" + getCorrectAns(i));
            // A correct answer shows the correct option's text as the user's answer, so both lines
            // read the same.
            if (answerList.get(i).isCorrect()) {
                yourAnsTextView.setVisibility(View.VISIBLE);
                yourAnsTextView.setText("" + getCorrectAns(i));
            } else {
                yourAnsTextView.setVisibility(View.VISIBLE);
                yourAnsTextView.setText("" + answerList.get(i).getYourAns());
            }
        }
        return view;
    }

    public String getCorrectAns(int position) {
        int index = answerList.get(position).getIndex();
        String correctAns;
        // Options one to three are checked in order for the answer flag, and the first flagged
        // one's text is returned. If none of them is flagged, option four's text is returned
        // without checking its flag; for example, with only option three flagged, the third
        // option's text comes back.
        if (QuizActivity.randomOrderList.get(index).getOption_one().isAnswer())
            correctAns = QuizActivity.randomOrderList.get(index).getOption_one().getOption();
        else if (QuizActivity.randomOrderList.get(index).getOption_two().isAnswer())
            correctAns = QuizActivity.randomOrderList.get(index).getOption_two().getOption();
        else if (QuizActivity.randomOrderList.get(index).getOption_three().isAnswer())
            correctAns = QuizActivity.randomOrderList.get(index).getOption_three().getOption();
        else
            correctAns = QuizActivity.randomOrderList.get(index).getOption_four().getOption();
        return correctAns;
    }
}
