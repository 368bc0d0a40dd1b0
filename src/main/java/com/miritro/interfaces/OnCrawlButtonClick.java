package com.miritro.interfaces;

/**
 * Callback for stepping between questions.
 */
public interface OnCrawlButtonClick {
    /*
     * get called when next button click occur
     */
    void onNextButtonClick();


    /*
     *  get called when previous button click occur
     */
    void onPreviousButonClick();
}
