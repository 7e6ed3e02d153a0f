/*
 * Shows whiteboard functions as icons and passes a tapped entity to an optional listener. The
 * adapter keeps the caller's list itself, so states set here are seen by anyone holding that list,
 * and the reverse. setFunctionState changes entities without notifying the RecyclerView, so the
 * caller must ask for a refresh before the icons change.
 */
package com.quanevan.tyty.inst.ui.live.whiteboard.manager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.model.WhiteBoardFunctionEntity;

import java.util.List;

/**
 * Icons of the whiteboard functions; a function whose state is not 0 shows selected, a tap hands
 * the function to the listener.
 */
public class WhiteBoardFunctionAdapter extends RecyclerView.Adapter<WhiteBoardFunctionAdapter.ViewHolder> {

    public interface FunctionListener {
        void onFunctionClick(WhiteBoardFunctionEntity function);
    }

    private final List<WhiteBoardFunctionEntity> functions;
    private final FunctionListener listener;

    public WhiteBoardFunctionAdapter(List<WhiteBoardFunctionEntity> functions, FunctionListener listener) {
        this.functions = functions;
        this.listener = listener;
    }

    /**
     * Sets every entity with that function id, so duplicate ids all change; an unknown id changes
     * nothing.
     */
    public void setFunctionState(int function, int state) {
        for (WhiteBoardFunctionEntity entity : functions) {
            if (entity.function == function) {
                entity.state = state;
            }
        }
    }

    /** The state of the function, or -1 when the list has no such function. */
    public int getFunctionState(int function) {
        // Returns the first match only, so with duplicate ids of differing state the later ones
        // are never read.
        for (WhiteBoardFunctionEntity entity : functions) {
            if (entity.function == function) {
                return entity.state;
            }
        }
        return -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.live_layout_item_white_board_function, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WhiteBoardFunctionEntity entity = functions.get(position);
        holder.icon.setImageResource(entity.iconRes);
        // Any non-zero state counts as selected; for example, states 1 and 2 look the same.
        holder.icon.setSelected(entity.state != 0);
        // The listener gets the entity object held in the list, so it sees the current state; a
        // null listener makes taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onFunctionClick(entity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return functions.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.item_white_board_function);
        }
    }
}
