package com.android.heartbeat.AAChartCoreLib.AAChartCreator;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.appcompat.widget.n4_2;

import chart.ChartModel;

/** The app's chart view: a page drawn from the chart model, each series' values as plain SVG columns. */
public class AAChartView extends WebView {

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(ChartModel model) {
        StringBuilder page = new StringBuilder("<html><body><h3>").append(model.title).append("</h3>");
        for (n4_2 series : model.series) {
            double max = 1;
            for (Object value : series.d) {
                max = Math.max(max, ((Number) value).doubleValue());
            }
            page.append("<p>").append(series.c).append("</p><svg class=\"").append(model.chartType)
                    .append("\" viewBox=\"0 0 ").append(Math.max(series.d.length, 1) * 40).append(" 220\">");
            for (int i = 0; i < series.d.length; i++) {
                double value = ((Number) series.d[i]).doubleValue();
                double height = 200 * value / max;
                page.append("<rect x=\"").append(i * 40 + 5).append("\" y=\"").append(200 - height)
                        .append("\" width=\"30\" height=\"").append(height).append("\" fill=\"").append(series.e)
                        .append("\"/><text x=\"").append(i * 40 + 5).append("\" y=\"215\">").append(value).append("</text>");
            }
            page.append("</svg>");
        }
        loadDataWithBaseURL(null, page.append("</body></html>").toString(), "text/html", "UTF-8", null);
    }
}
