package chart;

import com.android.heartbeat.AAChartCoreLib.AAChartCreator.AASeriesElement;

/** What AAChartView draws: chart type, title, legend, marker radius and the series. */
public class ChartModel {
    public String chartType;
    public String title;
    public Boolean legendEnabled;
    public int markerRadius;
    public AASeriesElement[] series;
}
