package com.huawei.hms.mlsdk.imgseg;

/**
 * Stand-in for Huawei ML Kit's MLImageSegmentationSetting: the options an analyzer is created with.
 * The stand-in analyzer works the same way whatever they are.
 */
public class MLImageSegmentationSetting {

    private final boolean exact;
    private final int analyzerType;
    private final int scene;

    private MLImageSegmentationSetting(boolean exact, int analyzerType, int scene) {
        this.exact = exact;
        this.analyzerType = analyzerType;
        this.scene = scene;
    }

    /**
     * Builds a setting.
     */
    public static class Factory {

        private boolean exact = true;
        private int analyzerType;
        private int scene;

        public Factory setExact(boolean exact) {
            this.exact = exact;
            return this;
        }

        public Factory setAnalyzerType(int analyzerType) {
            this.analyzerType = analyzerType;
            return this;
        }

        public Factory setScene(int scene) {
            this.scene = scene;
            return this;
        }

        public MLImageSegmentationSetting create() {
            return new MLImageSegmentationSetting(exact, analyzerType, scene);
        }
    }
}
