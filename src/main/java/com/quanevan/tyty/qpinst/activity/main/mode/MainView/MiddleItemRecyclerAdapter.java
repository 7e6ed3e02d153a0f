package com.quanevan.tyty.qpinst.activity.main.mode.MainView;

import android.content.Context;

import com.quanevan.service.apppages.model.AreasModel;

/**
 * The module items of a home area in the staggered (second) part of a middle row; each item is
 * shown and tapped as in the portrait grid.
 */
public class MiddleItemRecyclerAdapter extends VerticalMiddleItemRecycleAdapter {

    public MiddleItemRecyclerAdapter(AreasModel model, Context context) {
        super(model.subassemblys, context);
    }
}
