package com.pellavia.mfexam.entity;

import java.io.Serializable;

/**
 * One slice of the score pie chart: its label, its count and its colour.
 */
public class PieDataEntity implements Serializable {
    /**
     * A fixed id keeps slices that were written earlier readable after compatible class changes.
     */
    private static final long serialVersionUID = 1L;

    public String name;
    public float value;
    public int color;

    public PieDataEntity(String name, float value, int color) {
        this.name = name;
        this.value = value;
        this.color = color;
    }
}
