/*
 * Builds a list row in code rather than from a layout: five text columns from CellHelper plus the
 * image handling inherited from ImageItemCell, with the cell stored as the root view's tag.
 * Binding accepts only SCourseArgu data and loads its snapshot image.
 */
package com.quanevan.tyty.inst.ui.user.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.service.social.model.course.SCourseArgu;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.adapter.cell.CellHelper;
import com.quanevan.tyty.inst.ui.adapter.cell.ImageItemCell;

public class CourseInfoCell extends ImageItemCell
{
    public TextView     titleView;
    public TextView     subtitleView;
    public TextView     dateView;
    public TextView     statusView;
    public TextView     scoreView;

    /**
     * Relative weights of the five columns, in the order createView adds them; they sum to 15, so
     * the date column gets 4/15 of the row.
     */
    private final static float[] columnWidths = new float[]{3.0f, 3.0f, 4.0f, 2.0f, 3.0f};

    /**
     * Returns the shared array itself, so a caller that writes into it changes every row built
     * afterwards.
     */
    public static float[] getColumnWidths()
    {
        return columnWidths;
    }

    public CourseInfoCell()
    {
        super(R.drawable.ls_list_course_default_bg);
    }

    public static View createView(LayoutInflater inflater, ViewGroup parent) {
        CellHelper cellHelper = new CellHelper(parent.getContext(), false, false);
        CourseInfoCell cell = new CourseInfoCell();
        cell.titleView = cellHelper.addColumn(getColumnWidths()[0]);
        cell.subtitleView = cellHelper.addColumn(getColumnWidths()[1]);
        cell.dateView = cellHelper.addColumn(getColumnWidths()[2]);
        cell.statusView = cellHelper.addColumn(getColumnWidths()[3]);
        cell.scoreView = cellHelper.addColumn(getColumnWidths()[4]);
        cellHelper.getRootView().setTag(cell);
        return cellHelper.getRootView();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return createView(layoutInflater, viewGroup);
    }

    @Override
    public void bindData(int position, Object data, boolean isSelected) {
        if (data instanceof SCourseArgu) {
            SCourseArgu argu = (SCourseArgu) data;
            loadImage(argu.snapshotUrl);
        }
    }
}
