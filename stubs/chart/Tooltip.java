// Stand-in for the chart library's slider tooltip (not served): its colour, drawn nowhere.
package chart;

import android.view.ViewGroup;

public class Tooltip implements com.db.williamchart.Tooltip {
    public int color;

    public void onCreateTooltip(ViewGroup parent) {
    }

    public void onDataPointTouch(float x, float y) {
    }

    public void onDataPointClick(float x, float y) {
    }
}
