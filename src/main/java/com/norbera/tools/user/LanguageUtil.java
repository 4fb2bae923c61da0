/*
 * Switches the app's locale among a fixed set of languages, each identified by its own
 * native-script name in Language. getLanguage reads a code from the current resource
 * configuration, getLanguageFullName turns it into a display name, and loadFromLanguage turns that
 * name into a Locale. setLanguage writes a display name's locale into the resources. On Android 7
 * and later, attachBaseContext applies the language stored by SettingManager and returns a new
 * configuration context, so SettingManager must be initialised before it runs.
 */
package com.norbera.tools.user;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.annotation.NonNull;

import com.norbera.android.utils.LogUtil;

import java.util.Locale;

/**
 * 系统语言管理
 */

public class LanguageUtil {
    static final String TAG = LanguageUtil.class.getSimpleName();

    /**
     * 改变app语言
     *
     * @param context 上下文
     */
    public static void changeAppLanguage(@NonNull Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // The locale set here is read back from this same configuration through loadFromLanguage,
        // so the stored language in SettingManager is not consulted by this method.
        configuration.setLocale(loadFromLanguage(context));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Context#attachBaseContext(Context)
     * <p>
     * 【适用于Android7及以后】
     * <p>
     * 传递context进行转换
     */
    public static Context attachBaseContext(Context context) {
        //返回基于原Context的加工Context
        Log.d(TAG, "attachBaseContext: " + Build.VERSION.SDK_INT);
        // Below Android 7 the context comes back unchanged, and only changeAppLanguage or
        // setLanguage alter its resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResources(context);
        }
        return context;
    }

    /**
     * 本地语言设置 (Android 7.0及以上)
     */
    @TargetApi(Build.VERSION_CODES.N)
    private static Context updateResources(Context context) {
        Resources resources = context.getResources();

        // When nothing is stored, getLanguageCache falls back to the current configuration's
        // display name. SettingManager.get() is null until init or getInstance has run, and this
        // call would then throw.
        String language = SettingManager.get().getLanguageCache();
        Log.e("SplashActivity", "当前语言" + language);
        // An empty choice ("Follow system") takes setLanguage's default branch, which puts the
        // device's locale back in place of a language chosen before it.
        setLanguage(context, language);
        // Read after setLanguage, so the returned context uses the stored language.
        Locale locale = loadFromLanguage(context);

        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // A LocaleList holding only this locale replaces any fallback locales, so resource lookup
        // uses the chosen language alone.
        configuration.setLocales(new LocaleList(locale));

        // createConfigurationContext builds a new context whose resources use this configuration.
        // It takes effect only if the caller passes it on as the base context.
        return context.createConfigurationContext(configuration);
    }

    public static Locale loadFromLanguage(Context context) {
        String nowLanguage = getLanguageFullName(context);
        // Example: a configuration locale of zh_TW gives code "zh-TW", then the name ChineseRtw,
        // then Locale.TAIWAN. An unlisted code such as "nl" is replaced by the default locale's
        // language code, which matches no case here, so Locale.getDefault() is returned.
        switch (nowLanguage) {
            case LanguageUtil.Language.Chinese:
                return Locale.SIMPLIFIED_CHINESE;
            case LanguageUtil.Language.ChineseRtw:
                return Locale.TAIWAN;
            case Language.English:
                return Locale.ENGLISH;
            case Language.German:
                return Locale.GERMAN;
            case Language.Italy:
                return Locale.ITALY;
            case Language.Franch:
                return Locale.FRENCH;
            case Language.Japanese:
                return Locale.JAPANESE;
            case Language.Korean:
                return Locale.KOREAN;
            case Language.Portuguese:
                // Languages without a Locale constant are built from bare ISO 639 codes with no
                // country.
                return new Locale("pt");
            case Language.Russian:
                return new Locale("ru");
            case Language.Spanish:
                return new Locale("es");
            case Language.Arab:
                return new Locale("ar");
            case Language.Polish:
                return new Locale("pl");
            case Language.Hungatian:
                return new Locale("hu");
            case Language.Czech:
                return new Locale("cs");
            default:
                return Locale.getDefault();
        }
    }

    /**
     * 获取当前语言
     *
     * @param context
     * @return
     */
    public static String getLanguage(Context context) {
        // 将当前配置的语言获取为Locale对象
        Locale locale;
        // From Android 7 the first entry of the locale list is the primary locale; older versions
        // expose only the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }

        String language = locale.getLanguage();
        // Only Chinese keeps a region. Taiwan and Hong Kong both become "zh-TW", so the
        // traditional-Chinese name covers both, while every other region stays "zh".
        if ("zh".equals(language)) {
            if (locale.getCountry().equals("TW") || locale.getCountry().equals("HK")) {
                language += "-TW";
            }
            LogUtil.d("====" + language);
        }
        return language;
    }


    public static String getLanguageFullName(Context context) {
        String language = getLanguage(context);
        switch (language) {

            case "zh":
                return Language.Chinese;
            case "en":
                return Language.English;
            case "de":
                return Language.German;
            case "es":
                return Language.Spanish;
            case "fr":
                return Language.Franch;
            case "it":
                return Language.Italy;
            case "ja":
                return Language.Japanese;
            case "pt":
                return Language.Portuguese;
            case "ru":
                return Language.Russian;
            case "ko":
                return Language.Korean;
            case "ar":
                return Language.Arab;
            // zh-HK shares the traditional-Chinese result with zh-TW.
            case "zh-HK":

            case "zh-TW":
                return Language.ChineseRtw;
            case "pl":
                return Language.Polish;
            case "hu":
                return Language.Hungatian;
            case "cs":
                return Language.Czech;
            // An unlisted code returns the default locale's language code rather than a display
            // name.
            default:
                return Locale.getDefault().getLanguage();
        }

    }

    /**
     * 设置app语言配置
     *
     * @param context
     * @param language
     */
    public static void setLanguage(Context context, String language) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        LogUtil.d("语言：" + language);

        // language must not be null, since a switch on a null String throws NullPointerException.
        // Each case edits the live Configuration of these Resources, and updateConfiguration then
        // pushes it, so the change reaches every user of these Resources. Configuration.setLocale
        // also sets the layout direction from the locale, so Arabic gets right-to-left even
        // without the explicit call made in the first seven cases.
        switch (language) {
            case Language.Chinese:
                configuration.setLocale(Locale.SIMPLIFIED_CHINESE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    configuration.setLayoutDirection(Locale.SIMPLIFIED_CHINESE);
                }
                break;
            case Language.ChineseRtw:
                configuration.setLocale(Locale.TAIWAN);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    configuration.setLayoutDirection(Locale.TAIWAN);
                }
                break;
            case Language.English:
                configuration.setLocale(Locale.ENGLISH);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    configuration.setLayoutDirection(Locale.ENGLISH);
                }
                break;
            case Language.German:
                configuration.setLocale(Locale.GERMAN);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    configuration.setLayoutDirection(Locale.GERMAN);
                }
                break;
            case Language.Italy:
                configuration.setLocale(Locale.ITALY);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    configuration.setLayoutDirection(Locale.ITALY);
                }
                break;
            case Language.Franch:
                configuration.setLocale(Locale.FRENCH);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    configuration.setLayoutDirection(Locale.FRENCH);
                }
                break;
            case Language.Japanese:
                configuration.setLocale(Locale.JAPANESE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    configuration.setLayoutDirection(Locale.JAPANESE);
                }
                break;
            case Language.Korean://Korean
                configuration.setLocale(Locale.KOREAN);
                break;
            case Language.Portuguese:
                configuration.setLocale(new Locale("pt"));
                break;
            case Language.Russian:
                configuration.setLocale(new Locale("ru"));
                break;
            case Language.Spanish:
                configuration.setLocale(new Locale("es"));
                break;
            case Language.Arab:
                configuration.setLocale(new Locale("ar"));
                break;
            case Language.Polish:
                configuration.setLocale(new Locale("pl"));
                break;
            case Language.Hungatian:
                configuration.setLocale(new Locale("hu"));
                break;
            case Language.Czech:
                configuration.setLocale(new Locale("cs"));
                break;
            default:
                // Any name not in Language restores the default locale.
                configuration.setLocale(Locale.getDefault());
                break;
        }
        resources.updateConfiguration(configuration, metrics);

    }


    /**
     * The values are both stored as the preference value and matched exactly in the switches, so
     * changing a string stops values already stored from being recognised.
     */
    public interface Language {
        String Chinese = "中文(简体)";
        String ChineseRtw = "中文(繁體)";
        String English = "English";
        String German = "Deutsch";
        String Italy = "Italiano";
        String Franch = "Français";
        String Japanese = "日本語";
        String Portuguese = "Português";
        String Russian = "Русский";
        String Spanish = "Español";
        String Korean = "한국어";
        String Arab = "عربى";
        String Polish = "Polskie";
        String Hungatian = "Magyar";
        String Czech = "čeština";
    }
}
