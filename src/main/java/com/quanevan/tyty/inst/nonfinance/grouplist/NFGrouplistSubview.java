/*
 * Paged grid of class groups built on PagedListController, which calls back into this subview as
 * its PagedListListener to fetch pages (onRequesterData), build and bind cells, and handle taps.
 * onInitView reads the fields that configure sets, so configure has to run first for them to take
 * effect. A keyword filter is passed into every page request, and changing it refreshes the list.
 * A tap either toggles membership in a shared SelectedGroups set, goes to a group-select listener,
 * goes to a class picker, or opens a renumbering dialog. Group update and removal notifications
 * patch the cached items in place.
 */
package com.quanevan.tyty.inst.nonfinance.grouplist;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.UI.BaseSubview;
import com.quanevan.common.Utils.ToastHelper;
import com.quanevan.service.common.ServiceResponse;
import com.quanevan.service.common.ResponseChecker;
import com.quanevan.service.common.ServiceCallback;
import com.quanevan.service.common.Services;
import com.quanevan.service.social.model.GroupsResponse;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.eGroupType;
import com.quanevan.tyty.common.app.Globals;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.common.customView.InputDialog;
import com.quanevan.tyty.common.model.RequestError;
import com.quanevan.tyty.common.model.ArrayReceiver;
import com.quanevan.tyty.common.model.event.EventIds;
import com.quanevan.tyty.common.tools.NumberUtils;
import com.quanevan.tyty.common.ui.adapter.cell.VisibleCell;
import com.quanevan.tyty.common.ui.base.PagedListController;
import com.quanevan.tyty.common.ui.base.PagedListListener;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.select.group.OnSelectGroupListener;
import com.quanevan.tyty.inst.ui.select.media.subview.IndexDecorator;

import solid.ren.skinlibrary.b.h;

/**
 * 班级列表页面
 *
 */

public class NFGrouplistSubview extends BaseSubview implements PagedListListener {

    /**
     * Set to null in onDestroy, so the notification handlers and onResume check it before use.
     */
    private PagedListController<SGroupInfo, GridView> pagedList;
    private OnClassPickListener classPicker;

    private OnSelectGroupListener groupSelectListener;

    /**
     * Chooses the request endpoint in onRequesterData and affects which empty-list message is set.
     */
    private NFGrouplistSubview.eClassType classType;
    private boolean showGroupInfo;

    /**
     * Null means no filter; the current value goes into every group request.
     */
    private String searchKeyword;

    private boolean showSendButton;

    private ColorFiltButton filterButton;
    /**
     * Decides whether toggleFilter clears the keyword or prompts for a new one.
     */
    private boolean filterActive;

    private IndexDecorator indexDecorator;
    /**
     * When true, cells show their 1-based position and a tap opens the renumbering dialog instead
     * of calling the picker.
     */
    private boolean showIndex = false;

    PullToRefreshGridView gridView;
    /**
     * Shared selection set, read and toggled only when showSendButton is true.
     */
    NFSelectMyClassActivity.SelectedGroups selector;

    public NFGrouplistSubview(BaseActivity activity) {
        super(activity, R.layout.layout_search_class_nf);

    }

    public void configure(NFGrouplistSubview.eClassType classType, OnClassPickListener picker, OnSelectGroupListener listener, boolean showGroupInfo, boolean showSend, ColorFiltButton filterButton, NFSelectMyClassActivity.SelectedGroups selectedGroups) {
        this.showGroupInfo = showGroupInfo;
        this.classType = classType;
        this.classPicker = picker;
        this.groupSelectListener = listener;
        this.filterButton = filterButton;
        this.showSendButton = showSend;
        this.selector = selectedGroups;


    }

    @Override
    protected void onInitView() {

        // The filter button is optional, and every later use of it is guarded by a null check.
        if (filterButton != null) {
            h.a(filterButton, R.string.button_s_suo);
        }


        indexDecorator = new IndexDecorator();


        gridView = (PullToRefreshGridView) findView(R.id.gridview_fbr);

        // Five columns are forced only when a class picker is configured; otherwise the GridView
        // keeps its layout setting.
        if (classPicker != null) {
            ((GridView) gridView.getRefreshableView()).setNumColumns(5);
        }


        pagedList = new PagedListController<>(getActivity(), this, gridView, 20);

        // The divider dimension is passed through the app scaler before being used as row spacing,
        // and ColorDrawable(0) makes the selector transparent so tapped cells show no highlight.
        int divider = getActivity().getResources().getDimensionPixelOffset(R.dimen.list_cell_divider_height);
        ((GridView) gridView.getRefreshableView()).setSelector(new ColorDrawable(0));
        ((GridView) gridView.getRefreshableView()).setVerticalSpacing(Globals.app.scaler.scale(divider));
        pagedList.initialize();

        registerNotifications();


        // Students and parents get the not-joined message whatever the class type. For the myself
        // type, non-admin users get the contact-admin message. Admins and the all type keep the
        // controller's default empty view.
        if (Globals.user.isStudent() || Globals.user.isParent()) {
            pagedList.setEmptyView(com.quanevan.common.Utils.IconUtils.getIcon(101),
                    h.c(R.string.nodata_message_header_you_have_not_joined_class_yet), "");
        } else if (classType == eClassType.myself) {
            if (!Globals.user.isAdmin()) {
                pagedList.setEmptyView(com.quanevan.common.Utils.IconUtils.getIcon(101),
                        h.c(R.string.nodata_message_header_have_not_joined_class_contact_admin), "");
            }
        }


        // Any notification with id 69 triggers a full refresh of the list.
        subscribeNotification(69, new com.quanevan.common.notify.NotifyListener() {
            @Override
            public void onNotifyMessage(int notificationId, Object result) {
                pagedList.refresh();
            }
        });
    }

    /**
     * Does nothing without a filter button, so in that case the keyword is kept.
     */
    public void resetFilter() {
        if (filterButton != null) {
            searchKeyword = null;
            filterActive = false;

            h.a(filterButton, R.string.button_s_suo);
            pagedList.refresh();
        }
    }

    /**
     * Without a filter button the else branch always runs, so the keyword can be replaced but not
     * cleared here.
     */
    public void toggleFilter() {
        if (filterActive && filterButton != null) {
            searchKeyword = null;
            filterActive = false;

            h.a(filterButton, R.string.button_s_suo);
            pagedList.refresh();
        } else {
            InputDialog dlg = new InputDialog(getActivity(), "", h.c(R.string.description_qsrbjmc), new InputDialog.OnAcceptListener() {
                @Override
                public void OnAcceptClick(String filter) {
                    // The accepted text becomes the keyword as typed, and the refresh re-requests
                    // data with it.
                    searchKeyword = filter;
                    filterActive = true;
                    if (filterButton != null) {
                        h.a(filterButton, R.string.button_q_xiao);
                    }
                    pagedList.refresh();
                }
            });
            dlg.show();
        }
    }

    /**
     * Three endpoints: the all type with an admin user uses the admin institution query, the all
     * type otherwise uses the plain institution query, and the myself type asks for the user's own
     * inst_class groups. In each callback, ResponseChecker.check decides the outcome. Success
     * passes response.groups to the receiver, and failure passes a RequestError wrapping both the
     * response and the exception.
     */
    @Override
    public void onRequesterData(int skip, int limit, ArrayReceiver callback) {
        if (classType == eClassType.all) {

            if (Globals.user.isAdmin()) {
                Services.social.getInstGroupsForAdmin(skip, limit, searchKeyword, new ServiceCallback() {
                    @Override
                    public void onFinish(Object result, Exception e) {
                        GroupsResponse response = (GroupsResponse) result;
                        if (ResponseChecker.check(getActivity(), response, e, h.c(R.string.message_tst_get_classes))) {
                            callback.receiveArray(response.groups, null);
                        } else
                            callback.receiveArray(null, new RequestError(response, e));
                    }
                });
            } else {
                Services.social.getInstGroups(skip, limit, searchKeyword, new ServiceCallback() {
                    @Override
                    public void onFinish(Object result, Exception e) {
                        GroupsResponse response = (GroupsResponse) result;
                        if (ResponseChecker.check(getActivity(), response, e, h.c(R.string.message_tst_get_classes))) {
                            callback.receiveArray(response.groups, null);
                        } else
                            callback.receiveArray(null, new RequestError(response, e));
                    }
                });
            }
        } else {
            Services.social.getMyGroups(eGroupType.inst_class, skip, limit, searchKeyword, new ServiceCallback() {
                @Override
                public void onFinish(Object result, Exception e) {
                    GroupsResponse response = (GroupsResponse) result;
                    if (ResponseChecker.check(getActivity(), response, e, h.c(R.string.message_tst_get_classes))) {
                        callback.receiveArray(response.groups, null);
                    } else
                        callback.receiveArray(null, new RequestError(response, e));
                }
            });
        }
    }

    @Override
    public void bindView(int position, View cell, Object data) {
        GroupCellHolder holder = (GroupCellHolder) cell.getTag();
        holder.bind(position, data, false);

        if (holder.infoText != null) {
            holder.infoText.setVisibility(View.GONE);
        }

        if (showIndex) {
            // Position comes from indexOf on the cached items plus one, so the third item shows 3.
            indexDecorator.showIndex(cell, pagedList.getItems().indexOf(data) + 1);
        } else {
            indexDecorator.hideIndex(cell);
        }

        holder.sendIcon.setVisibility(showSendButton ? View.VISIBLE : View.GONE);
        if (showSendButton) {
            boolean selected = false;
            // Selection is matched by id rather than by object, so a group fetched again after a
            // refresh still shows as selected.
            for (SGroupInfo group : selector.getSelected()) {
                if (group.id.equals(((SGroupInfo) data).id)) {
                    selected = true;
                }
            }
            h.a(holder.sendIcon, selected ? R.drawable.ls_icon_send : R.drawable.ls_icon_send_n);
        }

        if (showGroupInfo) {
            // Badges are cleared first so a recycled cell does not keep the previous group's
            // badges. The chat badge is keyed by hxGroupId and the group badge by id.
            Globals.app.badgeManager.reset(holder.titleText);
            Globals.app.badgeManager.chatBadges.show(holder.titleText, ((SGroupInfo) data).hxGroupId, false, true);
            Globals.app.badgeManager.groupBadges.show(holder.titleText, ((SGroupInfo) data).id, false);
        }

    }

    @Override
    public boolean onClickItem(int position, Object data) {


        if (showSendButton && data instanceof SGroupInfo) {
            selector.toggle((SGroupInfo) data);
            refreshList();
            return false;
        }
        if (groupSelectListener != null && !showSendButton) {
            groupSelectListener.onSelectGroup((SGroupInfo) data);
        } else {
            if (!showIndex) {
                classPicker.onPick((SGroupInfo) data);
            } else {
                // Converts the 0-based position to the 1-based number that bindView shows, so
                // tapping the first cell reports 1.
                showMoveDialog(position + 1);
            }
        }

        return false;
    }

    /**
     * Redraws cells from the cached items without requesting data again.
     */
    public void refreshList() {
        pagedList.notifyDataSetChanged();
    }

    @Override
    public void setCellVisible(View cell, boolean visible) {
        // Only cells whose tag implements VisibleCell react; other cells are left alone.
        if (cell.getTag() instanceof VisibleCell) {
            ((VisibleCell) cell.getTag()).setVisible(visible);
        }
    }

    /**
     * myself requests the user's own class groups; all requests the institution's groups.
     */
    public enum eClassType {
        myself,
        all,
    }

    @Override
    public View createView(ViewGroup parent) {
        return GroupCellHolder.create(getContext(), parent);
    }

    @Override
    public Class<?> getCellClass() {
        return GroupCellHolder.class;
    }


    private void showMoveDialog(final int orgIndex) {
        InputDialog dlg = new InputDialog(getActivity(), "", String.format(h.c(R.string.message_dia_show_current_num_input_new_class_num_enq_d), orgIndex), new InputDialog.OnAcceptListener() {
            @Override
            public void OnAcceptClick(String filter) {
                // Accepts only text that is numeric after trimming and greater than zero. For
                // example, " 3 " passes, while "0" or "abc" shows the input-prompt toast.
                if (filter != null && NumberUtils.isNumber(filter.trim()) && Integer.valueOf(filter.trim()) > 0) {

                    // The group type comes from Globals, and admins use the admin sort endpoint.
                    // The original position is sent as a decimal string next to the new number.
                    String groupType = Globals.getGroupType();
                    if (Globals.user.isAdmin()) {
                        Services.social.sortGroupForAdmin(groupType, orgIndex + "", filter, new ServiceCallback() {
                            @Override
                            public void onFinish(Object result, Exception e) {
                                ServiceResponse response = (ServiceResponse) result;
                                if (ResponseChecker.check(getActivity(), response, e, h.c(R.string.description_bjpx))) {
                                    // On success the whole list is reloaded so that the new order
                                    // is shown.
                                    pagedList.reloadAll();


                                } else {
                                    ToastHelper.makeText(getActivity(), h.c(R.string.message_tst_sort_fail_again), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                    } else {
                        Services.social.sortGroup(groupType, orgIndex + "", filter, new ServiceCallback() {
                            @Override
                            public void onFinish(Object result, Exception e) {
                                ServiceResponse response = (ServiceResponse) result;
                                if (ResponseChecker.check(getActivity(), response, e, h.c(R.string.description_bjpx))) {
                                    pagedList.reloadAll();
                                } else {
                                    ToastHelper.makeText(getActivity(), h.c(R.string.message_tst_sort_fail_again), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                } else {
                    ToastHelper.makeText(getActivity(), h.c(R.string.message_tst_input_new_class_serialNum), Toast.LENGTH_SHORT).show();
                }
            }
        });
        dlg.show();


    }

    private void registerNotifications() {

        // Copies only photoUrl and title onto each cached item with the same id; other fields keep
        // their old values.
        notifier.register(EventIds.GROUP_UPDATED, new com.quanevan.common.notify.NotifyListener() {
            @Override
            public void onNotifyMessage(int notificationId, Object result) {
                SGroupInfo g = (SGroupInfo) result;

                if (pagedList != null) {
                    for (SGroupInfo group : pagedList.getItems()) {
                        if (group.id.equals(g.id)) {
                            group.photoUrl = g.photoUrl;
                            group.title = g.title;
                        }
                    }
                    pagedList.notifyDataSetChanged();
                }
            }
        });

        // Removes the first cached item with a matching id. The break is needed because continuing
        // a for-each loop after removing from the list it walks can throw
        // ConcurrentModificationException.
        notifier.register(EventIds.GROUP_REMOVED, new com.quanevan.common.notify.NotifyListener() {
            @Override
            public void onNotifyMessage(int notificationId, Object result) {
                SGroupInfo g = (SGroupInfo) result;

                if (pagedList != null) {
                    for (SGroupInfo group : pagedList.getItems()) {
                        if (group.id.equals(g.id)) {
                            pagedList.getItems().remove(group);
                            break;
                        }
                    }
                    pagedList.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Restores the filter button's colour whenever visibility changes, if a button is present.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);

        if (filterButton == null)
            return;
        filterButton.resetColor();
    }

    /**
     * Refreshes on every resume so that changes made on other screens appear.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (pagedList != null) {
            pagedList.refresh();
        }

    }

    /**
     * Releases the controller and clears the field, which makes the null checks elsewhere skip
     * their work afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pagedList != null) {
            pagedList.release();
            pagedList = null;
        }
    }
}
