/*
 * Helpers for TextViews and strings: colouring or resizing a character range with spans,
 * formatting floats, spelling 0 to 99 as Chinese numerals, capitalising the first letter, and
 * cutting a TextView to a line limit with an ellipsis through a one-shot layout listener.
 */
package com.norbera.tools;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.norbera.tools.events.EmptyUtils;

import java.text.DecimalFormat;

public class TextUtils {
    public static void setTextViewCharacterColor(TextView textView, int start,int end,String color) {
        if(textView != null) {
            SpannableStringBuilder builder = new SpannableStringBuilder(textView.getText().toString());
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor(color));
            try {
                // Spans cover start inclusive to end exclusive. Out-of-range indices make setSpan
                // throw, which is caught, so the text is set back without styling.
                builder.setSpan(redSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            textView.setText(builder);
        }
    }
    public static void setTextViewCharacterColor(TextView textView, int size,int start, int end, String color) {
            SpannableStringBuilder builder = new SpannableStringBuilder(textView.getText().toString());
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor(color));
            try {
                builder.setSpan(new AbsoluteSizeSpan(size), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(redSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        if(textView != null) {
            textView.setText(builder);
        }

    }
    public static String formatFloat(float f, String pattern) {
        // DecimalFormat uses the default locale's symbols, so a pattern such as 0.00 turns 3.14159
        // into 3.14 with a dot or a comma depending on the device.
        DecimalFormat format = new DecimalFormat(pattern);
        return format.format(f);
    }
    /**
     *获取中文数字
     */
    public static String getCapitalNumForLowercaseNum( int num){
        StringBuilder stringBuilder=new StringBuilder();
        try {
            String[] numArray={"一","二","三","四","五","六","七","八","九","十"};
            int[] digits={num%10,num/10};
            // Covers 0 to 99. 0 is 零, and 1 to 9 are one numeral. 10 to 19 start with 十 and add
            // the unit unless it is 0, so 15 is 十五. 20 to 99 are the tens numeral, 十, then the
            // unit, so 42 is 四十二. Negative values or 110 and up hit an index error that is caught,
            // giving null.
            if (num/10==0){
                stringBuilder.append(num==0?"零":numArray[digits[0]-1]);
            }else if (num/10==1){
                stringBuilder.append(numArray[numArray.length-1]);
                if (digits[0]!=0){
                    stringBuilder.append(numArray[digits[0]-1]);
                }
            }else{
                stringBuilder.append(numArray[digits[1]-1]);
                stringBuilder.append(numArray[numArray.length-1]);
                if (digits[0]!=0){
                    stringBuilder.append(numArray[digits[0]-1]);
                }
            }
            return stringBuilder.toString();
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }

    }
    public static void textviewMaxline(TextView textView, int maxLine, String text) {
        new GlobalLayoutListener(textView, maxLine).setText(text);
    }
    // 首字母大写
    public static String captureName(String name) {
        try {
            char[] cs=name.toCharArray();
            // An empty string makes cs[0] throw, and a null name throws too. Both are caught, and
            // the input is returned unchanged.
            cs[0]=Character.toUpperCase(cs[0]);
            return String.valueOf(cs);
        }catch (Exception e){
            e.printStackTrace();
        }
        return name;
    }

    private static class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private TextView mTextView;
        private int mMaxLine;

        private GlobalLayoutListener(TextView textView, int maxLine) {
            mTextView = textView;
            mMaxLine = maxLine;
        }

        @Override
        public void onGlobalLayout() {
            if (mTextView.getLineCount() > mMaxLine) { //如果行数超出限制，则在限制行数处截断字符，并在尾部补上省略号
                int lineEnd = mTextView.getLayout().getLineEnd(mMaxLine - 1);
                CharSequence text = mTextView.getText().subSequence(0, lineEnd - 1);
                mTextView.setText(text + "...");
            }
            // Removing itself after the first layout stops the setText above from triggering it
            // again, so the cut happens once.
            mTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

        public void setText(String text) {
            mTextView.getViewTreeObserver().addOnGlobalLayoutListener(this);
            mTextView.setText(EmptyUtils.stringNotNull(text));
        }
    }
}
