/*
 * Caches the views of one personal_space_list_item row. They are found once when the row is
 * inflated and stored as its tag. One holder covers both forms a row can take: the header fields
 * (ll_head and the counts) and the feed fields (ll_content with the doid, picid, shareid and
 * blogid sections). getView therefore toggles visibility instead of inflating separate layouts.
 */
package com.ralvotec.ui.wxclient.main.pulldown;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvotec.ui.base.TTImageView;

/**
 * ListItem包装类，内容指含有的imagview、textview等
 */
public class ViewHolder
{
    public LinearLayout ll_head;
    public TTImageView headAvator,head_bg;
    public TextView tv_space_name;
    public TextView tv_friend_num,tv_pic_num,tv_blog_num,tv_share_num,tv_visitor_num;
	
    public LinearLayout ll_content,ll_doid,ll_picid,ll_shareid,ll_blogid,ll_good;
    public TTImageView avator;
    public TextView username,feedtime,goodnum,tv_comment,tv_bottom_line_h;
    public TextView message;
    public ImageView iv_goodup,iv_gooddown;
    
    public TextView picid_title,shareid_sharenote,shareid_targeturl,blogid_title,blogid_blogField_content,blogid_targeturl;
    public TextView title;
    public TTImageView picid_pic,shareid_pic;
    public ImageView shareid_iv_doc,shareid_iv_player;
    public RelativeLayout shareid_rl_player;
    public TTImageView shareid_iv_video;
}
