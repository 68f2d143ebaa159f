/*
 * Shows a bottom sheet that lists strings and reports which row the user taps. The constructor
 * inflates the menu layout, binds the list through an inner adapter and shows the sheet straight
 * away, so creating the object is what displays it. A tap calls the listener with the row view,
 * the position and the text, then closes the sheet.
 */
package com.ch999.myimagegallery.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.myimagegallery.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class BottomPicDialog {
    private Context context;
    private List<String> list;
    private OnItemClickListener listener;

    private BottomSheetDialog dialog;
    private RecyclerView recyclerView;
    private MenuAdapter menuAdapter;

    public BottomPicDialog(Context context, List<String> list, OnItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;

        init();
    }

    private void init() {
        dialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_menu, null);
        recyclerView = view.findViewById(R.id.recycler_view);

        // The adapter is given the same list reference, so the row count and texts come from that
        // list.
        menuAdapter = new MenuAdapter(list, listener);
        recyclerView.setAdapter(menuAdapter);

        dialog.setContentView(view);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, String content);
    }

    /**
     * Non-static so that rows can inflate with the outer context and close the outer dialog.
     */
    public class MenuAdapter extends RecyclerView.Adapter<MenuHolder> {
        private List<String> list;
        private OnItemClickListener listener;

        public MenuAdapter(List<String> list, OnItemClickListener listener) {
            this.list = list;
            this.listener = listener;
        }

        @NonNull
        @Override
        public MenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_menu, parent, false);
            return new MenuHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MenuHolder holder, int position) {
            holder.textView.setText(list.get(position));
            // position is captured when the row is bound. If listener is null, taps do nothing and
            // the sheet stays open.
            holder.itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemClick(view, position, list.get(position));
                    dialog.dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    /**
     * Holds the row's text view, which is found once when the row is created, not on every bind.
     */
    private class MenuHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public MenuHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_menu);
        }
    }
}
