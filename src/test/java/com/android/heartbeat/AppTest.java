/*
 * Provides the base for the Robolectric tests. store writes a reading straight into
 * MeasurementDatabase, launch builds MainActivity through create, start, resume and visible, and
 * open taps a bottom-navigation item and returns whatever fragment is then in R.id.container.
 * Readings stored before launch are already there when the first screen reads them. current,
 * choose and idle run pending main-looper tasks, so that navigation and clicks take effect before
 * anything is looked up.
 */
package com.android.heartbeat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tower.heartbeat.R;

import core.MeasurementDatabase;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Runs MainActivity as a user would: stored readings first, then the bottom navigation. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Null until launch; open and current both read it.
     */
    protected MainActivity activity;

    protected void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    protected void store(String bpm, String date, String tag) {
        // Each reading gets " Bpm" appended, a time of 10:00, the summary Normal and "1,2" as its
        // last field; the database is opened anew on every call.
        new MeasurementDatabase(RuntimeEnvironment.getApplication(), 0)
                .add(bpm + " Bpm", date, "10:00", "Normal", tag, "1,2");
    }

    protected Fragment open(int item) {
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).setSelectedItemId(item);
        return current();
    }

    protected Fragment current() {
        // Lets the navigation's fragment transaction run before the container is looked up.
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Picks item i of the dialog on screen. */
    protected static void choose(int i) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, i, i);
        // performItemClick is given no row view, with i as both position and id; idle then runs
        // whatever the click posted.
        idle();
    }

    /** Confirms the date picker that host shows under tag. */
    protected static void confirm(Fragment host, String tag) {
        ((DialogFragment) host.getParentFragmentManager().findFragmentByTag(tag)).requireDialog()
                .findViewById(com.google.android.material.R.id.confirm_button).performClick();
    }

    protected static void idle() {
        // Runs the main-looper tasks that are due now without moving the fake clock; HomeTest uses
        // idleFor when the clock must move.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
