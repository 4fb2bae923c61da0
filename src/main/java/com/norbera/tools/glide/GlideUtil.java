/*
 * Builds Glide RequestOptions presets for the app's image kinds and caches each one in a static
 * field. Every getter checks its field, locks on the class, checks again and builds the preset
 * once. Later calls return that instance whatever arguments they pass. The presets differ in
 * memory caching, placeholder and error image, disk strategy and transforms; most pair a crop with
 * GlideRoundTransform of radius 5.
 */
package com.norbera.tools.glide;

import android.content.Context;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norbera.tools.R;
import com.norbera.tools.user.SettingManager;
import com.lanlalin.glide4.round.GlideRoundTransform;

public class GlideUtil {

    /**
     * Each field stays null until its getter first runs, and no method here resets it.
     */
    private static RequestOptions mHeadRequestOptions;
    private static RequestOptions mFoodIconRequestOptions;
    private static RequestOptions mExerciseRequestOptions;
    private static RequestOptions mMyDishIconRequestOptions;
    private static RequestOptions mAddDishIconRequestOptions;
    private static RequestOptions mRecipeRequestOptions;
    private static RequestOptions mRecipeCategoryRequestOptions;
    private static RequestOptions mRecipeCollectRequestOptions;
    private static RequestOptions mVedioRequestOptions;
    private static RequestOptions noErrImgRequestOptions;
    private static RequestOptions gifRequestOptions;
    /**
     * Either getHeadOptions overload creates this, and it is used only as the first transform of
     * the head preset.
     */
    private static RoundedCorners roundedCorners;

    public static RequestOptions getNoErrimgRequestOptions() {
        if (noErrImgRequestOptions == null) {
            synchronized (GlideUtil.class) {
                if (noErrImgRequestOptions == null) {
                    // This preset only skips the memory cache; it sets no error image, transform
                    // or placeholder.
                    noErrImgRequestOptions = new RequestOptions().skipMemoryCache(true);
                }
            }
        }
        return noErrImgRequestOptions;
    }

    /**
     * Shares roundedCorners and mHeadRequestOptions with getHeadOptions(). Whichever overload runs
     * first builds the instance that both return, with the same error image.
     */
    public static RequestOptions getHeadOptions(SettingManager... settingManagers) {
        // settingManagers is never read, so passing any, none or null gives the same preset.
        if (roundedCorners == null) {
            synchronized (GlideUtil.class) {
                if (roundedCorners == null) {
                    // RoundedCorners takes its radius in pixels, so this is 30 px.
                    int radius = 30;
                    //设置圆角
                    roundedCorners = new RoundedCorners(radius);
                }
            }
        }

        if (mHeadRequestOptions == null) {
            synchronized (GlideUtil.class) {
                if (mHeadRequestOptions == null) {
                    // On a failed load the head preset shows userinfo_ic_head_normal, and
                    // dontAnimate removes Glide's transition.
                    mHeadRequestOptions = RequestOptions.bitmapTransform(roundedCorners)
                            .error(R.mipmap.userinfo_ic_head_normal)
                            .dontAnimate()
                            .centerCrop()
                            .circleCrop();
                }
            }
        }
        return mHeadRequestOptions;
    }

    /**
     * The context passed on the first call is the one stored in the cached transform; contexts
     * passed later are ignored.
     */
    public static RequestOptions getFoodIconOptions(Context context) {
        if (mFoodIconRequestOptions == null) {
            synchronized (GlideUtil.class) {
                if (mFoodIconRequestOptions == null) {
                    // skipMemoryCache makes each display decode again instead of reusing the
                    // memory cache. CenterCrop runs before the rounding, so the corners are cut
                    // from the cropped image.
                    mFoodIconRequestOptions = new RequestOptions()
                            .skipMemoryCache(true)
                            .transform(new CenterCrop(),new GlideRoundTransform(context, 5))
                            .dontAnimate();
                }
            }
        }
        return mFoodIconRequestOptions;
    }

    public static RequestOptions getExerciseOptions(Context context) {
        if (mExerciseRequestOptions == null) {
            synchronized (GlideUtil.class) {
                if (mExerciseRequestOptions == null) {
                    // This matches the food-icon preset but leaves out dontAnimate, so Glide's
                    // default transition stays.
                    mExerciseRequestOptions = new RequestOptions()
                            .skipMemoryCache(true)
                            .transform(new CenterCrop(),new GlideRoundTransform(context, 5));
                }
            }
        }
        return mExerciseRequestOptions;
    }

    public static RequestOptions getRecipeOptions(Context context, int defaultImageId) {
        // The first call fixes defaultImageId: a later call passing another id still gets the
        // first id as placeholder and error image.
        if (mRecipeRequestOptions == null) {
            synchronized (GlideUtil.class) {
                if (mRecipeRequestOptions == null) {
                    // DiskCacheStrategy.RESOURCE stores only the transformed result on disk, not
                    // the source data.
                    mRecipeRequestOptions = new RequestOptions()
                            .placeholder(defaultImageId)
                            .error(defaultImageId)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .transform(new CenterCrop(),new GlideRoundTransform(context, 5));
                }
            }
        }
        return mRecipeRequestOptions;
    }

    public static RequestOptions getRecipeCategoryOptions(Context context, int defaultImageId) {
        if (mRecipeCategoryRequestOptions == null) {
            synchronized (GlideUtil.class) {
                if (mRecipeCategoryRequestOptions == null) {
                    // This matches the recipe preset except that it keeps Glide's default disk
                    // strategy.
                    mRecipeCategoryRequestOptions = new RequestOptions()
                            .placeholder(defaultImageId)
                            .error(defaultImageId)
                            .skipMemoryCache(true)
                            .transform(new CenterCrop(),new GlideRoundTransform(context, 5));
                }
            }
        }
        return mRecipeCategoryRequestOptions;
    }

    public static RequestOptions getRecipeCollectOptions(Context context, int defaultImageId) {
        if (mRecipeCollectRequestOptions == null) {
            synchronized (GlideUtil.class) {
                if (mRecipeCollectRequestOptions == null) {
                    // This is the recipe-category setup with animation turned off.
                    mRecipeCollectRequestOptions = new RequestOptions()
                            .placeholder(defaultImageId)
                            .error(defaultImageId)
                            .skipMemoryCache(true)
                            .transform(new CenterCrop(),new GlideRoundTransform(context, 5))
                            .dontAnimate();
                }
            }
        }

        return mRecipeCollectRequestOptions;
    }

    public static RequestOptions getVideoListIconOptions(Context context) {
        if (mVedioRequestOptions == null) {
            synchronized (GlideUtil.class) {
                if (mVedioRequestOptions == null) {
                    // FitCenter scales the whole image inside the bounds instead of cropping it,
                    // and this preset leaves memory caching on.
                    mVedioRequestOptions = new RequestOptions()
                            .transform(new FitCenter(), new GlideRoundTransform(context, 5))
                            .dontAnimate();
                }
            }
        }
        return mVedioRequestOptions;
    }

    /**
     * 头像
     */
    public static RequestOptions getHeadOptions() {
        if (roundedCorners == null) {
            synchronized (GlideUtil.class) {
                if (roundedCorners == null) {
                    int radius = 30;
                    //setting RoundedCorners
                    roundedCorners = new RoundedCorners(radius);
                }
            }
        }

        if (mHeadRequestOptions == null) {
            synchronized (GlideUtil.class) {
                if (mHeadRequestOptions == null) {
                    mHeadRequestOptions = RequestOptions.bitmapTransform(roundedCorners)
                            .error(R.mipmap.userinfo_ic_head_normal)
                            .dontAnimate()
                            .centerCrop()
                            .circleCrop();
                }
            }
        }
        return mHeadRequestOptions;
    }

}
