/*
 * Records quiz answers and moves between questions. The constructor replaces the static answerList
 * with QUESTION_LIMIT entries, each marked skipped, so every question has an entry even if it is
 * never reached. Next reads the activity's radio group into the entry at the current index and
 * clears the check. It then either advances and refreshes the screen or, after the last question,
 * removes the timer callback and ends the quiz. Previous only steps back and refreshes, leaving
 * recorded answers unchanged.
 */
package com.miritro.utility;

import android.view.View;
import android.widget.RadioButton;

import com.miritro.javafile.App;
import com.miritro.text_quiz.QuizActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Next button of QuizActivity: records the checked option in answerList, entry i for question i.
 */
public class OnCrawlButtonClick implements View.OnClickListener,
        com.miritro.interfaces.OnCrawlButtonClick {
    /**
     * Static, so it outlives the activity; building a new instance discards the previous quiz's
     * answers.
     */
    public static List<AnswerList> answerList;
    private QuizActivity activity;

    public OnCrawlButtonClick(QuizActivity activity) {
        this.activity = activity;
        answerList = new ArrayList<AnswerList>();
        for (int i = 0; i < App.QUESTION_LIMIT; i++) {
            AnswerList answer = new AnswerList();
            answer.setIndex(i);
            answer.setSkipped(true);
            answerList.add(answer);
        }
    }

    @Override
    public void onClick(View view) {
        onNextButtonClick();
    }

    @Override
    public void onNextButtonClick() {
        int current = activity.index.getCureentQuestionIndex();
        AnswerList answer = answerList.get(current);
        int checkedId = activity.rd_option_grp.getCheckedRadioButtonId();
        // -1 from the radio group means no option was checked.
        answer.setSkipped(checkedId == -1);
        answer.setRadioBtnId(checkedId);
        if (checkedId != -1) {
            RadioButton checked = (RadioButton) activity.findViewById(checkedId);
            answer.setCorrect(((OptionSet) checked.getTag()).isAnswer());
            answer.setYourAns(checked.getText().toString());
        }
        activity.rd_option_grp.clearCheck();
        // On the last index (39 when the limit is 40), the countdown runnable is removed before
        // the quiz ends.
        if (current + 1 == App.QUESTION_LIMIT) {
            QuizActivity.handler.removeCallbacks(QuizActivity.timeThread);
            activity.onTimeComplete();
        } else {
            activity.index.setCureentQuestionIndex(current + 1);
            activity.onRefreshQuiz();
        }
    }

    @Override
    public void onPreviousButonClick() {
        int current = activity.index.getCureentQuestionIndex();
        if (current > 0) {
            activity.index.setCureentQuestionIndex(current - 1);
            activity.onRefreshQuiz();
        }
    }
}
