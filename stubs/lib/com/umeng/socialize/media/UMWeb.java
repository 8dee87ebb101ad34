// Stand-in for Umeng social share (not served by any registry): a shared web page, not kept, as nothing is shared here.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    public UMWeb(String url) {
    }

    public void setDescription(String description) {
    }
}
