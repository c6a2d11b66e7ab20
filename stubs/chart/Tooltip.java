// Stand-in for the chart library's tooltip (not served in this form): its colour.
package chart;

public class Tooltip {
    public int color;
}
