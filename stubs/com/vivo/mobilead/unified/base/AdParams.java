// Stand-in for the vivo ad SDK: no ad server here; an empty position id fails, any other is ready.
package com.vivo.mobilead.unified.base;

public class AdParams {
    private final String positionId;

    private AdParams(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    /** The error the server would answer a request for this position with, or null. */
    public VivoAdError checkPosition() {
        return positionId == null || positionId.isEmpty() ? new VivoAdError() : null;
    }

    public static class Builder {
        private final String positionId;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        /** No ad server here, so there is no new content to refresh to. */
        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }

        public AdParams build() {
            return new AdParams(positionId);
        }
    }
}
