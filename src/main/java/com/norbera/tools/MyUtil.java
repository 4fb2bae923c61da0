/*
 * Android helpers for several jobs: reading the system language code, converting a kilogram weight
 * to the unit chosen in SettingManager and labelling that unit, sharing an image through the
 * system chooser, and rendering a three-column RecyclerView under two header views into one
 * bitmap. The weight methods read the unit code on each call and branch on 0, 1, 9 or anything
 * else, the codes getWeightUnit labels kg, lb, st:lb or 斤.
 */
package com.norbera.tools;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.util.LruCache;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbera.android.sys.DisplayUtil;
import com.norbera.android.utils.LogUtil;
import com.norbera.tools.user.SettingManager;
import com.norbera.tools.weight.UnitSwapStImpl;

import java.util.Locale;

public class MyUtil {
    /**
     * 获取当前手机系统语言。
     *
     * @return 返回当前系统语言代码。例如：当前设置的是中文（台湾或香港），则返回“zh-TW”
     */
    public static String getLanguage(Context context) {
       final Locale locale  ;
        // From API 24 the configuration holds a locale list, and the first entry is the primary
        // one. Older releases only expose the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          locale  = context.getResources().getConfiguration().getLocales().get(0);
        } else {
           locale =  context.getResources().getConfiguration().locale;
        }
        String language = locale.getLanguage();
        // Only Chinese gets a region suffix: Taiwan and Hong Kong both give zh-TW, and other
        // regions give plain zh. Every other language returns its bare code, such as en.
        if ("zh".equals(language)){
            if (locale.getCountry().equals("TW")||locale.getCountry().equals("HK")){
                language = language +"-TW";
            }
            LogUtil.d("===="+language);
        }


        return language;
    }

    /**
     *
     * @param weight 传入kg单位
     * @return 获取格式化后的体重值 根据用户体重单位设置返回对应的体重值(已转换单位)
     *
     */
    public static double  getWeightValue_(double weight) {

        // Picks the conversion by unit code, then multiplies by 10, casts to int and divides by
        // 10.0. This truncates toward zero to one decimal: 65.37 becomes 653.7, then 653, then
        // 65.3.
        return (int)(10 * (SettingManager.get().getWeightUnit() == 0 ? UtilTooth.keep1Point3(weight) : (SettingManager.get().getWeightUnit() == 1 ?  Float.parseFloat(UtilTooth.kgToLB_ForFatScale(weight))  : ((SettingManager.get().getWeightUnit() == 9? UtilTooth.keep1Point2( new UnitSwapStImpl(weight).getValue()):Float.parseFloat(UtilTooth.kgToJin(weight))))))) / 10.0;
    }
    /**
     *
     * @param weight 传入kg单位
     * @return 获取格式化后的体重值 根据用户体重单位设置返回对应的体重值(已转换单位)
     *
     */
    public static float  getWeightValue(double weight) {

        return  (SettingManager.get().getWeightUnit() == 0 ? UtilTooth.keep1Point3(weight) : (SettingManager.get().getWeightUnit() == 1 ?  Float.parseFloat(UtilTooth.kgToLB_ForFatScale(weight))  : ((SettingManager.get().getWeightUnit() == 9? UtilTooth.keep1Point2( new UnitSwapStImpl(weight).getValue()):Float.parseFloat(UtilTooth.kgToJin(weight))))));
    }
    /**
     *
     * @param weight 传入kg单位
     * @return 获取格式化后的体重值 根据用户体重单位设置返回对应的体重值(已转换单位)(无后续单位)
     *
     */
    public static String  getWeight_(double weight) {

        // Formats with Locale.UK so the decimal separator is a dot whatever the device locale. The
        // lb branch returns the converter's string unchanged, and the st:lb branch delegates to
        // getST_LB.
        return  (SettingManager.get().getWeightUnit() == 0 ? String.format(Locale.UK,"%.1f",UtilTooth.keep1Point3(weight)) : (SettingManager.get().getWeightUnit() == 1 ?  UtilTooth.kgToLB_ForFatScale(weight)  :(SettingManager.get().getWeightUnit() == 9? getST_LB(weight):String.format(Locale.UK, "%.1f", UtilTooth.kgToJin_(weight)))));
    }

    /**
     st:lb转换单位
     @param kg
     获取格式化后的体重值
     */
    public static String getST_LB(double kg) {
        double st = new UnitSwapStImpl(kg).getValue();
        // The integer part gives whole stones, and the fraction times 14 gives the remaining
        // pounds, since a stone is 14 lb: 10.5 st prints as 10:7.0.
        int stones=(int)st;
        double lb=(st-stones)*14;

        return String.format(Locale.UK,"%d:%.1f",(int)st,lb);
    }

    public static String  getWeightUnit() {
        return  SettingManager.get().getWeightUnit() == 0 ? "kg" : (SettingManager.get().getWeightUnit() == 1 ?  "lb"  :(SettingManager.get().getWeightUnit() == 9? "st:lb" : "斤"));
    }

    /**
     * 分享图片功能
     * */
    public static void sharePic(Context context, Uri uri) {

        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // From API 24 the stream uri gets a read grant and the intent carries the read-grant flag,
        // so the app receiving the share can open the content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.grantUriPermission(context.getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        intent.setType("image/*");
        final Intent chooser = Intent.createChooser(intent, "");

        // The chooser is started only when some activity can handle the send intent; otherwise the
        // call does nothing.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(chooser);
        }
    }

    /**
     * 根据recyclerView生成bitmap
     * 注意：该方法对RecyclerView的LayoutManager只支持GridLayoutManager且只支持3列布局
     * 对于item中有控件初始未加载完的情况下，可能会出现显示不全的问题，所以在生成分享图片前需要确保item已完全显示
     */
    public static Bitmap getScreenshotFromRecyclerView(RecyclerView recyclerView, LinearLayout ll_default, TextView tv) {
        Bitmap bitmaps = null;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            int size = adapter.getItemCount();
            Paint paint = new Paint();
            int top = DisplayUtil.dip2px(ll_default.getContext(), 10);
            int heightllDefault = ll_default.getMeasuredHeight() + DisplayUtil.dip2px(ll_default.getContext(), 20f);
            int heightllDate = tv.getMeasuredHeight() + DisplayUtil.dip2px(tv.getContext(), 10f);
            int height = heightllDefault + heightllDate;
            int width = 0;
            int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
            int cacheSize = maxMemory / 8;
            LruCache<String, Bitmap> view_cache = new LruCache<>(cacheSize);
            for (int i = 0; i < size; i++) {
                // Each item is bound in a fresh holder, outside the list's own recycling. It is
                // then measured at exactly one third of the list width with unbounded height, and
                // laid out so its drawing cache can be snapshotted.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
                adapter.onBindViewHolder(holder, i);
                holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth() / 3, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                int w = i % 3;
                width = holder.itemView.getMeasuredWidth();
                int h = holder.itemView.getMeasuredHeight();
                holder.itemView.layout(0, 0, width, h);
                holder.itemView.setDrawingCacheEnabled(true);
                holder.itemView.buildDrawingCache();
                Bitmap bitmap = holder.itemView.getDrawingCache();
                if (bitmap != null) {
                    view_cache.put(String.valueOf(i), bitmap);
                }
                // Only column 0, the first item of each row, adds height, so every row is counted
                // as tall as its first item.
                if (w == 0) {
                    height += holder.itemView.getMeasuredHeight();
                }
            }
            ll_default.setDrawingCacheEnabled(true);
            tv.setDrawingCacheEnabled(true);
            try {
                ll_default.buildDrawingCache();
                tv.buildDrawingCache();
                bitmaps = Bitmap.createBitmap(recyclerView.getMeasuredWidth(), height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmaps);
                canvas.drawColor(Color.parseColor("#F7F7F7"));
                LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(cacheSize);
                Bitmap d = ll_default.getDrawingCache();
                if (d != null) {
                    cache.put("ll_default", d);
                    Bitmap ll_d = cache.get("ll_default");
                    // Headers are drawn 10dp from the left, stacked from a 10dp top margin. top
                    // advances by each header bitmap's height, so items start below them.
                    canvas.drawBitmap(ll_d, DisplayUtil.dip2px(ll_default.getContext(), 10f), top, paint);
                    top = top + ll_d.getHeight();
                    ll_default.destroyDrawingCache();
                }
                d = tv.getDrawingCache();
                if (d != null) {
                    cache.put("dateView", d);
                    Bitmap tv_d = cache.get("dateView");
                    canvas.drawBitmap(tv_d, DisplayUtil.dip2px(tv.getContext(), 10f), top, paint);
                    top = top + tv_d.getHeight();
                    tv.destroyDrawingCache();
                }
                for (int i = 0; i < size; i++) {
                    int p = i % 3;
                    Bitmap bitmap = view_cache.get(String.valueOf(i));
                    if (bitmap == null) continue;
                    // Items go left to right at column times the last measured item width. top
                    // moves down only after column 2, that is after a full row, and each snapshot
                    // is recycled once drawn.
                    canvas.drawBitmap(bitmap, p * width, top, paint);
                    if (p == 2) {
                        top = top + bitmap.getHeight();
                    }
                    bitmap.recycle();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmaps;
    }
}
