/*
 * Payload for publishing a score, tagged with the "score" type and the "publishScore" operation.
 * It carries one GrowthProcessData record, which stays null until setGrowthProcessScore is called.
 */
package com.ralvotec.data;

/**
 * 发布分数
 */
public class PublishScore extends BaseData{

    private static final long serialVersionUID = 2967278426658477012L;

    public final static String BIZ_TYPE = "score";
    public final static String BIZ_OPERATER = "publishScore";

    private GrowthProcessData growthProcessScore;

    public PublishScore() {
        setBizOperate(BIZ_OPERATER);
        setBizType(BIZ_TYPE);
    }

    public GrowthProcessData getGrowthProcessScore() {
        return growthProcessScore;
    }

    public void setGrowthProcessScore(GrowthProcessData growthProcessScore) {
        this.growthProcessScore = growthProcessScore;
    }

}
