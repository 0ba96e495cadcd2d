// Stand-in for PlayerBase's com.kk.taurus.playerbase.record.PlayRecordManager, written for this
// project: holds the play-record settings (how many positions are kept).
package com.kk.taurus.playerbase.record;

public class PlayRecordManager {
    private static RecordConfig recordConfig = new RecordConfig.Builder().build();

    /**
     * Only stored: unlike PlayerBase, this stub saves no play positions, so the cap limits
     * nothing.
     */
    public static void setRecordConfig(RecordConfig config) {
        recordConfig = config;
    }

    public static class RecordConfig {
        private final int maxRecordCount;

        private RecordConfig(int maxRecordCount) {
            this.maxRecordCount = maxRecordCount;
        }

        public static class Builder {
            private int maxRecordCount = 200;

            public Builder setMaxRecordCount(int maxRecordCount) {
                this.maxRecordCount = maxRecordCount;
                return this;
            }

            public RecordConfig build() {
                return new RecordConfig(maxRecordCount);
            }
        }
    }
}
