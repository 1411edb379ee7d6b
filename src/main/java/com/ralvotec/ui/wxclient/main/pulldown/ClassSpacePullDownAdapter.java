/*
 * Backs a class space list whose first row is a header describing the class and whose other rows
 * are leave messages. Position 0 fills the header from the class space, the head teacher, the
 * teacher count and the student list. Position n shows message n minus 1, so getCount adds one and
 * getItem subtracts one. Both row kinds come from one layout, and every bind toggles which half is
 * visible, so any recycled view can serve either kind. Images come from ImageCache when present;
 * otherwise the image view loads them from a URL with a resize query appended.
 */
package com.ralvotec.ui.wxclient.main.pulldown;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralvotec.R;
import com.ralvotec.cache.ImageCache;
import com.ralvotec.model.QClassSpace;
import com.ralvotec.model.QSpaceLeaveMsg;
import com.ralvotec.ui.base.TTImageView;
import com.ralvotec.ui.dialog.MessageDialog;
import com.ralvotec.util.DateTimeHelper;
import com.bravatia.ralvotec.base.domain.StudentDetail;
import com.bravatia.ralvotec.base.domain.User;

import java.util.ArrayList;
import java.util.List;

public class ClassSpacePullDownAdapter extends BaseAdapter
{
    private static final String TAG = ClassSpacePullDownAdapter.class.getSimpleName();
    private Context context;
    /**
     * Index into spaceLeaveMsgList for the message row being bound. It is set at the top of
     * getView before the message branch reads it, and the header branch never reads it.
     */
    private int positionTemp = 0;
    /**
     * These initial values are replaced by the constructor's arguments, which may be null; the
     * header branch checks teacherDetail, studentDetail and classSpace for null before use.
     */
    private List<QSpaceLeaveMsg> spaceLeaveMsgList = new ArrayList();
    private List<StudentDetail> studentDetail = new ArrayList();
    private User teacherDetail = new User();
    private LayoutInflater inflater;
    private MessageDialog dialog;
    private QClassSpace classSpace = new QClassSpace();
    private Gson gson = new Gson();

    private static final String DOID_CONTENT_END = "...";
    private static final int DOID_CONTENT_MAXLENGTH = 150;
    private int teacherCount;

    /**
     * Caps text at 150 characters plus "...". A 200-character string becomes its first 150
     * characters followed by "...", 153 in all, and a string of 150 or fewer comes back unchanged.
     * A null argument throws, because length() is called on it.
     */
    private String getSubString(String contentStr)
    {
        if (contentStr.length() > 150)
        {
            contentStr = (new StringBuilder(String.valueOf(contentStr.substring(0, 150)))).append("...").toString();
        }
        return contentStr;
    }

    /**
     * The lists are kept by reference, and teacherCount is only shown in the header.
     */
    public ClassSpacePullDownAdapter(Context context, List<QSpaceLeaveMsg> spaceLeaveMsgList, QClassSpace classSpace, int teacherCount, User teacherDetail, List<StudentDetail> studentDetail)
    {
        this.context = context;
        this.spaceLeaveMsgList = spaceLeaveMsgList;
        this.classSpace = classSpace;
        this.teacherCount = teacherCount;
        this.teacherDetail = teacherDetail;
        this.studentDetail = studentDetail;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount()
    {
        // The extra one is the header row, so three messages give a count of four.
        return spaceLeaveMsgList.size() + 1;
    }

    @Override
    public Object getItem(int position)
    {
        // The header row has no data item and returns null; position 2 returns message 1.
        return position == 0 ? null : spaceLeaveMsgList.get(position - 1);
    }

    @Override
    public long getItemId(int position)
    {
        // Every row reports id 0.
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // Example: position 3 binds message 2, and position 0 leaves positionTemp unchanged
        // because the header never uses it.
        if (position > 0)
        {
            positionTemp = position - 1;
        }
        ViewHolder viewHolder;

        // A new view holds both the header and the content halves, and the holder caches the child
        // views of both so either kind can be bound later.
        if (convertView == null)
        {
            viewHolder = new ViewHolder();
            convertView = this.inflater
                    .inflate(R.layout.class_speech_list_adapter_layout, null);
            viewHolder.ll_head = ((LinearLayout) convertView
                    .findViewById(R.id.ll_space_head));
            viewHolder.headAvator = ((TTImageView) convertView
                    .findViewById(R.id.idIVHeadAvator));
            viewHolder.head_bg = ((TTImageView) convertView
                    .findViewById(R.id.iv_space_head_bg));

            // head
            viewHolder.tv_space_name = ((TextView) convertView
                    .findViewById(R.id.tv_space_name));
            viewHolder.tv_headmaster = ((TextView) convertView
                    .findViewById(R.id.idTVHeadmaster));
            viewHolder.tv_teacher_count = ((TextView) convertView
                    .findViewById(R.id.tv_teatcher_count));
            viewHolder.tv_class_member_count = ((TextView) convertView
                    .findViewById(R.id.tv_class_member_count));
            viewHolder.tv_visitor_num = ((TextView) convertView
                    .findViewById(R.id.tv_visitor_num));
            viewHolder.tv_goal = ((TextView) convertView
                    .findViewById(R.id.tv_xuefeng_goal));
            viewHolder.tv_maxim = ((TextView) convertView
                    .findViewById(R.id.tv_xuefeng_maxim));
            viewHolder.tv_teacherword = ((TextView) convertView
                    .findViewById(R.id.tv_xuefeng_teacherword));

            // content
            viewHolder.ll_content = ((LinearLayout) convertView
                    .findViewById(R.id.ll_space_content));
            viewHolder.avator = ((TTImageView) convertView
                    .findViewById(R.id.idIVAvator));
            viewHolder.username = ((TextView) convertView
                    .findViewById(R.id.idTVUsername));
            // A missing username view in the layout is only logged here.
            if (viewHolder.username == null)
            {
                Log.d(TAG, "--init holder.username==null-");
            }
            viewHolder.leavetime = ((TextView) convertView
                    .findViewById(R.id.idTVLeaveTime));
            viewHolder.message = ((TextView) convertView
                    .findViewById(R.id.idTVLeaveMessage));

            viewHolder.tv_item_bottom_line_h = ((TextView) convertView
                    .findViewById(R.id.tv_item_bottom_line_h));

            convertView.setTag(viewHolder);
        } else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Visibility is set on every bind, not only at inflation, because a view recycled from a
        // message row may now show the header, and the reverse.
        if (position == 0)
        {
            viewHolder.ll_head.setVisibility(View.VISIBLE);
            viewHolder.ll_content.setVisibility(View.GONE);
            viewHolder.tv_item_bottom_line_h.setVisibility(View.GONE);// 隐藏条目底部的线

            //老师人数设置
            viewHolder.tv_teacher_count.setText(context.getResources().getString(R.string.classspace_teachers) +teacherCount);

            // With a null teacher, this bind sets neither the head-teacher line nor the header
            // avatar.
            if (teacherDetail != null)
            {
                viewHolder.tv_headmaster.setText(context.getResources().getString(
                        R.string.classspace_headmaster)+ teacherDetail.getUserNick());

                Log.d(TAG,"--teacherDetail.getUserIcon()->>"+teacherDetail.getUserIcon());
                String userIcon = teacherDetail.getUserIcon();
                if (userIcon != null && userIcon.startsWith("http://")) {
                    String avatorUrl = String.format("%s?imageView/2/w/128/h/128",
                            userIcon);
                    Log.d(TAG,"--url headAvator->>"+avatorUrl);
                    if(!ImageCache.getInstance().exists(avatorUrl)){
                        Log.d(TAG, "--no exist");
                        viewHolder.headAvator.loadImage(avatorUrl);
                    }
                    else {
                        Log.d(TAG, "--exist");
                        Bitmap bitmap= ImageCache.getInstance().getBitmap(avatorUrl);
                        viewHolder.headAvator.setImageBitmap(bitmap);
                    }
                }
            }

            // The member count is the size of the student list: twelve students show the member
            // label followed by 12.
            if (studentDetail != null)
            {
                viewHolder.tv_class_member_count.setText(context.getResources().getString(
                        R.string.classspace_classmember)+ studentDetail.size());
            }

            if (classSpace != null)
            {
                viewHolder.tv_space_name.setText(classSpace.getSpacename());
                // Concatenating with "" turns the visit number into text, so setText receives a
                // CharSequence rather than an int, which TextView would read as a resource id.
                viewHolder.tv_visitor_num.setText(classSpace.getVisitnum()+"");
                viewHolder.tv_goal.setText(context.getResources().getString(
                        R.string.classspace_goal)+ classSpace.getGoal());
                viewHolder.tv_maxim.setText(context.getResources().getString(
                        R.string.classspace_maxim)+ classSpace.getMaxim());
                viewHolder.tv_teacherword.setText(context.getResources()
                        .getString(R.string.classspace_teacherword)
                        + classSpace.getTeacherword());
                String picUrl = classSpace.getPicurl();
                if (picUrl != null && (picUrl).startsWith("http://")) {
                    String completeUrl = String.format("%s?imageView/2/w/256/h/256", picUrl);
                    if(!ImageCache.getInstance().exists(completeUrl)){
                        viewHolder.head_bg.loadImage(completeUrl);
                    }
                    else {
                        Bitmap  bitmap= ImageCache.getInstance().getBitmap(completeUrl);
                        viewHolder.head_bg.setImageBitmap(bitmap);
                    }
                } else {
                    // The fallback URL is looked up in ImageCache as returned by
                    // ServerSetting.url, so it hits the cache only if an earlier load stored it
                    // under that same string.
                    String completeUrl=com.ralvotec.base.ServerSetting.url("http://resources.example/bjkj_banner.jpg?imageView/2/w/256/h/256");
                    if(!ImageCache.getInstance().exists(completeUrl)){
                        viewHolder.head_bg.loadImage(completeUrl);
                    }
                    else {
                        Bitmap bitmap= ImageCache.getInstance().getBitmap(completeUrl);
                        viewHolder.head_bg.setImageBitmap(bitmap);
                    }
                }
            }
        } else
        {
            // Message rows hide the header half and show the content half together with its bottom
            // line.
            viewHolder.ll_head.setVisibility(View.GONE);
            viewHolder.ll_content.setVisibility(View.VISIBLE);
            viewHolder.tv_item_bottom_line_h.setVisibility(View.VISIBLE);// 显示条目底部的线

            // positionTemp was set from this position at the top of getView, so row n reads
            // message n minus 1.
            viewHolder.username.setText(spaceLeaveMsgList.get(positionTemp)
                    .getUserName());

            String leavetime = null;
            try {
                // A time that fails to parse or format is logged and leaves leavetime null, which
                // shows as empty text.
                leavetime = DateTimeHelper.formatTimeAgo(DateTimeHelper.parseDateTime(spaceLeaveMsgList.get(positionTemp)
                        .getLeavetime()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            viewHolder.leavetime.setText(leavetime);
            viewHolder.message.setText(spaceLeaveMsgList.get(positionTemp)
                    .getMessage());

            // When the icon URL with the 128x128 query is not in ImageCache, the indexavator
            // resource is shown until loadImage completes on that same URL.
            if (spaceLeaveMsgList.get(positionTemp).getUserIcon() != null
                    && spaceLeaveMsgList.get(positionTemp).getUserIcon()
                    .startsWith("http://"))
            {
                // For an uncached avatar, the placeholder is decoded from resources on each such
                // bind. loadImage is called afterwards whether or not the URL was cached.
                if (!ImageCache.getInstance().exists(spaceLeaveMsgList.get(positionTemp).getUserIcon()+"?imageView/2/w/128/h/128")) {
                    Bitmap bitmap= BitmapFactory.decodeResource(context.getResources(), R.drawable.indexavator);
                    viewHolder.avator.setImageBitmap(bitmap);
                }
                viewHolder.avator.loadImage(spaceLeaveMsgList.get(positionTemp)
                        .getUserIcon()+"?imageView/2/w/128/h/128");
            } else
            {
                viewHolder.avator.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.indexavator));
            }
        }

        return (convertView);
    }

    /**
     * One holder per inflated view caches the child views of both halves, and getView picks which
     * half to show on each bind.
     */
    public static class ViewHolder
    {
        // head
        public LinearLayout ll_head;
        public TTImageView headAvator;
        public TTImageView head_bg;
        public TextView tv_space_name;
        public TextView tv_headmaster;
        public TextView tv_teacher_count;
        public TextView tv_class_member_count;
        public TextView tv_visitor_num;
        public TextView tv_goal;
        public TextView tv_maxim;
        public TextView tv_teacherword;
        public TextView tv_item_bottom_line_h;

        // content
        public LinearLayout ll_content;
        public TTImageView avator;
        public TextView username;
        public TextView leavetime;
        public TextView message;
    }

    // 对文本和图片处理
    public class StrAndImgView
    {
        public ImageView imgView;
        public String url;
    }
}
