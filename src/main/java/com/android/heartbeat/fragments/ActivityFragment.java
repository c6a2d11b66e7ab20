/*
 * Draws a column chart of heart-rate readings for the seven days ending today. onCreateView builds
 * the seven date strings with dateForDayOffset and hands the chart model and those dates to the
 * date range button's listener. It then fills one series from dailyValues, which reads every
 * stored HeartBeat and keeps one averaged value for each timeline date that has readings. The two
 * append helpers grow the arrays that dailyValues carries from one loop pass to the next.
 */
package com.android.heartbeat.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import chart.ChartModel;

import com.android.heartbeat.AAChartCoreLib.AAChartCreator.AAChartView;
import com.android.heartbeat.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.google.android.material.button.MaterialButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import core.HeartBeat;
import core.MeasurementDatabase;

import listeners.DateRangeClickListener;

public class ActivityFragment extends Fragment {

    /**
     * Used as the chart's marker radius, so the columns get markers of radius zero.
     */
    public static final int ZERO_INDEX = 0;
    public AAChartView chartView;

    /**
     * Returns a new array one longer than array, with element at the end. The ArrayList is a copy,
     * so the passed array is left unchanged, and an empty array gives a one-element result.
     */
    public static String[] appendString(String element, String[] array) {
        ArrayList<String> stringsList = new ArrayList<String>(Arrays.asList(array));
        stringsList.add(element);
        return stringsList.toArray(new String[0]);
    }

    /**
     * Same copy-and-append as appendString, for the Object[] value series built in dailyValues.
     */
    public static Object[] appendFloat(Float element, Object[] array) {
        ArrayList<Object> objectsList = new ArrayList<Object>(Arrays.asList(array));
        objectsList.add(element);
        return objectsList.toArray();
    }

    /**
     * Formats today shifted by offset days as dd-MM-yyyy in the default locale. Calendar.add
     * carries into earlier months and years, so -6 always lands six days back. dailyValues matches
     * these strings exactly against HeartBeat.date, so the two formats must agree.
     */
    public static String dateForDayOffset(int offset) {
        final Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        calendar.add(Calendar.DAY_OF_YEAR, offset);
        Date resultDate = new Date(calendar.getTimeInMillis());
        return simpleDateFormat.format(resultDate);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view to container
        // itself.
        View rootView = inflater.inflate(com.tower.heartbeat.R.layout.fragment_activity, container, false);

        chartView = (AAChartView) rootView.findViewById(com.tower.heartbeat.R.id.AAChartView);
        chartView.setBackgroundColor(Color.TRANSPARENT);
        final ChartModel aaChartModel = new ChartModel();
        aaChartModel.chartType = "column";
        aaChartModel.title = "Last 7 Days";
        aaChartModel.legendEnabled = Boolean.FALSE;
        aaChartModel.markerRadius = ZERO_INDEX;

        // Create the timeline dates list for the last seven days
        ArrayList<String> timeLineDates = new ArrayList<>();
        // Oldest first: index 0 is six days ago and index 6 is today.
        timeLineDates.add(dateForDayOffset(-6));
        timeLineDates.add(dateForDayOffset(-5));
        timeLineDates.add(dateForDayOffset(-4));
        timeLineDates.add(dateForDayOffset(-3));
        timeLineDates.add(dateForDayOffset(-2));
        timeLineDates.add(dateForDayOffset(-1));
        timeLineDates.add(dateForDayOffset(0));
        MaterialButton button = (MaterialButton) rootView.findViewById(com.tower.heartbeat.R.id.select_date_range);
        // The listener gets this same model and date list.
        button.setOnClickListener(new DateRangeClickListener(this, aaChartModel, timeLineDates));

        AASeriesElement bpmSeries = new AASeriesElement(1);
        bpmSeries.name = "";
        bpmSeries.color = "#FF4444";
        // requireContext throws if the fragment is not attached. The values are not aligned to the
        // seven dates: a day with no reading adds nothing, so the series can hold fewer than seven
        // values.
        bpmSeries.data = dailyValues(requireContext(), timeLineDates);
        aaChartModel.series = new AASeriesElement[]{bpmSeries};

        chartView.aa_drawChartWithChartModel(aaChartModel);

        return rootView;
    }

    /**
     * The stored readings of the timeline dates, one value a date in readAll order, averaged by
     * the rule below.
     */
    public static Object[] dailyValues(Context context, ArrayList<String> timeLineDates) {
        // categories holds the series values and seenDates the dates that already have a value.
        // Each is replaced by a longer copy when a new date starts.
        Object[] categories = new Object[]{};
        String[] seenDates = new String[]{};
        // Reads the users heart beat list from local database
        MeasurementDatabase databaseOpenHelper = new MeasurementDatabase(context, 0);
        ArrayList<HeartBeat> dataLine = databaseOpenHelper.readAll();
        // Count of readings averaged into the last value, reset to 1 whenever a new date starts a
        // value.
        int readings = 1;
        for (HeartBeat heartBeat: dataLine) {
            ArrayList<String> timeLineDatesList = new ArrayList<String>(Arrays.asList(seenDates));
            ArrayList<Object> bpmList = new ArrayList<Object>(Arrays.asList(categories));
            // Readings outside the timeline are dropped.
            if (timeLineDates.contains(heartBeat.date)) {
                if (timeLineDatesList.contains(heartBeat.date)) {
                    // Running mean of this date's readings, the last value in the series
                    float currentData = Float.parseFloat(String.valueOf(bpmList.get(bpmList.size() - 1)));
                    // Strips the " Bpm" suffix, so "72 Bpm" parses to 72.0. Text that is still not
                    // a number makes parseFloat throw NumberFormatException.
                    float newData = Float.parseFloat(heartBeat.bpm.replace(" Bpm", ""));
                    // Incremental mean, with the count raised before dividing. Readings 70, 80 and
                    // 90 for one date give 70, then 70 + (80 - 70) / 2 = 75, then 75 + (90 - 75) /
                    // 3 = 80.
                    Float mean = currentData + (newData - currentData) / ++readings;
                    bpmList.set(bpmList.size() - 1, mean);
                    // bpmList is a copy, so the changed list has to be turned back into
                    // categories.
                    categories = bpmList.toArray();
                } else {
                    // The first reading of a date starts a new value.
                    categories = appendFloat(Float.valueOf(heartBeat.bpm.replace(" Bpm", "")), categories);
                    readings = 1;
                    seenDates = appendString(heartBeat.date, seenDates);
                }
            }
        }
        // Empty when no stored reading falls on a timeline date.
        return categories;
    }
}
