/*
 * Value type that holds a field name plus a map from annotation type to annotation, built either
 * bare through of or through Builder. equals and hashCode cover the name and the map, so two
 * descriptors with one name but different annotations differ.
 */
package data.descriptor;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor {
    private final String name;
    private final Map properties;

    private FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
        return this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties);
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Returns null when no annotation of that type was added, because the map is keyed by
     * annotationType().
     */
    public final Annotation getProperty(Class cls) {
        return (Annotation) this.properties.get(cls);
    }

    public final int hashCode() {
        // For example, a name hashing to 5 with no properties gives 5 * 31 + 0 = 155, since an
        // empty map hashes to 0.
        return (this.name.hashCode() * 31) + this.properties.hashCode();
    }

    public final String toString() {
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }

    public static final class Builder {
        private final String name;
        private Map properties = null;

        Builder(String name) {
            this.name = name;
        }

        public final FieldDescriptor build() {
            // The map is copied, so later addProperty calls on this builder never change a
            // descriptor already built; with no properties the descriptor gets an empty map.
            return new FieldDescriptor(this.name, this.properties == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap(this.properties)));
        }

        public final Builder addProperty(Annotation annotation) {
            if (this.properties == null) {
                this.properties = new HashMap();
            }
            // Keys on annotationType(), so adding a second annotation of the same type replaces
            // the first.
            this.properties.put(annotation.annotationType(), annotation);
            return this;
        }
    }

    public static Builder builder(String name) {
        return new Builder(name);
    }
}
