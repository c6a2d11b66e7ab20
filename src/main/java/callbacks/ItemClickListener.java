/*
 * Looks up the measurement at the clicked adapter position in the list it was given. It shows that
 * measurement's bpm text as the dialog title, with date, time, summary and tag in the body. The OK
 * button only dismisses the dialog.
 */
package callbacks;

import androidx.appcompat.app.AlertDialog;

import com.android.heartbeat.fragments.ListFragment;

import core.HeartBeat;

import java.util.ArrayList;

/** Shows the clicked measurement's details in a dialog. */
public class ItemClickListener {
    private final ListFragment fragment;
    private final ArrayList<HeartBeat> measurements;

    public ItemClickListener(ListFragment fragment, ArrayList<HeartBeat> measurements, int mode) {
        this.fragment = fragment;
        this.measurements = measurements;
    }

    public void onItemClick(int position) {
        // position must lie inside the list; get throws otherwise.
        HeartBeat heartBeat = measurements.get(position);
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle(heartBeat.bpm)
                .setMessage("Date: " + heartBeat.date + "\nTime: " + heartBeat.time
                        + "\nSummary: " + heartBeat.summary + "\nTag: " + heartBeat.tag)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
