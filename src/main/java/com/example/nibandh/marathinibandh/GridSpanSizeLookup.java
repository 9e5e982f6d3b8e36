/*
 * Span lookup for a grid holding inserted ads: positions the owning AdInsertAdapter reports as ads
 * take the delegate's span size, and every other position takes exactly one span.
 */
package com.example.nibandh.marathinibandh;

import android.support.v7.widget.GridLayoutManager;

class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final AdInsertAdapter owner;
    final GridLayoutManager.SpanSizeLookup delegate;

    GridSpanSizeLookup(AdInsertAdapter owner, GridLayoutManager.SpanSizeLookup delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public int getSpanSize(int position) {
        if (owner.isAdPosition(position)) {
            return delegate.getSpanSize(position);
        }
        return 1;
    }
}
