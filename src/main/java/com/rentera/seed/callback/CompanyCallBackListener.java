package com.rentera.seed.callback;

/**
 * The call button of a seller's row, with that row's item.
 */
public interface CompanyCallBackListener<T> {
    void onTapCall(T item);
}
