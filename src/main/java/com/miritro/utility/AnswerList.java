/*
 * Holds what was recorded for one question slot: its position, whether it was skipped or answered
 * right, the text of the chosen option and the checked radio button id.
 */
package com.miritro.utility;

/**
 * One recorded answer: index into QuizActivity.randomOrderList, and what was checked.
 */
public class AnswerList {
    private int index;
    private boolean skipped, correct;
    private String yourAns;
    /**
     * Copied straight from getCheckedRadioButtonId, so it is -1 when nothing was checked.
     */
    private int radioBtnId;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isSkipped() {
        return skipped;
    }

    public void setSkipped(boolean skipped) {
        this.skipped = skipped;
    }

    public boolean isCorrect() {
        return correct;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }

    public String getYourAns() {
        return yourAns;
    }

    public void setYourAns(String yourAns) {
        this.yourAns = yourAns;
    }

    public int getRadioBtnId() {
        return radioBtnId;
    }

    public void setRadioBtnId(int radioBtnId) {
        this.radioBtnId = radioBtnId;
    }
}
