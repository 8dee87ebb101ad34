/*
 * Pager of guide images: each page inflates layout_img, and onBind passes the img value of the
 * matching GuideEntity to FrescoImageLoader for display. The list is either a new empty one or the
 * caller's own list, which addAll and clear then change in place.
 */
package com.pellavia.mfexam.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.pellavia.mfexam.entity.StartEntity;
import com.pellavia.mfexam.image.FrescoImageLoader;
import com.pellavia.www.mfst.jijin.R;

import java.util.ArrayList;
import java.util.List;

public class StartAdapter extends StaticPagerAdapter {

    private List<StartEntity.GuideEntity> entities;

    private Context context;

    public StartAdapter(Context context) {
        this.context = context;
        entities = new ArrayList<>();
    }

    public StartAdapter(Context context, List<StartEntity.GuideEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    /**
     * An empty list changes nothing and skips the refresh. Otherwise the items are added after the
     * current ones.
     */
    public void addAll(List<StartEntity.GuideEntity> entities){
        if (!entities.isEmpty()){
            this.entities.addAll(entities);
            notifyDataSetChanged();
        }
    }

    public void clear(){
        if (!entities.isEmpty()){
            entities.clear();
            notifyDataSetChanged();
        }
    }

    @SuppressLint("InflateParams") @Override public View getView(ViewGroup container, int position) {
        return LayoutInflater.from(context).inflate(R.layout.layout_img, null, false);
    }

    @Override public void onBind(View view, int position) {
        // onBind expects a SimpleDraweeView with id image in the page view; the cast fails for any
        // other view type.
        SimpleDraweeView img = (SimpleDraweeView) view.findViewById(R.id.image);
        new FrescoImageLoader().dispalyImage(entities.get(position).img,img);
    }

    @Override public int getCount() {
        return entities.size();
    }
}
