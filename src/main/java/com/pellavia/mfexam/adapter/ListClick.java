/*
 * Callback for the action icon on list rows. It receives the group or child model that the row
 * shows.
 */
package com.pellavia.mfexam.adapter;

import com.pellavia.mfexam.entity.MineErrorChildEntity;
import com.pellavia.mfexam.entity.MineErrorEntity;

public interface ListClick {

	public void clickedGroup(MineErrorEntity group);
	
	public void clickedChild(MineErrorChildEntity child);
}
