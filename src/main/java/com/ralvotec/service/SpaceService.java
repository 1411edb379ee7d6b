/*
 * Synchronous REST calls for personal and class space features, each a static method on the
 * application's shared RestTemplate. Reads use GET with the id appended to the path. Saves POST
 * the given object as the request body. Comment deletion uses DELETE through exchange. Each call
 * blocks until the response is mapped onto a concrete result class, so on Android these methods
 * must run off the main thread.
 */
package com.ralvotec.service;

import android.util.Log;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.core.api.model.ApiResult;
import com.ralvotec.model.QClassSpace;
import com.ralvotec.model.QSpaceLeaveMsg;
import com.ralvotec.model.QUserField;
import com.ralvotec.model.QUserGood;
import com.ralvotec.model.QUserSpace;
import com.ralvotec.model.user.TeacherUser;
import com.bravatia.ralvotec.base.domain.User;

import java.util.List;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

public class SpaceService {
	private final static String TAG = SpaceService.class.getSimpleName();

	/**
	 * 获取个人空间信息
	 */
	public static ApiResult<QUserSpace> getUserSpace(String uid) {
		Log.d(TAG, "--ESchoolConstant.URL_PERSONAL_SPACE_HEAD+url->>http://api.campus.example/school-api/userspace/get/" + uid);
		// UserSpaceResult is passed as the concrete subclass so the converter knows the payload
		// type behind the generic return type. A null uid is appended as the text null.
		return ESchoolApplication.getInstance().getRestTemplate()
				.getForObject("http://api.campus.example/school-api/userspace/get/" + uid, UserSpaceResult.class);
	}

	public static FieldResult saveUserFields(List<QUserField> fields) {
		// Posts the list as the body. updatePersonalInfo uses the same endpoint but reads the
		// reply as PropertyResult instead of FieldResult.
		return ESchoolApplication.getInstance().getRestTemplate()
				.postForObject("http://api.campus.example/school-api/user/savefield/", fields, FieldResult.class);
	}

	public static SpaceLeaveMsgResult saveLeaveMsg(QSpaceLeaveMsg msg) {
		Log.d(TAG, "班级空间留言回复地址-->>http://api.campus.example/school-api/social/save/leavemsg/");
		new SpaceLeaveMsgResult();
		// The message object is sent as the request body, and the reply is read as
		// SpaceLeaveMsgResult.
		return ESchoolApplication.getInstance().getRestTemplate()
				.postForObject("http://api.campus.example/school-api/social/save/leavemsg/", msg, SpaceLeaveMsgResult.class);
	}

	public static UserGoodItem saveGood(QUserGood good) {
		// Shares its endpoint with saveGoodWithCount; this version reads the reply as a
		// UserGoodItem.
		return ESchoolApplication.getInstance().getRestTemplate()
				.postForObject("http://api.campus.example/school-api/goodandcomment/savegood", good, UserGoodItem.class);
	}

	public static PropertyResult updatePersonalInfo(List list) {
		Log.d(TAG, "更新个人资料地址-->>http://api.campus.example/school-api/user/savefield/");
		new PropertyResult();
		// The list is raw, so its elements are handed to the converter exactly as given.
		return ESchoolApplication.getInstance().getRestTemplate()
				.postForObject("http://api.campus.example/school-api/user/savefield/", list, PropertyResult.class);
	}

	public static ApiResponse saveGoodWithCount(QUserGood good) {
		// Same request as saveGood, but the reply is read as ApiResponse, whose payload is an
		// Integer.
		return ESchoolApplication.getInstance().getRestTemplate()
				.postForObject("http://api.campus.example/school-api/goodandcomment/savegood", good, ApiResponse.class);
	}

	public static UserFeedListResult getMyFeeds(String uid) {
		Log.d(TAG, "--ESchoolConstant.URL_PERSONAL_SPACE_DYNAMIC + url->>http://api.campus.example/school-api/userspace/getmyfeeds/"
				+ uid);
		return ESchoolApplication.getInstance().getRestTemplate()
				.getForObject("http://api.campus.example/school-api/userspace/getmyfeeds/" + uid, UserFeedListResult.class);
	}

	public static LeaveMsgListResult getLeaveMessages(String id) {
		Log.d(TAG, "--ESchoolConstant.URL_CLASS_SPACE_LEAVE_MESSAGE + url->>http://api.campus.example/school-api/social/get/leavemsgs/"
				+ id);
		return ESchoolApplication.getInstance().getRestTemplate()
				.getForObject("http://api.campus.example/school-api/social/get/leavemsgs/" + id, LeaveMsgListResult.class);
	}

	public static ApiResult<QClassSpace> getClassSpace(String classId) {
		Log.d(TAG, "--ESchoolConstant.URl_ClAAA_SPACE_HEAD+url->>http://api.campus.example/school-api/classspace/get/" + classId);
		return ESchoolApplication.getInstance().getRestTemplate()
				.getForObject("http://api.campus.example/school-api/classspace/get/" + classId, ClassSpaceResult.class);
	}

	public static ApiResult<List<TeacherUser>> getClassTeachers(String classId) {
		Log.d(TAG, "--ESchoolConstant.URl_ClASS_SPACE_HEAD_TEACHERUSER+url->>http://api.campus.example/school-api/classspace/getteachers/"
				+ classId);
		// TeacherUserListResult is passed so the list elements are read as TeacherUser objects.
		return ESchoolApplication.getInstance().getRestTemplate()
				.getForObject("http://api.campus.example/school-api/classspace/getteachers/" + classId, TeacherUserListResult.class);
	}

	public static User getUserInfo(String uid) {
		Log.d(TAG, "--ESchoolConstant.URl_ClASS_SPACE_HEAD_HEADMASTERINFO+url->>http://api.campus.example/school-api/user/getuserinfo/"
				+ uid);
		// The reply is read as SchoolUser and returned through its User supertype.
		return ESchoolApplication.getInstance().getRestTemplate()
				.getForObject("http://api.campus.example/school-api/user/getuserinfo/" + uid, SchoolUser.class);
	}

	public static StudentDetailListResult getClassStudents(String classId) {
		Log.d(TAG, "--ESchoolConstant.URl_ClASS_SPACE_HEAD_CLASS_MEMEBERS+url->>http://api.campus.example/school-api/classspace/getstudents/"
				+ classId);
		// The reply is read as StudentDetailListResult, which is also the declared return type.
		return ESchoolApplication.getInstance().getRestTemplate()
				.getForObject("http://api.campus.example/school-api/classspace/getstudents/" + classId, StudentDetailListResult.class);
	}

	public static UserBlogItem getBlog(String blogId) {
		Log.d(TAG, "--ESchoolConstant.URl_BLOG_PIC+blogid->>http://api.campus.example/school-api/blog/get/" + blogId);
		return ESchoolApplication.getInstance().getRestTemplate()
				.getForObject("http://api.campus.example/school-api/blog/get/" + blogId, UserBlogItem.class);
	}

	public static String deleteComment(String commentId) {
		Log.d(TAG, "--ESchoolConstant.URL_COMMENT_DEL + commentid->>http://api.campus.example/school-api/goodandcomment/deletecomment/"
				+ commentId);
		// exchange is used rather than RestTemplate.delete, which returns nothing, so the response
		// body can be handed back. The request carries a fixed text body.
		ResponseEntity<String> entity = ESchoolApplication.getInstance().getRestTemplate()
				.exchange("http://api.campus.example/school-api/goodandcomment/deletecomment/" + commentId, HttpMethod.DELETE,
						new HttpEntity<String>("some sample body sent along the DELETE request"), String.class);
		Log.d(TAG, "--exchange.getBody()->>" + entity.getBody());
		// getBody returns null when the response has no body, so callers get null in that case.
		return entity.getBody();
	}
}
