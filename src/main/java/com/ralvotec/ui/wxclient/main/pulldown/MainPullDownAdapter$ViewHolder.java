package com.ralvotec.ui.wxclient.main.pulldown;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvotec.ui.base.TTImageView;

/**
 * Child views of one v_feed_item row, found once when the row is inflated and stored as its tag,
 * so recycled rows skip findViewById. The four ll_ sections hold the bodies for each target type.
 */
public class MainPullDownAdapter$ViewHolder
{
  public TTImageView avator;
  public Button btn_goodnum;
  public TextView feedtime;
  public TextView goodnum;
  public ImageView iv_gooddown;
  public ImageView iv_goodup;
  public LinearLayout ll_doid;
  public LinearLayout ll_goodnum;
  public LinearLayout ll_picid;
  public LinearLayout ll_selector;
  public LinearLayout ll_shareid;
  public LinearLayout ll_blogid;
  public TextView message;
  public TTImageView picid_pic;
  public TextView picid_title;
  public ImageView shareid_iv_doc;
  public TTImageView shareid_iv_video;
  public ImageView shareid_iv_player;
  public TTImageView shareid_pic;
  public RelativeLayout shareid_rl_player;
  public TextView shareid_sharenote;
  public TextView shareid_targeturl;
  public TextView title;
  public TextView tv_commentCount;
  public TextView username;
  public TextView blogid_title;
  public TextView blogid_blogField_content;
  public TextView blogid_targeturl;
}
