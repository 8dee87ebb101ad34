/*
 * Reports how a task ended: cancelled, succeeded or failed, with no data.
 */
package com.pellavia.mfexam.progress;

public interface CallBack {
	void onCancle(); 
	void onSuc(); 
	void onError();
}
