/*
 * Popup that shows task-type tiles in centred rows and reports which enabled type was tapped.
 * Callers fill it with addWorkType, and may call setGroupSizes (often with getGroupSizes) to set
 * row lengths, before the dialog is created. onCreate builds the rows once from the list at that
 * moment, so types added later are not shown. Tapping an enabled tile passes its eTaskType to the
 * listener and dismisses the dialog. Tapping a disabled tile shows a toast and leaves the dialog
 * open, and a tap that reaches the content frame dismisses it.
 */
package com.quanevan.tyty.inst.ui.homework.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.media.model.eTaskType;
import com.quanevan.tyty.common.customView.SimpleDialog;
import com.quanevan.tyty.common.ui.BookItemViewUtil;
import com.quanevan.tyty.inst.R;

import java.util.ArrayList;
import java.util.List;

public class WorkTypeSelectDialog extends SimpleDialog {

    /**
     * Insertion order is display order; tile click handlers look items up by index in this list.
     */
    private List<WorkTypeData> workTypes = new ArrayList<>();
    /**
     * Index of the first item in each row. When null, addItemsToRows falls back to rows of three.
     */
    private List<Integer> groupStarts;
    private WorkTypeSelectListener listener;
    /**
     * Marks that at least one row exists, so only later rows get a top margin.
     */
    private boolean hasRow;

    public WorkTypeSelectDialog(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The dismiss handler is set on the content frame before setContentView. It only receives
        // taps that no tile or inner view consumes.
        findView(android.R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WorkTypeSelectDialog.this.dismiss();
            }
        });

        setContentView(R.layout.dialog_work_type_select);
        BookItemViewUtil.adaptScreen(this);

        addItemsToRows((ViewGroup) findView(R.id.dialog_work_type_select_container));
    }

    /**
     * Converts row sizes into starting indexes with running sums, e.g. {2,5,5} gives [0,2,7]. The
     * last size is never read, and an empty array gives [0].
     */
    public void setGroupSizes(Integer[] sizes) {
        groupStarts = new ArrayList<>();
        groupStarts.add(0);
        for (int i = 1; i < sizes.length; i++) {
            int start = 0;
            for (int j = 0; j < i; j++) {
                start += sizes[j];
            }

            groupStarts.add(start);
        }
    }

    
    /**
     * Picks row sizes from the item count, with any shorter row placed first. Above 8 items it
     * uses rows of five (12 → [2,5,5]); for 7 or 8 it uses rows of four (7 → [3,4], 8 → [4,4]); 4
     * → [4] and 6 → [3,3]. Any other count uses a remainder row followed by rows of three (5 →
     * [2,3]).
     */
    public Integer[] getGroupSizes(){
    	List<Integer> groups = new ArrayList<>();
    	if(workTypes.size()>8){
    		int rows = workTypes.size()/5+(workTypes.size()%5==0?0:1);
    		for(int i=0;i<rows;i++){
    			if(i==0){
    				if(workTypes.size()%5==0){
    					groups.add(5);
    				}else{
    					groups.add(workTypes.size()%5);
    				}
    			}else{
    				groups.add(5);
    			}
    		}
    	}else if(workTypes.size()>6){
    		int rows = workTypes.size()/4+(workTypes.size()%4==0?0:1);
    		for(int i=0;i<rows;i++){
    			if(i==0){
    				if(workTypes.size()%4==0){
    					groups.add(4);
    				}else{
    					groups.add(workTypes.size()%4);
    				}
    			}else{
    				groups.add(4);
    			}
    		}
    	}else if(workTypes.size()==4){
    		groups.add(4);
    	}else if(workTypes.size()==6){
    		groups.add(3);
    		groups.add(3);
    	}else{
    		groups.add(workTypes.size()%3);
    		for(int i=0;i<(workTypes.size()/3);i++){
    			groups.add(3);
    		}
    	}
    	
    	Integer[] groupNums = new Integer[groups.size()];
    	groups.toArray(groupNums);
        return groupNums;
    }

    private void addItemsToRows(ViewGroup container) {
        ViewGroup parent = null;
        int groupIdx = 0;
        for (int i = 0; i < workTypes.size(); i++) {
            if (groupStarts != null) {
                // Item 0 always opens a row. After that, a new row starts only when the index
                // equals the next recorded start; extra starts beyond the list are ignored by the
                // size check.
                if (groupIdx == 0 || (groupIdx < groupStarts.size() && i == groupStarts.get(groupIdx))) {
                    parent = createRowLayout();
                    container.addView(parent);
                    groupIdx++;
                }
            } else {
                if (i % 3 == 0) {
                    parent = createRowLayout();
                    container.addView(parent);
                }
            }

            final WorkTypeItem item = new WorkTypeItem(getBaseActivity());
            item.setImageResource(workTypes.get(i).imageRes);
            item.setTextView(workTypes.get(i).text);
            item.setEnable(workTypes.get(i).enabled);
            item.setNewTag(workTypes.get(i).newTag);
            // Index captured for the click handler, which reads the type from workTypes when
            // tapped.
            final int finalI = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A disabled tile shows the "not open" toast and neither calls the listener
                    // nor dismisses.
                    if (!item.getEnable()) {
                        getBaseActivity().showToast(getBaseActivity().getString(R.string.message_tst_functional_is_not_open));
                        return;
                    }

                    if (listener != null) {
                        listener.onClick(workTypes.get(finalI).type);
                    }

                    dismiss();
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // Every tile gets a left margin; createRowLayout adds right padding of the same
            // dimension so each row is balanced.
            params.leftMargin = BookItemViewUtil.getDimensionPixel(getBaseActivity(), R.dimen.worktype_dialog_item_margin);
            item.setLayoutParams(params);
            parent.addView(item);
        }
    }

    private ViewGroup createRowLayout() {
        LinearLayout row = new LinearLayout(getBaseActivity());

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        row.setPadding(0, com.zhy.autolayout.c.b_2.d(10), BookItemViewUtil.getDimensionPixel(getBaseActivity(), R.dimen.worktype_dialog_item_margin), 0);
        // Rows after the first are spaced from the one above; the first row gets no top margin.
        if (hasRow) {
            params.topMargin = com.zhy.autolayout.c.b_2.d(20);
        }
        row.setGravity(Gravity.CENTER);
        row.setLayoutParams(params);
        hasRow = true;

        return row;
    }

    /**
     * Appends one tile; it must be called before the dialog is created to appear.
     */
    public void addWorkType(eTaskType type, String text, int imageRes, boolean enabled, boolean newTag) {
        workTypes.add(new WorkTypeData(type, text, imageRes, enabled, newTag));
    }

    public void setOnWorkTypeSelectListener(WorkTypeSelectListener listener) {
        this.listener = listener;
    }

    public interface WorkTypeSelectListener {
        void onClick(eTaskType type);
    }

    /**
     * Plain holder for one tile's type, label, image, enabled state and new-tag flag, all set by
     * the constructor.
     */
    public static class WorkTypeData {
        public eTaskType type;
        public String text;
        public int imageRes;
        public boolean enabled;
        public boolean newTag = false;

        public WorkTypeData(eTaskType type, String text, int imageRes, boolean enabled, boolean newTag) {
            this.type = type;
            this.text = text;
            this.imageRes = imageRes;
            this.enabled = enabled;
            this.newTag = newTag;
        }
    }

}
