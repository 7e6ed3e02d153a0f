/*
 * Shows the institution's arranged courses for one lecture type in a paged pull-to-refresh list.
 * The list loader asks onRequesterData for each page of 20, and that request carries the current
 * search keyword and status filter. Searching, picking a status, notifications 40 and 41, and
 * deleting a course all change or reload the list by calling refresh on the loader. A course is
 * removed through a dialog, and each choice calls its own service operation. After onDestroy the
 * loader is released and set to null, so any callback arriving later checks for null before it
 * refreshes.
 */
package com.quanevan.tyty.qpinst.ui.course.progress;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.notify.NotifyListener;
import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.course.ArrangedCourseResponse;
import com.quanevan.service.social.model.course.SArrangedCourse;
import com.quanevan.service.social.model.course.eCourseStatus;
import com.quanevan.service.social.model.course.eLectureType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.app.config.Permissions;
import com.quanevan.tyty.common.model.ArrayReceiver;
import com.quanevan.tyty.common.model.ErrorInfo;
import com.quanevan.tyty.common.ui.adapter.cell.CourseSelectionStore;
import com.quanevan.tyty.common.ui.base.CellBinder;
import com.quanevan.tyty.common.ui.base.ListLoader;
import com.quanevan.tyty.commonqp.PortChooser;
import com.quanevan.tyty.commonqp.customview.popupmenuview.LSPopupContainerPort;
import com.quanevan.tyty.commonqp.customview.popupmenuview.LSSheetMenuPort;
import com.quanevan.tyty.commonqp.customview.popupmenuview.LSPopupMenu.PopupMenuBuilder;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.Utils.PopupUtils;
import com.quanevan.tyty.inst.customView.PullToRefreshListView;
import com.quanevan.tyty.inst.customView.TextListPopupWindow;
import com.quanevan.tyty.inst.ui.common.iRightBaseViewListener;
import com.quanevan.tyty.inst.ui.common.SearchConditions;
import com.quanevan.tyty.inst.ui.common.BaseCourseFragment;
import com.quanevan.tyty.inst.ui.course.CourseDialog;
import com.quanevan.tyty.inst.ui.course.CourseStatusHelper;
import com.quanevan.tyty.inst.ui.course.progress.CourseDetailActivity;
import com.quanevan.tyty.inst.ui.course.progress.CourseProgressCell;
import com.quanevan.tyty.qpinst.ui.common.search.SearchBarHelper;
import com.quanevan.tyty.qpinst.ui.common.search.SearchCallback;

import solid.ren.skinlibrary.b.i;

public class CourseProgressFragment extends BaseCourseFragment implements CellBinder, SearchCallback, CourseSelectionStore {
    /**
     * Set once in the constructor and sent with every page request, so this list only holds
     * courses of this lecture type.
     */
    private eLectureType lectureType;

    public CourseProgressFragment(BaseActivity activity, eLectureType lectureType) {
        super(activity);
        this.lectureType = lectureType;
    }

    /**
     * Owns the paging, the cells and the empty view. It is null before onCreateContent and after
     * onDestroy, which is why the callbacks check it first.
     */
    private ListLoader<SArrangedCourse, ListView> listPager;

    @Override
    protected void onCreateContent() {
        // The search bar and columns are set up only after the loader exists, because the search
        // callbacks use listPager.
        super.onCreateContent();

        PullToRefreshListView pullToRefreshListView = (PullToRefreshListView) createContentView(iRightBaseViewListener.eContentStyle.ePullToRefreshList);
        // Loads pages of 20 rows. It gets its data from onRequesterData with an offset and count,
        // and builds and fills rows through createCellView, getCellClass and bindCell.
        this.listPager = new ListLoader<>(getActivity(), this, this, pullToRefreshListView, 20);
        // The selection store is set before initialize so that the loader has it from its first
        // load.
        this.listPager.setSelectionStore((CourseSelectionStore) this);
        this.listPager.initialize();
        setupTabs();

        // Both notifications reload the list from the server. The null check skips the reload once
        // the fragment has been destroyed.
        registerNotification(40, new NotifyListener() {
            @Override
            public void onNotifyMessage(int messageType, Object extra) {
                if (listPager != null) {
                    listPager.refresh();
                }
            }
        });

        registerNotification(41, new NotifyListener() {
            @Override
            public void onNotifyMessage(int messageType, Object extra) {
                if (listPager != null) {
                    listPager.refresh();
                }
            }
        });

        setupStatusPopup();

        // Shown when a loaded page comes back with no courses, using the landscape or portrait
        // icon as picked by PortChooser.
        listPager.setEmptyView(PortChooser.choose(R.drawable.ls_default_teaching_material_icon, R.drawable.ls_default_teaching_material_icon_portrait), R.string.nodata_message_header_no_course_process_infomation_yet, R.string.nodata_message_content_no_course_process_infomation_yet, new int[0]);
    }

    /**
     * Holds the last submitted search text, or null when no search is active. It is passed
     * unchanged to every page request.
     */
    private String searchKeyword;

    private void showSearchDialog() {
        SearchConditions searchConditions = new SearchConditions();
        setSearchConditions(searchConditions);
        new SearchBarHelper().setupSearchBar(searchConditions, true, i.c(R.string.description_qsrkcmcjxss), this);
    }

    /**
     * The search bar is set up before the header columns.
     */
    private void setupTabs() {
        showSearchDialog();

        // Each header takes its width from the same index of CourseProgressCell.columnWidths(), so
        // headers and cell columns line up. Indices 0 to 5 are used.
        addColumn(i.c(R.string.description_k_cheng), CourseProgressCell.columnWidths()[0]);
        addColumn(i.c(R.string.description_b_ji_ban), CourseProgressCell.columnWidths()[1]);
        addColumn(i.c(R.string.description_jdj), CourseProgressCell.columnWidths()[2]);
        addColumn(i.c(R.string.description_xys), CourseProgressCell.columnWidths()[3]);
        // Only the status header can be clicked. It marks the header as expanded and opens the
        // filter menu below it.
        addClickableColumn(i.c(R.string.description_z_tai), CourseProgressCell.columnWidths()[4], new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupUtils.setExpanded(true, v);
                showFilterPopup(v);
            }
        });
        // The last column has an empty header.
        addColumn("", CourseProgressCell.columnWidths()[5]);

        // Called once, after all six columns have been added.
        layoutColumns();
    }

    /**
     * Runs in step with filterStatuses: the label at index n stands for the status at index n.
     */
    private final String[] filterLabels = new String[] {
            i.c(R.string.description_q_bu),
            i.c(R.string.description_wks),
            i.c(R.string.description_jxz),
            i.c(R.string.description_ywj)
    };

    /**
     * A null entry means no status filter, so the request goes out without one.
     */
    private final eCourseStatus[] filterStatuses = new eCourseStatus[] {
            null,
            eCourseStatus.not_start,
            eCourseStatus.doing,
            eCourseStatus.done
    };

    /**
     * Holds the enum name of the chosen status, for example "doing", or null when no filter is
     * set. It is sent as the status parameter of getArrangedCourses.
     */
    private String selectedStatus = null;

    /**
     * The menu is rebuilt each time it opens. Its initial selection comes from
     * statusIndex(selectedStatus), so the current filter shows as chosen.
     */
    private void showFilterPopup(View view) {
        PopupMenuBuilder builder = new PopupMenuBuilder();
        for (int i = 0; i < filterLabels.length; i++) {
            final int index = i;
            builder.addItem(filterLabels[i], aView -> onStatusFilterSelected(index, aView));
        }
        // Collapses the header's expanded state however the menu is closed.
        builder.setOnDismissListener(() -> hideMenu(view));
        builder.setStyle(LSSheetMenuPort.Style.itemStyle);
        builder.setWidth(220);
        builder.setGravity(LSSheetMenuPort.PopwindowGravity.Right);
        builder.create(getActivity(), view);
        builder.show(statusIndex(selectedStatus), LSPopupContainerPort.eDirection.eBottomRight);
    }

    /**
     * The label at the chosen index is mapped back to a status through statusForLabel. For
     * example, index 2 gives doing, so selectedStatus becomes "doing". A label that matches none
     * of the four strings gives null, which clears the filter.
     */
    private void onStatusFilterSelected(int index, View aView) {
        selectedStatus = statusForLabel(filterLabels[index]) != null
                ? statusForLabel(filterLabels[index]).name() : null;
        // Reloads from the first page so that no rows fetched under the old filter stay on screen.
        listPager.refresh();
        PopupUtils.setExpanded(false, aView);
    }

    private static void hideMenu(View view) {
        PopupUtils.setExpanded(false, view);
    }

    /**
     * Compares the label by value with four strings. Any label that matches none of them also
     * returns null.
     */
    private eCourseStatus statusForLabel(String label) {
        if (label.equals(i.c(com.quanevan.tyty.common.R.string.description_q_bu))) {
            return null;
        } else if (label.equals(i.c(com.quanevan.tyty.common.R.string.description_wks))) {
            return eCourseStatus.not_start;
        } else if (label.equals(i.c(com.quanevan.tyty.common.R.string.description_jxz))) {
            return eCourseStatus.doing;
        } else if (label.equals(i.c(com.quanevan.tyty.common.R.string.description_ywj))) {
            return eCourseStatus.done;
        }
        return null;
    }

    // Position of the given status in the filter menu
    private int statusIndex(String status) {
        if (TextUtils.isEmpty(status))
            return 0;
        if (status == null)
            return 0;
        if (status.equals(eCourseStatus.not_start.name()))
            return 1;
        if (status.equals(eCourseStatus.doing.name()))
            return 2;
        if (status.equals(eCourseStatus.done.name()))
            return 3;
        return 0;
    }

    private TextListPopupWindow statusPopup;

    private void setupStatusPopup() {
        // A second way to pick a status. Its rows show the same filterLabels, so a row position
        // maps directly into filterStatuses.
        statusPopup = new TextListPopupWindow(getActivity(), AppConfig.display.scaler.scale(120), 0, filterLabels);
        statusPopup.setAnimationStyle(0);
        statusPopup.setTextSizeRes(R.dimen.font_text_t5);
        statusPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                applyStatusFilter(position);
            }
        });
    }

    /**
     * The position must be in the range 0 to 3, the length of filterStatuses. Position 0 sets the
     * status to null and so clears the filter.
     */
    private void applyStatusFilter(int position) {
        if(filterStatuses[position] != null) {
            selectedStatus = filterStatuses[position].name();
        } else {
            selectedStatus = null;
        }

        // The popup's highlighted row is kept in step with the filter before the reload.
        statusPopup.setSelectedPosition(position);

        listPager.refresh();
    }

    @Override
    public void onRequesterData(int offset, int count, final ArrayReceiver receiver) {
        // The loader supplies offset and count. The keyword and status may be null, and the
        // institution id comes from the session user.
        CourseService.course.getArrangedCourses(AppConfig.session.user.instId, searchKeyword, lectureType,
                selectedStatus, offset, count, new ResponseCallback<ArrangedCourseResponse>() {
                    @Override
                    public void onFinish(ArrangedCourseResponse arrangedCourseResponse, Exception e) {
                        if (ResponseChecker2.check(getActivity(), arrangedCourseResponse, e, i.c(R.string.description_hqsj))) {
                            // On success the page's courses go to the loader with no error. On
                            // failure the loader gets a null array and an ErrorInfo built from the
                            // exception.
                            receiver.receiveArray(arrangedCourseResponse.courses, null);
                        } else {
                            receiver.receiveArray(null, new ErrorInfo(e));
                        }
                    }
                });
    }

    @Override
    public View createCellView(ViewGroup parent) {
        // Each row gets the same horizontal padding, value 22, on the left and right.
        View cellView = CourseViewHolder.inflate(LayoutInflater.from(getActivity()), parent);
        cellView.setPadding(com.zhy.autolayout.c.b_2.a(22), 0, com.zhy.autolayout.c.b_2.a(22), 0);
        return cellView;
    }

    @Override
    public Class<?> getCellClass() {
        return CourseProgressCell.class;
    }

    /**
     * Read once when the fragment is created, so a permission change only shows after the fragment
     * is created again.
     */
    private boolean canManage = Permissions.canManageCourses();

    @Override
    public void bindCell(int index, View convertView, Object itemData) {
        final SArrangedCourse course = (SArrangedCourse) itemData;

        // Rows whose tag is not a CourseViewHolder are left as they are.
        if (convertView.getTag() instanceof CourseViewHolder) {
            final CourseViewHolder vh = (CourseViewHolder) convertView.getTag();
            vh.titleText.setText(course.title);
            // Progress is shown as done over total. For example, doneNumber 3 and number 10 show
            // as "3/10".
            vh.progressText.setText(course.doneNumber + "/" + course.number);
            // A missing group or group title shows as an empty string, so a recycled row never
            // keeps an older group name.
            vh.groupText.setText((course.group != null && course.group.title != null) ? course.group.title : "");
            vh.studentCountText.setText(String.valueOf(course.studentNumber));
            vh.statusText.setText(CourseStatusHelper.getStatusText(course.status));
            vh.statusText.setTextColor(CourseStatusHelper.getStatusColor(course.status));
            if (null != vh.deleteButton) {
                vh.deleteButton.setVisibility(canManage ? View.VISIBLE : View.GONE);
                // The listener is set again on every bind because rows are reused, so the button
                // always acts on the course shown in that row.
                vh.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        removeCourse(course);
                    }
                });
            }
        }
    }

    @Override
    public void setCellVisible(View v, boolean isVisible) {

    }

    private void removeCourse(final SArrangedCourse course) {
        // The dialog's answer picks between two service calls.
        CourseDialog.show(getActivity(),course.title, new CourseDialog.OnChoiceListener() {
            @Override
            public void onClick(boolean isAccept) {
                if (isAccept) {
                    // Accept calls deleteCourse. The list is reloaded only if the response check
                    // passes and the loader still exists.
                    CourseService.course.deleteCourse(String.valueOf(course.id), new ResponseCallback<BaseResponse>() {
                        @Override
                        public void onFinish(BaseResponse baseResponse, Exception e) {
                            if (ResponseChecker2.check(getActivity(), baseResponse, e, i.c(R.string.message_sckc), true, true) && listPager != null) {
                                listPager.refresh();
                            }
                        }
                    });
                } else {
                    // Any other answer calls removeArrangedCourse with true. On success the course
                    // is first taken out of the loader's items, and the list is then reloaded.
                    CourseService.course.removeArrangedCourse(String.valueOf(course.id), true, new ResponseCallback<ArrangedCourseResponse>() {
                        @Override
                        public void onFinish(ArrangedCourseResponse arrangedCourseResponse, Exception e) {
                            if (ResponseChecker2.check(getActivity(), arrangedCourseResponse, e, i.c(R.string.message_sckc), true, true) && listPager != null) {
                                listPager.getItems().remove(course);
                                listPager.refresh();
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public boolean onClickItem(int index, Object viewData) {
        SArrangedCourse course = (SArrangedCourse) viewData;
        // The detail screen opens only when the course number is not the string "0". The method
        // returns false in both cases.
        if (!course.number.equals("0")) {
            CourseDetailActivity.start(getActivity(), String.valueOf(course.id));
        }

        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The loader is released, then set to null so that later callbacks skip their refresh.
        if (null != listPager) {
            listPager.release();
            listPager = null;
        }

        this.statusPopup = null;
    }

    /**
     * Lets other code reload the list. It does nothing once the fragment has been destroyed.
     */
    public void refresh() {
        if (listPager != null) {
            listPager.refresh();
        }
    }

    @Override
    public void onSearchText(String searchText) {
        // The new keyword is stored before the refresh because onRequesterData reads it.
        // Pull-to-refresh stays off while a search is active.
        searchKeyword = searchText;
        listPager.refresh();
        listPager.setPullRefreshEnabled(false);
    }

    @Override
    public void onSearchClear() {
        // Clearing the keyword sends the next request unfiltered by text. Pull-to-refresh is
        // turned back on before the reload.
        searchKeyword = null;
        listPager.setPullRefreshEnabled(true);
        listPager.refresh();
    }
}
