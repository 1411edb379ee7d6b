/*
 * Fixed catalogue of teacher-to-parent message templates, each constant carrying a numeric type,
 * an action code, a short title and the full message text. Type 1 entries are attendance marks
 * with codes 1 to 4, type 2 entries are behaviour remarks with codes 5 to 10, and type 4 entries
 * are general notices that all share code 41. Getters expose the four values and setters overwrite
 * them in place.
 */
package com.bravatia.ralvotec.base.common;

/**  
 *  other使用的默认老师的行为提醒，考勤
 */
public enum DefaultActionConfig {
	
	/**作业优秀*/homeworkGood(2,5,"作业优秀","作业完成的非常优秀，和以前比有很大提升呢，希望家长能够一直督促，再接再厉，一直保持这样好的习惯，对以后有帮助！"),
	/**帮助同学*/assist(2,6,"帮助同学","今天热情的帮助同学，这种行为值得大家学习，也离不开爸爸妈妈良好的教育，是同学们的好榜样，非常值得表扬！"),
	/**积极发言*/speech(2,7,"积极发言","表现很好，积极回答问题，并且能够遵守课堂纪律，希望家长在家里多多鼓励孩子。通过我们的共同努力，帮助孩子更进一步提高！"),
	/**作业差劲*/homeworkLame(2,8,"作业差劲","作业完成的非常不理想！出现了没做、少做的情况，并且字迹潦草、不工整，希望家长在家能督促孩子完成作业。写得不好的，请让孩子重新写，不要让孩子们养成不好的学习习惯及错误的学习方式！如有想了解详情的家长，可以致电给我。"),
	/**欺负同学*/bully(2,9,"欺负同学","欺负其他同学，影响很不好。这样做不仅损害班级形象，还对孩子自身的成长不利。老师希望孩子们能够健康的学习和生活，请家长对他的行为多加管束和引导。"),
	/**扰乱课堂*/disturb(2,10,"扰乱课堂","学习态度有松懈，上课思想不集中，喜欢讲小话。上课扰乱课堂的行为是不对的，希望您回家和他好好聊聊。"),
	
	
	/**准时到校*/attend(1,1,"准时到校","准时到校"),
	/**请假*/takeAbsent(1,2,"请假","请假"),
	/**迟到*/late(1,3,"迟到","迟到，请下次注意。"),
	/**无故缺席*/absent(1,4,"无故缺席","无故缺席"),
	/**默认10*/defaultNotice10(4, 41, "默认10", "家长您好！为了老师和家长之间更好的沟通，我班/校开始免费试用“E校通”客户端。下载地址：\n"+
																								" http://download.example/download/index \n"+
																								"安装完成后使用该手机号码和密码123456登录即可。安装E校通客户端后，与老师沟通更加方便，全方位的了解自己孩子的校园生活。如果您的手机无法安装客户端，也可以用短信接收通知。希望大家积极体验教育信息化带来的好处和乐趣！"
																								),
	/**默认1*/defaultNotice1(4, 41, "默认1", "家长您好！您孩子本周作业完成情况非常好。做作业的态度很认真，肯思考，字迹工整漂亮！望家长在家多表扬孩子，继续保持！"),
	/**默认2*/defaultNotice2(4, 41, "默认2", "您孩子学习成绩持续下降，请家长协同分析影响因素，千万不要打骂孩子。您孩子基础好，理解能力也较好，只要XX课加把劲学习，成绩很快会提高。"),
	/**默认3*/defaultNotice3(4, 41, "默认3", "您孩子在此次考试中成绩不甚理想，请督促孩子在家认真学习，检查，落实识记内容，多与老师沟通，谢谢！"),
	/**默认4*/defaultNotice4(4, 41, "默认4", "您孩子勤奋好学，思维敏捷，但我总担心您孩子后劲不足，请家长关注！"),
	/**默认5*/defaultNotice5(4, 41, "默认5", "老师欣赏您孩子求知欲，是个好苗子。请您协助老师进一步开发孩子的潜能！"),
	/**默认6*/defaultNotice6(4, 41, "默认6", "您孩子学习常常很不自觉，惰性比较大，比较懒散，不爱思考。最近上课无心听课，学习态度很差，从作业情况来看，晚上在家的学习效果很不理想。"),
	/**默认7*/defaultNotice7(4, 41, "默认7", "您的孩子不喜欢表现自己，上课发言不积极。请家长注意孩子心理素质的培养。"),
	/**默认8*/defaultNotice8(4, 41, "默认8", "尊敬的家长：暑假期间天气炎热，最高气温达**度，如子女外出时请做好防暑降温措施，多留在室内，看一些有益的电视节目，阅读一些有益的书籍等，增广知识。祝您工作愉快！"),
	/**默认9*/defaultNotice9(4, 41, "默认9", "各位家长：由于秋冬转季,早晚天气渐凉,近段时间感冒、腹泻等流行病较多，望您督促孩子早晚多加一件衣服，养成良好的卫生习惯，以保证身体的健康！");
	/**
	 * Groups the entries: 1 for attendance, 2 for behaviour, 4 for notices; no constant uses 3.
	 */
	private Integer type;
	/**
	 * Unique within types 1 and 2, but all ten type 4 notices hold 41, so a notice cannot be
	 * picked out by this code alone.
	 */
	private Integer actionCode;
	private String title;
	/**
	 * For attendance entries this repeats the title, or slightly extends it in the case of late.
	 */
	private String content;
	
	private DefaultActionConfig(Integer type, Integer actionCode,String title,String content){
		this.type = type;
		this.actionCode = actionCode;
		this.title = title;
		this.content =content;
	}

	public final Integer getActionCode() {
		return actionCode;
	}

	public final String getContent() {
		return content;
	}

	public final String getTitle() {
		return title;
	}

	public final Integer getType() {
		return type;
	}

	/**
	 * Enum constants are single shared instances, so these setters change the value seen by every
	 * user of the constant for the rest of the run.
	 */
	public final void setActionCode(Integer actionCode) {
		this.actionCode = actionCode;
	}

	public final void setContent(String content) {
		this.content = content;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setType(Integer type) {
		this.type = type;
	}
	
	

}
