package com.miritro.javafile;

public class App {
    /**
     * Timer and question limit are mutable statics shared across the app; ResultListAdapter relies
     * on QUESTION_LIMIT for its row count.
     */
    public static long TIME_COUNT_DOWN = 1500L;
    public static int QUESTION_LIMIT = 40;
    public static final String APP_URL = "https://www.quizapp.example";
    public static final String APP_NAME = "TOEFL ITP";


}
