/*
 * Prints the launcher screen's class and header, then each list row's name and second text column.
 * It reuses AppTest's launch, row and text helpers and asserts nothing, so it passes whenever the
 * screen can be built.
 */
package com.miritro;

import static com.miritro.AppTest.*;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import id.leksono.ToeflITP.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's start example: opens the manifest's launcher and prints its screen. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity screen = launch();
        System.out.println(screen.getClass().getSimpleName() + ": " + text(screen.findViewById(R.id.header_txt)));
        for (int i = 0; i < ((ListView) screen.findViewById(R.id.subjectListView)).getCount(); i++) {
            View row = row(screen, R.id.subjectListView, i);
            System.out.println("  " + text(row.findViewById(R.id.subjectNameTextView)) + " | " + text(row.findViewById(R.id.noOfQuestionTextView)));
        }
    }
}
