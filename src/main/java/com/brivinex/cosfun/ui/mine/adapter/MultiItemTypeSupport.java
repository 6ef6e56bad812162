/*
 * Lets an adapter choose a layout id, view type count and view type for each item in a list that
 * mixes row types.
 */
package com.brivinex.cosfun.ui.mine.adapter;

public interface MultiItemTypeSupport<T> {

    int getLayoutId(int itemType, T data);

    int getViewTypeCount(int position);

    int getItemViewType(int postion, T datas);
}
