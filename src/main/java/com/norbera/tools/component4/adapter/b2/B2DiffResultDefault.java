/*
 * Gives B2ViewAdapter items a diff contract whose defaults both return false, so an item relying
 * on them always counts as a different item with changed content.
 */
package com.norbera.tools.component4.adapter.b2;

public interface B2DiffResultDefault extends B2ViewAdapter.DiffResult<B2DiffResultDefault> {
    /**
     * 是否相同的item
     *
     * @param item 新的item，老的item是实现了该接口的item
     */
    default boolean areItemsTheSame(B2DiffResultDefault item) {
        return false;
    }

    /**
     * 是否相同的内容，只有在areItemsTheSame为true时才会调用
     *
     * @param item 新的item，老的item是实现了该接口的item
     */
    default boolean areContentsTheSame(B2DiffResultDefault item) {
        return false;
    }
}
