/*
 * Growth-process record whose constructor tags it with the assessment business type and
 * addAssessment operation; the record fields themselves come from the parent class.
 */
package com.ralvotec.data;

/**
 * 评估
 * 
 */
public class AddAssessment extends GrowthProcessData {
	private static final long serialVersionUID = 136582360132380198L;
	public static final String BIZ_TYPE = "assessment";
	public static final String BIZ_OPERATER = "addAssessment";

	public AddAssessment() {
		setBizOperate(BIZ_OPERATER);
		setBizType(BIZ_TYPE);
	}

}
