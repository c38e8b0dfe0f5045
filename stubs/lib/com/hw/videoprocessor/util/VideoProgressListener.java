// Stand-in for com.hw.videoprocessor (VideoProcessor library, not served by any registry):
// the progress callback BreakingActivity passes to VideoProcessor.Processor.
package com.hw.videoprocessor.util;

public interface VideoProgressListener {
    void onProgress(float progress);
}
