/*
 * Builds a single-line text input in code: a horizontal row holds a left icon, a weighted EditText
 * and a right toggle icon, and a thin line view sits over the frame's bottom edge. Styled
 * attributes pick the input type, the toggle icon tint and the line's drawable. The line's
 * selected state follows the EditText's focus. In password mode the right icon switches the
 * EditText between a mask that shows every character as '*' and plain text. Text, hint and
 * watchers go straight to the inner EditText, and clicks on the whole layout are passed to it.
 */
package com.norbera.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

public class EditTextLayout extends FrameLayout {

    public EditTextLayout(@NonNull Context context) {
        this(context, null);
    }

    public EditTextLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditTextLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public EditTextLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);

        // The same AttributeSet is handed to the row, the left icon and the EditText, so
        // attributes declared on this layout in XML are also read by each of those children. The
        // right icon is built from the context alone and gets none of them.
        LinearLayout rootLayout = new LinearLayout(context, attrs, defStyleAttr, defStyleRes);
        rootLayout.setId(ViewCompat.generateViewId());
        LayoutParams parameters = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        parameters.gravity = Gravity.CENTER_VERTICAL;
        rootLayout.setLayoutParams(parameters);
        rootLayout.setOrientation(LinearLayout.HORIZONTAL);
        rootLayout.setGravity(Gravity.CENTER_VERTICAL);
        rootLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);

        // Both icons share one square params object of this size, so changing it changes both
        // icons.
        int iconSize = context.getResources().getDimensionPixelOffset(R.dimen.dp_32);
        //左边
        LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        ImageView left = new ImageView(context, attrs, defStyleAttr, defStyleRes);
        left.setScaleType(ImageView.ScaleType.CENTER);
        left.setId(ViewCompat.generateViewId());
        rootLayout.addView(left, iconLayoutParams);

        //中间输入
        editText = new EditText(context, attrs, defStyleAttr, defStyleRes);
        // Zero width plus weight 1 lets the EditText take all the width the two icons leave over.
        LinearLayout.LayoutParams editParameters = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        editParameters.weight = 1;

        editText.setFocusableInTouchMode(true);
        editText.setSingleLine();
        editText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        editText.setId(ViewCompat.generateViewId());
        editText.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        editText.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
        editText.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);

        rootLayout.addView(editText, editParameters);

        //右边
        mRight = new ImageView(context);
        mRight.setId(ViewCompat.generateViewId());
        rootLayout.addView(mRight, iconLayoutParams);
        // Each tap switches the password display. Outside password mode the toggle does nothing
        // and the icon is hidden.
        mRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                invalidateEditTextWithType();
            }
        });

        addView(rootLayout);

        rootLayout.setFocusable(true);
        rootLayout.setFocusableInTouchMode(true);
        //下面增加线
        int size = context.getResources().getDimensionPixelOffset(R.dimen.dp_1);
        // The line is added after the row, so it is drawn on top of it, pinned to the frame's
        // bottom.
        final View mLine = new View(context);
        mLine.setId(ViewCompat.generateViewId());

        LayoutParams vLineParameters = new LayoutParams(LayoutParams.MATCH_PARENT, size);
        vLineParameters.gravity = Gravity.BOTTOM;
        addView(mLine, vLineParameters);

        // R.style.EditTextLayoutStyle supplies defaults when neither XML nor the theme attribute
        // sets a value. The array is recycled only after all three values are read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditTextLayout, defStyleAttr, R.style.EditTextLayoutStyle);
        int inputType = typedArray.getInteger(R.styleable.EditTextLayout_inputType, 0x0);
        // null means no tint. It is checked again each time the toggle icon changes.
        mPwdTint = typedArray.hasValue(R.styleable.EditTextLayout_passwordTint) ? typedArray.getColor(R.styleable.EditTextLayout_passwordTint, 0) : null;
        Drawable lineBackground = typedArray.getDrawable(R.styleable.EditTextLayout_line_background);
        typedArray.recycle();

        if (lineBackground != null) {
            mLine.setBackground(lineBackground);
        }

        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // Copies focus into the line's selected state, so a line_background with a
                // selected state can mark the focused field.
                mLine.setSelected(hasFocus);
            }
        });

        // Clamps the styled integer into the enum's index range: 5 becomes 1 (PASSWORD) and -3
        // becomes 0 (NORMAL). The index is the ordinal, which equals each constant's code.
        int type = Math.max(0, Math.min(Type.values().length - 1, inputType));
        mType = Type.values()[type];
        if (mType == Type.PASSWORD) {
            // The mask is created only here, and invalidateEditTextWithType uses it only in
            // password mode, so it is never applied while null. This first call masks the text.
            mPasswordTransformationMethod = new EditPasswordTransformationMethod();
            mRight.setVisibility(VISIBLE);
            invalidateEditTextWithType();
        } else {
            mRight.setVisibility(GONE);
        }

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards clicks on the frame's own area to the EditText's click handling.
                editText.performClick();
            }
        });
    }

    // Background changes are ignored
    @Override
    public void setBackgroundColor(int color) {
    }

    @Override
    public void setBackground(Drawable background) {
    }

    private EditText editText;
    /**
     * This initializer runs after the superclass constructor returns and before initView, so it
     * does not overwrite the styled value.
     */
    private Type mType = Type.NORMAL;
    private ImageView mRight;
    private EditPasswordTransformationMethod mPasswordTransformationMethod;
    /**
     * Holds the state the next toggle will apply, not the current one. It starts false; the first
     * call masks the text and sets it true, and the next call shows plain text and sets it false.
     */
    private boolean isShowPassword;
    private Integer mPwdTint;

    public enum Type {
        /**
         * Each code equals its ordinal; initView looks types up by ordinal.
         */
        NORMAL(0), PASSWORD(1);
        private final int mType;

        Type(int type) {
            this.mType = type;
        }

        public int getType() {
            return mType;
        }
    }

    public CharSequence getText() {
        return editText.getText();
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public void setHint(CharSequence text) {
        editText.setHint(text);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    private void invalidateEditTextWithType() {
        if (mType == Type.PASSWORD) {
            if (isShowPassword) {
                mRight.setImageResource(R.mipmap.app_ic_password_show);
                editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                mRight.setImageResource(R.mipmap.app_ic_password_hide);
                editText.setTransformationMethod(mPasswordTransformationMethod);
            }
            isShowPassword = !isShowPassword;
            if (mPwdTint != null) {
                // setImageResource above replaces the drawable, so the tint must be set again
                // after each swap.
                DrawableCompat.setTint(mRight.getDrawable(), mPwdTint);
            }
        }
    }

    /**
     * Returns a view of the text in which every character reads as '*' while the original length
     * is kept.
     */
    private class EditPasswordTransformationMethod extends PasswordTransformationMethod {
        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            return new PasswordCharSequence(source);
        }
    }

    /**
     * Reads the source only for length and ranges. subSequence wraps the sliced source, so
     * sub-ranges stay masked.
     */
    private class PasswordCharSequence implements CharSequence {

        private CharSequence mSource;

        public PasswordCharSequence(CharSequence source) {
            mSource = source;
        }

        @Override
        public int length() {
            return mSource.length();
        }

        @Override
        public char charAt(int index) {
            return '*';
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return new PasswordCharSequence(mSource.subSequence(start, end));
        }
    }


}
