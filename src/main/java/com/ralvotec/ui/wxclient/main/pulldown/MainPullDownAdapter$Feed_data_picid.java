/*
 * Plain data holder for one feed entry of the picid kind: ten public String fields, each with a
 * getter and a setter that only read or assign it. Size, counts and uploadtime stay as text, so
 * parsing them falls to callers. Public fields and a no-argument constructor let a reflective
 * mapper fill an instance by field name, and absent keys stay null.
 */
package com.ralvotec.ui.wxclient.main.pulldown;

public class MainPullDownAdapter$Feed_data_picid
{
  public String albumid;
  public String goodnum;
  public String ip;
  public String picid;
  public String picnote;
  /**
   * picurl is stored exactly as given; no scheme check or query suffix is applied here.
   */
  public String picurl;
  public String replynum;
  /**
   * size is text like the other fields, so it is neither range-checked nor converted to a number.
   */
  public String size;
  public String uid;
  public String uploadtime;

  public MainPullDownAdapter$Feed_data_picid()
  {
  }

  public String getalbumid()
  {
     return this.albumid; 
   }

  public String getgoodnum() 
  { 
      return this.goodnum;
   }

  public String getip() 
  { 
      return this.ip;
    }

  public String getpicid() 
  { 
      return this.picid;
   }

  public String getpicnote() 
  { 
      return this.picnote; 
   }

  public String getpicurl() 
  {
      return this.picurl;
   }

  public String getreplynum() 
  { 
      return this.replynum; 
   }

  public String getsize() 
  { 
      return this.size;
    }

  public String getuid() 
  {
      return this.uid; 
  }

  public String getuploadtime() 
  {
      return this.uploadtime; 
   }

  public void setalbumid(String albumid) 
  { 
      this.albumid = albumid;
   }

  public void setgoodnum(String goodnum)
  {
      this.goodnum = goodnum; 
  }

  public void setip(String ip) 
  {
      this.ip = ip;
   }

  public void setpicid(String picid)
  {
      this.picid = picid;
   }

  public void setpicnote(String picnote)
  { 
      this.picnote = picnote;
   }

  public void setpicurl(String picurl)
  {
      this.picurl = picurl; 
   }

  public void setreplynum(String replynum) 
  { 
      this.replynum = replynum; 
   }

  public void setsize(String size) 
  { 
      this.size = size; 
   }

  public void setuid(String uid) 
  { 
      this.uid = uid;
   }

  public void setuploadtime(String uploadtime) 
  {
      this.uploadtime = uploadtime;
   }
}
