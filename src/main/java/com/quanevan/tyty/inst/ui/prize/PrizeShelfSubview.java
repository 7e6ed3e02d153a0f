/*
 * Lists prizes on or off the shelf, depending on onShelf, one line per prize from a single
 * request. The more menu holds one item per loaded row, using the row index as its item id.
 * Picking an item asks the service to flip that prize's shelf state. On success both shelf events
 * are posted; on failure a toast is shown.
 */
package com.quanevan.tyty.inst.ui.prize;

import android.view.View;
import android.widget.PopupMenu;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.notify.NotifyCenter;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.social.model.SPrize;
import com.quanevan.tyty.common.model.event.EventIds;
import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.i;

/**
 * The prizes on the shelf (onShelf) or off it. The more menu lists them; picking one moves it to
 * the other shelf, and both shelf tabs are told to reload.
 */
public class PrizeShelfSubview extends PrizeListSubview<SPrize> {
    private final boolean onShelf;

    public PrizeShelfSubview(BaseActivity activity, boolean onShelf) {
        super(activity);
        this.onShelf = onShelf;
    }

    @Override
    protected void load() {
        // onShelf picks which shelf the service returns; a failed call shows null.
        CourseService.prizeService.getPrizes(onShelf, 0, PAGE_SIZE, (response, e) ->
                show(response != null && response.isSuccess() ? response.prizes : null));
    }

    @Override
    protected String rowText(SPrize row) {
        return row.name + "  " + pointsText(row.points);
    }

    public void showMoreMenu(View anchor) {
        PopupMenu menu = new PopupMenu(getContext(), anchor);
        for (int n = 0; n < rows.size(); n++) {
            // The item id is the row index n, which the click handler below uses to find the prize
            // again.
            menu.getMenu().add(0, n, n, String.format(i.c(onShelf ? R.string.prize_take_off : R.string.prize_put_on), rows.get(n).name));
        }
        menu.setOnMenuItemClickListener(item -> {
            // The row list is read again at click time, so the id must still point at the same
            // row.
            moveToOtherShelf(rows.get(item.getItemId()));
            return true;
        });
        menu.show();
    }

    private void moveToOtherShelf(SPrize prize) {
        CourseService.prizeService.setPrizeOnShelf(prize.id, !onShelf, (response, e) -> {
            if (response != null && response.isSuccess()) {
                // Both events are posted, so the on-shelf and off-shelf tabs are each told to
                // reload.
                NotifyCenter.instance.post(EventIds.PRIZE_EXCHANGEABLE_CHANGED, prize);
                NotifyCenter.instance.post(EventIds.PRIZE_UNEXCHANGEABLE_CHANGED, prize);
            } else {
                getActivity().showToast(i.c(R.string.prize_shelf_failed));
            }
        });
    }
}
