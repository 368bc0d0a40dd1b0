/*
 * Drives the app through Robolectric as a user would: from the launcher to the subject list, a
 * level list, the name dialog, the quiz, the result and the answer review. The helpers chain
 * together, each opening the activity the previous step started. A test can therefore reach a
 * loaded quiz with openQuiz, or a finished result with takeQuiz. The app keeps static state
 * (answerList, userName, randomOrderList, the timer handler and the countdown), so tests check it
 * after each flow and some clear it on purpose. One test checks every level asset directly.
 */
package com.miritro;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.miritro.javafile.App;
import com.miritro.javafile.SubjectCategory;
import com.miritro.javafile.SubjectPojo;
import com.miritro.parser.Parser;
import com.miritro.text_quiz.QuizActivity;
import com.miritro.text_quiz.SubSubjectCategotry;
import com.miritro.utility.OnCrawlButtonClick;
import com.miritro.utility.OptionSet;
import com.miritro.utility.QuestionSet;

import id.leksono.ToeflITP.R;

import java.time.Duration;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.w3c.dom.NodeList;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Resolves the launcher intent for the app's own package, so the test follows whichever
     * activity the manifest marks as the launcher.
     */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        return open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Starts the activity that an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) throws Exception {
        // The class comes from the intent's explicit component; an intent without a component
        // would make getComponent return null here.
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() creates, starts, resumes and shows the activity, so its views can be queried
        // right away.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static View row(Activity activity, int listId, int position) {
        ListView list = (ListView) activity.findViewById(listId);
        // Builds the row straight from the adapter rather than from the list's children, so
        // positions that were never laid out can still be checked.
        return list.getAdapter().getView(position, null, list);
    }

    static int logo(View row) {
        // Compares the resource id the drawable was created from, because drawable objects
        // themselves cannot be compared.
        return shadowOf(((ImageView) row.findViewById(R.id.imgSubjectLogo)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Passing a null view only fires the item click listener. The return value is the activity
     * that listener started, or null if it started none.
     */
    static Intent tapRow(Activity activity, int position) {
        ((ListView) activity.findViewById(R.id.subjectListView)).performItemClick(null, position, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * subject is a row position in the subject list, 0 for the first.
     */
    static Activity levelList(int subject) throws Exception {
        return open(tapRow(launch(), subject));
    }

    static void enterName(Dialog dialog, String name) {
        ((EditText) dialog.findViewById(R.id.editName)).setText(name);
        dialog.findViewById(R.id.btnEnter).performClick();
    }

    /** TOEFL 1, Level 1 from the level list, its questions loaded. */
    static QuizActivity openQuiz(String name) throws Exception {
        Activity levels = levelList(0);
        tapRow(levels, 0);
        // The level row opens a name dialog, and entering a name there is what starts the quiz
        // intent.
        enterName(ShadowDialog.getLatestDialog(), name);
        // Robolectric's paused looper runs AsyncTasks on a background executor; Runnable::run
        // makes them run inline instead. It is set before the quiz opens, so that tasks the quiz
        // starts are covered.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        QuizActivity quiz = (QuizActivity) open(shadowOf(levels).getNextStartedActivity());
        // Idling the main looper delivers the queued onPostExecute, so the questions are on screen
        // before this returns.
        shadowOf(getMainLooper()).idle();
        return quiz;
    }

    static Stream<OptionSet> options(QuestionSet question) {
        return Stream.of(question.getOption_one(), question.getOption_two(), question.getOption_three(), question.getOption_four());
    }

    /** Checks the right option, or the last wrong one, and taps Next. */
    static void answer(QuizActivity quiz, boolean right) {
        for (int id : new int[] {R.id.rd_option_1, R.id.rd_option_2, R.id.rd_option_3, R.id.rd_option_4}) {
            // Clicks each option whose answer flag equals right. With right false, all three wrong
            // options are clicked in turn, and the last one stays checked because a radio group
            // keeps a single check.
            if (((OptionSet) quiz.findViewById(id).getTag()).isAnswer() == right) quiz.findViewById(id).performClick();
        }
        next(quiz);
    }

    static void next(QuizActivity quiz) {
        quiz.findViewById(R.id.nextButton).performClick();
    }

    static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Two right answers, one wrong, the rest skipped; returns the Result that Next opens. */
    static Activity takeQuiz(String name) throws Exception {
        QuizActivity quiz = openQuiz(name);
        // Questions 1 and 2 are answered right and question 3 wrong. The loop starts at 3, so with
        // 40 questions the other 37 are skipped, and the last Next starts Result.
        answer(quiz, true);
        answer(quiz, true);
        answer(quiz, false);
        for (int i = 3; i < App.QUESTION_LIMIT; i++) next(quiz);
        return open(shadowOf(quiz).getNextStartedActivity());
    }

    @Test
    public void subjectPickerListsEachSubjectOnceAndOpensItsLevels() throws Exception {
        Activity chooser = launch();
        assertEquals("Select Subject", text(chooser.findViewById(R.id.header_txt)));
        // The list's count is checked alongside each row, so a duplicated or missing subject fails
        // here.
        assertEquals(2, ((ListView) chooser.findViewById(R.id.subjectListView)).getCount());
        int[] logos = {R.drawable.icon_maths, R.drawable.icon_physics};
        for (int i = 0; i < 2; i++) {
            View row = row(chooser, R.id.subjectListView, i);
            assertEquals("TOEFL " + (i + 1), text(row.findViewById(R.id.subjectNameTextView)));
            assertEquals("4 Module", text(row.findViewById(R.id.noOfQuestionTextView)));
            assertEquals(View.VISIBLE, row.findViewById(R.id.noOfQuestionTextView).getVisibility());
            assertEquals(logos[i], logo(row));
        }
        Intent levels = tapRow(chooser, 1);
        assertEquals("com.miritro.text_quiz.SubSubjectCategotry", levels.getComponent().getClassName());
        assertEquals("TOEFL 2", levels.getStringExtra("filename"));
    }

    @Test
    public void levelListAsksForANameBeforeStartingThatLevelsQuiz() throws Exception {
        Activity levels = levelList(1);
        assertEquals("TOEFL 2", text(levels.findViewById(R.id.header_txt)));
        assertEquals(4, ((ListView) levels.findViewById(R.id.subjectListView)).getCount());
        for (int i = 0; i < 4; i++) {
            View row = row(levels, R.id.subjectListView, i);
            assertEquals("Level " + (i + 1), text(row.findViewById(R.id.subjectNameTextView)));
            assertEquals(R.drawable.icon_physics, logo(row));
        }
        // A level row starts no activity, only the name dialog, hence null.
        assertNull(tapRow(levels, 2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty name keeps the dialog open and starts nothing.
        enterName(dialog, "");
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(levels).getNextStartedActivity());
        enterName(dialog, "Ann");
        assertFalse(dialog.isShowing());
        Intent quiz = shadowOf(levels).getNextStartedActivity();
        assertEquals("com.miritro.text_quiz.QuizActivity", quiz.getComponent().getClassName());
        // Position 2 of the second subject maps to the third physics level file.
        assertEquals("phy_level3.xml", quiz.getStringExtra("filename"));
    }

    @Test
    public void quizStepsThroughFortyQuestionsThenOpensResult() throws Exception {
        QuizActivity quiz = openQuiz("Ann");
        // The question shown is only checked to appear in the asset text, not to be a particular
        // one.
        String file = new String(quiz.getAssets().open("maths_level1.xml").readAllBytes());
        assertEquals("1/40", text(quiz.findViewById(R.id.score)));
        // 25m:0s is the full countdown at the start.
        assertEquals("25m:0s", text(quiz.findViewById(R.id.time)));
        assertTrue(file.contains("<question>" + text(quiz.findViewById(R.id.txt_question)) + "<"));
        assertTrue(file.contains(">" + text(quiz.findViewById(R.id.rd_option_4)) + "</option>"));
        answer(quiz, true);
        assertEquals("2/40", text(quiz.findViewById(R.id.score)));
        // Next clears the check, so the following question starts with nothing selected.
        assertEquals(-1, quiz.rd_option_grp.getCheckedRadioButtonId());
        next(quiz);
        // Question 1 was answered right, and question 2 was passed with nothing checked.
        assertTrue(OnCrawlButtonClick.answerList.get(0).isCorrect());
        assertTrue(OnCrawlButtonClick.answerList.get(1).isSkipped());
        // Two taps are already done, so this loop supplies the remaining 38. The 40th tap takes
        // the last-question branch, which ends the quiz and removes the timer callback.
        for (int i = 2; i < App.QUESTION_LIMIT; i++) next(quiz);
        assertEquals("com.miritro.text_quiz.Result", started(quiz));
        assertTrue(quiz.isFinishing());
        assertFalse(QuizActivity.handler.hasCallbacks(QuizActivity.timeThread));
    }

    @Test
    public void timeOutOpensResultAndTheNextQuizHasFullTime() throws Exception {
        QuizActivity quiz = openQuiz("Ann");
        answer(quiz, false);
        // Robolectric's frames delay each tick a little, so the countdown gets a minute more.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(App.QUIZ_TIME + 60));
        assertTrue(quiz.isFinishing());
        assertEquals("com.miritro.text_quiz.Result", started(quiz));
        // Question 1 got a wrong answer, so it counts as not skipped; question 2 was never
        // answered.
        assertFalse(OnCrawlButtonClick.answerList.get(0).isSkipped());
        assertTrue(OnCrawlButtonClick.answerList.get(1).isSkipped());
        // A fresh quiz starts from the full time again, even though the countdown is held in a
        // static App field.
        quiz = openQuiz("Ann");
        assertEquals("25m:0s", text(quiz.findViewById(R.id.time)));
        // A recreated quiz runs one timer, not two.
        quiz.recreate();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(100));
        // From a 25-minute start (1500 s), 100 s with one timer leaves about 1400, while two
        // timers would leave about 1300. The delta of 5 allows for slow ticks.
        assertEquals(1400, App.TIME_COUNT_DOWN, 5);
    }

    @Test
    public void everyLevelFileHasFortyQuestionsWithOneRightOption() throws Exception {
        // Walks every level that the subject catalogue lists and opens its question paper from
        // assets.
        for (SubjectPojo level : new SubjectCategory().populateSubjects()) {
            Parser parser = new Parser();
            NodeList items = parser.getQuestionNodeList(
                    RuntimeEnvironment.getApplication().getAssets().open(level.getSubjectQuestionPaper()));
            assertEquals(App.QUESTION_LIMIT, items.getLength());
            for (int i = 0; i < items.getLength(); i++) {
                // The file name is the failure message, so a failure points to the asset whose
                // question lacks exactly one right option.
                assertEquals(level.getSubjectQuestionPaper(), 1, options(parser.getQuestion(items, i)).filter(OptionSet::isAnswer).count());
            }
        }
    }

    @Test
    public void resultShowsScoreAndNameAndSharesThem() throws Exception {
        // The lower-case name with a double space shows that Result displays it as Ann Lee.
        Activity result = takeQuiz("ann  lee");
        assertEquals("Score", text(result.findViewById(R.id.header_txt)));
        // Only right answers score: two of forty.
        assertEquals("2/40", text(result.findViewById(R.id.textscore)));
        assertEquals("Ann Lee", text(result.findViewById(R.id.textName)));
        result.findViewById(R.id.btnShareScore).performClick();
        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Ann Lee scored 2 out of 40 in TOEFL ITP"));
        // After the process was killed: no name, then no answers.
        SubSubjectCategotry.userName = null;
        // Reopening Result with its own intent after clearing each static shows an empty name
        // first, then an immediate finish.
        assertEquals("", text(open(result.getIntent()).findViewById(R.id.textName)));
        OnCrawlButtonClick.answerList = null;
        assertTrue(open(result.getIntent()).isFinishing());
    }

    @Test
    public void answerReviewListsEachQuestionInTheOrderAsked() throws Exception {
        Activity result = takeQuiz("Ann");
        result.findViewById(R.id.btnShowAns).performClick();
        Activity review = open(shadowOf(result).getNextStartedActivity());
        assertEquals("Answer", text(review.findViewById(R.id.header_txt)));
        assertEquals(App.QUESTION_LIMIT, ((ListView) review.findViewById(R.id.list_correct_ans)).getCount());
        // Only the first four rows are checked. Rows 0 and 1 were right, row 2 holds the last
        // wrong option, and row 3 was skipped.
        for (int i = 0; i < 4; i++) {
            View row = row(review, R.id.list_correct_ans, i);
            // Review rows follow randomOrderList, the order in which the quiz asked.
            QuestionSet asked = QuizActivity.randomOrderList.get(i);
            String right = options(asked).filter(OptionSet::isAnswer).findFirst().get().getOption();
            // reduce keeps the last wrong option, which matches the one answer() leaves checked.
            String wrong = options(asked).filter(o -> !o.isAnswer()).reduce((a, b) -> b).get().getOption();
            assertEquals(asked.getQuestion(), text(row.findViewById(R.id.list_txt_question)));
            assertEquals(right, text(row.findViewById(R.id.list_txt_correct_ans)));
            View yours = row.findViewById(R.id.list_txt_your_ans);
            // A skipped question hides its your-answer text.
            assertEquals(i == 3 ? View.GONE : View.VISIBLE, yours.getVisibility());
            if (i < 3) assertEquals(i < 2 ? right : wrong, text(yours));
        }
        // Back closes only the review and returns to the still-open Result.
        review.findViewById(R.id.imgBack).performClick();
        assertTrue(review.isFinishing());
        assertFalse(result.isFinishing());
    }
}
