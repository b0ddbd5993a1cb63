/*
 * Holds a copied list of Triple entries together with a count and an enabled flag. Equality and
 * hashing use only the items and the flag, so two sets differing only in count compare equal.
 */
package app.state;

import java.util.ArrayList;
import java.util.List;

public final class ItemSet {
    public final List<Triple> items;
    public final int count;
    public final boolean enabled;

    public ItemSet(List<Triple> items, int count, boolean enabled) {
        // The list is copied, so later changes to the caller's list do not reach this set.
        this.items = new ArrayList<>(items);
        this.count = count;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof ItemSet) {
            ItemSet itemSet = (ItemSet) other;
            if (this.items.equals(itemSet.items) && this.enabled == itemSet.enabled) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // The hash uses the same two members as equals, which keeps equal sets on equal hashes.
        return this.items.hashCode() ^ Boolean.valueOf(this.enabled).hashCode();
    }

    @Override
    public String toString() {
        return "{ " + this.items + " }";
    }
}
