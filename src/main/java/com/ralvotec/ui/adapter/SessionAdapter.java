package com.ralvotec.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvotec.R;
import com.ralvotec.cache.ImageCache;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.ui.base.TTImageView;
import com.ralvotec.util.DateTimeHelper;

import java.util.ArrayList;
import java.util.List;

public class SessionAdapter
  extends BaseAdapter
{
  private static final String TAG = SessionAdapter.class.getSimpleName();
  private Context context;
  private SessionManagerData currentSession;
  private SessionHolder holder;
  private int selectedPosition = -1;
  private List<SessionManagerData> sessions = new ArrayList();
  
  public SessionAdapter(Context paramContext, List<SessionManagerData> paramList)
  {
    this.context = paramContext;
    this.sessions = paramList;
  }
  
  public final List<SessionManagerData> getSessions()
  {
    return this.sessions;
  }
  
  public int getCount()
  {
    return this.sessions.size();
  }
  
  public Object getItem(int paramInt)
  {
    return this.sessions.get(paramInt);
  }
  
  public long getItemId(int paramInt)
  {
    return 0L;
  }
  
  public View getView(int position, View convertView, ViewGroup parent)
  {
    this.currentSession = this.sessions.get(position);
    this.holder = null;
    if (convertView == null)
    {
      this.holder = new SessionHolder(this);
      convertView = LayoutInflater.from(this.context).inflate(R.layout.chat_item_sesstion, null);
      this.holder.avatar = ((TTImageView)convertView.findViewById(R.id.sessionicon));
      this.holder.name = ((TextView)convertView.findViewById(R.id.sessionname));
      this.holder.content = ((TextView)convertView.findViewById(R.id.sessioncontent));
      this.holder.time = ((TextView)convertView.findViewById(R.id.sessiontime));
      this.holder.unreadBadge = ((TextView)convertView.findViewById(R.id.sessionUnreadNum));
      convertView.setTag(this.holder);
    }
    else
    {
      this.holder = ((SessionHolder)convertView.getTag());
    }
    if (this.currentSession.unreadNum > 0)
    {
      this.holder.unreadBadge.setVisibility(View.VISIBLE);
      // badge background depends on how many digits the unread count has
      if (this.currentSession.unreadNum < 10) {
        this.holder.unreadBadge.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.unread_tag1));
      } else if ((this.currentSession.unreadNum >= 10) && (this.currentSession.unreadNum < 100)) {
        this.holder.unreadBadge.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.unread_tag2));
      } else {
        this.holder.unreadBadge.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.unread_tag3));
      }
      this.holder.unreadBadge.setText(Integer.toString(this.currentSession.unreadNum));
    }
    else
    {
      this.holder.unreadBadge.setVisibility(View.GONE);
    }
    this.holder.name.setText(this.currentSession.noticeTitle);
    this.holder.content.setText(this.currentSession.contentText);
    this.holder.time.setText(DateTimeHelper.formatTimeAgo(this.currentSession.lastChatDate));
    String avatarUrl = this.currentSession.headPic;
    if ((avatarUrl != null) && (avatarUrl.startsWith("http://")))
    {
      avatarUrl = avatarUrl + "?imageView/2/w/128/h/128";
      if (!ImageCache.getInstance().contains(avatarUrl))
      {
        Log.d(TAG, "网络获取头像");
        this.holder.avatar.loadImage(avatarUrl);
      }
      else
      {
        Log.d(TAG, "本地获取头像");
        Bitmap cached = ImageCache.getInstance().getBitmap(avatarUrl);
        this.holder.avatar.setImageBitmap(cached);
      }
    }
    else
    {
      this.holder.avatar.setImageBitmap(null);
    }
    return convertView;
  }
  
  public final void setSelectedPosition(int paramInt)
  {
    this.selectedPosition = paramInt;
  }
}
