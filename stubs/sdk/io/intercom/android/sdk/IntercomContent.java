// Stand-in for the Intercom SDK's IntercomContent (not served here): the support content that
// Intercom.presentContent opens, with only the kind the app uses.
package io.intercom.android.sdk;

import java.util.ArrayList;
import java.util.List;

public abstract class IntercomContent {
    /** The Help Center collections with these ids. */
    public static final class HelpCenterCollections extends IntercomContent {
        private final List<String> ids;

        public HelpCenterCollections(List<String> ids) {
            this.ids = new ArrayList<>(ids);
        }

        public List<String> getIds() {
            return new ArrayList<>(ids);
        }

        @Override
        public String toString() {
            return "HelpCenterCollections" + ids;
        }
    }
}
