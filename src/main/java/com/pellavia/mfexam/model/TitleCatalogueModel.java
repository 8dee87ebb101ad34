/*
 * Serves the question catalogue and error list screens. It fetches paged data for the stored
 * category id and splits catalogue entries into one-answer and multi-answer lists by curdaan
 * length.
 */
package com.pellavia.mfexam.model;

import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.constant.Constant;
import com.pellavia.mfexam.entity.ErrorEntity;
import com.pellavia.mfexam.entity.MuluEntity;
import com.pellavia.mfexam.entity.TitleCatalogueEntity;
import com.pellavia.mfexam.helper.SystemHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class TitleCatalogueModel extends BaseModel {

    public TitleCatalogueModel() {
    }

    public Observable<WrapperRspEntity<MuluEntity>> titleCtalogue(int page, int isdan, int isTest) {
        // isTest fills two request parameters, and the catalogue pages by Constant.PAGESIZE,
        // separate from SUBJECT_PAGESIZE.
        return ApiHelper.getService().titleCtalogue("exam_v3", "titleCtalogue", SystemHelper.getInstance().getCatId(),
                isTest, isTest, isdan, page, Constant.PAGESIZE);
    }

    public Observable<WrapperRspEntity<List<ErrorEntity>>> indexErrorDetail(int page, String type) {

        return ApiHelper.getService().indexErrorDetail("exam_v3", "indexErrorDetail", SystemHelper.getInstance().getCatId(), type, page, Constant.PAGESIZE);
    }

    /**
     * Keeps entries whose curdaan is exactly one character, in their original order; a new list is
     * returned and the input is not changed.
     */
    public List<TitleCatalogueEntity> getDanXuan(List<TitleCatalogueEntity> data) {
        final List<TitleCatalogueEntity> temp = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).curdaan.length() == 1) {
                temp.add(data.get(i));
            }
        }
        return temp;
    }
    /**
     * Keeps entries longer than one character, so entries with an empty curdaan fall into neither
     * this list nor getDanXuan's.
     */
    public List<TitleCatalogueEntity> getDuoXuan(List<TitleCatalogueEntity> data) {
        final List<TitleCatalogueEntity> temp = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).curdaan.length() > 1) {
                temp.add(data.get(i));
            }
        }
        return temp;
    }

}
