/*
 * Serializable pair of long ids, a tag id and a share id, with getters and setters only; both read
 * 0 until set.
 */
package com.ralvotec.model;

import java.io.Serializable;

public class QUserAlbumTags implements Serializable {

    private static final long serialVersionUID = -633801846164107609L;

    private long tagid;

    private long shareid;

    public long getShareid() {
	return shareid;
    }

    public long getTagid() {
	return tagid;
    }

    public void setShareid(long shareid) {
	this.shareid = shareid;
    }

    public void setTagid(long tagid) {
	this.tagid = tagid;
    }

}
