/*
 * Holds one question paper's catalogue data: a subject name and logo, a sub-subject (level) name
 * and logo, and the path of its question data. The adapters match on the names and show the logos.
 */
package com.miritro.javafile;

public class SubjectPojo {
    /* question_paper data path */
    String subjectQuestionPaper;
    /* name of questionpaper and name to display match so subjectName */
    String subjectName;
    /**
     * SubSubjectAdapter matches this against row labels with contains, so a level name found
     * inside a longer label still matches.
     */
    String subSubjectName;
    /* drawable resource ids of the logos */
    int subjectLogo;
    int subSubjectLogo;

    public SubjectPojo(String subjectName, int subjectLogo, String subSubjectName, int subSubjectLogo, String subjectQuestionPaper) {
        this.subjectName = subjectName;
        this.subSubjectName = subSubjectName;
        this.subjectQuestionPaper = subjectQuestionPaper;
        this.subjectLogo = subjectLogo;
        this.subSubjectLogo = subSubjectLogo;
    }

    /**
     * Leaves subjectQuestionPaper null and subSubjectLogo 0, so entries built this way carry no
     * question paper and no level icon.
     */
    public SubjectPojo(String subjectName, int subjectLogo, String subSubjectName) {
        this.subjectName = subjectName;
        this.subSubjectName = subSubjectName;
        this.subjectLogo = subjectLogo;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubSubjectName() {
        return subSubjectName;
    }

    public void setSubSubjectName(String subSubjectName) {
        this.subSubjectName = subSubjectName;
    }

    public String getSubjectQuestionPaper() {
        return subjectQuestionPaper;
    }

    public void setSubjectQuestionPaper(String subjectQuestionPaper) {
        this.subjectQuestionPaper = subjectQuestionPaper;
    }

    public int getSubjectLogo() {
        return subjectLogo;
    }

    public void setSubjectLogo(int subjectLogo) {
        this.subjectLogo = subjectLogo;
    }

    public int getSubSubjectLogo() {
        return subSubjectLogo;
    }

    public void setSubSubjectLogo(int subSubjectLogo) {
        this.subSubjectLogo = subSubjectLogo;
    }
}
