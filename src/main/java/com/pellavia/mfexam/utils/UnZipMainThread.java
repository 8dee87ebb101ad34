/*
 * Unzips on its own thread and reports to a ZipProgressUtil.ZipListener: zipStart first, then
 * zipProgress as bytes are written, then zipSuccess, or zipFail if an IOException occurs. A first
 * pass over the entries sums their uncompressed sizes. The second pass writes each entry and turns
 * the running byte count into a percentage of that sum.
 */
package com.pellavia.mfexam.utils;

import com.gutils.GUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 解压线程：每个条目按其名字解压到目标文件夹，进度按已解压字节数（0-100），回调在本线程
 */
public class UnZipMainThread extends Thread {
    private final String zipFileString;
    private final String outPathString;
    private final ZipProgressUtil.ZipListener listener;

    public UnZipMainThread(String zipFileString, String outPathString, ZipProgressUtil.ZipListener listener) {
        this.zipFileString = zipFileString;
        this.outPathString = outPathString;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.zipStart();
        try (ZipFile zip = new ZipFile(zipFileString)) {
            File outDir = new File(outPathString);
            // The trailing separator stops a sibling folder such as "files2" from passing the
            // prefix check for "files".
            String outRoot = outDir.getCanonicalPath() + File.separator;
            long total = 0;
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                // An unknown size reads as -1 and counts as 0, so the total can be lower than the
                // bytes written. The cap at 100 below covers that case.
                total += Math.max(e.nextElement().getSize(), 0);
            }
            long done = 0;
            int lastProgress = -1;
            byte[] buffer = new byte[8192];
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                File file = new File(outDir, entry.getName());
                // 条目不能跳出目标文件夹
                if (!file.getCanonicalPath().startsWith(outRoot)) {
                    throw new IOException("zip entry outside the folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Creates the folders for an entry whose parent directory has no entry of its own.
                file.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(file)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        // For example, 8192 of 50000 bytes gives 16. With a total of 0, progress
                        // stays at 0.
                        int progress = total > 0 ? (int) Math.min(done * 100 / total, 100) : 0;
                        // Only changed values are sent, so the listener gets at most 101 progress
                        // calls however many buffers are read.
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            listener.zipProgress(progress);
                        }
                    }
                }
            }
        } catch (IOException e) {
            GUtils.Log("UnZipMainThread", e.getMessage());
            // Any IOException, including a failed folder check, stops the remaining entries. Files
            // already written are left in place.
            listener.zipFail();
            return;
        }
        listener.zipSuccess();
    }
}
