/*
 * Opens a range picker preset to the last seven days ending today. On confirmation it rewrites the
 * shared timeline with one dd-MM-yyyy entry per day and sets the model title to the first and last
 * entries. It then loads per-day values for that timeline into the first series and redraws the
 * chart view. The caller sees the timeline change in place.
 */
package listeners;

import android.view.View;

import androidx.core.util.Pair;

import chart.ChartModel;

import com.android.heartbeat.fragments.ActivityFragment;
import com.google.android.material.datepicker.MaterialDatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Picks a date range, fills the timeline with its dates and redraws the chart from them. */
public class DateRangeClickListener implements View.OnClickListener {
    /**
     * One day is 86400000 ms. Picker values are UTC midnights, so stepping by this amount lands on
     * each following midnight.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private final ActivityFragment fragment;
    private final ChartModel model;
    private final ArrayList<String> timeline;

    public DateRangeClickListener(ActivityFragment fragment, ChartModel model, ArrayList<String> timeline) {
        this.fragment = fragment;
        this.model = model;
        this.timeline = timeline;
    }

    /** The picker's day (UTC midnight) as dd-MM-yyyy. */
    public static String day(long utcMillis) {
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        // Formatting in UTC keeps the picked day; in a zone west of UTC, local time would show the
        // day before.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(utcMillis));
    }

    @Override
    public void onClick(View view) {
        long today = MaterialDatePicker.todayInUtcMilliseconds();
        MaterialDatePicker<Pair<Long, Long>> picker = MaterialDatePicker.Builder.dateRangePicker()
                .setSelection(new Pair<>(today - 6 * DAY_MILLIS, today)).build();
        picker.addOnPositiveButtonClickListener(range -> {
            timeline.clear();
            // Both ends are included, so a one-day range yields one entry and a title of that day
            // twice.
            for (long day = range.first; day <= range.second; day += DAY_MILLIS) {
                timeline.add(day(day));
            }
            model.title = timeline.get(0) + " - " + timeline.get(timeline.size() - 1);
            // Only the first series is replaced, so model.series needs at least one element.
            model.series[0].data = ActivityFragment.dailyValues(fragment.requireContext(), timeline);
            fragment.chartView.aa_drawChartWithChartModel(model);
        });
        picker.show(fragment.getParentFragmentManager(), "range");
    }
}
