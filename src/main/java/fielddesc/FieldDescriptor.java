/*
 * Value object pairing a field name with a map of properties, compared by both parts. of builds
 * one with an empty property map.
 */
package fielddesc;

import java.util.Collections;
import java.util.Map;

/**
 * A field name together with the properties attached to it.
 */
public final class FieldDescriptor {


    public final String name;

    public final Map properties;


    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static FieldDescriptor of(String name) {
        // Collections.emptyMap is immutable, so a descriptor made here rejects changes to its
        // properties.
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (!(obj instanceof FieldDescriptor)) {
                return false;
            }

            FieldDescriptor other = (FieldDescriptor) obj;

            // A null name or property map on this descriptor throws NullPointerException.
            if ((!this.name.equals(other.name)) || !(this.properties.equals(other.properties))) {
                return false;
            }

            return true;
        }
    }

    @Override
    public final int hashCode() {
        int hash = name.hashCode() * 31;
        hash += properties.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        // Only the map's values are printed, not its keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }


}
