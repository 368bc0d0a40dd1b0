package com.miritro.utility;

/**
 * Position of the question on screen in QuizActivity.randomOrderList.
 */
public class CurrentQuesIndex {
    /**
     * Starts at 0; OnCrawlButtonClick keeps it between 0 and App.QUESTION_LIMIT - 1.
     */
    private int cureentQuestionIndex;

    public int getCureentQuestionIndex() {
        return cureentQuestionIndex;
    }

    public void setCureentQuestionIndex(int cureentQuestionIndex) {
        this.cureentQuestionIndex = cureentQuestionIndex;
    }
}
