/*
 * Callbacks a presenter uses to drive a screen: loading state, messages, launching an activity and
 * closing itself.
 */
package com.pellavia.mfexam.base;

import android.content.Intent;

public interface BaseView {

    void showLoading();

    void hideLoading();

    void showMessage(String Message);
    /**
     * 启动一个Activity
     * @param intent
     */
    void launchActivity(Intent intent);


    void killMyself();
}
