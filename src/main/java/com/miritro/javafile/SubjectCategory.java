/*
 * Builds a fixed catalogue of question papers: two subjects with four levels each. Each entry
 * names its logos and an XML file.
 */
package com.miritro.javafile;

import id.leksono.ToeflITP.R;

import java.util.ArrayList;
import java.util.List;

public class SubjectCategory {
    /**
     * Public, and populateSubjects returns this same list, so callers share it with this instance.
     */
    public List<SubjectPojo> paperList = new ArrayList<>();

    /**
     * Each call appends all eight entries again without clearing the list, so a second call on the
     * same instance leaves sixteen entries.
     */
    public List<SubjectPojo> populateSubjects() {

        paperList.add(new SubjectPojo("TOEFL 1", R.drawable.icon_maths, "Level 1", R.drawable.icon_maths, "maths_level1.xml"));
        paperList.add(new SubjectPojo("TOEFL 1", R.drawable.icon_maths, "Level 2", R.drawable.icon_maths, "bio_level2.xml"));
        paperList.add(new SubjectPojo("TOEFL 1", R.drawable.icon_maths, "Level 3", R.drawable.icon_maths, "phy_level5.xml"));
        paperList.add(new SubjectPojo("TOEFL 1", R.drawable.icon_maths, "Level 4", R.drawable.icon_maths, "maths_level6.xml"));
        paperList.add(new SubjectPojo("TOEFL 2", R.drawable.icon_physics, "Level 1", R.drawable.icon_physics, "phy_level1.xml"));
        paperList.add(new SubjectPojo("TOEFL 2", R.drawable.icon_physics, "Level 2", R.drawable.icon_physics, "phy_level2.xml"));
        paperList.add(new SubjectPojo("TOEFL 2", R.drawable.icon_physics, "Level 3", R.drawable.icon_physics, "phy_level3.xml"));
        paperList.add(new SubjectPojo("TOEFL 2", R.drawable.icon_physics, "Level 4", R.drawable.icon_physics, "phy_level4.xml"));
        return paperList;
    }
}
