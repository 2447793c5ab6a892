// Stand-in for the App Indexing action and its builder: nothing is recorded.
package com.google.android.gms.appindexing;

public class Action {

    public static class Builder {

        public Builder(String actionType) {
        }

        public Builder setObject(Thing object) {
            return this;
        }

        public Builder setActionStatus(String actionStatus) {
            return this;
        }

        public Action build() {
            return new Action();
        }
    }
}
