// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml), which is not served. See
// CosXmlService for where uploads and downloads go.
package com.tencent.cos.xml;

/** Kept as given; the stand-in always talks to tbt.api.host (see CosXmlService). */
public class CosXmlServiceConfig {
    private final String region;
    private final boolean https;

    private CosXmlServiceConfig(Builder builder) {
        region = builder.region;
        https = builder.https;
    }

    public String getRegion() {
        return region;
    }

    public static class Builder {
        private String region;
        private boolean https = true;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder isHttps(boolean https) {
            this.https = https;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
