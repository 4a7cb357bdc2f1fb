/*
 * Flattens groups into adapter rows: each group takes one row, followed by one row per child while
 * the group is in the expanded set. groupAt and childIndex walk the groups the same way to turn a
 * position back into a group and a child index, and onBindViewHolder uses them to choose and bind
 * either row kind. Ticks live not in the groups but in the ParentChild pairs passed to setData; a
 * group box shows ticked only when all its children's pairs are ticked. Every click rebuilds all
 * rows through notifyDataSetChanged.
 */
package lite.manager.clean.dor.junk.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A list of groups that open to show their children, with a check box on every row. Ticking a
 * group ticks all its children; the listener may take a tick over by returning true.
 */
public abstract class BaseCheckableExpandableRecyclerViewAdapter<G extends BaseCheckableExpandableRecyclerViewAdapter.CheckableGroup<C>, C>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_GROUP = 0;
    public static final int TYPE_CHILD = 1;

    public final List<G> groups = new ArrayList<>();
    /**
     * A HashSet, so membership goes by the groups' equals and hashCode.
     */
    public final Set<G> expanded = new HashSet<>();
    /**
     * Pairs are matched to rows by reference on both group and child, so they must hold the very
     * objects the groups return.
     */
    public List<? extends ParentChild> checkableChildren = new ArrayList<>();
    public ItemCheckListener<G, C> checkListener;

    public abstract RecyclerView.ViewHolder createGroupHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder createChildHolder(ViewGroup parent);

    /**
     * Shows the group; the check box is handed over to be set and listened to.
     */
    public abstract CheckBox bindGroup(RecyclerView.ViewHolder holder, G group, boolean expanded);

    public abstract CheckBox bindChild(RecyclerView.ViewHolder holder, G group, C child);

    /**
     * The pairs of child and group whose ticks this adapter keeps.
     */
    public void setData(List<? extends ParentChild> children) {
        checkableChildren = children;
        notifyDataSetChanged();
    }

    public void addGroup(G group) {
        groups.add(group);
        notifyDataSetChanged();
    }

    public void setCheckListener(ItemCheckListener<G, C> listener) {
        checkListener = listener;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (G group : groups) {
            // Example: group A with 3 children, expanded, and group B with 2, collapsed, give 1 +
            // 3 + 1 = 5 rows.
            count += 1 + (expanded.contains(group) ? group.childCount() : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return childIndex(position) < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    /**
     * The group row at or above the position.
     */
    public G groupAt(int position) {
        // Subtracts each group's row count until the position falls inside one. In the example
        // above, position 4 is past A's 4 rows and lands on B; a position past the last row gives
        // null.
        for (G group : groups) {
            int rows = 1 + (expanded.contains(group) ? group.childCount() : 0);
            if (position < rows) {
                return group;
            }
            position -= rows;
        }
        return null;
    }

    /**
     * The child's index within its group, or -1 for a group row.
     */
    public int childIndex(int position) {
        for (G group : groups) {
            int rows = 1 + (expanded.contains(group) ? group.childCount() : 0);
            if (position < rows) {
                // Row 0 of a group's block is the group itself and gives -1; row k is child k - 1,
                // so position 2 in the example returns 1.
                return position - 1;
            }
            position -= rows;
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? createGroupHolder(parent) : createChildHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final G group = groupAt(position);
        int index = childIndex(position);
        if (index < 0) {
            CheckBox box = bindGroup(holder, group, expanded.contains(group));
            // Clearing any listener left on a recycled box keeps setChecked below from firing it.
            box.setOnCheckedChangeListener(null);
            // An empty group is never shown ticked, though 0 ticked of 0 children would pass the
            // count test alone.
            box.setChecked(group.childCount() > 0 && checkedCount(group) == group.childCount());
            box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The box has already toggled when onClick runs, so isChecked is the new
                    // state.
                    boolean checked = ((CheckBox) v).isChecked();
                    // The listener sees the tick first; only when it is absent or returns false
                    // are all pairs of this group set.
                    if (checkListener == null || !checkListener.onGroupChecked(group, checked)) {
                        for (ParentChild pair : checkableChildren) {
                            if (pair.group == group) {
                                pair.checked = checked;
                            }
                        }
                    }
                    // The rebind redraws the group box from checkedCount, so when the listener
                    // takes the tick over and changes no pair, the box goes back to its earlier
                    // state.
                    notifyDataSetChanged();
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove returns false when the group was collapsed, so it is added instead;
                    // one click toggles.
                    if (!expanded.remove(group)) {
                        expanded.add(group);
                    }
                    notifyDataSetChanged();
                }
            });
        } else {
            final Object child = group.getChild(index);
            // Null when setData holds no pair for this child; its box then shows unticked and
            // clicks change no pair.
            final ParentChild pair = pairOf(group, child);
            CheckBox box = bindChild(holder, group, (C) child);
            box.setOnCheckedChangeListener(null);
            box.setChecked(pair != null && pair.checked);
            box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean checked = ((CheckBox) v).isChecked();
                    if ((checkListener == null || !checkListener.onChildChecked(group, child, checked)) && pair != null) {
                        pair.checked = checked;
                    }
                    // Rebinding all rows also refreshes the group row above, whose full-tick state
                    // may have changed.
                    notifyDataSetChanged();
                }
            });
        }
    }

    public ParentChild pairOf(Object group, Object child) {
        for (ParentChild pair : checkableChildren) {
            if (pair.group == group && pair.child == child) {
                return pair;
            }
        }
        return null;
    }

    public int checkedCount(G group) {
        int count = 0;
        for (ParentChild pair : checkableChildren) {
            if (pair.group == group && pair.checked) {
                count++;
            }
        }
        return count;
    }

    public interface ExpandableGroup {
    }

    public interface CheckableGroup<C> extends ExpandableGroup {
        Object getChild(int index);

        int childCount();
    }

    /**
     * One child with the group it belongs to, and whether it is ticked.
     */
    public static class ParentChild<G, C> {
        public final G group;
        public final C child;
        public boolean checked;

        public ParentChild(G group, C child) {
            this.group = group;
            this.child = child;
        }
    }

    /**
     * Returning true means the listener took the tick over and the adapter leaves it alone.
     */
    public interface ItemCheckListener<G, C> {
        boolean onGroupChecked(ExpandableGroup group, boolean checked);

        boolean onChildChecked(ExpandableGroup group, Object child, boolean checked);
    }
}
