/*
 * Keeps items grouped by integer section in one flat list. Sections are laid out in ascending key
 * order, and each section's items are contiguous in insertion order. sectionSizes records how many
 * items each section holds; getSectionOffset sums the sizes before a section to find where it
 * starts. Every add updates the size and inserts at that section's end, and positions map back to
 * sections by walking the same sizes.
 */
package com.quanevan.tyty.qpinst.activity.section;

import androidx.collection.SparseArrayCompat;

import java.util.ArrayList;
import java.util.List;

/**
* @description 分块列表
*/
public final class SectionedList {

    final List<Object> items = new ArrayList<>();
    /**
     * Maps section key to item count. SparseArrayCompat keeps its keys sorted, which fixes the
     * order of sections in items.
     */
    final SparseArrayCompat<Integer> sectionSizes = new SparseArrayCompat<>();

    public SectionedList() {
    }

    public void clear() {
        items.clear();
        sectionSizes.clear();
    }

    public void addItem(int section, Object item) {
        int index = sectionSizes.indexOfKey(section);
        if (index < 0) {
            // The index is looked up again after put, because a new key can shift the indexes of
            // later keys. For example, with sizes {1:2, 3:1}, adding to section 2 places it at
            // index 1 with offset 2, so the item lands at position 2, before section 3's item.
            sectionSizes.put(section, 1);
            int offset = getSectionOffset(sectionSizes.indexOfKey(section));
            items.add(offset, item);
        } else {
            int oldItem = sectionSizes.valueAt(index);
            sectionSizes.setValueAt(index, oldItem + 1);

            int offset = getSectionOffset(index);
            items.add(offset + oldItem, item);
        }
    }

    /**
     * An empty list on a new section still records that section, with size 0.
     */
    public <T> void addItems(int section, List<T> items) {
        int index = sectionSizes.indexOfKey(section);
        if (index < 0) {
            int size = items.size();
            sectionSizes.put(section, size);
            int offset = getSectionOffset(sectionSizes.indexOfKey(section));
            for (int i = 0; i < size; i++) {
                this.items.add(offset + i, items.get(i));
            }
        } else {
            int oldItem = sectionSizes.valueAt(index);
            int size = items.size();
            sectionSizes.setValueAt(index, oldItem + size);

            int offset = getSectionOffset(index);
            for (int i = 0; i < size; i++) {
                this.items.add(offset + oldItem + i, items.get(i));
            }
        }
    }

    final int getSectionOffset(int index){
        int offset = 0;
        for (int i = 0; i < index; i++) {
            offset += sectionSizes.valueAt(i);
        }
        return offset;
    }

    /**
     * Subtracts each section's size until the position falls inside one. With sizes {1:2, 3:1},
     * position 2 skips section 1 and lands on key 3; a position at or past the total throws.
     */
    public final int getSectionForPosition(int position){
        final int sectionSize = sectionSizes.size();
        for (int i = 0; i < sectionSize; i++) {
            int itemSize = sectionSizes.valueAt(i);
            if (position < itemSize) {
                return sectionSizes.keyAt(i);
            }
            position -= itemSize;
        }
        throw new IllegalStateException("out of range");
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public final int getItemCount() {
        return items.size();
    }

}
