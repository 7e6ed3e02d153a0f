/*
 * Fragment base that turns onViewCreated into an onCreated hook and offers an empty refresh hook
 * for subclasses.
 */
package com.quanevan.tyty.inst.ui.common;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Fragment of a right-hand page: onCreated runs once its view exists, refresh reloads it.
 */
public class RightBaseFragment extends Fragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so the fragment's view already exists inside onCreated.
        onCreated(savedInstanceState);
    }

    public void onCreated(Bundle savedInstanceState) {
    }

    public void refresh() {
    }
}
