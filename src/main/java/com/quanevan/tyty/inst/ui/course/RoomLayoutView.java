/*
 * Shows a single-choice list of either layout labels or colour labels, checks the current value,
 * and on a tap returns the enum value at the tapped position. Whether layoutType is null decides
 * both which list shows and which result key choose uses, so the two always agree.
 * ScheduleToCourseActivity reads the label arrays too, indexing them by enum ordinal.
 */
package com.quanevan.tyty.inst.ui.course;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.quanevan.common.UI.BaseSubview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.course.eClassColorType;
import com.quanevan.service.social.model.course.eClassLayoutType;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.qpinst.ui.course.SelectRoomLayoutActivityPort;

import solid.ren.skinlibrary.b.i;

/**
 * Picks a live class's layout or, when no layout type is given, its colour theme. A tap hands
 * the choice back as the activity's result (under SelectRoomLayoutActivityPort's keys) and closes
 * the page; back closes it without a choice.
 */
public class RoomLayoutView extends BaseSubview {

    /**
     * Indexed by eClassLayoutType ordinal both here and in ScheduleToCourseActivity, so the order
     * must follow the enum's declaration order and the lengths must match.
     */
    static final int[] layoutLabels = {R.string.room_layout_speaker, R.string.room_layout_around,
            R.string.room_layout_list, R.string.room_layout_top, R.string.room_layout_video};
    /**
     * The same rule applies here for eClassColorType.
     */
    static final int[] colorLabels = {R.string.room_color_standard, R.string.room_color_cartoon};

    private final eClassLayoutType layoutType;
    private final eClassColorType colorType;

    public RoomLayoutView(BaseActivity activity, eClassLayoutType layoutType, eClassColorType colorType) {
        super(activity);
        this.layoutType = layoutType;
        this.colorType = colorType;
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        boolean pickLayout = layoutType != null;
        int[] labelIds = pickLayout ? layoutLabels : colorLabels;
        String[] labels = new String[labelIds.length];
        for (int n = 0; n < labels.length; n++) {
            labels[n] = i.c(labelIds[n]);
        }
        ListView list = new ListView(getActivity());
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_single_choice, labels));
        // A null colour type gives -1 and leaves nothing checked; the layout branch runs only with
        // a non-null type.
        int current = pickLayout ? layoutType.ordinal() : (colorType != null ? colorType.ordinal() : -1);
        if (current >= 0) {
            list.setItemChecked(current, true);
        }
        // The position maps straight to values()[position], which relies on the label order above.
        list.setOnItemClickListener((parent, view, position, id) -> choose(pickLayout
                ? eClassLayoutType.values()[position] : eClassColorType.values()[position]));
        return list;
    }

    private void choose(Enum<?> choice) {
        Intent data = new Intent();
        // Uses the same test as createView, so the key always matches the kind of list shown.
        data.putExtra(layoutType != null ? SelectRoomLayoutActivityPort.classLayoutTypeKey : SelectRoomLayoutActivityPort.colorTypeKey, choice);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    /** Back leaves without a choice. */
    public void handleBack() {
        // No result is set, so the caller gets RESULT_CANCELED and keeps its old value.
        getActivity().finish();
    }
}
