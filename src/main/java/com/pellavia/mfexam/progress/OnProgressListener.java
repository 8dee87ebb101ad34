package com.pellavia.mfexam.progress;

/**
 * Listener for a task's start, its int progress updates and its finish.
 */
public interface OnProgressListener {

    void onStart();

    void onProgress(int progress);

    void onFinish();

}
