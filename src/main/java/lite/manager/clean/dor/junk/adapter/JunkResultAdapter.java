/*
 * Supplies the junk groups and items to the checkable expandable list. Both row kinds use one
 * Holder class, inflated from a group layout or a child layout; each bind fills the texts and
 * hands back the check box, whose state and clicks the base adapter sets. Binding a group also
 * stores its current ticked-child count on the group.
 */
package lite.manager.clean.dor.junk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.cleaner.core.junk.engine.model.JunkGroup;
import app.cleaner.core.junk.engine.model.JunkItem;
import cleaner.lite.tools.home.util.SizeFormatter;
import lite.manager.clean.dor.R;

/**
 * The junk found, by group: title and size, and under an opened group each item's icon, name
 * and size.
 */
public class JunkResultAdapter extends BaseCheckableExpandableRecyclerViewAdapter<JunkGroup, JunkItem> {

    /**
     * The rows come from addGroup; the given list stays the caller's.
     */
    public JunkResultAdapter(List<JunkGroup> groups) {
    }

    @Override
    public RecyclerView.ViewHolder createGroupHolder(ViewGroup parent) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_junk_group, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder createChildHolder(ViewGroup parent) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_junk_child, parent, false));
    }

    @Override
    public CheckBox bindGroup(RecyclerView.ViewHolder holder, JunkGroup group, boolean expanded) {
        Holder h = (Holder) holder;
        // Written on every bind, so it holds the count as of the last time this group's row was
        // drawn.
        group.checkedCount = checkedCount(group);
        h.title.setText(group.title);
        h.size.setText(SizeFormatter.format(group.totalSize));
        // The arrow is turned 90 degrees while the group is open and flat while it is closed.
        h.arrow.setRotation(expanded ? 90f : 0f);
        return h.check;
    }

    @Override
    public CheckBox bindChild(RecyclerView.ViewHolder holder, JunkGroup group, JunkItem item) {
        Holder h = (Holder) holder;
        h.icon.setImageDrawable(item.icon);
        // Falls back to the name when the label is null or empty.
        h.title.setText(item.label != null && !item.label.isEmpty() ? item.label : item.name);
        h.size.setText(SizeFormatter.format(item.size));
        return h.check;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView size;
        public final CheckBox check;
        public final ImageView arrow;
        public final ImageView icon;

        public Holder(View view) {
            super(view);
            // Both layouts go through this constructor; a view absent from the inflated layout
            // leaves its field null.
            title = view.findViewById(R.id.junk_item_title);
            size = view.findViewById(R.id.junk_item_size);
            check = view.findViewById(R.id.junk_item_check);
            arrow = view.findViewById(R.id.junk_item_arrow);
            icon = view.findViewById(R.id.junk_item_icon);
        }
    }
}
