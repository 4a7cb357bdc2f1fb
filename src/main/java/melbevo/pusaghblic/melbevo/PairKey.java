/*
 * Immutable key that pairs an int with a string for use in hash maps. Two keys are equal only when
 * both parts match, and the hash combines index*31 with the string's hash.
 */
package melbevo.pusaghblic.melbevo;

import androidx.annotation.NonNull;

public final class PairKey {
    public final int index;
    @NonNull
    public final String key;

    public PairKey(int index, @NonNull String key) {
        this.index = index;
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PairKey)) {
            return false;
        }
        PairKey pairKey = (PairKey) obj;
        return index == pairKey.index && key.equals(pairKey.key);
    }

    @Override
    public final int hashCode() {
        return (index * 31) + key.hashCode();
    }
}
