/*
 * Shows one feed item (a status message, a picture, a shared resource or a blog post) together
 * with its comments, and lets the user comment on it or share it through the WeChat SDK. onCreate
 * builds two pager pages: the first renders the item according to its target type, parsed with
 * Gson into a type-specific object, and the second holds a pull-down comment list. Clicks,
 * touches, paging and the refresh and load-more callbacks go to helper classes that are given this
 * activity and reach its package-private fields. The item comes from the application-wide
 * userFeed. Share requests are built on background tasks and end in shareWebpageToWX or
 * sendTextToWX.
 */
package com.ralvotec.ui.wxclient;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.cache.ImageCache;
import com.ralvotec.model.QUserBlog;
import com.ralvotec.model.QUserFeed;
import com.ralvotec.ui.async.LoadBlogTask;
import com.ralvotec.ui.base.TTImageView;
import com.ralvotec.ui.dialog.MessageDialog;
import com.ralvotec.ui.wxclient.main.pulldown.CommentPullDownAdapter;
import com.ralvotec.ui.wxclient.main.pulldown.Feed_data_doid;
import com.ralvotec.ui.wxclient.main.pulldown.Feed_data_picid;
import com.ralvotec.ui.wxclient.main.pulldown.Feed_data_shareid;
import com.ralvotec.ui.wxclient.main.pulldown.PullDownView;
import com.ralvotec.ui.wxclient.main.pulldown.PullDownView.OnPullDownListener;
import com.ralvotec.util.DateTimeHelper;
import com.ralvotec.util.TextUtil;
import com.ralvotec.util.ToastUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.mm.sdk.platformtools.Util;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * The feed item and comment cache live in static fields, so every instance of this screen shares
 * them; pageCache is emptied in onDestroy.
 */
public class ReviewSharePraiseActivity extends Activity implements OnPullDownListener
{
  /**
   * Log tag, taken from the class's simple name.
   */
  static final String TAG = ReviewSharePraiseActivity.class.getSimpleName();
  // 小图标
  private ImageView dotImage;
  // 小图标数组
  private ImageView[] dotImages;
  // 微信
  IWXAPI wxApi;

  // 第1页
  private LinearLayout firstPageContent;
  private LinearLayout shareidLayout;
  private LinearLayout picidLayout;
  private LinearLayout doidLayout;
  private LinearLayout blogLayout;

  private TextView contentView;
  private TTImageView picView;
  private TTImageView imageShareView;
  private TTImageView videoThumbView;
  private ImageView docIconView;
  private ImageView playButton;
  private RelativeLayout videoLayout;
  
  private TextView linkView;

  private LinearLayout secondPageContent;
  private TTImageView avatarView;
  private TextView userNameView;
  private TextView detailView;
  private TextView timeView;

  private Button submitButton;
  private ViewGroup dotContainer;

  // 标题栏按钮
  private Button shareButton;

  private ViewPager viewPager;
  /**
   * Pager position counter, starting at 1; nothing in this class changes it.
   */
  private int currentPage = 1;
  private TextView titleView;
  /**
   * Static comment cache, replaced with a fresh CommentList on every onCreate and cleared in
   * onDestroy.
   */
  static CommentList pageCache;
  // 喜欢和评论的Adapter
  public static CommentPullDownAdapter commentAdapter;
  /**
   * Set to false by the first loadData call, so only that call starts the initial load thread.
   */
  boolean needsInit = true;
  // 评论URL
  String commentUrl;
  // 喜欢/评论类型
  static QUserFeed feedData;
  // 在Feed中显示喜欢/评论,解析Feed_data数据
  private Gson gson;
  /**
   * Only the field matching feedData's target type is filled in onCreate; the other three stay
   * null, and shareToWX reads only the one for the current type.
   */
  Feed_data_doid doidFeedData;
  Feed_data_shareid shareFeedData;
  Feed_data_picid picFeedData;
  QUserBlog blogData;

  /**
   * Static flag that starts true; nothing in this class reads or changes it.
   */
  static boolean isFirst = true;
  
  /**
   * Finishes the activity and then plays the back_in and back_out transition instead of the
   * default one.
   */
  final void finishWithAnimation() { 
    finish(); 
    overridePendingTransition(R.anim.back_in, R.anim.back_out); 
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Registers this screen as the application's foreground activity for other code to reach.
    ESchoolApplication.foregroundActivity = this;
    LayoutInflater inflater = getLayoutInflater();
    pageViews = new ArrayList<View>();
    pageViews.add(inflater.inflate(R.layout.pulldown_double_page_1, null));
    pageViews.add(inflater.inflate(R.layout.pulldown_double_page_2, null));
    // One dot per page, so the two pages give two 20 by 20 dot views in dotContainer.
    dotImages = new ImageView[pageViews.size()];
    // 实例ViewGroup布局
    rootView = (ViewGroup) inflater.inflate(R.layout.main_pager, null);
    dotContainer = (ViewGroup) rootView.findViewById(R.id.dotContainer);
    viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);

    for (int i = 0; i < (pageViews.size()); i++) {
      dotImage = new ImageView(this);
      dotImage.setLayoutParams(new ViewGroup.LayoutParams(20, 20));
      dotImage.setPadding(20, 0, 20, 0);
      dotImages[i] = dotImage;
      dotImages[i].setBackgroundResource(R.drawable.tab_page_dot);
      dotContainer.addView(dotImages[i]);
    }

    // 完成整个布局
    setContentView(rootView);

    // 初始化上下文和GSON
    appContext = getApplicationContext();
    gson = new Gson();
    // 初始化对话框
    loadingDialog = new MessageDialog(this);
    loadingDialog.setCancelable(false);

    // 初始化Feed数据
    feedData = new QUserFeed();
    // The item shown here must already be stored in ESchoolApplication.userFeed before this screen
    // starts, and its target type must be non-null because equals is called on it below.
    feedData = ESchoolApplication.userFeed;
    Resources res = appContext.getResources();
    String[] feedType = new String[] {
        res.getString(R.string.user_feed_doid_text),
        res.getString(R.string.user_feed_picid_text),
        res.getString(R.string.user_feed_shareid_text), res.getString(R.string.user_feed_blog_text) };

    titleView = (TextView) findViewById(R.id.pulldown_double_title);
    // Maps the target type to a title index, for example "picid" to 1 and user_feed_picid_text;
    // any type other than doid, picid or shareid falls through to 3, the blog text.
    titleView.setText(feedType[feedData.getTargetidtype().equals("doid") ? 0 : feedData
        .getTargetidtype().equals("picid") ? 1 : feedData.getTargetidtype().equals("shareid") ? 2
        : 3]);
    // All four item layouts live on page one; each branch below shows exactly one of them and
    // hides the other three.
    doidLayout = (LinearLayout) pageViews.get(0).findViewById(R.id.feed_item_doid);
    shareidLayout = (LinearLayout) pageViews.get(0).findViewById(R.id.feed_item_shareid);
    picidLayout = (LinearLayout) pageViews.get(0).findViewById(R.id.feed_item_picid);
    blogLayout = (LinearLayout) pageViews.get(0).findViewById(R.id.feed_item_blog);

    // 发送按钮
    commentInput = (EditText) findViewById(R.id.pulldown_double_reply_input);
    submitButton = (Button) findViewById(R.id.pulldown_double_reply_button);
    // Set event listener for the button
    submitButton.setOnClickListener(new ReviewSendClickListener(this));
    // 刷新按钮
    shareButton = (Button) findViewById(R.id.pulldown_double_reply_share);
    shareButton.setOnClickListener(new ReviewRefreshListener(this));
    // 获得全局列表
    pageCache = new CommentList();

    // Both touch areas come from page one, even though the second is named for the bottom view.
    firstPageContent = (LinearLayout) pageViews.get(0).findViewById(R.id.share_topview);
    secondPageContent = (LinearLayout) pageViews.get(0).findViewById(R.id.share_botview);
    if (null == firstPageContent) {
      Log.d(TAG, "--oncreate ll_page01_content==null");
    }

    // Touches on the top area and the bottom area go to different listener classes.
    firstPageContent.setOnTouchListener(new ReviewTouchListener(this));
    secondPageContent.setOnTouchListener(new ReviewSwipeTouchListener(this));
    // 黄色条动作资源
    actionButton = (Button) findViewById(R.id.btn_share);
    // 给图像动作按钮添加事件监听器
    actionButton.setOnClickListener(new ReviewActionClickListener(this));

    // 初始化微信
    Log.d(TAG, "创建微信API WX_APP_ID->>YOUR_WX_APP_ID");
    // The API object is created here, but the app id is only registered in shareToWX, right before
    // each share.
    wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);

    // 初始化Pulldown更新
    commentUrl = "http://api.example/ralvotec-api/goodandcomment/getcomment/"
        + feedData.getTargetid() + "/" + feedData.getTargetidtype() + "/0";
    Log.d(TAG, "--pulldown url->>" + commentUrl);

    // The pull-down list sits on page two; this activity is its listener, so pulls arrive in
    // onRefresh and onMore.
    pullDownView = (PullDownView) pageViews.get(1).findViewById(R.id.mypulldown_view);
    pullDownView.setOnPullDownListener(this);
    listView = pullDownView.getListView();
    listView.setDivider(null);
    listView.setOnItemLongClickListener(new ReviewCommentLongClickListener(this));

    // Each branch parses the same getFeed_data JSON into a different class chosen by the target
    // type.
    if (feedData.getTargetidtype().equals("doid")) {
      doidFeedData = gson.fromJson(feedData.getFeed_data(),
          Feed_data_doid.class);
      doidLayout.setVisibility(View.VISIBLE);
      picidLayout.setVisibility(View.GONE);
      shareidLayout.setVisibility(View.GONE);
      blogLayout.setVisibility(View.GONE);

      Log.d(TAG, "init_doid");
      avatarView = (TTImageView) pageViews.get(0).findViewById(R.id.feed_icon_doid);
      // 用户名
      userNameView = (TextView) pageViews.get(0).findViewById(R.id.feed_username_doid);
      // 内容视图
      contentView = (TextView) pageViews.get(0).findViewById(R.id.feed_content_doid);
      detailView = (TextView) pageViews.get(0).findViewById(R.id.feed_item_doid_from_user);
      // 时间条目
      timeView = (TextView) pageViews.get(0).findViewById(R.id.feed_time_doid);
      // The avatar loads from the user icon URL; the name and the message text are set straight
      // from the parsed data.
      avatarView.loadImage(feedData.getUserIcon());

      userNameView.setText(feedData.getUserName());
      detailView.setText(doidFeedData.message);
      // A feed time that fails to parse or format only prints a stack trace and leaves the time
      // view unchanged.
      try {
        String date = DateTimeHelper.formatDateTime(DateTimeHelper.parseDateTime(feedData
            .getFeedtime()));
        timeView.setText(date);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else if (feedData.getTargetidtype().equals("picid")) {
      picFeedData = gson.fromJson(feedData.getFeed_data(),
          Feed_data_picid.class);

      doidLayout.setVisibility(View.GONE);
      picidLayout.setVisibility(View.VISIBLE);
      shareidLayout.setVisibility(View.GONE);
      blogLayout.setVisibility(View.GONE);

      // 用户头像
      avatarView = (TTImageView) pageViews.get(0).findViewById(R.id.feed_icon_picid);
      // 用户名
      userNameView = (TextView) pageViews.get(0).findViewById(R.id.feed_username_picid);
      // 图片说明
      contentView = (TextView) pageViews.get(0).findViewById(R.id.feed_content_picid);
      // 时间
      timeView = (TextView) pageViews.get(0).findViewById(R.id.feed_time_picid);
      // 图片
      picView = (TTImageView) pageViews.get(0).findViewById(R.id.feed_imageview_picid);

      avatarView.loadImage(feedData.getUserIcon());

      userNameView.setText(feedData.getUserName());
      contentView.setText(picFeedData.picnote);
      try {
        String date = DateTimeHelper.formatDateTime(DateTimeHelper.parseDateTime(feedData
            .getFeedtime()));
        timeView.setText(date);
      } catch (Exception e) {
        e.printStackTrace();
      }
      if (picFeedData.getpicurl() != null && picFeedData.getpicurl().startsWith("http://")) {
        // 只下载原始图片摘要(专用于喜欢/评论)
        String imagePath = picFeedData.getpicurl() + "?imageView/2/w/320/h/320";
        // The suffixed URL is the cache key, so a cached bitmap is shown at once and only a miss
        // triggers loadImage.
        if (!ImageCache.getInstance().contains(imagePath)) {
          Log.d(TAG, "--no exist");
          picView.loadImage(imagePath);
        } else {
          Log.d(TAG, "--exist");
          Bitmap bmp = ImageCache.getInstance().getBitmap(imagePath);
          picView.setImageBitmap(bmp);
        }
      }
    } else if (feedData.getTargetidtype().equals("shareid")) {
      shareFeedData = gson.fromJson(feedData.getFeed_data(),
          Feed_data_shareid.class);
      doidLayout.setVisibility(View.GONE);
      picidLayout.setVisibility(View.GONE);
      shareidLayout.setVisibility(View.VISIBLE);
      blogLayout.setVisibility(View.GONE);

      // 用户头像
      avatarView = (TTImageView) pageViews.get(0).findViewById(R.id.feed_icon_shareid);
      // 用户名
      userNameView = (TextView) pageViews.get(0).findViewById(R.id.feed_username_shareid);
      // 分享说明
      contentView = (TextView) pageViews.get(0).findViewById(R.id.feed_content_shareid);
      // 链接地址
      detailView = (TextView) pageViews.get(0).findViewById(R.id.feed_item_shareid_from_user);
      // 时间
      timeView = (TextView) pageViews.get(0).findViewById(R.id.feed_time_shareid);
      // 链接
      linkView = (TextView) pageViews.get(0).findViewById(R.id.shareid_tv_link);
      // 图像
      imageShareView = (TTImageView) pageViews.get(0).findViewById(R.id.feed_image_shareid);
      // 文档
      docIconView = (ImageView)pageViews.get(0).findViewById(R.id.shareid_iv_doc);
      // 视频
      videoLayout = (RelativeLayout)pageViews.get(0).findViewById(R.id.feed_layout_shareid_video);
      videoThumbView = (TTImageView)pageViews.get(0).findViewById(R.id.feed_icon_shareid_thumb);
      playButton = (ImageView)pageViews.get(0).findViewById(R.id.shareid_iv_player);
      // 挂接视频动作监听
      playButton.setOnClickListener(new ReviewActionClickListener(this));
      // 挂接文档动作监听
      docIconView.setOnClickListener(new ReviewActionClickListener(this));

      // 显示头像
      avatarView.loadImage(feedData.getUserIcon());
      // 显示用户名
      userNameView.setText(feedData.getUserName());
      // 显示分享说明
      contentView.setText(shareFeedData.sharenote);
      detailView.setText(shareFeedData.targeturl);
      
      try {
        String date = DateTimeHelper.formatDateTime(DateTimeHelper.parseDateTime(feedData
            .getFeedtime()));
        timeView.setText(date);
      } catch (Exception e) {
        e.printStackTrace();
      }
      
      // --------------------
      // 根据不同内容显示布局
      // --------------------
      // 图像, 可在线预览
      if (shareFeedData.getsharetype().equals("image")
          && shareFeedData.gettargeturl() != null
          && shareFeedData.gettargeturl().startsWith("http://")) {
        // 头像+Idea+Title+Desc+图像
        linkView.setVisibility(View.GONE);
        imageShareView.setVisibility(View.VISIBLE);
        docIconView.setVisibility(View.GONE);
        detailView.setVisibility(View.GONE);
        videoLayout.setVisibility(View.GONE);
        
        // 只下载小图(专用于喜欢/评论)
        String imageURL = shareFeedData.gettargeturl() + "?imageView/2/w/320/h/320";
        if (!ImageCache.getInstance().contains(imageURL)) {
          imageShareView.loadImage(imageURL);
        }
        else {
          Bitmap bmp = ImageCache.getInstance().getBitmap(imageURL);
          imageShareView.setImageBitmap(bmp);
        }
      }
      // 链接，浏览器打开
      else if (shareFeedData.getsharetype().equals("link")) {
        // 头像+Idea+Title+Desc
        linkView.setVisibility(View.VISIBLE);
        // Link shares show the URL as text; tapping it goes to ReviewActionClickListener, the same
        // class the play button and document icon use.
        imageShareView.setVisibility(View.GONE);
        docIconView.setVisibility(View.GONE);
        detailView.setVisibility(View.GONE);
        videoLayout.setVisibility(View.GONE);
        
        // 显示链接
        linkView.setText(shareFeedData.gettargeturl());
        // 超链接响应动作
        linkView.setOnClickListener(new ReviewActionClickListener(this));
      }
      // 文档, 不可在线预览
      else if (shareFeedData.getsharetype().equals("doc")) {
        // 头像+Idea+Title+文档小图标
        linkView.setVisibility(View.GONE);
        // Documents get no preview, only an icon chosen by file extension.
        imageShareView.setVisibility(View.GONE);
        docIconView.setVisibility(View.VISIBLE);
        detailView.setVisibility(View.GONE);
        videoLayout.setVisibility(View.GONE);
        
        // 设置文档缩略图
        String ext = shareFeedData.getextname();
        // The extension comparison is case-sensitive, for example "xlsx" maps to excel_view and
        // "XLSX" or "zip" falls to the default doc_view; rtf also uses doc_view.
        if (ext.equals("doc") || ext.equals("docx")) {
          docIconView.setImageResource(R.drawable.doc_view);
        } else if (ext.equals("pdf")) {
          docIconView.setImageResource(R.drawable.pdf_view);
        } else if (ext.equals("txt")) {
          docIconView.setImageResource(R.drawable.text_view);
        } else if (ext.equals("rtf")) {
          docIconView.setImageResource(R.drawable.doc_view);
        } else if (ext.equals("xls") || ext.equals("xlsx")) {
          docIconView.setImageResource(R.drawable.excel_view);
        } else if (ext.equals("ppt") || ext.equals("pptx")) {
          docIconView.setImageResource(R.drawable.ppt_view);
        } else {
          docIconView.setImageResource(R.drawable.doc_view);
        }
      }
      // 视频, 可在线预览
      else if (shareFeedData.getsharetype().equals("video") || shareFeedData.getsharetype().equals("flash")) {
        // 头像+Idea+Title+Desc+视频
        linkView.setVisibility(View.GONE);
        // Video and flash shares both use the video layout and differ only in how the thumbnail is
        // filled.
        imageShareView.setVisibility(View.GONE);
        docIconView.setVisibility(View.GONE);
        detailView.setVisibility(View.GONE);
        videoLayout.setVisibility(View.VISIBLE);

        String targeturl = shareFeedData.gettargeturl();
        // 送Flash logo
        if (shareFeedData.getsharetype().equals("flash")) {
          videoThumbView.setImageResource(R.drawable.flash_logo);
        }
        // 动态送第1秒图像作为缩略图
        else if (targeturl != null && targeturl.startsWith("http://")) {
          // 只下载小图(专用于喜欢/评论)
          String imageURL =	targeturl + "?vframe/jpg/offset/1/imageView/2/w/384/h/128";
          // This cache key carries the video frame suffix, so it never matches the 320 by 320
          // image keys used above.
          if (!ImageCache.getInstance().contains(imageURL)) {
            videoThumbView.loadImage(imageURL);
          }
          else {
            Bitmap bmp = ImageCache.getInstance().getBitmap(imageURL);
            videoThumbView.setImageBitmap(bmp);
          }            
        }
      }
      // 其它类型文件, 按照图像模式显示
      else {
        // 头像+Idea+Title+Desc+图像
        linkView.setVisibility(View.GONE);
        imageShareView.setVisibility(View.VISIBLE);
        docIconView.setVisibility(View.GONE);
        detailView.setVisibility(View.GONE);
        videoLayout.setVisibility(View.GONE);
        
        // 只下载小图(专用于喜欢/评论)
        String imageURL = shareFeedData.gettargeturl() + "?imageView/2/w/320/h/320";
        if (!ImageCache.getInstance().contains(imageURL)) {
          imageShareView.loadImage(imageURL);
        }
        else {
          Bitmap bmp = ImageCache.getInstance().getBitmap(imageURL);
          imageShareView.setImageBitmap(bmp);
        }
      }
    } else {
      // The blog branch keeps blogData for the LoadBlogTask call and for shareToWX; the title
      // shown below comes from a second parse of the same JSON into mData.
      blogData = gson.fromJson(feedData.getFeed_data(), QUserBlog.class);
      doidLayout.setVisibility(View.GONE);
      picidLayout.setVisibility(View.GONE);
      shareidLayout.setVisibility(View.GONE);
      blogLayout.setVisibility(View.VISIBLE);

      // 用户头像
      avatarView = (TTImageView) pageViews.get(0).findViewById(R.id.feed_icon_blog);
      // 用户名
      userNameView = (TextView) pageViews.get(0).findViewById(R.id.feed_username_blog);
      // 内容视图
      contentView = (TextView) pageViews.get(0).findViewById(R.id.feed_content_blog);
      // 时间条目
      timeView = (TextView) pageViews.get(0).findViewById(R.id.feed_time_blog);

      // mData starts as an empty QUserBlog and is replaced only when parsing succeeds.
      String content = feedData.getFeed_data();
      Gson gson = new Gson();
      QUserBlog mData = new QUserBlog();
      try {
        mData = gson.fromJson(content, QUserBlog.class);
      } catch (JsonSyntaxException e) {
        e.printStackTrace();
      }
      contentView.setText(mData.getTitle());
      try {
        String feedDate = feedData.getFeedtime();
        String date = DateTimeHelper.formatDateTime(DateTimeHelper
            .parseDateTime(feedDate));
        timeView.setText(date);
      } catch (Exception e) {
        e.printStackTrace();
      }

      userNameView.setText(feedData.getUserName());
      avatarView.loadImage(feedData.getUserIcon());

      // 初始化网页视图
      WebView webView = (WebView) pageViews.get(0).findViewById(R.id.feed_web_view_blog);
      // 设置背景透明
      webView.setBackgroundColor(0);
      // 设置网页视图
      WebSettings setting = webView.getSettings();
      // 设置支持Javascript
      setting.setJavaScriptEnabled(true);
      // 设置支持缩放
      setting.setSupportZoom(true);
      // 根据分辨率进行缩放
      int densityDpi = this.getResources().getDisplayMetrics().densityDpi;
      // Zoom is chosen by exact screen density: 240 gives FAR, 160 gives MEDIUM, and every other
      // value, such as 320 or 480, gives CLOSE.
      if (densityDpi == 240) {
        setting.setDefaultZoom(WebSettings.ZoomDensity.FAR);// 240
      } else if (densityDpi == 160) {
        setting.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);// 160
      } else {
        setting.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
      }
      // 设置内置缩放控制器
      setting.setBuiltInZoomControls(true);

      // 调整网页大小
      WebSettings webSettings = webView.getSettings();
      // Same settings object as above; single-column layout and smaller text keep the blog body
      // narrow inside the feed layout.
      webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
      webSettings.setTextSize(WebSettings.TextSize.SMALLER);
      // 加载博客内容
      new LoadBlogTask(webView).execute(blogData.getBlogid() + "");
    }
    // The adapter and page listener are set last, after both pages have been filled.
    viewPager.setAdapter(new ReviewPagerAdapter(this));
    viewPager.setOnPageChangeListener(new ReviewPageChangeListener(this));
  }

  private ViewGroup rootView;
  Context appContext;

  // 喜欢评论界面
  EditText commentInput;
  Button actionButton;
  ArrayList<View> pageViews;
  // ПУЛ-ДОУН
  PullDownView pullDownView;
  ListView listView;

  /**
   * Coordinates of a touch start and end, kept on the activity so that code handed this instance
   * can compare them.
   */
  float startX, startY, endX, endY;

  // Handler处理的更新
  Handler handler = new ReviewHandler(this);

  /**
   * Clears the shared static comment cache once the screen is destroyed.
   */
  @Override
  protected void onDestroy() {
    Log.d(TAG, "--onDestroy->>");
    super.onDestroy();
    pageCache.clear();
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  /**
   * Any pause, including another app or a share screen coming to the front, finishes this activity
   * with the back animation.
   */
  @Override
  protected void onPause() {
    finishWithAnimation();    
    super.onPause();
  }

  /**
   * The refresh work runs on a new plain thread so the pull-down callback returns at once.
   */
  @Override
  public void onRefresh() {
    new Thread(new ReviewRefreshRunnable(this)).start();
  }

  /**
   * Load-more also runs on its own thread and uses the same pattern as onRefresh.
   */
  @Override
  public void onMore() {
    new Thread(new ReviewRetryRunnable(this)).start();
  }

  /**
   * Static slot for a comment list fetch task, shared by every instance.
   */
  static CommentListFetchTask shareTask;

  // 微信分享
  static String timestampSuffix(String prefix)
  {
    // Builds a transaction id from the prefix and the current millisecond count, for example
    // "text" followed by the count; a null prefix adds nothing.
    return (prefix == null ? "" : prefix) + String.valueOf(System.currentTimeMillis());
  }
  
  /**
   * Sends a web page card with the given title, note and thumbnail; runs on the calling thread.
   */
  public final void shareWebpageToWX(String title, String note, Bitmap bitmap, String webUrl) {
    // 分享的网页信息
	WXWebpageObject webpage = new WXWebpageObject();
    // A null or empty webUrl falls back to a fixed service address, so the card always has a page
    // URL.
    webpage.webpageUrl = (webUrl == null || webUrl.equals("") ? "http://im.example/ralvotec-im-service": webUrl);
    WXMediaMessage msg = new WXMediaMessage(webpage);

    // 消息主题
    String titleString = "";
    // An empty or null title stays empty; otherwise TextUtil.truncate limits it by 512, and an
    // encoding failure leaves it empty.
    if (title != null && !title.equals(""))
      try {
        titleString = TextUtil.truncate(title, 512);
      } catch (UnsupportedEncodingException e1) {
        e1.printStackTrace();
      }
    msg.title = titleString;
    // 消息主题描述
    String descString = "";
    if (note != null && !note.equals(""))
      try {
        descString = TextUtil.truncate(note, 1024);
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
    msg.description = descString;
    // 缩略图
    msg.thumbData = Util.bmpToByteArray(bitmap, true);
    // 指定请求类型
    SendMessageToWX.Req req = new SendMessageToWX.Req();
    // Prefix "img/text" plus the millisecond count makes a fresh transaction id per call.
    req.transaction = timestampSuffix("img/text");
    req.message = msg;
    // registerApp must have been called first; shareToWX does this before starting any share task.
    wxApi.sendReq(req);
  }

  // 分享文本到微信
  void sendTextToWX(String text) {
    // Sends a plain text message; the text is limited by 1024 through TextUtil.truncate, and null
    // or empty text gives an empty message.
    WXTextObject textObject = new WXTextObject();
    String textString = "";
    if (text != null && !text.equals(""))
      try {
        textString = TextUtil.truncate(text, 1024);
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
    textObject.text = textString;
    WXMediaMessage msg = new WXMediaMessage();
    msg.mediaObject = textObject;
    // Fixed placeholder title for the text message.
    msg.title = "Will be ignored";
    String descString = "";
    // The description repeats the same truncated text as the text object.
    if (text != null && !text.equals(""))
      try {
        descString = TextUtil.truncate(text, 1024);
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
    msg.description = descString;
    SendMessageToWX.Req req = new SendMessageToWX.Req();
    req.transaction = timestampSuffix("text");
    req.message = msg;
    wxApi.sendReq(req);
  }

  // 首次加载评论数据, 之后只通知Handler
  void loadData() {
    Log.d(TAG, "init loaddata");
    Log.d(TAG, "init isCanInit=" + needsInit);
    // The first call clears the flag and starts the delayed load thread; later calls only post
    // message 8 to the handler.
    if (needsInit) {
      needsInit = false;
      new Thread(new ReviewDelayedLoadRunnable(this)).start();
    } else {
      handler.obtainMessage(8).sendToTarget();
    }
  }

  // 根据Feed类型分享到微信
  void shareToWX() {
    // The app id is registered each time a share starts, before any share task runs.
    Log.d(TAG, "注册微信WX_APP_ID->>YOUR_WX_APP_ID");
    wxApi.registerApp("YOUR_WX_APP_ID");
    // Picks a share task by target type; each branch relies on the matching parsed field from
    // onCreate being non-null.
    if (feedData.getTargetidtype().equals("doid")) {
      new WeChatShareTextTask(this).execute(new String[] { doidFeedData.getmessage() });
    } else if (feedData.getTargetidtype().equals("picid")) {
      if (picFeedData.getpicurl() != null && picFeedData.getpicurl().startsWith("http://")) {
        new WeChatShareImageTask(this).execute(new String[] { picFeedData.getpicurl() });
      } else {
        ToastUtil.show(appContext, appContext.getResources().getString(R.string.review_weixin_share_error));
      }
    } else if (feedData.getTargetidtype().equals("shareid")) {
      // Image shares pass URL, note and type; doc shares add the extension as a fourth element;
      // link shares are turned into text.
      if (shareFeedData.getsharetype().equals("image") && shareFeedData.gettargeturl() != null
          && shareFeedData.gettargeturl().startsWith("http://")) {
        new WeChatShareMediaTask(this).execute(new String[] { shareFeedData.gettargeturl(),
            shareFeedData.getsharenote(), shareFeedData.getsharetype() });
      } else if (shareFeedData.getsharetype().equals("link")) {
        // Link shares become one text message: the note in square brackets, a run of spaces, then
        // the URL, for example "[My note]" followed by spaces and the URL.
        String text = "[" + shareFeedData.getsharenote() + "]                                        "
            + shareFeedData.gettargeturl();
        new WeChatShareTextTask(this).execute(new String[] { text });
      } else if (shareFeedData.getsharetype().equals("doc")) {
        // Document shares pass the extension as a fourth element, so the media task gets four
        // strings here instead of three.
        new WeChatShareMediaTask(this).execute(new String[] { shareFeedData.gettargeturl(),
            shareFeedData.getsharenote(), shareFeedData.getsharetype(), shareFeedData.extname });
      } else if (shareFeedData.getsharetype().equals("video")
          || shareFeedData.getsharetype().equals("flash")) {
        new WeChatShareMediaTask(this).execute(new String[] { shareFeedData.gettargeturl(),
            shareFeedData.getsharenote(), shareFeedData.getsharetype() });
      }
    } else {
      // Blog shares send the bracketed title, spaces and the blog body content as plain text.
      String text = "[" + blogData.getTitle() + "]                                        "
          + blogData.getBlogField().getContent();
      new WeChatShareTextTask(this).execute(new String[] { text });
    }
  }

  /**
   * Created in onCreate as non-cancelable, so the user cannot dismiss it while it is shown.
   */
  MessageDialog loadingDialog;

}
