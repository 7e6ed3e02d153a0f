/*
 * Holds one item's label and its two values, read directly by BarChartView in this package.
 */
package com.quanevan.tyty.customView.chart;

public class BarChartData {
    String label;
    float valueOne;
    float valueTwo;

    public BarChartData(String label, float valueOne, float valueTwo) {
        this.label = label;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
    }
}
