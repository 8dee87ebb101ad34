/*
 * Drives the settings screen. The constructor at once shows the Fresco image cache size and a
 * masked phone number. clearCache shows loading and subscribes cleanCacheObserver to observable.
 * Observable empties the cache and emits a success message. The observer shows that message,
 * re-reads and displays the new cache size, and hides loading when the stream ends or fails.
 */
package com.pellavia.mfexam.presenter;

import com.gutils.retrofit2.GSubscribeManager;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.SettingContract;
import com.pellavia.mfexam.helper.FrescoHelper;
import com.pellavia.mfexam.utils.CheckStringUtils;
import com.pellavia.mfexam.utils.FileSizeUtil;
import com.pellavia.mfexam.utils.UserInfoUtils;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public class SettingPresenter extends BasePresenter<BaseModel,SettingContract.View> implements SettingContract.Presenter {
    public SettingPresenter(SettingContract.View view) {
        super( view );
        mRootView.setCache( FileSizeUtil.FormetFileSize(FrescoHelper.getFrescoImageCacheSize( )));
        String phone = UserInfoUtils.getInstance( ).readUserInfo( ).mobile;
        // Only a number that passes checkPhone is shown, in the form PhoneEncryption returns. Any
        // other value leaves the field blank.
        if(CheckStringUtils.checkPhone(phone)) mRootView.setPhone(CheckStringUtils.PhoneEncryption(phone)+"");
        else mRootView.setPhone( "" );

    }
    @Override
    public void clearCache() {
        mRootView.showLoading();
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(observable,cleanCacheObserver));
    }
    private Observable<String> observable =Observable.create(new Observable.OnSubscribe<String>( ) {
        @Override
        public void call(Subscriber<? super String> subscriber) {
            try {
                FrescoHelper.cleanFrescoCache( );
                subscriber.onNext( "清楚缓存成功!" );
            }catch (Exception e){
                subscriber.onError( e );
            }
            // Completion is signalled after the try/catch, so the observer's onCompleted hides
            // loading after a successful clear.
            subscriber.onCompleted( );
        }
    });
    private Observer<String> cleanCacheObserver = new Observer<String>( ) {
        @Override
        public void onCompleted() {
            mRootView.hideLoading( );
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading( );
            mRootView.showMessage( e.getMessage( ) );
        }

        @Override
        public void onNext(String s) {
            mRootView.showMessage( s );
            // If re-reading the size throws, the exception is passed to onError, which hides
            // loading and shows its message.
            try {
                mRootView.setCache(FileSizeUtil.FormetFileSize(FrescoHelper.getFrescoImageCacheSize( )));
            } catch (Exception e) {
                e.printStackTrace();
                onError( e );
            }
        }
    };
}
