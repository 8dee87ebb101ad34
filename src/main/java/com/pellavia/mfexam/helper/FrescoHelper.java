/*
 * Static wrappers over Fresco's global pipeline that report the main disk cache size and clear its
 * caches; Fresco must be initialized before either call.
 */
package com.pellavia.mfexam.helper;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Fresco帮助类
 */

public class FrescoHelper {

    /**
     * 获取Fresco占用的磁盘大小
     *
     * @return 磁盘缓存大小
     */
    public static long getFrescoImageCacheSize() {
        return Fresco.getImagePipelineFactory().getMainFileCache().getSize();
    }

    /**
     * 清除Fresco所有缓存
     */
    public static void cleanFrescoCache() {
        Fresco.getImagePipeline().clearCaches();
    }

}
