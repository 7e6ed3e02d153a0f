/*
 * Keeps a set of Checkable buttons mutually exclusive and maps each one to a key by position:
 * buttons and keys are parallel lists that addButton fills together. Each button's change listener
 * calls onButtonChecked when the button becomes checked; that method unchecks the rest and then
 * reports the checked button's key to up to three listeners. The updating flag is raised while the
 * group changes buttons itself, so those changes neither re-enter onButtonChecked nor reach the
 * listeners.
 */
package com.quanevan.tyty.common.customView.LayoutRadioButton;

import android.widget.Checkable;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes radio buttons exclusive: each button stands for a key; checking one unchecks the others
 * and tells the listeners the key of the checked button.
 */
public class RadioButtonGroup<K> {

    public interface OnCheckedListener<K> {
        void onChecked(K key);
    }

    public interface OnSelectListener<K> {
        void onSelect(K key);
    }

    public interface RadioGroupListener {
        void onCheckedChanged(Object key);
    }

    /**
     * Index i of buttons belongs to index i of keys; both lists only grow.
     */
    private final List<Checkable> buttons = new ArrayList<>();
    private final List<K> keys = new ArrayList<>();
    private OnCheckedListener<K> checkedListener;
    private OnSelectListener<K> selectListener;
    private RadioGroupListener groupListener;
    /**
     * True only while the group sets buttons itself; button listeners ignore checks made during
     * that time.
     */
    private boolean updating;

    /**
     * Adds the button with its label and key.
     */
    public void addButton(CustomLayoutRadioButton button, String text, K key) {
        button.setText(text);
        buttons.add(button);
        keys.add(key);
        // Replaces any change listener the button already had, because the button holds only one.
        button.setOnCheckedChangeListener((b, checked) -> {
            if (checked && !updating) {
                onButtonChecked(b);
            }
        });
    }

    /**
     * Adds the button; its label is also its key.
     */
    @SuppressWarnings("unchecked")
    public void addButton(CustomLayoutRadioButton button, String text) {
        // The label string becomes the key through an unchecked cast.
        addButton(button, text, (K) text);
    }

    /**
     * Adds a plain check button (RadioButton, CheckBox) with its key.
     */
    public void addButton(CompoundButton button, K key) {
        buttons.add(button);
        keys.add(key);
        button.setOnCheckedChangeListener((b, checked) -> {
            if (checked && !updating) {
                onButtonChecked(b);
            }
        });
    }

    private void onButtonChecked(Checkable checkedButton) {
        updating = true;
        for (Checkable button : buttons) {
            if (button != checkedButton) {
                button.setChecked(false);
            }
        }
        updating = false;
        // Found by the button's first position in the list, so a button added twice reports the
        // key of its first entry.
        K key = keys.get(buttons.indexOf(checkedButton));
        if (checkedListener != null) {
            checkedListener.onChecked(key);
        }
        if (selectListener != null) {
            selectListener.onSelect(key);
        }
        if (groupListener != null) {
            groupListener.onCheckedChanged(key);
        }
    }

    /**
     * Checks the button of the key without telling the listeners; an unknown key unchecks all.
     */
    public void select(K key) {
        updating = true;
        for (int i = 0; i < buttons.size(); i++) {
            K own = keys.get(i);
            // Keys compare by equals, and a null key matches only a null key. For example, with
            // keys a, b and c, select(b) leaves only the second button checked.
            buttons.get(i).setChecked(own == null ? key == null : own.equals(key));
        }
        updating = false;
    }

    public void check(K key) {
        select(key);
    }

    /**
     * Returns the key of the first checked button in the order the buttons were added, or null
     * when none is checked.
     */
    public K getCheckedKey() {
        for (int i = 0; i < buttons.size(); i++) {
            if (buttons.get(i).isChecked()) {
                return keys.get(i);
            }
        }
        return null;
    }

    public void setOnCheckedListener(OnCheckedListener<K> listener) {
        this.checkedListener = listener;
    }

    public void setOnSelectListener(OnSelectListener<K> listener) {
        this.selectListener = listener;
    }

    public void setListener(RadioGroupListener listener) {
        this.groupListener = listener;
    }
}
