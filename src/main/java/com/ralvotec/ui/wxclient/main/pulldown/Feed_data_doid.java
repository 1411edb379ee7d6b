/*
 * Holds the decoded feed_data JSON of a status feed. PersonalSpacePullDownAdapter fills it with
 * Gson when targetidtype is "doid" and reads only message, which it cuts to 150 characters. Gson
 * writes the public fields straight from JSON keys of the same names, so the getters and setters
 * are not on that path. Every field is a String, so counts such as goodnum and replynum stay as
 * text.
 */
package com.ralvotec.ui.wxclient.main.pulldown;

public class Feed_data_doid {
	public String uid;
	public String username;
	public String doid;
	public String doingtime;
	public String  friendflag;
	public String froms; 
	public String goodnum;
	public String  ip;
	public String  message; //新鲜事内容
	public String  replynum;
	public String  str;
	
	public String getuid(){
		return this.uid;
	}
	public String getusername(){
		return this.username;
	}
	public String getdoid(){
		return this.doid;
	}
	public String getdoingtime(){
		return this.doingtime;
	}
	public String getfriendflag(){
		return this.friendflag;
	}
	public String getfroms(){
		return this.froms;
	}
	public String getgoodnum(){
		return this.goodnum;
	}
	public String getip(){
		return this.ip;
	}
	public String getmessage(){
		return this.message;
	}
	public String getreplynum(){
		return this.replynum;
	}
	public String getstr(){
		return this.str;
	}
	
	
	public void setuid(String uid){
		this.uid=uid;
		
	}
	/**
	 * Writes the username field, and it is the only setter here that does.
	 */
	public void setalbumid(String username){
		this.username=username;
	}
	public void setdoid(String doid){
		this.doid=doid;
	}
	public void setdoingtime(String doingtime){
		this.doingtime=doingtime;
	}
	public void setfriendflag(String friendflag){
		this.friendflag=friendflag;
	}
	public void setfroms(String froms){
		this.froms=froms;
	}
	public void setgoodnum(String goodnum){
		this.goodnum=goodnum;
	}
	public void setip(String ip){
		this.ip=ip;
	}
	public void setmessage(String message){
		this.message=message;
	}
	public void setreplynum(String replynum){
		this.replynum=replynum;
	}
	public void setstr(String str){
		this.str=str;
	}
}
