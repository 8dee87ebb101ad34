/*
 * Drives the home screen through MainContract.View. initAdapter builds the banner, menu and
 * history adapters, wires their clicks and unpacks the bundled database when it is missing.
 * getData then asks for the book name where needed, the banner and guide lines, and the study
 * history; upData checks for app and question-bank updates. Each request goes through addSubscrebe
 * so it ends in onDestroy, and each reply lands in its own observer field, which refills an
 * adapter or calls back into the view. initAdapter must come first, since the observers and upData
 * use its adapters and context.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gutils.GUtils;
import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.adapter.StartAdapter;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.constant.Constant;
import com.pellavia.mfexam.contract.MainContract;
import com.pellavia.mfexam.entity.BookEntity;
import com.pellavia.mfexam.entity.DBZipEntity;
import com.pellavia.mfexam.entity.StartEntity;
import com.pellavia.mfexam.entity.UpdataEntity;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.progress.CallBack;
import com.pellavia.mfexam.utils.StringUtils;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.mfexam.utils.ZipProgressUtil;
import com.pellavia.mfexam.view.ChapterExercisesActivity;
import com.pellavia.mfexam.view.CollectionActivity;
import com.pellavia.mfexam.view.HtmlActivity;
import com.pellavia.mfexam.view.LoginActivity;
import com.pellavia.mfexam.view.MineErrorActivity;
import com.pellavia.mfexam.view.MineNoteActivity;
import com.pellavia.mfexam.view.MockExaminationActivity;
import com.pellavia.mfexam.view.OnlineTeachingActivity;
import com.pellavia.mfexam.view.SelectBooksActivity;
import com.pellavia.www.mfst.jijin.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * Home: banner and guide lines from the server, the menu, the recently studied books, the chosen
 * book's name, the app and question-bank update checks, and on first start the local database.
 */
public class MainPresenter extends BasePresenter<BaseModel, MainContract.View> implements MainContract.Presenter {

    /**
     * Screens behind the menu entries, in the order of Constant.MenuResources.
     */
    private static final Class<?>[] MENU_ACTIVITIES = {ChapterExercisesActivity.class, MockExaminationActivity.class,
            MineNoteActivity.class, MineErrorActivity.class, CollectionActivity.class, OnlineTeachingActivity.class};

    /**
     * Exams, notes, errors and favourites are the user's own, so they need a login; chapter
     * practice and online teaching ask the server for either state.
     */
    private static final boolean[] MENU_NEEDS_LOGIN = {false, true, true, true, true, false};

    /**
     * How many studied books the home grid shows; "look all" opens the full list.
     */
    private static final int HISTORY_SIZE = 3;

    /**
     * Set by initAdapter. getVersionName and isMobileNetwork read it, so upData and the zip
     * observer depend on initAdapter having run.
     */
    private Context mContext;
    private StartAdapter startAdapter;
    private MainMenuAdapter menuAdapter;
    private HistoryBookAdapter historyAdapter;

    /**
     * The guide lines from the latest lead response. Each response replaces the list rather than
     * clearing it, and an empty list stands in when the server sends none.
     */
    private List<StartEntity.GuideEntity> guides = new ArrayList<>();
    /**
     * Index of the guide line on show. startWeb checks it against the list size before using it.
     */
    private int guideIndex;
    private Handler handler = new Handler();
    /**
     * Shows the next guide line and posts itself again. It is only posted while there are at least
     * two lines, so the modulo below never divides by zero.
     */
    private Runnable nextGuide = new Runnable() {
        @Override
        public void run() {
            // Wraps around: with three lines the index runs 1, 2, 0, 1.
            guideIndex = (guideIndex + 1) % guides.size();
            mRootView.setData(guides.get(guideIndex), true);
            handler.postDelayed(this, Constant.TimeValue.VIEWPAGE_PLAYDELAY);
        }
    };

    public MainPresenter(MainContract.View rootView) {
        super(rootView);
    }

    @Override
    public void startWeb(Context mContext) {
        // Opens the guide line on show. Nothing happens when there are no lines or the line has no
        // URL.
        if (guideIndex < guides.size() && !TextUtils.isEmpty(guides.get(guideIndex).url)) {
            HtmlActivity.startActivity(mContext, guides.get(guideIndex).url, guides.get(guideIndex).title);
        }
    }

    @Override
    public void initAdapter(final Context mContext) {
        this.mContext = mContext;
        startAdapter = new StartAdapter(mContext);
        menuAdapter = new MainMenuAdapter(mContext);
        historyAdapter = new HistoryBookAdapter(mContext);
        // The menu items are just the indexes 0 to n-1 into Constant.MenuResources. The adapter,
        // MENU_ACTIVITIES and MENU_NEEDS_LOGIN all look up the same index, so they must keep one
        // length and order.
        List<Integer> menu = new ArrayList<>();
        for (int i = 0; i < Constant.MenuResources.ICONNAME.length; i++) {
            menu.add(i);
        }
        menuAdapter.addAll(menu);
        menuAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The book check comes first, so a user without a chosen book is sent to the book
                // list even for entries that need a login.
                if (TextUtils.isEmpty(SystemHelper.getInstance().getBookId())) {
                    mRootView.showMessage("请选择书籍");
                    mRootView.launchActivity(new Intent(mContext, SelectBooksActivity.class));
                } else if (MENU_NEEDS_LOGIN[position] && !UserInfoUtils.getInstance().getUserLoginStatus()) {
                    mRootView.showMessage("请登录");
                    mRootView.launchActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    mRootView.launchActivity(new Intent(mContext, MENU_ACTIVITIES[position]));
                }
            }
        });
        historyAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A studied book becomes the current book locally at once. The server copy is only
                // updated when logged in, and that reply is just logged.
                BookEntity book = historyAdapter.getItem(position);
                SystemHelper.getInstance().putBook(book);
                SystemHelper.getInstance().putBookId(book.id);
                if (UserInfoUtils.getInstance().getUserLoginStatus()) {
                    addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().saveUserBook("exam_v3",
                            "keepUserBook", UserInfoUtils.getInstance().readUserInfo().mobile, book.id), logObserver));
                }
                // Lets the view reload with the newly chosen book.
                mRootView.onRefresh();
            }
        });
        mRootView.setAdapter(startAdapter, menuAdapter, historyAdapter);
        // Runs on every initAdapter call but returns at once while the database file exists.
        initDataBase(mContext);
    }

    @Override
    public void getData() {
        mRootView.showLoading();
        BookEntity book = SystemHelper.getInstance().getBook();
        boolean isLogin = UserInfoUtils.getInstance().getUserLoginStatus();
        // A stored book name is shown without a request. Only when there is no stored name and the
        // user is logged in is the book asked from the server.
        if (book != null && !TextUtils.isEmpty(book.catname)) {
            mRootView.setBookName(book.catname);
        } else if (isLogin) {
            addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().getUserBook("exam_v3",
                    "userbook", UserInfoUtils.getInstance().readUserInfo().mobile), userBookObserver));
        }
        // The banner request is always sent. Its observer hides the loading shown above, whether
        // it completes or fails.
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().start("exam_v3", "lead"), leadObserver));
        // Study history is per user, so it is only fetched when logged in; otherwise the history
        // grid keeps what it held.
        if (isLogin) {
            addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().getSchedule("exam_v3",
                    "schedule", Constant.SUBJECTID), historyObserver));
        }
    }

    /**
     * Runs once the storage permission is granted: the app update check, then the question-bank
     * check for the chosen book.
     */
    @Override
    public void upData() {
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().updataApp("exam_v3",
                "updateVersion", "1", getVersionName()), updataObserver));
        String bookId = SystemHelper.getInstance().getBookId();
        // With no chosen book there is no question bank to check. Otherwise the stored database
        // version is sent along with the book id.
        if (!TextUtils.isEmpty(bookId)) {
            addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().getDBZip("exam_v3",
                    "getZip", bookId, SystemHelper.getInstance().getDBVersion()), zipObserver));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the guide rotation, which would otherwise keep posting itself on the Handler after
        // the screen ends.
        handler.removeCallbacks(nextGuide);
    }

    /**
     * On first start, unpacks the bundled start database into the files folder, showing the
     * progress.
     */
    private void initDataBase(Context context) {
        // The database file in the files folder marks a finished first start. While it exists,
        // nothing is copied.
        if (context.getFileStreamPath(Constant.DB_NAME).exists()) {
            return;
        }
        // The zip is first copied out of the assets into the cache folder, because the unzip
        // helper takes a file path.
        final File zip = new File(context.getCacheDir(), Constant.ZIP_NAME);
        try {
            InputStream in = context.getAssets().open(Constant.ZIP_NAME);
            OutputStream out = new FileOutputStream(zip);
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            out.close();
            in.close();
        } catch (IOException e) {
            GUtils.Log(e.getMessage());
            // If the copy fails, the database stays missing and the next initAdapter call tries
            // again. No progress is reported to the view in this case.
            return;
        }
        // Success and failure both delete the copied zip and report 100, so once unpacking runs
        // the view's progress reaches its end. A failure is only logged.
        ZipProgressUtil.UnZipFile(zip.getAbsolutePath(), context.getFilesDir().getAbsolutePath(), new ZipProgressUtil.ZipListener() {
            @Override
            public void zipProgress(int process) {
                mRootView.onProgress(process);
            }

            @Override
            public void zipStart() {
                mRootView.onProgress(0);
            }

            @Override
            public void zipSuccess() {
                zip.delete();
                mRootView.onProgress(100);
            }

            @Override
            public void zipFail() {
                zip.delete();
                GUtils.Log("初始化本地题库失败");
                mRootView.onProgress(100);
            }
        });
    }

    /**
     * Returns an empty string when the package info or its version name is missing, and
     * compareVersion reads that as version 0.
     */
    private String getVersionName() {
        try {
            String name = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Compares dotted version numbers part by part, e.g. "1.10" is newer than "1.9".
     */
    private static int compareVersion(String a, String b) {
        // The dot is split literally. A missing part counts as 0, so "1.0" equals "1", and a
        // non-numeric part also counts as 0.
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            // Only the sign matters to callers. For example, "2.1" against "2.0.5" gives 1 - 0 = 1
            // at the second part and returns there.
            int diff = (i < pa.length ? StringUtils.to(pa[i]) : 0) - (i < pb.length ? StringUtils.to(pb[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private boolean isMobileNetwork() {
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Only a mobile-type connection counts. With no connection this returns false, so the zip
        // observer starts the download without asking.
        return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * Handles the banner and guide-line reply, and ends the loading state that getData started.
     */
    private Observer<WrapperRspEntity<StartEntity>> leadObserver = new Observer<WrapperRspEntity<StartEntity>>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            GUtils.Log(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<StartEntity> entity) {
            // The banner is rebuilt from scratch on each reply; a null slide list leaves it empty.
            startAdapter.clear();
            if (entity.getData().slide != null) {
                startAdapter.addAll(entity.getData().slide);
            }
            // Handed over again so the page dots match the new banner count.
            mRootView.setAdapter(startAdapter, menuAdapter, historyAdapter);
            // Any pending rotation for the old list is removed before the list and index are
            // replaced, so it cannot run against the new list with a stale position.
            handler.removeCallbacks(nextGuide);
            guides = entity.getData().title != null ? entity.getData().title : new ArrayList<StartEntity.GuideEntity>();
            guideIndex = 0;
            // With no lines the view gets null and false. With one line, that line is shown
            // without rotation. With more, rotation starts after the play delay.
            if (guides.isEmpty()) {
                mRootView.setData(null, false);
            } else {
                mRootView.setData(guides.get(0), true);
                if (guides.size() > 1) {
                    handler.postDelayed(nextGuide, Constant.TimeValue.VIEWPAGE_PLAYDELAY);
                }
            }
        }
    };

    private Observer<WrapperRspEntity<BookEntity>> userBookObserver = new Observer<WrapperRspEntity<BookEntity>>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            GUtils.Log(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<BookEntity> entity) {
            BookEntity book = entity.getData();
            // A reply with no book, or a book without an id, leaves the stored book unchanged.
            if (book != null && !TextUtils.isEmpty(book.id)) {
                SystemHelper.getInstance().putBook(book);
                SystemHelper.getInstance().putBookId(book.id);
                mRootView.setBookName(book.catname);
            }
        }
    };

    private Observer<WrapperRspEntity<List<BookEntity>>> historyObserver = new Observer<WrapperRspEntity<List<BookEntity>>>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            GUtils.Log(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<List<BookEntity>> entity) {
            List<BookEntity> studied = new ArrayList<>();
            for (BookEntity book : entity.getData()) {
                // Keeps only books with at least one right or wrong answer, up to the first three
                // in server order. Counts of "0" or "" both parse to 0 and drop the book.
                if (studied.size() < HISTORY_SIZE && StringUtils.to(book.suc) + StringUtils.to(book.fail) > 0) {
                    studied.add(book);
                }
            }
            // The grid is cleared and refilled on each reply, so a shorter history removes the old
            // entries.
            historyAdapter.clear();
            historyAdapter.addAll(studied);
        }
    };

    private Observer<WrapperRspEntity<UpdataEntity>> updataObserver = new Observer<WrapperRspEntity<UpdataEntity>>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            GUtils.Log(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<UpdataEntity> entity) {
            final UpdataEntity data = entity.getData();
            // The dialog only shows for a strictly newer version that has a download URL. For
            // example, server "1.9" against installed "1.10" compares 9 - 10 = -1, so no dialog
            // appears.
            if (data != null && !TextUtils.isEmpty(data.url) && !TextUtils.isEmpty(data.version)
                    && compareVersion(data.version, getVersionName()) > 0) {
                // Only confirming starts the download; cancel and error do nothing.
                mRootView.showUpDataDialog(data, new CallBack() {
                    @Override
                    public void onCancle() {
                    }

                    @Override
                    public void onSuc() {
                        mRootView.openDownService(data);
                    }

                    @Override
                    public void onError() {
                    }
                });
            }
        }
    };

    private Observer<WrapperRspEntity<DBZipEntity>> zipObserver = new Observer<WrapperRspEntity<DBZipEntity>>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            GUtils.Log(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<DBZipEntity> entity) {
            final DBZipEntity data = entity.getData();
            // Skips unless the server version is newer than the stored database version; for
            // example, 5 against a stored 5 is skipped.
            if (data == null || TextUtils.isEmpty(data.url) || data.version <= SystemHelper.getInstance().getDBVersion()) {
                return;
            }
            // On mobile data the user confirms first. On any other connection type, or with none,
            // the download service starts at once.
            if (isMobileNetwork()) {
                mRootView.showOrDownDialog(new CallBack() {
                    @Override
                    public void onCancle() {
                    }

                    @Override
                    public void onSuc() {
                        mRootView.openDownService(data);
                    }

                    @Override
                    public void onError() {
                    }
                });
            } else {
                mRootView.openDownService(data);
            }
        }
    };

    /**
     * Observes the book-save request, whose reply is not used; failures are only logged.
     */
    private Observer<WrapperRspEntity<String>> logObserver = new Observer<WrapperRspEntity<String>>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            GUtils.Log(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<String> entity) {
        }
    };

    /**
     * The home menu: Constant.MenuResources icon and name by index.
     */
    public class MainMenuAdapter extends RecyclerArrayAdapter<Integer> {

        public MainMenuAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            // Each item is an index, and its icon and name come from the two
            // Constant.MenuResources arrays at that index.
            return new BaseViewHolder<Integer>(parent, R.layout.item_home_menu) {
                @Override
                public void setData(Integer index) {
                    super.setData(index);
                    ((ImageView) itemView.findViewById(R.id.imageView)).setImageResource(Constant.MenuResources.ICONS[index]);
                    ((TextView) itemView.findViewById(R.id.item_tv)).setText(Constant.MenuResources.ICONNAME[index]);
                }
            };
        }
    }

    /**
     * The recently studied books, by name.
     */
    public class HistoryBookAdapter extends RecyclerArrayAdapter<BookEntity> {

        public HistoryBookAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder<BookEntity>(parent, R.layout.book_select_item) {
                @Override
                public void setData(BookEntity book) {
                    // Appending "" turns a null name into the text "null" instead of throwing.
                    super.setData(book);
                    ((TextView) itemView.findViewById(R.id.book_name_tv)).setText(book.catname + "");
                }
            };
        }
    }
}
