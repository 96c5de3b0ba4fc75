// Stand-in for the Intercom support SDK (see Intercom.java).
package io.intercom.android.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UserAttributes {
    private final Map<String, Object> values;

    private UserAttributes(Map<String, Object> values) {
        this.values = values;
    }

    Map<String, Object> toMap() {
        return new LinkedHashMap<>(values);
    }

    public static final class Builder {
        private final Map<String, Object> values = new LinkedHashMap<>();

        public Builder withUserId(String userId) {
            values.put("user_id", userId);
            return this;
        }

        public Builder withEmail(String email) {
            values.put("email", email);
            return this;
        }

        /**
         * Puts the custom value among the standard keys, so a key such as "email" overwrites the
         * e-mail; the Intercom SDK keeps custom attributes apart.
         */
        public Builder withCustomAttribute(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Builder withCustomAttributes(Map<String, ?> attributes) {
            values.putAll(attributes);
            return this;
        }

        public UserAttributes build() {
            return new UserAttributes(values);
        }
    }
}
