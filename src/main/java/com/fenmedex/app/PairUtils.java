package com.fenmedex.app;

import android.util.Pair;

/**
 * The pair's order is reversed: the second argument becomes the pair's first element.
 */
public final class PairUtils {

    /**
     * Pair 快捷新增元素方法
     *
     * @param a : 后值
     * @param b : 前值
     */
    public static void addPair(final int a, final Integer b, final androidx.appcompat.widget.ObservableValue adapter) {
        // 创建新键值对
        final Pair<Integer, Integer> pair = Pair.create(b, a);
        // The adapter receives the pair as (b, a).
        adapter.setValue(pair);
    }

}
