package core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.ItemClickListener;

import com.tower.heartbeat.R;

import java.util.ArrayList;

/**
 * The rows of the List screen: bpm, date and time, tag and summary of each measurement.
 */
public class MeasurementAdapter extends RecyclerView.Adapter<MeasurementAdapter.Row> {
    public final ArrayList<HeartBeat> items;
    public ItemClickListener itemClickListener;
    private final Context context;

    public MeasurementAdapter(Context context, int mode, ArrayList<HeartBeat> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(context).inflate(R.layout.item_measurement, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        HeartBeat heartBeat = items.get(position);
        row.bpm.setText(heartBeat.bpm);
        row.dateTime.setText(heartBeat.date + " " + heartBeat.time);
        row.tag.setText(heartBeat.tag);
        row.summary.setText(heartBeat.summary);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class Row extends RecyclerView.ViewHolder {
        final TextView bpm, dateTime, tag, summary;

        Row(View view) {
            super(view);
            bpm = view.findViewById(R.id.rowBpm);
            dateTime = view.findViewById(R.id.rowDateTime);
            tag = view.findViewById(R.id.rowTag);
            summary = view.findViewById(R.id.rowSummary);
            view.setOnClickListener(v -> {
                if (itemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(getAdapterPosition());
                }
            });
        }
    }
}
