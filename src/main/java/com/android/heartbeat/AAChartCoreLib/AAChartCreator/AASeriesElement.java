package com.android.heartbeat.AAChartCoreLib.AAChartCreator;

/** A chart series: its name, values and colour. */
public class AASeriesElement {
    public String name;
    public Object[] data;
    public String color;

    public AASeriesElement(int mode) {
    }
}
