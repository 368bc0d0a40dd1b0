/*
 * Runs a timed multiple choice quiz. onCreate starts a QuestionLoader with the question paper name
 * from the intent, and its onQuestionLoaded callback shuffles the questions, inflates the layout,
 * shows the first one and starts a countdown. The shuffled order lives in the static
 * randomOrderList, which onStartQuiz reads by position. Answers are kept in
 * OnCrawlButtonClick.answerList and the current position in a CurrentQuesIndex. The countdown is a
 * Runnable on a static Handler; it decrements App.TIME_COUNT_DOWN each second and, at zero, opens
 * Result and finishes. The views exist only after findViews, so display methods must not run
 * before the questions load.
 */
package com.miritro.text_quiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.miritro.interfaces.OnQuestionParsed;
import com.miritro.javafile.App;
import com.miritro.utility.AnswerList;
import com.miritro.utility.CurrentQuesIndex;
import com.miritro.utility.OnCrawlButtonClick;
import com.miritro.utility.QuestionLoader;
import com.miritro.utility.QuestionSet;

import id.leksono.ToeflITP.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class QuizActivity extends Activity implements OnQuestionParsed {

	/**
	 * Holds the position on screen; the score text and onRefreshQuiz read it, and each onLoadQuiz
	 * call replaces it with a new instance.
	 */
	public CurrentQuesIndex index;
	private TextView txt_question, txt_score, txt_time;
	public RadioGroup rd_option_grp;
	private ImageView button_next;
	private RadioButton rd_option_1, rd_option_2, rd_option_3,
			rd_option_4;
	private OnCrawlButtonClick listener;
	public List<QuestionSet> questionList;
	public AnswerList crawlHandler = new AnswerList();
	/**
	 * Static, so it outlives this activity; onStartQuiz indexes it with the same positions it uses
	 * for OnCrawlButtonClick.answerList.
	 */
	public static List<QuestionSet> randomOrderList;
	public static Handler handler = new Handler();

	/**
	 * Static so onBackPressed and onDestroy can remove the pending tick; each load replaces it
	 * with a new runnable.
	 */
	public static Runnable timeThread;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onLoadQuiz();
	}

	public void findViews() {
		// The layout is set here, not in onCreate, so the screen has no content until the
		// questions arrive; every view field stays null until this runs.
		setContentView(R.layout.question_activity_layout);
		txt_question = (TextView) findViewById(R.id.txt_question);
		txt_score = (TextView) findViewById(R.id.score);
		txt_time = (TextView) findViewById(R.id.time);
		rd_option_grp = (RadioGroup) findViewById(R.id.rd_option_grp);
		rd_option_1 = (RadioButton) findViewById(R.id.rd_option_1);
		rd_option_2 = (RadioButton) findViewById(R.id.rd_option_2);
		rd_option_3 = (RadioButton) findViewById(R.id.rd_option_3);
		rd_option_4 = (RadioButton) findViewById(R.id.rd_option_4);
		button_next = (ImageView) findViewById(R.id.nextButton);
		listener = new OnCrawlButtonClick(this);
		button_next.setOnClickListener(listener);

	}

	public void onStartQuiz(int index) {
		// The counter comes from the index field, not from the argument, so callers must keep the
		// two equal; onRefreshQuiz passes the field's own value.
		invalidateQuestionView();
		QuestionSet quesSet = randomOrderList.get(index);
		txt_question.setText("" + quesSet.getQuestion());
		rd_option_1.setText("" + quesSet.getOption_one().getOption());
		// Each radio button carries its option object as its tag, so the chosen option can be read
		// back from whichever button is checked.
		rd_option_1.setTag(quesSet.getOption_one());
		rd_option_2.setText("" + quesSet.getOption_two().getOption());
		rd_option_2.setTag(quesSet.getOption_two());
		rd_option_3.setText("" + quesSet.getOption_three().getOption());
		rd_option_3.setTag(quesSet.getOption_three());
		rd_option_4.setText("" + quesSet.getOption_four().getOption());
		rd_option_4.setTag(quesSet.getOption_four());

		// A stored radio button id above zero restores that earlier selection; answerList needs an
		// entry for every position shown.
		if (OnCrawlButtonClick.answerList.get(index).getRadioBtnId() > 0) {
			RadioButton btn = (RadioButton) findViewById(OnCrawlButtonClick.answerList
					.get(index).getRadioBtnId());
			btn.setChecked(true);
		}

	}

	public void onLoadQuiz() {
		index = new CurrentQuesIndex();
		QuestionLoader loader = new QuestionLoader(this);
		// The extra holds the question paper name chosen on the previous screen; the loader
		// reports back through onQuestionLoaded.
		loader.execute(getIntent().getStringExtra(SubSubjectCategotry.INTENT_KEY1));
	}

	public void onRefreshQuiz() {
		int currentQuesIndex = index.getCureentQuestionIndex();
		// An out of range position, such as the one after the last question, shows a short
		// "Exceed" toast and leaves the current question on screen.
		if (currentQuesIndex >= 0 && currentQuesIndex < questionList.size()) {
			onStartQuiz(currentQuesIndex);
		} else {
			Toast.makeText(getBaseContext(), "Exceed", Toast.LENGTH_SHORT).show();
		}
	}
	public void onTimeComplete(){
		// Finishing here means Back cannot return to a quiz whose time has run out.
		Intent intent = new Intent(this, Result.class);
		startActivity(intent);
		finish();
	}
	public void onDrawTime() {

		// Example: 3725 seconds splits into 1, 2 and 5 and shows as 1h:2m:5s; 125 gives 2m:5s and
		// 45 gives 45s.
		int[] theTime = splitToComponentTimes(App.TIME_COUNT_DOWN);
		if (theTime[0] > 0)
			txt_time.setText(theTime[0] + "h:" + theTime[1] + "m:"
					+ theTime[2] + "s");
		else if (theTime[1] > 0)
			txt_time.setText(theTime[1] + "m:" + theTime[2] + "s");
		else
			txt_time.setText(theTime[2] + "s");

	}

	@Override
	public void onQuestionLoaded(List<QuestionSet> questionList) {
		// The user left before the questions loaded: no quiz and no timer.
		if (isFinishing() || isDestroyed())
			return;
		this.questionList = questionList;
		generateRandomOrderQuestionList();
		findViews();
		onStartQuiz(0);
		// The countdown is a shared static, so it is reset to the full quiz time on every load.
		App.TIME_COUNT_DOWN = App.QUIZ_TIME;
		// Ticks once per second until the countdown runs out
		timeThread = new Runnable() {

			@Override
			public void run() {
				// Each tick shows the remaining value before decrementing it. With QUIZ_TIME 3 the
				// screen shows 3s, 2s and 1s, and the tick after that finds zero and ends the quiz
				// about 3 seconds after the start.
				if (App.TIME_COUNT_DOWN > 0) {
					onDrawTime();
					App.TIME_COUNT_DOWN--;
					QuizActivity.handler.postDelayed(timeThread, 1000);
				} else {
					QuizActivity.handler.removeCallbacks(this);
					onTimeComplete();
				}
			}
		};
		// The first tick runs on the next pass of the message loop instead of waiting a second.
		QuizActivity.handler.postDelayed(timeThread, 0);

	}

	public void invalidateQuestionView() {
		// Shows a one-based position against App.QUESTION_LIMIT rather than the list size, e.g.
		// position 0 shows "1/" followed by the limit.
		txt_score.setText((index.getCureentQuestionIndex() + 1) + "/"
				+ App.QUESTION_LIMIT);
	}

	/**
	 * Builds a shuffled copy of questionList by drawing distinct indexes one at a time, so each
	 * question appears exactly once, in the order drawn.
	 */
	private void generateRandomOrderQuestionList() {
		randomOrderList = new ArrayList<QuestionSet>();
		randomOrderList.clear();
		List<Integer> randomOrderIndexList = new ArrayList<Integer>();
		int randomQuesIndex = 0;
		for (int i = 0; i < questionList.size(); i++) {
			randomQuesIndex = randomOrder(randomOrderIndexList);
			randomOrderList.add(questionList.get(randomQuesIndex));
		}
	}

	/**
	 * Draws random indexes across the whole range until one is not yet in orderIndexList, then
	 * records and returns it. Later draws retry more as fewer indexes remain; with 20 questions,
	 * the last draw succeeds on average once in 20 tries.
	 */
	public int randomOrder(List<Integer> orderIndexList) {
		int randInt = 0;
		do {
			randInt = randInt(0, questionList.size() - 1);
			if (!isInserted(orderIndexList, randInt))
				break;
		} while (true);
		orderIndexList.add(randInt);
		Log.i("return", "" + randInt);
		return randInt;
	}

	/**
	 * Linear search; i == index unboxes the Integer, so values are compared, not references.
	 */
	public boolean isInserted(List<Integer> indexList, int index) {
		boolean isInserted = false;
		for (Integer i : indexList) {
			if (i == index) {
				isInserted = true;
				break;
			}
		}
		return isInserted;
	}

	public int randInt(int min, int max) {
		Random rand = new Random();
		// Both bounds are inclusive: randInt(0, 4) returns a value from 0 to 4.
		int randomNum = rand.nextInt(max - min + 1) + min;
		return randomNum;
	}
	public int[] splitToComponentTimes(long seconds)
    {
            // The cast applies to seconds before dividing, so values above Integer.MAX_VALUE would
            // be truncated first.
            int hours = (int) seconds / 3600;
            int remainder = (int) seconds - hours * 3600;
            int mins = remainder / 60;
            remainder = remainder - mins * 60;
            int secs = remainder;

            int[] ints = {hours , mins , secs};
            return ints;
    }
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Stops the pending tick so the timer does not open the score screen after the user has
		// left the quiz.
		handler.removeCallbacks(timeThread);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A recreated quiz starts its own timer, so this screen's timer stops with it.
		handler.removeCallbacks(timeThread);
	}
	
}
