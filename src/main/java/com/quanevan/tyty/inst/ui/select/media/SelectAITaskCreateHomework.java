package com.quanevan.tyty.inst.ui.select.media;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Map;

/**
 * Picks AI sparring tasks for a new homework: several tasks may be checked; at least one is needed.
 * The result carries the checked task keys under kSelectedAITasks.
 */
public class SelectAITaskCreateHomework extends SelectMedia {

    public static final String kSelectedAITasks = "kSelectedAITasks";

    private final ArrayList<String> selected = new ArrayList<>();

    public SelectAITaskCreateHomework() {
        super(new Config(true));
    }

    @Override
    public void submit(Map checkedItems, SubmitListener listener) {
        selected.clear();
        if (checkedItems != null) {
            for (Object key : checkedItems.keySet()) {
                selected.add(String.valueOf(key));
            }
        }
        listener.onSubmit(!selected.isEmpty());
    }

    @Override
    public void fillResult(Intent intent) {
        intent.putStringArrayListExtra(kSelectedAITasks, selected);
    }
}
