package com.pellavia.mfexam.utils;

public class ZipProgressUtil {
    //定义ZipListener接口
    public interface ZipListener {
        //进行中回调
        void zipProgress(int process);

        //开始解压
        void zipStart();

        //解压完成
        void zipSuccess();

        //解压失败
        void zipFail();
    }
    //调用方法

    /**
     * @param zipFileString 要解压的文件路径
     * @param outPathString 要放置解压文件的文件夹路径
     * @param zipListener   解压的回调函数
     */
    public static void UnZipFile(String zipFileString, String outPathString, ZipListener zipListener) {
        //开启子线程进行解压
        Thread zipThread = new UnZipMainThread(zipFileString, outPathString, zipListener);
        // Callbacks run on this worker thread, so listeners must post to the main thread before
        // touching views.
        zipThread.start();
    }

}
