/*
 * Holds a list of MineErrorEntity groups and a DegreeEntity of counts and rates; arraya starts
 * empty rather than null, while degree stays null until set.
 */
package com.pellavia.mfexam.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChapterExercisesEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    public List<MineErrorEntity> arraya = new ArrayList<>();

    public DegreeEntity degree;

    /**
     * As a non-static inner class, each DegreeEntity keeps a reference to its outer object, which
     * serialization writes too.
     */
    public class DegreeEntity implements Serializable {
        public float acc = 0;
        public int bookNum;
        public int totalcount;
        public float accuracy;

    }
}
