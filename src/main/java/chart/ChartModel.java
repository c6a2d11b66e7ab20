package chart;

import androidx.appcompat.widget.n4_2;

/** What AAChartView draws: chart type, title, legend, marker radius and the series. */
public class ChartModel {
    public String chartType;
    public String title;
    public Boolean legendEnabled;
    public int markerRadius;
    public n4_2[] series;
}
