/*
 * Tests the List screen on two stored readings: 70 Bpm today tagged Sleep, and 95 Bpm two days ago
 * tagged Exercise. The tests cover the empty placeholder, filtering by tag through a dialog,
 * filtering by day through a chip and date picker, and opening a row's dialog. They also cover CSV
 * export through a create-document request, which must write nothing when cancelled.
 */
package com.android.heartbeat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.android.heartbeat.fragments.ActivityFragment;
import com.android.heartbeat.fragments.ListFragment;
import com.tower.heartbeat.R;

import core.MeasurementAdapter;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ListTest extends AppTest {
    /**
     * The same date string the readings are stored under, reused in the checks below.
     */
    private static final String TODAY = ActivityFragment.dateForDayOffset(0);

    private ListFragment list() {
        store("70", TODAY, "Sleep");
        store("95", ActivityFragment.dateForDayOffset(-2), "Exercise");
        launch();
        return (ListFragment) open(R.id.nav_list);
    }

    private static List<core.HeartBeat> shown(ListFragment list) {
        // items is the list the adapter is showing after filtering.
        return ((MeasurementAdapter) list.recyclerView.getAdapter()).items;
    }

    @Test
    public void emptyTableShowsThePlaceholder() {
        launch();
        assertEquals(View.VISIBLE, ((ListFragment) open(R.id.nav_list)).emptyLayout.getVisibility());
    }

    @Test
    public void filtersByTagAndOpensARow() {
        ListFragment list = list();
        list.requireView().findViewById(R.id.filter).performClick();
        // Item 2 of the filter dialog must pick Exercise, which leaves only the 95 Bpm row.
        choose(2);
        assertEquals("Exercise", list.tagFilter);
        assertEquals(1, shown(list).size());
        // Lets the RecyclerView lay out the filtered row before row 0 is clicked.
        idle();
        list.recyclerView.getChildAt(0).performClick();
        // The row's dialog title is the reading's Bpm text.
        assertEquals("95 Bpm", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }

    @Test
    public void filtersByDay() {
        ListFragment list = list();
        com.google.android.material.chip.Chip chip = list.requireView().findViewById(R.id.calender);
        // Checking the chip opens the date picker tagged "day".
        chip.setChecked(true);
        idle();
        // Confirmed without picking a day; the checks expect today, so one row stays.
        confirm(list, "day");
        assertEquals(TODAY, chip.getText().toString());
        assertEquals(1, shown(list).size());
        // Unchecking drops the day filter, and both readings show again.
        chip.setChecked(false);
        assertEquals(2, shown(list).size());
    }

    @Test
    public void exportsEveryMeasurementAsCsv() throws Exception {
        ListFragment list = list();
        File file = new File(activity.getFilesDir(), "export.csv");
        View export = list.requireView().findViewById(R.id.export);
        export.performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.getAction());
        // A cancelled result must write no file.
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertEquals(false, file.exists());
        export.performClick();
        // The result is delivered against the first request's intent, with the file's Uri as the
        // target document.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        List<String> lines = Files.readAllLines(file.toPath());
        assertEquals(3, lines.size());
        assertEquals("70 Bpm," + TODAY + ",10:00,Normal,Sleep", lines.get(1));
    }
}
