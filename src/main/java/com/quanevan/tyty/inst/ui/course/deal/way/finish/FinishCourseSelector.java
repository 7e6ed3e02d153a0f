/*
 * Fragment that fetches the course records for one course and user through CourseService.social,
 * shows them in a pull-to-refresh table and keeps a multi-selection of them. setupView adds seven
 * column headers and builds a ListLoader over this fragment, which then supplies rows through
 * onRequesterData, cell views through createView and row content through bindItemView.
 * selectedCourses is the shared state: a load may pre-fill it according to classEndFilter,
 * toggleSelection flips single entries, and getSelectedCourses trims it to rows still loaded
 * before handing it out. destroy releases the loader, so selection methods that use adapter belong
 * before that call.
 */
package com.quanevan.tyty.inst.ui.course.deal.way.finish;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.course.CourseInfoAndStateResponse;
import com.quanevan.service.social.model.course.SCourseInfoAndState;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.model.ArrayReceiver;
import com.quanevan.tyty.common.model.ErrorInfo;
import com.quanevan.tyty.common.ui.adapter.selection.CourseSelectionStore;
import com.quanevan.tyty.common.ui.base.CellBinder;
import com.quanevan.tyty.common.ui.base.ListLoader;
import com.quanevan.tyty.commonqp.PortChooser;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.callback.SelectionCallback;
import com.quanevan.tyty.inst.customView.PullToRefreshListView;
import com.quanevan.tyty.inst.ui.common.BaseCourseFragment;
import com.quanevan.tyty.inst.ui.common.iRightBaseViewListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * <p>Description: 选择结课课程列表（多选）</p>
 */
public class FinishCourseSelector extends BaseCourseFragment implements CellBinder {

    private String userId;
    private String courseId;
    public ListLoader<SCourseInfoAndState, ListView> adapter;
    private SelectionCallback<List<SCourseInfoAndState>> selectionCallback;
    /**
     * Chosen rows, matched with contains, so membership relies on SCourseInfoAndState equality;
     * read by binding and changed by loading, toggling and pruning.
     */
    private List<SCourseInfoAndState> selectedCourses = new ArrayList<SCourseInfoAndState>();
    private Boolean classEndFilter;//自动选中：true-未结课 false-已结课 null-不自动选中
    /**
     * Handed to every bound cell as its listener, apart from selectionCallback, which receives the
     * whole selected list.
     */
    private SelectionCallback<SCourseInfoAndState> singleSelectCallback;

    @Override
    public void bindItemView(int index, View view, Object item) {
        bindItemView(index, view, (SCourseInfoAndState) item);
    }

    @Override
    public boolean onClickItem(int index, Object item) {
        return toggleSelection(index, (SCourseInfoAndState) item);
    }

    /**
     * @param classEndFilter true-自动选中未结课课程 false-自动选中已结课课程
     */
    public FinishCourseSelector(BaseActivity activity, boolean classEndFilter, String userId, String courseId) {
        super(activity);
        // The parameter is a primitive boolean, so a new selector always starts with
        // auto-selection on; only toggleSelection later sets the field to null.
        this.classEndFilter = classEndFilter;
        this.userId = userId;
        this.courseId = courseId;
    }

    public void setSelectionCallback(SelectionCallback<List<SCourseInfoAndState>> callback) {
        selectionCallback = callback;
    }

    @Override
    public void setupView() {

        super.setupView();

        addColumnHeaders();
        PullToRefreshListView pullToRefreshListView = (PullToRefreshListView) createContentView(iRightBaseViewListener.eContentStyle.ePullToRefreshList);

        // Under the new style the list gets a one-dp divider and the container a grey background
        // with rounded bottom corners; otherwise the default list look stays.
        if (AppConfig.isNewStyle()) {
            ((ListView) pullToRefreshListView.getRefreshableView()).setDivider(new ColorDrawable(i.a(PortChooser.choose(R.color.list_separate_line_color, R.color.ls_new_color_line))));
            ((ListView) pullToRefreshListView.getRefreshableView()).setDividerHeight(AppConfig.display.metrics.dpToPx(1));
            getContentContainer().setBackgroundResource(R.drawable.bg_rec_half_circle_grey_bottom);
        }

        // The loader receives the list view just created, so it must follow createContentView, and
        // the selection store is set before refresh is called.
        adapter = new ListLoader<>(getHostActivity(), this, this, pullToRefreshListView, -1);
        adapter.setSelectionStore((CourseSelectionStore) this);
        adapter.refresh();

        adapter.setEmptyView(R.drawable.ls_default_teaching_material_icon, i.c(R.string.nodata_message_header_no_course_infomation_yet), "", new String[0]);
    }

    private void addColumnHeaders() {
        {
            // The seven headers, the first untitled, take widths from indexes 0 to 6 of
            // FinishCourseCell.getColumnWidths(), so that array needs at least seven entries.
            addHeaderText("", FinishCourseCell.getColumnWidths()[0]);
            addHeaderColumn(R.string.description_k_cheng, FinishCourseCell.getColumnWidths()[1]);
            addHeaderColumn(R.string.description_b_ji_ban, FinishCourseCell.getColumnWidths()[2]);
            addHeaderColumn(R.string.description_l_shi, FinishCourseCell.getColumnWidths()[3]);
            addHeaderColumn(R.string.description_course_state, FinishCourseCell.getColumnWidths()[4]);
            addHeaderColumn(R.string.description_jd, FinishCourseCell.getColumnWidths()[5]);
            addHeaderColumn(R.string.description_course_end_state, FinishCourseCell.getColumnWidths()[6]);
        }
    }

    @Override
    public Class<?> getCellClass() {
        return FinishCourseCell.class;
    }

    @Override
    public View createView(ViewGroup parent) {
        return FinishCourseCell.createView(parent.getContext());
    }

    @Override
    public void setCellVisible(View cell, boolean visible) {

    }

    public void bindItemView(int index, View view, SCourseInfoAndState data) {

        // Only views tagged with a FinishCourseCell are bound. The checked state is recomputed
        // from selectedCourses on every bind, so it follows toggles and clears.
        if (view.getTag() instanceof FinishCourseCell) {
            FinishCourseCell cell = (FinishCourseCell) view.getTag();
            cell.setListener(singleSelectCallback);
            cell.bindData(index, data, selectedCourses.contains(data));
        }
    }

    public boolean toggleSelection(int index, SCourseInfoAndState data) {
        //手动选择后不再自动选中
        classEndFilter = null;
        if (!selectedCourses.contains(data)) {
            selectedCourses.add(data);
        } else {
            selectedCourses.remove(data);
        }
        // The callback gets the result of getSelectedCourses, which also replaces selectedCourses
        // with its pruned copy; the method always reports the click as handled.
        if (selectionCallback != null)
            selectionCallback.onSuccess(getSelectedCourses());

        return true;
    }

    @Override
    public void onRequesterData(int index, int size, final ArrayReceiver receiver) {
        // index and size are ignored; each call fetches the full course list for courseId and
        // userId.
        CourseService.social.getCourseInfoAndState(courseId, userId, new ResponseCallback<CourseInfoAndStateResponse>() {
            @Override
            public void onFinish(CourseInfoAndStateResponse response, Exception e) {
                List<SCourseInfoAndState> list = new ArrayList<>();
                if (ResponseChecker2.isSuccess(getHostActivity(), response, e) && (response.courses != null)) {
                    for (SCourseInfoAndState temp : response.courses) {
                        // With the filter true, courses whose hasClassEnd is false are selected;
                        // with false, ended ones. Example: filter true, A not ended and B ended,
                        // selects only A. Courses already selected are not added twice.
                        if (classEndFilter != null && classEndFilter == !temp.hasClassEnd) {
                            if (!selectedCourses.contains(temp)) selectedCourses.add(temp);
                        }
                    }
                    list = response.courses;
                }
                // A failed check or a null course list yields an empty list; error info is built
                // only when an exception exists, so a failed response without one delivers an
                // empty list and a null error.
                receiver.receiveArray(list, (e == null) ? null : new ErrorInfo(e));
            }
        });
    }

    private void pruneUnselected() {
        // The HashSet drops duplicates but does not keep order, then entries missing from the
        // loader's current data are removed. Example: selected [A, B, A] with loaded [A, C] gives
        // [A].
        List<SCourseInfoAndState> newSelected = new ArrayList<SCourseInfoAndState>(new HashSet<SCourseInfoAndState>(selectedCourses));
        for (SCourseInfoAndState courseInfo : selectedCourses) {
            if (!adapter.getData().contains(courseInfo))
                newSelected.remove(courseInfo);
        }
        selectedCourses = newSelected;
    }

    public List<SCourseInfoAndState> getSelectedCourses() {
        pruneUnselected();
        // Returns the field itself, not a copy, so callers hold the list that later toggles
        // change.
        return selectedCourses;
    }

    public void clearSelection() {
        // classEndFilter is left as is, so if still set, the next load selects matching courses
        // again; the loader is then told the data changed so cells rebind unchecked.
        selectedCourses.clear();
        adapter.notifyDataChanged();
    }

    public void setSingleSelectCallback(
            SelectionCallback<SCourseInfoAndState> singleSelectCallback) {
        this.singleSelectCallback = singleSelectCallback;
    }

    @Override
    public void destroy() {
        super.destroy();
        // The check covers destroy running before setupView created the loader; nulling it stops a
        // second release.
        if(adapter!=null) {
            adapter.release();
            adapter = null;
        }
    }
}
