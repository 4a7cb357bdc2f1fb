/*
 * Holds one titled, typed group of JunkItem rows for a checkable expandable list, with its summed
 * size and checked count kept as plain fields. childCount treats a null list as empty, and
 * getChild returns null for an index past the end.
 */
package app.cleaner.core.junk.engine.model;

import java.util.List;

import lite.manager.clean.dor.junk.adapter.BaseCheckableExpandableRecyclerViewAdapter;

public class JunkGroup implements BaseCheckableExpandableRecyclerViewAdapter.CheckableGroup<JunkItem> {
    public List<JunkItem> items;
    public int type;
    public long totalSize;
    public String title;
    public int checkedCount;

    public Object getChild(int childIndex) {
        if (this.items.size() > childIndex) {
            return this.items.get(childIndex);
        }
        return null;
    }

    public int childCount() {
        List<JunkItem> list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public boolean hasChildren() {
        return childCount() > 0;
    }
}
