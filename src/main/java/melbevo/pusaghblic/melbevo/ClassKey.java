/*
 * A map key that pairs a name with a Class object.
 */
package melbevo.pusaghblic.melbevo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ClassKey {
    public String name;
    public Class<?> type;

    public ClassKey(@NonNull String name, @NonNull Class<?> type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj instanceof ClassKey) {
            ClassKey key = (ClassKey) obj;

            return this.name.equals(key.name)
                    && this.type == key.type;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int nameHash = this.name.hashCode();
        // The hash uses the class name, which agrees with equals because the same Class object
        // always gives the same name.
        int typeHash = this.type.getName().hashCode();

        return nameHash + typeHash;
    }
}
