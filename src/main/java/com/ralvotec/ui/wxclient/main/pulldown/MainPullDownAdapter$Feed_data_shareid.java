/*
 * Plain data holder for one feed entry of the shareid kind: twelve public String fields, each with
 * a getter and a setter that add no logic. Times and counts are kept as text. Public fields and a
 * no-argument constructor let a reflective mapper fill an instance by field name, with absent keys
 * left null, so readers must expect null in any field.
 */
package com.ralvotec.ui.wxclient.main.pulldown;

public class MainPullDownAdapter$Feed_data_shareid
{
  public String attchflag;
  /**
   * extname is kept in whatever case and form the source supplies; nothing here normalises it.
   */
  public String extname;
  public String goodnum;
  public String ip;
  public String link;
  public String replynum;
  public String shareid;
  public String sharenote;
  public String sharetime;
  /**
   * sharetype is free text; this holder enforces no set of allowed values, so whatever string is
   * mapped in is kept.
   */
  public String sharetype;
  /**
   * targeturl is kept verbatim and is not validated here.
   */
  public String targeturl;
  public String uid;

  public MainPullDownAdapter$Feed_data_shareid()
  {
  }

  public String getattchflag()
  { 
     return this.attchflag; 
   }

  public String getextname() 
  { 
      return this.extname;
   }

  public String getgoodnum() 
  { 
      return this.goodnum; 
   }

  public String getip() 
  {
     return this.ip; 
   }

  public String getlink() 
  {
     return this.link;
    }

  public String getreplynum() 
  {
     return this.replynum; 
   }

  public String getshareid() 
  { 
     return this.shareid; 
   }

  public String getsharenote() 
  { 
     return this.sharenote;
   }

  public String getsharetime() 
  { 
     return this.sharetime;
   }

  public String getsharetype()
  {
     return this.sharetype;
   }

  public String gettargeturl() 
  {
      return this.targeturl;
   }

  public String getuid() 
  {
     return this.uid;
    }

  public void setattchflag(String attchflag) 
  {
      this.attchflag = attchflag;
   }

  public void setextname(String extname) 
  {
      this.extname = extname; 
  }

  public void setgoodnum(String goodnum)
  { 
     this.goodnum = goodnum; 
   }

  public void setip(String ip) 
  {
      this.ip = ip; 
  }

  public void setlink(String link) 
  {
      this.link = link;
   }

  public void setreplynum(String replynum) 
  { 
     this.replynum = replynum; 
   }

  public void setshareid(String shareid) 
  { 
     this.shareid = shareid;
   }

  public void setsharenote(String sharenote)
  { 
     this.sharenote = sharenote;
   }

  public void setsharetime(String sharetime) 
  { 
     this.sharetime = sharetime;
   }

  public void setsharetype(String sharetype)
  {
     this.sharetype = sharetype;
    }

  public void settargeturl(String targeturl)
  {
     this.targeturl = targeturl;
    }

  public void setuid(String uid)
  {
     this.uid = uid;
   }
}
