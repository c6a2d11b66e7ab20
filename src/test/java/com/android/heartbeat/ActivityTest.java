/*
 * Tests the Activity chart by storing Sleep readings at chosen day offsets, opening the Activity
 * tab and searching the HTML that the chart WebView last loaded for value labels such as
 * >80.0</text>. The default chart must cover the last seven days. The second test picks a range
 * from ten to eight days back through the date picker and expects the chart to be redrawn for that
 * range.
 */
package com.android.heartbeat;

import static com.android.heartbeat.fragments.ActivityFragment.dateForDayOffset;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.android.heartbeat.fragments.ActivityFragment;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.tower.heartbeat.R;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

public class ActivityTest extends AppTest {

    /**
     * Readings sit at day offsets -2, 0 (three times) and -9, and only -9 falls outside a
     * seven-day window. Today's 60, 80 and 100 have 80 as both their mean and their middle value,
     * which is the 80.0 the first test expects.
     */
    private ActivityFragment chart() {
        store("90", dateForDayOffset(-2), "Sleep");
        store("60", dateForDayOffset(0), "Sleep");
        store("80", dateForDayOffset(0), "Sleep");
        store("100", dateForDayOffset(0), "Sleep");
        store("50", dateForDayOffset(-9), "Sleep");
        launch();
        return (ActivityFragment) open(R.id.nav_activity);
    }

    private static String page(ActivityFragment fragment) {
        return shadowOf(fragment.chartView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void chartsTheDailyValuesOfTheLastSevenDays() {
        String page = page(chart());
        assertTrue(page, page.contains(">90.0</text>") && page.contains(">80.0</text>"));
        assertFalse(page.contains(">50.0</text>"));
    }

    @Test
    public void redrawsThePickedRange() {
        ActivityFragment fragment = chart();
        fragment.requireView().findViewById(R.id.select_date_range).performClick();
        idle();
        // The picker's date selector is read by reflection. The two select calls set the range
        // start ten days back and then its end eight days back, for example 10 × 86400000 =
        // 864000000 ms before today's UTC midnight.
        Object range = ReflectionHelpers.getField(fragment.getParentFragmentManager().findFragmentByTag("range"), "dateSelector");
        for (int days : new int[]{10, 8}) {
            ReflectionHelpers.callInstanceMethod(range, "select",
                    ClassParameter.from(long.class, MaterialDatePicker.todayInUtcMilliseconds() - days * 86400000L));
        }
        confirm(fragment, "range");
        String page = page(fragment);
        // Only the -9 reading (50) lies in that range, and the 90 from day -2 must be gone.
        assertTrue(page, page.contains(dateForDayOffset(-10) + " - " + dateForDayOffset(-8)) && page.contains(">50.0</text>"));
        assertFalse(page.contains(">90.0</text>"));
    }
}
