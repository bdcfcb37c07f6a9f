// Part of the XPopup stand-in: fills a list popup's layout (ids tv_title, recyclerView, tv_cancel;
// rows with tv_text) and reports the chosen row.
package com.lxj.xpopup.impl;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.telrilor.library.R;

final class ListPopups {

    private ListPopups() {
    }

    static void bind(BasePopupView popup, View root, CharSequence title, String[] data, int[] iconIds,
                     int checkedPosition, int itemLayoutId, boolean withCancel, OnSelectListener listener) {
        TextView tvTitle = root.findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
            tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
        View cancel = root.findViewById(R.id.tv_cancel);
        if (cancel != null) {
            cancel.setVisibility(withCancel ? View.VISIBLE : View.GONE);
            cancel.setOnClickListener(v -> popup.dismiss());
        }
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                int layout = itemLayoutId != 0 ? itemLayoutId : R.layout.xpopup_list_item_ui_stubs;
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TextView text = holder.itemView.findViewById(R.id.tv_text);
                text.setText(data[position]);
                if (iconIds != null && position < iconIds.length) {
                    text.setCompoundDrawablesRelativeWithIntrinsicBounds(iconIds[position], 0, 0, 0);
                }
                holder.itemView.setSelected(position == checkedPosition);
                // Each tap on a row closes the popup here, whereas XPopup's list popups close only
                // when auto dismiss is on.
                holder.itemView.setOnClickListener(v -> {
                    int at = holder.getBindingAdapterPosition();
                    if (at == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (listener != null) {
                        listener.onSelect(at, data[at]);
                    }
                    popup.dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return data == null ? 0 : data.length;
            }
        });
    }
}
