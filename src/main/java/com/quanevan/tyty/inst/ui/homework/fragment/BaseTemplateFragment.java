/*
 * Base fragment that builds a TemplateHelper from the current activity and the app's template type
 * once the view exists, and holds at most one notifier subscription per event ID. Subclasses call
 * registerEvent to listen for events, and onDestroy unsubscribes every subscription still held.
 */
package com.quanevan.tyty.inst.ui.homework.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.quanevan.common.app.AppContext;
import com.quanevan.common.notify.Subscription;
import com.quanevan.common.notify.NotifyListener;
import com.quanevan.common.UI.helper.TemplateHelper;
import com.quanevan.tyty.common.app.AppConfig;

import java.util.HashMap;
import java.util.Map;

public class BaseTemplateFragment extends Fragment  {

    /**
     * Keyed by event ID; each value is the subscription the notifier returned, kept so it can be
     * unsubscribed later.
     */
    private Map<Integer, Subscription> fragments = new HashMap<>();

    private TemplateHelper templateHelper = null;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        templateHelper = new TemplateHelper(getActivity(), AppContext.templateConfig.templateType);
    }

    public void registerEvent(int nEventID, NotifyListener listener) {
        // A new registration replaces the one already held for this event
        if (null != fragments.get(nEventID)) {
            // Unsubscribing before the put keeps the old listener from staying active with no
            // reference left to end it.
            fragments.remove(nEventID).unsubscribe();
        }
        fragments.put(nEventID, AppConfig.DisplayConfig.notifier.createListener(nEventID, listener));
    }

    @Override
    public void onDestroy() {
        for (Subscription subscription : fragments.values()) {
            subscription.unsubscribe();
        }
        fragments.clear();
        super.onDestroy();
    }
}
