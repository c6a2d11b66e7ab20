/*
 * Checking the chip opens a date picker preset to today, and a confirmed day relabels the chip and
 * prunes the reloaded list to rows whose date text matches. Declining or cancelling the picker
 * unchecks the chip. That re-enters onCheckedChanged through the unchecked path, which restores
 * the original label and the full list.
 */
package callbacks;

import android.view.View;
import android.widget.CompoundButton;

import com.android.heartbeat.fragments.ListFragment;
import com.google.android.material.chip.Chip;
import com.google.android.material.datepicker.MaterialDatePicker;

import core.MeasurementAdapter;

import listeners.DateRangeClickListener;

/** The calendar chip: checked, the list shows only the picked day; unchecked, every measurement. */
public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final ListFragment fragment;
    private final Chip chip;
    /**
     * Holds the chip's original label, captured at construction so it can be put back on uncheck.
     */
    private final CharSequence text;

    public CheckedChangeListener(ListFragment fragment, Chip chip) {
        this.fragment = fragment;
        this.chip = chip;
        this.text = chip.getText();
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (!checked) {
            chip.setText(text);
            fragment.loadMeasurements();
            return;
        }
        MaterialDatePicker<Long> picker = MaterialDatePicker.Builder.datePicker()
                .setSelection(MaterialDatePicker.todayInUtcMilliseconds()).build();
        picker.addOnPositiveButtonClickListener(selection -> {
            // The selection is the picked day's UTC midnight. It is formatted with the same
            // dd-MM-yyyy pattern the stored rows use, so plain string equality matches rows.
            String date = DateRangeClickListener.day(selection);
            chip.setText(date);
            // The list is reloaded first, and then the adapter's shared items are pruned in place
            // by exact date text.
            fragment.loadMeasurements();
            MeasurementAdapter adapter = (MeasurementAdapter) fragment.recyclerView.getAdapter();
            adapter.items.removeIf(heartBeat -> !heartBeat.date.equals(date));
            adapter.notifyDataSetChanged();
            // The empty layout and the list always get opposite visibilities, so exactly one of
            // them shows.
            fragment.emptyLayout.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
            fragment.recyclerView.setVisibility(adapter.items.isEmpty() ? View.GONE : View.VISIBLE);
        });
        // Unchecking here calls back into onCheckedChanged with false, which restores the label
        // and reloads.
        picker.addOnNegativeButtonClickListener(v -> chip.setChecked(false));
        picker.addOnCancelListener(dialog -> chip.setChecked(false));
        picker.show(fragment.getParentFragmentManager(), "day");
    }
}
