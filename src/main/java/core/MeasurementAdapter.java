/*
 * Binds the HeartBeat list to single-TextView rows and forwards clicks, by adapter position, to
 * the ItemClickListener assigned after construction. The items list is held by reference and is
 * public. Callers such as the day filter can therefore change it in place and then notify the
 * adapter.
 */
package core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.ItemClickListener;

import com.tower.heartbeat.R;

import java.util.ArrayList;

/** The List screen's rows: bpm, date and time, tag and summary; a click goes to itemClickListener. */
public class MeasurementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<HeartBeat> items;
    /**
     * This must be set before any row is clicked, because the click handler calls it directly.
     */
    public ItemClickListener itemClickListener;
    private final Context context;

    public MeasurementAdapter(Context context, int mode, ArrayList<HeartBeat> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous ViewHolder is enough because the row is a single TextView, which
        // onBindViewHolder casts.
        RecyclerView.ViewHolder row = new RecyclerView.ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_measurement, parent, false)) { };
        // The position is read at click time, so a reused row reports its current item.
        // getAdapterPosition returns NO_POSITION (-1) while a change is pending.
        row.itemView.setOnClickListener(view -> itemClickListener.onItemClick(row.getAdapterPosition()));
        return row;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder row, int position) {
        // Fields are separated by three spaces, as in 72 Bpm   dd-MM-yyyy HH:mm   tag   summary.
        HeartBeat heartBeat = items.get(position);
        ((TextView) row.itemView).setText(heartBeat.bpm + "   " + heartBeat.date + " " + heartBeat.time
                + "   " + heartBeat.tag + "   " + heartBeat.summary);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
