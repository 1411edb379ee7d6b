/*
 * Holds fixed string names for usage-tracking events, and for the labels that refine them, grouped
 * by user role and feature. The class keeps no state and does no work. Callers read these
 * constants wherever an event name or label string is needed, so changing a value changes the
 * string sent by every caller that uses that name.
 */
package com.ralvotec.data.analyse;

public class AnalyseEventID {
    
    //用户身份标签
    public static final String LABEL_USER_PARENT                    = "Parent";
    public static final String LABEL_USER_TEACHER                   = "Teacher";
    public static final String LABEL_USER_UNKNOW                    = "Unknow";
    //按钮点击事件标识
    public static final String EVENT_LOGOUT                         = "Logout";                     //	退出
    public static final String EVENT_CONTACTS                       = "Contacts";                   //	通讯录
    public static final String EVENT_CHAT                           = "Chat";                       //	消息
    /**
     * These three labels sit under EVENT_CHAT and tell apart the kind of chat content.
     */
    public static final String LABEL_CHAT_TEXT                      = "Text";                       //	文本
    public static final String LABEL_CHAT_PICTURE                   = "Picture";                    //	图片
    /**
     * This value is lowercase, unlike its neighbours, so anything matching it must use the exact
     * casing "voice".
     */
    public static final String LABEL_CHAT_VOICE                     = "voice";                      //	语音
    //家长端
    public static final String EVENT_SCORE                          = "Score";                      //	成绩
    public static final String EVENT_SEND_HOMEWORK                  = "Homework";                   //	作业
    public static final String EVENT_RECIPE                         = "Recipe";                     //	食谱
    /**
     * This event has no inline description, unlike the other parent-side entries.
     */
    public static final String EVENT_CONTACT_HOME                   = "ContactHome";
    //老师端
    public static final String EVENT_HELPS                          = "Helps";                      //	帮助
    public static final String EVENT_QUICK_ASSESS                   = "QuickAssess";
    /**
     * These two labels come right after EVENT_QUICK_ASSESS and separate its assessment use from
     * its attendance use.
     */
    public static final String LABEL_ASSESS_ASSESS                  = "Assess";
    public static final String LABEL_ASSESS_ATTENDANCE              = "Attend";
    
    //版本更新时，check更新标识
    public static final String EVENT_CHECK_UPDATE                   = "CheckUpdate";
    
    //用户使用程序启动监控事件
    //application使用 app启动时间
    public static final String EVENT_IN_APPLICATION                 = "InApp";
    
    //保育课程事件
    public static final String EVENT_CHILD_CARE_IN                  = "ChildCareIn";
    /**
     * This pairs with EVENT_CHILD_CARE_IN and gives a separate name for the detail step of the
     * same feature.
     */
    public static final String EVENT_CHILD_CARE_DETAIL              = "ChildCareDetail";
    
    /**
     * The HOME_ and OFFICE_ pairs share descriptions, so only the prefix in the constant and its
     * value keeps them apart.
     */
    public static final String EVENT_HOME_NOTICE_SEND               = "HomeNoticeSend";             //发通知
    public static final String EVENT_HOME_NOTICE_REPLY              = "HomeNoticeReply";            //回复通知
    
    public static final String EVENT_OFFICE_NOTICE_SEND             = "OfficeNoticeSend";           //发通知
    public static final String EVENT_OFFICE_NOTICE_REPLY            = "OfficeNoticeReply";          //回复通知
    
    public static final String EVENT_GROUP_CHAT                     = "GroupChat";                  //进入群聊
    public static final String EVENT_CREATE_GROUP_CHAT_ROOM         = "CreateGroupChatRoom";        //创建群聊房间
    
    public static final String EVENT_VIDEO							= "Video";						//视频聊天
    
    //教师端button
    public static final String EVENT_CURRICULUM						= "Curriculum";					//已教课程
    public static final String EVENT_SHCOOL_INFO					= "SchoolInfo";					//联系学校
    public static final String EVENT_SCHOOL_ALNNOUNCEMENT			= "SchooAlnnouncement";			//学校广播
    public static final String EVENT_TEACHER_SHOW					= "TeacherShow";				//老师秀
    public static final String EVENT_TRENDS							= "Trends";						//最新动态
    
    
}
