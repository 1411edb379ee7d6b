package com.ralvotec.ui.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.ralvotec.R;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情资源及表情转换工具类
 */
public final class FaceManager {
    /** 表情图片名称组 */
    private String[] faceNames;
    
    /** 表情名称及其资源映射 */
    private HashMap<String, String> faceMap = new HashMap<String, String>();
    
    /** 上下文 */
    private Context context;
    
    /**
     * 构造函数
     * @param context 上下文
     */
    public FaceManager(Context context) {
        this.context = context;
        // 得到所有图片名称
        faceNames = context.getResources().getStringArray(R.array.emotion);
        // 名称与资源对应
        DecimalFormat df = new DecimalFormat( "000" );
        // Names map to drawables by position, counting from one with three digits. The first name
        // in R.array.emotion maps to face_001, the twelfth to face_012.
        for (int i = 0; i < faceNames.length; i++) {
            String sourceName = "face_" + df.format(i + 1);
            faceMap.put(faceNames[i], sourceName);
        }
    }
    
    /**
     * 将文本字符串转换成Spannable字符串，并应用表情
     * @param context 上下文
     * @param text 文本内容
     * @return 表情显示字符串
     */
    public final SpannableString buildFaceSpannable(Context context, String text) {
        SpannableString spannableString = new SpannableString(text);
        
        // Each bracket becomes a full-width bracket of the same one-char length, so offsets found
        // here still line up with text.
        String bracketText = text;
        bracketText = bracketText.replace("[", "【");
        bracketText = bracketText.replace("]", "】");
        // The match is non-greedy and crosses line breaks, so "[a][b]" yields two matches, not
        // one.
        String regex = "(【(\n|.)*?】)";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(bracketText);
        
        int startIndex = 0;
        while (matcher.find()) {
            String faceName = matcher.group();
            faceName = faceName.replace("【", "[");
            faceName = faceName.replace("】", "]");
            
            // Offsets come from the match itself, which lines up with the original text, so a
            // repeated face name gets its own position each time.
            startIndex = matcher.start();
            int endIndex = matcher.end();           
            int faceId = getFaceResourceId(faceName);
            if (faceId != 0) {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), faceId);
                ImageSpan imageSpan = new ImageSpan(this.context, bitmap);
                spannableString.setSpan(imageSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            
            // Nothing is left to search once a face ends the text.
            if (endIndex >= text.length()) {
                break;
            }
            startIndex = endIndex;
        }
        
        return spannableString;
    }
    
    /**
     * 检测是否包含相应表情
     * @param faceName 表情名称
     * @return T-是表情, F-不存在
     */
    public final boolean containsFace(String faceName) {
        boolean result = false;
        
        if (faceMap.containsKey(faceName)) {
            result = true;
        }
        
        return result;
    }
    
    /**
     * 获取所有表情图片的名称
     * @return 名称组
     */
    public final String[] getFaceNames() {
        return faceNames;
    }
    
    /**
     * 获取表情图片
     * @param faceName 表情名称
     * @return 图片数据
     */
    public final Drawable getFaceDrawable(String faceName) {
        String faceCode = faceMap.get(faceName);
        Drawable drawable = null;
        
        if (faceCode != null) {
            // getIdentifier returns 0 when the com.ralvotec package has no drawable of that name.
            int id = context.getResources().getIdentifier(faceCode, "drawable", "com.ralvotec");
            drawable = context.getResources().getDrawable(id);
        }
        
        return drawable;
    }
    
    /**
     * 获取表情图片
     * @param faceName 表情名称
     * @return 图片ID
     */
    public final int getFaceResourceId(String faceName) {
        String faceCode = faceMap.get(faceName);        
        // Unknown names return 0, which is never a valid resource id.
        int id = 0;
        
        if (faceCode != null) {
            id = context.getResources().getIdentifier(faceCode, "drawable", "com.ralvotec");
        }
        
        return id;
    }
}
