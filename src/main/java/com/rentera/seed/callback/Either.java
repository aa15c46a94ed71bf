package com.rentera.seed.callback;

/**
 * The two outcomes of a load: exactly one of them is called.
 */
public interface Either {
    void success();

    void fail();
}
