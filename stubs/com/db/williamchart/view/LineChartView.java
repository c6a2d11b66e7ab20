// Stand-in for the chart library's line chart (not served in this form): a plain View that keeps
// the fill colours, tooltip and animation it is given and draws nothing.
package com.db.williamchart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import chart.Tooltip;

public class LineChartView extends View {

    /** The chart's animation; a is its duration in milliseconds. */
    public static final class Animation {
        public long a;
    }

    private final Animation animation = new Animation();
    private int[] gradientFillColors;
    private Tooltip tooltip;

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGradientFillColors(int[] colors) {
        gradientFillColors = colors;
    }

    public void setTooltip(Tooltip tooltip) {
        this.tooltip = tooltip;
    }

    public Animation getAnimation_2() {
        return animation;
    }
}
