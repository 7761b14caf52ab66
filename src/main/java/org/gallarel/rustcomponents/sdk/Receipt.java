/*
 * A receipt carrying only a boxed kotlin.ULong timestamp. Equality and hashing compare that
 * timestamp, so equal times, nulls included, give equal receipts.
 */
package org.gallarel.rustcomponents.sdk;

import java.util.Objects;

import kotlin.ULong;

public final class Receipt {
    private final ULong timestamp;

    public Receipt(ULong timestamp) {
        this.timestamp = timestamp;
    }

    public ULong getTimestamp_6VbMDqA() {
        return timestamp;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Receipt && Objects.equals(timestamp, ((Receipt) other).timestamp);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(timestamp);
    }
}
