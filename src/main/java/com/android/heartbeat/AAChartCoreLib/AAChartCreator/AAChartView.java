/*
 * Renders a ChartModel as a page built in code inside the WebView: a heading with the title, then
 * for each series a label and an SVG of bars scaled to that series' maximum. The chart type is
 * written only as the svg element's class. The legend and marker radius fields are not read.
 */
package com.android.heartbeat.AAChartCoreLib.AAChartCreator;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import chart.ChartModel;

/** The app's chart view: a page drawn from the chart model, each series' values as plain SVG columns. */
public class AAChartView extends WebView {

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void aa_drawChartWithChartModel(ChartModel model) {
        StringBuilder page = new StringBuilder("<html><body><h3>").append(model.title).append("</h3>");
        for (AASeriesElement series : model.series) {
            // Starting at 1 keeps the divisor positive, so an empty or all-zero series never
            // divides by zero. Values below 1 are scaled against 1.
            double max = 1;
            // Every data entry must be a Number; anything else throws ClassCastException.
            for (Object value : series.data) {
                max = Math.max(max, ((Number) value).doubleValue());
            }
            page.append("<p>").append(series.name).append("</p><svg class=\"").append(model.chartType)
                    .append("\" viewBox=\"0 0 ").append(Math.max(series.data.length, 1) * 40).append(" 220\">");
            for (int i = 0; i < series.data.length; i++) {
                double value = ((Number) series.data[i]).doubleValue();
                // Bars are scaled to the series maximum: values 50 and 100 give heights 100 and
                // 200. y = 200 - height puts every bar's base on the line y = 200.
                double height = 200 * value / max;
                page.append("<rect x=\"").append(i * 40 + 5).append("\" y=\"").append(200 - height)
                        .append("\" width=\"30\" height=\"").append(height).append("\" fill=\"").append(series.color)
                        .append("\"/><text x=\"").append(i * 40 + 5).append("\" y=\"215\">").append(value).append("</text>");
            }
            page.append("</svg>");
        }
        // The page is loaded from this string with no base URL.
        loadDataWithBaseURL(null, page.append("</body></html>").toString(), "text/html", "UTF-8", null);
    }
}
