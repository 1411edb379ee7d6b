package com.ralvotec.ui.wxclient.main.pulldown;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.cache.ImageCache;
import com.ralvotec.model.QUserBlog;
import com.ralvotec.model.QUserFeed;
import com.ralvotec.model.QUserSpace;
import com.ralvotec.ui.base.TTImageView;
import com.ralvotec.ui.dialog.MessageDialog;
import com.ralvotec.ui.wxclient.FeedList;
import com.ralvotec.util.DateTimeHelper;
import com.ralvotec.util.DownloadDialog;
import com.ralvotec.util.FlashLauncher;
import com.ralvotec.util.VideoLauncher;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人空间动态adapter
 */
public class PersonalSpacePullDownAdapter extends BaseAdapter {
	/**
	 * The constructor replaces this with its own list. getCount adds one to the list's size for
	 * the header row.
	 */
	List<QUserFeed> userFeedList = new FeedList();
	private LayoutInflater inflater;
    Context context;
    /**
     * Each like click assigns a new dialog here, and GoodAsync dismisses it when the praise
     * finishes, so only the latest dialog is held.
     */
    MessageDialog	dialog;
    private Gson gson = new Gson();
	private QUserSpace userSpace;
	/**
	 * The feed index of the row being bound. It is set at the start of each getView for positions
	 * above 0 and read only within that call. For the header row it keeps its previous value but
	 * is not read.
	 */
	private int positionTemp=0;
	/**
	 * The feed index of the last liked row. The click writes it before GoodAsync starts, and
	 * GoodAsync's onPostExecute reads it.
	 */
	int praise_position;
	/**
	 * HeadBgHandler sets its background image; getView draws the header background through the
	 * holder's own head_bg.
	 */
	TTImageView head_bg;
	final static String TAG = PersonalSpacePullDownAdapter.class.getSimpleName();
	/**
	 * Static, so all adapter instances share one list, and each constructor call replaces it with
	 * a new empty list. PersonalSpaceHeadAsync writes counts into it by index, from 0 to 3.
	 */
	static List<TextView> tvList;
	private final static int HEAD_BG=0;
	/**
	 * Bound to this adapter so that HeadBgHandler can reach head_bg when PersonalSpaceHeadAsync
	 * posts the background URL.
	 */
	Handler handler = new HeadBgHandler(this);


	private final static int DOID_CONTENT_MAXLENGTH = 150;
	private final static String DOID_CONTENT_END = "...";
	/**
	 * Shortens displayed text to its first 150 characters plus "...". A 200-character message
	 * becomes 153 characters, and text of 150 characters or fewer is returned unchanged. content
	 * must not be null, because length() is called on it.
	 */
	private String getSubString(String content)
	{
		String result = content;
		if(result.length() > DOID_CONTENT_MAXLENGTH)
		{
			result = result.substring(0, DOID_CONTENT_MAXLENGTH) + DOID_CONTENT_END;
		}
		return result;
	}

	/**
	 * inForList is kept by reference, not copied. userSpace may be null, in which case the header
	 * row is shown but left unfilled.
	 */
	public PersonalSpacePullDownAdapter(Context context,List<QUserFeed> inForList,QUserSpace userSpace) {
        this.context = context;
        this.userFeedList = inForList;
        inflater = LayoutInflater.from(context);
        tvList = new ArrayList<TextView>();
        this.userSpace = userSpace;
    }

    @Override
    public int getCount() {
        // One extra row for the header, so 3 feeds give 4 rows.
        return userFeedList.size()+1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 is the header and has no item. Position 3 returns feed 2.
        return position > 0 ? userFeedList.get(position - 1) : null;
    }

    @Override
        public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    /**
     * Header rows and feed rows share one layout, so a recycled convertView may come from either
     * kind. Each bind therefore sets the visibility of the head, content and divider sections
     * explicitly.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
    	
    	// Converts the list position to the feed index used throughout the feed branch; position 1
    	// maps to feed 0.
    	if(position>0)
        {
            positionTemp = position-1;
        }
        
        final ViewHolder holder;
        
        // All views are looked up once per inflated row and kept in the tag. Later binds of a
        // recycled row reuse that holder instead of calling findViewById again.
        if(convertView == null)
        {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.personal_space_list_item, null);
            
			//头部
			holder.tv_space_name = (TextView)convertView.findViewById(R.id.tv_space_name);
			holder.ll_head = (LinearLayout)convertView.findViewById(R.id.ll_head);
			holder.headAvator = (TTImageView)convertView.findViewById(R.id.headAvator);
			holder.head_bg = (TTImageView)convertView.findViewById(R.id.head_bg);
			holder.tv_friend_num = (TextView)convertView.findViewById(R.id.tv_friend_num);
			holder.tv_pic_num = (TextView)convertView.findViewById(R.id.tv_pic_num);
			holder.tv_blog_num = (TextView)convertView.findViewById(R.id.tv_blog_num);
			holder.tv_share_num = (TextView)convertView.findViewById(R.id.tv_share_num);
			holder.tv_visitor_num = (TextView)convertView.findViewById(R.id.tv_visitor_num);
			
            //内容
            holder.ll_content = (LinearLayout)convertView.findViewById(R.id.ll_content);
            holder.ll_doid = (LinearLayout)convertView.findViewById(R.id.ll_doid);
            holder.ll_picid = (LinearLayout)convertView.findViewById(R.id.ll_picid);
            holder.ll_shareid = (LinearLayout)convertView.findViewById(R.id.ll_shareid);
            holder.ll_blogid = (LinearLayout)convertView.findViewById(R.id.ll_blogid);
            holder.avator = (TTImageView)convertView.findViewById(R.id.avator_iv);
            holder.username = (TextView)convertView.findViewById(R.id.username_tv);
            holder.iv_goodup = (ImageView)convertView.findViewById(R.id.iv_goodup);
            holder.iv_gooddown = (ImageView)convertView.findViewById(R.id.iv_gooddown);
            holder.feedtime = (TextView)convertView.findViewById(R.id.feedtime_tv);
            holder.title = (TextView)convertView.findViewById(R.id.title);
            holder.goodnum = (TextView)convertView.findViewById(R.id.goodpersonnum_tv);
            holder.ll_good = (LinearLayout)convertView.findViewById(R.id.ll_good_iv);
            holder.tv_comment = (TextView)convertView.findViewById(R.id.tv_comment);
            holder.tv_bottom_line_h  = (TextView)convertView.findViewById(R.id.bottom_line_h);
            holder.message = (TextView)convertView.findViewById(R.id.message_tv);
            holder.picid_title = (TextView)convertView.findViewById(R.id.picid_title_tv);
            holder.picid_pic = (TTImageView)convertView.findViewById(R.id.picid_pic_iv);
            holder.shareid_sharenote = (TextView)convertView.findViewById(R.id.shareid_sharenote_tv);
            holder.shareid_pic = (TTImageView)convertView.findViewById(R.id.shareid_pic_iv);
            holder.shareid_targeturl = (TextView)convertView.findViewById(R.id.shareid_targeturl_tv);
            holder.shareid_iv_doc = (ImageView)convertView.findViewById(R.id.shareid_iv_doc);
            holder.shareid_rl_player = (RelativeLayout)convertView.findViewById(R.id.shareid_rl_player);
            holder.shareid_iv_video = (TTImageView)convertView.findViewById(R.id.shareid_iv_video);
            holder.shareid_iv_player = (ImageView)convertView.findViewById(R.id.shareid_iv_player);
            holder.blogid_title = (TextView)convertView.findViewById(R.id.blogid_title_tv);
            holder.blogid_blogField_content = (TextView)convertView.findViewById(R.id.blogid_blogfield_content_tv);
            holder.blogid_targeturl = (TextView)convertView.findViewById(R.id.blogid_targeturl_tv);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder)convertView.getTag();
        }
        
        // Header row: the content and the bottom divider are hidden so that only the space summary
        // shows.
        if(position==0)
        {
        	holder.ll_head.setVisibility(View.VISIBLE);
        	holder.ll_content.setVisibility(View.GONE);
        	holder.tv_bottom_line_h.setVisibility(View.GONE);
        	
        	// Without a loaded space that has a uid, the header is shown, but its counts, name and
        	// images keep whatever the layout or the recycled row held.
        	if(userSpace!=null&&userSpace.getUid()!=null)
        	{
        		holder.tv_friend_num.setText(userSpace.getFriendnum()+"");
        		holder.tv_pic_num.setText(userSpace.getAlbumnum()+"");
        		holder.tv_blog_num.setText(userSpace.getBlognum()+"");
        		holder.tv_share_num.setText(userSpace.getSharenum()+"");
        		holder.tv_visitor_num.setText(userSpace.getVisitnum()+"");

        		String uri;
    			// Your own space uses the logged-in user's nick and icon; another user's space
    			// uses tempUserInfo instead.
    			if(userSpace.getUid().equals(ESchoolApplication.getUserInfo().userId))
    			{
    				holder.tv_space_name.setText(ESchoolApplication.getUserInfo().userNick);
    				uri = ESchoolApplication.getUserInfo().userIcon;
    			} else {
    				holder.tv_space_name.setText(ESchoolApplication.tempUserInfo.userNick+"");
    				uri = ESchoolApplication.tempUserInfo.userIcon;
    			}

    			if(uri != null &&uri.startsWith("http://")){
    				uri += "?imageView/2/w/128/h/128" ;
    				if(!ImageCache.getInstance().contains(uri))
    				{
    					Log.d(TAG, "--no exist");
    					holder.headAvator.loadImage(uri);
    				}
    				else
    				{
    					Bitmap bitmap = ImageCache.getInstance().getBitmap(uri);
    					holder.headAvator.setImageBitmap(bitmap);
    				}
    			}
    			
    			// The background uses a 256 by 256 query. A missing or non-http picurl falls back
    			// to the default banner resolved through ServerSetting.url, which follows the same
    			// cache-then-load steps.
    			String head_bg_url = userSpace.getPicurl();
    			if(head_bg_url != null&& head_bg_url.startsWith("http://")){
    				head_bg_url += "?imageView/2/w/256/h/256";
    				if(ImageCache.getInstance().contains(head_bg_url))
    				{
    					Bitmap bitmap = ImageCache.getInstance().getBitmap(head_bg_url);
    					holder.head_bg.setImageBitmap(bitmap);
    				}
    				else
    				{
    					holder.head_bg.loadImage(head_bg_url);
    				}
    			}
    			else
				{
    				//默认背景图片
    				String defaultHeadBgUrl = com.ralvotec.base.ServerSetting.url("http://static.example/grkj_banner.jpg")+ "?imageView/2/w/256/h/256";
    				if(!ImageCache.getInstance().contains(defaultHeadBgUrl))
    				{
						holder.head_bg.loadImage(defaultHeadBgUrl);
    				}
    				else
    				{
    					Bitmap bitmap = ImageCache.getInstance().getBitmap(defaultHeadBgUrl);
    					holder.head_bg.setImageBitmap(bitmap);
    				}

				}
        	}
        }
        else
        {
        	 // Feed row: hide the header and show the content together with the divider line.
        	 holder.ll_head.setVisibility(View.GONE);
             holder.ll_content.setVisibility(View.VISIBLE);
             holder.tv_bottom_line_h.setVisibility(View.VISIBLE);	
		
            // positionTemp was set above from this call's position, so every read of userFeedList
            // in this branch targets the same feed.
            holder.username.setText(userFeedList.get(positionTemp).getUserName());
            String formattedDoingTime = null;
            // A feedtime that fails to parse or format is logged, and formattedDoingTime stays
            // null, which TextView displays as empty text.
            try
            {
                formattedDoingTime = DateTimeHelper.formatTimeAgo(
                    DateTimeHelper.parseDateTime(userFeedList.get(positionTemp).getFeedtime()));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            holder.feedtime.setText(formattedDoingTime);
            
            // The comment and praise counts are wrapped in text taken from string resources before
            // and after the number.
            holder.tv_comment.setText(context.getResources().getString(R.string.text_content_comment3)+userFeedList.get(positionTemp).getTargetCommentNum()+context.getResources().getString(R.string.text_content_comment4));
            holder.goodnum.setText(context.getResources().getString(R.string.text_content_comment6)+userFeedList.get(positionTemp).getTargetGoodNum()+context.getResources().getString(R.string.text_content_comment4));
            
            if(userFeedList.get(positionTemp).getUserIcon()!=null&&userFeedList.get(positionTemp).getUserIcon().startsWith("http://")){
            	if(ImageCache.getInstance().contains(userFeedList.get(positionTemp).getUserIcon()+ "?imageView/2/w/128/h/128")){
            	}
            	else{
            		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_avator_icon);
            		holder.avator.setImageBitmap(bitmap);
            	}
	        	holder.avator.loadImage(userFeedList.get(positionTemp).getUserIcon()+ "?imageView/2/w/128/h/128");
	        	}
	        else{
	        	Drawable drawble = context.getResources().getDrawable(R.drawable.default_avator_icon);
	        	holder.avator.setImageDrawable(drawble);
	        }
            
            // feed_data is a JSON string whose shape depends on targetidtype, and targetidtype
            // must be non-null. A type matching none of the four branches changes no section
            // visibility or title, so they stay as the recycled view had them.
            String feed_data_json = userFeedList.get(positionTemp).getFeed_data();
            if(userFeedList.get(positionTemp).getTargetidtype().equals("doid"))
            {
            	holder.title.setText(context.getResources().getString(R.string.latest_news_say));
            	holder.ll_doid.setVisibility(View.VISIBLE);
                holder.ll_picid.setVisibility(View.GONE);
                holder.ll_shareid.setVisibility(View.GONE);
                holder.ll_blogid.setVisibility(View.GONE);
            	// Only message is used from the decoded status, and getSubString shortens it.
            	Feed_data_doid feed_data_doid = gson.fromJson(feed_data_json, Feed_data_doid.class);
            	
            	holder.message.setText(this.getSubString(feed_data_doid.getmessage()));
            	
            }
            else if(userFeedList.get(positionTemp).getTargetidtype().equals("picid"))
            {
            	holder.title.setText(context.getResources().getString(R.string.latest_news_pic));
            	holder.ll_doid.setVisibility(View.GONE);
                holder.ll_picid.setVisibility(View.VISIBLE);
                holder.ll_shareid.setVisibility(View.GONE);
                holder.ll_blogid.setVisibility(View.GONE);
            	Feed_data_picid feed_data_picid = gson.fromJson(feed_data_json, Feed_data_picid.class);
            	
            	// The photo note line is shown only for a non-empty note, and hidden otherwise so
            	// that a recycled row drops its old note.
            	if(feed_data_picid.getpicnote()!=null&&!feed_data_picid.getpicnote().equals("")){
            		holder.picid_title.setVisibility(View.VISIBLE);
            		holder.picid_title.setText(feed_data_picid.getpicnote());
            	}
            	else{
            		holder.picid_title.setVisibility(View.GONE);
            	}
            	
            	// Uses the same placeholder steps as the avatar: the default picture shows until
            	// an uncached 128 by 128 thumbnail arrives.
            	if(feed_data_picid.getpicurl()!=null&&feed_data_picid.getpicurl().startsWith("http://")){
            		if(!ImageCache.getInstance().contains(feed_data_picid.getpicurl()+ "?imageView/2/w/128/h/128")){
                		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_pic_bg);
                		holder.picid_pic.setImageBitmap(bitmap);
                	}
            		holder.picid_pic.loadImage(feed_data_picid.getpicurl()+ "?imageView/2/w/128/h/128");
            	}
                else{
                	holder.picid_pic.setImageDrawable(context.getResources().getDrawable(R.drawable.default_pic_bg));
                }
            }
            else if(userFeedList.get(positionTemp).getTargetidtype().equals("shareid"))
            {
            	holder.ll_doid.setVisibility(View.GONE);
                holder.ll_picid.setVisibility(View.GONE);
                holder.ll_shareid.setVisibility(View.VISIBLE);
                holder.ll_blogid.setVisibility(View.GONE);
                // sharetype then picks one of four sub-views inside ll_shareid, and each named
                // branch sets the visibility of all four.
                final Feed_data_shareid feed_data_shareid = gson.fromJson(feed_data_json, Feed_data_shareid.class);
                //任何分享类型都有一段note
                holder.shareid_sharenote.setText(this.getSubString(feed_data_shareid.getsharenote()));

            	String targetid_type =feed_data_shareid.getsharetype();
            	// Image share: targeturl is the picture itself, loaded as a 128 by 128 thumbnail
            	// with the default picture as placeholder.
            	if(targetid_type.equals("image"))
            	{
            		holder.title.setText(context.getResources().getString(R.string.latest_news_share_image));
            		holder.shareid_targeturl.setVisibility(View.GONE);
                	holder.shareid_pic.setVisibility(View.VISIBLE);
                	holder.shareid_iv_doc.setVisibility(View.GONE);
                	holder.shareid_rl_player.setVisibility(View.GONE);
            		if(feed_data_shareid.gettargeturl()!=null&&feed_data_shareid.gettargeturl().startsWith("http://")){
                		if(!ImageCache.getInstance().contains(feed_data_shareid.gettargeturl()+ "?imageView/2/w/128/h/128")){
                    		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_pic_bg);
                    		holder.shareid_pic.setImageBitmap(bitmap);
                    	}
                		holder.shareid_pic.loadImage(feed_data_shareid.gettargeturl()+ "?imageView/2/w/128/h/128");
                	}
                    else{
                    	holder.shareid_pic.setImageDrawable(context.getResources().getDrawable(R.drawable.default_pic_bg));
                    }
            	}
            	else if(targetid_type.equals("link"))
            	{
            		holder.title.setText(context.getResources().getString(R.string.latest_news_share_link));
            		holder.shareid_targeturl.setVisibility(View.VISIBLE);
                	holder.shareid_pic.setVisibility(View.GONE);
                	holder.shareid_iv_doc.setVisibility(View.GONE);
                	holder.shareid_rl_player.setVisibility(View.GONE);
                	
                	// Link share: the raw targeturl is shown as text with no size query.
                	holder.shareid_targeturl.setText(feed_data_shareid.gettargeturl());
                	
                	// The listener is replaced on every bind, so a recycled row opens this row's
                	// link through FlashLauncher, not the previous one.
                	holder.shareid_targeturl.setOnClickListener(new OnClickListener(){
    					@Override
    					public void onClick(View arg0) {
    						new FlashLauncher(context).open(feed_data_shareid.gettargeturl());
    						
    					}
                    });
            	}
            	else if(targetid_type.equals("doc"))
            	{
            		holder.title.setText(context.getResources().getString(R.string.latest_news_share_doc));
            		holder.shareid_targeturl.setVisibility(View.GONE);
                	holder.shareid_pic.setVisibility(View.GONE);
                	holder.shareid_iv_doc.setVisibility(View.VISIBLE);
                	holder.shareid_rl_player.setVisibility(View.GONE);
                	
                	// extname picks the icon. doc, docx, rtf and any unrecognised extension use
                	// the docx icon, while pdf, txt, xls or xlsx, and ppt or pptx each have their
                	// own icon.
                	String filename = feed_data_shareid.getextname();
                	if(filename.equals("doc")||filename.equals("docx")) holder.shareid_iv_doc.setImageResource(R.drawable.latest_news_docx);
                	else if(filename.equals("pdf")) holder.shareid_iv_doc.setImageResource(R.drawable.latest_news_pdf);
                	else if(filename.equals("txt")) holder.shareid_iv_doc.setImageResource(R.drawable.latest_news_txt);
                	else if(filename.equals("rtf")) holder.shareid_iv_doc.setImageResource(R.drawable.latest_news_docx);
                	else if(filename.equals("xls")||filename.equals("xlsx")) holder.shareid_iv_doc.setImageResource(R.drawable.latest_news_xlsx);
                	else if(filename.equals("ppt")||filename.equals("pptx")) holder.shareid_iv_doc.setImageResource(R.drawable.latest_news_pptx);
                	else holder.shareid_iv_doc.setImageResource(R.drawable.latest_news_docx);
                	
                	holder.shareid_iv_doc.setOnClickListener(new OnClickListener(){
    					@Override
    					public void onClick(View arg0) {
    						String url = feed_data_shareid.gettargeturl();
    						// A download starts only when targeturl begins with the
    						// fileServerUrl_top string resource; other URLs do nothing on tap. The
    						// dialog is built on ESchoolApplication.lastActivity, not on context.
    						if(url!=null&&url.startsWith(context.getResources().getString(R.string.fileServerUrl_top))){
    							new DownloadDialog(ESchoolApplication.lastActivity).showDownloadDialogPositive(feed_data_shareid.gettargeturl());
    						}
    					}
                    });
            	}
            	else if(targetid_type.equals("video")||targetid_type.equals("flash"))
            	{
            		holder.title.setText(context.getResources().getString(R.string.latest_news_share_video));
            		holder.shareid_targeturl.setVisibility(View.GONE);
                	holder.shareid_pic.setVisibility(View.GONE);
                	holder.shareid_iv_doc.setVisibility(View.GONE);
                	holder.shareid_rl_player.setVisibility(View.VISIBLE);
                	
                	// Held in a final local so that the tap listener below can capture it.
                	final String videoUrl = feed_data_shareid.gettargeturl();
                	
                	if(feed_data_shareid.getsharetype().equals("flash")){
                		holder.shareid_iv_video.setImageResource(R.drawable.flash_play_default);
                	}
              	   	else if(videoUrl != null && videoUrl.startsWith("http://"))
                	{
                		String thumb = videoUrl + "?vframe/jpg/offset/1/imageView/2/w/384/h/128";
                		if(!ImageCache.getInstance().contains(thumb))
                		{
                			holder.shareid_iv_video.loadImage(thumb);
                		}
                		else
                		{
                			Bitmap bitmap = ImageCache.getInstance().getBitmap(thumb);
                			holder.shareid_iv_video.setImageBitmap(bitmap);
                		}
                	}
                	
                	// A tap opens flash shares with FlashLauncher and video shares with
                	// VideoLauncher, both given the captured videoUrl.
                	holder.shareid_iv_video.setOnClickListener(new OnClickListener(){
    					@Override
    					public void onClick(View arg0) {
    						if(feed_data_shareid.getsharetype().equals("flash"))  {
    							new FlashLauncher(context).open(videoUrl);
    						}
    						else {
    							new VideoLauncher(context).play(videoUrl);
    						}
    					}
                    });
            	}
            	else
            	{
            		// Unknown share types show only the note, and the title is not set in this
            		// branch.
            		holder.shareid_targeturl.setVisibility(View.GONE);
                	holder.shareid_pic.setVisibility(View.GONE);
                	holder.shareid_iv_doc.setVisibility(View.GONE);
                	holder.shareid_rl_player.setVisibility(View.GONE);
            	}
            }
            else if(userFeedList.get(positionTemp).getTargetidtype().equals("blogid"))
            {
            	holder.title.setText(context.getResources().getString(R.string.latest_news_blog));
            	holder.ll_doid.setVisibility(View.GONE);
                holder.ll_picid.setVisibility(View.GONE);
                holder.ll_shareid.setVisibility(View.GONE);
                holder.ll_blogid.setVisibility(View.VISIBLE);
                
                Log.d(TAG, "--blogid feed_data_json->>" + feed_data_json);
                // Starts from an empty QUserBlog, so malformed JSON still leaves an object to
                // read. Only JsonSyntaxException is caught.
                QUserBlog feed_data_blogid = new QUserBlog();
                try
                {
                    feed_data_blogid = gson.fromJson(feed_data_json, QUserBlog.class);
                }
                catch (JsonSyntaxException e)
                {
                    e.printStackTrace();
                }

                holder.blogid_title.setText(this.getSubString(feed_data_blogid.getTitle()));
                
            	// The body is shown, shortened, only when the blog field has non-empty content.
            	// getBlogField must return non-null for this check.
            	if(feed_data_blogid.getBlogField().getContent()!=null&&!feed_data_blogid.getBlogField().getContent().equals("")){
            		holder.blogid_blogField_content.setVisibility(View.VISIBLE);
            		holder.blogid_blogField_content.setText(this.getSubString(feed_data_blogid.getBlogField().getContent()));
            	}
            	else{
            		holder.blogid_blogField_content.setVisibility(View.GONE);
            	}
            }

            // Set on every bind so that the captured position refers to the row now shown.
            holder.ll_good.setOnClickListener(new OnClickListener()
            	{
					@Override
					public void onClick(View arg0) {
						dialog = new MessageDialog(ESchoolApplication.lastActivity);
						// A non-cancelable dialog cannot be closed by back or by an outside touch,
						// so it stays up until GoodAsync dismisses it in onPostExecute.
						dialog.setCancelable(false);
						dialog.show();
						dialog.setMessageText(context.getResources().getString(R.string.text_update_status_item_doodle));
						// Maps the list position to the feed index, e.g. position 3 likes feed 2.
						// GoodAsync reads praise_position again when it finishes.
						if(position>0)
						{
							praise_position = position-1;
						}
						else
						{
							praise_position=position;
						}
						// Passes the feed itself so that GoodAsync can build the praise from its
						// target id and type.
						new GoodAsync(PersonalSpacePullDownAdapter.this).execute(userFeedList.get(praise_position));
					}
                });

            	// Reset to the unpressed look on every bind, because the holder's icons carry over
            	// from whatever row used this view before.
            	holder.iv_goodup.setVisibility(View.VISIBLE);
            	holder.iv_gooddown.setVisibility(View.INVISIBLE);
            	// Swaps the two icons to show a pressed state: ACTION_DOWN shows iv_gooddown, and
            	// any move, cancel or up restores iv_goodup.
            	holder.ll_good.setOnTouchListener(new OnTouchListener()
            	{

					@Override
					public boolean onTouch(View arg0, MotionEvent event) 
					{
						switch (event.getAction()) 
						{      
						 case MotionEvent.ACTION_DOWN:     
							float startX = event.getX();
							float startY = event.getY();
							 holder.iv_goodup.setVisibility(View.GONE);
							 holder.iv_gooddown.setVisibility(View.VISIBLE);
							 break;  
							 
						 case MotionEvent.ACTION_MOVE:     
							float endX = event.getX();
							float endY = event.getY();
							// falls through to ACTION_UP
							
						 case MotionEvent.ACTION_CANCEL:
						 // Restores the unpressed icons, and the first ACTION_MOVE reaches this
						 // point as well.
						 case MotionEvent.ACTION_UP:  
							 holder.iv_goodup.setVisibility(View.VISIBLE);
							 holder.iv_gooddown.setVisibility(View.INVISIBLE);
							 float XUP = event.getX();
							 float YUP = event.getY() - 0;
							 Log.d(TAG, "--Y->>" +YUP);
							 if(YUP==0)
							 {
								 
							 }
							 else
							 {
							 holder.iv_goodup.setVisibility(View.VISIBLE);
							 holder.iv_gooddown.setVisibility(View.INVISIBLE);
							 }
							
							 break;   
						}
						// Returning false leaves the event unconsumed, so the view's own touch
						// handling still runs and fires the click listener above.
						return false;
					}
            		
            	});
        }
        return convertView;
    }
}
