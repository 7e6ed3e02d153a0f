/*
 * Forwards the teacher's shared assignments and groups to the attached ShareAssignmentView,
 * together with a callback meant for when they have been shown.
 */
package com.quanevan.tyty.qpinst.activity.main;

import com.quanevan.common.UI.base.BasePresenter;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.SShareAssignment;
import com.quanevan.tyty.qpinst.activity.main.view.ShareAssignmentView;

import java.util.List;

/**
 * Presenter of the home pages that list the teacher's shared assignments and joined groups.
 */
public class MainManagerPresenter extends BasePresenter<ShareAssignmentView> {

    /** Told once the view has shown the main data. */
    public interface MainDataCallback {
        void onMainDataShown();
    }

    /** Hands the loaded lists to the view (when attached) with the callback to call afterwards. */
    public void deliverMainData(MainDataCallback callback, List<SShareAssignment> shareAssignments, List<SGroupInfo> groups) {
        // With no view attached, the lists are dropped and the callback is never passed on, so it
        // will not be called from here.
        if (isViewAttached()) {
            getView().showMainData(callback, shareAssignments, groups);
        }
    }
}
