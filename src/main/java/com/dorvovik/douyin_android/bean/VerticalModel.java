/*
 * Immutable pair of display strings, name and sale, fixed at construction.
 */
package com.dorvovik.douyin_android.bean;

/**
 * One line of the Home vertical banner: a label and its sales figure.
 */
public class VerticalModel {

    private String name;
    /**
     * The sales figure is kept as text, with no number parsing.
     */
    private String sale;

    public VerticalModel(String name, String sale) {
        this.name = name;
        this.sale = sale;
    }

    public String getName() {
        return name;
    }

    public String getSale() {
        return sale;
    }
}
