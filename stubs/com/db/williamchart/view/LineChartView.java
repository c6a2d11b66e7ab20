// Stand-in for the chart library's line chart (not served in this form): a plain View that draws nothing.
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

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGradientFillColors(int[] colors) {
    }

    public void setTooltip(Tooltip tooltip) {
    }

    public Animation getAnimation_2() {
        return animation;
    }
}
