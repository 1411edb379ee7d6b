/*
 * Adapter that turns a FeedList into rows of a list view. getView reuses v_feed_item rows through
 * ViewHolder, fills the shared header (name, relative time, praise and comment counts, avatar),
 * and then parses the entry's feed_data JSON with Gson according to its target id type to show one
 * of four sections. A tap on the praise area runs GoodAsync, which saves a praise through
 * SpaceService and reports it with a toast. A tap on the avatar runs PersonalSpaceAsync, which on
 * its first successful run loads classes and contacts, then builds an Intent for ContactDetail and
 * starts it. The click handlers and the tasks share the adapter fields dialog, intent,
 * position_praise and isFirst, and each task reads those fields when it finishes.
 */
package com.ralvotec.ui.wxclient.main.pulldown;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Button;
import android.os.AsyncTask;
import android.widget.Toast;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.cache.ImageCache;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.data.UserRole;
import com.ralvotec.datainfo.ClassInfo;
import com.ralvotec.datainfo.School;
import com.ralvotec.datainfo.Student;
import com.ralvotec.datainfo.UserInfo;
import com.ralvotec.model.QUserBlog;
import com.ralvotec.model.QUserFeed;
import com.ralvotec.store.MessageStore;
import com.ralvotec.ui.base.TTImageView;
import com.ralvotec.ui.dialog.MessageDialog;
import com.ralvotec.ui.wxclient.FeedList;
import com.ralvotec.util.DateTimeHelper;
import com.ralvotec.util.DownloadDialog;
import com.ralvotec.util.FlashLauncher;
import com.ralvotec.util.VideoLauncher;
import com.ralvotec.service.ApiResponse;
import com.ralvotec.service.UserGoodItem;
import com.ralvotec.model.QUserGood;
import com.ralvotec.service.SpaceService;
import com.ralvotec.ui.wxclient.background.FeedFragment;
import com.ralvotec.util.ToastUtil;
import com.ralvotec.ui.ContactDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("NewApi")
public class MainPullDownAdapter extends BaseAdapter
{
	static final String TAG = MainPullDownAdapter.class.getSimpleName();
	FeedList userFeedList = new FeedList();
	Context context;
	private LayoutInflater inflater;
	private Gson gson;
	MessageDialog dialog;

	/**
	 * userFeedList is first set to an empty list and then replaced by data, so a null data leaves
	 * it null until getCount swaps in an empty FeedList.
	 */
	public MainPullDownAdapter(Context c, FeedList data)
	{
		userFeedList = new FeedList();
		gson = new Gson();
		context = c;
		userFeedList = data;
		inflater = LayoutInflater.from(c);
		dialog = new MessageDialog(context);
        dialog.setCancelable(false);
	}
	/**
	 * Built by PersonalSpaceAsync.doInBackground and started in its onPostExecute; nothing clears
	 * it after use.
	 */
	Intent intent;

	@Override
	public int getCount()
	{
		// Swapping a null list for an empty one lets the list view ask for a count before any data
		// arrives without throwing.
		if (userFeedList == null)
			userFeedList = new FeedList();
		return userFeedList.size();
	}

	@Override
	public Object getItem(int position)
	{
		return userFeedList.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Every row reports id 0, so this adapter offers no stable ids.
		return 0;
	}
	/**
	 * mClassDatas and mAddressDatas are filled by PersonalSpaceAsync while isFirst is true and
	 * then reused for later avatar taps.
	 */
	List<ClassInfo> mClassDatas = new ArrayList<ClassInfo>();
	List<ContactViewData> mAddressDatas = new ArrayList<ContactViewData>();
	boolean isFirst = true;

	/**
	 * Builds a new UserInfo with the logged-in user's profile values, leaving students and schools
	 * null. This is the object passed to ContactDetail when a user taps their own avatar.
	 */
	final UserInfo getUserInfo()
	{
		UserInfo data = new UserInfo();

		data.userId = ESchoolApplication.getUserInfo().userId;
		data.userNick = ESchoolApplication.getUserInfo().userNick;
		data.userIcon = ESchoolApplication.getUserInfo().userIcon;
		data.userMobile = ESchoolApplication.getUserInfo().userMobile;
		data.userEmail = ESchoolApplication.getUserInfo().userEmail;
		data.userType = ESchoolApplication.getUserInfo().userType;
		data.personalSignature = ESchoolApplication.getUserInfo().personalSignature;
		data.birthday = ESchoolApplication.getUserInfo().birthday;
		data.introduce = ESchoolApplication.getUserInfo().introduce;
		data.userTerminal = ESchoolApplication.getUserInfo().userTerminal;
		data.userAccount = ESchoolApplication.getUserInfo().userAccount;
		data.userPassword = ESchoolApplication.getUserInfo().userPassword;
		data.sex = ESchoolApplication.getUserInfo().sex;
		data.status = ESchoolApplication.getUserInfo().status;
		data.modifyAccountFlag = ESchoolApplication.getUserInfo().modifyAccountFlag;
		data.students = null;
		data.schools = null;

		return data;
	}

	/**
	 * Rebuilds mClassDatas for the current role. A teacher gets the classes of the school whose id
	 * matches the current school id, plus one whole-school colleague entry. A parent gets one
	 * entry for each child whose userId matches the current student id. Any other role leaves the
	 * list empty, which stops PersonalSpaceAsync early.
	 */
	final void loadData()
	{

		mClassDatas.clear();
		int currentUserType = ESchoolApplication.getUserType();
		if (currentUserType == UserRole.UserType.teacher.getCode()) // 老师
		{ // 班级列表
			List<School> schoolList = ESchoolApplication.getUserInfo().schools;
			for (School school : schoolList)
			{
				if (school.schoolId.equals(ESchoolApplication.getCurrentSchoolId()))
				{
					mClassDatas.addAll(school.classInfos);
					// Only the first school with a matching id contributes classes.
					break;
				}
			}
			// The colleague entry is appended after any classes, so a teacher with no matching
			// school ends up with this as the only entry, at index 0.
			ClassInfo classInfo = new ClassInfo();
			classInfo.className = "全校同事";
			classInfo.classId = "0001";
			mClassDatas.add(classInfo);

		}
		else if (currentUserType == UserRole.UserType.patriarch.getCode()) // 家长
		{ // 班级列表
			List<Student> studentList = ESchoolApplication.getUserInfo().students;
			for (Student student : studentList)
			{
				if (student.userId.equals(ESchoolApplication.getCurrentStudentId()))
				{
					ClassInfo classInfo = new ClassInfo();
					classInfo.classId = student.classId;
					classInfo.className = student.className;
					mClassDatas.add(classInfo);
				}
			}
		}
	}

	/**
	 * Builds the contact list for classId. It starts from the school contacts that MessageStore
	 * returns for the login school, then appends class members. A parent is added once for each of
	 * their children in this class, labelled with the child's name and targeting the child's id.
	 * Any other member is added once, targeting the id of the school whose class list contains
	 * classId.
	 */
	final void loadDataAddress(String classId)
	{
		mAddressDatas.clear();
		String loginSchoolId = ESchoolApplication.getUserInfo().getSchoolId();
		// The cleared list is replaced by the returned list, and the class entries below are added
		// to that returned object.
		mAddressDatas = MessageStore.getSchoolContacts(loginSchoolId, false);
		ArrayList<UserInfo> classMembers = (ArrayList<UserInfo>) MessageStore.getClassUsers(classId);

		String className = ESchoolApplication.getUserInfo().findClassNameById(classId);
		for (UserInfo userInfo : classMembers)
		{
			// A member counts as a parent when their userId begins with the decimal text of the
			// parent role code.
			if (userInfo.userId.startsWith(String.valueOf(UserRole.UserType.patriarch.getCode())))
			{
				ArrayList<Student> childGroups = MessageStore.getStudents(userInfo.userId);
				// A parent with no stored children adds no entry.
				if (childGroups != null && childGroups.size() > 0)
				{
					for (Student student : childGroups)
					{
						if (student.classId.equals(classId))
						{
							ContactViewData contactData = userInfo.toContactViewData();
							contactData.className = className;
							contactData.classID = classId;
							contactData.studentName = "孩子:" + student.userNick;
							contactData.targetId = student.userId;
							mAddressDatas.add(contactData);
						}
					}
				}

			}
			else
			{
				ContactViewData contactData = userInfo.toContactViewData();
				contactData.className = className;
				contactData.classID = classId;
				if (userInfo.schools != null)
				{
					for (School school : userInfo.schools)
					{
						for (ClassInfo classInfo : school.classInfos)
						{
							// If classId appears in several schools, the last match sets targetId;
							// with no match, targetId keeps the value toContactViewData gave it.
							if (classId.equals(classInfo.classId))
								contactData.targetId = school.schoolId;
						}
					}
				}
				mAddressDatas.add(contactData);
			}
		}
	}

	private static final int DOID_CONTENT_MAXLENGTH = 150;
	/** 省略字符 **/
	private static final String DOID_CONTENT_END = "...";

	/**
	 * Caps text at DOID_CONTENT_MAXLENGTH and appends DOID_CONTENT_END. For example, a
	 * 200-character message becomes its first 150 characters plus "...", 153 in all; text of 150
	 * characters or fewer comes back unchanged. A null argument throws because length() is called
	 * first.
	 */
	private String getSubString(String str)
	{
		if (str.length() > DOID_CONTENT_MAXLENGTH)
			return str.substring(0, DOID_CONTENT_MAXLENGTH) + DOID_CONTENT_END;

		return str;
	}

	/**
	 * Written by the praise click just before GoodAsync starts and read in its onPostExecute, so a
	 * second tap before the first task ends overwrites it.
	 */
	int position_praise;

	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		// Rows are recycled: a new row is inflated and its views are looked up once and stored as
		// the tag, while a reused row reads that holder back. Any view state a branch below does
		// not set therefore keeps the value from the row's previous entry.
		final ViewHolder holder;
		if (convertView == null)
		{
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.v_feed_item, null);

			holder.ll_selector = (LinearLayout) convertView.findViewById(R.id.ll_selector);
			holder.ll_doid = (LinearLayout) convertView.findViewById(R.id.ll_doid);
			holder.ll_picid = (LinearLayout) convertView.findViewById(R.id.ll_picid);
			holder.ll_shareid = (LinearLayout) convertView.findViewById(R.id.ll_shareid);
			holder.ll_blogid = (LinearLayout) convertView.findViewById(R.id.ll_blogid);
			
			holder.avator = (TTImageView) convertView.findViewById(R.id.iv_avator);
			holder.username = (TextView) convertView.findViewById(R.id.tv_username);
			holder.feedtime = (TextView) convertView.findViewById(R.id.tv_feedtime);
			holder.goodnum = (TextView) convertView.findViewById(R.id.tv_goodnum);
			holder.tv_commentCount = (TextView) convertView.findViewById(R.id.tv_commentCount);
			holder.title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.ll_goodnum = (LinearLayout) convertView.findViewById(R.id.ll_goodnum);
			holder.iv_goodup = (ImageView) convertView.findViewById(R.id.iv_goodup);
			holder.iv_gooddown = (ImageView) convertView.findViewById(R.id.iv_gooddown);
			holder.message = (TextView) convertView.findViewById(R.id.tv_message);
			holder.picid_title = (TextView) convertView.findViewById(R.id.tv_picid_title);
			holder.picid_pic = (TTImageView) convertView.findViewById(R.id.iv_picid_pic);
			holder.shareid_sharenote = (TextView) convertView.findViewById(R.id.tv_shareid_sharenote);
			holder.shareid_pic = (TTImageView) convertView.findViewById(R.id.iv_shareid_pic);
			holder.shareid_targeturl = (TextView) convertView.findViewById(R.id.tv_shareid_targeturl);
			holder.shareid_iv_doc = (ImageView) convertView.findViewById(R.id.iv_doc);
			holder.shareid_rl_player = (RelativeLayout) convertView.findViewById(R.id.rl_player);
			holder.shareid_iv_video = (TTImageView) convertView.findViewById(R.id.iv_video);
			holder.shareid_iv_player = (ImageView) convertView.findViewById(R.id.iv_player);
			
			holder.blogid_title= (TextView) convertView.findViewById(R.id.tv_blogid_title);
			holder.blogid_blogField_content = (TextView) convertView.findViewById(R.id.tv_blogid_content);
			holder.blogid_targeturl = (TextView) convertView.findViewById(R.id.tv_blogid_targeturl);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		holder.username.setText(userFeedList.get(position).getUserName());

		/** 提取出时间 **/
		String time = null;
		// If parsing or formatting the feed time fails, the exception is only printed and the time
		// view is given null.
		try
		{
			time = DateTimeHelper.formatTimeAgo(DateTimeHelper.parseDateTime(userFeedList.get(position).getFeedtime()));
		}
		catch (Exception e1)
		{
			e1.printStackTrace();

		}
		holder.feedtime.setText(time);

		// The count is placed between two resource strings: the praise label, then the number,
		// then the item suffix.
		holder.goodnum.setText(context.getResources().getString(R.string.praise)
				+ userFeedList.get(position).getTargetGoodNum()
				+ context.getResources().getString(R.string.item));

		holder.tv_commentCount.setText(context.getResources().getString(R.string.comment_item) + 
				userFeedList.get(position).getTargetCommentNum() + context.getResources().getString(R.string.item));

		// 加载头像
		if (userFeedList.get(position).getUserIcon() != null)
		{
			if (userFeedList.get(position).getUserIcon().startsWith("http://"))
			{
				// The icon URL plus the fixed imageView query serves as both the cache key and the
				// load address. When it is not cached yet, the default head is shown first so a
				// recycled row does not show the previous poster while the load runs.
				if (!ImageCache.getInstance().isCached(userFeedList.get(position).getUserIcon() + "?imageView/2/w/128/h/128"))
				{
					Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_head2);
					holder.avator.setImageBitmap(bmp);
				}
				holder.avator.loadImage(userFeedList.get(position).getUserIcon() + "?imageView/2/w/128/h/128");
			}
			else
			{
				holder.avator.setImageDrawable(context.getResources().getDrawable(R.drawable.default_head2));
			}

		}
		else
		{
			holder.avator.setImageDrawable(context.getResources().getDrawable(R.drawable.default_head2));
		}

		// feed_data is a JSON string whose shape depends on getTargetidtype; each branch parses it
		// into its own holder type.
		final String feed_data = userFeedList.get(position).getFeed_data();// json数据

		// Each branch shows its own section and hides the other three. A type that matches none of
		// the four strings changes neither the sections nor the title, so the recycled row's
		// previous state stays.
		if (userFeedList.get(position).getTargetidtype().equals("doid"))
		{
			holder.title.setText(context.getResources().getString(R.string.text));
			holder.ll_doid.setVisibility(View.VISIBLE);
			holder.ll_picid.setVisibility(View.GONE);
			holder.ll_shareid.setVisibility(View.GONE);
			holder.ll_blogid.setVisibility( View.GONE);

			// A message that is missing after parsing reaches getSubString as null, and
			// getSubString throws on it.
			Feed_data_doid feed_data_doid = gson.fromJson(feed_data, Feed_data_doid.class);
			
			holder.message.setText(getSubString(feed_data_doid.getmessage()));
		}
		else if (userFeedList.get(position).getTargetidtype().equals("picid"))
		{
			holder.title.setText(context.getResources().getString(R.string.qs_image));
			holder.ll_doid.setVisibility(View.GONE);
			holder.ll_picid.setVisibility(View.VISIBLE);
			holder.ll_shareid.setVisibility(View.GONE);
			holder.ll_blogid.setVisibility( View.GONE);

			Feed_data_picid feed_data_picid = gson.fromJson(feed_data, Feed_data_picid.class);

			// The picture note is shown only when it is non-null and non-empty; otherwise the view
			// is hidden so a recycled row drops its old note.
			if (!(feed_data_picid.getpicnote() == null || feed_data_picid.getpicnote().equals("")))
			{
				holder.picid_title.setVisibility(View.VISIBLE);
				holder.picid_title.setText(feed_data_picid.getpicnote());
			}
			else
			{
				holder.picid_title.setVisibility(View.GONE);

			}

			if (feed_data_picid.getpicurl() != null)
			{
				if (feed_data_picid.getpicurl().startsWith("http://"))
				{
					// Same cache-then-load pattern as the avatar, with a larger imageView query
					// and default_head1 as the placeholder.
					if (!ImageCache.getInstance().isCached(feed_data_picid.getpicurl() + "?imageView/2/w/320/h/320"))
					{
						Bitmap bmp = BitmapFactory.decodeResource(
								context.getResources(), R.drawable.default_head1);
						holder.picid_pic.setImageBitmap(bmp);
					}
					holder.picid_pic.loadImage(feed_data_picid.getpicurl() + "?imageView/2/w/320/h/320");
				}
				else
				{
					holder.picid_pic.setImageDrawable(context.getResources().getDrawable(
							R.drawable.default_head1));
				}

			}
			else
			{
				holder.picid_pic.setImageDrawable(context.getResources().getDrawable(
						R.drawable.default_head1));
			}

		}
		else if (userFeedList.get(position).getTargetidtype().equals("shareid"))
		{
			holder.ll_doid.setVisibility(View.GONE);
			holder.ll_picid.setVisibility(View.GONE);
			holder.ll_shareid.setVisibility(View.VISIBLE);
			holder.ll_blogid.setVisibility(View.GONE);
			
			// Declared final so the click listeners created below can still read it after getView
			// returns.
			final Feed_data_shareid feed_data_shareid = gson.fromJson(feed_data, Feed_data_shareid.class);

			holder.shareid_sharenote.setText(getSubString(feed_data_shareid.getsharenote()));

			// sharetype picks which of the four child views in the share section is visible. An
			// unrecognised type hides all four and leaves the title as the recycled row had it.
			if (feed_data_shareid.getsharetype().equals("image"))
			{
				holder.title.setText(context.getResources().getString(R.string.qs_share_image));
				holder.shareid_pic.setVisibility(View.VISIBLE);
				holder.shareid_targeturl.setVisibility(View.GONE);
				holder.shareid_iv_doc.setVisibility(View.GONE);
				holder.shareid_rl_player.setVisibility(View.GONE);

				if (feed_data_shareid.gettargeturl() != null)
				{
					if (feed_data_shareid.gettargeturl().startsWith("http://"))
					{

						if (!ImageCache.getInstance().isCached(feed_data_shareid.gettargeturl() + "?imageView/2/w/320/h/320"))
						{
							Bitmap bmp = BitmapFactory.decodeResource(
									context.getResources(), R.drawable.default_head1);
							holder.shareid_pic.setImageBitmap(bmp);
						}
						holder.shareid_pic.loadImage(feed_data_shareid.gettargeturl() + "?imageView/2/w/320/h/320");
					}
					else
					{
						holder.shareid_pic.setImageDrawable(context.getResources().getDrawable(
								R.drawable.default_head1));
					}
				}
				else
				{
					holder.shareid_pic.setImageDrawable(context.getResources().getDrawable(
							R.drawable.default_head1));
				}

			}
			else if (feed_data_shareid.getsharetype().equals("link"))
			{
				holder.title.setText(context.getResources().getString(R.string.share_url));
				holder.shareid_pic.setVisibility(View.GONE);
				holder.shareid_targeturl.setVisibility(View.VISIBLE);
				holder.shareid_iv_doc.setVisibility(View.GONE);
				holder.shareid_rl_player.setVisibility(View.GONE);
								
				// Each bind installs a new listener that captures this row's url, so a recycled
				// row opens its own link rather than an earlier one.
				final String url = feed_data_shareid.gettargeturl();
		        holder.shareid_targeturl.setText(url);	
		        holder.shareid_targeturl.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						new FlashLauncher(context).open(url);
					}
				});

			}
			else if (feed_data_shareid.getsharetype().equals("doc"))
			{
				holder.title.setText(context.getResources().getString(R.string.document));
				holder.shareid_pic.setVisibility(View.GONE);
				holder.shareid_targeturl.setVisibility(View.GONE);
				holder.shareid_iv_doc.setVisibility(View.VISIBLE);
				holder.shareid_rl_player.setVisibility(View.GONE);
				
				// The icon is chosen by extension, compared case-sensitively. doc, docx, rtf and
				// unknown extensions share the doc icon, so "PDF" in capitals gets the doc icon,
				// not the pdf one. A null extname throws here.
				String extname = feed_data_shareid.getextname();
				if (extname.equals("doc") || extname.equals("docx"))
				{
					holder.shareid_iv_doc.setImageResource(R.drawable.ic_file_doc);
				}
				else if (extname.equals("pdf"))
				{
					holder.shareid_iv_doc.setImageResource(R.drawable.ic_file_pdf);
				}
				else if (extname.equals("txt"))
				{
					holder.shareid_iv_doc.setImageResource(R.drawable.ic_file_txt);
				}
				else if (extname.equals("rtf"))
				{
					holder.shareid_iv_doc.setImageResource(R.drawable.ic_file_doc);
				}
				else if (extname.equals("xls") || extname.equals("xlsx"))
				{
					holder.shareid_iv_doc.setImageResource(R.drawable.ic_file_excel);
				}
				else if (extname.equals("ppt") || extname.equals("pptx"))
				{
					holder.shareid_iv_doc.setImageResource(R.drawable.ic_file_ppt);
				}
				else
				{
					holder.shareid_iv_doc.setImageResource(R.drawable.ic_file_doc);
				}
				
				holder.shareid_iv_doc.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// A download is offered only for URLs that start with the apiurl resource
						// string; a null or other target does nothing when tapped.
						String urlStr = feed_data_shareid.gettargeturl();
						if (urlStr != null)
						{
							if (urlStr.startsWith(context.getResources().getString(R.string.apiurl)))
							{
								new DownloadDialog(context).showDownloadDialog(feed_data_shareid.gettargeturl());
							}
						}
					}
				});
			}
			else if (feed_data_shareid.getsharetype().equals("video") || feed_data_shareid.getsharetype().equals("flash"))
			{
				holder.title.setText(context.getResources().getString(R.string.qs_share_media));
				holder.shareid_pic.setVisibility(View.GONE);
				holder.shareid_targeturl.setVisibility(View.GONE);
				holder.shareid_iv_doc.setVisibility(View.GONE);
				holder.shareid_rl_player.setVisibility(View.VISIBLE);
				final String videoUrl = feed_data_shareid.gettargeturl();
				if (feed_data_shareid.getsharetype().equals("flash"))
				{
					holder.shareid_iv_video.setImageResource(R.drawable.ic_file_flash);
				}
				else
				{
					if (videoUrl != null)
					{
						if (videoUrl.startsWith("http://"))
						{
							// 截取视频第1秒的帧作为预览图
							String cutVideo = videoUrl
									+ "?vframe/jpg/offset/1/imageView/2/w/384/h/128";
							Log.d(TAG, "--获取网络视频第一帧的地址url->>"+cutVideo);
							// A cached frame is drawn straight from ImageCache; otherwise
							// loadImage fetches it without a placeholder being set first.
							if (!ImageCache.getInstance().isCached(cutVideo))
							{
								Log.d(TAG, "网络获取视频第一帧");
								holder.shareid_iv_video.loadImage(cutVideo);
							}
							else
							{
								Log.d(TAG, "本地缓存获取视频第一帧");
								Bitmap bmp = ImageCache.getInstance().getBitmap(cutVideo);
								holder.shareid_iv_video.setImageBitmap(bmp);
							}

						}
					}

				}
				holder.shareid_iv_video.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// The share type is read again at tap time to choose FlashLauncher for
						// flash and VideoLauncher for anything else.
						if (feed_data_shareid.getsharetype().equals("flash"))
							new FlashLauncher(context).open(videoUrl);
						else
							new VideoLauncher(context).play(videoUrl);
					}
				});
			}
			else
			{
				// Unrecognised share types hide every child view of the share section.
				holder.shareid_pic.setVisibility(View.GONE);
				holder.shareid_targeturl.setVisibility(View.GONE);
				holder.shareid_iv_doc.setVisibility(View.GONE);
				holder.shareid_rl_player.setVisibility(View.GONE);
			}

		}
		else if (userFeedList.get(position).getTargetidtype().equals("blogid"))
		{
			holder.title.setText(context.getResources().getString(R.string.qs_blog));
			holder.ll_doid.setVisibility(View.GONE);
			holder.ll_picid.setVisibility(View.GONE);
			holder.ll_shareid.setVisibility(View.GONE);
			holder.ll_blogid.setVisibility(View.VISIBLE);
			Log.d(TAG, "--blogid feed_data_json->>"+feed_data);
			// If Gson throws JsonSyntaxException, blog stays the empty instance created here, and
			// the title and content calls below run on that instance.
			QUserBlog blog = new QUserBlog();
			try
			{
				blog = gson.fromJson(feed_data, QUserBlog.class);
			}
			catch (JsonSyntaxException e)
			{
				e.printStackTrace();
			}
			holder.blogid_title.setText(getSubString(blog.getTitle()));
					
			if (!(blog.getBlogField().getContent()== null || blog.getBlogField().getContent().equals("")))
			{
				holder.blogid_blogField_content.setVisibility(View.VISIBLE);
				holder.blogid_blogField_content.setText(getSubString(blog.getBlogField().getContent()));
			}
			else
			{
				holder.blogid_blogField_content.setVisibility(View.GONE);
			}
		}
		

		// Captures this row's position. On tap it stores a new non-cancelable wait dialog in the
		// shared dialog field, records the position for GoodAsync, and sends the entry to be
		// praised. The entry is cast to QUserFeed, so the list must hold that type.
		holder.ll_goodnum.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				dialog = new MessageDialog(context);
		        dialog.setCancelable(false);
		        dialog.show();
		        dialog.setMessageText(context.getResources().getString(R.string.wait));
				position_praise = position;
				QUserFeed feed = (QUserFeed) userFeedList.get(position);
				new GoodAsync(MainPullDownAdapter.this).execute(feed);
			}
		});
		// The icons are reset on every bind so that a recycled row never keeps the pressed look.
		holder.iv_goodup.setVisibility(View.VISIBLE);
		holder.iv_gooddown.setVisibility(View.INVISIBLE);
		// ACTION_DOWN swaps to the pressed icon. ACTION_MOVE has no break, so it falls through
		// into the restore case, just like CANCEL and UP. Returning false leaves the event
		// unconsumed, so the click listener above still fires.
		holder.ll_goodnum.setOnTouchListener(new View.OnTouchListener()
		{

			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
				case MotionEvent.ACTION_DOWN:
					event.getX();
					event.getY();
					holder.iv_goodup.setVisibility(View.GONE);
					holder.iv_gooddown.setVisibility(View.VISIBLE);
					break;
				case MotionEvent.ACTION_MOVE:
					event.getY();
					event.getX();
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP:
					holder.iv_goodup.setVisibility(View.VISIBLE);
					holder.iv_gooddown.setVisibility(View.INVISIBLE);
					event.getX();
					float Y = event.getY() - 0;

					Log.d(TAG, "--Y->>"+Y);

					if (Y != 0)
					{
						holder.iv_goodup.setVisibility(View.VISIBLE);
						holder.iv_gooddown.setVisibility(View.INVISIBLE);
					}
					break;
				}
				return false;
			}
		});
		// Shows a wait dialog, then PersonalSpaceAsync builds the ContactDetail Intent off the UI
		// thread; its onPostExecute dismisses the dialog and starts the Intent.
		holder.avator.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dialog = new MessageDialog(context);
		        dialog.setCancelable(false);
		        dialog.show();
		        dialog.setMessageText(context.getResources().getString(R.string.msg_wait_personalspace));
				new PersonalSpaceAsync(MainPullDownAdapter.this).execute(position);
			}
		});
		return convertView;
	}
	/**
	 * Linear search of mAddressDatas by userID that returns the first match. An unknown uid
	 * returns 0, so callers get the first contact rather than an error; an empty list also returns
	 * 0.
	 */
	final int getIndexSelected(String uid)
	{
		for (int i = 0; i < mAddressDatas.size(); i++)
		{
			ContactViewData data = mAddressDatas.get(i);
			if (uid.equals(data.userID))
				return i;
		}
		return 0;
	}

/**
 * Holds the views of one inflated v_feed_item row so that getView looks them up only once per row.
 */
public static class ViewHolder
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

/**
 * Carries GoodAsync's outcome to the UI thread: ug is set when saveGood returns an item, and num
 * is set only when the fallback saveGoodWithCount ran.
 */
static class ApiResultGood
{
  public UserGoodItem ug;
  public ApiResponse num;
  final MainPullDownAdapter adapter;
  
  ApiResultGood(MainPullDownAdapter adapter)
  {
	  this.adapter = adapter;
  }
 
}

/**
 * Pairs an ImageView with a URL string and keeps a reference to the adapter that made it.
 */
public static class StrAndImgView
{
  public ImageView imgView;
  public String url;
  
  final MainPullDownAdapter adapter;
  
  public StrAndImgView(MainPullDownAdapter adapter)
  {
	  this.adapter = adapter;
  }
}

/**
 * The background step builds a QUserGood from the current user, the feed's target id and type, and
 * the current time, then saves it. onPostExecute reports the result and dismisses the shared
 * dialog.
 */
public static class GoodAsync extends AsyncTask<QUserFeed, Void, ApiResultGood>
{
	
	final MainPullDownAdapter adapter;
  
   public  GoodAsync(MainPullDownAdapter adapter)  {
		this.adapter = adapter;
   }

  @Override
  protected ApiResultGood doInBackground(QUserFeed... feeds)
  {
	  ApiResultGood result = new ApiResultGood(adapter);
    QUserGood good = new QUserGood();
    good.setUid(ESchoolApplication.getUserInfo().userId);
    good.setTargetid(feeds[0].getTargetid());
    good.setTargettype(feeds[0].getTargetidtype());
    Date goodDate = Calendar.getInstance().getTime();
    good.setGooddate(goodDate);
    UserGoodItem goodItem = null;
    // saveGood is tried first. If it throws or returns null, saveGoodWithCount runs instead, and
    // failures from that call are not caught here.
    try
    {
      goodItem = SpaceService.saveGood(good);
      result.ug = goodItem;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    if (goodItem == null)
    	result.num = SpaceService.saveGoodWithCount(good);
    return result;
  }

  @Override
  protected void onPostExecute(ApiResultGood result)
  {
    // When no item came back, a toast appears only if the fallback response exists and its code
    // equals "200000"; either way the shared dialog is dismissed.
    if (result.ug == null)
    {
      if ((result.num != null) && (result.num.getResultCode().equals("200000")))
        ToastUtil.show(adapter.context, adapter.context.getResources().getString(R.string.preparationgood), Toast.LENGTH_SHORT);
     adapter.dialog.dismiss();
    }
    else
    {
    	// On success, the count at position_praise is increased through a newly constructed
    	// FeedFragment, and any exception from that call is ignored.
    	adapter.dialog.dismiss();
      ToastUtil.show(adapter.context, adapter.context.getResources().getString(R.string.goodsuccessed), Toast.LENGTH_SHORT);
      try
      {
        new FeedFragment().increaseGoodNum(adapter.position_praise);
      }
      catch (Exception e)
      {
      }
      super.onPostExecute(result);
    }
  }
}

public static class PersonalSpaceAsync extends AsyncTask<Integer, Void, String>
{
	
	final MainPullDownAdapter adapter;
  
   public  PersonalSpaceAsync(MainPullDownAdapter adapter)  {
		this.adapter = adapter;
   }

  @Override
  protected String doInBackground(Integer... positions)
  {
    // Loads classes and contacts only while isFirst is true. With no class, the task returns
    // before building an intent, so isFirst stays true for the next tap and onPostExecute starts
    // whatever intent an earlier tap left, if any.
    if (adapter.isFirst)
    {
    	 adapter.loadData();
    	if (adapter.mClassDatas.isEmpty())
    		return null;
    	// Contacts are loaded for the first class only: for a teacher, the first class of the
    	// matching school, or the colleague entry if there was none.
    	adapter. loadDataAddress(((ClassInfo)adapter.mClassDatas.get(0)).classId);
     adapter.isFirst = false;
    }
    String uid = ((QUserFeed)adapter.userFeedList.get(positions[0])).getUid();
    ESchoolApplication.pendingAction = ((QUserFeed)adapter.userFeedList.get(positions[0])).getUserIcon();
    // For the poster's own avatar, the copy from getUserInfo is sent along with the classID of the
    // first contact, so mAddressDatas must not be empty here.
    if (uid.equals(ESchoolApplication.getUserInfo().userId))
    {
      UserInfo ownInfo = adapter.getUserInfo();
      adapter.intent = new Intent(adapter.context, ContactDetail.class);
      Bundle ownBundle = new Bundle();
      ownBundle.putString("bundle_key_ui_address_classid", ((ContactViewData)adapter.mAddressDatas.get(0)).classID);
      ownBundle.putString("bundle_key_personal_space_uid", uid);
      ownBundle.putSerializable("contactData", ownInfo);
      adapter.intent.putExtras(ownBundle);
    }
    else
    {
      // Another poster is resolved by index; an unmatched uid falls back to index 0, so the
      // details of the first contact are loaded instead.
      int selected = adapter.getIndexSelected(uid);
      UserInfo contactInfo = ESchoolApplication.cacheManager.getContactDao().loadContact(((ContactViewData)adapter.mAddressDatas.get(selected)).userID);
      // For a parent uid, the contact's targetId, which loadDataAddress set to a child id, becomes
      // curChildId; otherwise it is stored as curSchoolId.
      if (uid.startsWith(String.valueOf(UserRole.UserType.patriarch.getCode())))
        contactInfo.curChildId = ((ContactViewData)adapter.mAddressDatas.get(selected)).targetId;
      else
        contactInfo.curSchoolId = ((ContactViewData)adapter.mAddressDatas.get(selected)).targetId;
      ESchoolApplication.tempUserInfo = contactInfo;
      adapter.intent = new Intent(adapter.context, ContactDetail.class);
      Bundle contactBundle = new Bundle();
      contactBundle.putString("bundle_key_ui_address_classid", ((ContactViewData)adapter.mAddressDatas.get(selected)).classID);
      Log.d(MainPullDownAdapter.TAG, "--uid main->>" + uid);
      contactBundle.putString("bundle_key_personal_space_uid", uid);
      contactBundle.putSerializable("contactData", contactInfo);
      adapter.intent.putExtras(contactBundle);
    }
    return null;
  }

  @Override
  protected void onPostExecute(String result)
  {
    // Runs on the UI thread. It dismisses whatever dialog the shared field holds at that moment,
    // which a later tap may have replaced, and starts the intent if one exists.
    super.onPostExecute(result);
    adapter.dialog.dismiss();
    if (adapter.intent != null)
      adapter.context.startActivity(adapter.intent);
  }
}
}
