/*
 * Parses a question file from the app's assets on a background thread and hands the result to the
 * context on the main thread. doInBackground opens the asset named by its first argument, gets the
 * question nodes from Parser and converts each node in order. onPostExecute casts the context to
 * OnQuestionParsed, so the context passed in must implement it.
 */
package com.miritro.utility;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.miritro.interfaces.OnQuestionParsed;
import com.miritro.parser.Parser;

import org.w3c.dom.NodeList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Parses the named asset off the main thread for the OnQuestionParsed context that started it.
 */
public class QuestionLoader extends AsyncTask<String, Void, List<QuestionSet>> {
    private Context context;

    public QuestionLoader(Context context) {
        this.context = context;
    }

    @Override
    protected List<QuestionSet> doInBackground(String... fileName) {
        List<QuestionSet> questionList = new ArrayList<QuestionSet>();
        Parser parser = new Parser();
        try {
            NodeList nodeList = parser.getQuestionNodeList(context.getAssets().open(fileName[0]));
            for (int i = 0; i < nodeList.getLength(); i++) {
                questionList.add(parser.getQuestion(nodeList, i));
            }
        } catch (IOException e) {
            // An IOException is only logged, and the caller still gets the list, which may be
            // empty.
            Log.e("QuestionLoader", e.getMessage());
        }
        return questionList;
    }

    @Override
    protected void onPostExecute(List<QuestionSet> questionList) {
        ((OnQuestionParsed) context).onQuestionLoaded(questionList);
    }
}
