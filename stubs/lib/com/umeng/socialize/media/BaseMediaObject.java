// Stand-in for Umeng social share (not served by any registry): what shared media have in common; the content has nowhere to go here, so none of it is kept.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }
}
