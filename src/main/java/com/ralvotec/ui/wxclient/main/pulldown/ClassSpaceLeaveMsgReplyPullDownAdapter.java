/*
 * Lists class-space leave messages, one row per QSpaceLeaveMsg, each showing the author name, a
 * relative leave time, the text and an avatar. Rows are recycled through a ViewHolder stored in
 * each view's tag, so findViewById runs only when a row is first inflated. Avatars are requested
 * at a fixed 320 by 320 size. A cached copy is set directly from ImageCache; otherwise the image
 * view loads the URL itself.
 */
package com.ralvotec.ui.wxclient.main.pulldown;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralvotec.R;
import com.ralvotec.cache.ImageCache;
import com.ralvotec.model.QSpaceLeaveMsg;
import com.ralvotec.ui.base.TTImageView;
import com.ralvotec.ui.dialog.MessageDialog;
import com.ralvotec.util.DateTimeHelper;

import java.util.List;

public class ClassSpaceLeaveMsgReplyPullDownAdapter extends BaseAdapter{

    private static final String TAG = ClassSpaceLeaveMsgReplyPullDownAdapter.class.getSimpleName();

    private List<QSpaceLeaveMsg> spaceLeaveMsgList;
    private LayoutInflater inflater;
    private Context context;
    private MessageDialog dialog;
    private Gson gson;

    /**
     * The caller's list is kept by reference, so changes the caller makes show up once the adapter
     * is told the data changed.
     */
    public ClassSpaceLeaveMsgReplyPullDownAdapter(Context context, List<QSpaceLeaveMsg> spaceLeaveMsgList) {
        this.context = context;
        this.spaceLeaveMsgList = spaceLeaveMsgList;
        this.inflater = LayoutInflater.from(context);
        this.dialog =new MessageDialog(context);
        this.dialog.setCancelable(false);

    }

    @Override
    public int getCount() {
        return spaceLeaveMsgList.size();
    }

    @Override
    public Object getItem(int position) {
        return spaceLeaveMsgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {

            viewHolder = new ViewHolder();
            convertView=inflater.inflate(R.layout.class_speech_adapter_item_layout,null);
            viewHolder.avator=(TTImageView)convertView.findViewById(R.id.idIVAvator);
            viewHolder.username=(TextView)convertView.findViewById(R.id.idTVUsername);
            viewHolder.leavetime=(TextView)convertView.findViewById(R.id.idTVLeaveTime);
            viewHolder.message=(TextView)convertView.findViewById(R.id.idTVLeaveMessage);
            convertView.setTag(viewHolder);

        } else{
            viewHolder=(ViewHolder)convertView.getTag();
        }

        viewHolder.username.setText(spaceLeaveMsgList.get(position).getUserName());

        String leavetime= null;
        try {
            // A time that fails to parse or format is logged and leaves leavetime null, which the
            // text view shows as empty text.
            leavetime = DateTimeHelper.formatTimeAgo(DateTimeHelper.parseDateTime(spaceLeaveMsgList.get(position).getLeavetime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewHolder.leavetime.setText(leavetime);
        viewHolder.message.setText(spaceLeaveMsgList.get(position).getMessage());

        String useIcon = spaceLeaveMsgList.get(position).getUserIcon();
        if (useIcon != null && useIcon.startsWith("http://")) {
            String avatorUrl = String.format("%s?imageView/2/w/320/h/320", useIcon);
            if(!ImageCache.getInstance().exists(avatorUrl)){
                Log.d(TAG, "--no exist");
                viewHolder.avator.loadImage(avatorUrl);
            }
            else {

                Log.d(TAG, "--exist");
                Bitmap bitmap= ImageCache.getInstance().getBitmap(avatorUrl);
                viewHolder.avator.setImageBitmap(bitmap);
            }
        } else {
            // Clearing the bitmap stops a recycled row from keeping the avatar of the message it
            // showed before.
            viewHolder.avator.setImageBitmap(null);
        }

        return convertView;
    }

    //对文本和图片处理
    public class StrAndImgView{
        public ImageView imgView;
        public String url;
    }

    /**
     * Holds the four child views of one row so recycled rows skip the lookups.
     */
    public static class ViewHolder{
        public TTImageView avator;
        public TextView username;
        public TextView leavetime;
        public TextView message;
    }

}
