/*
 * A popup that shows whiteboard functions in a grid, built in the constructor with a fixed scaled
 * width, wrapped height and an adapter over the given list and listener. updateFunction and
 * getFunctionState pass through to that adapter. showAboveView and showBesideView work out window
 * coordinates from the anchor's on-screen position and show the popup there.
 */
package com.quanevan.tyty.inst.ui.live.whiteboard.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.ui.base.ViewHolderBase;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.model.WhiteBoardFunctionEntity;
import com.quanevan.tyty.inst.ui.live.whiteboard.manager.WhiteBoardFunctionAdapter;

import java.util.List;

public class WhiteBoardFunctionSpinnerStyle2 extends PopupWindow {
    private boolean dismissOnTouch = true;
    private Activity activity;
    private View contentView;
    private RecyclerView recyclerView;
    private GridLayoutManager gridLayoutManager;
    private List<WhiteBoardFunctionEntity> functionList;
    private WhiteBoardFunctionAdapter.FunctionListener functionListener;
    private WhiteBoardFunctionAdapter functionAdapter;

    public WhiteBoardFunctionSpinnerStyle2(Activity activity, List<WhiteBoardFunctionEntity> functionList, WhiteBoardFunctionAdapter.FunctionListener functionListener, boolean dismissOnTouch) {
        super(activity,null, R.style.common_dialog_style);
        this.activity = activity;
        this.functionList = functionList;
        this.functionListener = functionListener;
        this.dismissOnTouch = dismissOnTouch;
        initView();
    }

    private void initView() {
        contentView = activity.getLayoutInflater().inflate(R.layout.live_layout_popup_white_board_func,
                null);
        setContentView(contentView);
        setWidth(getPopupWidth());
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so the outside-touch dismissal enabled below can take
        // effect.
        setBackgroundDrawable(new ColorDrawable(solid.ren.skinlibrary.b.a_2.a(R.color.transparent)));
        recyclerView = (RecyclerView) contentView.findViewById(R.id.white_board_func_listview);
        functionAdapter = new WhiteBoardFunctionAdapter(functionList,functionListener);
        recyclerView.setAdapter(functionAdapter);
        // 21 spans divide evenly: the first three items take 7 each and share one row, item 3
        // takes a full row, and every later item takes 3, giving seven per row.
        gridLayoutManager = new GridLayoutManager(activity, 21, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position<3){
                    return 7;
                }else if (position==3)
                    return 21;
                else {
                    return 3;
                }
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);

        // Focusable plus outside-touchable lets a touch outside the popup close it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
    }

    public void updateFunction(int function, int state) {
        if (functionAdapter != null) {
            functionAdapter.setFunctionState(function, state);
            // Each state change redraws the whole grid rather than one item.
            functionAdapter.notifyDataSetChanged();
        }
    }

    public int getFunctionState(int functionState) {
        if (functionAdapter != null) {
            return functionAdapter.getFunctionState(functionState);
        }
        // -1 stands for "no adapter" and is returned without asking the adapter.
        return  -1;
    }

    public void showAboveView(View anchor, boolean leftAlign) {
        if (contentView == null) {
            initView();
        }


        int[] arr = new int[2];
        // Position comes from the anchor's parent, not the anchor itself, so the popup lines up
        // with the parent's edges.
        View parent = (View) anchor.getParent();
        parent.getLocationInWindow(arr);
        // Example, left-aligned: parent at (100, 800), anchor height 60, scaled 90 = 90 gives y =
        // 800 − 60 − 90 = 650 and x = 100; right-aligned with parent width 600 and popup width 540
        // gives x = 100 + 600 − 540 = 160.
        if (leftAlign) {
            //左对齐
            this.showAtLocation(anchor, Gravity.NO_GRAVITY, arr[0],
                    arr[1] - anchor.getHeight() -AppConfig.DisplayConfig.layoutScaler.scaleHeight(90));
        }else {
            this.showAtLocation(anchor, Gravity.NO_GRAVITY, arr[0] + parent.getWidth() - this.getWidth(),
                    arr[1] - anchor.getHeight() -AppConfig.DisplayConfig.layoutScaler.scaleHeight(90));
        }

    }

    /**
     * 在指定view旁边显示
     */
    public void showBesideView(View anchor) {
        if (contentView == null) {
            initView();
        }

        int[] arr = new int[2];
        anchor.getLocationInWindow(arr);
        // Places the popup to the right of the anchor, a scaled 13 units past its right edge, with
        // tops aligned.
        this.showAtLocation(anchor, Gravity.NO_GRAVITY, arr[0] + anchor.getWidth() +  AppConfig.DisplayConfig.layoutScaler.scaleHeight(13),
                arr[1]);
    }

    /**
     * 540 design units, converted through the app's layout scaler.
     */
    public int getPopupWidth() {
        return AppConfig.DisplayConfig.layoutScaler.scaleWidth(540);
    }

    public static class ViewHolder extends ViewHolderBase {

        protected ViewHolder() {
            super(0, null);
        }
    }
}
