package com.miritro.javafile;

/**
 * App-wide settings; TIME_COUNT_DOWN starts at QUIZ_TIME and, like QUESTION_LIMIT, is mutable
 * shared state.
 */
public class App {
    public static final long QUIZ_TIME = 1500L;
    public static long TIME_COUNT_DOWN = QUIZ_TIME;
    public static int QUESTION_LIMIT = 40;
    public static final String APP_URL = "https://www.quizapp.example";
    public static final String APP_NAME = "TOEFL ITP";


}
