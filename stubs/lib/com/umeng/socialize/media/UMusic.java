// Stand-in for Umeng social share (not served by any registry): a shared music, not kept, as nothing is shared here.
package com.umeng.socialize.media;

public class UMusic extends BaseMediaObject {

    public UMusic(String url) {
    }
}
