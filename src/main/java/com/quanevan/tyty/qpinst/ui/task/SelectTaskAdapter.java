/*
 * Feeds a list of task rows, drawing each TaskItem with one of two layouts: chat production items
 * get a row with editable study-times and qualified-score fields, and all other types get a plain
 * row. getView picks the layout through getItemViewType, takes a recycled row's holder from its
 * tag, and fills the texts both layouts share. For chat rows it then hands off to bindChatItem.
 * Typed input flows back into the bound TaskItem and out through the optional TaskItemListener,
 * while the editable flag gates clicks and field input.
 */
package com.quanevan.tyty.qpinst.ui.task;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.quanevan.service.media.model.eTaskType;
import com.quanevan.tyty.inst.R;

import java.util.List;

import solid.ren.skinlibrary.b.i;

public class SelectTaskAdapter extends BaseAdapter {
    /**
     * Values returned by getItemViewType. They must stay within 0 to getViewTypeCount() minus 1,
     * so a third layout would also need that count raised.
     */
    private final int TYPE_TASK = 0;
    private final int TYPE_CHAT = 1;
    /**
     * Kept by reference, not copied: setItems clears and refills this same list, so the caller's
     * list changes with it.
     */
    private List<TaskItem> items;
    /**
     * Read at bind time for icon visibility and field enabling, and read again at click time
     * inside the click handlers.
     */
    boolean editable = true;
    TaskItemListener listener;
    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    public SelectTaskAdapter(List<TaskItem> items) {
        super();
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public TaskItem getItemAt(int pos) {
        return items.get(pos);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the item's task type index, not its position.
        return getItemAt(position).taskType.index;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only chatProduction gets the chat layout; every other type, including any added later,
        // falls through to the plain layout.
        TaskItem item = items.get(position);
        if (item.taskType == eTaskType.chatProduction) {
            return TYPE_CHAT;
        }
        return TYPE_TASK;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TaskItem taskItem = items.get(position);
        int itemType = getItemViewType(position);
        switch (itemType) {
            case TYPE_CHAT:
                ChatTaskViewHolder holder1;
                // A recycled view only arrives here for the same view type, which is why its tag
                // can be cast to the matching holder class.
                if (convertView == null) {
                    holder1 = new ChatTaskViewHolder();
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_ai_task_item, parent, false);
                    holder1.typeText = convertView.findViewById(R.id.task_type_tv);
                    holder1.contentText = convertView.findViewById(R.id.btn_select_task_content);
                    holder1.contentIcon = convertView.findViewById(R.id.icon_select_task_content);
                    holder1.conditionLayout = convertView.findViewById(R.id.layout_condition);
                    holder1.helpIcon = convertView.findViewById(R.id.iv_help);
                    holder1.studyTimesEdit = convertView.findViewById(R.id.et_study_times);
                    holder1.qualifiedScoreEdit = convertView.findViewById(R.id.et_qualified_score);
                    convertView.setTag(holder1);
                } else {
                    holder1 = (ChatTaskViewHolder) convertView.getTag();
                }
                holder1.contentIcon.setVisibility(editable ? View.VISIBLE : View.GONE);
                holder1.typeText.setText(eTaskType.getTypeName(taskItem.taskType));
                // Both layouts show the selected count through the same format string.
                holder1.contentText.setText(String.format(i.c(R.string.description_task_selected_content_enq_s), taskItem.selectedCount));
                bindChatItem(holder1 , taskItem);
                break;
            case TYPE_TASK:
                TaskViewHolder holder0;
                if (convertView == null) {
                    holder0 = new TaskViewHolder();
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_task_item, parent, false);
                    holder0.typeText = convertView.findViewById(R.id.task_type_tv);
                    holder0.contentText = convertView.findViewById(R.id.btn_select_task_content);
                    holder0.contentIcon = convertView.findViewById(R.id.icon_select_task_content);
                    convertView.setTag(holder0);
                } else {
                    holder0 = (TaskViewHolder) convertView.getTag();
                }
                holder0.contentIcon.setVisibility(editable ? View.VISIBLE : View.GONE);
                holder0.typeText.setText(eTaskType.getTypeName(taskItem.taskType));
                holder0.contentText.setText(String.format(i.c(R.string.description_task_selected_content_enq_s), taskItem.selectedCount));
                // The lambda captures this row's item and rereads listener and editable on each
                // tap, so a listener set or an editable change after binding still applies.
                holder0.contentText.setOnClickListener(v -> { if (listener != null && editable) listener.onTaskTypeClick(taskItem.taskType); });
                break;
        }
        return convertView;
    }

    /**
     * Runs on every bind of a chat row, so each listener it sets replaces the one left by the
     * row's previous item.
     */
    private void bindChatItem(ChatTaskViewHolder holder, final TaskItem item) {
        holder.helpIcon.setOnClickListener(this::onHelpClick);
        // A recycled row still carries the previous item's watchers: drop them before the texts change.
        holder.studyTimesEdit.removeTextChangedListener(holder.studyWatcher);
        holder.qualifiedScoreEdit.removeTextChangedListener(holder.scoreWatcher);
        // Text is set only when it differs, which keeps the cursor where the user left it when a
        // row rebinds to the same values.
        if (!item.qualifiedScore.equals(holder.qualifiedScoreEdit.getText().toString())) {
            holder.qualifiedScoreEdit.setText(item.qualifiedScore);
        }
        if (!item.studyTimes.equals(holder.studyTimesEdit.getText().toString())) {
            holder.studyTimesEdit.setText(item.studyTimes);
        }
        holder.studyTimesEdit.setEnabled(editable);
        holder.qualifiedScoreEdit.setEnabled(editable);

        // The watcher is stored in the holder so the next bind can remove it, and it writes the
        // typed text straight into the captured item.
        holder.studyTimesEdit.addTextChangedListener(holder.studyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                String num = s.toString().trim();
                // An emptied field is stored and reported as "0", not as an empty string, while
                // the field itself stays blank and shows a 0 hint.
                if (TextUtils.isEmpty(num)){
                    num = "0";
                    holder.studyTimesEdit.setHint("0");
                }
                item.studyTimes = num;
                if (listener != null) listener.onStudyTimesChanged(num);
            }
        });

        holder.qualifiedScoreEdit.addTextChangedListener(holder.scoreWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                String num = s.toString().trim();
                if (!TextUtils.isEmpty(num)) {
                    // Values above 100 are clamped. Typing 150 replaces the text with "100" and
                    // puts the cursor after its three characters. That setText runs this watcher
                    // again with "100", which passes unchanged, so the item ends at "100" and the
                    // listener gets "100" twice: once from the inner pass and once from the outer
                    // one.
                    if (Integer.parseInt(num) > 100){
                        num = "100";
                        holder.qualifiedScoreEdit.setText("100");
                        holder.qualifiedScoreEdit.setSelection(3);
                    }
                }
                // An empty score is stored and reported as an empty string, unlike the study-times
                // field.
                item.qualifiedScore = num;
                if (listener != null) listener.onQualifiedScoreChanged(num);
            }
        });

        // Chat rows set their content click here rather than in getView, with the same editable
        // and listener checks as plain rows.
        holder.contentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && editable) listener.onTaskTypeClick(item.taskType);
            }
        });
    }

    private void onHelpClick(View v) {
        if (listener != null) {
            listener.onHelpClick();
        }
    }

    /**
     * Replaces the contents in place, then asks the list to redraw.
     */
    public void setItems(List<TaskItem> taskItems) {
        items.clear();
        items.addAll(taskItems);
        notifyDataSetChanged();
    }
    public void setListener(TaskItemListener listener) {
        this.listener = listener;
    }

    /**
     * No redraw is requested here. Clicks honour the new value at once, but icon visibility and
     * field enabling change only when rows are next bound, for example after setItems.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }
    /**
     * Callbacks to the hosting screen. Score and study times are passed as strings exactly as they
     * are stored on the item.
     */
    interface TaskItemListener {
        void onTaskTypeClick(eTaskType taskType);
        void onQualifiedScoreChanged(String score);
        void onStudyTimesChanged(String numString);
        void onHelpClick();
    }

    class ChatTaskViewHolder {
        TextView typeText;
        TextView contentText;
        public View contentIcon;
        public View conditionLayout;
        public View helpIcon;
        public EditText studyTimesEdit;
        public EditText qualifiedScoreEdit;
        /**
         * Watchers currently attached to the two fields, kept so a rebind can detach them before
         * changing the text.
         */
        TextWatcher studyWatcher, scoreWatcher;
    }
    class TaskViewHolder {
        TextView typeText;
        TextView contentText;
        public View contentIcon;
    }
}
