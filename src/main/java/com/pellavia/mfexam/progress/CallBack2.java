/*
 * Reports how a task ended, passing a path string on success.
 */
package com.pellavia.mfexam.progress;

public interface CallBack2 {
	void onCancle(); 
	void onSuc(String path); 
	void onError();
}
