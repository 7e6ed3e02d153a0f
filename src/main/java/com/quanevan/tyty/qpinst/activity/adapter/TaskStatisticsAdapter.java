/*
 * Fills one statistics row per recovery-rate record: row index, group title and photo, task count
 * and completion percentage. The last row also gets a different background drawable.
 */
package com.quanevan.tyty.qpinst.activity.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.service.social.model.task.RecoveryRatesResponse;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;

import java.util.List;

public class TaskStatisticsAdapter extends BaseQuickAdapter<RecoveryRatesResponse.RecoveryRates, BaseViewHolder> {

    public TaskStatisticsAdapter(Context context, List<RecoveryRatesResponse.RecoveryRates> datas) {
        super(R.layout.item_task_statistics, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecoveryRatesResponse.RecoveryRates item) {
        bindRecoveryRate(holder, item);
    }

    protected void bindRecoveryRate(final BaseViewHolder holder, final RecoveryRatesResponse.RecoveryRates item) {

        // getPosition counts from 0, so the first row shows "0".
        holder.setText(R.id.index_tv, String.valueOf(holder.getPosition()));
        holder.setText(R.id.title_class, item.group.title);
        holder.setText(R.id.task_count_tv, String.valueOf(item.taskCount));
        // The ratio is computed in float and then truncated. For example, 7 of 9 tasks gives
        // 0.777…, which times 100 is 77.7 and shows as "77%". With taskCount 0 the float division
        // does not throw; 0 of 0 gives NaN, which casts to 0.
        float count = (float) item.completeCount / (float) item.taskCount;
        int percent = (int) (count * 100);

        AppConfig.ImageLoader.displayHead(item.group.photoUrl, holder.getView(R.id.head));
        holder.setText(R.id.complete_count_tv, percent + "%");
        // Only the row at the adapter's final position gets this drawable.
        if (holder.getAdapterPosition() == (getItemCount() - 1)) {
            holder.c(R.id.item_container, R.drawable.common_table_bot_bg_portrait);
        }
    }
}
