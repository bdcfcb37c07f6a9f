package com.jalronex.library.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.telrilor.library.R;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter with one row layout, optional header views, and a footer that shows
 * "loading more" / "no more" once load-more is on, or an empty view (picture + text, click to retry).
 */
public abstract class XRecyclerViewAdapter<T> extends RecyclerView.Adapter<XViewHolder> {

    /** Footer view type; header types are the ones given to addHeaderView. */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;
    private static final int TYPE_ITEM = 0;

    private static final int STATE_LOADING = 0;
    private static final int STATE_COMPLETE = 1;
    private static final int STATE_EMPTY = 2;

    private final Context context;
    private final int layoutId;
    private final List<T> dataLists = new ArrayList<>();
    private final List<Integer> headerTypes = new ArrayList<>();
    private final List<View> headerViews = new ArrayList<>();

    private boolean loadMore;
    private boolean loading;
    private int footerState = STATE_LOADING;
    private String completeMsg;
    private int emptyRes;
    private String emptyMsg;
    private int emptyPaddingTop;

    private OnLoadMoreListener onLoadMoreListener;
    private OnItemClickListener onItemClickListener;

    public XRecyclerViewAdapter(Context context, @LayoutRes int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public abstract void bindData(XViewHolder holder, T data, int position);

    /** Binds a header view; position is its adapter position. */
    public void bindHeaderData(XViewHolder holder, int position, int headerType) {
    }

    public Context getContext() {
        return context;
    }

    public List<T> getDataLists() {
        return dataLists;
    }

    /** Replaces the rows with a copy of the list (null clears) and resets the footer. */
    public void setDataLists(List<T> list) {
        if (list != dataLists) {
            List<T> copy = list == null ? new ArrayList<>() : new ArrayList<>(list);
            dataLists.clear();
            dataLists.addAll(copy);
        }
        loading = false;
        footerState = STATE_LOADING;
        notifyDataSetChanged();
    }

    /** Appends a page of rows (null or empty adds nothing) and lets the footer ask for the next page. */
    public void addAll(List<T> list) {
        loading = false;
        if (list == null || list.isEmpty()) return;
        boolean hadFooter = hasFooter();
        footerState = STATE_LOADING;
        int start = headerViews.size() + dataLists.size();
        dataLists.addAll(new ArrayList<>(list));
        // Without load-more, the empty view was the footer: it goes with the first rows.
        if (hadFooter && !hasFooter()) notifyItemRemoved(start);
        notifyItemRangeInserted(start, list.size());
        if (loadMore) notifyItemChanged(start + list.size());
    }

    public void remove(int position) {
        if (position < 0 || position >= dataLists.size()) return;
        dataLists.remove(position);
        notifyDataSetChanged();
    }

    public int getDataCount() {
        return dataLists.size();
    }

    /** Turns the load-more footer on. */
    public boolean isLoadMore() {
        loadMore = true;
        return loadMore;
    }

    /** Turns the load-more footer on; msg is shown once there is no more data. */
    public boolean isLoadMore(String msg) {
        completeMsg = msg;
        return isLoadMore();
    }

    /** No more pages: the footer shows msg (or a default text when empty). */
    public void showLoadComplete(String msg) {
        loading = false;
        footerState = STATE_COMPLETE;
        completeMsg = msg;
        notifyDataSetChanged();
    }

    /**
     * Nothing to show: the rows go and the footer becomes a picture (0 = none) and msg, shifted
     * down by paddingTop pixels; a click on it calls onRetry.
     */
    public void showLoadEmpty(@DrawableRes int drawableRes, String msg, int paddingTop) {
        dataLists.clear();
        loading = false;
        footerState = STATE_EMPTY;
        emptyRes = drawableRes;
        emptyMsg = msg;
        emptyPaddingTop = paddingTop;
        notifyDataSetChanged();
    }

    public void addHeaderView(int type, View view) {
        headerTypes.add(type);
        headerViews.add(view);
        notifyItemInserted(headerViews.size() - 1);
    }

    public void notifyHeaderItemChanged(int type) {
        int index = headerTypes.indexOf(type);
        // With a payload the animator rebinds the same holder: a header view can only be in one.
        if (index >= 0) notifyItemChanged(index, "header");
    }

    public OnLoadMoreListener getOnLoadMoreListener() {
        return onLoadMoreListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** With load-more on, the footer shows from the start: its first binding asks for the first page. */
    private boolean hasFooter() {
        return loadMore || footerState == STATE_EMPTY;
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + dataLists.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerViews.size()) return headerTypes.get(position);
        if (position - headerViews.size() < dataLists.size()) return TYPE_ITEM;
        return TYPE_FOOTER;
    }

    @NonNull
    @Override
    public XViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) return new XViewHolder(createFooter(parent.getContext()));
        int headerIndex = viewType == TYPE_ITEM ? -1 : headerTypes.indexOf(viewType);
        if (headerIndex >= 0) {
            View header = headerViews.get(headerIndex);
            if (header.getParent() instanceof ViewGroup) ((ViewGroup) header.getParent()).removeView(header);
            return new XViewHolder(header);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        XViewHolder holder = new XViewHolder(view);
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition() - headerViews.size();
            if (onItemClickListener != null && position >= 0 && position < dataLists.size()) {
                onItemClickListener.onItemClick(v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull XViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_FOOTER) {
            bindFooter(holder);
        } else if (position < headerViews.size()) {
            bindHeaderData(holder, position, type);
        } else {
            int index = position - headerViews.size();
            bindData(holder, dataLists.get(index), index);
        }
    }

    /** In a staggered grid the headers and the footer take the whole width. */
    @Override
    public void onViewAttachedToWindow(@NonNull XViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams && holder.getItemViewType() != TYPE_ITEM) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    private View createFooter(Context ctx) {
        LinearLayout footer = new LinearLayout(ctx);
        footer.setOrientation(LinearLayout.VERTICAL);
        footer.setGravity(Gravity.CENTER);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = dp(ctx, 12);
        footer.setPadding(pad, pad, pad, pad);
        ImageView image = new ImageView(ctx);
        image.setId(R.id.lib_footer_image);
        footer.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ProgressBar progress = new ProgressBar(ctx);
        progress.setId(R.id.lib_footer_progress);
        footer.addView(progress, new LinearLayout.LayoutParams(dp(ctx, 24), dp(ctx, 24)));
        TextView text = new TextView(ctx);
        text.setId(R.id.lib_footer_text);
        text.setTextColor(Color.parseColor("#A3A3AA"));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        text.setGravity(Gravity.CENTER);
        footer.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return footer;
    }

    private void bindFooter(XViewHolder holder) {
        View footer = holder.itemView;
        ImageView image = footer.findViewById(R.id.lib_footer_image);
        ProgressBar progress = footer.findViewById(R.id.lib_footer_progress);
        TextView text = footer.findViewById(R.id.lib_footer_text);
        int pad = dp(footer.getContext(), 12);
        footer.setPadding(pad, pad, pad, pad);
        footer.setOnClickListener(null);
        footer.setClickable(false);
        image.setVisibility(View.GONE);
        progress.setVisibility(View.GONE);
        if (footerState == STATE_EMPTY && dataLists.isEmpty()) {
            footer.setPadding(pad, pad + emptyPaddingTop, pad, pad);
            if (emptyRes != 0) {
                image.setImageResource(emptyRes);
                image.setVisibility(View.VISIBLE);
            }
            text.setText(emptyMsg);
            footer.setOnClickListener(v -> {
                if (onLoadMoreListener != null) onLoadMoreListener.onRetry();
            });
        } else if (footerState == STATE_LOADING) {
            progress.setVisibility(View.VISIBLE);
            text.setText(R.string.lib_load_more_loading);
            // The footer coming into view asks for the next page, once until the page arrives.
            if (!loading && onLoadMoreListener != null) {
                loading = true;
                footer.post(() -> onLoadMoreListener.onLoadMore());
            }
        } else {
            text.setText(completeMsg == null || completeMsg.isEmpty()
                    ? footer.getContext().getString(R.string.lib_load_more_complete) : completeMsg);
        }
    }

    private static int dp(Context ctx, int dp) {
        return (int) (dp * ctx.getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();

        /** Called when the empty view is clicked. */
        default void onRetry() {
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
