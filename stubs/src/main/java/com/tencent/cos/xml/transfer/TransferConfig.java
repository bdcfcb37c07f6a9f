// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml), which is not served. See
// CosXmlService for where uploads and downloads go.
package com.tencent.cos.xml.transfer;

/** Kept as given: every upload here is one simple PUT, whatever its size. */
public class TransferConfig {
    private final long divisionForUpload;

    private TransferConfig(Builder builder) {
        divisionForUpload = builder.divisionForUpload;
    }

    public static class Builder {
        private long divisionForUpload = 2 * 1024 * 1024;

        public Builder setDivisionForUpload(long bytes) {
            divisionForUpload = bytes;
            return this;
        }

        public TransferConfig build() {
            return new TransferConfig(this);
        }
    }
}
