/*
 * Maps a flat, row-major data list onto a horizontal GridLayoutManager that fills cells column by
 * column, page after page. getItemCount rounds up to whole pages, and toDataIndex turns each
 * adapter position into a data index or padding. onBindViewHolder sizes the cell, then either
 * hands it to the PageCallBack or blanks it.
 */
package com.drateren.newmtrader.customview.horizontalgridpage;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a HorizontalGridPage: lays the data out page by page, each page filled row by row
 * (rows x columns from the PageBuilder), and pads the last page with empty cells. The cells come
 * from the PageCallBack, which is called with the data index of each cell.
 */
public class PageGridAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final PageCallBack callBack;
    private List<T> data = new ArrayList<>();
    private int rows = 1;
    private int columns = 4;
    /**
     * Width of one cell in pixels, set by the HorizontalGridPage once it knows its width.
     */
    private int itemWidth = 0;

    public PageGridAdapter(PageCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * This must run before data is shown, since rows and columns drive every index; until then 1 x
     * 4 is used.
     */
    public PageGridAdapter<T> init(PageBuilder builder) {
        rows = builder.getGrid()[0];
        columns = builder.getGrid()[1];
        return this;
    }

    public void setData(List<T> data) {
        // Null becomes an empty list, which gives zero pages and zero items.
        this.data = data != null ? data : new ArrayList<>();
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    int getPageSize() {
        return rows * columns;
    }

    int getColumns() {
        return columns;
    }

    /**
     * Number of pages the data fills.
     */
    int getPageCount() {
        // This is ceiling division: 10 items on 2 x 4 pages gives (10 + 7) / 8 = 2.
        return (data.size() + getPageSize() - 1) / getPageSize();
    }

    void setItemWidth(int itemWidth) {
        if (this.itemWidth != itemWidth) {
            this.itemWidth = itemWidth;
            notifyDataSetChanged();
        }
    }

    /**
     * The grid lays cells out column by column within a page; this turns an adapter position
     * into the row-major data index, or -1 for a padding cell.
     */
    private int toDataIndex(int position) {
        int page = position / getPageSize();
        int inPage = position % getPageSize();
        int column = inPage / rows;
        int row = inPage % rows;
        // With 2 rows and 4 columns, position 3 is page 0, column 1, row 1, which gives index 5.
        // Position 9 with 10 items is page 1, column 0, row 1, which gives index 12, a padding
        // cell.
        int index = page * getPageSize() + row * columns + column;
        return index < data.size() ? index : -1;
    }

    @Override
    public int getItemCount() {
        return getPageCount() * getPageSize();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return callBack.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (itemWidth > 0) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // A cell without layout params keeps its own width.
            if (lp != null && lp.width != itemWidth) {
                lp.width = itemWidth;
                holder.itemView.setLayoutParams(lp);
            }
        }
        int index = toDataIndex(position);
        if (index < 0) {
            // Holders are recycled, so a padding cell must drop the listeners of the cell it last
            // showed. INVISIBLE keeps its space in the grid.
            holder.itemView.setVisibility(View.INVISIBLE);
            holder.itemView.setOnClickListener(null);
            holder.itemView.setOnLongClickListener(null);
            return;
        }
        holder.itemView.setVisibility(View.VISIBLE);
        callBack.onBindViewHolder(holder, index);
        holder.itemView.setOnClickListener(v -> callBack.onItemClickListener(v, index));
        holder.itemView.setOnLongClickListener(v -> {
            callBack.onItemLongClickListener(v, index);
            return true;
        });
    }
}
