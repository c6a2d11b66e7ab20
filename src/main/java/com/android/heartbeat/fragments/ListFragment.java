/*
 * Lists stored measurements in a RecyclerView and reloads them on every onResume. When tagFilter
 * is empty it uses every row from MeasurementDatabase.readAll; otherwise a raw query keeps only
 * rows whose tag equals the filter. onCreateView wires three chips to listeners that receive this
 * fragment. exportLauncher is registered as a field initialiser because activity-result
 * registration must happen before the fragment is created. Each load switches between the
 * empty-state layout and the list, then attaches a new adapter and item click listener.
 */
package com.android.heartbeat.fragments;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.ButtonClickListener;
import callbacks.CheckedChangeListener;
import callbacks.ItemClickListener;
import callbacks.ResultCallback;

import com.google.android.material.chip.Chip;
import com.tower.heartbeat.R;

import contract.ResultContract;

import core.HeartBeat;
import core.MeasurementAdapter;
import core.MeasurementDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ListFragment extends Fragment {

	public RecyclerView recyclerView;
	public LinearLayout emptyLayout;
	/**
	 * An empty value loads every measurement; any other value is matched exactly against the tag
	 * column.
	 */
	public String tagFilter = "";
	public final ActivityResultLauncher exportLauncher =
			registerForActivityResult(new ResultContract(0), new ResultCallback(this));

	/**
	 * Empty constructor is required for ListFragment.
	 */
	public ListFragment() {
	}

	/**
	 * The timestamp is precise to the second, so two exports in the same second produce the same
	 * name. Only the timestamp passes through the space removal, never the fixed prefix.
	 */
	public static String buildCsvFileName() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault());
		Date now = new Date(System.currentTimeMillis());
		String formatted = formatter.format(now);
		String timestamp = formatted.replace(" ", "");
		return "Heart Rate Measurements " + timestamp + ".csv";
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_list, container, false);
		recyclerView = view.findViewById(R.id.recycler);
		emptyLayout = view.findViewById(R.id.emptyLayout);

		// One chip variable is reused for all three chips; the calendar chip's checked-change
		// listener receives that same chip.
		Chip chip = (Chip) view.findViewById(R.id.filter);
		chip.setOnClickListener(new ButtonClickListener(this, 0));

		(chip = (Chip) view.findViewById(R.id.calender))
				.setOnCheckedChangeListener(new CheckedChangeListener(this, chip));

		(chip = (Chip) view.findViewById(R.id.export))
				.setOnClickListener(new ButtonClickListener(this, 1));
		return view;
	}

	/**
	 * Reloads measurement data each time fragment is opened.
	 */
	@Override
	public final void onResume() {
		super.onResume();
		this.loadMeasurements();
	}

	/**
	 * Loads measurements via database handler, creates list and adapter to show items in Recycler view.
	 */
	public final void loadMeasurements() {

		// The layout manager and adapter are replaced on every load rather than updated in place.
		recyclerView.setHasFixedSize(true);

		final RecyclerView view = recyclerView;
		view.setLayoutManager(new LinearLayoutManager(requireContext()));

		ArrayList<HeartBeat> measurements;

		if (tagFilter.isEmpty()) {
			MeasurementDatabase database = new MeasurementDatabase(requireContext(), 0);
			measurements = database.readAll();
		} else {
			MeasurementDatabase database = new MeasurementDatabase(requireContext(), 0);
			SQLiteOpenHelper helper = database;
			String[] selectionArgs = new String[]{tagFilter};

			ArrayList<HeartBeat> filtered = new ArrayList<HeartBeat>();
			SQLiteDatabase readableDatabase = helper.getReadableDatabase();
			// The ? placeholder binds tagFilter as a value, so its text is compared literally.
			// Column positions below follow the SELECT order, with index 1 holding the bpm text.
			Cursor cursor = readableDatabase.rawQuery("SELECT id, bmp, date, time, summary, tag, graph FROM path WHERE tag = ? ", selectionArgs);

			// On an empty result moveToFirst leaves the cursor after the last row, so the loop
			// body never runs and filtered stays empty.
			cursor.moveToFirst();
			while(!cursor.isAfterLast()) {
				String bpm = cursor.getString(1);
				String date = cursor.getString(2);
				String time = cursor.getString(3);
				int id = cursor.getInt(0);
				String summary = cursor.getString(4);
				String tag = cursor.getString(5);
				String graph = cursor.getString(6);

				HeartBeat heartBeat = new HeartBeat(bpm, date, time, id, summary, tag, graph);
				filtered.add(heartBeat);
				cursor.moveToNext();
			}

			cursor.isAfterLast();
			cursor.close();
			readableDatabase.close();

			measurements = filtered;
		}

		// Visibility is toggled so that exactly one of the empty-state layout and the list is
		// shown.
		if (measurements.isEmpty()) {
			emptyLayout.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.GONE);
		} else {
			emptyLayout.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
		}

		MeasurementAdapter adapter = new MeasurementAdapter(this.requireContext(), 1, measurements);

		recyclerView.setAdapter((RecyclerView.Adapter) adapter);

		// The click listener is given the same list instance the adapter displays and is set after
		// the adapter is attached.
		adapter.itemClickListener = new ItemClickListener(this, measurements, 0);
	}
	public static final int DEFAULT_MODE = 0;
}
