package com.miritro.interfaces;

import com.miritro.utility.QuestionSet;

import java.util.List;

/**
 * Callback that receives the full parsed question list.
 */
public interface OnQuestionParsed {
    /*
     * get called when xml is loaded into the memory
     */
    void onQuestionLoaded(List<QuestionSet> questionSet);
}
