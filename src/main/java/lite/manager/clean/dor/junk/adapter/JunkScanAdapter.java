/*
 * Shows a fixed set of scan rows, one per title, each with a size text and either a spinner or a
 * done mark. Progress arrives as notifyItemChanged with a list payload; the observer registered in
 * the constructor copies it into sizes and finished, and onBindViewHolder draws only from those
 * arrays.
 */
package lite.manager.clean.dor.junk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lite.manager.clean.dor.R;

/**
 * The five rows of the live scan: app junk, running memory, system cache, useless APKs, ad cache.
 * A row is updated by a payload [formatted size, "finished" or "scanning"].
 */
public class JunkScanAdapter extends RecyclerView.Adapter<JunkScanAdapter.Holder> {
    public static final int[] TITLES = {R.string.junk_files, R.string.junk_running_memory,
            R.string.junk_row_system_cache, R.string.junk_useless_installation_packages, R.string.junk_row_ad_cache};

    /**
     * Indexed by row; a null size shows as empty text until the first payload for that row.
     */
    public final String[] sizes = new String[TITLES.length];
    public final boolean[] finished = new boolean[TITLES.length];

    public JunkScanAdapter() {
        // Kept when notified, as a row not yet drawn gets no payload when it is.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int position, int count, Object payload) {
                // Only a list payload is read: element 0 is the size text and element 1 the state,
                // where only "finished" counts as done. Notifications without a list payload
                // change nothing here.
                if (payload instanceof List) {
                    List<?> data = (List<?>) payload;
                    // Only the first row of the range is written, so each payload must be sent for
                    // one row at a time.
                    sizes[position] = (String) data.get(0);
                    finished[position] = "finished".equals(data.get(1));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return TITLES.length;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_junk_scan, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.title.setText(TITLES[position]);
        holder.size.setText(sizes[position]);
        // Exactly one of spinner and done mark is visible at a time.
        holder.progress.setVisibility(finished[position] ? View.GONE : View.VISIBLE);
        holder.done.setVisibility(finished[position] ? View.VISIBLE : View.GONE);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView size;
        public final View progress;
        public final View done;

        public Holder(View view) {
            super(view);
            title = view.findViewById(R.id.junk_row_title);
            size = view.findViewById(R.id.junk_row_size);
            progress = view.findViewById(R.id.junk_row_progress);
            done = view.findViewById(R.id.junk_row_done);
        }
    }
}
