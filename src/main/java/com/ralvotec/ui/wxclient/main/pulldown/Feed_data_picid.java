package com.ralvotec.ui.wxclient.main.pulldown;

public class Feed_data_picid {
	public String picid;
	public String albumid;
	public String picnote; //图片注释
	/**
	 * The adapter appends an image-view size query to this address, and that suffixed string is
	 * the key for both the cache lookup and the load.
	 */
	public String picurl;
	public String uid;
	public String uploadtime;
	public String size;
	public String ip;
	public String goodnum;
	public String replynum;
	
	public String getpicid(){
		return this.picid;
	}
	public String getalbumid(){
		return this.albumid;
	}
	public String getpicnote(){
		return this.picnote;
	}
	public String getpicurl(){
		return this.picurl;
	}
	public String getuid(){
		return this.uid;
	}
	public String getuploadtime(){
		return this.uploadtime;
	}
	public String getsize(){
		return this.size;
	}
	public String getip(){
		return this.ip;
	}
	public String getgoodnum(){
		return this.goodnum;
	}
	public String getreplynum(){
		return this.replynum;
	}
	
	public void setalbumid(String albumid){
		this.albumid=albumid;
	}
	public void setpicid(String picid){
		this.picid=picid;
	}
	public void setpicnote(String picnote){
		this.picnote=picnote;
	}
	public void setpicurl(String picurl){
		this.picurl=picurl;
	}
	public void setuid(String uid){
		this.uid=uid;
	}
	public void setuploadtime(String uploadtime){
		this.uploadtime=uploadtime;
	}
	public void setsize(String size){
		this.size=size;
	}
	public void setip(String ip){
		this.ip=ip;
	}
	public void setgoodnum(String goodnum){
		this.goodnum=goodnum;
	}
	public void setreplynum(String replynum){
		this.replynum=replynum;
	}
}
