/*
 * Runs as a started service that downloads either a question-bank zip or a new app package, chosen
 * by boolean extras in the start intent, showing progress in one notification. For the bank, the
 * zip is written to the SD zip path, the old mfst.db is deleted, the zip is unpacked into the
 * files directory, and a background thread updates the database and stores the new version before
 * a handler message ends the service. For the app, a package already in the cache root is reused,
 * otherwise it is fetched; either way it is installed only if its signing certificates match the
 * running app. Progress comes from an OkHttp interceptor that wraps each response body with the
 * callback.
 */
package com.pellavia.mfexam.progress;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.gutils.GUtils;
import com.gutils.retrofit2.FileResponseBody;
import com.gutils.retrofit2.GRetrofitFileDownloadUtils;
import com.gutils.retrofit2.RetrofitCallback;
import com.gutils.retrofit2.gson.GsonConverterFactory;
import com.pellavia.mfexam.AppAplication;
import com.pellavia.mfexam.api.ApiService;
import com.pellavia.mfexam.entity.DBZipEntity;
import com.pellavia.mfexam.entity.UpdataEntity;
import com.pellavia.mfexam.helper.DBHelper;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.utils.ZipProgressUtil;
import com.pellavia.www.mfst.jijin.R;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 题库更新和版本更新用到
 */
public class DlService extends Service {
    private NotificationCompat.Builder builder;
    private NotificationManager notificationManager;
    /**
     * Last percent given to updateNotification; a redraw happens only when a new value is higher.
     */
    private int preProgress = 0;
    /**
     * Both download kinds use this one id, so they share and overwrite a single notification.
     */
    private int NOTIFY_ID = 326;
    private boolean isUpdata = true;
    private boolean isAppUpdata = true;
    /**
     * File name under the cache root, set only when the update entity has both a url and a
     * version.
     */
    private String saveFileName;
    private Context mContext;
    private UpdataEntity updataEntity;
    /**
     * Bank zip details: its url is downloaded and its version stored after the database update.
     */
    private DBZipEntity entity;

    /**
     * Created with the service, so its messages run on the main thread; any message clears the
     * notification, shows a completion toast and stops the service.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            cancelNotification();
            GUtils.showShort("本地题库更新完成");
            stopSelf();
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mContext = this;
        // A null intent starts nothing; the method just returns the default result.
        if (intent == null) return super.onStartCommand(intent, flags, startId);

        // The two flags are read separately, so one start can request both jobs; each reads its
        // entity from the same "data_key" extra, cast to a different type.
        isUpdata = intent.getBooleanExtra("boolean", false);
        isAppUpdata = intent.getBooleanExtra("ISUPDATA", false);
        if (isUpdata) {
            entity = (DBZipEntity) intent.getSerializableExtra("data_key");
            // An old zip is removed first so the download writes a fresh file at that path.
            File zip = new File(AppAplication.SD_ZIP_PATH, "actionStart.zip");
            if (zip.exists()) {
                zip.delete();
            }
            updataDb();
        }

        if (isAppUpdata) {
            updataEntity = (UpdataEntity) intent.getSerializableExtra("data_key");
            updataApp();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void updataApp() {
        // The name is app name plus version plus ".apk"; a file of that name already in the cache
        // root is installed without downloading.
        String filePath = checkPackageIsDownload(getString(R.string.app_name) + updataEntity.version + ".apk");
        if (!TextUtils.isEmpty(filePath)) {
            installApk(new File(filePath));
        } else {
            if (!TextUtils.isEmpty(updataEntity.url) && !TextUtils.isEmpty(updataEntity.version)) {
                saveFileName = getString(R.string.app_name) + updataEntity.version + ".apk";
            }
            initNotification(getString(R.string.app_name) + "更新");
            final RetrofitCallback<ResponseBody> callback = new RetrofitCallback<ResponseBody>() {
                @Override
                public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        GUtils.Log("server contacted and has file");

                        boolean writtenToDisk = GRetrofitFileDownloadUtils.writeResponseBodyToDisk(response.body(), GUtils.CACHE_ROOT_PATH + saveFileName);
                        GUtils.Log("file download was a success? " + writtenToDisk);
                    } else {
                        GUtils.Log("server contact failed");
                    }
                    // installApk is reached whether or not the write succeeded; a missing file or
                    // one from another signer fails its signature check and is not installed.
                    cancelNotification();

                    installApk(new File(GUtils.CACHE_ROOT_PATH + saveFileName));
                    stopSelf();
                }

                @Override
                public void onLoading(long total, long progress) {
                    super.onLoading(total, progress);
                    if (total > 0) {
                        // Multiplying before dividing keeps the integer percent from collapsing to
                        // 0. Example: 2,500,000 of 10,000,000 bytes gives 25; a total of 0 or less
                        // skips the update.
                        updateNotification(progress * 100 / total);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    GUtils.Log("error");
                    cancelNotification();
                    stopSelf();
                }
            };

            ApiService downloadService = getRetrofitService(callback);
            Call<ResponseBody> call = downloadService.downloadFileWithDynamicUrlSync(updataEntity.url);
            call.enqueue(callback);
        }
    }

    /**
     * Returns the full path if the named file exists in the cache root, otherwise an empty string;
     * an empty name also gives an empty string.
     */
    String checkPackageIsDownload(String packageName) {
        if (TextUtils.isEmpty(packageName))
            return "";
        File file = new File(GUtils.CACHE_ROOT_PATH + packageName);
        if (file.exists()) {
            return GUtils.CACHE_ROOT_PATH + packageName;
        }
        return "";
    }

    private void updataDb() {
        initNotification("正在下载本地题库更新包");
        final RetrofitCallback<ResponseBody> callback = new RetrofitCallback<ResponseBody>() {
            @Override
            public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                boolean writtenToDisk = false;
                if (response.isSuccessful()) {
                    GUtils.Log("server contacted and has file");

                    writtenToDisk = GRetrofitFileDownloadUtils.writeResponseBodyToDisk(response.body(), AppAplication.SD_ZIP_PATH + "actionStart.zip");
                    GUtils.Log("file download was a success? " + writtenToDisk);
                } else {
                    GUtils.Log("server contact failed");
                }
                // Stops here when the server reply failed or the write failed, before the old
                // database is touched.
                if (!writtenToDisk) {
                    cancelNotification();
                    stopSelf();
                    return;
                }

                // getFileStreamPath resolves inside the files directory, the same directory the
                // zip is unpacked into.
                File dbFile = getFileStreamPath("mfst.db");
                if (dbFile.exists()) {
                    dbFile.delete();
                }
                try {
                    ZipProgressUtil.UnZipFile(new File(AppAplication.SD_ZIP_PATH, "actionStart.zip").getAbsolutePath(), getFilesDir().getAbsolutePath(), new ZipProgressUtil.ZipListener() {
                        @Override
                        public void zipStart() {
                            // The download's notification is reused for the unpack phase, retitled
                            // and reset to 0 on the bar.
                            builder.setContentTitle("正在解压本地题库更新包");
                            builder.setProgress(100, 0, false);
                            notificationManager.notify(NOTIFY_ID, builder.build());
                        }

                        @Override
                        public void zipSuccess() {
                            // The database update runs on a new thread; the version is stored only
                            // after UpDataDataBase returns, and the final message to uiHandler
                            // moves the cleanup and stopSelf back to the main thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    new DBHelper(DlService.this).UpDataDataBase();
                                    SystemHelper.getInstance().putDBVersion(entity.version);
                                    uiHandler.sendEmptyMessage(0);
                                }
                            }).start();
                        }

                        @Override
                        public void zipProgress(int count) {
                            // count is passed straight through as the percent.
                            updateNotification(count);
                        }

                        @Override
                        public void zipFail() {
                            GUtils.Log("解压失败");
                            cancelNotification();
                            stopSelf();
                        }
                    });
                } catch (Exception e) {
                    // An exception from UnZipFile ends the job the same way zipFail does.
                    e.printStackTrace();
                    cancelNotification();
                    stopSelf();
                }
            }

            @Override
            public void onLoading(long total, long progress) {
                super.onLoading(total, progress);
                if (total > 0) {
                    updateNotification(progress * 100 / total);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                GUtils.Log("下载数据库压缩包失败error= " + t.getLocalizedMessage());
                cancelNotification();
                stopSelf();
            }
        };

        ApiService downloadService = getRetrofitService(callback);
        Call<ResponseBody> call = downloadService.downloadFileWithDynamicUrlSync(entity.url);
        call.enqueue(callback);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Builds a new client per download; its interceptor wraps each response body in
     * FileResponseBody with the given callback, which is how onLoading receives byte counts.
     */
    private <T> ApiService getRetrofitService(final RetrofitCallback<T> callback) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new Interceptor() {

            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                okhttp3.Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder()
                        .body(new FileResponseBody<T>(originalResponse.body(), callback))
                        .build();
            }
        });
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example/")
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit.create(ApiService.class);
    }

    /**
     * 安装APK
     */
    private void installApk(File file) {
        // A file that fails the check is deleted, so updataApp will not find and reuse it on a
        // later start.
        if (!hasSameSignatures(file)) {
            GUtils.Log("apk signature mismatch");
            if (file.exists()) {
                file.delete();
            }
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The file URI goes to the package installer through ACTION_VIEW; NEW_TASK is required
        // because a service has no activity task to start into.
        Uri data = Uri.fromFile(file);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String type = "application/vnd.android.package-archive";
        intent.setDataAndType(data, type);
        mContext.startActivity(intent);
    }

    /**
     * APK签名是否与当前应用一致
     */
    private boolean hasSameSignatures(File file) {
        // A missing file, an archive that cannot be parsed or one with no certificates gives
        // false.
        if (file == null || !file.exists()) {
            return false;
        }
        PackageManager pm = mContext.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // Compared as sets, so certificate order does not matter, but any extra or missing
            // certificate gives false.
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 初始化通知计数器
     */
    public void initNotification(String text) {
        // Replaces the shared builder and fetches the manager; updateNotification and
        // cancelNotification use both, so this must run before them.
        builder = new NotificationCompat.Builder(mContext)
                .setSmallIcon(com.pellavia.www.mfst.jijin.R.drawable.ic_launcher)
                .setContentText("0%")
                .setContentTitle(text)
                .setProgress(100, 0, false);

        notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFY_ID, builder.build());
    }

    /**
     * 更新通知进度
     */
    public void updateNotification(long counter) {
        // Redraws only when the percent rises, limiting notify calls; preProgress is stored either
        // way. Example: 40 after 39 redraws, 39 after 40 does not.
        if (preProgress < (int) counter) {
            builder.setContentText(counter + "%");
            builder.setProgress(100, (int) counter, false);
            notificationManager.notify(NOTIFY_ID, builder.build());
        }
        preProgress = (int) counter;
    }


    /**
     * 移除通知
     */
    public void cancelNotification() {
        notificationManager.cancel(NOTIFY_ID);
    }


}
