/*
 * Dispatches a click on the action code fixed at construction. The filter branch writes the
 * fragment's tagFilter and then reloads the list. The export branch hands a generated file name to
 * the fragment's export launcher.
 */
package callbacks;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.android.heartbeat.fragments.ListFragment;
import com.tower.heartbeat.R;

/** The List screen's chips: 0 picks the tag filter, 1 starts the CSV export. */
public class ButtonClickListener implements View.OnClickListener {
    private final ListFragment fragment;
    private final int action;

    public ButtonClickListener(ListFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                String[] tags = fragment.getResources().getStringArray(R.array.tags);
                // The tag array is shifted one place right so that index 0 can hold All. With
                // three tags, choices has four entries and which equals the tag index plus one.
                String[] choices = new String[tags.length + 1];
                choices[0] = "All";
                System.arraycopy(tags, 0, choices, 1, tags.length);
                new AlertDialog.Builder(fragment.requireContext())
                        .setTitle("Filter by tag")
                        .setItems(choices, (dialog, which) -> {
                            // Index 0 (All) stores an empty string rather than the word All. Any
                            // other index stores the chosen tag's text.
                            fragment.tagFilter = which == 0 ? "" : choices[which];
                            fragment.loadMeasurements();
                        })
                        .show();
                break;
            case 1:
                fragment.exportLauncher.launch(ListFragment.buildCsvFileName());
                break;
            // Any action code other than 0 or 1 does nothing.
            default:
                break;
        }
    }
}
