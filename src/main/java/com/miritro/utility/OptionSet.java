package com.miritro.utility;

/**
 * One option of a question, with whether it is the right answer.
 */
public class OptionSet {
    private String option;
    /**
     * True for the single right option, and every level file is expected to mark exactly one.
     */
    private boolean answer;

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public boolean isAnswer() {
        return answer;
    }

    public void setAnswer(boolean answer) {
        this.answer = answer;
    }
}
