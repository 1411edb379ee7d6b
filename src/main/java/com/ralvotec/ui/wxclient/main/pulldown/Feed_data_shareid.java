/*
 * Holds the decoded feed_data JSON of a share feed, which Gson fills in
 * PersonalSpacePullDownAdapter when targetidtype is "shareid". Gson sets the public fields by JSON
 * key name, not through the accessors. sharetype chooses the layout: image, link, doc, video or
 * flash, and any other value shows only the note. targeturl then acts as the thumbnail, the link,
 * the download address or the media address.
 */
package com.ralvotec.ui.wxclient.main.pulldown;

public class Feed_data_shareid {
	public String uid;//分享人id
	public String shareid;
	/**
	 * The adapter compares this with exact, case-sensitive strings and calls equals on it, so it
	 * must be non-null.
	 */
	public String sharetype;
	public String sharenote;  //分享说明
	public String link;  //链接
	public String targeturl;
	/**
	 * A file extension without a dot, e.g. "xlsx" picks the spreadsheet icon. The adapter calls
	 * equals on it for doc shares, so it must be non-null there.
	 */
	public String extname;
	public String goodnum;
	public String replynum;
	public String ip;
	public String sharetime;
	public String attchflag;
	
	
	public String getuid(){
		return this.uid;
	}
	public String getshareid(){
		return this.shareid;
	}
	public String getsharetype(){
		return this.sharetype;
	}
	public String getsharenote(){
		return this.sharenote;
	}
	public String getlink(){
		return this.link;
	}
	public String gettargeturl(){
		return this.targeturl;
	}
	public String getextname(){
		return this.extname;
	}
	public String getgoodnum(){
		return this.goodnum;
	}
	public String getreplynum(){
		return this.replynum;
	}
	public String getip(){
		return this.ip;
	}
	public String getsharetime(){
		return this.sharetime;
	}
	public String getattchflag(){
		return this.attchflag;
	}
	
	
	public void setuid(String uid){
		this.uid=uid;
	}
	public void setshareid(String shareid){
		this.shareid=shareid;
	}
	public void setsharetype(String sharetype){
		this.sharetype=sharetype;
	}
	public void setsharenote(String sharenote){
		this.sharenote=sharenote;
	}
	public void setlink(String link){
		this.link=link;
	}
	public void settargeturl(String targeturl){
		this.targeturl=targeturl;
	}
	public void setextname(String extname){
		this.extname=extname;
	}
	public void setgoodnum(String goodnum){
		this.goodnum=goodnum;
	}
	public void setreplynum(String replynum){
		this.replynum=replynum;
	}
	public void setip(String ip){
		this.ip=ip;
	}
	public void setsharetime(String sharetime){
		this.sharetime=sharetime;
	}
	public void setattchflag(String attchflag){
		this.attchflag=attchflag;
	}


}
