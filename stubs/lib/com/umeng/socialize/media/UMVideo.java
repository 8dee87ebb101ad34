// Stand-in for Umeng social share (not served by any registry): a shared video, not kept, as nothing is shared here.
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {

    public UMVideo(String url) {
    }
}
