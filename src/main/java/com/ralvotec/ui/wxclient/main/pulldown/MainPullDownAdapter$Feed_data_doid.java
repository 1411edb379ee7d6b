/*
 * Plain data holder for one feed entry of the doid kind: eleven public String fields, each read by
 * a getter and written by a setter, with no checks or conversion. Counts such as goodnum and
 * replynum, and doingtime, are kept as text, so callers do any arithmetic or date parsing. Because
 * the fields are public and the constructor takes no arguments, a reflective mapper can fill an
 * instance by field name, and any absent key leaves its field null.
 */
package com.ralvotec.ui.wxclient.main.pulldown;

public class MainPullDownAdapter$Feed_data_doid
{
  public String doid;
  public String doingtime;
  public String friendflag;
  public String froms;
  public String goodnum;
  public String ip;
  public String message;
  public String replynum;
  public String str;
  public String uid;
  public String username;

  public MainPullDownAdapter$Feed_data_doid()
  {
  }

  public String getdoid()
  {
    return this.doid;
  }

  public String getdoingtime()
  {
    return this.doingtime;
  }

  public String getfriendflag()
  {
    return this.friendflag;
  }

  public String getfroms()
  {
    return this.froms;
  }

  public String getgoodnum() {
    return this.goodnum; 
  }

  public String getip() {
    return this.ip; 
   }

  public String getmessage() {
     return this.message; 
   }

  public String getreplynum() {
     return this.replynum;
    }

  public String getstr() 
  {
     return this.str; 
   }

  public String getuid()
  {
	  return this.uid; 
   }

  public String getusername()
  {
	  return this.username; 
  }

  /**
   * Despite its name, this setter writes username; no other method assigns username, and there is
   * no albumid field here.
   */
  public void setalbumid(String username) 
  {
      this.username = username; 
   }

  public void setdoid(String doid)
  {
    this.doid = doid; 
 }

  public void setdoingtime(String doingtime)
  {
    this.doingtime = doingtime; 
   }

  public void setfriendflag(String friendflag) 
  { 
      this.friendflag = friendflag;
   }

  public void setfroms(String froms) 
  { 
      this.froms = froms;
   }

  public void setgoodnum(String goodnum) 
  { 
      this.goodnum = goodnum;
   }

  public void setip(String ip)
  { 
      this.ip = ip;
   }

  public void setmessage(String message) 
  { 
      this.message = message; 
  }

  public void setreplynum(String replynum) 
  { 
      this.replynum = replynum; 
   }

  public void setstr(String str) 
  { 
      this.str = str; 
  }

  public void setuid(String uid)
  { 
	  this.uid = uid;
   }
}
