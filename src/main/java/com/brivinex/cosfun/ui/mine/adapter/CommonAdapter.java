package com.brivinex.cosfun.ui.mine.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView adapter over a list of items that all use one row layout. Subclasses fill a row in
 * convert, reaching its views through the row's ViewHolder.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    /**
     * This is the caller's list itself, not a copy. Changes made through getData show only after
     * notifyDataSetChanged.
     */
    protected List<T> mDatas;
    protected LayoutInflater mInflater;
    private int mLayoutId;

    /**
     * @param data the first items; null starts with an empty list
     */
    public CommonAdapter(Context context, List<T> data, int layoutId) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDatas = data == null ? new ArrayList<T>() : data;
        mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing parent with attachToRoot false applies the row's XML layout params without
            // adding the row; the ListView adds it itself.
            holder = new ViewHolder(mInflater.inflate(mLayoutId, parent, false));
        } else {
            // A recycled row always carries its holder, set in the ViewHolder constructor.
            holder = (ViewHolder) convertView.getTag();
        }
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    /**
     * Fills the row of item; the row may be recycled from another position.
     */
    public abstract void convert(ViewHolder helper, T item, int position);

    public List<T> getData() {
        return mDatas;
    }

    public void addData(List<T> data) {
        // data must not be null, since addAll throws on it.
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    public void removeData(T item) {
        // Removes the first item equal to item. If none is found the list is unchanged, but the
        // adapter still notifies.
        mDatas.remove(item);
        notifyDataSetChanged();
    }

    public void clearData() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public void clear() {
        clearData();
    }

    /**
     * Holds one row view and the child views already looked up in it.
     */
    public class ViewHolder {
        private final View mConvertView;
        /**
         * Caches lookups by view id, so findViewById runs once per id per row. An id missing from
         * the row is stored as null and looked up again on each call.
         */
        private final SparseArray<View> mViews = new SparseArray<>();

        ViewHolder(View convertView) {
            mConvertView = convertView;
            mConvertView.setTag(this);
        }

        public View getConvertView() {
            return mConvertView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int viewId) {
            View view = mViews.get(viewId);
            if (view == null) {
                view = mConvertView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            // Unchecked cast: the type the caller expects must match the view's class, or a
            // ClassCastException surfaces at the call site.
            return (V) view;
        }
    }
}
