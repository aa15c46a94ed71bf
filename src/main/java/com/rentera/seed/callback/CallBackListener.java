package com.rentera.seed.callback;

/**
 * Row actions of a list: a tap on the row, its edit button and its delete button, each with the
 * row's item.
 */
public interface CallBackListener<T> {
    void onItemRowClick(T item);

    void onItemRowEdit(T item);

    void onItemRowDelete(T item);
}
