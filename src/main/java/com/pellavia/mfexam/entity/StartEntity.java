/*
 * Holds four GuideEntity lists and an isShowAdv int that defaults to 1; the lists stay null until
 * assigned.
 */
package com.pellavia.mfexam.entity;

import java.io.Serializable;
import java.util.List;

public class StartEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    public List<GuideEntity> slide;
    public List<GuideEntity> start;
    public List<GuideEntity> title;
    public List<GuideEntity> lead;
    public int  isShowAdv =1;

    /**
     * Non-static, so each instance carries its outer StartEntity along when serialized.
     */
    public class GuideEntity implements Serializable {
        public String url;
        public String id;
        public String img;
        public String type;
        public String title;
    }
}
