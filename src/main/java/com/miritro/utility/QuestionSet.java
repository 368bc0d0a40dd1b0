/*
 * Holds one parsed question: its text, an id and four option slots. The id can be set but not read
 * back. The options are separate fields rather than a list, so code that walks them must name each
 * getter, as AppTest.options does.
 */
package com.miritro.utility;

/**
 * One parsed question with its four options.
 */
public class QuestionSet {
    private String question;
    private int id;
    private OptionSet option_one, option_two, option_three, option_four;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setId(int id) {
        this.id = id;
    }

    public OptionSet getOption_one() {
        return option_one;
    }

    public void setOption_one(OptionSet option_one) {
        this.option_one = option_one;
    }

    public OptionSet getOption_two() {
        return option_two;
    }

    public void setOption_two(OptionSet option_two) {
        this.option_two = option_two;
    }

    public OptionSet getOption_three() {
        return option_three;
    }

    public void setOption_three(OptionSet option_three) {
        this.option_three = option_three;
    }

    public OptionSet getOption_four() {
        return option_four;
    }

    public void setOption_four(OptionSet option_four) {
        this.option_four = option_four;
    }
}
