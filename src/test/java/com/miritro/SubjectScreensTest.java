package com.miritro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.miritro.text_quiz.QuizActivity;
import com.miritro.text_quiz.SubSubjectCategotry;

import id.leksono.ToeflITP.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SubjectScreensTest {

    static Activity launch() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        return open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Starts the activity that an intent names, as the system would. */
    static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static View row(Activity activity, int listId, int position) {
        ListView list = (ListView) activity.findViewById(listId);
        return list.getAdapter().getView(position, null, list);
    }

    static View tapRow(Activity activity, int position) {
        ListView list = (ListView) activity.findViewById(R.id.subjectListView);
        View row = row(activity, R.id.subjectListView, position);
        list.performItemClick(row, position, 0);
        return row;
    }

    static Activity levelList(int subject) {
        Activity chooser = launch();
        tapRow(chooser, subject);
        return open(shadowOf(chooser).getNextStartedActivity());
    }

    static Dialog tapLevel(Activity levels, int level) {
        tapRow(levels, level);
        return ShadowDialog.getLatestDialog();
    }

    static void enterName(Dialog dialog, String name) {
        ((EditText) dialog.findViewById(R.id.editName)).setText(name);
        dialog.findViewById(R.id.btnEnter).performClick();
    }

    @Test
    public void subjectPickerListsEachSubjectAndOpensItsLevels() {
        Activity chooser = launch();
        assertEquals("Select Subject", text(chooser.findViewById(R.id.header_txt)));
        assertEquals(2, ((ListView) chooser.findViewById(R.id.subjectListView)).getAdapter().getCount());
        String[] names = {"TOEFL 1", "TOEFL 2"};
        int[] logos = {R.drawable.icon_maths, R.drawable.icon_physics};
        for (int i = 0; i < 2; i++) {
            View row = row(chooser, R.id.subjectListView, i);
            assertEquals(names[i], text(row.findViewById(R.id.subjectNameTextView)));
            assertEquals("4 Module", text(row.findViewById(R.id.noOfQuestionTextView)));
            assertEquals(View.VISIBLE, row.findViewById(R.id.noOfQuestionTextView).getVisibility());
            ImageView logo = (ImageView) row.findViewById(R.id.imgSubjectLogo);
            assertEquals(logos[i], shadowOf(logo.getDrawable()).getCreatedFromResId());
        }
        tapRow(chooser, 1);
        Intent next = shadowOf(chooser).getNextStartedActivity();
        assertEquals(SubSubjectCategotry.class.getName(), next.getComponent().getClassName());
        assertEquals("TOEFL 2", next.getStringExtra(SubSubjectCategotry.INTENT_KEY1));
    }

    @Test
    public void levelListAsksForANameBeforeStartingThatLevelsQuiz() {
        Activity levels = levelList(1);
        assertEquals("TOEFL 2", text(levels.findViewById(R.id.header_txt)));
        ListView list = (ListView) levels.findViewById(R.id.subjectListView);
        assertEquals(4, list.getAdapter().getCount());
        for (int i = 0; i < 4; i++) {
            View row = row(levels, R.id.subjectListView, i);
            assertEquals("Level " + (i + 1), text(row.findViewById(R.id.subjectNameTextView)));
            ImageView logo = (ImageView) row.findViewById(R.id.imgSubjectLogo);
            assertEquals(R.drawable.icon_physics, shadowOf(logo.getDrawable()).getCreatedFromResId());
        }
        Dialog dialog = tapLevel(levels, 2);
        enterName(dialog, "");
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(levels).getNextStartedActivity());
        enterName(dialog, "Ann");
        assertFalse(dialog.isShowing());
        Intent quiz = shadowOf(levels).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals("phy_level3.xml", quiz.getStringExtra(SubSubjectCategotry.INTENT_KEY1));
    }
}
